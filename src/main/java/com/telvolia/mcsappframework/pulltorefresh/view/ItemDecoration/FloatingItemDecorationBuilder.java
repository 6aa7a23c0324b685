/*
 * Fluent builder that gathers colors, sizes and section keys for FloatingItemDecoration. Each
 * setter stores its value in one shared BuilderParams and returns the builder. build hands that
 * object to a new decoration, which derives its paints and pixel sizes from it once.
 */
package com.telvolia.mcsappframework.pulltorefresh.view.ItemDecoration;

import android.content.Context;
import android.util.TypedValue;

import com.telvolia.mcsappframework.utils.ScreenUtil;

import java.util.Map;

public class FloatingItemDecorationBuilder {

    private BuilderParams params;

    public FloatingItemDecorationBuilder(Context context) {
        params = new BuilderParams(context);
    }

    /**
     * dividercolor;
     */
    public FloatingItemDecorationBuilder setDividercolor(int color) {
        params.dividercolor = color;
        return this;
    }

    /**
     * Backgroundcolor;
     */
    public FloatingItemDecorationBuilder setBackgroundcolor(int color) {
        params.Backgroundcolor = color;
        return this;
    }

    /**
     * dividerTextColor;
     */
    public FloatingItemDecorationBuilder setDividerTextColor(int color) {
        params.dividerTextColor = color;
        return this;
    }

    /**
     * dp为单位
     */
    public FloatingItemDecorationBuilder setDividerWidth(float width) {
        params.dividerWidth = width;
        return this;
    }

    /**
     * dp为单位
     */
    public FloatingItemDecorationBuilder setDividerHeight(float height) {
        params.dividerHeight = height;
        return this;
    }

    /**
     * dp为单位
     */
    public FloatingItemDecorationBuilder setTitleHeight(int dp) {
        // The decoration converts the divider sizes and text size itself. This value instead
        // passes through ScreenUtil here, and the decoration then uses it directly as pixels.
        params.titleHeight = ScreenUtil.getComplexUnit(TypedValue.COMPLEX_UNIT_DIP, dp);
        return this;
    }

    /**
     * sp为单位
     */
    public FloatingItemDecorationBuilder setTitleTextSize(int sp) {
        params.titleTextSize = sp;
        return this;
    }

    public FloatingItemDecorationBuilder setKeys(Map<Integer, String> keys) {
        params.keys = keys;
        return this;
    }

    /**
     * Later setter calls change the params object the decoration keeps, but not the paints and
     * sizes it already derived.
     */
    public FloatingItemDecoration build() {
        FloatingItemDecoration decoration = new FloatingItemDecoration();
        decoration.apply(params);
        return decoration;
    }

    /**
     * Defaults are 1 dp dividers and 16 sp text. Colors default to 0 and keys to null, so setKeys
     * must be called before build.
     */
    class BuilderParams {
        public Map<Integer, String> keys;
        public int dividercolor;
        public int Backgroundcolor;
        public int dividerTextColor;
        public float dividerWidth = 1f;
        public float dividerHeight = 1f;
        public int titleHeight;
        public int titleTextSize = 16;

        public Context context;

        public BuilderParams(Context context) {
            this.context = context;
        }

    }

}
