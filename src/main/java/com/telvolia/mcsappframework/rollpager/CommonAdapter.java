package com.telvolia.mcsappframework.rollpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Endless image pager over Universal-Image-Loader URIs for a RollPagerView. With two or more
 * pictures the page count is very large and page p shows picture p % length, so the carousel
 * can keep turning in both directions; RollPagerView starts it in the middle. The adapter tells
 * the view which picture is shown, for its indicator.
 */
public class CommonAdapter extends PagerAdapter {

    private final Context mContext;
    private final String[] urls;
    private final RollPagerView rollPagerView;

    public CommonAdapter(Context context, String[] urls, RollPagerView rollPagerView) {
        this.mContext = context;
        this.urls = urls == null ? new String[0] : urls;
        this.rollPagerView = rollPagerView;
    }

    /**
     * The number of pictures.
     */
    public int getRealCount() {
        return urls.length;
    }

    @Override
    public int getCount() {
        return urls.length > 1 ? Integer.MAX_VALUE : urls.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoader.getInstance().displayImage(urls[position % urls.length], imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Called by the pager for the page now shown; the view's indicator marks its picture.
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        if (rollPagerView != null && urls.length > 0) {
            rollPagerView.setCurrentHint(position % urls.length);
        }
    }
}
