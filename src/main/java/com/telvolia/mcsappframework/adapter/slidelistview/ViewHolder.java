/*
 * Wraps one row view and registers itself as that view's tag, so an adapter can recover it from a
 * recycled convert view. Child views are cached by id, so findViewById runs once per id per row.
 * The setters return the holder for chaining.
 */
package com.telvolia.mcsappframework.adapter.slidelistview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Holder of one slide-list row. The convert view is the SlideView, so ids are found in both the
 * row layout and the action layout.
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;

    public ViewHolder(Context context, View convertView) {
        mContext = context;
        mConvertView = convertView;
        mConvertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A lookup that finds nothing stores null, which the next call treats as a miss, so the
        // search repeats each time.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked; a view of the wrong type throws ClassCastException where the
        // caller assigns it.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
