/*
 * Binds name/value pairs as the rows of a vertical timeline, with connector lines above and below
 * each row.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;

import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.abslistview.ViewHolder;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.AttendanceTimeLine;

import java.util.List;

public class AttendanceTimeLineAdapter extends CommonAdapter<AttendanceTimeLine> {
    public AttendanceTimeLineAdapter(Context context, int layoutId, List<AttendanceTimeLine> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AttendanceTimeLine attendanceTimeLine, int position) {
        // Each flag is false only at the ends of the timeline: position 0 for the top line and the
        // last index for the bottom line. With a single item, both flags are false on the same
        // row.
        holder.setInVisible(R.id.view_line_t,!(position==0));
        holder.setInVisible(R.id.view_line_b,!(position==mDatas.size()-1));
        holder.setText(R.id.tv_Title,attendanceTimeLine.getName());
        holder.setText(R.id.tv_Content,attendanceTimeLine.getValue());
    }
}
