/*
 * Declares the typed view holder for the inspect-attendance-add screen layout. A subclass
 * constructor hands in each view field once. The screen's view model and click handler are kept as
 * bindable variables, and the subclass supplies their setters. The static inflate and bind
 * factories create instances through ViewDataBinding against
 * R.layout.activity_inspect_attendance_add. Callers inflate or bind first, then call setVm and
 * setClick so the subclass can fill the views and route clicks.
 */
package com.telvolia.promotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.telvolia.promotor.R;
import com.telvolia.promotor.ui.activity.InspectAttendanceADDActivity;
import com.telvolia.promotor.vm.InspectAttendanceADDVM;

/**
 * Holds every view of the layout as a final field, so callers reach views by field instead of by
 * id lookups; the subclass does all reading of the view model.
 */
public abstract class ActivityInspectAttendanceAddBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView RVPhotoList;

  @NonNull
  public final TextView ibtTakephoto;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final MapView map;

  @NonNull
  public final LayoutNavigationBinding navigation;

  @NonNull
  public final RelativeLayout rlAI;

  @NonNull
  public final TextView tek;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFace;

  @NonNull
  public final TextView tvHoldSku;

  @NonNull
  public final TextView tvUniformLogo;

  /**
   * Written only through the subclass's setVm; getVm returns whatever was last stored, which is
   * null until a view model is set.
   */
  @Bindable
  protected InspectAttendanceADDVM mVm;

  /**
   * Same pattern as mVm, for the click handler that the subclass's click listeners call into.
   */
  @Bindable
  protected InspectAttendanceADDActivity.ClickEvent mClick;

  protected ActivityInspectAttendanceAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView RVPhotoList, TextView ibtTakephoto, ImageView ivPic,
      MapView map, LayoutNavigationBinding navigation, RelativeLayout rlAI, TextView tek,
      TextView tvAdd, TextView tvBg, TextView tvDistance, TextView tvFace, TextView tvHoldSku,
      TextView tvUniformLogo) {
    // _localFieldCount tells the base class how many observable sources this binding may register,
    // so the subclass must pass the number of slots it uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.RVPhotoList = RVPhotoList;
    this.ibtTakephoto = ibtTakephoto;
    this.ivPic = ivPic;
    this.map = map;
    this.navigation = navigation;
    // Marks the included navigation binding as nested in this one, so its rebinds are driven
    // through this binding instead of being scheduled on their own.
    setContainedBinding(this.navigation);
    this.rlAI = rlAI;
    this.tek = tek;
    this.tvAdd = tvAdd;
    this.tvBg = tvBg;
    this.tvDistance = tvDistance;
    this.tvFace = tvFace;
    this.tvHoldSku = tvHoldSku;
    this.tvUniformLogo = tvUniformLogo;
  }

  public abstract void setVm(@Nullable InspectAttendanceADDVM vm);

  @Nullable
  public InspectAttendanceADDVM getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable InspectAttendanceADDActivity.ClickEvent click);

  @Nullable
  public InspectAttendanceADDActivity.ClickEvent getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityInspectAttendanceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; the four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInspectAttendanceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding class registered for it; with
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityInspectAttendanceAddBinding>inflateInternal(inflater, R.layout.activity_inspect_attendance_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInspectAttendanceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInspectAttendanceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return ViewDataBinding.<ActivityInspectAttendanceAddBinding>inflateInternal(inflater, R.layout.activity_inspect_attendance_add, null, false, component);
  }

  public static ActivityInspectAttendanceAddBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInspectAttendanceAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Matches the view against this layout id to build the binding; the cast is needed because the
    // base method returns the general binding type.
    return (ActivityInspectAttendanceAddBinding)bind(component, view, R.layout.activity_inspect_attendance_add);
  }
}
