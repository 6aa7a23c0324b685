/*
 * Draws a row of equal-width tab cells for a ViewPager, with an optional indicator line under the
 * selected cell. The cells are built either from page titles (PagerTabAdapter) or from icon and
 * description arrays (PagerBottomAdapter). setViewPager reads the color, size and line settings
 * once to create the child views and the line, so those setters must be called first. It also
 * installs the adapter and registers PageListener. onLayout stores the cell width, height and
 * margin, which PageListener later reuses to recolor the cells, swap the images, move the line and
 * forward events. Clicks call setCurrentItem on the pager.
 */
package com.telvolia.mcsappframework.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telvolia.mcsappframework.adapter.pagertabstrip.PagerBottomAdapter;
import com.telvolia.mcsappframework.adapter.pagertabstrip.PagerTabAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MCPagerTabStrip extends ViewGroup implements View.OnClickListener {
    private ViewPager mViewPager;
    private View viewline;
    /**
     * The caller's listener; every PageListener callback is forwarded to it when it is non-null.
     */
    private ViewPager.OnPageChangeListener mlistener;
    //选择字体颜色
    private int seltextColor = Color.BLACK;
    //非选择字体颜色
    private int textColor = Color.LTGRAY;
    //线高度
    private int lineHeight = -1;
    //宽度缩放比例 0 - 1
    private float lineWeight = -1;
    //text 字体
    private float textSize = 16;
    //宽度等分
    private int width;
    /**
     * Both height and width are written only by onLayout, where width is one cell's width.
     * onPageSelected reads them to place the line, and before the first layout they are 0.
     */
    private int height;
    //递增字体
    private TextView[] textViews;
    //递增图片资源
    private ImageView[] imageViews;
    //Adapter
    private PagerAdapter pagerAdapter;
    //margin
    private int margin;
    //ImageID
    private int resIds[];
    //Slect ImageID
    private int selresIds[];
    //ImageUrl
    private String resUrls[];
    //Select ImageUrl
    private String selresUrls[];
    private String description[];
    private DisplayImageOptions options;
    //图片缩放类型
    private ImageView.ScaleType scaleType;
    /**
     * Created in setViewPager and shared by every text view that has no image above it.
     */
    private LayoutParams lp_parent;

    public MCPagerTabStrip(Context context) {
        super(context);
    }

    public MCPagerTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 选择字体颜色
     *
     * @param seltextColor
     */
    public void setselColor(int seltextColor) {
        // Also becomes the indicator line's background, which is fixed when setViewPager creates
        // the line.
        this.seltextColor = seltextColor;
    }

    /**
     * 非选择字体颜色
     *
     * @param textColor
     */
    public void setTextColor(int textColor) {
        // onPageSelected reads this on every selection, so a change made after setViewPager shows
        // from the next page change.
        this.textColor = textColor;
    }

    /**
     * 线高度
     *
     * @param lineHeight
     */
    public void setLineHeight(int lineHeight) {
        // Must be above 0 for the line to be created; it is the line's thickness in pixels,
        // measured up from the bottom edge.
        this.lineHeight = lineHeight;
    }

    /**
     * 宽度缩放比例 0 - 1
     *
     * @param lineWeight
     */
    public void setLineWeight(float lineWeight) {
        // onLayout turns this into a margin on each side of the cell.
        this.lineWeight = lineWeight;
    }

    /**
     * 设置字体大小
     *
     * @param sp
     */
    public void setTextSize(float sp) {
        // TextView.setTextSize(float) treats the value as sp; it only reaches text views created
        // after this call.
        textSize = sp;
    }


    /**
     * ViewPager
     *
     * @param mViewPager
     * @param pagerAdapter
     * @param mlistener
     */
    public void setViewPager(ViewPager mViewPager, PagerAdapter pagerAdapter, ViewPager.OnPageChangeListener mlistener) {
        this.mViewPager = mViewPager;
        this.mlistener = mlistener;
        this.pagerAdapter = pagerAdapter;
        lp_parent = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (this.pagerAdapter != null) {
            // The adapter is installed on the pager here, so the caller does not have to.
            this.mViewPager.setAdapter(this.pagerAdapter);
            if (this.pagerAdapter instanceof PagerTabAdapter) {
                // The page count is read here, so the number of cells is fixed at this point.
                textViews = new TextView[this.pagerAdapter.getCount()];
                for (int i = 0; i < this.pagerAdapter.getCount(); i++) {
                    textViews[i] = new TextView(getContext());
                    textViews[i].setLayoutParams(lp_parent);
                    textViews[i].setGravity(Gravity.CENTER);
                    textViews[i].setSingleLine(true);
                    textViews[i].setTextSize(this.textSize);
                    //设置颜色及标题
                    if (i < textViews.length) {
                        // The cell for the page shown at attach time starts in the selected color.
                        if (i == mViewPager.getCurrentItem()) {
                            textViews[i].setTextColor(seltextColor);
                        } else {
                            textViews[i].setTextColor(textColor);
                        }
                        textViews[i].setText(this.pagerAdapter.getPageTitle(i));
                    }
                    textViews[i].setOnClickListener(this);
                    addView(textViews[i]);
                }
                if (lineHeight == -1) {
                    setLineHeight(3);
                }

                if (lineWeight == -1) {
                    // Example: 5 pages gives a line spanning the whole cell, while 3 pages gives
                    // 0.75 of it.
                    setLineWeight(this.pagerAdapter.getCount() > 3 ? 1 : (float) 0.75);
                }
            }
            if (this.pagerAdapter instanceof PagerBottomAdapter) {
                resIds = ((PagerBottomAdapter) this.pagerAdapter).getResIds();
                selresIds = ((PagerBottomAdapter) this.pagerAdapter).getSelresIds();
                resUrls = ((PagerBottomAdapter) this.pagerAdapter).getResUrls();
                selresUrls = ((PagerBottomAdapter) this.pagerAdapter).getSelresUrls();
                description = ((PagerBottomAdapter) this.pagerAdapter).getDescription();
                scaleType = ((PagerBottomAdapter) this.pagerAdapter).getScaleType();
                options = ((PagerBottomAdapter) this.pagerAdapter).getOptions();
                // Images are used only when both the normal and the selected array of the same
                // kind (URLs or resource IDs) are present; otherwise only descriptions, if any,
                // are shown.
                if ((resUrls != null && selresUrls != null) || (resIds != null && selresIds != null)) {
                    imageViews = new ImageView[this.pagerAdapter.getCount()];
                }
                if (description != null) {
                    textViews = new TextView[this.pagerAdapter.getCount()];
                }
                for (int i = 0; i < this.pagerAdapter.getCount(); i++) {
                    if (imageViews != null) {
                        imageViews[i] = new ImageView(getContext());
                        if (scaleType != null) imageViews[i].setScaleType(scaleType);
                        if (i == mViewPager.getCurrentItem()) {
                            setImageSelResource(i);
                        } else {
                            setImageResource(i);
                        }
                        imageViews[i].setOnClickListener(this);
                        addView(imageViews[i]);
                    }
                    if (textViews != null) {
                        textViews[i] = new TextView(getContext());
                        // With an image above, the text view keeps its default params; onLayout
                        // places it explicitly in either case.
                        if (imageViews == null) {
                            textViews[i].setLayoutParams(lp_parent);
                        }
                        textViews[i].setGravity(Gravity.CENTER);
                        textViews[i].setSingleLine(true);
                        textViews[i].setTextSize(this.textSize);
                        // If there are fewer descriptions than pages, the trailing cells stay
                        // blank.
                        if (i < description.length) {
                            textViews[i].setText(description[i]);
                        }
                        //设置颜色
                        if (i == mViewPager.getCurrentItem()) {
                            textViews[i].setTextColor(seltextColor);
                        } else {
                            textViews[i].setTextColor(textColor);
                        }
                        textViews[i].setOnClickListener(this);
                        addView(textViews[i]);
                    }
                }
            }
            // For title tabs the defaults above always satisfy this check. For bottom adapters it
            // passes only if both setters were called with positive values.
            if (lineHeight > 0 && lineWeight > 0) {
                viewline = new View(getContext());
                viewline.setBackgroundColor(seltextColor);
                addView(viewline);
            }
            // PageListener, not mlistener, is registered, so the strip updates itself before
            // forwarding.
            mViewPager.addOnPageChangeListener(PageListener);
        }
    }

    /**
     * 设置图片资源
     *
     * @param position
     */
    private void setImageResource(int position) {
        // A non-null resUrls takes priority, and the URL is loaded through ImageLoader with the
        // adapter's options. Otherwise the resource ID is used. A position past the array's end
        // leaves the image unchanged.
        if (resUrls == null) {
            if (position < resIds.length) {
                imageViews[position].setImageResource(resIds[position]);
            }
        } else {
            if (position < resUrls.length) {
                ImageLoader.getInstance().displayImage(resUrls[position], imageViews[position], options);
            }
        }
    }

    /**
     * 设置选中图片
     *
     * @param position
     */
    private void setImageSelResource(int position) {
        // The choice between URL and resource is made from the selected arrays alone, independent
        // of resUrls.
        if (selresUrls == null) {
            if (position < selresIds.length) {
                imageViews[position].setImageResource(selresIds[position]);
            }
        } else {
            if (position < selresUrls.length) {
                // The selected image is loaded with the adapter's display options.
                ImageLoader.getInstance().displayImage(selresUrls[position], imageViews[position], options);
            }
        }
    }

    /**
     * 滑动监听事件
     */
    ViewPager.OnPageChangeListener PageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Every cell is recolored, so the previously selected one returns to textColor.
            if (textViews != null && textViews.length > 0) {
                for (int i = 0; i < textViews.length; i++) {
                    if (position == i) {
                        textViews[i].setTextColor(seltextColor);
                    } else {
                        textViews[i].setTextColor(textColor);
                    }
                }
            }
            // Each image is set again on every selection; for URLs that means one displayImage
            // call per cell.
            if (imageViews != null && imageViews.length > 0) {
                for (int i = 0; i < imageViews.length; i++) {
                    if (position == i) {
                        setImageSelResource(i);
                    } else {
                        setImageResource(i);
                    }
                }
            }
            if (viewline != null) {
                // Example: width 200, margin 25, position 2 gives x from 425 to 575 and y from
                // height-3 to height. If no layout has happened yet, width is 0 and the line
                // collapses.
                viewline.layout(width * position + margin, height - lineHeight, width * position + width - margin, height);
            }
            if (mlistener != null) mlistener.onPageSelected(position);
        }

        @Override
        public void onPageScrolled(int position,
                                   float positionOffset, int positionOffsetPixels) {
            if (mlistener != null) mlistener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mlistener != null) mlistener.onPageScrollStateChanged(state);
        }

    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set here is replaced by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These locals shadow the fields; the fields are set only in onLayout.
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        // Each child is measured against the strip's full specs, but onLayout then gives it
        // explicit cell bounds.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // AT_MOST and EXACTLY both take the full offered size, so wrap_content fills the available
        // space, while UNSPECIFIED yields 0.
        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.EXACTLY) {
            return specSize;
        }
        return 0;
    }

    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.EXACTLY) {
            return specSize;
        }
        return 0;
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // This guard avoids a division by zero when the adapter has no pages.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            height = getMeasuredHeight();
            // Integer division leaves the remainder uncovered at the right. Example: 1081 / 4 =
            // 270, so the last cell ends at 1080.
            width = getMeasuredWidth() / pagerAdapter.getCount();
            // margin comes off both sides, so the line covers lineWeight of the cell. With width
            // 200 and lineWeight 0.75, margin is 25 and the line spans x 25 to 175.
            margin = (int) (width - width * lineWeight) / 2;
            // Padding applies only vertically; the cells start at x 0 and ignore left and right
            // padding.
            int paddingtop = getPaddingTop();
            int paddingbottom = getPaddingBottom();
            // Title tabs always take this branch because they create no image views.
            if (textViews != null && imageViews == null) {
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    textViews[i].layout(width * i, paddingtop, width * i + width, height - paddingbottom);
                }
            } else if (textViews == null && imageViews != null) {
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    imageViews[i].layout(width * i, paddingtop, width * i + width, height - paddingbottom);
                }
            } else if (textViews != null && imageViews != null) {
                // 图片占上方 2/3，文字占下方 1/3
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    // Example: height 90 with no padding puts the image at 0-60 and the text at
                    // 60-90.
                    imageViews[i].layout(width * i, paddingtop, width * i + width, (height - paddingtop - paddingbottom) * 2 / 3 + paddingtop);
                    textViews[i].layout(width * i, (height - paddingtop - paddingbottom) * 2 / 3 + paddingtop, width * i + width, height - paddingbottom);
                }
            }
            if (viewline != null) {
                // The line sits on the bottom edge, ignoring bottom padding and overlapping the
                // cells. Using the current item keeps it under the selected cell across layout
                // passes.
                viewline.layout(width * mViewPager.getCurrentItem() + margin, height - lineHeight, width * mViewPager.getCurrentItem() + width - margin, height);
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (textViews != null && textViews.length > 0) {
            // Tapping the current page's cell returns early, so setCurrentItem is not called.
            if (textViews[mViewPager.getCurrentItem()] == v) {
                return;
            }
            for (int i = 0; i < textViews.length; i++) {
                // The tapped cell is found by identity; setCurrentItem then triggers PageListener
                // for the restyle.
                if (textViews[i] == v) mViewPager.setCurrentItem(i);
            }
        }
        // Text taps also reach this block, but a text view never matches an image view, so only
        // image taps select a page here.
        if (imageViews != null && imageViews.length > 0) {
            if (imageViews[mViewPager.getCurrentItem()] == v) {
                return;
            }
            for (int i = 0; i < imageViews.length; i++) {
                if (imageViews[i] == v) mViewPager.setCurrentItem(i);
            }
        }
    }

}
