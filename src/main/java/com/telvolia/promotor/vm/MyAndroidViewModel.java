/*
 * Base AndroidViewModel that gives subclasses the preferences helper and a lazily created
 * loading-dialog flag.
 */
package com.telvolia.promotor.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.utils.SharePreferenceUtil;

public class MyAndroidViewModel extends AndroidViewModel {
    private MutableLiveData<Boolean> showDialog;
    public SharePreferenceUtil util;
    public MyAndroidViewModel(@NonNull Application application) {
        super(application);
        util=SharePreferenceUtil.getInstance();
    }

    /**
     * Seeded with false on creation, so an observer attached before any request sees a defined
     * value instead of null.
     */
    public MutableLiveData<Boolean> getShowDialog() {
        if (showDialog == null) {
            showDialog = new MutableLiveData<>();
            showDialog.setValue(false);
        }
        return showDialog;
    }
}
