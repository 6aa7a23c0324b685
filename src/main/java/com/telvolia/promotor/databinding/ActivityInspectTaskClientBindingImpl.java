/*
 * Binds the inspect-task client screen by pulling three LiveData values from an
 * InspectTaskClientVM (the task schedule, the inspect result list and the task) into the text and
 * visibility of its views, and routing five clickable views to a ClickEvent. Setters, LiveData
 * observers and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and recomputes just the groups whose bits are set. The click
 * listeners are built once in the constructor, installed on the first full pass, and each forwards
 * to _internalCallbackOnClick with a fixed source id. The included navigation binding is
 * invalidated, checked and executed along with this one.
 */
package com.telvolia.promotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvolia.promotor.R;

public class ActivityInspectTaskClientBindingImpl extends ActivityInspectTaskClientBinding implements com.telvolia.promotor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Include table for the 24 binding slots: slot 0, the root, holds the layout_navigation
        // include, and that include's binding lands in slot 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"layout_navigation"},
            new int[] {16},
            new int[] {R.layout.layout_navigation});
        // Views that have an id but no binding expression get slots 17 to 23, after slots 0 to 16;
        // mapBindings uses this table and sIncludes to fill the Object[] the private constructor
        // reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_attendanceADD, 17);
        sViewsWithIds.put(R.id.attendance_title, 18);
        sViewsWithIds.put(R.id.rv_attendance, 19);
        sViewsWithIds.put(R.id.rl_inspectResult, 20);
        sViewsWithIds.put(R.id.ll_Info, 21);
        sViewsWithIds.put(R.id.attendance_info, 22);
        sViewsWithIds.put(R.id.rv_result, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The mboundView fields hold views that carry binding expressions but have no id, so the base
     * class exposes no field for them; the number in each name is the view's slot in the bindings
     * array.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listener callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each listener below wraps this binding with a source id, mCallback4 to mCallback8 carrying
     * ids 1 to 5, and _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated view tree and fills a 24-slot array from the two static
     * tables, and the private constructor then casts each slot to its view type.
     */
    public ActivityInspectTaskClientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityInspectTaskClientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, ids 0 to 3, that onFieldChange dispatches on;
        // each cast must match the view type at that slot in the layout, or a ClassCastException
        // is thrown.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (com.telvolia.promotor.databinding.LayoutNavigationBinding) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view, and the same is
        // done for every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rl.setTag(null);
        this.rvClient.setTag(null);
        this.scheduleProduct.setTag(null);
        this.tvAttendanceADD.setTag(null);
        this.tvInspectResult.setTag(null);
        this.tvInspectResultHistory.setTag(null);
        this.tvRefresh.setTag(null);
        this.vline.setTag(null);
        // Stores this binding on the root view so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback6 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 4);
        // Marks everything dirty so the first executeBindings pass fills every view and installs
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit, and every group test in executeBindings includes
                // it, so this single value recomputes all groups. It is also the only bit that
                // installs the click listeners. Assigning it replaces any pending bits, since 0x40
                // already triggers all groups.
                mDirtyFlags = 0x40L;
        }
        // The included navigation views are part of this screen, so they are refreshed too.
        navigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the bits for the navigation child and the click
            // variable that no group reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included navigation binding also counts as pending here.
        if (navigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 1 and 2 are the generated ids for vm and click. Any other id returns false
        // so the caller knows this layout lacks that variable, and a value of the wrong type
        // throws ClassCastException from the cast.
        if (1 == variableId) {
            setVm((com.telvolia.promotor.vm.InspectTaskClientVM) variable);
        }
        else if (2 == variableId) {
            setClick((com.telvolia.promotor.ui.activity.InspectTaskClientActivity.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.telvolia.promotor.vm.InspectTaskClientVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is part of all three value masks (0x51, 0x54, 0x58), so a new view model makes
            // the next pass re-read and re-register all three LiveData fields.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's vm property, id 1, that it changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.telvolia.promotor.ui.activity.InspectTaskClientActivity.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings tests 0x20. The click handlers read mClick when a click
            // arrives, so a new ClickEvent takes effect on the next click without redrawing
            // anything.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so LiveData inside the navigation binding is observed with the same lifecycle.
        navigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // the schedule, 2 the result list and 3 the task, while slot 1 is the navigation child.
        // Returning true makes the base class schedule a rebind; returning false ignores the
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmInspectTaskSchedule((androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.InspectTaskSchedule>) object, fieldId);
            case 1 :
                return onChangeNavigation((com.telvolia.promotor.databinding.LayoutNavigationBinding) object, fieldId);
            case 2 :
                return onChangeVmInspectResulList((androidx.lifecycle.MutableLiveData<java.util.List<com.telvolia.promotor.model.InspectResult>>) object, fieldId);
            case 3 :
                return onChangeVmInspectTask((androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.InspectTask>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmInspectTaskSchedule(androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.InspectTaskSchedule> VmInspectTaskSchedule, int fieldId) {
        // fieldId 0 is the whole-object change a LiveData reports, and only that sets 0x1, which
        // the 0x51 group tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigation(com.telvolia.promotor.databinding.LayoutNavigationBinding Navigation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No group tests 0x2; the child's own changes are applied when
                    // executeBindingsOn runs it at the end of each pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInspectResulList(androidx.lifecycle.MutableLiveData<java.util.List<com.telvolia.promotor.model.InspectResult>> VmInspectResulList, int fieldId) {
        // Sets 0x4, which the 0x54 group reads to recompute vline visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInspectTask(androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.InspectTask> VmInspectTask, int fieldId) {
        // Sets 0x8, which the 0x58 group reads to refill the three task text views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvolia.promotor.vm.InspectTaskClientVM vm = mVm;
        com.telvolia.promotor.ui.activity.InspectTaskClientActivity.ClickEvent click = mClick;
        boolean aBoolean0 = false;
        androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.InspectTaskSchedule> vmInspectTaskSchedule = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.telvolia.promotor.model.InspectResult>> vmInspectResulList = null;
        int vmInspectResulListSize = 0;
        java.util.List<com.telvolia.promotor.model.InspectResult> vmInspectResulListValue = null;
        androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.InspectTask> vmInspectTask = null;
        int rvClientVisibility = 0;
        int rlVisibility = 0;
        java.lang.String vmInspectTaskContent = null;
        com.telvolia.promotor.model.InspectTaskSchedule vmInspectTaskScheduleValue = null;
        java.lang.String vmInspectTaskName = null;
        java.lang.String vmInspectTaskRelateProductName = null;
        java.lang.String java0 = null;
        java.lang.String java1 = null;
        java.lang.String java2 = null;
        java.lang.String stringValueRlVMOnTimeStringSubstring016 = null;
        java.lang.String stringValueRlVMOffTimeStringSubstring1116 = null;
        java.lang.String stringValueRlVMClientName = null;
        java.lang.String stringValueRlVMRelateProductName = null;
        java.lang.String stringValueRlVMName = null;
        boolean rlVMMINI = false;
        com.telvolia.promotor.model.InspectTask vmInspectTask2 = null;
        java.lang.String stringValueRlVMProductName = null;
        java.lang.String java3 = null;
        java.lang.String stringValueRlVMOnTimeStringSubstring0 = null;
        java.lang.String stringValueRlVMOnTimeStringSubstring011 = null;
        java.lang.String stringValueRlVMOffTimeStringSubstring11 = null;
        java.lang.String stringValueRlVMName1 = null;
        boolean rlVMMINI2 = false;
        int vlineVisibility = 0;

        // 0x51 is full refresh 0x40, new vm 0x10 and schedule changed 0x1. For example, if only
        // the schedule LiveData fires, dirtyFlags is 0x1, so this group runs and the 0x54 and 0x58
        // groups are skipped.
        if ((dirtyFlags & 0x51L) != 0) {


                if (vm != null) {
                    // read vm.inspectTaskSchedule
                    vmInspectTaskSchedule = vm.getInspectTaskSchedule();
                }
                // Re-registers slot 0 on the current LiveData, or drops the registration when vm
                // or its LiveData is null, so changes from an earlier view model stop reaching
                // this binding.
                updateLiveDataRegistration(0, vmInspectTaskSchedule);


                if (vmInspectTaskSchedule != null) {
                    // read vm.inspectTaskSchedule.getValue()
                    vmInspectTaskScheduleValue = vmInspectTaskSchedule.getValue();
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    // With no schedule value, every string stays null and rlVMMINI stays false.
                    if(vmInspectTaskScheduleValue != null) {
                        // read vm.inspectTaskSchedule.getValue().getClientName()
                        stringValueRlVMClientName = vmInspectTaskScheduleValue.getClientName();
                        // read vm.inspectTaskSchedule.getValue().getOnTime()
                        stringValueRlVMOnTimeStringSubstring016 = vmInspectTaskScheduleValue.getOnTime();
                        // read vm.inspectTaskSchedule.getValue().getProductName()
                        stringValueRlVMProductName = vmInspectTaskScheduleValue.getProductName();
                        // read vm.inspectTaskSchedule.getValue().getOffTime()
                        stringValueRlVMOffTimeStringSubstring1116 = vmInspectTaskScheduleValue.getOffTime();
                        // read vm.inspectTaskSchedule.getValue().isMINI()
                        rlVMMINI = vmInspectTaskScheduleValue.isMINI();
                        // read vm.inspectTaskSchedule.getValue().getClientAddr()
                        stringValueRlVMName1 = vmInspectTaskScheduleValue.getClientAddr();
                    }
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (rlVMMINI) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // substring(0, 16) needs at least 16 characters, or it throws
                // StringIndexOutOfBoundsException; a null onTime skips this step.
                if(stringValueRlVMOnTimeStringSubstring016 != null) {
                    // read vm.inspectTaskSchedule.getValue().getOnTime().substring(0, 16)
                    stringValueRlVMOnTimeStringSubstring0 = stringValueRlVMOnTimeStringSubstring016.substring(0, 16);
                }
                // read ("排班品项： ") + (vm.inspectTaskSchedule.getValue().getProductName())
                java3 = ("\u6392\u73ed\u54c1\u9879\uff1a ") + (stringValueRlVMProductName);
                // A MINI schedule hides rl and mboundView5 and shows rvClient; any other case,
                // including a missing value, does the opposite.
                rlVMMINI2 = rlVMMINI;
                // read vm.inspectTaskSchedule.getValue().isMINI() ? View.GONE : View.VISIBLE
                rlVisibility = ((rlVMMINI) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read vm.inspectTaskSchedule.getValue().isMINI() ? View.VISIBLE : View.GONE
                rvClientVisibility = ((rlVMMINI2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ("场地地址：") + (vm.inspectTaskSchedule.getValue().getClientAddr())
                java1 = ("\u573a\u5730\u5730\u5740\uff1a") + (stringValueRlVMName1);
                // substring(11, 16) keeps five characters; for a value laid out as
                // yyyy-MM-ddTHH:mm..., positions 11 to 15 are HH:mm. A string shorter than 16
                // characters throws here.
                if(stringValueRlVMOffTimeStringSubstring1116 != null) {
                    // read vm.inspectTaskSchedule.getValue().getOffTime().substring(11, 16)
                    stringValueRlVMOffTimeStringSubstring11 = stringValueRlVMOffTimeStringSubstring1116.substring(11, 16);
                }
                // The T separator becomes two spaces, and the line is label, start, " ~ ", end
                // time. Java string concatenation writes the word null for any part that is null,
                // and the same holds for the other labelled strings.
                if(stringValueRlVMOnTimeStringSubstring0 != null) {
                    // read vm.inspectTaskSchedule.getValue().getOnTime().substring(0, 16).replace("T", "  ")
                    stringValueRlVMOnTimeStringSubstring011 = stringValueRlVMOnTimeStringSubstring0.replace("T", "  ");
                }
                // read ("排班时间： ") + (vm.inspectTaskSchedule.getValue().getOnTime().substring(0, 16).replace("T", "  "))
                java0 = "\u6392\u73ed\u65f6\u95f4\uff1a " + (stringValueRlVMOnTimeStringSubstring011);
                // read (previous) + (" ~ ")
                java2 = java0 + (" ~ ");
                // read (previous) + (vm.inspectTaskSchedule.getValue().getOffTime().substring(11, 16))
                java2 = java2 + (stringValueRlVMOffTimeStringSubstring11);
        }
        // 0x54 is full refresh 0x40, new vm 0x10 and result list changed 0x4.
        if ((dirtyFlags & 0x54L) != 0) {


                if (vm != null) {
                    // read vm.inspectResulList
                    vmInspectResulList = vm.getInspectResulList();
                }
                // Same re-registration as slot 0, here for the result list in slot 2.
                updateLiveDataRegistration(2, vmInspectResulList);


                if (vmInspectResulList != null) {
                    // read vm.inspectResulList.getValue()
                    vmInspectResulListValue = vmInspectResulList.getValue();
                }


                // A null list or null value counts as size 0, so vline stays GONE unless at least
                // one result exists.
                if (vmInspectResulListValue != null) {
                    // read vm.inspectResulList.getValue().size()
                    vmInspectResulListSize = vmInspectResulListValue.size();
                }
                // read vm.inspectResulList.getValue().size() > 0
                aBoolean0 = (vmInspectResulListSize) > (0);
            if((dirtyFlags & 0x54L) != 0) {
                if(aBoolean0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read vm.inspectResulList.getValue().size() > 0 ? View.VISIBLE : View.GONE
                vlineVisibility = ((aBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x58 is full refresh 0x40, new vm 0x10 and task changed 0x8.
        if ((dirtyFlags & 0x58L) != 0) {


                if (vm != null) {
                    // read vm.inspectTask
                    vmInspectTask = vm.getInspectTask();
                }
                updateLiveDataRegistration(3, vmInspectTask);


                if (vmInspectTask != null) {
                    // read vm.inspectTask.getValue()
                    vmInspectTask2 = vmInspectTask.getValue();
                }
                if ((dirtyFlags & 0x58L) != 0) {
                    // With no task value, mboundView8 gets null text and the two labelled views
                    // show their label followed by null.
                    if(vmInspectTask2 != null) {
                        // read vm.inspectTask.getValue().getName()
                        stringValueRlVMName = vmInspectTask2.getName();
                        // read vm.inspectTask.getValue().getRelateProductName()
                        stringValueRlVMRelateProductName = vmInspectTask2.getRelateProductName();
                        // read vm.inspectTask.getValue().getContent()
                        vmInspectTaskContent = vmInspectTask2.getContent();
                    }
                }
                // read ("活动名称：") + (vm.inspectTask.getValue().getName())
                vmInspectTaskName = ("\u6d3b\u52a8\u540d\u79f0\uff1a") + (stringValueRlVMName);
                // read ("活动品项：") + (vm.inspectTask.getValue().getRelateProductName())
                vmInspectTaskRelateProductName = ("\u6d3b\u52a8\u54c1\u9879\uff1a") + (stringValueRlVMRelateProductName);
        }
        // Views are written only in groups whose bits are set, so views in untouched groups keep
        // what they last showed.
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, java2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueRlVMClientName);
            // The getClientAddr line shares rl's visibility, so both disappear together for MINI
            // schedules.
            this.mboundView5.setVisibility(rlVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, java1);
            this.rl.setVisibility(rlVisibility);
            this.rvClient.setVisibility(rvClientVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scheduleProduct, java3);
        }
        // Only the full-refresh bit installs the click listeners; they need no later update
        // because each reads mClick at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            com.telvolia.promotor.adapter.ViewBindingAdapter.setOnClick(this.mboundView4, mCallback4);
            com.telvolia.promotor.adapter.ViewBindingAdapter.setOnClick(this.tvAttendanceADD, mCallback6);
            com.telvolia.promotor.adapter.ViewBindingAdapter.setOnClick(this.tvInspectResult, mCallback8);
            com.telvolia.promotor.adapter.ViewBindingAdapter.setOnClick(this.tvInspectResultHistory, mCallback7);
            com.telvolia.promotor.adapter.ViewBindingAdapter.setOnClick(this.tvRefresh, mCallback5);
        }
        // Writes the task name, related product and content computed by the 0x58 group.
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmInspectTaskName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmInspectTaskRelateProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmInspectTaskContent);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.vline.setVisibility(vlineVisibility);
        }
        // The navigation child runs its own pending bindings on every pass, whatever bits were set
        // here.
        executeBindingsOn(navigation);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.telvolia.promotor.ui.activity.InspectTaskClientActivity.ClickEvent click = mClick;

        // sourceId is the id given to each OnClickListener in the constructor: 1 is mboundView4, 2
        // tvRefresh, 3 tvAttendanceADD, 4 tvInspectResultHistory and 5 tvInspectResult. Any other
        // id does nothing.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // mClick is read once into a local, and while no ClickEvent is set every click is
                // ignored without an exception; each case below follows the same pattern.
                if (clickJavaLangObjectNull) {




                    click.toClientLocation();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onRefresh();
                }
                break;
            }
            case 5: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.toInspectResultSubmit();
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.toInspectAttendanceADD();
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.toInspectResultHistory();
                }
                break;
            }
        }
    }
}
