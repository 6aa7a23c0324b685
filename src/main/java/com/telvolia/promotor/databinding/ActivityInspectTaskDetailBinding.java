/*
 * Declares the abstract binding for the activity_inspect_task_detail layout, holding the layout's
 * non-null views, the included navigation binding and the bindable vm and click variables, and
 * leaving setVm and setClick to a concrete subclass. All the static inflate and bind methods
 * resolve to ViewDataBinding's inflateInternal or bind with this same layout id and cast the
 * result. Where no component is passed, they use DataBindingUtil's default component.
 */
package com.telvolia.promotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvolia.promotor.R;
import com.telvolia.promotor.ui.activity.InspectTaskDetailActivity;
import com.telvolia.promotor.vm.InspectTaskDetailVM;

public abstract class ActivityInspectTaskDetailBinding extends ViewDataBinding {
    @NonNull
    public final ListView lvList;
    @NonNull
    public final com.telvolia.promotor.databinding.LayoutNavigationBinding navigation;
    @NonNull
    public final ScrollView svBaseInfo;
    @NonNull
    public final TextView tvBaseInfo;
    @NonNull
    public final TextView tvSchedules;
    /**
     * The getters below return these fields as they are; a subclass assigns them in setVm and
     * setClick.
     */
    @Bindable
    protected InspectTaskDetailVM mVm;
    @Bindable
    protected InspectTaskDetailActivity.ClickEvent mClick;

    protected ActivityInspectTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView lvList
        , com.telvolia.promotor.databinding.LayoutNavigationBinding navigation
        , ScrollView svBaseInfo
        , TextView tvBaseInfo
        , TextView tvSchedules
    ) {
        // _localFieldCount is the number of observable slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.lvList = lvList;
        this.navigation = navigation;
        // Registers navigation as a child binding, so its changes and rebinds are tied to this
        // binding.
        setContainedBinding(this.navigation);
        this.svBaseInfo = svBaseInfo;
        this.tvBaseInfo = tvBaseInfo;
        this.tvSchedules = tvSchedules;
    }
    public abstract void setVm(@Nullable InspectTaskDetailVM vm);
    @Nullable
    public InspectTaskDetailVM getVm() {
        return mVm;
    }
    public abstract void setClick(@Nullable InspectTaskDetailActivity.ClickEvent click);
    @Nullable
    public InspectTaskDetailActivity.ClickEvent getClick() {
        return mClick;
    }
    @NonNull
    public static ActivityInspectTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInspectTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityInspectTaskDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_inspect_task_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityInspectTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInspectTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view is inflated with no parent attached.
        return (ActivityInspectTaskDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_inspect_task_detail, null, false, component);
    }
    public static ActivityInspectTaskDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInspectTaskDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, which holds only when the view was inflated from this
        // layout.
        return (ActivityInspectTaskDetailBinding)bind(component, view, R.layout.activity_inspect_task_detail);
    }
}
