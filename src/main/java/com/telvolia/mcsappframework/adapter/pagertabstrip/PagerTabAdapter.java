package com.telvolia.mcsappframework.adapter.pagertabstrip;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager adapter shown by MCPagerTabStrip as text tabs, one per page, titled by getPageTitle.
 */
public abstract class PagerTabAdapter extends PagerAdapter {
}
