/*
 * Fills the inspect-attendance-add screen from its view model and routes clicks and remark edits
 * back out. Setters, LiveData changes and invalidateAll only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits, reads the view model's schedule, attendance and
 * promotion-result LiveData, and picks label texts, visibility and check icons. It pushes these
 * into the views, then runs the included navigation binding. Clicks on three views arrive at
 * _internalCallbackOnClick by callback id, and typing in the remark EditText writes back through
 * vm.setRemark.
 */
package com.telvolia.promotor.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.ViewBindingAdapter;
import com.telvolia.promotor.model.InspectAttendance;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.model.PromotionResult;
import com.telvolia.promotor.model.TaskClientDetail;
import com.telvolia.promotor.vm.InspectAttendanceADDVM;

public class ActivityInspectAttendanceAddBindingImpl extends ActivityInspectAttendanceAddBinding implements com.telvolia.promotor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen binding slots in total; slot 0, the root, includes layout_navigation, whose
        // binding lands in slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_navigation"},
            new int[] {11},
            new int[] {R.layout.layout_navigation});
        // Views that have ids but no bound expressions, found by id and placed in slots 12 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 12);
        sViewsWithIds.put(R.id.tv_distance, 13);
        sViewsWithIds.put(R.id.rl_AI, 14);
        sViewsWithIds.put(R.id.iv_pic, 15);
        sViewsWithIds.put(R.id.RV_photoList, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bound views that have no id and are held only here: mboundView1 and mboundView2 get the
     * shop-name and schedule texts, and mboundView9 is the remark EditText.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.EditText mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Created in the constructor with ids 2, 3 and 1 respectively; each forwards to
     * _internalCallbackOnClick with its id, which selects the handler method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Inverse binding for the remark: on each text change it reads the EditText's current string
     * and hands it to vm.setRemark; with no view model set, the edit stays only in the view.
     */
    private androidx.databinding.InverseBindingListener mboundView9androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.remark
            //         is vm.setRemark((java.lang.String) callbackArg_0)
            // mboundView9.getText().toString()
            java.lang.String mboundView9AndroidTextGetTextToString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // vm
            InspectAttendanceADDVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setRemark(((java.lang.String) (mboundView9AndroidTextGetTextToString)));
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x40, the
     * full-refresh bit. Bits 0x1 to 0x40 mark changed inputs, while higher bits only record branch
     * choices inside one executeBindings pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityInspectAttendanceAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 17-entry array with views and the
        // included binding, using sIncludes and sViewsWithIds for slot positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityInspectAttendanceAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots that onFieldChange dispatches on: 0 schedule, 1
        // attendance, 2 navigation, 3 promotion result. The array indexes below are the slot
        // numbers mapBindings assigned.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (com.amap.api.maps.MapView) bindings[12]
            , (com.telvolia.promotor.databinding.LayoutNavigationBinding) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // mapBindings found the bound views by their layout tags; clearing them leaves each view's
        // tag free for other use.
        this.ibtTakephoto.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (android.widget.EditText) bindings[9];
        this.mboundView9.setTag(null);
        this.tek.setTag(null);
        this.tvAdd.setTag(null);
        this.tvBg.setTag(null);
        this.tvFace.setTag(null);
        this.tvHoldSku.setTag(null);
        this.tvUniformLogo.setTag(null);
        // Ties this binding to the root view, so looking up or binding the root later returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback2 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass so the views are filled and listeners attached even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only 0x40, but every update mask in executeBindings includes 0x40, so the next pass
        // recomputes all values, reapplies every view and re-attaches the listeners.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included navigation binding is refreshed the same way so the whole screen redraws
        // together.
        navigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit of this binding, or a pending pass of the navigation binding,
        // is waiting.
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
        // Ids 1 and 2 are the generated ids for vm and click; any other id returns false so the
        // caller knows this layout has no such variable.
        boolean variableSet = true;
        if (1 == variableId) {
            setVm((com.telvolia.promotor.vm.InspectAttendanceADDVM) variable);
        }
        else if (2 == variableId) {
            setClick((com.telvolia.promotor.ui.activity.InspectAttendanceADDActivity.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.telvolia.promotor.vm.InspectAttendanceADDVM Vm) {
        // 0x10 is part of every view-model mask (0x5b, 0x51, 0x50, 0x53, 0x58), so a new view
        // model makes the next pass re-read all its LiveData and the remark;
        // notifyPropertyChanged(1) tells observers of this binding's own vm property.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.telvolia.promotor.ui.activity.InspectAttendanceADDActivity.ClickEvent Click) {
        // The click listeners read mClick only when a click fires, so a new handler takes effect
        // on the next click without any view needing an update.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the navigation binding observe its own LiveData with the
        // same lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        navigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a source was registered in; each case maps one slot to its
        // dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeVmInspectTaskSchedule((androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.InspectTaskSchedule>) object, fieldId);
            case 1 :
                return onChangeVmInspectAttendance((androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.InspectAttendance>) object, fieldId);
            case 2 :
                return onChangeNavigation((com.telvolia.promotor.databinding.LayoutNavigationBinding) object, fieldId);
            case 3 :
                return onChangeVmPromotionResult((androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.PromotionResult>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmInspectTaskSchedule(androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.InspectTaskSchedule> VmInspectTaskSchedule, int fieldId) {
        // fieldId 0 means the whole value changed, which is how a LiveData update arrives;
        // returning true makes the base class request a rebind, while other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInspectAttendance(androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.InspectAttendance> VmInspectAttendance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigation(com.telvolia.promotor.databinding.LayoutNavigationBinding Navigation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPromotionResult(androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.PromotionResult> VmPromotionResult, int fieldId) {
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
        synchronized(this) {
            // Take and clear the flags under the lock, so a change that arrives while this pass
            // runs sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmRemark = null;
        InspectAttendanceADDVM vm = mVm;
        MutableLiveData<InspectTaskSchedule> vmInspectTaskSchedule = null;
        InspectTaskSchedule vmInspectTaskScheduleGetValue = null;
        java.lang.String clientNameText = null;
        java.lang.String scheduleText = null;
        int vmInspectTaskScheduleGetValueIsReMaiViewGONEViewVISIBLE = 0;
        boolean vmInspectAttendanceGetValueGetAttendanceNull = false;
        Drawable tvBgDrawableEnd = null;
        Drawable tvFaceDrawableEnd = null;
        Drawable tvHoldSkuDrawableEnd = null;
        Drawable tvUniformLogoDrawableEnd = null;
        boolean vmInspectTaskScheduleGetValueIsMINI = false;
        boolean vmInspectTaskScheduleGetValueIsListSign = false;
        boolean signIn = false;
        java.lang.String tvAddText = null;

        // 0x5b combines every input that affects the view-model reads: full refresh, vm, schedule,
        // attendance and promotion result; a change only to navigation (0x4) or click (0x20) skips
        // this whole block.
        if ((dirtyFlags & 0x5bL) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {
                boolean vmInspectTaskScheduleGetValueIsReMai = false;
                java.lang.String vmInspectTaskScheduleGetValueOnTime = null;
                java.lang.String vmInspectTaskScheduleGetValueOffTime = null;
                TaskClientDetail vmInspectTaskScheduleGetValueGetSelectClient = null;
                java.lang.String[] vmInspectTaskScheduleGetValueOnTimeSplitT = null;
                java.lang.String[] vmInspectTaskScheduleGetValueOffTimeSplitT = null;
                java.lang.String vmInspectTaskScheduleGetValueGetClientName = null;

                if (vm != null) {
                    // read vm.inspectTaskSchedule
                    vmInspectTaskSchedule = vm.getInspectTaskSchedule();
                }
                // Registers, swaps or, when vm or its schedule LiveData is null, drops the
                // observer in slot 0; while registered, every schedule update sets 0x1.
                updateLiveDataRegistration(0, vmInspectTaskSchedule);

                if (vmInspectTaskSchedule != null) {
                    // read vm.inspectTaskSchedule.getValue()
                    vmInspectTaskScheduleGetValue = vmInspectTaskSchedule.getValue();
                }

                // With no schedule value every schedule field stays null or false, so the texts
                // and visibility below are still built from those defaults.
                if (vmInspectTaskScheduleGetValue != null) {
                    // read vm.inspectTaskSchedule.getValue().isReMai()
                    vmInspectTaskScheduleGetValueIsReMai = vmInspectTaskScheduleGetValue.isReMai();
                    // read vm.inspectTaskSchedule.getValue().getOnTime()
                    vmInspectTaskScheduleGetValueOnTime = vmInspectTaskScheduleGetValue.getOnTime();
                    // read vm.inspectTaskSchedule.getValue().getOffTime()
                    vmInspectTaskScheduleGetValueOffTime = vmInspectTaskScheduleGetValue.getOffTime();
                    // read vm.inspectTaskSchedule.getValue().getSelectClient()
                    vmInspectTaskScheduleGetValueGetSelectClient = vmInspectTaskScheduleGetValue.getSelectClient();
                }
                if((dirtyFlags & 0x51L) != 0) {
                    // The 0x10000 and 0x8000 bits only record which visibility branch was taken;
                    // they live in the local copy and are discarded after this pass.
                    if(vmInspectTaskScheduleGetValueIsReMai) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read vm.inspectTaskSchedule.getValue().isReMai() ? View.GONE : View.VISIBLE
                vmInspectTaskScheduleGetValueIsReMaiViewGONEViewVISIBLE = ((vmInspectTaskScheduleGetValueIsReMai) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // Times are cut at "T" and element 1 kept, so "dayT09:00" yields "09:00"; a time
                // without "T" splits into one element, and getFromArray then returns null for
                // index 1.
                if (vmInspectTaskScheduleGetValueOnTime != null) {
                    // read vm.inspectTaskSchedule.getValue().getOnTime().split("T")
                    vmInspectTaskScheduleGetValueOnTimeSplitT = vmInspectTaskScheduleGetValueOnTime.split("T");
                }
                if (vmInspectTaskScheduleGetValueOffTime != null) {
                    // read vm.inspectTaskSchedule.getValue().getOffTime().split("T")
                    vmInspectTaskScheduleGetValueOffTimeSplitT = vmInspectTaskScheduleGetValueOffTime.split("T");
                }
                // A null client, or no schedule, leaves the name null, and string concatenation
                // then writes it as the text null after the shop-name prefix.
                if (vmInspectTaskScheduleGetValueGetSelectClient != null) {
                    // read vm.inspectTaskSchedule.getValue().getSelectClient().getClientName()
                    vmInspectTaskScheduleGetValueGetClientName = vmInspectTaskScheduleGetValueGetSelectClient.getClientName();
                }

                // read vm.inspectTaskSchedule.getValue().getOnTime().split("T")[1]
                java.lang.String vmInspectTaskScheduleGetValueOnTimeSplitT1 = ((vmInspectTaskScheduleGetValueOnTimeSplitT != null) ? (getFromArray(vmInspectTaskScheduleGetValueOnTimeSplitT, 1)) : null);
                // read vm.inspectTaskSchedule.getValue().getOffTime().split("T")[1]
                java.lang.String vmInspectTaskScheduleGetValueOffTimeSplitT1 = ((vmInspectTaskScheduleGetValueOffTimeSplitT != null) ? (getFromArray(vmInspectTaskScheduleGetValueOffTimeSplitT, 1)) : null);
                // read ("店铺名称：")+(vm.inspectTaskSchedule.getValue().getSelectClient().getClientName())
                clientNameText = ("店铺名称：") + (vmInspectTaskScheduleGetValueGetClientName);
                // read ("排班时间：")+(onTime) + (" ~ ") + (offTime)
                scheduleText = ("排班时间：") + (vmInspectTaskScheduleGetValueOnTimeSplitT1);
                // Example: on and off times "dayT09:00" and "dayT18:00" give the schedule prefix
                // followed by "09:00 ~ 18:00"; a missing side shows as null next to the tilde.
                scheduleText = scheduleText + " ~ ";
                scheduleText = scheduleText + vmInspectTaskScheduleGetValueOffTimeSplitT1;
            }

                // The remark is read through a plain getter with no observer, so the EditText only
                // receives it on a full refresh or when a new vm is set.
                if((dirtyFlags & 0x50L) != 0) {

                        if(vm != null) {
                            // read vm.remark
                            vmRemark = vm.getRemark();
                        }
                }
            if ((dirtyFlags & 0x53L) != 0) {
                MutableLiveData<InspectAttendance> vmInspectAttendance = null;
                InspectAttendance vmInspectAttendanceGetValue = null;

                    if (vm != null) {
                        // read vm.inspectAttendance
                        vmInspectAttendance = vm.getInspectAttendance();
                    }
                    // Slot 1 observer; later attendance updates set 0x2, which recomputes the
                    // tvAdd label.
                    updateLiveDataRegistration(1, vmInspectAttendance);


                    if (vmInspectAttendance != null) {
                        // read vm.inspectAttendance.getValue()
                        vmInspectAttendanceGetValue = vmInspectAttendance.getValue();
                    }

                    // read vm.inspectAttendance.getValue().getAttendance() == null
                    vmInspectAttendanceGetValueGetAttendanceNull = ((vmInspectAttendanceGetValue != null) ? (vmInspectAttendanceGetValue.getAttendance()) : null) == (null);

                // The flag above is true when the attendance LiveData, its value or its attendance
                // is null, and that alone forces signIn true below. 0x4000 marks that branch and
                // 0x2000 the present-attendance branch, which gates the schedule reads that
                // follow.
                if((dirtyFlags & 0x53L) != 0) {
                    if(vmInspectAttendanceGetValueGetAttendanceNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                MutableLiveData<PromotionResult> vmPromotionResult = null;
                PromotionResult vmPromotionResultGetValue = null;
                boolean vmPromotionResultGetValueIsUniform_logo = false;
                boolean vmPromotionResultGetValueIsBackground = false;
                boolean vmPromotionResultGetValueIsFace = false;
                boolean vmPromotionResultGetValueIsHold_sku = false;

                    if (vm != null) {
                        // read vm.promotionResult
                        vmPromotionResult = vm.getPromotionResult();
                    }
                    // Slot 3 observer, so each promotion-result update sets 0x8 and refreshes the
                    // four check icons.
                    updateLiveDataRegistration(3, vmPromotionResult);


                    if (vmPromotionResult != null) {
                        // read vm.promotionResult.getValue()
                        vmPromotionResultGetValue = vmPromotionResult.getValue();
                    }


                    // A missing result leaves all four checks false, so every icon becomes
                    // vector_error.
                    if (vmPromotionResultGetValue != null) {
                        // read vm.promotionResult.getValue().isUniform_logo()
                        vmPromotionResultGetValueIsUniform_logo = vmPromotionResultGetValue.isUniform_logo();
                        // read vm.promotionResult.getValue().isBackground()
                        vmPromotionResultGetValueIsBackground = vmPromotionResultGetValue.isBackground();
                        // read vm.promotionResult.getValue().isFace()
                        vmPromotionResultGetValueIsFace = vmPromotionResultGetValue.isFace();
                        // read vm.promotionResult.getValue().isHold_sku()
                        vmPromotionResultGetValueIsHold_sku = vmPromotionResultGetValue.isHold_sku();
                    }
                // The bit pairs set in these four checks only record which icon branch each check
                // took; the icons themselves are chosen just below from the same booleans,
                // vector_right for a passed check and vector_error otherwise, each loaded through
                // its own TextView.
                if((dirtyFlags & 0x58L) != 0) {
                    if(vmPromotionResultGetValueIsUniform_logo) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x58L) != 0) {
                    if(vmPromotionResultGetValueIsBackground) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x58L) != 0) {
                    if(vmPromotionResultGetValueIsFace) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x58L) != 0) {
                    if(vmPromotionResultGetValueIsHold_sku) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read vm.promotionResult.getValue().isUniform_logo() ? @drawable/vector_right : @drawable/vector_error
                tvUniformLogoDrawableEnd = ((vmPromotionResultGetValueIsUniform_logo) ? (getDrawableFromResource(this.tvUniformLogo, R.drawable.vector_right)) : (getDrawableFromResource(this.tvUniformLogo, R.drawable.vector_error)));
                // read vm.promotionResult.getValue().isBackground() ? @drawable/vector_right : @drawable/vector_error
                tvBgDrawableEnd = ((vmPromotionResultGetValueIsBackground) ? (getDrawableFromResource(this.tvBg, R.drawable.vector_right)) : (getDrawableFromResource(this.tvBg, R.drawable.vector_error)));
                // read vm.promotionResult.getValue().isFace() ? @drawable/vector_right : @drawable/vector_error
                tvFaceDrawableEnd = ((vmPromotionResultGetValueIsFace) ? (getDrawableFromResource(this.tvFace, R.drawable.vector_right)) : (getDrawableFromResource(this.tvFace, R.drawable.vector_error)));
                // read vm.promotionResult.getValue().isHold_sku() ? @drawable/vector_right : @drawable/vector_error
                tvHoldSkuDrawableEnd = ((vmPromotionResultGetValueIsHold_sku) ? (getDrawableFromResource(this.tvHoldSku, R.drawable.vector_right)) : (getDrawableFromResource(this.tvHoldSku, R.drawable.vector_error)));
            }
        }

        // Runs only when attendance is present in this pass; it re-reads the schedule because the
        // 0x51 block is skipped when only attendance changed (0x2), leaving the schedule value
        // null until here.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (vm != null) {
                    // read vm.inspectTaskSchedule
                    vmInspectTaskSchedule = vm.getInspectTaskSchedule();
                }
                // Registering the same LiveData again in slot 0 keeps the existing observer rather
                // than adding a second one.
                updateLiveDataRegistration(0, vmInspectTaskSchedule);


                if (vmInspectTaskSchedule != null) {
                    // read vm.inspectTaskSchedule.getValue()
                    vmInspectTaskScheduleGetValue = vmInspectTaskSchedule.getValue();
                }


                if (vmInspectTaskScheduleGetValue != null) {
                    // read vm.inspectTaskSchedule.getValue().isMINI()
                    vmInspectTaskScheduleGetValueIsMINI = vmInspectTaskScheduleGetValue.isMINI();
                }
            if((dirtyFlags & 0x2000L) != 0) {
                if(vmInspectTaskScheduleGetValueIsMINI) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        // isListSign is read only when isMINI is true, matching the guarded choice below.
        if((dirtyFlags & 0x1000L) != 0) {

                if(vmInspectTaskScheduleGetValue != null) {
                    // read vm.inspectTaskSchedule.getValue().isListSign()
                    vmInspectTaskScheduleGetValueIsListSign = vmInspectTaskScheduleGetValue.isListSign();
                }
        }

        // read vm.inspectTaskSchedule.getValue().isMINI() ? vm.inspectTaskSchedule.getValue().isListSign() : false
        if ((dirtyFlags & 0x2000L) != 0 && vmInspectTaskScheduleGetValueIsMINI) {
            // For present attendance, signIn is isListSign on a MINI schedule and stays false
            // otherwise; the null-attendance case below overrides it to true.
            signIn = vmInspectTaskScheduleGetValueIsListSign;
        }

            if ((dirtyFlags & 0x53L) != 0) {

                    // Example: no attendance gives signIn true and the text "签到"; attendance
                    // present on a MINI schedule with isListSign false gives false and "下班签退".
                    if(vmInspectAttendanceGetValueGetAttendanceNull) {
                        signIn = true;
                    }
                if((dirtyFlags & 0x53L) != 0) {
                    if(signIn) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read signIn ? "签到" : "下班签退"
                    tvAddText = ((signIn) ? ("签到") : ("下班签退"));
            }

        // Listeners are attached only on a full refresh, since they are fixed; the callbacks
        // themselves fetch mClick and mVm when they fire.
        if ((dirtyFlags & 0x40L) != 0) {

            ViewBindingAdapter.setOnClick(this.ibtTakephoto, mCallback2);
            // Only the attribute-changed listener is supplied; the adapter calls it on each text
            // change, which writes the remark back through the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
            ViewBindingAdapter.setOnClick(this.tek, mCallback1);
            ViewBindingAdapter.setOnClick(this.tvAdd, mCallback3);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, clientNameText);
            TextViewBindingAdapter.setText(this.mboundView2, scheduleText);
            // isReMai true hides tvBg and tvUniformLogo; false, or no schedule at all, shows both.
            this.tvBg.setVisibility(vmInspectTaskScheduleGetValueIsReMaiViewGONEViewVISIBLE);
            this.tvUniformLogo.setVisibility(vmInspectTaskScheduleGetValueIsReMaiViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The adapter skips text equal to what the EditText already shows, so pushing the
            // remark does not replace the text and move the cursor while the user is editing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmRemark);
        }
        if ((dirtyFlags & 0x53L) != 0) {

            TextViewBindingAdapter.setText(this.tvAdd, tvAddText);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            TextViewBindingAdapter.setDrawableEnd(this.tvBg, tvBgDrawableEnd);
            TextViewBindingAdapter.setDrawableEnd(this.tvFace, tvFaceDrawableEnd);
            TextViewBindingAdapter.setDrawableEnd(this.tvHoldSku, tvHoldSkuDrawableEnd);
            TextViewBindingAdapter.setDrawableEnd(this.tvUniformLogo, tvUniformLogoDrawableEnd);
        }
        // Runs the navigation binding's pending work last, after this layout's views are updated,
        // as part of the same pass.
        executeBindingsOn(navigation);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.telvolia.promotor.ui.activity.InspectAttendanceADDActivity.ClickEvent click = null;
        // click != null
        boolean clickJavaLangObjectNull = false;

        // Id 2 is ibtTakephoto, 3 is tvAdd and 1 is tek. mClick is copied to a local once per
        // click so the null check and the call use the same handler; with no handler set, the
        // click does nothing.
        switch(sourceId) {
            case 2: {
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.toTakePhotoActivity();
                }
                break;
            }
            case 3: {
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onInspectAttendanceADDJson();
                }
                break;
            }
            case 1: {
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onREQCheck();
                }
                break;
            }
        }
    }
}
