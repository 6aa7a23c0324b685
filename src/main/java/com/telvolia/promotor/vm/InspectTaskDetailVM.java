/*
 * Loads the schedule entries of one inspection task. The caller sets the task, and
 * GetInspectTaskScheduleByPromotor() then passes its ID to InspectTaskDetailManager, which writes
 * into the schedule list.
 */
package com.telvolia.promotor.vm;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.repository.InspectTaskDetailManager;

import java.util.List;

/**
 *@Project: promotor
 *@Description:    巡检任务详细信息VIewModel
 */
public class InspectTaskDetailVM extends MyViewModel {

    private MutableLiveData<InspectTask> inspectTask;
    //未巡检+已巡检任务
    private MutableLiveData<List<InspectTaskSchedule>> inspectTaskScheduleList;

    /**
     * 查询到的对应ID的巡检任务时间表信息
     * @return
     */
    public MutableLiveData<List<InspectTaskSchedule>> getInspectTaskScheduleList() {
        if (inspectTaskScheduleList == null){
            inspectTaskScheduleList = new MutableLiveData<>();
        }
        return inspectTaskScheduleList;
    }



    public MutableLiveData<InspectTask> getInspectTask() {
        if (inspectTask == null){
            inspectTask = new MutableLiveData<>();
        }
        return inspectTask;
    }

    /**
     * 根据 任务ID 查询客户信息和巡检任务信息时间表
     */
    public void GetInspectTaskScheduleByPromotor(){
        // Throws if getInspectTask() has no value yet, so the task must be set before this call.
        InspectTaskDetailManager.getInstance().GetInspectTaskScheduleByPromotor(getShowDialog(),getInspectTask().getValue().getID(),getInspectTaskScheduleList());
    }

}
