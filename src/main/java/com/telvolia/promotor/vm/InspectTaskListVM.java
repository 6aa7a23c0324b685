/*
 * Holds the date range and the resulting task list for the inspection task list screen.
 * GetInspectTaskListsByPromtor() sends the current range to InspectTaskListManager, which writes
 * into the task list.
 */
package com.telvolia.promotor.vm;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.utils.DateUtil;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.repository.InspectTaskListManager;

import java.util.List;

/**
 *@Project: promotor
 *@Description: 巡检任务列表ViewModel
 */
public class InspectTaskListVM extends MyViewModel {

    private MutableLiveData<String> BeginTime;
    private MutableLiveData<String> EndTime;
    private MutableLiveData<List<InspectTask>> inspectTaskList;

    public MutableLiveData<String> getBeginTime() {
        if (BeginTime == null) {
            BeginTime = new MutableLiveData<>();
            // On first access, defaults to seven days before today in FORMAT_YMD. Later changes
            // stay, because the default is computed only once.
            BeginTime.setValue(DateUtil.getMultipleDay(DateUtil.getCurDateStr(DateUtil.FORMAT_YMD), -7, DateUtil.FORMAT_YMD));
        }
        return BeginTime;
    }

    public MutableLiveData<String> getEndTime() {
        if (EndTime == null) {
            EndTime = new MutableLiveData<>();
            // Mirrors the begin default seven days ahead, giving a 14-day window centred on today.
            EndTime.setValue(DateUtil.getMultipleDay(DateUtil.getCurDateStr(DateUtil.FORMAT_YMD), +7, DateUtil.FORMAT_YMD));
        }
        return EndTime;
    }


    /**
     * 巡检任务列表
     * @return
     */
    public MutableLiveData<List<InspectTask>> getInspectTaskList() {
        if (inspectTaskList == null){
            inspectTaskList = new MutableLiveData<>();
        }
        return inspectTaskList;
    }

    /**
     * 获取任务列表
     */
    public void GetInspectTaskListsByPromtor(){
        // Sends whatever range is current. Calling the getters here also applies the defaults if
        // nothing has set them before.
        InspectTaskListManager.getInstance().GetInspectTaskListsByPromtor(getShowDialog(),getBeginTime().getValue(),getEndTime().getValue(),getInspectTaskList());
    }

}
