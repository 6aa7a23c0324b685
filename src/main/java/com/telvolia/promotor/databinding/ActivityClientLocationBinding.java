/*
 * Exposes the client location screen's map view and included navigation layout to the code that
 * inflates it; no variables are declared. Every inflate and bind overload resolves
 * R.layout.activity_client_location through ViewDataBinding, so the object returned is the
 * concrete subclass that fills these fields.
 */
package com.telvolia.promotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvolia.promotor.R;

public abstract class ActivityClientLocationBinding extends ViewDataBinding {
  @NonNull
  public final com.amap.api.maps.MapView map;

  @NonNull
  public final LayoutNavigationBinding navigation;

  /**
   * Registers the navigation binding with setContainedBinding, so its rebind requests go through
   * this binding.
   */
  protected ActivityClientLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.amap.api.maps.MapView map, LayoutNavigationBinding navigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.map = map;
    this.navigation = navigation;
    setContainedBinding(this.navigation);
  }

  @NonNull
  public static ActivityClientLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload lets a caller pass its
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClientLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClientLocationBinding>inflateInternal(inflater, R.layout.activity_client_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClientLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClientLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClientLocationBinding>inflateInternal(inflater, R.layout.activity_client_location, null, false, component);
  }

  public static ActivityClientLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClientLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree inflated from activity_client_location instead of inflating a
    // new one.
    return (ActivityClientLocationBinding)bind(component, view, R.layout.activity_client_location);
  }
}
