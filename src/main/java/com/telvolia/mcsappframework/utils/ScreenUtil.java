package com.telvolia.mcsappframework.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.telvolia.mcsappframework.BaseApplication;

/**
 * Screen size and unit conversion from the application's display metrics.
 */
public class ScreenUtil {

    public static DisplayMetrics getMetrics() {
        Resources resources = BaseApplication.getContext() != null
                ? BaseApplication.getContext().getResources() : Resources.getSystem();
        return resources.getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return getMetrics().widthPixels;
    }

    public static int dip2px(float dp) {
        return (int) (dp * getMetrics().density + 0.5f);
    }

    /**
     * A value in the given TypedValue unit (for example COMPLEX_UNIT_DIP) converted to pixels.
     */
    public static int getComplexUnit(int unit, int value) {
        return (int) TypedValue.applyDimension(unit, value, getMetrics());
    }
}
