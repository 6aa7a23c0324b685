/*
 * Binds an inspect-task detail screen: seven text views show fields of the task held in the view
 * model's inspectTask LiveData, and two header text views pass clicks to the ClickEvent handler.
 * Setters and LiveData change notices set bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the lock, then updates only the views
 * tied to the bits it found. The included navigation binding is invalidated, rebound, checked for
 * pending work and given the lifecycle owner together with this one. Click callbacks read mClick
 * when the click happens, so a handler set after binding still receives events.
 */
package com.telvolia.promotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback listener so each generated OnClickListener can route its click back here
 * by an integer id.
 */
public class ActivityInspectTaskDetailBindingImpl extends ActivityInspectTaskDetailBinding implements com.telvolia.promotor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: index 0 is the root, 1 to 9 are the tagged views, 10 is the included
        // navigation layout, and 11 and 12 are the views listed by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The include sits in the root view (index 0), and its binding lands in slot 10, which the
        // constructor casts to LayoutNavigationBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_navigation"},
            new int[] {10},
            new int[] {com.telvolia.promotor.R.layout.layout_navigation});
        // Views located by resource id rather than by tag are stored in slots 11 and 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvolia.promotor.R.id.sv_baseInfo, 11);
        sViewsWithIds.put(com.telvolia.promotor.R.id.lv_list, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityInspectTaskDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 13-element array in the slot
        // order above; the private constructor then only casts entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityInspectTaskDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 for the navigation binding and 1 for
        // vm.inspectTask, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ListView) bindings[12]
            , (com.telvolia.promotor.databinding.LayoutNavigationBinding) bindings[10]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view; the same is done
        // for each bound view below.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvBaseInfo.setTag(null);
        this.tvSchedules.setTag(null);
        // Associates this binding with the root view, so DataBindingUtil lookups on the root
        // return it.
        setRootTag(root);
        // listeners
        mCallback2 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 1);
        // The first pass starts with only bit 0x10, so it both fills the text views and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 0x10 marks a full refresh and is tested alone for
                // the listeners, and because 0x16 includes it, the text views are refreshed too.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags, so it is invalidated separately; its bindings
        // run at the end of executeBindings.
        navigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any local bit is set or if the included navigation binding has
            // pending work of its own.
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
        // Ids 1 and 2 select vm and click; any other id returns false, so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (1 == variableId) {
            setVm((com.telvolia.promotor.vm.InspectTaskDetailVM) variable);
        }
        else if (2 == variableId) {
            setClick((com.telvolia.promotor.ui.activity.InspectTaskDetailActivity.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.telvolia.promotor.vm.InspectTaskDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is part of the 0x16 mask, so a new view model makes executeBindings re-read
            // inspectTask and re-register its observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setClick(@Nullable com.telvolia.promotor.ui.activity.InspectTaskDetailActivity.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // No block in executeBindings tests 0x8; the new handler takes effect because the
            // click callbacks read mClick when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // updateLiveDataRegistration observes through this owner; without one, changes to the
        // inspectTask value do not reach the text views.
        super.setLifecycleOwner(lifecycleOwner);
        this.navigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to the contained navigation binding (0) or to
        // updateLiveDataRegistration (1); returning true means a dirty bit was set and a rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigation((com.telvolia.promotor.databinding.LayoutNavigationBinding) object, fieldId);
            case 1 :
                return onChangeVmInspectTask((androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.InspectTask>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigation(com.telvolia.promotor.databinding.LayoutNavigationBinding Navigation, int fieldId) {
        // fieldId 0 means the whole object changed; other property ids leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInspectTask(androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.InspectTask> VmInspectTask, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in the 0x16 mask, so a new task value refreshes all seven text
                    // views.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, a change that arrives
            // during this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.InspectTask> vmInspectTask = null;
        com.telvolia.promotor.vm.InspectTaskDetailVM vm = mVm;
        java.lang.String vmInspectTaskName = null;
        java.lang.String vmInspectTaskBeginDate = null;
        com.telvolia.promotor.ui.activity.InspectTaskDetailActivity.ClickEvent click = mClick;
        java.lang.String vmInspectTaskGetValueStateName = null;
        java.lang.String vmInspectTaskGetValueClassifyName = null;
        com.telvolia.promotor.model.InspectTask vmInspectTaskGetValue = null;
        java.lang.String vmInspectTaskGetValueRelateProductName = null;
        java.lang.String vmInspectTaskEndDate = null;
        java.lang.String vmInspectTaskBeginDateGetBuiltInArrayMethod1SplitStringT0 = null;
        java.lang.String vmInspectTaskEndDateGetBuiltInArrayMethod1SplitStringT0 = null;
        java.lang.String vmInspectTaskGetValueContent = null;
        java.lang.String[] vmInspectTaskBeginDateGetBuiltInArrayMethod1SplitString = null;
        java.lang.String[] vmInspectTaskEndDateGetBuiltInArrayMethod1SplitString = null;

        // 0x16 covers the LiveData value (0x2), a new view model (0x4) and a full refresh (0x10);
        // a navigation change (0x1) or a click change (0x8) alone skips this block.
        if ((dirtyFlags & 0x16L) != 0) {



                if (vm != null) {
                    // read vm.inspectTask
                    vmInspectTask = vm.getInspectTask();
                }
                // Slot 1 ties changes of this LiveData to onChangeVmInspectTask; passing null, as
                // happens when vm is null, drops any earlier registration.
                updateLiveDataRegistration(1, vmInspectTask);


                if (vmInspectTask != null) {
                    // read vm.inspectTask.getValue()
                    vmInspectTaskGetValue = vmInspectTask.getValue();
                }


                // With no view model, no LiveData or no value, every field stays null: mboundView3
                // receives null, and the other views get their label prefix followed by the text
                // null, since Java string concatenation renders null that way.
                if (vmInspectTaskGetValue != null) {
                    // read vm.inspectTask.getValue().name
                    vmInspectTaskName = vmInspectTaskGetValue.getName();
                    // read vm.inspectTask.getValue().beginDate
                    vmInspectTaskBeginDate = vmInspectTaskGetValue.getBeginDate();
                    // read vm.inspectTask.getValue().content
                    vmInspectTaskGetValueContent = vmInspectTaskGetValue.getContent();
                    // read vm.inspectTask.getValue().relateProductName
                    vmInspectTaskGetValueRelateProductName = vmInspectTaskGetValue.getRelateProductName();
                    // read vm.inspectTask.getValue().stateName
                    vmInspectTaskGetValueStateName = vmInspectTaskGetValue.getStateName();
                    // read vm.inspectTask.getValue().classifyName
                    vmInspectTaskGetValueClassifyName = vmInspectTaskGetValue.getClassifyName();
                    // read vm.inspectTask.getValue().endDate
                    vmInspectTaskEndDate = vmInspectTaskGetValue.getEndDate();
                }


                // read ("活动形式：") + (vm.inspectTask.getValue().classifyName)
                vmInspectTaskGetValueClassifyName = ("活动形式：") + (vmInspectTaskGetValueClassifyName);
                // read ("活动说明：\n\n") + (vm.inspectTask.getValue().content)
                vmInspectTaskGetValueContent = ("活动说明：\n\n") + (vmInspectTaskGetValueContent);
                // read ("关联活动SKU：") + (vm.inspectTask.getValue().relateProductName)
                vmInspectTaskGetValueRelateProductName = ("关联活动SKU：") + (vmInspectTaskGetValueRelateProductName);
                // read ("活动状态：") + (vm.inspectTask.getValue().stateName)
                vmInspectTaskGetValueStateName = ("活动状态：") + (vmInspectTaskGetValueStateName);
                // read vm.inspectTask.getValue().endDate.split("T")
                vmInspectTaskEndDateGetBuiltInArrayMethod1SplitString = (vmInspectTaskEndDate != null) ? vmInspectTaskEndDate.split("T") : null;
                // read vm.inspectTask.getValue().beginDate.split("T")
                vmInspectTaskBeginDateGetBuiltInArrayMethod1SplitString = (vmInspectTaskBeginDate != null) ? vmInspectTaskBeginDate.split("T") : null;


                // read vm.inspectTask.getValue().endDate.split("T")[0]
                vmInspectTaskEndDateGetBuiltInArrayMethod1SplitStringT0 = getFromArray(vmInspectTaskEndDateGetBuiltInArrayMethod1SplitString, 0);
                // read vm.inspectTask.getValue().beginDate.split("T")[0]
                vmInspectTaskBeginDateGetBuiltInArrayMethod1SplitStringT0 = getFromArray(vmInspectTaskBeginDateGetBuiltInArrayMethod1SplitString, 0);
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmInspectTaskName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmInspectTaskGetValueClassifyName);
            // Only the part before the first T is shown: getFromArray returns element 0 of the
            // split result, or null when the date is null, so a value AAAATBBBB shows as AAAA.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ("活动开始时间：") + (vmInspectTaskBeginDateGetBuiltInArrayMethod1SplitStringT0));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, ("活动结束时间：") + (vmInspectTaskEndDateGetBuiltInArrayMethod1SplitStringT0));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmInspectTaskGetValueStateName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmInspectTaskGetValueContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmInspectTaskGetValueRelateProductName);
        }
        // The callback objects never change, so listeners are attached only on a full refresh, not
        // when vm or click changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.telvolia.promotor.adapter.ViewBindingAdapter.setOnClick(this.tvBaseInfo, mCallback1);
            com.telvolia.promotor.adapter.ViewBindingAdapter.setOnClick(this.tvSchedules, mCallback2);
        }
        // Runs the included navigation binding's pending bindings within this pass.
        executeBindingsOn(navigation);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id fixed for each callback in the constructor: 2 comes from tvSchedules
        // and 1 from tvBaseInfo; the clicked view, callbackArg_0, is not passed on.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // click
                com.telvolia.promotor.ui.activity.InspectTaskDetailActivity.ClickEvent click1 = mClick;
                // click1 != null
                boolean click1JavaLangObjectNull = false;



                // A click that arrives before setClick, or after setClick(null), is ignored.
                click1JavaLangObjectNull = (click1) != (null);
                if (click1JavaLangObjectNull) {



                    click1.onScheduleList();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click
                com.telvolia.promotor.ui.activity.InspectTaskDetailActivity.ClickEvent click2 = mClick;
                // click2 != null
                boolean click2JavaLangObjectNull = false;



                // Same guard as in case 2; when a handler is set, it gets onBaseInfo.
                click2JavaLangObjectNull = (click2) != (null);
                if (click2JavaLangObjectNull) {



                    click2.onBaseInfo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
