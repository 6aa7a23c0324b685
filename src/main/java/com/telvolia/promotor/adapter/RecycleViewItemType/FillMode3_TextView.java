/*
 * Renders every non-typed cell of the grid shared with FillMode3_EditText: the header at position
 * 0, item labels at 1 to n, each record's name at multiples of n+1, and the answer cells whose
 * fill mode is 6 or 7. Answer cells are seeded from the record's stored result, with the
 * template's fillName as the fallback. A click opens an option popup for mode 6 or a date picker
 * for mode 7. The choice goes to the cell text and to both fillName and fillValue of that record's
 * result item. A single Calendar is shared by every date cell.
 */
package com.telvolia.promotor.adapter.RecycleViewItemType;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.utils.DateUtil;
import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.promotor.R;
import com.telvolia.promotor.component.ChoicePopView;
import com.telvolia.promotor.model.DicDataItem;
import com.telvolia.promotor.model.InspectItemOption;
import com.telvolia.promotor.model.InspectTemplate_Item;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 陈列检查提交信息 检查项类型：类型3 答案显示样式（文本、单选、日期）
 */
public class FillMode3_TextView implements ItemViewDelegate<String> {
    private ArrayList<InspectTemplate_Item> items;
    private ArrayList<DicDataItem> dicDataItems;
    private Calendar mCalendar;

    public FillMode3_TextView(ArrayList<InspectTemplate_Item> items, ArrayList<DicDataItem> dicDataItems) {
        this.items = items;
        this.dicDataItems = dicDataItems;
        mCalendar = Calendar.getInstance();
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.fill_mode_3_text;
    }

    @Override
    public boolean isForViewType(String item, int position) {
        // This is the exact negation of FillMode3_EditText.isForViewType, so each position gets
        // exactly one delegate. The short-circuit keeps getTempPosition from running on header,
        // label and name cells.
        return position == 0 || position <= items.size()
                || position % (items.size() + 1) == 0
                || items.get(getTempPosition(position)).getItem().getFillMode() == 6
                || items.get(getTempPosition(position)).getItem().getFillMode() == 7;
    }

