/*
 * Holds one ListView row and its child views. get either inflates a new row, whose holder the
 * constructor stores as the view's tag, or reads the holder back from a recycled row's tag. The
 * setters fetch a child through the id cache, change it, and return the holder so calls can be
 * chained.
 */
package com.telvolia.mcsappframework.adapter.abslistview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Holder of one ListView row. It is kept as the row's tag and caches the views looked up by id.
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;

    public ViewHolder(Context context, View itemView) {
        mContext = context;
        mConvertView = itemView;
        // The tag links view and holder; get relies on this for every convertView it reuses.
        mConvertView.setTag(this);
    }

    /**
     * The holder of convertView, or a new holder around a freshly inflated layoutId when there is
     * nothing to reuse.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            // With attachToRoot false, the parent only supplies layout params and ListView adds
            // the row itself.
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new ViewHolder(context, itemView);
        }
        // A convertView that get did not create has another tag: the cast then throws, or yields
        // null when there is no tag.
        return (ViewHolder) convertView.getTag();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // An id with no view is stored as null, and SparseArray.get also returns null for it, so
        // it is searched again on each call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: the caller's target type decides it, and a mismatch throws at the
        // call site.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        // The id must exist in the row; otherwise tv is null and the call throws.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView view = getView(viewId);
        // Takes a color resource id and resolves it through ContextCompat, unlike setTextColor,
        // which takes the color value itself.
        view.setTextColor(ContextCompat.getColor(mContext, textColorRes));
        return this;
    }

    public ViewHolder setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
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

    /**
     * VISIBLE or INVISIBLE, so the view keeps its space when hidden.
     */
    public ViewHolder setInVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
