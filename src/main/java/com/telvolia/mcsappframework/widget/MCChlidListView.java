/*
 * A ListView that handles touches only when canClick is true and is always measured to its full
 * content height. When canClick is false, which is the default, it neither intercepts nor consumes
 * events.
 */
package com.telvolia.mcsappframework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class MCChlidListView extends ListView {
    /**
     * Defaults to false, so a new instance ignores touches until setCanClick(true).
     */
    private boolean canClick=false;
    public MCChlidListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MCChlidListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MCChlidListView(Context context) {
        super(context);
    }

    public void setCanClick(boolean canClick)
    {
        this.canClick=canClick;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets child rows still receive events instead of the list taking them
        // over.
        return canClick? super.onInterceptTouchEvent(ev):false;
    }
    /**
     * This overrides View.onTouchEvent; returning false leaves the event unconsumed, so it goes
     * back up to the parent.
     */
    public boolean onTouchEvent(MotionEvent ev)
    {
        return canClick?super.onTouchEvent(ev):false;
    }

    // Measure with a huge AT_MOST height so the list shows all items when nested in a scrolling parent
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec packs its mode into the top two bits, so the size is shifted right by 2 to fit
        // in the remaining 30.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
