/*
 * Loads the visit tasks for a promoter and quarter into a LiveData supplied by the caller. It
 * raises showdialog before the PBMServiceApi call and lowers it in either callback. Only a
 * successful callback sets the list; a failure shows the description as a toast.
 */
package com.telvolia.promotor.repository;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.promotor.common.Sequence;
import com.telvolia.promotor.http.IWebServiceCallback;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.repository.api.PBMServiceApi;

import java.util.List;

public class InspectTaskListManager {
    private static InspectTaskListManager INSTANCE;

    /**
     * Creates the shared instance lazily, and takes the lock only while INSTANCE is still null.
     */
    public static InspectTaskListManager getInstance() {
        if (INSTANCE == null) {
            synchronized (InspectTaskListManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new InspectTaskListManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Both IDs arrive as strings and are passed through unchanged; because setValue is used, this
     * method must be called on the main thread.
     */
    public void GetInspectTaskListsByPromtor(final MutableLiveData<Boolean> showdialog, String aPromoterID, String aQuarter, final MutableLiveData<List<InspectTask>> InspectTaskList) {
        showdialog.setValue(true);
        PBMServiceApi.getInstance().GetInspectTaskListsByPromtor(Sequence.GetInspectTaskListsByPromtor, aPromoterID, aQuarter, new IWebServiceCallback<List<InspectTask>>() {
            @Override
            public void onSucceed(int wsID, List<InspectTask> result, String desc, int page) {
                showdialog.setValue(false);
                InspectTaskList.setValue(result);
            }

            @Override
            public void onFailure(int wsID, int code, String desc) {
                MessageTools.showLongToast(desc);
                showdialog.setValue(false);
            }
        });
    }
}
