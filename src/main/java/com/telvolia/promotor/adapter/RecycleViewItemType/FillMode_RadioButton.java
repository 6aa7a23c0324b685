/*
 * Renders an inspection question whose fill mode is 3 as a single-choice list in a RecyclerView
 * row, and records the chosen option on the template item. Each bind shows a group header when the
 * group changes, builds the question caption, then rebuilds one radio button per option. A click
 * copies the option's code and name into the item, refreshes the required-field frame and, when
 * any option carries a remark, posts an EventBusRadioButton on the default EventBus. The item list
 * is shared with the adapter and is read only to compare each row's group with the row above.
 */
package com.telvolia.promotor.adapter.RecycleViewItemType;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.utils.Tools;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.EventBusRadioButton;
import com.telvolia.promotor.model.InspectItemOption;
import com.telvolia.promotor.model.InspectTemplate_Item;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FillMode_RadioButton implements ItemViewDelegate<InspectTemplate_Item>
{
    /**
     * The same list the adapter binds from; convert reads position - 1 from it, so it must stay
     * index-aligned with the adapter's positions.
     */
    private List<InspectTemplate_Item> items;

    public FillMode_RadioButton(List<InspectTemplate_Item> items)
    {
        this.items = items;
    }

    @Override
    public int getItemViewLayoutId()
    {
        return R.layout.fill_mode_rg;
    }

    @Override
    public boolean isForViewType(InspectTemplate_Item item, int position)
    {
        return item.getItem().getFillMode() == 3;
    }

    @Override
    public void convert(final ViewHolder holder, final InspectTemplate_Item item, int position)
    {
        TextView tv_group = holder.getView(R.id.tv_group);
        // The header shows only at the start of a group: on the first row when the group is
        // non-empty, and later when the group is non-empty and differs from the previous row's.
        // Example: groups "A","A","B" show headers on rows 0 and 2 only.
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
        // The caption is parsed as HTML: the 1-based number, the name, the unit in parentheses if
        // present, a red asterisk when the item must be filled, and a grey small subtitle on a new
        // line.
        holder.setText(R.id.tv_question, Html.fromHtml((position + 1) + ". " + item.getItem().getName() + (TextUtils.isEmpty(item.getItem().getUnit()) ? "" : ("(" + item.getItem().getUnit() + ")")) + (item.getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "")
                + ((TextUtils.isEmpty(item.getItem().getSubTitle())) ? "" : ("<br/> <font color=\"#8D8D8D\" ><small>" + item.getItem().getSubTitle() + "</small></font>"))));
        final RadioGroup rg = holder.getView(R.id.rg_answer);
        String affectProcess="";
        setBackground(item, rg);
        // Rows are recycled, so buttons left from the previous item must be removed before this
        // item's options are added.
        rg.removeAllViews();
        final int size = item.getItem().getOptions().size();
        // Keeps the last non-empty option remark. Example: remarks "", "X", "" give "X". It stays
        // empty when no option has a remark, and then clicks post no event.
        for (InspectItemOption temp : item.getItem().getOptions()) {
            if (!TextUtils.isEmpty(temp.getRemark())) {
                affectProcess= temp.getRemark();
            }
        }
        final String finalAffectProcess = affectProcess;
        for (int i = 0; i < size; i++) {
            RadioButton radioButton = new RadioButton(holder.getConvertView().getContext());
            radioButton.setButtonDrawable(holder.getConvertView().getContext().getResources().getDrawable(R.drawable.radiobutton));
            radioButton.setPadding(30, 20, 20, 20);
            radioButton.setTextColor(Color.BLACK);
            radioButton.setTextSize(13);
            // RadioGroup tracks its checked child by view id, so each generated button needs its
            // own id for single selection to work.
            radioButton.setId(Tools.generateViewId());
            final int finalI = i;
            radioButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The tag holds the option code. The loop copies the name of each option whose
                    // code matches, so with duplicate codes the last match wins.
                    item.setFillValue((String) v.getTag());
                    for (InspectItemOption temp:item.getItem().getOptions())
                    {
                        if (temp.getCode().equals(item.getFillValue()))
                        {
                            item.setFillName(temp.getName());
                        }
                    }
                    setBackground(item, rg);
                    // Example: options A (no remark) and B (remark "X"). Clicking B posts fill
                    // mode 2 and clicking A posts fill mode 22, both carrying "X" as the template
                    // name.
                    if (!TextUtils.isEmpty(finalAffectProcess)) {
                        if (!TextUtils.isEmpty(item.getItem().getOptions().get(finalI).getRemark())) {
                            EventBusRadioButton eventBusRadioButton = new EventBusRadioButton();
                            eventBusRadioButton.setFillMode(2);
                            eventBusRadioButton.setInspectTemplateName(finalAffectProcess);
                            EventBus.getDefault().post(eventBusRadioButton);
                        } else {
                            EventBusRadioButton eventBusRadioButton = new EventBusRadioButton();
                            eventBusRadioButton.setFillMode(22);
                            eventBusRadioButton.setInspectTemplateName(finalAffectProcess);
                            EventBus.getDefault().post(eventBusRadioButton);
                        }
                    }
                }
            });
            // The option name is followed by its remark in bold grey; an option with no remark
            // gets an empty bold span.
            radioButton.setText(Html.fromHtml(item.getItem().getOptions().get(i).getName() + "\t\t <font  color=\"#8D8D8D\"><strong>" + (TextUtils.isEmpty(item.getItem().getOptions().get(i).getRemark()) ? "" : item.getItem().getOptions().get(i).getRemark()) + "</strong></font>"));
            radioButton.setTag(item.getItem().getOptions().get(i).getCode());
            // fillValue must be non-null here. Only the button whose code equals it starts
            // checked, so an empty value leaves none checked.
            radioButton.setChecked(item.getFillValue().equals(item.getItem().getOptions().get(i).getCode()));
            rg.addView(radioButton, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void setBackground(InspectTemplate_Item item, RadioGroup rg) {
        // The frame turns red while a must-fill item has no chosen name; fillName must be
        // non-null.
        rg.setBackgroundResource((item.getFillName().length() == 0 && item.getIsMustFill() == 1) ? R.drawable.bg_ll_frame_red : R.drawable.bg_ll_frame);
    }

}
