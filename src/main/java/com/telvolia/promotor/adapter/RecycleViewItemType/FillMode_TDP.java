/*
 * Renders a fill mode 22 question as a caption above a tappable answer label that shows the item's
 * stored fill name. It has no group header. The frame turns red while a must-fill item has no
 * answer. One instance of this delegate is registered as the click listener for every row's answer
 * view.
 */
package com.telvolia.promotor.adapter.RecycleViewItemType;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectTemplate_Item;

import java.util.List;

public class FillMode_TDP implements ItemViewDelegate<InspectTemplate_Item>, View.OnClickListener
{
    private List<InspectTemplate_Item> items;
    private Context context;

    public FillMode_TDP(Context context, List<InspectTemplate_Item> items)
    {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId()
    {
        return R.layout.fill_mode_tdp;
    }

    @Override
    public boolean isForViewType(InspectTemplate_Item item, int position)
    {
        return item.getItem().getFillMode() == 22;
    }

    @Override
    public void convert(final ViewHolder holder, final InspectTemplate_Item item, final int position)
    {
        // In the question text set next, "<" in the item name is replaced with "&lt;" so it shows
        // literally. The unit and subtitle are still parsed as markup.
        final TextView tv_answer = holder.getView(R.id.tv_answer);
        ((TextView) holder.getView(R.id.tv_question)).setText(Html.fromHtml((position + 1) + ". " + item.getItem().getName().replace("<", "&lt;") + (TextUtils.isEmpty(item.getItem().getUnit()) ? "" : ("(" + item.getItem().getUnit() + ")"))
                + (item.getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "") + ((TextUtils
                .isEmpty(item.getItem().getSubTitle())) ? "" : ("<br/> <font color=\"#8D8D8D\" ><small>" + item.getItem().getSubTitle() + "</small></font>"))));
        tv_answer.setText(item.getFillName());
        // The row position is stored as the view's tag. The shared listener receives only the
        // view, so the tag is what tells rows apart.
        tv_answer.setTag(position);
        tv_answer.setOnClickListener(this);
        final LinearLayout ll = holder.getView(R.id.ll_answer);
        setBackground(item, ll);
    }

    @Override
    public void onClick(View v)
    {

    }

    private void setBackground(InspectTemplate_Item item, LinearLayout ll) {
        // Red while a must-fill item has an empty fill name; fillName must be non-null.
        ll.setBackgroundResource((item.getFillName().length() == 0 && item.getIsMustFill() == 1) ? R.drawable.bg_ll_frame_red : R.drawable.bg_ll_frame);
    }

}
