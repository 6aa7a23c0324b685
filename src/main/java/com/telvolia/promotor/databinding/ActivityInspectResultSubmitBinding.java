/*
 * Gives typed access to the inspect result submit layout: nine view fields, including the included
 * navigation binding, plus bindable slots for an InspectResultSubmitVM and the activity's
 * ClickEvent. The inflate and bind factories load or attach activity_inspect_result_submit through
 * ViewDataBinding. That call returns the concrete subclass, which finds the views, passes them in
 * and implements both setters.
 */
package com.telvolia.promotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.promotor.R;
import com.telvolia.promotor.ui.activity.InspectResultSubmitActivity;
import com.telvolia.promotor.vm.InspectResultSubmitVM;

public abstract class ActivityInspectResultSubmitBinding extends ViewDataBinding {
  /**
   * The save control; the concrete binding puts a click callback on it that forwards to
   * ClickEvent.onInspectResultSubmit.
   */
  @NonNull
  public final TextView btSave;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final ListView lvOverview;

  @NonNull
  public final LayoutNavigationBinding navigation;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final View vGroup;

  @Bindable
  protected InspectResultSubmitVM mVm;

  /**
   * Handler for the save tap. It is read when the tap happens, so a null value makes the tap do
   * nothing.
   */
  @Bindable
  protected InspectResultSubmitActivity.ClickEvent mClick;

  /**
   * Arguments arrive in this fixed order from the subclass, which takes each one from its slot in
   * the mapped view array.
   */
  protected ActivityInspectResultSubmitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btSave, LinearLayout llQuestion, ListView lvOverview,
      LayoutNavigationBinding navigation, RecyclerView rvList, TextView tvGroup, TextView tvName,
      TextView tvQuestion, View vGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.llQuestion = llQuestion;
    this.lvOverview = lvOverview;
    this.navigation = navigation;
    // Links the navigation binding to this one as a contained child.
    setContainedBinding(this.navigation);
    this.rvList = rvList;
    this.tvGroup = tvGroup;
    this.tvName = tvName;
    this.tvQuestion = tvQuestion;
    this.vGroup = vGroup;
  }

  public abstract void setVm(@Nullable InspectResultSubmitVM vm);

  /**
   * The concrete setter also sets a dirty bit, notifies property id 2 and requests a rebind.
   */
  public abstract void setClick(@Nullable InspectResultSubmitActivity.ClickEvent click);

  @Nullable
  public InspectResultSubmitVM getVm() {
    return mVm;
  }

  @Nullable
  public InspectResultSubmitActivity.ClickEvent getClick() {
    // Null until setClick is called.
    return mClick;
  }

  @NonNull
  public static ActivityInspectResultSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInspectResultSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInspectResultSubmitBinding>inflateInternal(inflater, R.layout.activity_inspect_result_submit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInspectResultSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInspectResultSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is not attached anywhere.
    return ViewDataBinding.<ActivityInspectResultSubmitBinding>inflateInternal(inflater, R.layout.activity_inspect_result_submit, null, false, component);
  }

  public static ActivityInspectResultSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInspectResultSubmitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout for the cast to hold.
    return (ActivityInspectResultSubmitBinding)bind(component, view, R.layout.activity_inspect_result_submit);
  }
}
