package com.telvolia.mcsappframework.adapter.expandablelistview.base;

import java.io.Serializable;

/**
 * Base of a group model whose children are of type T. Groups are passed between screens, so it
 * is Serializable.
 */
public abstract class ExpandableSupport<T> implements CommonExpandable<T>, Serializable {
}
