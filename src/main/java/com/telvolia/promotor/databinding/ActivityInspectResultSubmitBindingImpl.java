/*
 * Implements the submit screen binding and connects the save tap to the activity's ClickEvent.
 * mapBindings fills ten slots from the static include and id tables, and the constructor passes
 * them to the parent in its parameter order. One click callback with source id 1 is created once
 * and attached to btSave only in a pass that carries the full-invalidation bit 0x8. On a tap,
 * _internalCallbackOnClick reads the current mClick and calls onInspectResultSubmit on it. Bit 0x4
 * records a setClick call and bit 0x1 a navigation change.
 */
package com.telvolia.promotor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvolia.promotor.R;

public class ActivityInspectResultSubmitBindingImpl extends ActivityInspectResultSubmitBinding implements com.telvolia.promotor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The navigation include sits in slot 2 of the root layout.
        sIncludes.setIncludes(0, 
            new String[] {"layout_navigation"},
            new int[] {2},
            new int[] {com.telvolia.promotor.R.layout.layout_navigation});
        // Slots 3 to 9 are found by id; the root (slot 0) and btSave (slot 1) are not looked up
        // through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.lv_overview, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
        sViewsWithIds.put(R.id.ll_question, 6);
        sViewsWithIds.put(R.id.tv_group, 7);
        sViewsWithIds.put(R.id.v_group, 8);
        sViewsWithIds.put(R.id.tv_question, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityInspectResultSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityInspectResultSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ListView) bindings[4]
            , (com.telvolia.promotor.databinding.LayoutNavigationBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            );
        // Mapped views have their tags cleared once they are found.
        this.btSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is set only here, so only a full invalidation makes the next pass
                // reattach the listener.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Id 1 is vm and id 2 is click; any other id returns false.
        if (1 == variableId) {
            setVm((com.telvolia.promotor.vm.InspectResultSubmitVM) variable);
        }
        else if (2 == variableId) {
            setClick((com.telvolia.promotor.ui.activity.InspectResultSubmitActivity.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.telvolia.promotor.vm.InspectResultSubmitVM Vm) {
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.telvolia.promotor.ui.activity.InspectResultSubmitActivity.ClickEvent Click) {
        this.mClick = Click;
        // Bit 0x4 is set, observers of property id 2 are told, and a rebind is requested.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavigation((com.telvolia.promotor.databinding.LayoutNavigationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigation(com.telvolia.promotor.databinding.LayoutNavigationBinding Navigation, int fieldId) {
        // Only field id 0 sets bit 0x1; that bit does not match 0x8, so a navigation change does
        // not reattach the click listener.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.telvolia.promotor.ui.activity.InspectResultSubmitActivity.ClickEvent click = mClick;
        // Example: after the constructor the flags are 0x8, so the first pass attaches mCallback3.
        // A later setClick leaves the flags at 0x4, and 0x4 & 0x8 is 0, so the listener stays as
        // it is. The tap still reaches the new handler because the callback reads mClick at tap
        // time.
        if ((dirtyFlags & 0x8L) != 0) {

            com.telvolia.promotor.adapter.ViewBindingAdapter.setOnClick(this.btSave, mCallback3);
        }
        // The navigation binding's pending bindings run after this binding's own work.
        executeBindingsOn(navigation);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.telvolia.promotor.ui.activity.InspectResultSubmitActivity.ClickEvent click = mClick;



        // With no click handler set, the tap is ignored; sourceId is not checked because this
        // binding has only one callback.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.onInspectResultSubmit();
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
