package com.telvolia.mcsappframework.adapter.slidelistview.base;

import com.telvolia.mcsappframework.adapter.slidelistview.ViewHolder;

/**
 * One row type of a slide-list MultiItemTypeAdapter: the row layout, the layout of the action
 * revealed by sliding, which items it shows, and how it fills a row.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    int getSlideViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
