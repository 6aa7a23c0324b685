/*
 * Binds a network-switch settings screen to a NetWorkSwitchSetVM view model and a ClickEvent
 * handler. Setters and observed-field callbacks OR bits into mDirtyFlags and request a rebind, and
 * executeBindings takes those bits and pushes only the affected values into the views. The three
 * edit fields are two-way: their text watchers call InverseBindingListeners that write the typed
 * text back into the view model. Two clickable views go through OnClickListener ids 1 and 2 into
 * _internalCallbackOnClick, which calls the handler only if one is set. Invalidation, pending
 * state, lifecycle owner and execution are forwarded to the included navigation binding as well.
 */
package com.telvolia.promotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvolia.promotor.BR;

public class ActivityNetWorkSwitchSetBindingImpl extends ActivityNetWorkSwitchSetBinding implements com.telvolia.promotor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 8 here matches the 8 binding slots passed to mapBindings; layout_navigation is
        // included under the root (index 0) and lands in slot 7, which the private constructor
        // casts to LayoutNavigationBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_navigation"},
            new int[] {7},
            new int[] {com.telvolia.promotor.R.layout.layout_navigation});
        // No view is looked up by id; every bound view is reached through slots 0 to 7.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the selected network's name and, through callback id 1, calls SelectNetWork when
     * tapped.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Two-way bound to vm.userName; mboundView4 is the same for vm.passWord.
     */
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * Shows vm.netWorkResult, the one observed String field.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Calls Submit through callback id 2 when tapped.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    /**
     * mapBindings walks the inflated tree and returns an Object[8] indexed by binding slot, which
     * the private constructor unpacks.
     */
    public ActivityNetWorkSwitchSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNetWorkSwitchSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: slot 0 is vm.selectNetWork, slot 1 is
        // navigation and slot 2 is vm.netWorkResult, matching the cases in onFieldChange.
        // bindings[2] becomes edtNetWorkStr.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[2]
            , (com.telvolia.promotor.databinding.LayoutNavigationBinding) bindings[7]
            );
        // Clears the tag that mapBindings used to find each view, so the view's tag is free for
        // other use.
        this.edtNetWorkStr.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 2);
        // Must run after the callbacks are created, because the first executeBindings pass (flag
        // 0x20) attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with flag 5 alone; every mask in
                // executeBindings (0x2d, 0x29, 0x2c, 0x28, 0x20) contains 0x20, so this one bit
                // refreshes every view and reattaches all listeners.
                mDirtyFlags = 0x20L;
        }
        navigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding too.
        if (navigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids come from BR: 1 is vm and 2 is click; any other id returns false, so the caller
        // knows this layout has no such variable.
        if (1 == variableId) {
            setVm((com.telvolia.promotor.vm.NetWorkSwitchSetVM) variable);
        }
        else if (2 == variableId) {
            setClick((com.telvolia.promotor.ui.activity.NetWorkSwitchSetActivity.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.telvolia.promotor.vm.NetWorkSwitchSetVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 3 is inside masks 0x29, 0x2c and 0x28, so a new vm re-reads every value it
            // feeds and moves the observers in slots 0 and 2 to the new LiveData and
            // ObservableField.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setClick(@Nullable com.telvolia.promotor.ui.activity.NetWorkSwitchSetActivity.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x10 is in no mask that executeBindings tests, so this only schedules a pass; clicks
            // read mClick when they happen.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included navigation binding gets the same owner, so LiveData it observes follows the
        // same lifecycle.
        navigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration, so
        // the slot numbers in executeBindings must stay in step with these cases.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectNetWork((androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.DicDataItem>) object, fieldId);
            case 1 :
                return onChangeNavigation((com.telvolia.promotor.databinding.LayoutNavigationBinding) object, fieldId);
            case 2 :
                return onChangeVmNetWorkResult((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectNetWork(androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.DicDataItem> VmSelectNetWork, int fieldId) {
        // Only a whole-object change (BR._all) marks the slot dirty; returning true is what lets
        // the base class schedule a rebind, and false leaves the event ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigation(com.telvolia.promotor.databinding.LayoutNavigationBinding Navigation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNetWorkResult(androidx.databinding.ObservableField<java.lang.String> VmNetWorkResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvolia.promotor.vm.NetWorkSwitchSetVM vm = mVm;
        androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.DicDataItem> vmSelectNetWork = null;
        java.lang.String vmNetWorkResultGet = null;
        java.lang.String vmNetWorkStr = null;
        com.telvolia.promotor.ui.activity.NetWorkSwitchSetActivity.ClickEvent click = mClick;
        androidx.databinding.ObservableField<java.lang.String> vmNetWorkResult = null;
        com.telvolia.promotor.model.DicDataItem vmSelectNetWorkGetValue = null;
        java.lang.String vmPassWord = null;
        java.lang.String vmUserName = null;
        java.lang.String vmSelectNetWorkName = null;

        // 0x2d is 0x29 | 0x2c, so a single test guards both observed reads.
        if ((dirtyFlags & 0x2dL) != 0) {


            // 0x29 is selectNetWork (0x1), vm (0x8) and the full refresh (0x20). For example,
            // after setVm the flags are 0x8, and 0x8 & 0x29 is 0x8, so this block runs.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.selectNetWork
                        vmSelectNetWork = vm.getSelectNetWork();
                    }
                    // Runs even when vmSelectNetWork is null, so the observer on a previous view
                    // model's LiveData is dropped rather than left attached.
                    updateLiveDataRegistration(0, vmSelectNetWork);


                    if (vmSelectNetWork != null) {
                        // read vm.selectNetWork.getValue()
                        vmSelectNetWorkGetValue = vmSelectNetWork.getValue();
                    }

                // The name stays null when there is no vm, no LiveData or no value yet, so setText
                // below clears the view.
                if((dirtyFlags & 0x29L) != 0) {
                    if(vmSelectNetWorkGetValue != null) {
                        // read vm.selectNetWork.getValue().name
                        vmSelectNetWorkName = vmSelectNetWorkGetValue.getName();
                    }
                }
            }
            // 0x2c is netWorkResult (0x4), vm (0x8) and the full refresh (0x20).
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.netWorkResult
                        vmNetWorkResult = vm.getNetWorkResult();
                    }
                    updateRegistration(2, vmNetWorkResult);


                    if (vmNetWorkResult != null) {
                        // read vm.netWorkResult.get()
                        vmNetWorkResultGet = vmNetWorkResult.get();
                    }
            }
        }
        // 0x28 is only vm and the full refresh: netWorkStr, userName and passWord are plain
        // getters with no registration, so these views refresh only when a new vm is set or
        // invalidateAll runs.
        if ((dirtyFlags & 0x28L) != 0) {

            if(vm != null) {
                // read vm.netWorkStr
                vmNetWorkStr = vm.getNetWorkStr();
                // read vm.userName
                vmUserName = vm.getUserName();
                // read vm.passWord
                vmPassWord = vm.getPassWord();
            }
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // so a rebind does not disturb what the user is typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtNetWorkStr, vmNetWorkStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmPassWord);
        }
        // Flag 5 is set only by invalidateAll and the initial value, so watchers and click
        // listeners are attached once and not on every value change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtNetWorkStr, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtNetWorkStrandroidTextAttrChanged);
            com.telvolia.promotor.adapter.ViewBindingAdapter.setOnClick(this.mboundView1, mCallback25);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            com.telvolia.promotor.adapter.ViewBindingAdapter.setOnClick(this.mboundView6, mCallback26);
        }
        // Same 0x29 mask as the read above, so vmSelectNetWorkName is fresh whenever this runs.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmSelectNetWorkName);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmNetWorkResultGet);
        }
        // Runs on every pass, whatever the flags; the navigation binding's own flags decide
        // whether it does anything.
        executeBindingsOn(navigation);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from mCallback25 on the name view and 2 from mCallback26 on the button;
        // with no handler set, the click is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.telvolia.promotor.ui.activity.NetWorkSwitchSetActivity.ClickEvent click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.SelectNetWork();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.telvolia.promotor.ui.activity.NetWorkSwitchSetActivity.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.Submit();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtNetWorkStrandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when edtNetWorkStr's text changes, through the watcher attached in the 0x20 pass;
        // it writes the current text into vm.netWorkStr and does nothing while no vm is set.
        @Override
        public void onChange() {
            // Inverse of vm.netWorkStr
            //         is vm.setNetWorkStr((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtNetWorkStr);
            // localize variables for thread safety
            // vm
            com.telvolia.promotor.vm.NetWorkSwitchSetVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vm.setNetWorkStr(((java.lang.String) (callbackArg0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same as the listener above for mboundView3 and vm.userName; since userName is not
        // observed, this write does not start a rebind.
        @Override
        public void onChange() {
            // Inverse of vm.userName
            //         is vm.setUserName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.telvolia.promotor.vm.NetWorkSwitchSetVM vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vm.setUserName(((java.lang.String) (callbackArg0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same for mboundView4 and vm.passWord; the text is read at change time, so the view model
        // holds exactly what the field shows.
        @Override
        public void onChange() {
            // Inverse of vm.passWord
            //         is vm.setPassWord((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // vm
            com.telvolia.promotor.vm.NetWorkSwitchSetVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vm.setPassWord(((java.lang.String) (callbackArg0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectNetWork
        flag 1 (0x2L): navigation
        flag 2 (0x4L): vm.netWorkResult
        flag 3 (0x8L): vm
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
