/*
 * Backs a ListView with a list of T, and each item picks its row type by asking the delegates in
 * turn. The index of the matching delegate is also the ListView view type, so view types stay
 * within 0..getViewTypeCount()-1. getView builds a SlideView row for a new convert view and wraps
 * it in a ViewHolder stored as the view's tag. It then hands the holder to the chosen delegate's
 * convert. Recycled rows keep their holder and its cached child views.
 */
package com.telvolia.mcsappframework.adapter.slidelistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvolia.mcsappframework.adapter.slidelistview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.pulltorefresh.view.SlideView;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter for PullableSlideListView. Each row is a SlideView holding the delegate's row
 * layout and its action layout. Each item is shown by the first delegate (in the order added)
 * whose isForViewType accepts it; add the delegates before the adapter is set on the list.
 */
public class MultiItemTypeAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;

    private final List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
        return this;
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs at least one view type, so an adapter with no delegates still reports 1;
        // getItemViewType throws for any item in that case.
        return Math.max(1, mDelegates.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The first delegate that accepts the item wins. If delegates [A, B] both accept it, the
        // type is 0 and A renders it. An item no delegate accepts throws rather than returning a
        // type out of range.
        T item = mDatas.get(position);
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate matches the item at position " + position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getItemViewType assume a non-null list.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The delegate is chosen by the same matching as the view type, so a recycled convertView
        // was built from this delegate's layouts.
        ItemViewDelegate<T> delegate = mDelegates.get(getItemViewType(position));
        ViewHolder holder;
        if (convertView == null) {
            SlideView slideView = new SlideView(mContext);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // The SlideView is passed as parent so the layout roots get their LayoutParams, but
            // they are not attached; setContentView adds content then slide, as children 0 and 1.
            View content = inflater.inflate(delegate.getItemViewLayoutId(), slideView, false);
            View slide = inflater.inflate(delegate.getSlideViewLayoutId(), slideView, false);
            slideView.setContentView(content, slide);
            holder = new ViewHolder(mContext, slideView);
        } else {
            // The tag was set by the ViewHolder constructor when this row was first built.
            holder = (ViewHolder) convertView.getTag();
            // A reused row starts closed.
            holder.getConvertView().scrollTo(0, 0);
        }
        delegate.convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
