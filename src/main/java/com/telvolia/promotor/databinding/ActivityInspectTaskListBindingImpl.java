/*
 * Binds the inspect-task list screen: tvBeginTime and tvEndTime show the view model's beginTime
 * and endTime LiveData strings. Three text views pass clicks on, two to the ClickEvent handler and
 * the search view straight to the view model. Each LiveData has its own dirty bit and observer
 * slot, so a change to one date re-reads and rewrites only that view. Setters and change notices
 * set bits and request a rebind; executeBindings clears the bits under the lock and acts on each
 * group. The included navigation binding is invalidated, rebound and given the lifecycle owner
 * along with this one.
 */
package com.telvolia.promotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityInspectTaskListBindingImpl extends ActivityInspectTaskListBinding implements com.telvolia.promotor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 to 3 are the three text views, 4 is the included
        // navigation layout, and 5 and 6 are the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_navigation"},
            new int[] {4},
            new int[] {com.telvolia.promotor.R.layout.layout_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvolia.promotor.R.id.ll_date, 5);
        sViewsWithIds.put(com.telvolia.promotor.R.id.rv_task, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public ActivityInspectTaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityInspectTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 for navigation, 1 for vm.endTime and 2 for vm.beginTime,
        // matching onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[5]
            , (com.telvolia.promotor.databinding.LayoutNavigationBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBeginTime.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 3);
        mCallback30 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 1);
        mCallback31 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x20, which lies in both 0x2a and 0x2c, so the
                // first pass reads both dates and attaches the listeners.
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
        if (navigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 1 and 2 select vm and click; any other id returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setVm((com.telvolia.promotor.vm.InspectTaskListVM) variable);
        }
        else if (2 == variableId) {
            setClick((com.telvolia.promotor.ui.activity.InspectTaskListActivity.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.telvolia.promotor.vm.InspectTaskListVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in both 0x2a and 0x2c, so a new view model re-reads and re-registers both
            // LiveData fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setClick(@Nullable com.telvolia.promotor.ui.activity.InspectTaskListActivity.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // No block in executeBindings tests 0x10; click callbacks read mClick when a click
            // happens.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // updateLiveDataRegistration observes through this owner; it is forwarded so the included
        // binding uses the same one.
        this.navigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is 0 for the contained navigation binding, or the slot passed to
        // updateLiveDataRegistration: 1 for the end time, 2 for the begin time.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigation((com.telvolia.promotor.databinding.LayoutNavigationBinding) object, fieldId);
            case 1 :
                return onChangeVmEndTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmBeginTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigation(com.telvolia.promotor.databinding.LayoutNavigationBinding Navigation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEndTime(androidx.lifecycle.MutableLiveData<java.lang.String> VmEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies only in 0x2a and the outer 0x2e, so only the end time is
                    // re-read.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBeginTime(androidx.lifecycle.MutableLiveData<java.lang.String> VmBeginTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 selects only the 0x2c branch.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEndTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmBeginTime = null;
        com.telvolia.promotor.vm.InspectTaskListVM vm = mVm;
        java.lang.String vmEndTimeGetValue = null;
        java.lang.String vmBeginTimeGetValue = null;
        com.telvolia.promotor.ui.activity.InspectTaskListActivity.ClickEvent click = mClick;

        // 0x2e is the union of the two inner masks; the navigation bit 0x1 and the click bit 0x10
        // skip both. For example, when beginTime posts a value, dirtyFlags is 0x4: 0x4 & 0x2a is
        // 0, so endTime keeps its registration and tvEndTime is not rewritten, while 0x4 & 0x2c is
        // nonzero, so tvBeginTime is updated.
        if ((dirtyFlags & 0x2eL) != 0) {





            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.endTime
                        vmEndTime = vm.getEndTime();
                    }
                    // A null LiveData, as happens when vm is null, drops the slot 1 registration
                    // and leaves the value null, so tvEndTime receives null.
                    updateLiveDataRegistration(1, vmEndTime);


                    if (vmEndTime != null) {
                        // read vm.endTime.getValue()
                        vmEndTimeGetValue = vmEndTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.beginTime
                        vmBeginTime = vm.getBeginTime();
                    }
                    updateLiveDataRegistration(2, vmBeginTime);


                    if (vmBeginTime != null) {
                        // read vm.beginTime.getValue()
                        vmBeginTimeGetValue = vmBeginTime.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // tvBeginTime and tvEndTime carry both a click listener and bound text; the listeners
            // are set only on a full refresh because the callback objects never change.
            com.telvolia.promotor.adapter.ViewBindingAdapter.setOnClick(this.tvBeginTime, mCallback30);
            com.telvolia.promotor.adapter.ViewBindingAdapter.setOnClick(this.tvEndTime, mCallback31);
            com.telvolia.promotor.adapter.ViewBindingAdapter.setOnClick(this.tvSearch, mCallback32);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBeginTime, vmBeginTimeGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, vmEndTimeGetValue);
        }
        // Runs any pending bindings of the included navigation layout in the same pass.
        executeBindingsOn(navigation);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id fixed in the constructor; the clicked view, callbackArg_0, is not
        // used.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // vm
                com.telvolia.promotor.vm.InspectTaskListVM vm2 = mVm;
                // vm != null
                boolean vm2JavaLangObjectNull = false;



                // The search click calls the view model directly, so it needs no click handler and
                // does nothing while vm is null.
                vm2JavaLangObjectNull = (vm2) != (null);
                if (vm2JavaLangObjectNull) {



                    vm2.GetInspectTaskListsByPromtor();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click
                com.telvolia.promotor.ui.activity.InspectTaskListActivity.ClickEvent click2 = mClick;
                // click2 != null
                boolean click2JavaLangObjectNull = false;



                // A click before setClick, or after setClick(null), is ignored; the same guard
                // covers case 2.
                click2JavaLangObjectNull = (click2) != (null);
                if (click2JavaLangObjectNull) {



                    click2.selectBeginTime();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.telvolia.promotor.ui.activity.InspectTaskListActivity.ClickEvent click1 = mClick;
                // click1 != null
                boolean click1JavaLangObjectNull = false;



                click1JavaLangObjectNull = (click1) != (null);
                if (click1JavaLangObjectNull) {



                    click1.selectEndTime();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
