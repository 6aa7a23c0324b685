package com.telvolia.mcsappframework.pulltorefresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row made of a content view and an action view placed to its right, off screen. Dragging
 * the row to the left reveals the action view. PullableSlideListView feeds the touch events in
 * through onRequireTouchEvent.
 */
public class SlideView extends ViewGroup {

    private static final int STATE_IDLE = 0;
    private static final int STATE_SLIDING = 1;
    private static final int STATE_VERTICAL = 2;

    private final Scroller mScroller;
    private final int mTouchSlop;
    private boolean isCanSlide = true;
    private int mState = STATE_IDLE;
    private float mDownX, mDownY, mLastX;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Sets the row's content and the action view revealed by sliding.
     */
    public void setContentView(View content, View slide) {
        removeAllViews();
        addView(content);
        if (slide != null) {
            addView(slide);
        }
    }

    /**
     * Whether the row may be slid open. Turning it off closes the row.
     */
    public void setIsCanSlide(boolean isCanSlide) {
        this.isCanSlide = isCanSlide;
        if (!isCanSlide) {
            mScroller.forceFinished(true);
            scrollTo(0, 0);
        }
    }

    /**
     * Closes the row if it is open.
     */
    public void shrink() {
        if (getScrollX() != 0) {
            smoothScrollTo(0);
        }
    }

    private int getSlideWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    /**
     * Takes one touch event of the row. Returns true while the row is being dragged sideways; the
     * list then neither scrolls nor clicks.
     */
    public boolean onRequireTouchEvent(MotionEvent event) {
        if (!isCanSlide) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mLastX = x;
                mState = STATE_IDLE;
                mScroller.forceFinished(true);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mState == STATE_IDLE) {
                    float dx = Math.abs(x - mDownX);
                    float dy = Math.abs(y - mDownY);
                    if (dx > mTouchSlop && dx > dy) {
                        mState = STATE_SLIDING;
                    } else if (dy > mTouchSlop) {
                        mState = STATE_VERTICAL;
                    }
                }
                if (mState == STATE_SLIDING) {
                    // Only whole pixels scroll; the fraction is kept for the next move.
                    int delta = (int) (mLastX - x);
                    scrollTo(Math.max(0, Math.min(getSlideWidth(), getScrollX() + delta)), 0);
                    mLastX -= delta;
                    return true;
                }
                mLastX = x;
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasSliding = mState == STATE_SLIDING;
                mState = STATE_IDLE;
                if (wasSliding) {
                    // Past half of the action view it opens fully, otherwise it closes.
                    smoothScrollTo(getScrollX() > getSlideWidth() / 2 ? getSlideWidth() : 0);
                }
                return wasSliding;
            default:
                return mState == STATE_SLIDING;
        }
    }

    private void smoothScrollTo(int destX) {
        int scrollX = getScrollX();
        mScroller.startScroll(scrollX, 0, destX - scrollX, 0, Math.max(100, Math.abs(destX - scrollX) * 2));
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * The content takes the row's full width; the action view keeps its own width and the
     * content's height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        LayoutParams lp = content.getLayoutParams();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
        int height = content.getMeasuredHeight();
        if (getChildCount() > 1) {
            View slide = getChildAt(1);
            LayoutParams slp = slide.getLayoutParams();
            int slideWidthSpec = slp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(slp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            slide.measure(slideWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        int width = r - l;
        int height = b - t;
        getChildAt(0).layout(0, 0, width, height);
        if (getChildCount() > 1) {
            View slide = getChildAt(1);
            slide.layout(width, 0, width + slide.getMeasuredWidth(), height);
        }
    }
}
