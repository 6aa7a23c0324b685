/*
 * Touch events feed doScroll, which moves the rows by scrollingOffset and steps currentItem each
 * time they pass half a row. On release, fling or justify starts the shared Scroller, and
 * animationStep replays its movement through doScroll one frame at a time. A fling ends in
 * justify, and a snap ends in finishScrolling, which clears the offset and closes the start/finish
 * pair of scroll notifications. onDraw reads currentItem and scrollingOffset to place the
 * adapter's reused views, so every change to either is followed by invalidate.
 */
package com.telvolia.mcsappframework.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.telvolia.mcsappframework.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker. It shows visibleItems rows of its adapter with the current item in the
 * middle between two lines. Dragging or flinging turns the wheel; when it stops, the nearest item
 * snaps to the middle and becomes current. Tapping a row above or below the middle selects it.
 * With cyclic on, the first item follows the last one.
 */
public class WheelView extends View
{

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;
    /**
     * Length of the snap animation in milliseconds, passed to Scroller.startScroll.
     */
    private static final int JUSTIFY_DURATION = 200;
    private static final int LINE_COLOR = 0xFFCCCCCC;
    private static final int SHADE_COLOR = 0xDDFFFFFF;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private boolean isCyclic = false;
    // A new adapter makes the next setCurrentItem report a change even for the same index,
    // because the item at that index is a different one now.
    private boolean adapterChanged = false;

    /**
     * Stays 0 until the first layout; until then getItemHeight measures a sample item instead.
     */
    private int itemHeight = 0;
    // Pixels the rows are moved from their resting place; positive means moved down.
    private int scrollingOffset = 0;
    /**
     * True from the first drag past the touch slop until finishScrolling; it keeps
     * onScrollingStarted and onScrollingFinished paired.
     */
    private boolean isScrollingPerformed = false;
    /**
     * True while the snap runs, so animationStep neither stops at an edge nor starts another snap.
     */
    private boolean isJustifying = false;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final Scroller scroller;
    /**
     * Previous getCurrY of the scroller; each frame applies only the difference to it. It is reset
     * to 0 whenever a scroll starts at 0.
     */
    private int lastScrollY;
    private VelocityTracker velocityTracker;
    private float downY;
    private float lastTouchY;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    // One reusable item view per drawing slot.
    private final List<View> itemViews = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private final Paint shadePaint = new Paint();

    /**
     * A change in the adapter's data may shrink the item count, so the current index is clamped
     * before the wheel is laid out and redrawn again.
     */
    private final DataSetObserver dataObserver = new DataSetObserver()
    {
        @Override
        public void onChanged()
        {
            clampCurrentItem();
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated()
        {
            onChanged();
        }
    };

    private final Runnable animationStep = new Runnable()
    {
        @Override
        public void run()
        {
            // Example: the scroller moved from 120 to 150 since the last frame, so doScroll gets
            // 30.
            boolean more = scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0 && doScroll(delta) && !isJustifying)
            {
                // A non-cyclic wheel reached its first or last item: the fling stops there.
                scroller.forceFinished(true);
                more = false;
            }
            // Order of the end cases: keep animating; otherwise snap once if the rows are off
            // their rest; otherwise finish.
            if (more && !scroller.isFinished())
            {
                postOnAnimation(this);
            } else if (!isJustifying && scrollingOffset != 0)
            {
                justify();
            } else
            {
                finishScrolling();
            }
        }
    };

    public WheelView(Context context)
    {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        linePaint.setColor(LINE_COLOR);
        // Lines are at least 1 px thick and scale with density, e.g. 2 px at density 2.
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        setClickable(true);
    }

    public void setVisibleItems(int count)
    {
        // Clamped to at least 1, because onLayout divides by this count.
        visibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean isCyclic)
    {
        this.isCyclic = isCyclic;
        invalidate();
    }

