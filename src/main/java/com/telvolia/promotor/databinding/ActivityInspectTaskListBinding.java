/*
 * Declares the binding type for the inspect-task list layout. Public fields expose the date row,
 * the included navigation binding, the task RecyclerView and three text views, and the vm and
 * click variables live in bindable fields whose setters a subclass supplies. Static inflate and
 * bind methods create an instance for the activity_inspect_task_list layout or attach one to it.
 * The variants without a component argument use the default component from DataBindingUtil.
 */
package com.telvolia.promotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.promotor.R;
import com.telvolia.promotor.ui.activity.InspectTaskListActivity;
import com.telvolia.promotor.vm.InspectTaskListVM;

/**
 * Each field is assigned once in the constructor from views the subclass has already located, so
 * it never changes for a given instance.
 */
public abstract class ActivityInspectTaskListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LayoutNavigationBinding navigation;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSearch;

  @Bindable
  protected InspectTaskListVM mVm;

  @Bindable
  protected InspectTaskListActivity.ClickEvent mClick;

  protected ActivityInspectTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDate, LayoutNavigationBinding navigation, RecyclerView rvTask,
      TextView tvBeginTime, TextView tvEndTime, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDate = llDate;
    this.navigation = navigation;
    // Registering navigation as contained lets its changes reach this binding's onFieldChange as
    // local field 0.
    setContainedBinding(this.navigation);
    this.rvTask = rvTask;
    this.tvBeginTime = tvBeginTime;
    this.tvEndTime = tvEndTime;
    this.tvSearch = tvSearch;
  }

  public abstract void setVm(@Nullable InspectTaskListVM Vm);

  @Nullable
  public InspectTaskListVM getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable InspectTaskListActivity.ClickEvent Click);

  @Nullable
  public InspectTaskListActivity.ClickEvent getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityInspectTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to the parent; with false, the parent
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInspectTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInspectTaskListBinding>inflateInternal(inflater, R.layout.activity_inspect_task_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInspectTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInspectTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInspectTaskListBinding>inflateInternal(inflater, R.layout.activity_inspect_task_list, null, false, component);
  }

  public static ActivityInspectTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInspectTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps a view that is already inflated; the cast assumes the view was inflated from
    // activity_inspect_task_list.
    return (ActivityInspectTaskListBinding)bind(component, view, R.layout.activity_inspect_task_list);
  }
}
