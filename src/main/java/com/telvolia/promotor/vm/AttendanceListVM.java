/*
 * Holds the LiveData for an attendance query: the result list, a single schedule, and a begin/end
 * date range. Each getter creates its LiveData on first use. The range defaults to seven days
 * before today through today, both in the FORMAT_YMD format. The two fetch methods pass the
 * current values, the shared dialog flag and the target LiveData to AttendanceListManager.
 */
package com.telvolia.promotor.vm;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.utils.DateUtil;
import com.telvolia.promotor.model.InspectAttendance;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.repository.AttendanceListManager;

import java.util.List;

public class AttendanceListVM extends MyViewModel {
    private MutableLiveData<List<InspectAttendance>> inspectAttendanceList;
    private MutableLiveData<InspectTaskSchedule> inspectTaskSchedule;
    private MutableLiveData<String> BeginTime;
    private MutableLiveData<String> EndTime;

    public MutableLiveData<List<InspectAttendance>> getInspectAttendanceList() {
        if (inspectAttendanceList == null) {
            inspectAttendanceList = new MutableLiveData<List<InspectAttendance>>();
        }
        return inspectAttendanceList;
    }

    public MutableLiveData<InspectTaskSchedule> getInspectTaskSchedule() {
        if (inspectTaskSchedule == null) {
            inspectTaskSchedule = new MutableLiveData<InspectTaskSchedule>();
        }
        return inspectTaskSchedule;
    }

    public MutableLiveData<String> getBeginTime() {
        if (BeginTime == null) {
            BeginTime = new MutableLiveData<String>();
            // The begin date is computed by taking today's FORMAT_YMD string and shifting it by -7
            // days, so the default range spans one week.
            BeginTime.setValue(DateUtil.getMultipleDay(DateUtil.getCurDateStr(DateUtil.FORMAT_YMD), -7, DateUtil.FORMAT_YMD));
        }
        return BeginTime;
    }

    public MutableLiveData<String> getEndTime() {
        if (EndTime == null) {
            EndTime = new MutableLiveData<String>();
            EndTime.setValue(DateUtil.getCurDateStr(DateUtil.FORMAT_YMD));
        }
        return EndTime;
    }


    public void GetInspectAttendanceListBySchedule() {
        // The dates are read at call time, so values set on BeginTime or EndTime beforehand take
        // effect. If neither getter has been called yet, this call creates the one-week defaults.
        AttendanceListManager.getInstance().GetInspectAttendanceListBySchedule(getShowDialog(), getBeginTime().getValue(), getEndTime().getValue(), getInspectAttendanceList());
    }


    public void GetInspectScheduleByID(int ID) {
        // The ID is passed straight through; the result goes into the LiveData returned by
        // getInspectTaskSchedule.
        AttendanceListManager.getInstance().GetInspectScheduleByID(getShowDialog(), ID, getInspectTaskSchedule());
    }
}
