/*
 * Backs the screen for one scheduled inspection visit. The schedule is loaded by ID, and then the
 * task, attendance records and results are fetched for it through InspectTaskClientManager. Each
 * request writes into its own lazily created LiveData. Most fetch methods read
 * getInspectTaskSchedule().getValue() directly, so the schedule must be loaded first. The result
 * queries also need the task for its PromotorTemplate.
 */
package com.telvolia.promotor.vm;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.promotor.model.InspectAttendance;
import com.telvolia.promotor.model.InspectResult;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.model.TaskClientDetail;
import com.telvolia.promotor.repository.InspectTaskClientManager;

import java.util.List;

public class InspectTaskClientVM extends MyViewModel {

    private MutableLiveData<InspectTaskSchedule> inspectTaskSchedule;
    private MutableLiveData<InspectTask> inspectTask;
    private MutableLiveData<List<InspectAttendance>> inspectAttendanceList;
    private MutableLiveData<List<InspectResult>> inspectResulList;

    /**
     * 查询到的对应ID的巡检任务结果信息
     * @return
     */
    public MutableLiveData<List<InspectResult>> getInspectResulList() {
        if (inspectResulList == null){
            inspectResulList = new MutableLiveData<>();
        }
        return inspectResulList;
    }

    public MutableLiveData<InspectTaskSchedule> getInspectTaskSchedule() {
        if (inspectTaskSchedule == null){
            inspectTaskSchedule = new MutableLiveData<>();
        }
        return inspectTaskSchedule;
    }

    public MutableLiveData<InspectTask> getInspectTask() {
        if (inspectTask == null){
            inspectTask = new MutableLiveData<>();
        }
        return inspectTask;
    }

    public MutableLiveData<List<InspectAttendance>> getInspectAttendanceList() {
        if (inspectAttendanceList == null){
            inspectAttendanceList = new MutableLiveData<>();
        }
        return inspectAttendanceList;
    }


    /**
     * 根据 任务时间表中的任务ID 获取巡检任务信息
     */
    public void GetInspectTaskByID(){
        // Uses the schedule's Task field as the task ID, so GetInspectScheduleByID() must have
        // filled the schedule first.
        InspectTaskClientManager.getInstance().GetInspectTaskByID(getShowDialog(),getInspectTaskSchedule().getValue().getTask(),getInspectTask());
    }

    /**
     * 根据 任务时间表ID 获取出勤记录
     */
    public void GetInspectAttendanceListBySchedule(){
        InspectTaskClientManager.getInstance().GetInspectAttendanceListBySchedule(getShowDialog(),getInspectTaskSchedule().getValue().getID(),getInspectAttendanceList());
    }

    /**
     * 根据 任务时间表ID 获取巡检任务结果
     */
    public void InspectResultGetByInspectSchedule(){
        // Unlike the history variant, this method has no null check and throws if the task or
        // schedule is not loaded yet.
        InspectTaskClientManager.getInstance().InspectResultGetByInspectSchedule(getShowDialog(),getInspectTaskSchedule().getValue().getID(),getInspectTask().getValue().getPromotorTemplate(),getInspectResulList());
    }

    /**
     * 根据 任务时间表ID 获取任务时间表信息
     */
    public void GetInspectScheduleByID(int scheduleID){
        InspectTaskClientManager.getInstance().GetInspectScheduleByID(getShowDialog(),scheduleID,getInspectTaskSchedule());
    }


    /**
     * 协助任务根据 RelateSchedule 获取结果，其余根据 任务时间表ID 获取结果
     */
    public void InspectResultGetByInspectSchedule_History(){
        // Shows a short toast and returns when either the task or the schedule is still missing,
        // instead of failing.
        if (getInspectTask().getValue() == null || getInspectTaskSchedule().getValue() == null){
            MessageTools.showShortToast("\u67e5\u8be2\u51fa\u9519\uff0c\u8bf7\u91cd\u8bd5\uff01");
            return;
        }
        // Only an IsAssist of exactly "Y" selects RelateSchedule. "N", a lowercase "y" or null all
        // fall back to the schedule's own ID, because equals is called on the literal.
        InspectTaskClientManager.getInstance().InspectResultGetByInspectSchedule(getShowDialog()
                ,    "Y".equals(getInspectTaskSchedule().getValue().getIsAssist())?getInspectTaskSchedule().getValue().getRelateSchedule()
                        :getInspectTaskSchedule().getValue().getID(),getInspectTask().getValue().getPromotorTemplate(),getInspectResulList());
    }

    /**
     * 设置选中的客户信息
     */
    public void setSelectClient(InspectTaskSchedule taskSchedule){
        // Schedules flagged isReMai keep their current selection untouched.
        if (taskSchedule.isReMai()){
            return;
        }
        // Copies the schedule's client, address, name and coordinates into a new detail marked as
        // not signed, and attaches it as the selected client.
        TaskClientDetail detail = new TaskClientDetail();
        detail.setClient(taskSchedule.getClient());
        detail.setClientAddr(taskSchedule.getClientAddr());
        detail.setClientName(taskSchedule.getClientName());
        detail.setLatitude(taskSchedule.getLatitude());
        detail.setLongitude(taskSchedule.getLongitude());
        detail.setSignClient(false);
        taskSchedule.setSelectClient(detail);
    }

}
