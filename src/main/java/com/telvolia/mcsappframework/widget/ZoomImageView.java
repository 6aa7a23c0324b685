/*
 * Shows an image through the shared ImageLoader and, on tap, opens a black full-screen dialog
 * whose ViewPager pages over the URIs last given to displayImage, starting at the stored position.
 * displayImage saves urls, position and options in fields. showFullScreen and its pager adapter
 * read those fields later, so a tap before any displayImage call does nothing. Each page is a new
 * ImageView loaded with the same options, and a tap on any page dismisses the dialog.
 */
package com.telvolia.mcsappframework.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * ImageView that shows a Universal-Image-Loader URI ("file:///...", "http://...") and, when
 * tapped, opens the image full screen. Given a set of URIs, the full-screen view can be swiped
 * through all of them, starting at the tapped one. A tap on the full-screen image closes it.
 */
public class ZoomImageView extends AppCompatImageView {

    /**
     * These three fields are set together by displayImage and read when the dialog opens and as
     * each page is built.
     */
    private String[] urls;
    private int position;
    private DisplayImageOptions options;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All constructors chain here, so every instance opens full screen on tap, including ones
        // inflated from XML.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showFullScreen();
            }
        });
    }

    /**
     * Shows urls[position]; the full-screen view pages over all of urls.
     */
    public void displayImage(String[] urls, int position, DisplayImageOptions options) {
        this.urls = urls;
        this.position = position;
        this.options = options;
        // The fields are assigned before this load, so a position outside urls throws here but
        // still leaves the new values stored.
        ImageLoader.getInstance().displayImage(urls[position], this, options);
    }

    /**
     * Shows one image; the full-screen view shows only this one.
     */
    public void displayImage(String url, DisplayImageOptions options) {
        // A one-element array at index 0 gives the pager exactly one page.
        displayImage(new String[]{url}, 0, options);
    }

    private void showFullScreen() {
        // Covers both no displayImage call yet and an empty URI array.
        if (urls == null || urls.length == 0) {
            return;
        }
        final Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewPager pager = new ViewPager(getContext());
        pager.setBackgroundColor(Color.BLACK);
        // The adapter reads the urls and options fields as each page is created, not once when the
        // dialog opens.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView, so identity is the match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // The page must be in the container before it is returned; destroyItem removes the
                // same view.
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                ImageLoader.getInstance().displayImage(urls[position], imageView, options);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // This uses the stored field and jumps without animation; for example, with three URIs and
        // position 2 the third page shows first.
        pager.setCurrentItem(position, false);
        dialog.setContentView(pager);
        // getWindow() may return null, so the background is set only when a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        dialog.show();
    }
}