    /**
     * Sets the items. The current index is kept when the new adapter has it, otherwise it moves
     * to the nearest valid one.
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter)
    {
        if (this.viewAdapter != null)
        {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null)
        {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        // A new adapter's rows start at rest, and the index is clamped to the new item count.
        adapterChanged = true;
        scrollingOffset = 0;
        clampCurrentItem();
        requestLayout();
        invalidate();
    }

    public int getCurrentItem()
    {
        return currentItem;
    }

    /**
     * Selects the item at index and tells the changing listeners. On a cyclic wheel an index out
     * of range wraps around; otherwise it is ignored.
     */
    public void setCurrentItem(int index)
    {
        int count = getItemsCount();
        if (count == 0)
        {
            return;
        }
        if (index < 0 || index >= count)
        {
            if (!isCyclic)
            {
                return;
            }
            // Example with 10 items: -1 becomes 9 and 12 becomes 2.
            index = wrap(index, count);
        }
        if (index != currentItem || adapterChanged)
        {
            int old = currentItem;
            currentItem = index;
            // A programmatic selection drops any partial drag offset so the new item sits exactly
            // in the middle.
            scrollingOffset = 0;
            adapterChanged = false;
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener)
    {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener)
    {
        scrollingListeners.add(listener);
    }

    private void notifyChangingListeners(int oldValue, int newValue)
    {
        // Iterates over a copy, so a listener may add listeners during the callback without
        // breaking the loop.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners))
        {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount()
    {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private static int wrap(int index, int count)
    {
        // Java's % keeps the sign of the dividend, hence the second pass: -1 % 10 is -1, plus 10
        // is 9, and 9 % 10 is 9.
        return ((index % count) + count) % count;
    }

    private void clampCurrentItem()
    {
        int count = getItemsCount();
        if (count == 0)
        {
            // With no items the index rests at 0; with 5 items an index of 7 becomes 4.
            currentItem = 0;
        } else if (currentItem >= count)
        {
            currentItem = count - 1;
        } else if (currentItem < 0)
        {
            currentItem = 0;
        }
    }

    // region measuring and drawing

    private View getItemView(int slot, int index)
    {
        // Pads the slot list with nulls so the slot exists. The slot's previous view goes to the
        // adapter for reuse, and whatever the adapter returns replaces it.
        while (itemViews.size() <= slot)
        {
            itemViews.add(null);
        }
        View view = viewAdapter.getItem(index, itemViews.get(slot), null);
        itemViews.set(slot, view);
        return view;
    }

    /**
     * Natural size of the first item, used when the wheel's own size is not fixed.
     */
    private View measureSampleItem()
    {
        if (getItemsCount() == 0)
        {
            return null;
        }
        // Uses slot 0, the same slot onDraw gives the topmost row; onDraw measures each view again
        // before drawing, so sharing the view is harmless.
        View sample = getItemView(0, 0);
        if (sample != null)
        {
            sample.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        return sample;
    }

    private int getDefaultItemHeight()
    {
        // 40 dp truncated to pixels, e.g. 110 px at density 2.75.
        return (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    private int getItemHeight()
    {
        if (itemHeight > 0)
        {
            return itemHeight;
        }
        View sample = measureSampleItem();
        return sample != null && sample.getMeasuredHeight() > 0 ? sample.getMeasuredHeight() : getDefaultItemHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        View sample = measureSampleItem();
        int sampleHeight = sample != null && sample.getMeasuredHeight() > 0 ? sample.getMeasuredHeight() : getDefaultItemHeight();
        int sampleWidth = sample != null ? sample.getMeasuredWidth() : 0;
        int width = resolveSize(Math.max(sampleWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
        // Example: sample rows of 40 px, 5 visible rows and no padding ask for 200 px, which
        // resolveSize then fits to the parent's spec.
        int height = resolveSize(sampleHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // The rows share the height equally.
        itemHeight = Math.max(1, (bottom - top - getPaddingTop() - getPaddingBottom()) / visibleItems);
    }

    private int getCenterTop(int itemH)
    {
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: a height of 200 px, no padding and 40 px rows put the middle row at 80..120.
        return getPaddingTop() + (contentHeight - itemH) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        int itemH = getItemHeight();
        int centerTop = getCenterTop(itemH);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        int count = getItemsCount();
        if (count > 0 && right > left)
        {
            canvas.save();
            canvas.clipRect(left, top, right, bottom);
            // One extra row on each side, so a row sliding in during a drag is already drawn. With
            // 5 visible rows, half is 3, and i runs from -3 to 3 over slots 0..6.
            int half = visibleItems / 2 + 1;
            for (int i = -half; i <= half; i++)
            {
                int index = currentItem + i;
                if (isCyclic)
                {
                    index = wrap(index, count);
                } else if (index < 0 || index >= count)
                {
                    // A non-cyclic wheel leaves rows before the first item and after the last one
                    // blank.
                    continue;
                }
                View view = getItemView(i + half, index);
                if (view == null)
                {
                    continue;
                }
                view.measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(itemH, MeasureSpec.EXACTLY));
                view.layout(0, 0, right - left, itemH);
                canvas.save();
                // Example: centerTop 80, rows of 40 px, i = -1 and an offset of 10 draw the row at
                // y = 50.
                canvas.translate(left, centerTop + i * itemH + scrollingOffset);
                view.draw(canvas);
                canvas.restore();
            }
            canvas.restore();
        }
        // Rows away from the middle fade out.
        if (centerTop > top)
        {
            // The top shade is strongest at the top edge and clears at the middle row; the bottom
            // one mirrors it upwards from the bottom edge.
            shadePaint.setShader(new LinearGradient(0, top, 0, centerTop, SHADE_COLOR, 0x00FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawRect(left, top, right, centerTop, shadePaint);
            shadePaint.setShader(new LinearGradient(0, bottom, 0, centerTop + itemH, SHADE_COLOR, 0x00FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawRect(left, centerTop + itemH, right, bottom, shadePaint);
        }
        canvas.drawLine(left, centerTop, right, centerTop, linePaint);
        canvas.drawLine(left, centerTop + itemH, right, centerTop + itemH, linePaint);
    }

    // endregion

    // region scrolling

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (!isEnabled() || getItemsCount() == 0)
        {
            // With no items, or when disabled, the wheel does not consume the gesture itself and
            // leaves it to View's default handling.
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null)
        {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null)
                {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A touch halts a running fling or snap, and the rows stay wherever they were.
                stopAnimation();
                downY = event.getY();
                lastTouchY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging starts only after the finger moves more than touchSlop from where it
                // went down. lastTouchY is still the down point, so the first delta includes that
                // distance.
                if (!isScrollingPerformed && Math.abs(event.getY() - downY) > touchSlop)
                {
                    startScrolling();
                }
                if (isScrollingPerformed)
                {
                    int delta = (int) (event.getY() - lastTouchY);
                    if (delta != 0)
                    {
                        // Advancing by the truncated delta keeps fractions. For example, moves of
                        // 0.6 px give 0 and then 1 at 1.2 px, instead of being lost each time.
                        lastTouchY += delta;
                        doScroll(delta);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isScrollingPerformed)
                {
                    // Pixels per second, capped at the platform's maximum fling speed.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity)
                    {
                        fling(velocity);
                    } else
                    {
                        justify();
                    }
                } else
                {
                    // A tap on a row above or below the middle selects that row.
                    int itemH = getItemHeight();
                    float fromCenter = event.getY() - (getCenterTop(itemH) + itemH / 2f);
                    // Rows between the tap and the middle row's centre. Example: rows of 40 px, a
                    // centre at 100 and a tap at 185 give 85 / 40 = 2.125, which rounds to 2, so
                    // the item two below is selected; a non-cyclic index out of range is ignored.
                    int items = Math.round(fromCenter / itemH);
                    if (items != 0)
                    {
                        setCurrentItem(currentItem + items);
                    }
                    performClick();
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isScrollingPerformed)
                {
                    // A cancelled drag still snaps so the wheel comes to rest on an item.
                    justify();
                }
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick()
    {
        return super.performClick();
    }

    private void recycleVelocityTracker()
    {
        if (velocityTracker != null)
        {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void startScrolling()
    {
        // The guard reports the start once per scroll, even if a new drag interrupts a fling
        // before it finishes.
        if (!isScrollingPerformed)
        {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners))
            {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling()
    {
        isJustifying = false;
        scrollingOffset = 0;
        invalidate();
        // onScrollingFinished is reported only when a start was reported, so a tap-only snap stays
        // silent.
        if (isScrollingPerformed)
        {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners))
            {
                listener.onScrollingFinished(this);
            }
        }
    }

    private void stopAnimation()
    {
        // Stops the frames and the scroller but keeps scrollingOffset and isScrollingPerformed, so
        // a following drag continues from the rows' current place.
        removeCallbacks(animationStep);
        scroller.forceFinished(true);
        isJustifying = false;
    }

    /**
     * Moves the rows by delta pixels. Each time they pass half a row, the current item steps and
     * the changing listeners hear of it. Returns true when a non-cyclic wheel is held at its first
     * or last item.
     */
    private boolean doScroll(int delta)
    {
        int count = getItemsCount();
        int itemH = getItemHeight();
        int half = itemH / 2;
        scrollingOffset += delta;
        // Example: rows of 40 px, so half is 20; an offset of 50 exceeds 20, so the previous item
        // becomes current and the offset drops to 10. The loops allow several steps in one call
        // for a fast drag or fling frame.
        while (scrollingOffset > half && (isCyclic || currentItem > 0))
        {
            stepCurrentItem(-1, count);
            scrollingOffset -= itemH;
        }
        while (scrollingOffset < -half && (isCyclic || currentItem < count - 1))
        {
            stepCurrentItem(1, count);
            scrollingOffset += itemH;
        }
        boolean held = false;
        if (!isCyclic)
        {
            // A non-cyclic wheel at its first or last item can only be pulled half a row past it,
            // and held reports that to animationStep.
            if (scrollingOffset > half)
            {
                scrollingOffset = half;
                held = true;
            } else if (scrollingOffset < -half)
            {
                scrollingOffset = -half;
                held = true;
            }
        }
        invalidate();
        return held;
    }

    private void stepCurrentItem(int step, int count)
    {
        int old = currentItem;
        // For a non-cyclic wheel the doScroll loops keep the step inside 0..count-1, so wrap
        // changes the index only when passing from the last item to the first on a cyclic wheel,
        // or the reverse.
        currentItem = wrap(currentItem + step, count);
        // A real step replaces the pending adapter change, so a later setCurrentItem with the same
        // index reports nothing.
        adapterChanged = false;
        if (old != currentItem)
        {
            notifyChangingListeners(old, currentItem);
        }
    }

    private void fling(int velocity)
    {
        stopAnimation();
        lastScrollY = 0;
        // The scroller starts at 0 with bounds too large to reach, so only the velocity and
        // friction decide how far it goes.
        scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
        postOnAnimation(animationStep);
    }

    /**
     * Snaps the nearest row to the middle, then reports the end of scrolling.
     */
    private void justify()
    {
        stopAnimation();
        if (scrollingOffset == 0)
        {
            finishScrolling();
            return;
        }
        isJustifying = true;
        lastScrollY = 0;
        // Moves by minus the offset to bring the rows back to rest. doScroll keeps the offset
        // within half a row, so the snap does not step the item: an offset of 15 becomes 0 over
        // 200 ms.
        scroller.startScroll(0, 0, 0, -scrollingOffset, JUSTIFY_DURATION);
        postOnAnimation(animationStep);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Clears any running animation and reports the end of scrolling before the view leaves the
        // window.
        stopAnimation();
        finishScrolling();
        recycleVelocityTracker();
        super.onDetachedFromWindow();
    }

    // endregion
}
