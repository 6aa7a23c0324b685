/*
 * Holds typed references to every view of the main tab screen, among them a DrawerLayout, a
 * SwipeRefreshLayout, a RecyclerView, a RollPagerView and many TextViews and ImageViews. It also
 * holds two bindable variables, a MainVM and a MainTabActivity.ClickEvent. Static inflate and bind
 * factories create a binding for the activity_main_tab layout or attach one to an existing view
 * tree; the short forms pass DataBindingUtil's default component. A concrete subclass implements
 * setVm and setClick, and callers read the current values back through getVm and getClick.
 */
package com.telvolia.promotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvolia.mcsappframework.rollpager.RollPagerView;
import com.telvolia.promotor.R;
import com.telvolia.promotor.ui.activity.MainTabActivity;
import com.telvolia.promotor.vm.MainVM;

/**
 * Being abstract, it cannot be created directly; its instances come from the inflate and bind
 * factories below, which return a concrete subclass from ViewDataBinding for activity_main_tab.
 */
public abstract class ActivityMainTabBinding extends ViewDataBinding {
  /**
   * Each field matches one constructor parameter, and all are assigned exactly once in the
   * constructor.
   */
  @NonNull
  public final NestedScrollView NtScrollView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressDe;

  @NonNull
  public final ImageView ivGuideNext1;

  @NonNull
  public final ImageView ivGuideNext2;

  @NonNull
  public final ImageView ivXxFk;

  @NonNull
  public final ImageView ivXxH;

  @NonNull
  public final ImageView ivXxS;

  @NonNull
  public final ImageView ivXxS2;

  @NonNull
  public final ImageView ivXxSign;

  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final LinearLayout llRefer;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final DrawerLayout mainDrawerLayout;

  @NonNull
  public final TextView product;

  @NonNull
  public final TextView productDe;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final RelativeLayout rlGuide1;

  @NonNull
  public final RelativeLayout rlGuide2;

  @NonNull
  public final RelativeLayout rlNav;

  @NonNull
  public final RollPagerView rpv;

  @NonNull
  public final RecyclerView rvSchedule;

  @NonNull
  public final SwipeRefreshLayout swipRefreshLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeDe;

  @NonNull
  public final TextView tvAddressDe;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvCjTxt;

  @NonNull
  public final TextView tvCjTxt1;

  @NonNull
  public final TextView tvCjTxtGo;

  @NonNull
  public final TextView tvCjTxtGo1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameDe;

  @NonNull
  public final TextView tvProductDe;

  @NonNull
  public final TextView tvTimeDe;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected MainVM mVm;

  /**
   * Handler for this screen's clicks. Like mVm, it is only declared here; the subclass's setClick
   * assigns it, so it may be null.
   */
  @Bindable
  protected MainTabActivity.ClickEvent mClick;

  protected ActivityMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView NtScrollView, TextView address, TextView addressDe, ImageView ivGuideNext1,
      ImageView ivGuideNext2, ImageView ivXxFk, ImageView ivXxH, ImageView ivXxS,
      ImageView ivXxS2, ImageView ivXxSign, RelativeLayout ll, LinearLayout ll1,
      LinearLayout llCircle, LinearLayout llDetail, LinearLayout llExit, LinearLayout llRefer,
      RelativeLayout llTop, DrawerLayout mainDrawerLayout, TextView product, TextView productDe,
      RelativeLayout rlDetail, RelativeLayout rlGuide1, RelativeLayout rlGuide2,
      RelativeLayout rlNav, RollPagerView rpv, RecyclerView rvSchedule,
      SwipeRefreshLayout swipRefreshLayout, TextView time, TextView timeDe, TextView tvAddressDe,
      TextView tvAddressName, TextView tvCjTxt, TextView tvCjTxt1, TextView tvCjTxtGo,
      TextView tvCjTxtGo1, TextView tvName, TextView tvNameDe, TextView tvProductDe,
      TextView tvTimeDe, TextView tvUserName, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NtScrollView = NtScrollView;
    this.address = address;
    this.addressDe = addressDe;
    this.ivGuideNext1 = ivGuideNext1;
    this.ivGuideNext2 = ivGuideNext2;
    this.ivXxFk = ivXxFk;
    this.ivXxH = ivXxH;
    this.ivXxS = ivXxS;
    this.ivXxS2 = ivXxS2;
    this.ivXxSign = ivXxSign;
    this.ll = ll;
    this.ll1 = ll1;
    this.llCircle = llCircle;
    this.llDetail = llDetail;
    this.llExit = llExit;
    this.llRefer = llRefer;
    this.llTop = llTop;
    this.mainDrawerLayout = mainDrawerLayout;
    this.product = product;
    this.productDe = productDe;
    this.rlDetail = rlDetail;
    this.rlGuide1 = rlGuide1;
    this.rlGuide2 = rlGuide2;
    this.rlNav = rlNav;
    this.rpv = rpv;
    this.rvSchedule = rvSchedule;
    this.swipRefreshLayout = swipRefreshLayout;
    this.time = time;
    this.timeDe = timeDe;
    this.tvAddressDe = tvAddressDe;
    this.tvAddressName = tvAddressName;
    this.tvCjTxt = tvCjTxt;
    this.tvCjTxt1 = tvCjTxt1;
    this.tvCjTxtGo = tvCjTxtGo;
    this.tvCjTxtGo1 = tvCjTxtGo1;
    this.tvName = tvName;
    this.tvNameDe = tvNameDe;
    this.tvProductDe = tvProductDe;
    this.tvTimeDe = tvTimeDe;
    this.tvUserName = tvUserName;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the view model most recently stored by the subclass, or null if none has been set.
   */
  @Nullable
  public MainVM getVm() {
    return mVm;
  }

  @Nullable
  public MainTabActivity.ClickEvent getClick() {
    return mClick;
  }

  /**
   * The implementing subclass decides how a new MainVM is stored and when the views refresh.
   */
  public abstract void setVm(@Nullable MainVM mainVM);

  public abstract void setClick(@Nullable MainTabActivity.ClickEvent clickEvent);

  /**
   * Shortest form: inflates activity_main_tab with no parent, going through the two-argument
   * overload with the default component.
   */
  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent root, attachToRoot decides whether the inflated views are added to it or the
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the next overload, which always hand the fixed layout id
    // R.layout.activity_main_tab to inflateInternal; component may be null.
    return ViewDataBinding.<ActivityMainTabBinding>inflateInternal(inflater, R.layout.activity_main_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false, so the returned
    // binding's root view has no parent.
    return ViewDataBinding.<ActivityMainTabBinding>inflateInternal(inflater, R.layout.activity_main_tab, null, false, component);
  }

  /**
   * Attaches a binding to a view tree that already exists instead of inflating a new one, using
   * the default component.
   */
  public static ActivityMainTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainTabBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns the general binding type, so the result is cast to
    // ActivityMainTabBinding; the layout id selects which binding is produced.
    return (ActivityMainTabBinding)bind(component, view, R.layout.activity_main_tab);
  }
}
