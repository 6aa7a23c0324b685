/*
 * Binds the main tab screen's layout to a MainVM and a MainTabActivity.ClickEvent through the
 * AndroidX data binding library. The constructor maps the inflated view tree into a 54-slot array,
 * keeps the views that carry bindings, and builds thirteen click listeners that each route back
 * into _internalCallbackOnClick with a numeric source id. Setters and LiveData observers set bits
 * in mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those
 * bits, reads the schedule and user LiveData values, and pushes texts, visibilities and click
 * listeners only for the groups whose bits are set. Click dispatch reads the current click handler
 * at the moment of the click, so replacing the handler needs no rebind.
 */
package com.telvolia.promotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.ViewBindingAdapter;

/**
 * The vm and click variables are stored in the inherited mVm and mClick fields. This class keeps
 * the dirty-bit bookkeeping for them and implements the Listener interface so that every click
 * listener built in the constructor can call back into it.
 */
@SuppressWarnings("unchecked")
public class ActivityMainTabBindingImpl extends ActivityMainTabBinding implements com.telvolia.promotor.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are resolved through this class, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 25–53 of the bindings array, for views found by id rather than by
     * binding tag. Slots 0–24 are filled from the views' binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_Top, 25);
        sViewsWithIds.put(R.id.rl_nav, 26);
        sViewsWithIds.put(R.id.txtTitle, 27);
        sViewsWithIds.put(R.id.rpv, 28);
        sViewsWithIds.put(R.id.swip_refresh_layout, 29);
        sViewsWithIds.put(R.id.Nt_scrollView, 30);
        sViewsWithIds.put(R.id.tv_CjTxt, 31);
        sViewsWithIds.put(R.id.address, 32);
        sViewsWithIds.put(R.id.time, 33);
        sViewsWithIds.put(R.id.product, 34);
        sViewsWithIds.put(R.id.rv_Schedule, 35);
        sViewsWithIds.put(R.id.rl_Guide_1, 36);
        sViewsWithIds.put(R.id.ll_1, 37);
        sViewsWithIds.put(R.id.tv_CjTxt_1, 38);
        sViewsWithIds.put(R.id.ll_Circle, 39);
        sViewsWithIds.put(R.id.tv_CjTxtGo_1, 40);
        sViewsWithIds.put(R.id.iv_xx_s, 41);
        sViewsWithIds.put(R.id.iv_xx_h, 42);
        sViewsWithIds.put(R.id.iv_xx_fk, 43);
        sViewsWithIds.put(R.id.rl_Guide_2, 44);
        sViewsWithIds.put(R.id.iv_xx_sign, 45);
        sViewsWithIds.put(R.id.iv_xx_s_2, 46);
        sViewsWithIds.put(R.id.ll_Refer, 47);
        sViewsWithIds.put(R.id.ll_Detail, 48);
        sViewsWithIds.put(R.id.rl_Detail, 49);
        sViewsWithIds.put(R.id.ll, 50);
        sViewsWithIds.put(R.id.address_de, 51);
        sViewsWithIds.put(R.id.time_de, 52);
        sViewsWithIds.put(R.id.product_de, 53);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Each mboundViewN field holds a view that carries a binding expression or click handler but
     * is not exposed by the base class. N is that view's slot in the bindings array.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each mCallbackN listener has a fixed source id, set in the constructor, that
     * _internalCallbackOnClick switches on. The N in the name is not that id: mCallback12 uses id
     * 1 and mCallback24 uses id 13.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks root and fills a 54-element array, slots 0 to 53, using binding tags and
     * sViewsWithIds. The private constructor then picks typed views out of that array.
     */
    public ActivityMainTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ActivityMainTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local slots, matching slot 0 (vm.inspectTaskSchedule) and
        // slot 1 (vm.userInfo) in onFieldChange. The views that follow must keep the base
        // constructor's parameter order; reordering them would hand the wrong view to a base
        // field.
        super(bindingComponent, root, 2
            , (androidx.core.widget.NestedScrollView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[51]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[53]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.telvolia.mcsappframework.rollpager.RollPagerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            );
        // Once each expression-bearing view has been located and stored, the binding tag that
        // mapBindings read from it is cleared.
        this.ivGuideNext1.setTag(null);
        this.ivGuideNext2.setTag(null);
        this.llExit.setTag(null);
        this.mainDrawerLayout.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvAddressDe.setTag(null);
        this.tvAddressName.setTag(null);
        this.tvCjTxtGo.setTag(null);
        this.tvName.setTag(null);
        this.tvNameDe.setTag(null);
        this.tvProductDe.setTag(null);
        this.tvTimeDe.setTag(null);
        this.tvUserName.setTag(null);
        // Tags the root view with this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 4);
        mCallback23 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 12);
        mCallback19 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 8);
        mCallback16 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 13);
        mCallback17 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 6);
        mCallback13 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 2);
        mCallback21 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 10);
        mCallback20 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 9);
        mCallback14 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 11);
        mCallback18 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 7);
        // Sets only the full-refresh bit and schedules the first executeBindings pass. That pass
        // reads every group and hands the click listeners to their views, so it has to come after
        // the listeners above are created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x10 alone already selects every section of
        // executeBindings: each mask tested there (0x17, 0x15, 0x16, 0x10) includes it.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, that is, between a setter or LiveData change and the
        // executeBindings pass that clears mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 1 is vm and id 2 is click. A value of the wrong type makes the cast
            // throw ClassCastException. Any other id returns false, which tells the caller this
            // layout has no such variable.
            if (1 == variableId) {
                setVm((com.telvolia.promotor.vm.MainVM) variable);
            }
            else if (2 == variableId) {
                setClick((com.telvolia.promotor.ui.activity.MainTabActivity.ClickEvent) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.telvolia.promotor.vm.MainVM Vm) {
        // Bit 0x4 is in both the 0x15 and 0x16 masks. A new vm therefore makes the next pass
        // re-read and re-register both its inspectTaskSchedule and its userInfo LiveData.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies callbacks registered on this binding that variable id 1 has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.telvolia.promotor.ui.activity.MainTabActivity.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 is in none of the masks tested in executeBindings, so a new click handler
            // changes no view. Clicks still reach it because _internalCallbackOnClick reads mClick
            // on every click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the schedule
        // LiveData, 1 for the user info LiveData. Returning true tells the library that a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmInspectTaskSchedule((androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.InspectTaskSchedule>) object, fieldId);
            case 1 :
                return onChangeVmUserInfo((androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.UserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmInspectTaskSchedule(androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.InspectTaskSchedule> VmInspectTaskSchedule, int fieldId) {
        // Only fieldId 0, the whole-value change that a LiveData observer reports, sets bit 0x1.
        // Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserInfo(androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.UserInfo> VmUserInfo, int fieldId) {
        // Follows the same rule for the user info slot and sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are snapshotted and cleared under the lock. A change that arrives while this
        // pass runs sets fresh bits and is picked up by the next pass, not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cVmUserInfoGetStaffNameJavaLangObjectNullReferenceExceptionSafe = null;
        java.lang.String cVmUserInfoGetStaffNameJavaLangObjectNullReferenceExceptionSafe1 = null;
        java.lang.String cVmUserInfoGetStaffNameJavaLangObjectNullReferenceExceptionSafe2 = null;
        java.lang.String cVmUserInfoGetStaffNameJavaLangObjectNullReferenceExceptionSafe3 = null;
        java.lang.String cVmInspectTaskScheduleOffTime1116 = null;
        java.lang.String cVmInspectTaskScheduleClientNameJavaLangStringVmInspectTaskScheduleTaskName = null;
        com.telvolia.promotor.model.InspectTaskSchedule VmInspectTaskScheduleGetValue = null;
        com.telvolia.promotor.vm.MainVM vm = mVm;
        java.lang.String cVmInspectTaskScheduleOnTime = null;
        java.lang.String cVmInspectTaskScheduleOnTimeReplacedT = null;
        java.lang.String cVmInspectTaskScheduleOnTimeReplace116 = null;
        java.lang.String cVmInspectTaskScheduleOnTime116OffTime1116 = null;
        java.lang.String productName = null;
        androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.InspectTaskSchedule> vmInspectTaskSchedule = null;
        int cVmInbalanceTaskDetailVISIBLEVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.UserInfo> vmUserInfo = null;
        java.lang.String cVmInspectTaskScheduleOffTime = null;
        com.telvolia.promotor.model.UserInfo vmUserInfoGetValue = null;
        java.lang.String cVmInspectTaskScheduleClientName = null;
        java.lang.String clientAddr = null;
        com.telvolia.promotor.ui.activity.MainTabActivity.ClickEvent click = mClick;
        java.lang.String cVmInspectTaskScheduleTaskName = null;
        boolean cVmInspectTaskScheduleNull = false;
        int cVmInbalanceTaskDetailVISIBLE = 0;

        // 0x17 is the schedule, user, vm and full-refresh bits together. A pass triggered only by
        // setClick (0x8) skips every read.
        if ((dirtyFlags & 0x17L) != 0) {

            // The schedule group runs on 0x1, 0x4 or 0x10. If vm is null, vmInspectTaskSchedule
            // stays null and every value derived below stays null.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.inspectTaskSchedule
                        vmInspectTaskSchedule = vm.getInspectTaskSchedule();
                    }
                    // Observes the schedule LiveData in local slot 0, so later value changes reach
                    // onFieldChange with localFieldId 0. Passing null, which happens when vm is
                    // null, drops the observer held in that slot.
                    updateLiveDataRegistration(0, vmInspectTaskSchedule);


                    if (vmInspectTaskSchedule != null) {
                        // read vm.inspectTaskSchedule.value
                        VmInspectTaskScheduleGetValue = vmInspectTaskSchedule.getValue();
                    }


                // The six schedule fields are read only from a non-null value; when the value is
                // null they all stay null.
                if (VmInspectTaskScheduleGetValue != null) {
                    // read vm.inspectTaskSchedule.value.clientName
                    cVmInspectTaskScheduleClientName = VmInspectTaskScheduleGetValue.getClientName();
                    // read vm.inspectTaskSchedule.value.onTime
                    cVmInspectTaskScheduleOnTime = VmInspectTaskScheduleGetValue.getOnTime();
                    // read vm.inspectTaskSchedule.value.productName
                    productName = VmInspectTaskScheduleGetValue.getProductName();
                    // read vm.inspectTaskSchedule.value.offTime
                    cVmInspectTaskScheduleOffTime = VmInspectTaskScheduleGetValue.getOffTime();
                    // read vm.inspectTaskSchedule.value.clientAddr
                    clientAddr = VmInspectTaskScheduleGetValue.getClientAddr();
                    // read vm.inspectTaskSchedule.value.taskName
                    cVmInspectTaskScheduleTaskName = VmInspectTaskScheduleGetValue.getTaskName();
                }


                    // read vm.inspectTaskSchedule.value == null
                    cVmInspectTaskScheduleNull = (VmInspectTaskScheduleGetValue) == (null);
                // Records the branch in the local copy of the flags: 0x40 and 0x100 for a null
                // value, 0x20 and 0x80 otherwise. That copy ends with this method, so these bits
                // never reach mDirtyFlags.
                if ((dirtyFlags & 0x15L) != 0) {
                    if(cVmInspectTaskScheduleNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }


                    // read vm.inspectTaskSchedule.value == null ? View.VISIBLE : View.GONE
                    cVmInbalanceTaskDetailVISIBLE = ((cVmInspectTaskScheduleNull) ? (0x00000000) : (0x00000008));
                    // read vm.inspectTaskSchedule.value == null ? View.GONE : View.VISIBLE
                    cVmInbalanceTaskDetailVISIBLEVISIBLE = ((cVmInspectTaskScheduleNull) ? (0x00000008) : (0x00000000));

                // Changes a value shaped yyyy-MM-ddTHH:mm:ss into yyyy-MM-dd HH:mm:ss before the
                // cut below. A null onTime leaves every later onTime string null.
                if (cVmInspectTaskScheduleOnTime != null) {
                    // read vm.inspectTaskSchedule.value.onTime.replace("T", " ")
                    cVmInspectTaskScheduleOnTimeReplacedT = cVmInspectTaskScheduleOnTime.replace("T", " ");
                }
                // Characters 11 to 15 of a yyyy-MM-ddTHH:mm:ss value are HH:mm, so only the end
                // clock time is kept. A non-null value shorter than 16 characters makes substring
                // throw StringIndexOutOfBoundsException.
                if (cVmInspectTaskScheduleOffTime != null) {
                    // read vm.inspectTaskSchedule.value.offTime.substring(11, 16)
                    cVmInspectTaskScheduleOffTime1116 = cVmInspectTaskScheduleOffTime.substring(11, 16);
                }
                // substring(0, 16) keeps yyyy-MM-dd HH:mm and drops the seconds, with the same
                // 16-character minimum. With both times present, the combined text reads
                // yyyy-MM-dd HH:mm~HH:mm. Where a part is null, string concatenation inserts the
                // text null, so a missing schedule yields "null (null)" and "null~null".
                if (cVmInspectTaskScheduleOnTimeReplacedT != null) {
                    // read vm.inspectTaskSchedule.value.onTime.replace("T", " ").substring(0, 16)
                    cVmInspectTaskScheduleOnTimeReplace116 = cVmInspectTaskScheduleOnTimeReplacedT.substring(0, 16);
                }

                    // read vm.inspectTaskSchedule.value.clientName + " (" + vm.inspectTaskSchedule.value.taskName + ")"
                    cVmInspectTaskScheduleClientNameJavaLangStringVmInspectTaskScheduleTaskName = ((cVmInspectTaskScheduleClientName + " (") + cVmInspectTaskScheduleTaskName) + ")";
                    // read onTime.replace("T", " ").substring(0, 16) + "~" + offTime.substring(11, 16)
                    cVmInspectTaskScheduleOnTime116OffTime1116 = (cVmInspectTaskScheduleOnTimeReplace116 + "~") + cVmInspectTaskScheduleOffTime1116;
            }
            // The user group runs on 0x2, 0x4 or 0x10, separately from the schedule group. A user
            // info change alone leaves the schedule views untouched.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.userInfo
                        vmUserInfo = vm.getUserInfo();
                    }
                    // Observes the user info LiveData in local slot 1, which onFieldChange maps to
                    // bit 0x2.
                    updateLiveDataRegistration(1, vmUserInfo);


                    if (vmUserInfo != null) {
                        // read vm.userInfo.value
                        vmUserInfoGetValue = vmUserInfo.getValue();
                    }


                // The staff name is read once for each of the two greeting strings built below.
                if (vmUserInfoGetValue != null) {
                    // read vm.userInfo.value.getStaffName()
                    cVmUserInfoGetStaffNameJavaLangObjectNullReferenceExceptionSafe = vmUserInfoGetValue.getStaffName();
                    // read vm.userInfo.value.getStaffName()
                    cVmUserInfoGetStaffNameJavaLangObjectNullReferenceExceptionSafe2 = vmUserInfoGetValue.getStaffName();
                }


                    // read "您好！" + vm.userInfo.value.getStaffName()
                    cVmUserInfoGetStaffNameJavaLangObjectNullReferenceExceptionSafe1 = ("您好！") + (cVmUserInfoGetStaffNameJavaLangObjectNullReferenceExceptionSafe);
                    // read "您好! " + vm.userInfo.value.getStaffName()
                    cVmUserInfoGetStaffNameJavaLangObjectNullReferenceExceptionSafe3 = ("您好! ") + (cVmUserInfoGetStaffNameJavaLangObjectNullReferenceExceptionSafe2);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are handed out only on a full refresh (0x10): the first pass after
            // construction and any later invalidateAll. They never need replacing, because each
            // one resolves mClick when it fires.
            ViewBindingAdapter.setOnClick(this.ivGuideNext1, mCallback19);
            ViewBindingAdapter.setOnClick(this.ivGuideNext2, mCallback20);
            ViewBindingAdapter.setOnClick(this.llExit, mCallback24);
            ViewBindingAdapter.setOnClick(this.mboundView1, mCallback12);
            ViewBindingAdapter.setOnClick(this.mboundView12, mCallback17);
            ViewBindingAdapter.setOnClick(this.mboundView13, mCallback18);
            ViewBindingAdapter.setOnClick(this.mboundView21, mCallback21);
            ViewBindingAdapter.setOnClick(this.mboundView22, mCallback22);
            ViewBindingAdapter.setOnClick(this.mboundView23, mCallback23);
            ViewBindingAdapter.setOnClick(this.mboundView3, mCallback13);
            ViewBindingAdapter.setOnClick(this.mboundView5, mCallback15);
            ViewBindingAdapter.setOnClick(this.mboundView7, mCallback16);
            ViewBindingAdapter.setOnClick(this.tvCjTxtGo, mCallback14);
        }
        // Schedule views update on 0x1, 0x4 or 0x10. The same values fill both the summary views
        // and the detail views; for example, clientAddr goes to tvAddressDe and to tvAddressName.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, cVmInspectTaskScheduleOnTime116OffTime1116);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, productName);
            // 0 is View.VISIBLE and 8 is View.GONE. A null schedule value shows mboundView6 and
            // hides mboundView7, and a present value does the reverse.
            this.mboundView6.setVisibility(cVmInbalanceTaskDetailVISIBLE);
            this.mboundView7.setVisibility(cVmInbalanceTaskDetailVISIBLEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressDe, clientAddr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressName, clientAddr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, cVmInspectTaskScheduleClientNameJavaLangStringVmInspectTaskScheduleTaskName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameDe, cVmInspectTaskScheduleClientNameJavaLangStringVmInspectTaskScheduleTaskName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductDe, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeDe, cVmInspectTaskScheduleOnTime116OffTime1116);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // mboundView2 gets the greeting with a full-width exclamation mark and no space.
            // tvUserName gets the one with an ASCII mark and a space. With no user info, both end
            // in the text null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cVmUserInfoGetStaffNameJavaLangObjectNullReferenceExceptionSafe1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, cVmUserInfoGetStaffNameJavaLangObjectNullReferenceExceptionSafe3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.telvolia.promotor.ui.activity.MainTabActivity.ClickEvent click = mClick;



        // mClick is read once above, so a concurrent setClick cannot swap the handler
        // mid-dispatch. Source ids map to views and handlers as follows: 1 mboundView1
        // personCenter, 2 mboundView3 toAttendanceList, 3 tvCjTxtGo onFaceRegister1, 4 mboundView5
        // onRefresh, 5 mboundView7 toInspectTask, 6 mboundView12 toInspectTaskList, 7 mboundView13
        // onCheckGuide, 8 ivGuideNext1 onCheckGuideNext1, 9 ivGuideNext2 onCheckGuideNext2, 10
        // mboundView21 onCheckUpdate, 11 mboundView22 onFaceRegister, 12 mboundView23
        // toUploadprogress, 13 llExit onback. Unknown ids do nothing.
        switch(sourceId) {
            case 13: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // With no handler set, the click is dropped; every case applies the same null
                // check.
                if (clickJavaLangObjectNull) {



                    click.onback();
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onRefresh();
                }
                break;
            }
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.personCenter();
                }
                break;
            }
            case 9: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onCheckGuideNext2();
                }
                break;
            }
            case 6: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toInspectTaskList();
                }
                break;
            }
            case 10: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onCheckUpdate();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toAttendanceList();
                }
                break;
            }
            case 12: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toUploadprogress();
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onFaceRegister1();
                }
                break;
            }
            case 5: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toInspectTask();
                }
                break;
            }
            case 7: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onCheckGuide();
                }
                break;
            }
            case 11: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onFaceRegister();
                }
                break;
            }
            case 8: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onCheckGuideNext1();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.inspectTaskSchedule
        flag 1 (0x2L): vm.userInfo
        flag 2 (0x4L): vm
        flag 3 (0x8L): click
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.inspectTaskSchedule.value != null
        flag 6 (0x40L): vm.inspectTaskSchedule.value == null
        flag 7 (0x80L): vm.inspectTaskSchedule.value != null
        flag 8 (0x100L): vm.inspectTaskSchedule.value == null
    flag mapping end*/
}
