/*
 * Keeps the attendance list views in step with AttendanceListVM and routes taps to
 * AttendanceListActivity.ClickEvent. Setters and LiveData callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object's lock
 * and updates only the views whose inputs changed. The begin and end time LiveData are observed as
 * local fields 2 and 1, the included navigation binding as field 0, and onFieldChange maps their
 * callbacks back to bits. Taps on the three text views arrive in _internalCallbackOnClick, which
 * reads mClick at tap time.
 */
package com.telvolia.promotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAttendanceListBindingImpl extends ActivityAttendanceListBinding implements com.telvolia.promotor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: 0 is the root, 1 to 3 are the tagged text views, 4 is the included
        // navigation layout, and 5 and 6 are the views found only by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_navigation"},
            new int[] {4},
            new int[] {com.telvolia.promotor.R.layout.layout_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvolia.promotor.R.id.ll_date, 5);
        sViewsWithIds.put(com.telvolia.promotor.R.id.rv_attendance, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ActivityAttendanceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array indexed by those slots, which
        // the private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAttendanceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: navigation and the two time LiveData values.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[5]
            , (com.telvolia.promotor.databinding.LayoutNavigationBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that were used to locate these views while mapping.
        this.mboundView0.setTag(null);
        this.tvBeginTime.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings attaches the listeners and reads
        // the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit, and both time masks include it, so this
                // refreshes the texts as well as the listeners; it replaces the flags rather than
                // ORing them.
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
        // Pending work in the included navigation layout counts too, since executeBindings ends by
        // running its bindings.
        if (navigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 2 match the property ids raised by setVm and setClick; any other id returns
        // false so the caller can tell it was not handled.
        if (1 == variableId) {
            setVm((com.telvolia.promotor.vm.AttendanceListVM) variable);
        }
        else if (2 == variableId) {
            setClick((com.telvolia.promotor.ui.activity.AttendanceListActivity.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.telvolia.promotor.vm.AttendanceListVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is part of both time masks, 0x2a and 0x2c, so a new view model makes the next
            // pass re-read and re-register both LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setClick(@Nullable com.telvolia.promotor.ui.activity.AttendanceListActivity.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x10 is in no mask of executeBindings; taps still reach the new handler because the
            // callbacks read mClick when tapped.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes its LiveData with the same owner.
        navigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Only field id 0 sets the bit; any other id returns false and requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which the 0x2a mask picks up to refresh tvEndTime.
     */
    private boolean onChangeVmEndTime(androidx.lifecycle.MutableLiveData<java.lang.String> VmEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which the 0x2c mask picks up to refresh tvBeginTime.
     */
    private boolean onChangeVmBeginTime(androidx.lifecycle.MutableLiveData<java.lang.String> VmBeginTime, int fieldId) {
        if (fieldId == 0) {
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
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmEndTimeGetValue = null;
        com.telvolia.promotor.vm.AttendanceListVM vm = mVm;
        java.lang.String vmBeginTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEndTime = null;
        com.telvolia.promotor.ui.activity.AttendanceListActivity.ClickEvent click = mClick;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmBeginTime = null;

        // Example: if only endTime changed, dirtyFlags is 0x2; 0x2 & 0x2a is nonzero and 0x2 &
        // 0x2c is zero, so only the end time is re-read and set.
        if ((dirtyFlags & 0x2aL) != 0) {

                if (vm != null) {
                    // read vm.endTime
                    vmEndTime = vm.getEndTime();
                }
                // Called even when vm or its LiveData is null, so the previous observer is dropped
                // when the view model goes away and the text becomes null.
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
        // The callbacks are passed to ViewBindingAdapter.setOnClick only on a full invalidation,
        // because the callback objects are fixed for the binding's life.
        if ((dirtyFlags & 0x20L) != 0) {

            com.telvolia.promotor.adapter.ViewBindingAdapter.setOnClick(this.tvBeginTime, mCallback9);
            com.telvolia.promotor.adapter.ViewBindingAdapter.setOnClick(this.tvEndTime, mCallback10);
            com.telvolia.promotor.adapter.ViewBindingAdapter.setOnClick(this.tvSearch, mCallback11);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBeginTime, vmBeginTimeGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, vmEndTimeGetValue);
        }
        // Runs the included navigation binding's pending work in the same pass.
        executeBindingsOn(navigation);
    }
    /**
     * sourceId matches the numbers given to the listeners in the constructor; when mClick is null
     * the tap does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // click
                com.telvolia.promotor.ui.activity.AttendanceListActivity.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.selectBeginTime();
                }
                break;
            }
            case 2: {
                // click
                com.telvolia.promotor.ui.activity.AttendanceListActivity.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.selectEndTime();
                }
                break;
            }
            case 3: {
                // click
                com.telvolia.promotor.ui.activity.AttendanceListActivity.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.GetInspectAttendanceListBySchedule();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigation
        flag 1 (0x2L): vm.endTime
        flag 2 (0x4L): vm.beginTime
        flag 3 (0x8L): vm
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
