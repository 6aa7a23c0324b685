package com.telvolia.mcsappframework.rollpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Picture carousel: a pager of the adapter's pictures that turns to the next one every play
 * delay, with a page indicator (HintView) over its bottom edge. It plays while attached to a
 * window and pauses while touched.
 */
public class RollPagerView extends RelativeLayout {

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CommonAdapter adapter;
    private HintView hintView;
    private int playDelay = 0;
    private int animationDuration = 0;
    private boolean touching = false;
    private boolean autoTurning = false;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            showNextPage();
            handler.postDelayed(this, playDelay);
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        installScroller();
    }

    /**
     * Time between two automatic page turns, in milliseconds. 0 or less turns autoplay off.
     */
    public void setPlayDelay(int playDelay) {
        this.playDelay = playDelay;
        restartPlay();
    }

    /**
     * Duration of an automatic page turn, in milliseconds. 0 keeps the pager's own speed.
     */
    public void setAnimationDurtion(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setAdapter(CommonAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        int count = adapter == null ? 0 : adapter.getRealCount();
        if (count > 1) {
            // Start in the middle of the endless range, on the first picture.
            int middle = Integer.MAX_VALUE / 2;
            viewPager.setCurrentItem(middle - middle % count, false);
        }
        initHint();
        restartPlay();
    }

    /**
     * Replaces the page indicator; null removes it. The hint view must be a View.
     */
    public void setHintView(HintView hintView) {
        if (this.hintView != null) {
            removeView((View) this.hintView);
        }
        this.hintView = hintView;
        if (hintView != null) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            addView((View) hintView, lp);
            initHint();
        }
    }

    private void initHint() {
        if (hintView != null && adapter != null) {
            hintView.initView(adapter.getRealCount(), Gravity.CENTER);
            if (adapter.getRealCount() > 0) {
                hintView.setCurrent(viewPager.getCurrentItem() % adapter.getRealCount());
            }
        }
    }

    /**
     * Marks the picture now shown in the indicator.
     */
    void setCurrentHint(int position) {
        if (hintView != null) {
            hintView.setCurrent(position);
        }
    }

    private void restartPlay() {
        handler.removeCallbacks(playTask);
        if (playDelay > 0 && adapter != null && adapter.getRealCount() > 1 && isAttachedToWindow() && !touching) {
            handler.postDelayed(playTask, playDelay);
        }
    }

    /**
     * Turns to the next page, taking the animation duration when one is set.
     */
    private void showNextPage() {
        autoTurning = true;
        try {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        } finally {
            autoTurning = false;
        }
    }

    /**
     * ViewPager has no setter for its scroll speed, so its scroller is replaced by one that takes
     * the animation duration for automatic turns. If that fails, turns keep the pager's speed.
     */
    private void installScroller() {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy,
                            autoTurning && animationDuration > 0 ? animationDuration : duration);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                restartPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                restartPlay();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }
}
