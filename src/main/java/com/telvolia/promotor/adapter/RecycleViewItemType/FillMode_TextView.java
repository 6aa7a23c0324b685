/*
 * Renders fill modes 6 and 7 as a read-only answer label that opens a picker when tapped. Mode 6
 * offers a pop-up list of the item's option names, and mode 7 offers a date dialog checked against
 * the item's minimum and maximum dates. Each accepted choice writes the same string into the
 * item's fill name and fill value, updates the label and recomputes the required-field frame. A
 * clear button empties both fields. The group header is computed from the previous row in the
 * shared list.
 */
package com.telvolia.promotor.adapter.RecycleViewItemType;

import android.app.DatePickerDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.utils.DateUtil;
import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.mcsappframework.utils.ScreenUtil;
import com.telvolia.promotor.R;
import com.telvolia.promotor.component.ChoicePopView;
import com.telvolia.promotor.model.InspectItemOption;
import com.telvolia.promotor.model.InspectTemplate_Item;

import java.util.Calendar;
import java.util.List;

public class FillMode_TextView implements ItemViewDelegate<InspectTemplate_Item>
{
    private List<InspectTemplate_Item> items;
    /**
     * One calendar is shared by every row this delegate binds. The date dialog therefore opens on
     * the last date accepted or attempted in any row, starting from the current date.
     */
    private Calendar mCalendar;

    public FillMode_TextView(List<InspectTemplate_Item> items)
    {
        this.items = items;
        mCalendar = Calendar.getInstance();
    }

    @Override
    public int getItemViewLayoutId()
    {
        return R.layout.fill_mode_text;
    }

    @Override
    public boolean isForViewType(InspectTemplate_Item item, int position)
    {
        return item.getItem().getFillMode() == 6 || item.getItem().getFillMode() == 7;
    }

    @Override
    public void convert(final ViewHolder holder, final InspectTemplate_Item item, int position)
    {
        TextView tv_group = holder.getView(R.id.tv_group);
        // A header is shown where a non-empty group starts: on row 0, or where the group differs
        // from the item above.
        if (position == 0) {
            if (!TextUtils.isEmpty(item.getItemGroup())) {
                tv_group.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.v_group,true);
                tv_group.setText(item.getItemGroup());
            } else {
                tv_group.setVisibility(View.GONE);
                holder.setVisible(R.id.v_group,false);
            }
        } else {
            if (!TextUtils.isEmpty(item.getItemGroup()) && !item.getItemGroup().equals(items.get(position - 1).getItemGroup())) {
                tv_group.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.v_group,true);
                tv_group.setText(item.getItemGroup());
            } else {
                tv_group.setVisibility(View.GONE);
                holder.setVisible(R.id.v_group,false);
            }
        }
        holder.setText(R.id.tv_question, Html.fromHtml((position + 1) + ". " + item.getItem().getName() + (TextUtils.isEmpty(item.getItem().getUnit()) ? "" : ("(" + item.getItem().getUnit() + ")"))
                + (item.getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "") + ((TextUtils
                .isEmpty(item.getItem().getSubTitle())) ? "" : ("<br/> <font color=\"#8D8D8D\" ><small>" + item.getItem().getSubTitle() + "</small></font>"))));
        // The date icon is visible only for mode 7 rows.
        holder.getView(R.id.iv_data).setVisibility(item.getItem().getFillMode() == 7 ? View.VISIBLE : View.GONE);
        final LinearLayout ll = holder.getView(R.id.ll_answer);
        setBackground(item, ll);
        final TextView tv_answer = holder.getView(R.id.tv_answer);
        tv_answer.setText(item.getFillName());
        tv_answer.setMinHeight(ScreenUtil.dip2px(item.getItem().getFillMode() == 2 ? 80 : 40));
        // Clearing resets both name and value to "", so a must-fill item immediately gets its red
        // frame back.
        holder.setOnClickListener(R.id.iv_clear, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tv_answer.setText("");
                item.setFillName("");
                item.setFillValue("");
                setBackground(item, ll);
            }
        });
        ll.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                switch (item.getItem().getFillMode()) {
                    case 6:
                        // The pop-up lists options by their "Name" property. The option name, not
                        // its code, is stored as both fill name and fill value.
                        new ChoicePopView<InspectItemOption>(holder.getConvertView().getContext(), item.getItem().getOptions(), "Name", new ChoicePopView.SelectedListener()
                        {
                            @Override
                            public void choice(int index)
                            {
                                tv_answer.setText(item.getItem().getOptions().get(index).getName());
                                item.setFillName(item.getItem().getOptions().get(index).getName());
                                item.setFillValue(item.getItem().getOptions().get(index).getName());
                                setBackground(item, ll);
                            }
                        }).showAtLocation(tv_answer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 1);
                        break;
                    case 7:
                        DatePickerDialog mDatePickerDialog = new DatePickerDialog(holder.getConvertView().getContext(), new DatePickerDialog.OnDateSetListener()
                        {
                            @Override
                            public void onDateSet(DatePicker d, int year, int month, int day)
                            {
                                // Calendar months are 0-based, as the DatePicker delivers them, so
                                // the raw month is passed straight through before the date is
                                // formatted as year-month-day.
                                mCalendar.set(year, month, day);
                                String value = DateUtil.date2Str(mCalendar, DateUtil.FORMAT_YMD);
                                // Both bounds are reformatted to the same year-month-day pattern
                                // before comparison. The minimum is checked first, so a date
                                // failing both checks reports only the minimum. A rejected date
                                // shows a toast with the bound and leaves the item and label
                                // unchanged.
                                if (!TextUtils.isEmpty(item.getItem().getMinValue()) && !DateUtil.CompareDate(DateUtil.DateTime2Str(item.getItem().getMinValue(), DateUtil.FORMAT_YMD), value, DateUtil.FORMAT_YMD)) {
                                    MessageTools.showLongToast("最小日期为：" + DateUtil.DateTime2Str(item.getItem().getMinValue(), DateUtil.FORMAT_YMD));
                                } else if (!TextUtils.isEmpty(item.getItem().getMaxValue()) && !DateUtil.CompareDate(value, DateUtil.DateTime2Str(item.getItem().getMaxValue(), DateUtil.FORMAT_YMD), DateUtil.FORMAT_YMD)) {
                                    MessageTools.showLongToast("最大日期为：" + DateUtil.DateTime2Str(item.getItem().getMaxValue(), DateUtil.FORMAT_YMD));
                                } else {
                                    tv_answer.setText(value);
                                    item.setFillName(value);
                                    item.setFillValue(value);
                                    setBackground(item, ll);
                                }
                            }
                        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE));
                        mDatePickerDialog.show();
                        break;
                }
            }
        });

    }

    private void setBackground(InspectTemplate_Item item, LinearLayout ll) {
        // The frame is red when a must-fill item has an empty fill name, which happens after
        // clearing or before any choice.
        ll.setBackgroundResource((item.getFillName().length() == 0 && item.getIsMustFill() == 1) ? R.drawable.bg_ll_frame_red : R.drawable.bg_ll_frame);
    }
}
