/*
 * Binds the upload progress screen's delete and retry buttons to an
 * UploadProgressActivity.ClickEvent handler. The constructor maps seven slots: 1 and 2 are tagged
 * buttons, 3 is the included navigation bar, and 4 to 6 are found by id. click is the only
 * variable; executeBindings installs the button listeners only on a full refresh and otherwise
 * just runs the navigation binding. Clicks come back through _internalCallbackOnClick, where id 1
 * calls delete and id 2 calls retry, reading mClick at click time.
 */
package com.telvolia.promotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvolia.promotor.BR;

public class ActivityUploadProgressBindingImpl extends ActivityUploadProgressBinding implements com.telvolia.promotor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots, 0 to 6; layout_navigation is included under the root and fills slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_navigation"},
            new int[] {3},
            new int[] {com.telvolia.promotor.R.layout.layout_navigation});
        // These views have no binding expressions, so mapBindings finds them by id and puts them
        // in the given slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvolia.promotor.R.id.pb_progress, 4);
        sViewsWithIds.put(com.telvolia.promotor.R.id.tv_nonUpload, 5);
        sViewsWithIds.put(com.telvolia.promotor.R.id.pslv_list, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    public ActivityUploadProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUploadProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed field count: only slot 0, the navigation binding. The slots reach
        // the superclass in its parameter order, so pslvList takes bindings[6] and tvNonUpload
        // takes bindings[5].
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (com.telvolia.promotor.databinding.LayoutNavigationBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (com.telvolia.mcsappframework.pulltorefresh.view.PullableSlideListView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.btDelete.setTag(null);
        this.btRetry.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 2);
        mCallback33 = new com.telvolia.promotor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests for this layout's own views, so this
                // is what attaches the button listeners.
                mDirtyFlags = 0x4L;
        }
        navigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR id 2 (click) is accepted; any other id returns false.
        if (2 == variableId) {
            setClick((com.telvolia.promotor.ui.activity.UploadProgressActivity.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.telvolia.promotor.ui.activity.UploadProgressActivity.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x2 is not tested in executeBindings, so setting a handler only schedules a pass;
            // the callbacks read mClick when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavigation((com.telvolia.promotor.databinding.LayoutNavigationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigation(com.telvolia.promotor.databinding.LayoutNavigationBinding Navigation, int fieldId) {
        // Bit 0x1 is also untested in executeBindings; the navigation binding is executed on every
        // pass anyway.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes made during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvolia.promotor.ui.activity.UploadProgressActivity.ClickEvent click = mClick;
        // True only on the first pass or after invalidateAll, so the listeners are set once.
        if ((dirtyFlags & 0x4L) != 0) {

            com.telvolia.promotor.adapter.ViewBindingAdapter.setOnClick(this.btDelete, mCallback33);
            com.telvolia.promotor.adapter.ViewBindingAdapter.setOnClick(this.btRetry, mCallback34);
        }
        executeBindingsOn(navigation);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from btDelete and 2 from btRetry; with no handler set, the click is
        // ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.telvolia.promotor.ui.activity.UploadProgressActivity.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.delete();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.telvolia.promotor.ui.activity.UploadProgressActivity.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.retry();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigation
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
