/*
 * Renders one card per InspectAttendance, with a date, a promoter name, a coloured state badge, a
 * nested timeline list and a horizontal picture strip. The isReMai flag, fixed at construction,
 * picks the data shape for every card. When it is true, cards read the attendance list, with the
 * first entry supplying the date, name and schedule. Otherwise cards read the single attendance
 * plus its sign-ins. The product name and rest times are shared by all cards and are used only in
 * the single-attendance timeline. Datetimes are cut at fixed positions: 0–10 for the date and
 * 11–16 for HH:mm.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.mcsappframework.adapter.recyclerview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.entity.Attachment;
import com.telvolia.mcsappframework.widget.MCChlidListView;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.Attendance;
import com.telvolia.promotor.model.AttendanceTimeLine;
import com.telvolia.promotor.model.InspectAttendance;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.model.Signin;

import java.util.ArrayList;
import java.util.List;

/********
 * 推广员考勤执行任务
 *********/
public class InspectTaskClientAttendanceAdapter extends CommonAdapter<InspectAttendance> {
    private String ProductName;
    private String RestOnTime;
    private String RestOffTime;
    /**
     * Set only in the constructor, so every card uses the same branch.
     */
    private boolean isReMai=false;

    public InspectTaskClientAttendanceAdapter(Context context, int layoutId, List<InspectAttendance> datas, String productName, String restOnTime, String restOffTime, boolean isReMai) {
        super(context, layoutId, datas);
        RestOffTime=restOffTime;
        RestOnTime=restOnTime;
        ProductName=productName;
        this.isReMai=isReMai;
    }

    @Override
    protected void convert(ViewHolder holder, InspectAttendance o, int position) {
        if(isReMai){
            if(o.getAttendanceList()!=null&&o.getAttendanceList().size()>0){
                // A null first entry gives a blank date and a bare "推广员  " prefix. An empty or
                // null list gives the same through the else branch.
                holder.setText(R.id.tv_date, o.getAttendanceList().get(0)!=null?o.getAttendanceList().get(0).getBeginTime().substring(0, 10):"");
                holder.setText(R.id.tv_name, "推广员  " + (o.getAttendanceList().get(0)!=null?o.getAttendanceList().get(0).getStaffName():""));
            }else{
                holder.setText(R.id.tv_date, "");
                holder.setText(R.id.tv_name, "推广员  " );
            }
        }else{
            // A null attendance gives a blank date and name instead of throwing.
            holder.setText(R.id.tv_date, o.getAttendance()!=null?o.getAttendance().getBeginTime().substring(0, 10):"");
            holder.setText(R.id.tv_name, "推广员  " + (o.getAttendance()!=null?o.getAttendance().getStaffName():""));
        }
        holder.setText(R.id.tv_state,o.getAttendanceStateName());
        // Only state 1 gets the theme colour and border. Every other value, 0 included, is shown
        // in red.
        if(o.getAttendanceState()==1){
            holder.setTextColorRes(R.id.tv_state, R.color.theme);
            holder.setBackgroundRes(R.id.tv_state,R.drawable.shape_fillet_stroke_theme);
        }else{
            holder.setTextColorRes(R.id.tv_state, R.color.red);
            holder.setBackgroundRes(R.id.tv_state,R.drawable.shape_fillet_stroke_red);
        }
        MCChlidListView timeLineList = holder.getView(R.id.lv_TimeLine);
        // New adapters are built on each bind. A null attendance outside ReMai mode gives an empty
        // timeline.
        timeLineList.setAdapter(new AttendanceTimeLineAdapter(mContext, R.layout.item_timeline, isReMai?getAttendanceTimeLineListReMai(o):(o.getAttendance()!=null?getAttendanceTimeLineList(o):new ArrayList<AttendanceTimeLine>())));

        RecyclerView rv_picList=holder.getView(R.id.rc);
        rv_picList.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        // Picture lists follow the same branch choice as the timeline, and a null attendance
        // outside ReMai mode gives an empty strip.
        rv_picList.setAdapter(new ImageAdapter(mContext,R.layout.item_image,isReMai?getAttachmentPicsReMai(o):(o.getAttendance()!=null?getAttachmentPics(o):new ArrayList<Picture>())));
    }

    /****获取图片地址****/
    private List<Picture> getAttachmentPics(InspectAttendance o) {
        // The attendance's own attachments come first, then the sign-ins' attachments in sign-in
        // order. Unlike the sign-ins, the attendance's attachment list is not null-checked.
        List<Picture> subList=new ArrayList<>();
        for (Attachment a :  o.getAttendance().getAtts()){
            Picture p=new Picture();
            p.setGuid(a.getGUID());
            p.setFilePath(a.getFilePath());
            subList.add(p);
        }

        List<Picture> subList1=new ArrayList<>();
        if(o.getSignins()!=null&&o.getSignins().size()>0){
            for (Signin ss :  o.getSignins()) {
                if (ss.getAtts() != null && ss.getAtts().size() > 0) {
                    for (Attachment a :  ss.getAtts()) {
                        Picture p = new Picture();
                        p.setGuid(a.getGUID());
                        p.setFilePath(a.getFilePath());
                        subList1.add(p);
                    }
                }
            }
            // Sign-in pictures are appended only when at least one sign-in exists.
            subList.addAll(subList1);
        }
        return subList;
    }

