/*
 * Abstract binding for the activity_upload_progress layout: it exposes the layout's views as final
 * fields and a bindable click handler, and leaves setClick to the generated subclass. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with this layout's
 * id; the overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.telvolia.promotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvolia.mcsappframework.pulltorefresh.view.PullableSlideListView;
import com.telvolia.promotor.R;
import com.telvolia.promotor.ui.activity.UploadProgressActivity;

public abstract class ActivityUploadProgressBinding extends ViewDataBinding {
  @NonNull
  public final Button btDelete;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final LayoutNavigationBinding navigation;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final PullableSlideListView pslvList;

  @NonNull
  public final TextView tvNonUpload;

  /**
   * Written by the subclass's setClick and read back by getClick; it is null until a handler is
   * set.
   */
  @Bindable
  protected UploadProgressActivity.ClickEvent mClick;

  protected ActivityUploadProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btDelete, Button btRetry, LayoutNavigationBinding navigation, ProgressBar pbProgress,
      PullableSlideListView pslvList, TextView tvNonUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDelete = btDelete;
    this.btRetry = btRetry;
    this.navigation = navigation;
    // Makes the included navigation binding a child of this one, so its pending bindings are tied
    // to this binding.
    setContainedBinding(this.navigation);
    this.pbProgress = pbProgress;
    this.pslvList = pslvList;
    this.tvNonUpload = tvNonUpload;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and notifies property id 2.
   */
  public abstract void setClick(@Nullable UploadProgressActivity.ClickEvent Click);

  @Nullable
  public UploadProgressActivity.ClickEvent getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view.
    return ViewDataBinding.<ActivityUploadProgressBinding>inflateInternal(inflater, R.layout.activity_upload_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the root view itself.
    return ViewDataBinding.<ActivityUploadProgressBinding>inflateInternal(inflater, R.layout.activity_upload_progress, null, false, component);
  }

  public static ActivityUploadProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_upload_progress layout; the result of the
    // generic bind is cast to this type.
    return (ActivityUploadProgressBinding)bind(component, view, R.layout.activity_upload_progress);
  }
}
