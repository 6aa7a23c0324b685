/*
 * Logs in and finds the main screen's carousel, then checks that it holds two ads with one dot
 * each. It advances the main looper twice by a little over the turn interval, expecting one page
 * forward each time and the white dot to follow. It finally waits for the shown page's image to
 * load.
 */
package com.telvolia.promotor.ui;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.telvolia.mcsappframework.rollpager.CommonAdapter;
import com.telvolia.mcsappframework.rollpager.RollPagerView;
import com.telvolia.mcsappframework.rollpager.hintview.ColorPointHintView;
import com.telvolia.promotor.AppTestBase;
import com.telvolia.promotor.R;
import com.telvolia.promotor.ui.activity.MainTabActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The main screen's ad carousel, built from the stand-in's two ads (turning every 4 s). */
public class AdCarouselTest extends AppTestBase {

    /**
     * Returns the solid colour of dot i, read from its GradientDrawable background. The current
     * page's dot is white (0xFFFFFFFF), as asserted below.
     */
    private static int dotColor(ColorPointHintView hint, int i) {
        return ((GradientDrawable) hint.getChildAt(i).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void carouselShowsTheAdsAndTurns() {
        MainTabActivity main = login("zhangsan", "123456");
        RollPagerView carousel = main.findViewById(R.id.rpv);
        // Relies on the pager being the carousel's first child and the dot view its second.
        ViewPager pager = (ViewPager) carousel.getChildAt(0);
        ColorPointHintView hint = (ColorPointHintView) carousel.getChildAt(1);
        // getRealCount is the number of ads, which may differ from the pager's own page count.
        assertEquals(2, ((CommonAdapter) pager.getAdapter()).getRealCount());
        assertEquals(2, hint.getChildCount());
        assertEquals(0xFFFFFFFF, dotColor(hint, 0));
        // Timed from the screen's start: nothing below lets time pass before the turns.
        int first = pager.getCurrentItem();
        // 4,100 ms is one 4 s turn plus 100 ms of slack.
        ShadowLooper.idleMainLooper(4100, TimeUnit.MILLISECONDS);
        assertEquals(first + 1, pager.getCurrentItem());
        assertEquals(0xFFFFFFFF, dotColor(hint, 1));
        assertTrue(dotColor(hint, 0) != 0xFFFFFFFF);
        ShadowLooper.idleMainLooper(4100, TimeUnit.MILLISECONDS);
        assertEquals(first + 2, pager.getCurrentItem());
        // With two ads, the second turn lands on ad 0 again, so its dot is white while the item
        // index keeps rising.
        assertEquals(0xFFFFFFFF, dotColor(hint, 0));

        // The pictures come from the stand-in.
        waitFor("the ad pictures", () -> {
            ImageView shown = (ImageView) pager.getChildAt(0);
            return shown != null && shown.getDrawable() != null;
        });
    }
}
