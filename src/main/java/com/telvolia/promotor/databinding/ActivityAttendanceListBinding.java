/*
 * Exposes the attendance list screen's views to the code that inflates it, along with two bindable
 * variables: a view model and a click handler. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_attendance_list. The object
 * returned is therefore the concrete subclass, which fills these fields and implements the
 * abstract setters. Callers set the variables after creation, and the subclass then schedules a
 * rebind that pushes their values into the views.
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
import com.telvolia.promotor.ui.activity.AttendanceListActivity;
import com.telvolia.promotor.vm.AttendanceListVM;

public abstract class ActivityAttendanceListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LayoutNavigationBinding navigation;

  @NonNull
  public final RecyclerView rvAttendance;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSearch;

  @Bindable
  protected AttendanceListVM mVm;

  @Bindable
  protected AttendanceListActivity.ClickEvent mClick;

  /**
   * Stores views that the subclass has already resolved. The included navigation binding is
   * registered through setContainedBinding, so rebind requests from that layout are routed through
   * this binding.
   */
  protected ActivityAttendanceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDate, LayoutNavigationBinding navigation, RecyclerView rvAttendance,
      TextView tvBeginTime, TextView tvEndTime, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDate = llDate;
    this.navigation = navigation;
    setContainedBinding(this.navigation);
    this.rvAttendance = rvAttendance;
    this.tvBeginTime = tvBeginTime;
    this.tvEndTime = tvEndTime;
    this.tvSearch = tvSearch;
  }

  /**
   * Abstract because only the subclass knows which dirty bit and property id to raise; the getter
   * just returns the stored field.
   */
  public abstract void setVm(@Nullable AttendanceListVM vm);

  @Nullable
  public AttendanceListVM getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable AttendanceListActivity.ClickEvent click);

  @Nullable
  public AttendanceListActivity.ClickEvent getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityAttendanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil; with attachToRoot false the root
    // only supplies layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAttendanceListBinding>inflateInternal(inflater, R.layout.activity_attendance_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttendanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout parameters from a container until
    // it is added to one.
    return ViewDataBinding.<ActivityAttendanceListBinding>inflateInternal(inflater, R.layout.activity_attendance_list, null, false, component);
  }

  public static ActivityAttendanceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttendanceListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAttendanceListBinding)bind(component, view, R.layout.activity_attendance_list);
  }
}
