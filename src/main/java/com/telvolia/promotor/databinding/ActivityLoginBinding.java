/*
 * Holds typed references to the login screen's views and two bindable variables, a LoginVM and a
 * LoginActivity.ClickEvent. It also offers static factories that inflate or bind the
 * activity_login layout. The overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one, and those hand the layout id to ViewDataBinding. A
 * concrete subclass supplies setVm and setClick, so state goes in through those setters and comes
 * back out through getVm and getClick.
 */
package com.telvolia.promotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvolia.promotor.R;
import com.telvolia.promotor.ui.activity.LoginActivity;
import com.telvolia.promotor.vm.LoginVM;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btLogin;

  @NonNull
  public final CheckBox cbKeepPsd;

  @NonNull
  public final CheckBox cbLoginauto;

  @NonNull
  public final CheckBox cbShowPsd;

  @NonNull
  public final EditText etPsd;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final RelativeLayout llTxt;

  @NonNull
  public final RelativeLayout llTxt2;

  @NonNull
  public final TextView tvLT;

  @NonNull
  public final TextView tvNetWorkSwitch;

  @Bindable
  protected LoginVM mVm;

  @Bindable
  protected LoginActivity.ClickEvent mClick;

  /**
   * Stores each view it is given. Which view fills which field depends only on the order of the
   * arguments, so a caller must pass them in this exact order; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLogin, CheckBox cbKeepPsd, CheckBox cbLoginauto, CheckBox cbShowPsd,
      EditText etPsd, EditText etUser, RelativeLayout llTxt, RelativeLayout llTxt2,
      TextView tvLT, TextView tvNetWorkSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.cbKeepPsd = cbKeepPsd;
    this.cbLoginauto = cbLoginauto;
    this.cbShowPsd = cbShowPsd;
    this.etPsd = etPsd;
    this.etUser = etUser;
    this.llTxt = llTxt;
    this.llTxt2 = llTxt2;
    this.tvLT = tvLT;
    this.tvNetWorkSwitch = tvNetWorkSwitch;
  }

  /**
   * Returns whatever the subclass last stored in mVm, or null before any setVm call.
   */
  @Nullable
  public LoginVM getVm() {
    return mVm;
  }

  @Nullable
  public LoginActivity.ClickEvent getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable LoginVM loginVM);

  public abstract void setClick(@Nullable LoginActivity.ClickEvent clickEvent);

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end here or in the next overload, which always uses the fixed layout id
   * R.layout.activity_login; component may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root with attachToRoot false, so the inflated view tree is returned without a
    // parent.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Attaches a binding to a view tree that already exists instead of inflating a new one.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns the general binding type, so the result is cast to this
    // class.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
