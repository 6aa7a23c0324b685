/*
 * Wraps a RecyclerView row. createViewHolder inflates a layout into a holder, getView finds each
 * child once per id and caches it, and the setters return the holder so calls can be chained.
 */
package com.telvolia.mcsappframework.adapter.recyclerview.base;

import android.content.Context;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * RecyclerView holder that caches the views looked up by id and remembers the text watchers it
 * attached, so a recycled row does not collect one watcher per bind.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    /**
     * Keys are TextViews and values the last watcher attached through this holder; watchers added
     * another way are not tracked.
     */
    private final Map<TextView, TextWatcher> mTextWatchers = new HashMap<>();
    private final View mConvertView;
    private final Context mContext;

    public ViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // With attachToRoot false, the parent only supplies layout params and RecyclerView adds
        // the row itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id is stored as null and therefore searched again on each call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * Whether the row's layout has a view with this id.
     */
    public boolean IsContainView(int viewId) {
        // Returns false when findViewById finds nothing.
        return getView(viewId) != null;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView view = getView(viewId);
        view.setTextColor(ContextCompat.getColor(mContext, textColorRes));
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * VISIBLE or GONE.
     */
    public ViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * Whether setTextChangedListener has attached a watcher to this view.
     */
    public boolean haveTextChangedListener(TextView view) {
        return mTextWatchers.containsKey(view);
    }

    /**
     * Attaches the watcher to the view, replacing the one attached here before.
     */
    public ViewHolder setTextChangedListener(TextView view, TextWatcher watcher) {
        // Example: bind 1 attaches W1; bind 2 for another item removes W1, then adds W2, so edits
        // reach only W2.
        TextWatcher old = mTextWatchers.get(view);
        if (old != null) {
            view.removeTextChangedListener(old);
        }
        view.addTextChangedListener(watcher);
        // The map keeps the view and watcher referenced for as long as the holder lives.
        mTextWatchers.put(view, watcher);
        return this;
    }
}
