/*
 * Abstract binding for layout_navigation, the title bar that the activity bindings include as
 * their navigation field. It exposes the bar's four views as final fields and has no variables of
 * its own. The inflate overloads build a new bar through ViewDataBinding.inflateInternal, and bind
 * wraps a view that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.telvolia.promotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvolia.promotor.R;

public abstract class LayoutNavigationBinding extends ViewDataBinding {
  @NonNull
  public final Button funBtn;

  @NonNull
  public final ImageButton navBack;

  @NonNull
  public final RelativeLayout rlNav;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the views that the generated subclass unpacks from its binding slots; _localFieldCount
   * is how many observed fields that subclass tracks.
   */
  protected LayoutNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button funBtn, ImageButton navBack, RelativeLayout rlNav, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.funBtn = funBtn;
    this.navBack = navBack;
    this.rlNav = rlNav;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNavigationBinding>inflateInternal(inflater, R.layout.layout_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a bar with no parent; the including layout's binding normally receives it through
    // its own slot instead.
    return ViewDataBinding.<LayoutNavigationBinding>inflateInternal(inflater, R.layout.layout_navigation, null, false, component);
  }

  public static LayoutNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout_navigation layout; the generic result is cast to this
    // type.
    return (LayoutNavigationBinding)bind(component, view, R.layout.layout_navigation);
  }
}