    @Override
    public void convert(final ViewHolder holder, final String item, final int position) {
        final TextView tv_answer = (TextView) holder.getView(R.id.tv_answer);
        // Color and click listener are reset first because the view may be recycled from an answer
        // cell that had a listener.
        tv_answer.setTextColor(Color.BLACK);
        tv_answer.setOnClickListener(null);
        if (position == 0) {
            //第一列表头
            tv_answer.setText("项目");
        } else if (position <= items.size()) {
            //第一列显示项目名称
            tv_answer.setTextColor(Color.BLACK);
            // The label is HTML: the name, the unit in parentheses when set, a red asterisk when
            // isMustFill is 1, and the subtitle in small grey text on a new line when set.
            tv_answer.setText(Html.fromHtml(new StringBuilder().append(items.get(position - 1).getItem().getName())
                    .append(!TextUtils.isEmpty(items.get(position - 1).getItem().getUnit()) ? "(" + items.get(position - 1).getItem().getUnit() + ")" : "")
                    .append(items.get(position - 1).getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "")
                    .append(!TextUtils.isEmpty(items.get(position - 1).getItem().getSubTitle()) ? "<br/> <font color=\"#8D8D8D\" ><small>" + items.get(position - 1).getItem().getSubTitle() + "</small></font>" : "")
                    .toString()));
        } else if (position % (items.size() + 1) == 0) {
            //第一列显示诊所名称（或者类型的名称）
            tv_answer.setTextColor(Color.BLACK);
            // Record index of a name cell: position 8 with n=3 gives 8/4-1 = 1.
            tv_answer.setText(dicDataItems.get(position / (items.size() + 1) - 1).getName());
        } else {
            //1. 第一次进入，查询列表赋值给答案对象  2. 从已保存记录里面那答案值  3. 两样都没有取模板值
            try {
                // Seeding works as in the typed-answer cell, except that a failed lookup clears
                // the text here instead of leaving it.
                String listValue = dicDataItems.get(getDicPosition(position)).getResult().getItems().get(getTempPosition(position)).getFillValue();
                if (listValue == null) {
                    listValue = items.get(getTempPosition(position)).getFillName();
                    dicDataItems.get(getDicPosition(position))
                            .getResult().getItems().get(getTempPosition(position)).setFillName(listValue);
                    dicDataItems.get(getDicPosition(position))
                            .getResult().getItems().get(getTempPosition(position)).setFillValue(listValue);
                    tv_answer.setText(listValue);
                } else {
                    dicDataItems.get(getDicPosition(position))
                            .getResult().getItems().get(getTempPosition(position)).setFillName(listValue);
                    dicDataItems.get(getDicPosition(position))
                            .getResult().getItems().get(getTempPosition(position)).setFillValue(listValue);
                    tv_answer.setText(listValue);
                }
            } catch (Exception e) {
                tv_answer.setText("");
            }

            //填写类型
            tv_answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The template item and the target cell are resolved from getAdapterPosition
                    // at click time. Only answer cells of mode 6 or 7 reach this branch, so the
                    // switch needs no other case.
                    final InspectTemplate_Item templateItem = items.get(getTempPosition(holder.getAdapterPosition()));
                    switch (items.get(getTempPosition(holder.getAdapterPosition())).getItem().getFillMode()) {
                        case 6: {
                            // Options are listed by their Name property. The chosen option's name,
                            // not its code, becomes both the stored fillName and fillValue.
                            new ChoicePopView<InspectItemOption>(holder.getConvertView().getContext(), templateItem.getItem().getOptions(), "Name", new ChoicePopView.SelectedListener() {
                                @Override
                                public void choice(int index) {
                                    tv_answer.setText(templateItem.getItem().getOptions().get(index).getName());
                                    dicDataItems.get(getDicPosition(holder.getAdapterPosition())).getResult().getItems().get(getTempPosition(holder.getAdapterPosition())).setFillName(templateItem.getItem().getOptions().get(index).getName());
                                    dicDataItems.get(getDicPosition(holder.getAdapterPosition())).getResult().getItems().get(getTempPosition(holder.getAdapterPosition())).setFillValue(templateItem.getItem().getOptions().get(index).getName());
                                }
                            }).showAtLocation(tv_answer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 1);
                            break;
                        }
                        case 7: {
                            // The picker opens on the shared calendar's current date.
                            DatePickerDialog mDatePicker = new DatePickerDialog(holder.getConvertView().getContext(), new DatePickerDialog.OnDateSetListener() {
                                public void onDateSet(DatePicker datepicker, int year, int month, int dayOfMonth) {
                                    // The calendar is updated before validation, so a rejected
                                    // date still becomes the start date of the next picker.
                                    mCalendar.set(year, month, dayOfMonth);
                                    String value = DateUtil.date2Str(mCalendar, DateUtil.FORMAT_YMD);
                                    // minValue and maxValue are optional and are cut to
                                    // year-month-day before comparing. A pick for which
                                    // CompareDate(min, picked) or CompareDate(picked, max) is
                                    // false shows a toast with the limit and returns without
                                    // storing anything.
                                    if (!TextUtils.isEmpty(templateItem.getItem().getMinValue()) && !DateUtil.CompareDate(DateUtil.DateTime2Str(templateItem.getItem().getMinValue(), DateUtil.FORMAT_YMD), value, DateUtil.FORMAT_YMD)) {
                                        MessageTools.showLongToast("最小日期为：" + DateUtil.DateTime2Str(templateItem.getItem().getMinValue(), DateUtil.FORMAT_YMD));
                                        return;
                                    }
                                    if (!TextUtils.isEmpty(templateItem.getItem().getMaxValue()) && !DateUtil.CompareDate(value, DateUtil.DateTime2Str(templateItem.getItem().getMaxValue(), DateUtil.FORMAT_YMD), DateUtil.FORMAT_YMD)) {
                                        MessageTools.showLongToast("最大日期为：" + DateUtil.DateTime2Str(templateItem.getItem().getMaxValue(), DateUtil.FORMAT_YMD));
                                        return;
                                    }
                                    // Only a date within both set bounds gets here, and the
                                    // formatted string is stored in both fields.
                                    tv_answer.setText(value);
                                    dicDataItems.get(getDicPosition(holder.getAdapterPosition())).getResult().getItems().get(getTempPosition(holder.getAdapterPosition())).setFillName(value);
                                    dicDataItems.get(getDicPosition(holder.getAdapterPosition())).getResult().getItems().get(getTempPosition(holder.getAdapterPosition())).setFillValue(value);
                                }
                            }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
                            mDatePicker.show();
                            break;
                        }
                    }
                }
            });
        }
    }
    /*获取数据集合编号--动态*/
  private int getDicPosition(int position) {
        // Record index, e.g. position 6 with n=3 gives 6/4-1 = 0.
        return   position / (items.size() + 1) - 1;
    }

    /*获取临时数据集合编号--诊所固定项目  的编号*/
    private int getTempPosition(int position) {
        // Item index within the record, e.g. position 6 with n=3 gives 6%4-1 = 1.
        return position % (items.size() + 1) - 1;
    }
}
