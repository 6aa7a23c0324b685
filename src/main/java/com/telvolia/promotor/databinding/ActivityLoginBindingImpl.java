/*
 * Implements the login binding: it keeps a bit mask of pending work, copies userName and passWord
 * from the LoginVM into the two EditTexts, and pushes the user's edits back into the LoginVM. It
 * also routes taps on the login button and on the network-switch text to callbacks. Setters and
 * invalidateAll set bits in mDirtyFlags under a lock and then request a rebind; executeBindings
 * later takes and clears the mask and acts on the bits. Each click listener carries a source id,
 * and _internalCallbackOnClick maps that id to vm.doLogin or click.doSwitchNetWork, reading mVm or
 * mClick at tap time.
 */
package com.telvolia.promotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.ViewBindingAdapter;
import com.telvolia.promotor.generated.callback.OnClickListener;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.telvolia.promotor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps six view ids to slots 5 to 10 of the 11-slot array that mapBindings fills. Slots 0
        // to 4 are not listed here; those five views are the ones the constructor clears tags on
        // and that executeBindings writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cb_showPsd, 5);
        sViewsWithIds.put(R.id.cb_keepPsd, 6);
        sViewsWithIds.put(R.id.cb_loginauto, 7);
        sViewsWithIds.put(R.id.ll_Txt, 8);
        sViewsWithIds.put(R.id.ll_Txt2, 9);
        sViewsWithIds.put(R.id.tv_LT, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback36;
    @Nullable
    private final View.OnClickListener mCallback35;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPsdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.passWord
            //         is vm.setPassWord((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPsd);
            // localize variables for thread safety
            // vm
            com.telvolia.promotor.vm.LoginVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                // Runs through the TextWatcher that executeBindings attaches to etPsd, so each
                // text change is copied into the view model; nothing happens while no LoginVM is
                // set.
                vm.setPassWord(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Works like the password listener, but for etUser: text changes go to vm.setUserName and are
     * skipped when mVm is null.
     */
    private androidx.databinding.InverseBindingListener etUserandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.userName
            //         is vm.setUserName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUser);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.telvolia.promotor.vm.LoginVM vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vm.setUserName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the mask with 0x4. Bit 0x1 marks a new vm, 0x2 a new click handler
     * and 0x4 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills an 11-slot array, using sViewsWithIds for
        // slots 5 to 10; the private constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags on the five views taken from slots 0 to 4; setRootTag then marks the
        // root so this binding can be found from it.
        this.btLogin.setTag(null);
        this.etPsd.setTag(null);
        this.etUser.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNetWorkSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new OnClickListener(this, 2);
        // The ids 1 and 2 are the cases in _internalCallbackOnClick. mCallback35 (id 1) goes on
        // btLogin and mCallback36 (id 2) on tvNetWorkSwitch.
        mCallback35 = new OnClickListener(this, 1);
        // Queues the first full pass, which attaches these listeners and the text watchers and
        // copies the view model text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment, not OR, so a pending 0x1 or 0x2 is dropped. No work is lost,
                // because 0x4 alone passes both checks in executeBindings (0x4 & 0x4 and 0x4 & 0x5
                // are both nonzero).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Id 1 is the vm and id 2 the click handler, the same ids the setters pass to
        // notifyPropertyChanged. A value of the wrong type fails the cast with ClassCastException,
        // and any other id returns false without changing anything.
        if (1 == variableId) {
            setVm((com.telvolia.promotor.vm.LoginVM) variable);
        }
        else if (2 == variableId) {
            setClick((com.telvolia.promotor.ui.activity.LoginActivity.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.telvolia.promotor.vm.LoginVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told before the rebind is requested. The rebind then
        // refreshes only the two text fields, because 0x1 passes the 0x5 checks but not the 0x4
        // check.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.telvolia.promotor.ui.activity.LoginActivity.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 passes neither check in executeBindings, so a new click handler causes no
            // view work. The change still takes effect, because _internalCallbackOnClick reads
            // mClick on each tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed up is 0), so there is
        // never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads the mask and zeroes it in one locked step, so a setter that runs after this point
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUserName = null;
        java.lang.String vmPassWord = null;
        com.telvolia.promotor.vm.LoginVM vm = mVm;

        // 0x5 is the vm bit 0x1 plus the full-rebind bit 0x4. For example, after only setVm the
        // mask is 0x1, so both texts are read again but the listeners are not reattached. With a
        // null vm both strings stay null and are written as such.
        if ((dirtyFlags & 0x5L) != 0) {



                if (vm != null) {
                    // read vm.userName
                    vmUserName = vm.getUserName();
                    // read vm.passWord
                    vmPassWord = vm.getPassWord();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            ViewBindingAdapter.setOnClick(this.btLogin, mCallback35);
            // Only the last argument, the inverse listener, is non-null, so edits to etPsd and
            // etUser reach the view model only through the two listeners above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPsd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPsdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUser, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUserandroidTextAttrChanged);
            ViewBindingAdapter.setOnClick(this.tvNetWorkSwitch, mCallback36);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPsd, vmPassWord);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUser, vmUserName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids come from the OnClickListener instances built in the constructor; any id
        // other than 1 or 2 does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.telvolia.promotor.vm.LoginVM vm = mVm;
                if (vm != null) {
                    // A login tap with no view model set is ignored, and so is a network-switch
                    // tap with no click handler.
                    vm.doLogin();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.telvolia.promotor.ui.activity.LoginActivity.ClickEvent click = mClick;
                if (click != null) {
                    click.doSwitchNetWork();
                }
                break;
            }
        }
    }
}
