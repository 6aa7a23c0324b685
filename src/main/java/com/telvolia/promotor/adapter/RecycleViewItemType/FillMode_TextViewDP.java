/*
 * Displays saved inspection result details read-only, one row for every detail whose fill mode is
 * not 9. Each row gets a group header where the group changes, a numbered plain-text question, and
 * the stored answer formatted by fill mode. Nothing here writes back to the details.
 */
package com.telvolia.promotor.adapter.RecycleViewItemType;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectResult_Detail;

import java.util.ArrayList;

public class FillMode_TextViewDP implements ItemViewDelegate<InspectResult_Detail>
{
    /**
     * Read only to compare a row's group with the row at position - 1, so it must be ordered like
     * the adapter's data.
     */
    private ArrayList<InspectResult_Detail> items;

    public FillMode_TextViewDP(ArrayList<InspectResult_Detail> items)
    {
        this.items = items;
    }

    @Override
    public int getItemViewLayoutId()
    {
        return R.layout.fill_mode_text;
    }

    @Override
    public boolean isForViewType(InspectResult_Detail item, int position)
    {
        return item.getFillMode() != 9;
    }

    @Override
    public void convert(final ViewHolder holder, InspectResult_Detail item, int position)
    {
        TextView tv_group = holder.getView(R.id.tv_group);
        // The header appears at the first row of each non-empty group, by the same rule the
        // editable rows use.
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
        // Html.fromHtml turns the markup into styled text, and String.valueOf flattens it back to
        // plain text. Font colours and the small size are dropped, while the br tag survives as a
        // line break. Fill mode 4 appends a bracketed marker to the question.
        holder.setText(R.id.tv_question, String.valueOf(Html.fromHtml((position + 1) + ". " + item.getInspectItemName() + (TextUtils.isEmpty(item.getUnit()) ? "" : ("(" + item.getUnit() + ")"))
                + (item.getFillMode() == 4 ? "  <font  color=\"#6699FF\">[ 多选 ]</font>" : "") + (TextUtils
                .isEmpty(item.getSubTitle()) ? "" : ("<br/> <font color=\"#8D8D8D\" ><small>" + item.getSubTitle() + "</small></font>")))));
        if (item.getFillMode() == 5) {
            // Fill mode 5 answers show the fill name, with the remark on a second line when one
            // exists.
            holder.setText(R.id.tv_answer, "  " + item.getFillName() + (TextUtils.isEmpty(item.getRemark()) ? "" : ("\n" + item.getRemark())));
        } else {
            // replaceAll takes a regex, so the pipe is escaped. Each pipe-separated value goes on
            // its own indented line. Example: "A|B" becomes "  A\n  B".
            holder.setText(R.id.tv_answer, "  " + item.getFillName().replaceAll("\\|", "\n  "));
        }
        // The date icon is shown only for mode 7 details.
        holder.getView(R.id.iv_data).setVisibility(item.getFillMode() == 7 ? View.VISIBLE : View.GONE);
    }

}
