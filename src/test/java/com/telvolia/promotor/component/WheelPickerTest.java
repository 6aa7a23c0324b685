package com.telvolia.promotor.component;

import android.app.Activity;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.telvolia.mcsappframework.wheel.WheelView;
import com.telvolia.promotor.AppTestBase;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectItemOption;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app's bottom wheel pickers, shown the way the inspection form rows show them. */
public class WheelPickerTest extends AppTestBase {
    private Activity host;

    @Before
    public void host() {
        host = Robolectric.setupActivity(Activity.class);
    }

    private View anchor() {
        return host.getWindow().getDecorView();
    }

    /** A finger on the wheel: down at y1, moved to y2, held still, lifted. */
    private static void touch(WheelView wheel, float y1, float y2) {
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y1, 0));
        if (y2 != y1) {
            for (int i = 1; i <= 10; i++) {
                wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x, y1 + (y2 - y1) * i / 10, 0));
            }
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_MOVE, x, y2, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, x, y2, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void choiceWheelReportsTheTappedRow() {
        List<InspectItemOption> options = new ArrayList<>(Arrays.asList(
                new InspectItemOption("1", "晴"), new InspectItemOption("2", "阴"), new InspectItemOption("3", "雨")));
        int[] picked = {-1};
        ChoicePopView<InspectItemOption> pop = new ChoicePopView<>(host, options, "Name", index -> picked[0] = index);
        pop.showAtLocation(anchor(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 1);
        ShadowLooper.idleMainLooper();
        assertTrue(pop.isShowing());
        WheelView wheel = pop.getContentView().findViewById(R.id.wv_choice);
        // It opens on the middle option; a tap one row below the middle picks the next one.
        assertEquals(1, wheel.getCurrentItem());
        float rowHeight = wheel.getHeight() / 5f;
        touch(wheel, wheel.getHeight() / 2f + rowHeight, wheel.getHeight() / 2f + rowHeight);

        assertTrue(pop.getContentView().findViewById(R.id.bt_ok).performClick());
        assertFalse(pop.isShowing());
        assertEquals(2, picked[0]);
    }

    @Test
    public void cityWheelsCascadeFromTheShippedCities() {
        String[] name = {null};
        int[] id = {0};
        CityChoicePopView pop = new CityChoicePopView(host, 0, (n, i) -> {
            name[0] = n;
            id[0] = i;
        });
        pop.showAtLocation(anchor(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 1);
        ShadowLooper.idleMainLooper();
        // Opens on the middle entries of the shipped rows: 浙江省 (of three provinces), then 宁波市, 鄞州区.
        WheelView province = pop.getContentView().findViewById(R.id.wv_province);
        assertEquals(1, province.getCurrentItem());

        // Dragging the provinces down by one row turns back to 北京市; its city and districts follow.
        float rowHeight = province.getHeight() / 5f;
        touch(province, province.getHeight() / 2f, province.getHeight() / 2f + rowHeight);
        assertEquals(0, province.getCurrentItem());

        assertTrue(pop.getContentView().findViewById(R.id.bt_ok).performClick());
        assertEquals("北京市 北京市 西城区", name[0]);
        assertEquals(110102, id[0]);
    }
}
