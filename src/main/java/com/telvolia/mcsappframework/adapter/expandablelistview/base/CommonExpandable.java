package com.telvolia.mcsappframework.adapter.expandablelistview.base;

import java.util.List;

/**
 * A group of an expandable list that holds its child items.
 */
public interface CommonExpandable<T> {

    List<T> getChilds();

    void setChilds(List<T> childs);
}
