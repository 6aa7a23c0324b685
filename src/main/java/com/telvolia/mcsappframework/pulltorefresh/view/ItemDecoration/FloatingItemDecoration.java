/*
 * Draws section headers and dividers for a vertical RecyclerView. Positions listed in the keys map
 * get a title band above them, every other item gets a thin divider, and the title of the section
 * holding the first visible item stays pinned at the top. getItemOffsets reserves the gap, onDraw
 * paints bands and dividers into it, and onDrawOver paints the pinned header over the items. All
 * three read the same keys map and pixel sizes, so apply must run before the decoration is
 * attached.
 */
package com.telvolia.mcsappframework.pulltorefresh.view.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class FloatingItemDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    private int dividerWidth;
    private int dividerHeight;

    private Paint mTextPaint;
    private Paint mBackgroundPaint;

    private Drawable mDivider;
    private int mTitleHeight;
    private float mTextBaselineOffset;
    private float mTextHeight;

    /**
     * Maps an adapter position to a section title; a position present here starts a new section.
     */
    private Map<Integer, String> keys = new HashMap<>();

    private boolean showFloatingHeaderOnScrolling = true;
    private FloatingItemDecorationBuilder.BuilderParams p;

    public void apply(FloatingItemDecorationBuilder.BuilderParams p) {
        this.p = p;
        mDivider = new ColorDrawable(p.dividercolor);
        dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p.dividerWidth, p.context.getResources().getDisplayMetrics());
        dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p.dividerHeight, p.context.getResources().getDisplayMetrics());
        // p must be stored before init, because init reads the text size and colors from it.
        init(p.context);
        setKeys(p.keys);
        setmTitleHeight(p.titleHeight);
    }

    private void init(Context context) {
        mContext = context;
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        float Size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, p.titleTextSize, context.getResources().getDisplayMetrics());
        mTextPaint.setTextSize(Size);
        mTextPaint.setColor(p.dividerTextColor);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // The full font height is used to center the text; e.g. a 60 px band with 20 px text and a
        // bottom of 5 puts the baseline at top + 60 - 20 - 5 = top + 35.
        mTextHeight = metrics.bottom - metrics.top;
        mTextBaselineOffset = metrics.bottom;

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setColor(p.Backgroundcolor);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawVertical(c, parent);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if (!showFloatingHeaderOnScrolling) {
            return;
        }

        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // The cast requires a LinearLayoutManager; -1 means no item is visible, as with an empty
        // adapter.
        int firstPosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();

        if (firstPosition == -1) {
            return;
        }

        // Title of the section that contains the first visible item, found by scanning back to the
        // nearest key.
        String title = getTitle(firstPosition);

        if (TextUtils.isEmpty(title)) {
            return;
        }

        boolean flag = false;
        if (getTitle(firstPosition + 1) != null && !title.equals(getTitle(firstPosition + 1))) {
            // The next item starts a new section: push the floating header up once the
            // current item's bottom moves above the header height.
            View child = parent.findViewHolderForAdapterPosition(firstPosition).itemView;
            int viewBottom = child.getTop() + child.getMeasuredHeight();
            // Example: with a 60 px header and the item's bottom at 40, the header is drawn 20 px
            // higher, so the next band seems to push it out.
            if (viewBottom < mTitleHeight) {
                canvas(c, parent, title, child, true);
            } else {
                canvas(c, parent, title, child, false);
            }
        } else {
            canvas(c, parent, title, null, flag);
        }


    }


    /**
     * Draws the floating header at the top of the list; when flag is set it is shifted up
     * by the amount the first visible item has scrolled past the header height.
     */
    private void canvas(Canvas c, RecyclerView parent, String title, View child, boolean flag) {
        if (flag) {
            c.save();
            // When flag is set, the item bottom is above mTitleHeight, so this offset is negative
            // and moves the header up.
            c.translate(0, (float) (child.getTop() + child.getMeasuredHeight() - mTitleHeight));
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            final int top = parent.getPaddingTop();

            c.drawRect(left, top, right, top + mTitleHeight, mBackgroundPaint);
            // The text starts 10 dp from the canvas's left edge, not from the padding.
            c.drawText(title, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics()), top + mTitleHeight - ((mTitleHeight - mTextHeight) / 2) - mTextBaselineOffset, mTextPaint);
            c.restore();
        } else {
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            final int top = parent.getPaddingTop();
            c.drawRect(left, top, right, top + mTitleHeight, mBackgroundPaint);
            c.drawText(title, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics()), top + mTitleHeight - ((mTitleHeight - mTextHeight) / 2) - mTextBaselineOffset, mTextPaint);
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The adapter position decides whether the top gap is title height or divider height; the
        // sides and bottom get nothing.
        int pos = parent.getChildViewHolder(view).getAdapterPosition();
        if (keys.containsKey(pos)) {
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, dividerHeight, 0, 0);
        }
    }

    /**
     * Example: keys {0: "A", 5: "B"} give "A" for 3 and "B" for 7; if no key lies at or before
     * pos, the result is null and no floating header is drawn.
     */
    private String getTitle(int pos) {
        for (int i = pos; i >= 0; i--) {
            if (keys.containsKey(i)) {
                return keys.get(i);
            }
        }
        return null;
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Keyed by layout position; each band or divider fills the gap just above the child's
            // top margin, where "bottom" is in fact its upper edge.
            if (!keys.containsKey(params.getViewLayoutPosition())) {
                final int top = child.getTop() - params.topMargin;
                final int bottom = top - dividerHeight;
                mDivider.setBounds(left, bottom, right, bottom + dividerHeight);
                mDivider.draw(c);
            } else {
                final int top = child.getTop() - params.topMargin;
                final int bottom = top - mTitleHeight;
                c.drawRect(left, bottom, right, bottom + mTitleHeight, mBackgroundPaint);
                c.drawText(keys.get(params.getViewLayoutPosition()), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics()), bottom + mTitleHeight - ((mTitleHeight - mTextHeight) / 2) - mTextBaselineOffset, mTextPaint);
            }
        }
    }

    /**
     * When false, onDrawOver draws nothing, but the inline bands still scroll with their items.
     */
    public void setShowFloatingHeaderOnScrolling(boolean show) {
        showFloatingHeaderOnScrolling = show;
    }

    /**
     * Copies the entries, so later changes to the caller's map have no effect; a null map throws.
     */
    public void setKeys(Map<Integer, String> keys) {
        this.keys.clear();
        this.keys.putAll(keys);
    }

    private void setmTitleHeight(int mTitleHeight) {
        this.mTitleHeight = mTitleHeight;
    }
}
