/*
 * Binds each InspectAttendance to a row using the attendance record nested inside it. Date and
 * time texts are cut from datetime strings at fixed character positions.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.telvolia.mcsappframework.adapter.recyclerview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectAttendance;

import java.util.List;

public class AttendanceListAdapter extends CommonAdapter<InspectAttendance> {
    public AttendanceListAdapter(Context context, int layoutId, List<InspectAttendance> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, InspectAttendance inspectAttendance, int position) {

        // Characters 0 to 9 of a "yyyy-MM-dd HH:mm:ss" string are the date part. A shorter string
        // throws StringIndexOutOfBoundsException, and getAttendance() must not be null.
        holder.setText(R.id.tv_date, inspectAttendance.getAttendance().getBeginTime().substring(0, 10));
        holder.setText(R.id.tv_name, "推广员  " + inspectAttendance.getAttendance().getStaffName());
        holder.setText(R.id.tv_state, inspectAttendance.getAttendanceStateName());
        // The state label is hidden when its name is null or empty.
        holder.setVisible(R.id.tv_state,!TextUtils.isEmpty(inspectAttendance.getAttendanceStateName()));
        holder.setText(R.id.tv_client, inspectAttendance.getAttendance().getClientName());
        // substring(11, 16) takes "HH:mm" from "yyyy-MM-dd HH:mm:ss". For example, "… 08:30:00"
        // gives "08:30". Each of the four time strings needs at least 16 characters.
        holder.setText(R.id.tv_onTime, "排班时间：" + inspectAttendance.getAttendance().getInspectScheduleOnTime().substring(11, 16) + " ~ " + inspectAttendance.getAttendance().getInspectScheduleOffTime().substring(11, 16));
        holder.setText(R.id.tv_signinTime, "打卡时间：" + inspectAttendance.getAttendance().getBeginTime().substring(11, 16) + " ~ " + inspectAttendance.getAttendance().getEndTime().substring(11, 16));
        // Java string concatenation turns a null remark into the text "null".
        holder.setText(R.id.tv_remark, "备注：" + inspectAttendance.getAttendance().getRemark());

    }
}
