/*
 * Fetches a promoter's visit schedules and merges entries that share a client before publishing
 * them. The callback clears showdialog and then folds each later schedule with the same
 * getClient() value into the nested list of the first such schedule. It removes those later
 * entries from the top level and finally sets the regrouped list. result must be non-null, since
 * size() is called on it.
 */
package com.telvolia.promotor.repository;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.utils.CloneUtil;
import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.promotor.common.Sequence;
import com.telvolia.promotor.http.IWebServiceCallback;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.repository.api.PBMServiceApi;

import java.util.List;

public class InspectTaskDetailManager {
    private static InspectTaskDetailManager INSTANCE;

    public static InspectTaskDetailManager getInstance() {
        if (INSTANCE == null) {
            synchronized (InspectTaskDetailManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new InspectTaskDetailManager();
                }
            }
        }
        return INSTANCE;
    }

    public void GetInspectTaskScheduleByPromotor(final MutableLiveData<Boolean> showdialog, int PromotorID, final MutableLiveData<List<InspectTaskSchedule>> InspectTaskScheduleList) {
        showdialog.setValue(true);
        PBMServiceApi.getInstance().GetInspectTaskScheduleByPromotor(Sequence.GetInspectTaskScheduleByPromotor, PromotorID, new IWebServiceCallback<List<InspectTaskSchedule>>() {
            @Override
            public void onSucceed(int wsID, List<InspectTaskSchedule> result, String desc, int page) {
                showdialog.setValue(false);
                // Group schedules of the same client under the first entry of that client
                if (result.size() > 0){
                    for (int i = 0; i < result.size(); i++) {
                        // ii copies entry i before any merging, so that the copy can head the
                        // entry's own nested list.
                        InspectTaskSchedule ii = CloneUtil.clone(result.get(i));
                        // Walking j downward means remove(j) shifts only entries already checked,
                        // and inserting each match at index 0 keeps them in their original order.
                        // For clients A,B,A,A, the first entry's list becomes [copy of A1, A2,
                        // A3], and the top level shrinks to A1,B.
                        for (int j = result.size() - 1; j > i; j--) {
                            if (result.get(i).getClient() == (result.get(j).getClient())) {
                                result.get(i).getInspectTaskScheduleList().add(0, CloneUtil.clone(result.get(j)));
                                result.remove(j);
                            }
                        }
                        // This runs after the inner loop, so the copy of entry i lands first,
                        // ahead of the merged entries and anything the list already held.
                        result.get(i).getInspectTaskScheduleList().add(0, ii);
                    }
                }
                InspectTaskScheduleList.setValue(result);
            }

            @Override
            public void onFailure(int wsID, int code, String desc) {
                MessageTools.showLongToast(desc);
                showdialog.setValue(false);
            }
        });
    }
}
