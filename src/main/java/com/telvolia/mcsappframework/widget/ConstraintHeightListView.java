/*
 * A ListView whose height is capped by mMaxHeight, which comes from the maxHeight attribute or
 * from setMaxHeight. In onMeasure, when the cap is no larger than the size the parent offers, the
 * height spec is replaced by AT_MOST of the cap; otherwise the parent's spec passes through
 * unchanged.
 */
package com.telvolia.mcsappframework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.telvolia.mcsappframework.R;
import com.telvolia.mcsappframework.utils.Tools;

public class ConstraintHeightListView extends ListView {
    /**
     * maxHeight属性
     */
    private float mMaxHeight = 100;

    /**
     * 构造方法
     *
     * @param context
     */
    public ConstraintHeightListView(Context context) {
        // Both shorter constructors chain to the three-argument one, so attributes are parsed in
        // one place.
        this(context, null);
    }

    /**
     * 构造方法
     *
     * @param context
     * @param attrs
     */
    public ConstraintHeightListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造方法
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public ConstraintHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ConstraintHeightListView, defStyle, 0);
        // Only attributes actually set are visited, so without maxHeight the field keeps its
        // initial 100.
        final int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.ConstraintHeightListView_maxHeight) {
                mMaxHeight = a.getDimension(attr, -1);
            }
        }
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // With a cap of 300 and an offered 800, the spec becomes AT_MOST 300; with an offered 200,
        // it is left alone. The mode is ignored, so an UNSPECIFIED spec of size 0 is never capped.
        if (mMaxHeight <= heightSize && mMaxHeight > -1) {
            // intValue truncates any fraction of the float dimension.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Float.valueOf(
                    mMaxHeight).intValue(), MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The argument is converted with Tools.dip2px before storing, and requestLayout reruns
     * onMeasure with the new cap.
     */
    public void setMaxHeight(int sourceHeight) {
        mMaxHeight = Tools.dip2px(getContext(), sourceHeight);
        requestLayout();
    }

    /**
     * Returns the stored pixel cap converted back through Tools.px2dip.
     */
    public int getMaxHeight() {
        return Tools.px2dip(getContext(), mMaxHeight);
    }
}
