/*
 * Gives typed access to the result history layout: a list view, the included navigation bar's own
 * binding, and a bindable InspectTaskClientVM slot. The static inflate and bind factories create
 * or attach the layout through ViewDataBinding, which returns the concrete subclass. That subclass
 * finds the views, passes them to the protected constructor and implements setVm.
 */
package com.telvolia.promotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvolia.promotor.R;
import com.telvolia.promotor.vm.InspectTaskClientVM;

public abstract class ActivityInspectResultHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvList;

  @NonNull
  public final LayoutNavigationBinding navigation;

  @Bindable
  protected InspectTaskClientVM mVm;

  /**
   * Receives views the subclass has already found; _localFieldCount is how many observable fields
   * the subclass tracks.
   */
  protected ActivityInspectResultHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView lvList, LayoutNavigationBinding navigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvList = lvList;
    this.navigation = navigation;
    // Marks the navigation binding as contained by this one, so its rebind requests go through
    // this binding.
    setContainedBinding(this.navigation);
  }

  public abstract void setVm(@Nullable InspectTaskClientVM vm);

  @Nullable
  public InspectTaskClientVM getVm() {
    // Returns whatever setVm last stored, or null if nothing has been set yet.
    return mVm;
  }

  @NonNull
  public static ActivityInspectResultHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInspectResultHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: with a root and false, the root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityInspectResultHistoryBinding>inflateInternal(inflater, R.layout.activity_inspect_result_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInspectResultHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInspectResultHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ActivityInspectResultHistoryBinding>inflateInternal(inflater, R.layout.activity_inspect_result_history, null, false, component);
  }

  public static ActivityInspectResultHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInspectResultHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view that is already inflated; the cast holds only if that view came from
    // activity_inspect_result_history.
    return (ActivityInspectResultHistoryBinding)bind(component, view, R.layout.activity_inspect_result_history);
  }
}
