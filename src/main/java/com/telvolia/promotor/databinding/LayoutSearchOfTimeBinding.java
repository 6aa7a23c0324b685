/*
 * Holds the four views of layout_search_of_time as final fields and offers static factories that
 * either inflate that layout or bind a view already inflated from it. Each path passes
 * R.layout.layout_search_of_time to ViewDataBinding, which returns the concrete binding. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one.
 */
package com.telvolia.promotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvolia.promotor.R;

/**
 * Binding for layout_search_of_time, a begin/end date row with a search button. It has no
 * variables.
 */
public abstract class LayoutSearchOfTimeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSearch;

  /**
   * A subclass supplies the views already found in the layout, together with its count of observed
   * local fields.
   */
  protected LayoutSearchOfTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDate, TextView tvBeginTime, TextView tvEndTime, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDate = llDate;
    this.tvBeginTime = tvBeginTime;
    this.tvEndTime = tvEndTime;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static LayoutSearchOfTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchOfTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchOfTimeBinding>inflateInternal(inflater, R.layout.layout_search_of_time, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchOfTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchOfTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot return a detached view, so the layout's own root layout
    // params are not applied.
    return ViewDataBinding.<LayoutSearchOfTimeBinding>inflateInternal(inflater, R.layout.layout_search_of_time, null, false, component);
  }

  public static LayoutSearchOfTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchOfTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_search_of_time layout, because the result is cast to
    // this type.
    return (LayoutSearchOfTimeBinding)bind(component, view, R.layout.layout_search_of_time);
  }
}
