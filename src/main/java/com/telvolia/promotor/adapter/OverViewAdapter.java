/*
 * Binds named items to a list and highlights one selected position. The caller moves the selection
 * through setSelPosition, which redraws every row.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;

import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.abslistview.ViewHolder;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.DicDataItem;

import java.util.List;

public class OverViewAdapter extends CommonAdapter<DicDataItem> {
    /**
     * Starts at 0, so the first row is selected until setSelPosition is called.
     */
    private int selPosition;

    public OverViewAdapter(Context context, int layoutId, List<DicDataItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final DicDataItem item, final int position) {
        holder.setText(R.id.tv_string, item.getName());
        // The selected row gets a transparent background and all others white.
        holder.setBackgroundColor(R.id.tv_string, selPosition == position ? 0x00000000 : 0xffffffff);

        // Selected text is red. Other rows are black once their result is fully filled and light
        // grey before that.
        if (position == selPosition) {
            holder.setTextColor(R.id.tv_string, 0xffff0000);
        } else {
            if (item.getResult().isFillComplete()) {
                holder.setTextColor(R.id.tv_string, 0xff000000);
            } else {
                holder.setTextColor(R.id.tv_string, 0xffcccccc);
            }
        }
    }

    /**
     * Rebinding all rows is needed because both the old and the new selected row change
     * appearance.
     */
    public void setSelPosition(int position) {
        this.selPosition = position;
        this.notifyDataSetChanged();
    }
}
