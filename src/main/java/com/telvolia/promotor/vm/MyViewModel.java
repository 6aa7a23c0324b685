/*
 * Offers the same dialog flag and preferences helper as MyAndroidViewModel, but on a plain
 * ViewModel that needs no Application.
 */
package com.telvolia.promotor.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvolia.mcsappframework.utils.SharePreferenceUtil;

public class MyViewModel extends ViewModel {
    private MutableLiveData<Boolean> showDialog;
    /**
     * Set where it is declared, since this class has no constructor.
     */
    public SharePreferenceUtil util=SharePreferenceUtil.getInstance();


    public MutableLiveData<Boolean> getShowDialog() {
        if (showDialog == null) {
            showDialog = new MutableLiveData<>();
            showDialog.setValue(false);
        }
        return showDialog;
    }
}
