/*
 * Renders one inspect-template question as a text or number input row inside a multi-type
 * RecyclerView adapter. isForViewType claims fill modes below 3, modes above 12 except 22, and
 * mode 8. convert draws the group header and numbered title, picks the keyboard from the fill
 * mode, and attaches a TextWatcher that validates input and writes accepted text back into the
 * list item. The items list is read both for comparing with the previous row and, inside the
 * watcher, by adapter position, so it must be the same list the adapter shows. setBackground turns
 * the answer frame red while a must-fill item is blank.
 */
package com.telvolia.promotor.adapter.RecycleViewItemType;

import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.utils.ParseUtil;
import com.telvolia.mcsappframework.utils.ScreenUtil;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectTemplate_Item;

import java.util.List;

public class FillMode_EditText implements ItemViewDelegate<InspectTemplate_Item> {
    private List<InspectTemplate_Item> items;

    public FillMode_EditText(List<InspectTemplate_Item> items) {
        this.items = items;
    }

    @Override
    public boolean isForViewType(InspectTemplate_Item item, int position) {
        // Examples: modes 0, 1 and 2 pass the first test, 13 passes the second, 8 passes the
        // third, and 22 fails all three. Modes 3 to 12 other than 8 are left to other delegates,
        // such as 9 for pictures and 12 for products.
        return (item.getItem().getFillMode() < 3) ||
                ((item.getItem().getFillMode() > 12) && (item.getItem().getFillMode() != 22)) ||
                (item.getItem().getFillMode() == 8);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.fill_mode_edit;
    }

    @Override
    public void convert(final ViewHolder holder, final InspectTemplate_Item item, final int position) {
        final TextView tv_group = holder.getView(R.id.tv_group);
        //分组展示
        if (position == 0) {
            if (!TextUtils.isEmpty(item.getItemGroup())) {
                tv_group.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.v_group, true);
                tv_group.setText(item.getItemGroup());
            } else {
                tv_group.setVisibility(View.GONE);
                holder.setVisible(R.id.v_group, false);
            }
        } else {
            if (!TextUtils.isEmpty(item.getItemGroup()) &&
                    !item.getItemGroup().equals(items.get(position - 1).getItemGroup())) {
                tv_group.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.v_group, true);
                tv_group.setText(item.getItemGroup());
            } else {
                tv_group.setVisibility(View.GONE);
                holder.setVisible(R.id.v_group, false);
            }
        }

        //问题
        holder.setText(R.id.tv_question, Html.fromHtml(String.valueOf(position + 1)
                + ". " + item.getItem().getName()
                + (!TextUtils.isEmpty(item.getItem().getUnit()) ? "(" + item.getItem().getUnit() + ")" : "")
                + (item.getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "")
                + (!TextUtils.isEmpty(item.getItem().getSubTitle()) ? "<br/> <font color=\"#8D8D8D\" ><small>"
                + item.getItem().getSubTitle() + "</small></font>" : "")));
        // The data icon is shown only for fill mode 7. Every other mode hides it, which also
        // resets a recycled row.
        holder.getView(R.id.iv_data).setVisibility(item.getItem().getFillMode() == 7 ? View.VISIBLE : View.GONE);

        //填写内容
        final LinearLayout ll = (LinearLayout) holder.getView(R.id.ll_answer);
        // This runs before the stored text is put back, so the frame reflects the item's current
        // fill name.
        setBackground(item, ll);
        final EditText et_answer = (EditText) holder.getView(R.id.et_answer);
        // Mode 1 accepts decimals and mode 8 accepts whole numbers. Every other mode, for example
        // 13, keeps the plain text keyboard.
        int type = InputType.TYPE_CLASS_TEXT;
        switch (item.getItem().getFillMode()) {
            case 1:
                type = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                break;
            case 8:
                type = InputType.TYPE_CLASS_NUMBER;
                break;
        }
        et_answer.setInputType(type);
        // The editor action key moves focus to the next focusable view below. Returning true
        // consumes the action even when no such view exists.
        et_answer.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                View view = v.focusSearch(View.FOCUS_DOWN);
                if (view != null) {
                    view.requestFocus(View.FOCUS_DOWN);
                }
                return true;
            }
        });

        // A watcher is added only when the holder reports none, so recycled holders do not stack
        // watchers. Because that one watcher outlives later binds, it must not use the captured
        // item or position; it looks the item up by the holder's current adapter position instead.
        if (!holder.haveTextChangedListener(et_answer))
            holder.setTextChangedListener(et_answer, new TextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    //noinspection ConstantConditions
                    InspectTemplate_Item item = items.get(holder.getAdapterPosition());
                    // Modes 1 and 8 are range-checked as numbers, and every other mode is checked
                    // against the item's regular expression when it has one. On failure an error
                    // is shown and the return skips the write-back, so the item keeps its last
                    // accepted value.
                    if (item.getItem().getFillMode() == 1 || item.getItem().getFillMode() == 8) {
                        // Example: with minimum "5", typing "3" gives 3 < 5, so the error appears
                        // and nothing is stored. A blank minimum or maximum skips that bound.
                        if ((!TextUtils.isEmpty(item.getItem().getMinValue())) && (ParseUtil.parseDouble(s) < ParseUtil.parseDouble(item.getItem().getMinValue()))) {
                            et_answer.setError("最小值为：" + item.getItem().getMinValue());
                            return;
                        }

                        if (!TextUtils.isEmpty(item.getItem().getMaxValue()) && (ParseUtil.parseDouble(s) > ParseUtil.parseDouble(item.getItem().getMaxValue()))) {
                            et_answer.setError("最大值为：" + item.getItem().getMaxValue());
                            return;
                        }
                    } else {
                        if (!TextUtils.isEmpty(item.getItem().getRegularExpression())) {
                            String regex = item.getItem().getRegularExpression();
                            // String.matches needs the whole text to match, not just a part of it.
                            if (!s.toString().matches(item.getItem().getRegularExpression())) {
                                et_answer.setError("最大值为：确保文本格式为：" + regex);
                                return;
                            }
                        }
                    }

                    // Name and value both get the raw text. The background is recomputed so the
                    // red frame clears as soon as a must-fill item has text.
                    item.setFillName(s.toString());
                    item.setFillValue(s.toString());
                    setBackground(item, ll);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        // This runs after the watcher is attached, so setText fires it once. The stored text is
        // therefore re-validated and written back on every bind.
        et_answer.setText(item.getFillName());
        // Mode 2 gets an 80 dp tall box and all other modes 40 dp.
        et_answer.setMinHeight(ScreenUtil.dip2px(item.getItem().getFillMode() == 2 ? 80 : 40));
    }

    /**
     * The text is trimmed, so whitespace-only answers still count as empty. Only items with
     * must-fill equal to 1 turn red.
     */
    private void setBackground(InspectTemplate_Item item, LinearLayout ll) {
        if (item.getFillName().trim().length() == 0 && item.getIsMustFill() == 1) {
            ll.setBackgroundResource(R.drawable.bg_ll_frame_red);
        } else {
            ll.setBackgroundResource(R.drawable.bg_ll_frame);
        }
    }
}
