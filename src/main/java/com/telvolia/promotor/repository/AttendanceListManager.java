/*
 * Feeds two remote lookups into LiveData supplied by the caller. Each public method first sets
 * showDialog to true and then hands its arguments to a service API singleton along with an
 * anonymous callback. That callback clears showDialog, and only on success does it publish the
 * result into data. No method returns anything, so callers obtain the class through getInstance
 * and observe the LiveData they passed in. Both paths call setValue directly, so the methods and
 * their callbacks have to run on the main thread.
 */
package com.telvolia.promotor.repository;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.promotor.common.Sequence;
import com.telvolia.promotor.http.IWebServiceCallback;
import com.telvolia.promotor.model.InspectAttendance;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.repository.api.PBMServiceApi;
import com.telvolia.promotor.repository.api.UserLoginServiceApi;

import java.util.List;

public class AttendanceListManager {
    private static AttendanceListManager INSTANCE;

    /**
     * Creates the single instance on first use, and takes the lock only while INSTANCE is still
     * null.
     */
    public static AttendanceListManager getInstance() {
        if (INSTANCE == null) {
            synchronized (AttendanceListManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AttendanceListManager();
                }
            }
        }
        return INSTANCE;
    }

    public void GetInspectAttendanceListBySchedule(final MutableLiveData<Boolean> showDialog,
                                                   String jsonWhere, String orderBy, final MutableLiveData<List<InspectAttendance>> data) {
        showDialog.setValue(true);
        UserLoginServiceApi.getInstance().GetInspectAttendanceListBySchedule(Sequence.GetInspectAttendanceListBySchedule, jsonWhere, orderBy, new IWebServiceCallback<List<InspectAttendance>>() {
            @Override
            public void onSucceed(int wsID, List<InspectAttendance> result, String desc, int page) {
                // The dialog is cleared before data is published, so observers of data already see
                // the dialog flag as false.
                showDialog.setValue(false);
                data.setValue(result);
            }

            @Override
            public void onFailure(int wsID, int code, String desc) {
                // On failure data keeps its old value and its observers hear nothing; the toast is
                // the only sign of the error.
                MessageTools.showLongToast(desc);
                showDialog.setValue(false);
            }
        });
    }

    public void GetInspectScheduleByID(final MutableLiveData<Boolean> showDialog, int ID, final MutableLiveData<InspectTaskSchedule> data) {
        showDialog.setValue(true);
        // 1003 is passed as the request id directly, not through a Sequence constant.
        PBMServiceApi.getInstance().GetInspectScheduleByID(1003, ID, new IWebServiceCallback<InspectTaskSchedule>() {
            @Override
            public void onSucceed(int wsID, InspectTaskSchedule result, String desc, int page) {
                showDialog.setValue(false);
                data.setValue(result);
            }

            @Override
            public void onFailure(int wsID, int code, String desc) {
                MessageTools.showLongToast(desc);
                showDialog.setValue(false);
            }
        });
    }
}
