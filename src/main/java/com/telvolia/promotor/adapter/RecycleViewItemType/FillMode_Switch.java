/*
 * Renders a fill mode 5 question as a yes/no switch, with an optional remark box that appears for
 * one chosen answer. Binding fills in a default answer when none is stored, then shows the value's
 * label, the remark box and the required-field frame. Switch changes and typed remarks write
 * straight back into the item and recompute the frame, so the item data and the row always show
 * the same state. The item list is shared with the adapter: the group header compares against the
 * previous row, and the text watcher looks up the current item by adapter position.
 */
package com.telvolia.promotor.adapter.RecycleViewItemType;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectTemplate_Item;

import java.util.List;

public class FillMode_Switch implements ItemViewDelegate<InspectTemplate_Item>
{
    /**
     * Indexed both by the bound position and by holder.getAdapterPosition(), so it must match the
     * adapter's order.
     */
    private List<InspectTemplate_Item> items;

    public FillMode_Switch(List<InspectTemplate_Item> items)
    {
        this.items = items;
    }

    @Override
    public int getItemViewLayoutId()
    {
        return R.layout.fill_mode_switch;
    }

    @Override
    public boolean isForViewType(InspectTemplate_Item item, int position)
    {
        return item.getItem().getFillMode() == 5;
    }

    @Override
    public void convert(final ViewHolder holder, final InspectTemplate_Item item, int position)
    {
        TextView tv_group = holder.getView(R.id.tv_group);
        // A group header appears only where a non-empty group differs from the row above, or on
        // the first row when its group is non-empty.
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
        // fillValue and fillName must be non-null because they are trimmed. A blank value or name
        // is replaced: a default of "Y" gives value "Y" with its label, and any other default,
        // empty included, gives "N".
        if (item.getFillValue().trim().equals("") || item.getFillName().trim().equals("")) {
            if (TextUtils.isEmpty(item.getItem().getDefaultValue())) {
                item.setFillName("否");
                item.setFillValue("N");
            } else {
                if (item.getItem().getDefaultValue().equals("Y")) {
                    item.setFillName("是");
                    item.setFillValue("Y");
                } else {
                    item.setFillName("否");
                    item.setFillValue("N");
                }
            }
        }
        final LinearLayout ll = holder.getView(R.id.ll_answer);
        final Switch answer = holder.getView(R.id.sw_answer);
        final EditText et_answer = holder.getView(R.id.et_answer);
        final TextView tv_answer = holder.getView(R.id.tv_answer);
        setAnswer(item, et_answer);
        setBackground(item, ll);
        tv_answer.setText(item.getFillName());
        // The listener is attached before setChecked below so that a change caused by binding
        // updates this item and not the one the recycled switch was bound to before. The value
        // already matches, so the rewrite keeps the same data.
        answer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked) {
                    item.setFillValue("Y");
                    item.setFillName("是");
                } else {
                    item.setFillValue("N");
                    item.setFillName("否");
                }
                tv_answer.setText(item.getFillName());
                setAnswer(item, et_answer);
                setBackground(item, ll);
            }
        });
        answer.setChecked(item.getFillValue().equals("Y"));
        // Pressing the keyboard action moves focus to the next view below, if there is one.
        // Returning true consumes the action either way.
        et_answer.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                View focus = v.focusSearch(View.FOCUS_DOWN);
                if (focus != null) {
                    focus.requestFocus(View.FOCUS_DOWN);
                }
                return true;
            }
        });
        // The watcher is attached once per holder and outlives each bind. For that reason it reads
        // the item through getAdapterPosition() at change time instead of capturing the item from
        // the first bind.
        if (!holder.haveTextChangedListener(et_answer)) {
            holder.setTextChangedListener(et_answer, new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {

                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    items.get(holder.getAdapterPosition()).setRemark(s.toString());
                    setBackground(items.get(holder.getAdapterPosition()), ll);
                }
            });
        }
    }

    private void setAnswer(InspectTemplate_Item item, EditText et_answer) {
        // The remark box shows only when the current value equals the item's needExtRemark. In
        // every other case the stored remark is erased, so switching away discards the typed text.
        if (!TextUtils.isEmpty(item.getItem().getNeedExtRemark()) && item.getFillValue().equals(item.getItem().getNeedExtRemark())) {
            et_answer.setVisibility(View.VISIBLE);
            et_answer.setText(item.getRemark());
        } else {
            item.setRemark("");
            et_answer.setVisibility(View.GONE);
            et_answer.setText(item.getRemark());
        }
    }

    private void setBackground(InspectTemplate_Item item, LinearLayout ll) {
        // Example: must-fill item with needExtRemark "N". When the user switches off, the value
        // becomes "N" and the remark is empty, so the frame goes red. It turns plain again once
        // any text is typed.
        ll.setBackgroundResource((item.getIsMustFill() == 1 && item.getFillValue().equals(item.getItem().getNeedExtRemark()) && item.getRemark().length() == 0) ? R.drawable.bg_ll_frame_red : R.drawable.bg_ll_frame);
    }

}
