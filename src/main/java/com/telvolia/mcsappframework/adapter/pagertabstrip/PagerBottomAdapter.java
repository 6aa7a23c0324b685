package com.telvolia.mcsappframework.adapter.pagertabstrip;

import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Pager adapter shown by MCPagerTabStrip as a bottom bar of image and/or text cells, one per
 * page. A subclass overrides the getters of what it supplies; the others return null, which
 * MCPagerTabStrip reads as "not shown". Images come from resource ids or, when the URL arrays are
 * given, from Universal-Image-Loader URIs; both a normal and a selected source are needed.
 */
public abstract class PagerBottomAdapter extends PagerAdapter {

    /**
     * Image resources of the unselected cells.
     */
    public int[] getResIds() {
        return null;
    }

    /**
     * Image resources of the selected cell.
     */
    public int[] getSelresIds() {
        return null;
    }

    /**
     * Image URIs of the unselected cells.
     */
    public String[] getResUrls() {
        return null;
    }

    /**
     * Image URIs of the selected cell.
     */
    public String[] getSelresUrls() {
        return null;
    }

    /**
     * Cell labels.
     */
    public String[] getDescription() {
        return null;
    }

    public ImageView.ScaleType getScaleType() {
        return null;
    }

    /**
     * Display options for the URI images.
     */
    public DisplayImageOptions getOptions() {
        return null;
    }
}
