/*
 * Implements the result history binding. Static tables tell mapBindings which include and which
 * id-bearing view go into each of three slots, and the constructor hands those views to the
 * parent. Dirty bits track pending work: 0x4 means a full invalidation and 0x1 means the
 * navigation binding changed. Each pass in executeBindings clears the bits and runs only the
 * navigation binding's pending bindings; setVm stores the model without setting any bit.
 */
package com.telvolia.promotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.telvolia.promotor.R;
import com.telvolia.promotor.vm.InspectTaskClientVM;

public class ActivityInspectResultHistoryBindingImpl extends ActivityInspectResultHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Slot 0, the root, holds an include tagged layout_navigation, and that include's binding goes
    // into slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"layout_navigation"},
        new int[] {1},
        new int[] {com.telvolia.promotor.R.layout.layout_navigation});
    sViewsWithIds = new SparseIntArray();
    // The list view is found by its id and placed in slot 2.
    sViewsWithIds.put(R.id.lv_List, 2);
  }
  // dirty flag
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityInspectResultHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityInspectResultHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (ListView) bindings[2]
      , (LayoutNavigationBinding) bindings[1]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so the binding can be found from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are assigned, not ORed, so any earlier bits are replaced by the
        // full-invalidation bit.
        mDirtyFlags = 0x4L;
    }
    navigation.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // There is pending work if this binding has bits set or the included navigation binding
        // still has work.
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
    // Id 1 is the vm variable; any other id returns false to report that this layout does not use
    // it.
    if (1 == variableId) {
      setVm((InspectTaskClientVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable InspectTaskClientVM Vm) {
    this.mVm = Vm;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same owner, so its observers follow the same lifecycle.
    navigation.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNavigation((LayoutNavigationBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNavigation(LayoutNavigationBinding Navigation, int fieldId) {
    // Only field id 0 sets bit 0x1 and reports the change as handled; other ids return false.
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
      // Bits are read and cleared under the lock, so changes made during this pass set new bits
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(navigation);
  }
}
