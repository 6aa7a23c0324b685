package com.telvolia.mcsappframework.pulltorefresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * ListView whose SlideView rows can be dragged sideways to show their action view. Only one row
 * is open at a time: touching another row closes the open one.
 */
public class PullableSlideListView extends ListView {

    private SlideView mFocusedItemView;
    private boolean mCancelSent;

    public PullableSlideListView(Context context) {
        super(context);
    }

    public PullableSlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableSlideListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mCancelSent = false;
            SlideView touched = null;
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            if (position != INVALID_POSITION) {
                View child = getChildAt(position - getFirstVisiblePosition());
                if (child instanceof SlideView) {
                    touched = (SlideView) child;
                }
            }
            if (mFocusedItemView != null && mFocusedItemView != touched) {
                mFocusedItemView.shrink();
            }
            mFocusedItemView = touched;
        }
        if (mFocusedItemView != null) {
            // The row gets the event in its own coordinates.
            MotionEvent rowEvent = MotionEvent.obtain(ev);
            rowEvent.offsetLocation(-mFocusedItemView.getLeft(), -mFocusedItemView.getTop());
            boolean sliding = mFocusedItemView.onRequireTouchEvent(rowEvent);
            rowEvent.recycle();
            if (sliding) {
                if (!mCancelSent) {
                    // The list and the row's children drop the gesture they started.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    mCancelSent = true;
                }
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
