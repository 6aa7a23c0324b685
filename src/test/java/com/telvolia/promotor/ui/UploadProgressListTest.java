/*
 * Tests the screen that lists pictures whose upload failed. Before each test, twoFailedPictures
 * stores two such pictures and opens the screen, filling the shared pictures, screen and list
 * fields. drag replays a horizontal finger movement over the list. The tests check that a swiped
 * row opens exactly as wide as its delete action, at both normal and very slow speeds. They also
 * check that delete removes just that picture from the database and the list, and that cancelling
 * the delete-all prompt keeps both pictures.
 */
package com.telvolia.promotor.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.R;
import com.telvolia.mcsappframework.dialog.CustomMessageDialog;
import com.telvolia.mcsappframework.pulltorefresh.view.PullableSlideListView;
import com.telvolia.mcsappframework.pulltorefresh.view.SlideView;
import com.telvolia.promotor.AppTestBase;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.room.AppDatabase;
import com.telvolia.promotor.room.dao.PictureDao;
import com.telvolia.promotor.service.UpLoadServices;
import com.telvolia.promotor.ui.activity.UploadProgressActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The failed-upload list: a swipe list whose rows slide open on a delete action, and the delete-all prompt. */
public class UploadProgressListTest extends AppTestBase {
    /**
     * Tests read the database through this DAO to check what a deletion removed.
     */
    private PictureDao pictures;
    private UploadProgressActivity screen;
    private PullableSlideListView list;

    @Before
    public void twoFailedPictures() throws Exception {
        pictures = AppDatabase.getInstance().pictureDao();
        // failed() marks both pictures with isUpload 9, the value that pictures.find(9) counts
        // later; relate types 115 and 1 must show as different labels.
        pictures.insert(failed("g-attendance", 115, "网络连接超时"), failed("g-shop", 1, "服务器错误"));
        // The upload service is not running: the screen's bind (without BIND_AUTO_CREATE) connects to nothing.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, UpLoadServices.class));
        // Pictures are inserted before the activity starts, so its first load already sees both
        // rows.
        screen = start(UploadProgressActivity.class, new Intent(app, UploadProgressActivity.class));
        list = screen.findViewById(com.telvolia.promotor.R.id.pslv_list);
    }

    private Picture failed(String guid, int relateType, String error) throws Exception {
        // Each picture gets a real file in the app's files directory, so the stored path points at
        // a file that exists.
        File file = new File(app.getFilesDir(), guid + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        Picture p = new Picture();
        p.setGuid(guid);
        p.setRelateType(relateType);
        p.setRelateID(7);
        p.setFilePath(file.getAbsolutePath());
        p.setIsUpload(9);
        p.setUpError(error);
        return p;
    }

    /** A finger drag on the list from (x1, y) to (x2, y), in the given number of moves. */
    private void drag(float x1, float x2, float y, int moves) {
        long t = SystemClock.uptimeMillis();
        // Each move advances an equal step: for example, from 300 to 100 in 10 moves the positions
        // are 280, 260, and so on down to 100, 16 ms apart.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y, 0));
        for (int i = 1; i <= moves; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / moves, y, 0));
        }
        // The up event lands on x2 one step after the last move, then the looper is idled so
        // anything the release posts has run.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + (moves + 1) * 16, MotionEvent.ACTION_UP, x2, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void swipingARowOpensItsDeleteWhichRemovesThePicture() {
        assertEquals(2, list.getAdapter().getCount());
        SlideView row = (SlideView) list.getChildAt(0);
        assertEquals("考勤照片", ((TextView) row.findViewById(com.telvolia.promotor.R.id.tv_text)).getText().toString());
        assertEquals("网络连接超时", ((TextView) row.findViewById(com.telvolia.promotor.R.id.tv_uperror)).getText().toString());
        View delete = row.findViewById(com.telvolia.promotor.R.id.tv_delete);
        // With a zero-width action the drag and scroll checks below would prove nothing, so the
        // layout is checked first.
        assertTrue("the delete action is not laid out", delete.getWidth() > 0);

        // Vertical centre of the first row in the list's own coordinates, since the events are
        // sent to the list directly.
        float y = row.getTop() + row.getHeight() / 2f;
        // Dragged further than the action is wide: the row stops fully open.
        drag(list.getWidth() - 20, list.getWidth() - 20 - 2 * delete.getWidth(), y, 10);
        // A scrollX equal to the action's width means the row has shifted exactly far enough to
        // reveal it.
        assertEquals("the row did not slide open", delete.getWidth(), row.getScrollX());

        assertTrue(delete.performClick());
        // Only the swiped row's picture, g-attendance, must be gone from the database; g-shop
        // stays.
        assertNull(pictures.find("g-attendance"));
        assertNotNull(pictures.find("g-shop"));
        // The database already reflects the delete, but the list refresh is posted, so the looper
        // runs before the rows are counted.
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("门店照片", ((TextView) list.getChildAt(0).findViewById(com.telvolia.promotor.R.id.tv_text)).getText().toString());
    }

    @Test
    public void aSlowSwipeOpensTheRowToo() {
        SlideView row = (SlideView) list.getChildAt(0);
        View delete = row.findViewById(com.telvolia.promotor.R.id.tv_delete);
        // Half a pixel a touch event.
        float from = list.getWidth() - 20;
        // With w the action's width, the drag covers 2w pixels in 4w moves; for example, w = 120
        // gives 240 px in 480 moves. Opening must therefore depend on the total distance, not on
        // the size of one step.
        drag(from, from - 2 * delete.getWidth(), row.getTop() + row.getHeight() / 2f, 4 * delete.getWidth());
        assertEquals("the row did not slide open", delete.getWidth(), row.getScrollX());
    }

    @Test
    public void cancellingTheDeletePromptKeepsThePictures() {
        // bt_delete is the delete-all button, which must ask for confirmation before acting.
        click(screen, com.telvolia.promotor.R.id.bt_delete);
        CustomMessageDialog ask = showing(CustomMessageDialog.class);
        assertNotNull("no prompt", ask);
        assertEquals("确认删除", ((TextView) ask.findViewById(R.id.tv_message)).getText().toString());
        assertTrue(ask.findViewById(R.id.tv_cancel).performClick());
        // Cancelling must close the prompt before the database is checked.
        assertNull(showing(CustomMessageDialog.class));
        ShadowLooper.idleMainLooper();
        // Both pictures are still marked 9 after the cancel.
        assertEquals(2, pictures.find(9).size());
    }
}
