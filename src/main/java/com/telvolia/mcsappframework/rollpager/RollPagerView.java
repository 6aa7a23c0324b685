package com.telvolia.mcsappframework.rollpager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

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
    private ValueAnimator pageAnimator;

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
     * Turns to the next page. With an animation duration set, the turn is a drag of the pager
     * that lasts that long; it stops one pixel short and the pager settles on the next page.
     */
    private void showNextPage() {
        stopPageAnimation();
        int next = viewPager.getCurrentItem() + 1;
        final int distance = viewPager.getWidth() - 1;
        if (animationDuration <= 0 || distance <= 0 || !viewPager.beginFakeDrag()) {
            viewPager.setCurrentItem(next, true);
            return;
        }
        pageAnimator = ValueAnimator.ofInt(0, distance);
        pageAnimator.setDuration(animationDuration);
        pageAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private int dragged = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                if (viewPager.isFakeDragging()) {
                    viewPager.fakeDragBy(dragged - value);
                }
                dragged = value;
            }
        });
        pageAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (viewPager.isFakeDragging()) {
                    viewPager.endFakeDrag();
                }
            }
        });
        pageAnimator.start();
    }

    private void stopPageAnimation() {
        if (pageAnimator != null) {
            pageAnimator.cancel();
            pageAnimator = null;
        }
        if (viewPager.isFakeDragging()) {
            viewPager.endFakeDrag();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                stopPageAnimation();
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
        stopPageAnimation();
        super.onDetachedFromWindow();
    }
}
