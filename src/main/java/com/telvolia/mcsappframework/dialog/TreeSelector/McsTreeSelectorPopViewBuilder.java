/*
 * Collects popup options in a BuilderParams object through chained setters, each returning the
 * builder. build() creates a new popup and passes that same params object to its Build method,
 * which copies the settings and inflates the views. Repeated build() calls reuse one params
 * object, so a check_array set here, or the default one, is the same array in each popup built.
 */
package com.telvolia.mcsappframework.dialog.TreeSelector;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;

import androidx.annotation.ColorInt;

import java.util.ArrayList;

public class McsTreeSelectorPopViewBuilder<T> {
    private BuilderParams params;

    public McsTreeSelectorPopViewBuilder(Context context) {
        params = new BuilderParams(context);
    }

    public McsTreeSelectorPopViewBuilder setListTextSelectedColor(@ColorInt int listTextSelectedColor) {
        params.listTextSelectedColor = listTextSelectedColor;
        return this;
    }

    public McsTreeSelectorPopViewBuilder setListTextNormalColor(@ColorInt int listTextNormalColor) {
        params.listTextNormalColor = listTextNormalColor;
        return this;
    }

    public McsTreeSelectorPopViewBuilder setSureTextColor(@ColorInt int sureTextColor) {
        params.sureTextColor = sureTextColor;
        return this;
    }

    public McsTreeSelectorPopViewBuilder setBaseNode(T baseNode) {
        params.baseNode = baseNode;
        return this;
    }

    /**
     * These nodes become the root level; with an empty list the popup loads the roots from
     * baseNode's children instead.
     */
    public McsTreeSelectorPopViewBuilder setNode_list(ArrayList<T> node_list) {
        params.node_list = node_list;
        return this;
    }

    public McsTreeSelectorPopViewBuilder setCheck_array(SparseArray<T> check_array) {
        params.check_array = check_array;
        return this;
    }

    /**
     * Confirm is refused until at least this many levels are picked; 0 allows confirming with
     * nothing picked.
     */
    public McsTreeSelectorPopViewBuilder setMinSelectCount(int minSelectCount) {
        params.minSelectCount = minSelectCount;
        return this;
    }

    /**
     * 是否要求选择到最后一层级
     *
     * @param checkAll
     * @return
     */
    public McsTreeSelectorPopViewBuilder isCheckAll(boolean checkAll) {
        params.isCheckAll = checkAll;
        return this;
    }

    public McsTreeSelectorPopViewBuilder setmListener(MCSTreeSelectorPopView.SelectedListener mListener) {
        params.mListener = mListener;
        return this;
    }

    public MCSTreeSelectorPopView build() {
        MCSTreeSelectorPopView view = new MCSTreeSelectorPopView();
        view.Build(this.params);
        return view;
    }

    /**
     * Inner class so its node fields share the builder's T; the defaults match the popup's own
     * field defaults.
     */
    class BuilderParams {
        public BuilderParams(Context context) {
            mContext = context;
        }

        //监听
        public MCSTreeSelectorPopView.SelectedListener mListener;
        public Context mContext;
        public int listTextSelectedColor = Color.RED;
        public int listTextNormalColor = Color.BLACK;
        public int sureTextColor = Color.BLACK;

        public T baseNode;
        public ArrayList<T> node_list = new ArrayList<>();
        /**
         * Non-null by default, so the popup ends up using this array rather than its own.
         */
        public SparseArray<T> check_array = new SparseArray<>();
        public int minSelectCount = 0;
        public boolean isCheckAll = false;
    }
}
