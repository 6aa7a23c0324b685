/*
 * Abstract data binding base for the network switch settings screen. It holds the edtNetWorkStr
 * EditText, the included navigation layout's binding and the bindable vm and click variables, and
 * it provides static inflate and bind factories for R.layout.activity_net_work_switch_set.
 * Subclasses implement setVm and setClick, while the getters only return the stored fields.
 */
package com.telvolia.promotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvolia.promotor.R;
import com.telvolia.promotor.ui.activity.NetWorkSwitchSetActivity;
import com.telvolia.promotor.vm.NetWorkSwitchSetVM;

public abstract class ActivityNetWorkSwitchSetBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtNetWorkStr;

  @Bindable
  protected NetWorkSwitchSetVM mVm;

  @Bindable
  protected NetWorkSwitchSetActivity.ClickEvent mClick;

  protected ActivityNetWorkSwitchSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtNetWorkStr, LayoutNavigationBinding navigation) {
    // _localFieldCount is the number of observable slots the concrete subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtNetWorkStr = edtNetWorkStr;
    this.navigation = navigation;
    // Registers the included navigation binding as a child, so it is rebound together with this
    // binding.
    setContainedBinding(this.navigation);
  }

  public abstract void setVm(@Nullable NetWorkSwitchSetVM vm);

  @Nullable
  public NetWorkSwitchSetVM getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable NetWorkSwitchSetActivity.ClickEvent click);

  @Nullable
  public NetWorkSwitchSetActivity.ClickEvent getClick() {
    return mClick;
  }

  @NonNull
  public final LayoutNavigationBinding navigation;

  @NonNull
  public static ActivityNetWorkSwitchSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both non-deprecated inflate overloads pass the library's default component to their
    // deprecated counterparts, which inflate the fixed layout through inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetWorkSwitchSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNetWorkSwitchSetBinding>inflateInternal(inflater, R.layout.activity_net_work_switch_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNetWorkSwitchSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetWorkSwitchSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNetWorkSwitchSetBinding>inflateInternal(inflater, R.layout.activity_net_work_switch_set, null, false, component);
  }

  public static ActivityNetWorkSwitchSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNetWorkSwitchSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout being activity_net_work_switch_set, because bind
    // resolves the binding class from that layout id.
    return (ActivityNetWorkSwitchSetBinding)bind(component, view, R.layout.activity_net_work_switch_set);
  }
}
