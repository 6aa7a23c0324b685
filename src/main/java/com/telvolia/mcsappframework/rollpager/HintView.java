package com.telvolia.mcsappframework.rollpager;

/**
 * Page indicator of a RollPagerView. An implementation must be a View; RollPagerView places it
 * over the bottom of the pictures.
 */
public interface HintView {

    /**
     * Builds the indicator for length pages. gravity is a Gravity value for its content.
     */
    void initView(int length, int gravity);

    /**
     * Marks page current (0-based) as the shown one.
     */
    void setCurrent(int current);
}
