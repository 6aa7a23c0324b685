package com.telvolia.mcsappframework.adapter.expandablelistview.base;

/**
 * An item that names the group it belongs to.
 */
public interface GroupExpandable {

    String getGroupName();
}