    /****获取图片地址****/
    private List<Picture> getAttachmentPicsReMai(InspectAttendance o) {
        // Flattens the attachments of every entry in list order, skipping entries whose attachment
        // list is null or empty.
        List<Picture> subList=new ArrayList<>();
        if(o.getAttendanceList()!=null&&o.getAttendanceList().size()>0){
            for (Attendance s :  o.getAttendanceList()) {
                if (s.getAtts() != null && s.getAtts().size() > 0) {
                    for (Attachment a :  s.getAtts()) {
                        Picture p = new Picture();
                        p.setGuid(a.getGUID());
                        p.setFilePath(a.getFilePath());
                        subList.add(p);
                    }
                }
            }

        }
        return subList;
    }

    /***获取考勤时间线集合***/
    private List<AttendanceTimeLine> getAttendanceTimeLineList(InspectAttendance inspectAttendance){
        List<AttendanceTimeLine> timeLineList=new ArrayList<>();
        // The fixed rows come in this order: product, schedule, clock times and rest time, then
        // two rows per sign-in, then the remark.
        timeLineList.add(new AttendanceTimeLine("排班品项：",ProductName));
        timeLineList.add(new AttendanceTimeLine("排班时间：",inspectAttendance.getAttendance().getInspectScheduleOnTime().substring(11,16)+" ~ "+inspectAttendance.getAttendance().getInspectScheduleOffTime().substring(11,16)));
        // An end time containing that date string shows "未打卡". An end time of "… 18:30:00" shows
        // "18:30".
        timeLineList.add(new AttendanceTimeLine("打卡时间：",inspectAttendance.getAttendance().getBeginTime().substring(11,16)+" ~ "+(inspectAttendance.getAttendance().getEndTime().contains("1900-01-01")?"未打卡":inspectAttendance.getAttendance().getEndTime().substring(11,16))));
        //休息时间
        String SOnTime="--:--";
        // A rest time that is empty or contains that date string stays "--:--".
        if(!TextUtils.isEmpty(RestOnTime)&&!RestOnTime.contains("1900-01-01")){
            SOnTime=RestOnTime.substring(11,16);
        }
        String SOffTime="--:--";
        if(!TextUtils.isEmpty(RestOffTime)&&!RestOffTime.contains("1900-01-01")){
            SOffTime=RestOffTime.substring(11,16);
        }
        // Midnight also counts as no rest time. For example, "… 00:00:00" is cut to "00:00" and
        // then replaced with "--:--".
        if(SOnTime.equals("00:00")){
            SOnTime="--:--";
        }
        if(SOffTime.equals("00:00")){
            SOffTime="--:--";
        }
        timeLineList.add(new AttendanceTimeLine("休息时间：",SOnTime+" ～ "+SOffTime));
        // Each sign-in adds a site row and a time row, so 2 sign-ins give 4 extra rows and 9 rows
        // in all.
        if(inspectAttendance.getSignins()!=null&&inspectAttendance.getSignins().size()>0){
            for (Signin ss :  inspectAttendance.getSignins()) {
                timeLineList.add(new AttendanceTimeLine("签到场地：", ss.getClientName()));
                // An empty sign time gives a blank value instead of a substring error.
                timeLineList.add(new AttendanceTimeLine("签到时间：", !TextUtils.isEmpty(ss.getSignTime()) ? ss.getSignTime().substring(11, 16) : ""));
            }
        }
        timeLineList.add(new AttendanceTimeLine("备注：",inspectAttendance.getAttendance().getRemark()));
        return timeLineList;
    }

    /***获取考勤时间线集合***/
    private List<AttendanceTimeLine> getAttendanceTimeLineListReMai(InspectAttendance inspectAttendance){
        List<AttendanceTimeLine> timeLineList=new ArrayList<>();
        if(inspectAttendance.getAttendanceList()!=null&&inspectAttendance.getAttendanceList().size()>0) {
            // The schedule row is taken from the first entry only. Each entry then adds site,
            // clock-time and remark rows, so 2 entries give 7 rows. An empty list gives no rows at
            // all.
            Attendance a = inspectAttendance.getAttendanceList().get(0);
            timeLineList.add(new AttendanceTimeLine("排班时间：", a.getInspectScheduleOnTime().substring(11, 16) + " ~ " + a.getInspectScheduleOffTime().substring(11, 16)));
            for (Attendance aa: inspectAttendance.getAttendanceList()) {
                timeLineList.add(new AttendanceTimeLine("签到场地：", aa.getClientName()));
                timeLineList.add(new AttendanceTimeLine("打卡时间：",aa.getBeginTime().substring(11,16)+" ~ "+(aa.getEndTime().contains("1900-01-01")?"未打卡":aa.getEndTime().substring(11,16))));
                timeLineList.add(new AttendanceTimeLine("备注：", aa.getRemark()));
            }
        }
        return timeLineList;
    }

}
