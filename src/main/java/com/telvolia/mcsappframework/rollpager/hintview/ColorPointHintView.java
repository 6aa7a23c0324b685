/*
 * Draws a page indicator as a horizontal row of equal round dots, one per page, with the shown
 * page's dot in the focus colour. initView must be called first: it rebuilds the dots for a page
 * count and marks the first one, and setCurrent then recolours the dots.
 */
package com.telvolia.mcsappframework.rollpager.hintview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.telvolia.mcsappframework.rollpager.HintView;

/**
 * A row of round dots, one per page; the dot of the shown page has the focus colour.
 */
public class ColorPointHintView extends LinearLayout implements HintView {

    private static final int DOT_SIZE_DP = 8;
    private static final int DOT_MARGIN_DP = 4;

    private final int focusColor;
    private final int normalColor;
    private View[] dots = new View[0];

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        setOrientation(HORIZONTAL);
        int padding = dp(DOT_MARGIN_DP);
        setPadding(padding, padding, padding, padding);
    }

    /**
     * Converts dp to pixels, rounded to the nearest pixel. At density 1.75, DOT_SIZE_DP gives 14
     * px and DOT_MARGIN_DP gives 7 px.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void initView(int length, int gravity) {
        removeAllViews();
        setGravity(gravity);
        dots = new View[length];
        for (int i = 0; i < length; i++) {
            dots[i] = new View(getContext());
            LayoutParams lp = new LayoutParams(dp(DOT_SIZE_DP), dp(DOT_SIZE_DP));
            lp.setMargins(dp(DOT_MARGIN_DP), 0, dp(DOT_MARGIN_DP), 0);
            addView(dots[i], lp);
        }
        setCurrent(0);
    }

    @Override
    public void setCurrent(int current) {
        for (int i = 0; i < dots.length; i++) {
            // Each dot gets a fresh oval drawable. An index outside 0..length-1 leaves every dot
            // in the normal colour, and a length of 0 leaves nothing to colour.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? focusColor : normalColor);
            dots[i].setBackground(dot);
        }
    }
}
