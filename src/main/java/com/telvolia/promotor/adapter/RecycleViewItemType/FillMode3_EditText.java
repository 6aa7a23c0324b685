/*
 * Renders the typed-answer cells of a grid in which position 0 is a header, positions 1 to n are
 * item labels, and each later group of n+1 positions is one record: its name cell, then one answer
 * cell per template item. It claims exactly the answer cells whose fill mode is neither 6 nor 7,
 * which is the complement of FillMode3_TextView's test. Values are read from and written back to
 * the record's result items in dicDataItems, both at bind time and on every edit.
 */
package com.telvolia.promotor.adapter.RecycleViewItemType;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.DicDataItem;
import com.telvolia.promotor.model.InspectTemplate_Item;

import java.util.ArrayList;

/**
 * 陈列检查提交信息 检查项类型：类型3 答案填写样式（输入框）
 */
public class FillMode3_EditText implements ItemViewDelegate<String> {
    /**
     * Template items, one per answer cell in a record; with n as its size, each record spans n+1
     * positions.
     */
    private ArrayList<InspectTemplate_Item> items;
    private ArrayList<DicDataItem> dicDataItems;

    public FillMode3_EditText(ArrayList<InspectTemplate_Item> items, ArrayList<DicDataItem> dicDataItems) {
        this.items = items;
        this.dicDataItems = dicDataItems;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.fill_mode_3_edit;
    }

    @Override
    public boolean isForViewType(String item, int position) {
        // With n=3 the stride is 4: positions 1 to 3 are labels, and 4 and 8 are record names, so
        // 5, 6 and 7 map to record 0, items 0 to 2. The short-circuit order means getTempPosition
        // is never evaluated on label or name cells, where it would return -1.
        return position != 0 && position > items.size()
                && position % (items.size() + 1) != 0
                && items.get(getTempPosition(position)).getItem().getFillMode() != 6
                && items.get(getTempPosition(position)).getItem().getFillMode() != 7;
    }

    @Override
    public void convert(final ViewHolder holder, final String item, final int position) {
        EditText et_answer = (EditText) holder.getView(R.id.et_answer);
        // Plain text is applied before setText, and the fill mode switch below overrides it.
        int inputType = InputType.TYPE_CLASS_TEXT;
        et_answer.setInputType(inputType);
        try {
            // The stored answer wins, and the template's fillName is used when that answer is
            // null. Either way the value is copied into both fillName and fillValue of the
            // record's result item. A failure anywhere in the lookup chain is swallowed and leaves
            // the field's text unchanged.
            String listValue = dicDataItems.get(getDicPosition(position)).getResult().getItems().get(getTempPosition(position)).getFillValue();
            if (listValue == null) {
                listValue = items.get(getTempPosition(position)).getFillName();
                dicDataItems.get(getDicPosition(position))
                        .getResult().getItems().get(getTempPosition(position)).setFillName(listValue);
                dicDataItems.get(getDicPosition(position))
                        .getResult().getItems().get(getTempPosition(position)).setFillValue(listValue);
                et_answer.setText(listValue);
            } else {
                dicDataItems.get(getDicPosition(position))
                        .getResult().getItems().get(getTempPosition(position)).setFillName(listValue);
                dicDataItems.get(getDicPosition(position))
                        .getResult().getItems().get(getTempPosition(position)).setFillValue(listValue);
                et_answer.setText(listValue);
            }
        } catch (Exception e) {
        }
        // Fill mode 1 allows decimal numbers and 8 allows whole numbers; every other mode keeps
        // plain text.
        switch (items.get(getTempPosition(position)).getItem().getFillMode()) {
            case 1: {
                inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                break;
            }
            case 8: {
                inputType = InputType.TYPE_CLASS_NUMBER;
                break;
            }
        }
        et_answer.setInputType(inputType);
        // The watcher is attached once per holder and resolves its cell from getAdapterPosition at
        // edit time. A recycled holder therefore writes into the cell it currently shows, not the
        // one it was first bound to.
        if (!holder.haveTextChangedListener(et_answer)) {
            holder.setTextChangedListener((TextView) holder.getView(R.id.et_answer), new TextWatcher() {
                @Override
                public void afterTextChanged(Editable arg0) {
                    try {
                        dicDataItems.get(getDicPosition(holder.getAdapterPosition()))
                                .getResult().getItems().get(getTempPosition(holder.getAdapterPosition())).setFillName(arg0.toString());
                        dicDataItems.get(getDicPosition(holder.getAdapterPosition()))
                                .getResult().getItems().get(getTempPosition(holder.getAdapterPosition())).setFillValue(arg0.toString());
                    } catch (Exception ex) {
                    }
                }

                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                }

                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                }

            });
        }
    }

    /*获取数据集合编号--动态*/
    private int getDicPosition(int position) {
        // Record index: position 9 with n=3 gives 9/4-1 = 1.
        return   position / (items.size() + 1) - 1;
    }

    /*获取临时数据集合编号--诊所固定项目  的编号*/
    private int getTempPosition(int position) {
        // Item index within the record: position 9 with n=3 gives 9%4-1 = 0; a record's name cell
        // gives -1.
        return position % (items.size() + 1) - 1;
    }
}
