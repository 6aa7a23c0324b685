/*
 * Renders one inspection schedule per row of the nested list: a date, the promoter, an optional
 * colored state badge and a small timeline of schedule, punch and rest times. The timeline comes
 * from one of two builders. One reads a single attendance record. The other reads a list of
 * attendance records filtered by client and falls back to the first builder when that list is
 * missing or empty. Times are cut out of "yyyy-MM-ddTHH:mm:ss" strings by fixed character
 * positions.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.abslistview.ViewHolder;
import com.telvolia.mcsappframework.widget.MCChlidListView;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.Attendance;
import com.telvolia.promotor.model.AttendanceTimeLine;
import com.telvolia.promotor.model.InspectTaskSchedule;

import java.util.ArrayList;
import java.util.List;

public class InspectTaskDetailScheduleChildAdapter extends CommonAdapter<InspectTaskSchedule> {

    public InspectTaskDetailScheduleChildAdapter(Context context, int layoutId, List<InspectTaskSchedule> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, InspectTaskSchedule item, int position) {
        // Shows only the first 10 characters (the yyyy-MM-dd part) of the off time. Empty values
        // and values of 10 characters or fewer are shown unchanged.
        holder.setText(R.id.tv_Date, TextUtils.isEmpty(item.getOffTime()) || item.getOffTime().length() <= 10 ? item.getOffTime() : item.getOffTime().substring(0, 10));
        holder.setText(R.id.tv_PromotorName, "推广员：" + item.getPromotorName());
        // The badge is hidden when the state name is empty, whatever the state code is.
        if (TextUtils.isEmpty(item.getInspectAttendance().getAttendanceStateName())) {
            holder.setVisible(R.id.tv_state, false);
        } else {
            holder.setVisible(R.id.tv_state, true);
            holder.setText(R.id.tv_state, item.getInspectAttendance().getAttendanceStateName());
            // Codes 1 and 3 use the theme style, codes 2, 4 and 9 use the red style, and any other
            // code falls back to black.
            switch (item.getInspectAttendance().getAttendanceState()) {
                case 3:
                    holder.setTextColorRes(R.id.tv_state, R.color.theme);
                    holder.setBackgroundRes(R.id.tv_state, R.drawable.shape_fillet_stroke_theme);
                    break;
                case 1:
                    holder.setTextColorRes(R.id.tv_state, R.color.theme);
                    holder.setBackgroundRes(R.id.tv_state, R.drawable.shape_fillet_stroke_theme);
                    break;
                case 2:
                    holder.setTextColorRes(R.id.tv_state, R.color.red);
                    holder.setBackgroundRes(R.id.tv_state, R.drawable.shape_fillet_stroke_red);
                    break;
                case 4:
                case 9:
                    holder.setTextColorRes(R.id.tv_state, R.color.red);
                    holder.setBackgroundRes(R.id.tv_state, R.drawable.shape_fillet_stroke_red);
                    break;
                default:
                    holder.setTextColorRes(R.id.tv_state, R.color.black);
                    holder.setBackgroundRes(R.id.tv_state, R.drawable.shape_fillet_stroke_black);
                    break;
            }
        }
        MCChlidListView lv_TimeLine = holder.getView(R.id.lv_TimeLine);
        // Items whose task classification equals 100310 use the multi-record builder; all others
        // use the single-record builder.
        lv_TimeLine.setAdapter(new AttendanceTimeLineAdapter(mContext, R.layout.item_timeline, item.getTaskClassify() == 100310 ? getAttendanceTimeLineListReMai(item) : getAttendanceTimeLineList(item)));
    }

    /**
     * Always returns three rows in a fixed order: schedule, punch, rest.
     */
    private List<AttendanceTimeLine> getAttendanceTimeLineList(InspectTaskSchedule item) {
        List<AttendanceTimeLine> attendanceTimeLineList = new ArrayList<>();
        String sbeginTime = "未打卡";
        String sendTime = "未打卡";
        // "未打卡" survives when there is no attendance record, or a time is empty or carries the
        // 1900-01-01 placeholder date. Otherwise the record's times replace the placeholder.
        Attendance attendance = item.getInspectAttendance().getAttendance();
        if (attendance != null) {
            sbeginTime = punchTime(attendance.getBeginTime(), sbeginTime);
            sendTime = punchTime(attendance.getEndTime(), sendTime);
        }

        // Characters 11 to 16 are the HH:mm part; an empty rest time or one carrying the
        // 1900-01-01 date shows "--:--".
        String rbeginTime = TextUtils.isEmpty(item.getRestOnTime()) || item.getRestOnTime().contains("1900-01-01") ? "--:--" : item.getRestOnTime().substring(11, 16);
        String rendTime = TextUtils.isEmpty(item.getRestOffTime()) || item.getRestOffTime().contains("1900-01-01") ? "--:--" : item.getRestOffTime().substring(11, 16);

        // A rest time of exactly "00:00" is also treated as unset and shown as "--:--".
        if (rbeginTime.equals("00:00")) {
            rbeginTime = "--:--";
        }
        if (rendTime.equals("00:00")) {
            rendTime = "--:--";
        }
        // On and off times are sliced without checks, so both must be at least 16 characters long
        // or substring throws.
        attendanceTimeLineList.add(new AttendanceTimeLine("排班时间：", item.getOnTime().substring(11, 16) + " ～ " + item.getOffTime().substring(11, 16)));
        attendanceTimeLineList.add(new AttendanceTimeLine("打卡时间：", sbeginTime + " ～ " + sendTime));
        attendanceTimeLineList.add(new AttendanceTimeLine("休息时间：", rbeginTime + " ～ " + rendTime));
        return attendanceTimeLineList;
    }

    /**
     * The time as shown on the timeline, or the placeholder when it is empty or carries the
     * 1900-01-01 placeholder date. Times longer than 16 characters are reduced to characters 11 to
     * 16, the HH:mm of "yyyy-MM-ddTHH:mm:ss".
     */
    private static String punchTime(String time, String placeholder) {
        if (TextUtils.isEmpty(time) || time.contains("1900-01-01"))
            return placeholder;
        return time.length() <= 16 ? time : time.substring(11, 16);
    }

    /**
     * The schedule row takes its times from the first attendance record, not from the item. Every
     * record whose client matches the item's client adds its own punch row, so two matches give
     * two punch rows. With no match, a single row reading "未打卡 ~ 未打卡" takes their place.
     */
    private List<AttendanceTimeLine> getAttendanceTimeLineListReMai(InspectTaskSchedule item) {
        List<AttendanceTimeLine> attendanceTimeLineList = new ArrayList<>();
        if (item.getInspectAttendance().getAttendanceList() != null && item.getInspectAttendance().getAttendanceList().size() > 0) {
            List<Attendance> attendanceList = item.getInspectAttendance().getAttendanceList();
            Attendance firstattendance = attendanceList.get(0);
            attendanceTimeLineList.add(new AttendanceTimeLine("排班时间：", firstattendance.getInspectScheduleOnTime().substring(11, 16) + " ~ " + firstattendance.getInspectScheduleOffTime().substring(11, 16)));
            boolean isClient = false;
            for (Attendance attendance : item.getInspectAttendance().getAttendanceList()) {
                if (item.getClient() == attendance.getClient()) {
                    isClient = true;
                    // Unlike punchTime, this always slices characters 11 to 16, so non-empty begin
                    // and end times must be at least 16 characters long.
                    String sbeginTime = TextUtils.isEmpty(attendance.getBeginTime()) || attendance.getBeginTime().contains("1900-01-01") ? "未打卡" : attendance.getBeginTime().substring(11, 16);
                    String sendTime = TextUtils.isEmpty(attendance.getEndTime()) || attendance.getEndTime().contains("1900-01-01") ? "未打卡" : attendance.getEndTime().substring(11, 16);
                    attendanceTimeLineList.add(new AttendanceTimeLine("打卡时间：", sbeginTime + " ~ " + sendTime));
                }
            }
            if (!isClient) {
                attendanceTimeLineList.add(new AttendanceTimeLine("打卡时间：", "未打卡 ~ 未打卡"));
            }

            // Rest times follow the same rules as in getAttendanceTimeLineList: empty, 1900-01-01
            // or "00:00" become "--:--".
            String rbeginTime = TextUtils.isEmpty(item.getRestOnTime()) || item.getRestOnTime().contains("1900-01-01") ? "--:--" : item.getRestOnTime().substring(11, 16);
            String rendTime = TextUtils.isEmpty(item.getRestOffTime()) || item.getRestOffTime().contains("1900-01-01") ? "--:--" : item.getRestOffTime().substring(11, 16);

            if (rbeginTime.equals("00:00")) {
                rbeginTime = "--:--";
            }
            if (rendTime.equals("00:00")) {
                rendTime = "--:--";
            }
            attendanceTimeLineList.add(new AttendanceTimeLine("休息时间：", rbeginTime + " ～ " + rendTime));
        } else {
            attendanceTimeLineList.clear();
            // With no attendance list the result is exactly the single-record timeline.
            attendanceTimeLineList.addAll(getAttendanceTimeLineList(item));
        }
        return attendanceTimeLineList;
    }
}
