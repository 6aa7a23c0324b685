/*
 * Gives typed access to the inspect task client layout: sixteen view fields, among them three
 * recycler views and the included navigation binding, plus bindable slots for an
 * InspectTaskClientVM and the activity's ClickEvent. The result history binding holds the same
 * view-model type. The inflate and bind factories load or attach activity_inspect_task_client
 * through ViewDataBinding. That call returns a concrete subclass that supplies the views and
 * implements setVm and setClick.
 */
package com.telvolia.promotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.promotor.R;
import com.telvolia.promotor.ui.activity.InspectTaskClientActivity;
import com.telvolia.promotor.vm.InspectTaskClientVM;

public abstract class ActivityInspectTaskClientBinding extends ViewDataBinding {
  @NonNull
  public final TextView attendanceInfo;

  @NonNull
  public final TextView attendanceTitle;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * This is the binding of the included navigation layout, not a plain view, so it has its own
   * variables and pending state.
   */
  @NonNull
  public final LayoutNavigationBinding navigation;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlAttendanceADD;

  @NonNull
  public final RelativeLayout rlInspectResult;

  @NonNull
  public final RecyclerView rvAttendance;

  @NonNull
  public final RecyclerView rvClient;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView scheduleProduct;

  @NonNull
  public final TextView tvAttendanceADD;

  @NonNull
  public final TextView tvInspectResult;

  @NonNull
  public final TextView tvInspectResultHistory;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final View vline;

  /**
   * Both bindable slots start null and are filled by the subclass's setters.
   */
  @Bindable
  protected InspectTaskClientVM mVm;

  @Bindable
  protected InspectTaskClientActivity.ClickEvent mClick;

  /**
   * Receives the found views in this fixed order. Many parameters share a type, so a mismatch in
   * the subclass's argument order would put the wrong view in a field without any type error.
   */
  protected ActivityInspectTaskClientBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView attendanceInfo, TextView attendanceTitle, LinearLayout llInfo,
      LayoutNavigationBinding navigation, RelativeLayout rl, RelativeLayout rlAttendanceADD,
      RelativeLayout rlInspectResult, RecyclerView rvAttendance, RecyclerView rvClient,
      RecyclerView rvResult, TextView scheduleProduct, TextView tvAttendanceADD,
      TextView tvInspectResult, TextView tvInspectResultHistory, TextView tvRefresh, View vline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendanceInfo = attendanceInfo;
    this.attendanceTitle = attendanceTitle;
    this.llInfo = llInfo;
    this.navigation = navigation;
    // Registers navigation as a contained child so its rebinding runs through this binding.
    setContainedBinding(this.navigation);
    this.rl = rl;
    this.rlAttendanceADD = rlAttendanceADD;
    this.rlInspectResult = rlInspectResult;
    this.rvAttendance = rvAttendance;
    this.rvClient = rvClient;
    this.rvResult = rvResult;
    this.scheduleProduct = scheduleProduct;
    this.tvAttendanceADD = tvAttendanceADD;
    this.tvInspectResult = tvInspectResult;
    this.tvInspectResultHistory = tvInspectResultHistory;
    this.tvRefresh = tvRefresh;
    this.vline = vline;
  }

  public abstract void setVm(@Nullable InspectTaskClientVM vm);

  /**
   * Abstract; the subclass stores the handler and decides what rebinding it triggers.
   */
  public abstract void setClick(@Nullable InspectTaskClientActivity.ClickEvent click);

  @Nullable
  public InspectTaskClientVM getVm() {
    return mVm;
  }

  @Nullable
  public InspectTaskClientActivity.ClickEvent getClick() {
    // Returns the last handler set, or null.
    return mClick;
  }

  @NonNull
  public static ActivityInspectTaskClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInspectTaskClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only provides layout parameters.
    return ViewDataBinding.<ActivityInspectTaskClientBinding>inflateInternal(inflater, R.layout.activity_inspect_task_client, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInspectTaskClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInspectTaskClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attachment.
    return ViewDataBinding.<ActivityInspectTaskClientBinding>inflateInternal(inflater, R.layout.activity_inspect_task_client, null, false, component);
  }

  public static ActivityInspectTaskClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInspectTaskClientBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from activity_inspect_task_client for the cast to succeed.
    return (ActivityInspectTaskClientBinding)bind(component, view, R.layout.activity_inspect_task_client);
  }
}
