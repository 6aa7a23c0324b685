/*
 * Loads a visit task, a schedule, the schedule's attendance records and its inspection results,
 * each into a LiveData supplied by the caller. Every method sets showdialog true and calls
 * PBMServiceApi or UserLoginServiceApi with a callback. That callback clears the flag first, then
 * publishes the result on success or shows the description as a long toast on failure. Failures
 * never touch the data LiveData, so observers see only successful results. Because setValue is
 * used throughout, calls and callbacks are tied to the main thread.
 */
package com.telvolia.promotor.repository;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.promotor.common.Sequence;
import com.telvolia.promotor.http.IWebServiceCallback;
import com.telvolia.promotor.model.InspectAttendance;
import com.telvolia.promotor.model.InspectResult;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.repository.api.PBMServiceApi;
import com.telvolia.promotor.repository.api.UserLoginServiceApi;

import java.util.List;

public class InspectTaskClientManager {
    private static InspectTaskClientManager INSTANCE;

    /**
     * Creates the shared instance lazily, and takes the lock only while INSTANCE is still null.
     */
    public static InspectTaskClientManager getInstance() {
        if (INSTANCE == null) {
            synchronized (InspectTaskClientManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new InspectTaskClientManager();
                }
            }
        }
        return INSTANCE;
    }

    public void GetInspectTaskByID(final MutableLiveData<Boolean> showdialog, int ID, final MutableLiveData<InspectTask> InspectTask) {
        showdialog.setValue(true);
        PBMServiceApi.getInstance().GetInspectTaskByID(Sequence.GetInspectTaskByID, ID, new IWebServiceCallback<InspectTask>() {
            @Override
            public void onSucceed(int wsID, InspectTask result, String desc, int page) {
                showdialog.setValue(false);
                InspectTask.setValue(result);
            }

            @Override
            public void onFailure(int wsID, int code, String desc) {
                showdialog.setValue(false);
                MessageTools.showLongToast(desc);
            }
        });
    }

    /**
     * Calls the GetInspectAttendanceListBySchedule overload that takes a numeric ID, passing 1004
     * literally as the request id; AttendanceListManager instead filters with a JSON where clause
     * and an order string.
     */
    public void GetInspectAttendanceListBySchedule(final MutableLiveData<Boolean> showdialog, int aID, final MutableLiveData<List<InspectAttendance>> data) {
        showdialog.setValue(true);
        UserLoginServiceApi.getInstance().GetInspectAttendanceListBySchedule(1004, aID, new IWebServiceCallback<List<InspectAttendance>>() {
            @Override
            public void onSucceed(int wsID, List<InspectAttendance> result, String desc, int page) {
                showdialog.setValue(false);
                data.setValue(result);
            }

            @Override
            public void onFailure(int wsID, int code, String desc) {
                showdialog.setValue(false);
                MessageTools.showLongToast(desc);
            }
        });
    }

    /**
     * aResultType is forwarded unchanged along with the schedule ID, and the returned list is
     * published as is, with no filtering here.
     */
    public void InspectResultGetByInspectSchedule(final MutableLiveData<Boolean> showdialog, int aScheduleID, int aResultType, final MutableLiveData<List<InspectResult>> data) {
        showdialog.setValue(true);
        PBMServiceApi.getInstance().InspectResultGetByInspectSchedule(Sequence.InspectResultGetByInspectSchedule, aScheduleID, aResultType, new IWebServiceCallback<List<InspectResult>>() {
            @Override
            public void onSucceed(int wsID, List<InspectResult> result, String desc, int page) {
                showdialog.setValue(false);
                data.setValue(result);
            }

            @Override
            public void onFailure(int wsID, int code, String desc) {
                showdialog.setValue(false);
                MessageTools.showLongToast(desc);
            }
        });
    }

    /**
     * Sends the same request as AttendanceListManager.GetInspectScheduleByID, including the
     * literal 1003 request id, so the two must be changed together to stay matching.
     */
    public void GetInspectScheduleByID(final MutableLiveData<Boolean> showdialog, int ID, final MutableLiveData<InspectTaskSchedule> InspectTaskSchedule) {
        showdialog.setValue(true);
        PBMServiceApi.getInstance().GetInspectScheduleByID(1003, ID, new IWebServiceCallback<InspectTaskSchedule>() {
            @Override
            public void onSucceed(int wsID, InspectTaskSchedule result, String desc, int page) {
                showdialog.setValue(false);
                InspectTaskSchedule.setValue(result);
            }

            @Override
            public void onFailure(int wsID, int code, String desc) {
                MessageTools.showLongToast(desc);
                showdialog.setValue(false);
            }
        });
    }
}
