/*
 * Drives the background picture upload end to end. Pending Picture rows with real files are
 * inserted, the upload broadcast is sent, and the test builds the service the receiver started and
 * gives it the start command itself. Because broadcastUpload only creates the service, each test
 * can bind a screen or set a callback before calling startCommand to begin uploading. Results are
 * read back from the Room table, the files on disk, the test server's files endpoint and the
 * service's stopped-by-self flag. A third test points the app at a closed port to check that
 * pending pictures survive a failed connection.
 */
package com.telvolia.promotor.service;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.promotor.AppTestBase;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.room.AppDatabase;
import com.telvolia.promotor.room.dao.PictureDao;
import com.telvolia.promotor.ui.activity.UploadProgressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The background upload (UpLoadReceiver → UpLoadServices → UploadManager) and the upload progress screen. */
public class UploadTest extends AppTestBase {

    private PictureDao pictures() {
        return AppDatabase.getInstance().pictureDao();
    }

    /** A pending picture row with a real file, as the clock-in screen leaves it when its direct upload fails. */
    private Picture pending(int relateType, int relateId) throws Exception {
        // Each row gets a fresh random GUID, which also names its file in the app's files
        // directory and its path on the server after upload.
        Picture p = new Picture();
        p.setGuid(UUID.randomUUID().toString());
        p.setRelateType(relateType);
        p.setRelateID(relateId);
        p.setFillName(p.getGuid() + ".jpg");
        p.setRemark("考勤照片");
        File file = new File(app.getFilesDir(), p.getGuid() + ".jpg");
        // The file is written before the row is inserted, so the row always points at a file that
        // already exists.
        Files.write(file.toPath(), bytesOf(p));
        p.setFilePath(file.getAbsolutePath());
        pictures().insert(p);
        return p;
    }

    /**
     * Builds content unique to the picture: the GUID's ASCII bytes between a two-byte header and a
     * two-byte trailer, so a 36-character GUID gives 40 bytes. The first test compares the
     * server's bytes with this to prove the right file arrived.
     */
    private static byte[] bytesOf(Picture p) {
        byte[] guid = p.getGuid().getBytes(StandardCharsets.US_ASCII);
        byte[] jpeg = new byte[guid.length + 4];
        jpeg[0] = (byte) 0xFF;
        jpeg[1] = (byte) 0xD8;
        System.arraycopy(guid, 0, jpeg, 2, guid.length);
        jpeg[jpeg.length - 2] = (byte) 0xFF;
        jpeg[jpeg.length - 1] = (byte) 0xD9;
        return jpeg;
    }

    /** Sends the app's upload broadcast and creates the service the receiver started (not yet given its start command). */
    private ServiceController<UpLoadServices> broadcastUpload() {
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.telvolia.promotor.intent.UpLoadInfo"));
        return startedUploadService();
    }

    private ServiceController<UpLoadServices> startedUploadService() {
        // A one-element array lets the lambda keep the intent it finds across polls.
        Intent[] started = new Intent[1];
        waitFor("the upload service to be started", () -> {
            // getNextStartedService takes intents off the queue, so other services' intents seen
            // here are dropped. Once the upload service's intent is kept, later polls still return
            // true.
            Intent next = shadowOf(app).getNextStartedService();
            if (next != null && next.getComponent().getClassName().equals(UpLoadServices.class.getName()))
                started[0] = next;
            return started[0] != null;
        });
        // Only create() runs, not onStartCommand, so nothing uploads until the caller calls
        // startCommand.
        return Robolectric.buildService(UpLoadServices.class, started[0]).create();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void broadcastUploadsPendingPicturesToTheServer() throws Exception {
        login("zhangsan", "123456");
        // Attendance 1 is held by the stand-in; 115 goes through UploadAttendancePicture, 210 through UploadPicture.
        Picture attendance = pending(115, 1);
        Picture aiCheck = pending(210, 1);

        // Flags 0 and start ID 1; this call begins the upload.
        UpLoadServices service = broadcastUpload().startCommand(0, 1).get();
        // Uploaded rows are deleted, so an empty table means both pictures went.
        waitFor("the pictures to be uploaded", () -> pictures().findAll().isEmpty());

        for (Picture p : new Picture[]{attendance, aiCheck}) {
            // A successful upload removes the local file.
            assertFalse(new File(p.getFilePath()).exists());
            // Fetching files/<guid> from the test server and comparing it with bytesOf shows each
            // file's full content reached the server.
            try (InputStream in = new URL(server + "files/" + p.getGuid()).openStream()) {
                assertArrayEquals(bytesOf(p), in.readAllBytes());
            }
        }
        // The service stops itself once its queue is done.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void refusedPictureIsListedAndCanBeRetriedOrDeleted() throws Exception {
        login("zhangsan", "123456");
        pending(115, 1);
        Picture refused = pending(210, 999999);   // no such attendance: the stand-in refuses it

        // The service is not started yet, so the screen below can bind first and see the whole
        // run.
        ServiceController<UpLoadServices> service = broadcastUpload();
        // The screen binds to the running service for its progress messages.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UpLoadServices.class), service.get().onBind(null));
        UploadProgressActivity screen = start(UploadProgressActivity.class, new Intent(app, UploadProgressActivity.class));
        // Both rows count as pending before the upload starts.
        assertEquals("待传照片\t2条", text(screen.getWindow().getDecorView(), R.id.tv_nonUpload));

        service.startCommand(0, 1);
        ListView list = screen.findViewById(R.id.pslv_list);
        // Ends when the pending count shows 0 and exactly one row, the refused one, is listed.
        waitFor("the upload to end", () -> text(screen.getWindow().getDecorView(), R.id.tv_nonUpload).equals("待传照片\t0条")
                && list.getAdapter().getCount() == 1);
        assertEquals(1, pictures().findAll().size());
        // The refused row stays in the table with status 9 and no longer counts as pending; the
        // accepted row is gone.
        assertEquals(9, pictures().find(refused.getGuid()).getIsUpload());
        // getView builds the first row so its texts can be read.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("AI识别检查照片", text(row, R.id.tv_text));
        // The row shows the error text returned for the refused attendance ID.
        assertEquals("考勤记录不存在：999999", text(row, R.id.tv_uperror));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bt_delete).getVisibility());

        // Retry: back to pending, counted, and the service is started again (and is refused again).
        click(screen, R.id.bt_retry);
        // Retry sets the row back to status 0, and the pending count shows 1 again.
        waitFor("the retry", () -> pictures().find(refused.getGuid()).getIsUpload() == 0
                && text(screen.getWindow().getDecorView(), R.id.tv_nonUpload).equals("待传照片\t1条"));
        // Retrying starts the service anew, so the test must build and start it itself, as before.
        startedUploadService().startCommand(0, 1);
        waitFor("the second refusal", () -> pictures().find(refused.getGuid()).getIsUpload() == 9);

        // Delete, from a newly opened screen: the row and its file go.
        UploadProgressActivity again = start(UploadProgressActivity.class, new Intent(app, UploadProgressActivity.class));
        click(again, R.id.bt_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // performClick returns true only if a click listener ran, so this also checks that the
        // confirm button is wired.
        assertTrue(confirm.findViewById(com.telvolia.mcsappframework.R.id.tv_ok).performClick());
        ListAdapter shown = ((ListView) again.findViewById(R.id.pslv_list)).getAdapter();
        // Deleting removes the row, empties the list and hides the delete button.
        waitFor("the delete", () -> pictures().findAll().isEmpty() && shown.getCount() == 0
                && again.findViewById(R.id.bt_delete).getVisibility() == View.GONE);
        assertFalse(new File(refused.getFilePath()).exists());
    }

    @Test
    public void unreachableServerEndsTheQueueAndKeepsPicturesPending() throws Exception {
        login("zhangsan", "123456");
        Picture p = pending(210, 1);
        // Binding port 0 gets a free port; closing the socket leaves nothing listening there, so
        // connections to it are refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String unreachable = "https://127.0.0.1:" + closedPort + "/pbmif/";
        // The server address preference is replaced, and the app is then restarted so the upload
        // runs against the new address.
        SharePreferenceUtil.getInstance().setStringValue("Remote", unreachable);
        restartApp();

        ServiceController<UpLoadServices> service = broadcastUpload();
        // A concurrent list is used because the callback may be called from a thread other than
        // the test's.
        List<String> messages = new CopyOnWriteArrayList<>();
        // The callback is set before startCommand so that no progress message is missed.
        service.get().setCallBack(m -> {
            messages.add(m);
            return null;
        });
        service.startCommand(0, 1);
        // The queue ends with stopSelf even though nothing was uploaded.
        waitFor("the queue to end", () -> shadowOf(service.get()).isStoppedBySelf());

        assertTrue(messages.toString(), messages.contains("网络连接失败"));
        // A connection failure leaves the row at status 0, still pending, unlike a refusal, which
        // sets 9. The file stays as well.
        assertEquals(0, pictures().find(p.getGuid()).getIsUpload());
        assertTrue(new File(p.getFilePath()).exists());
        // The presenter's working list is cleared when the queue ends.
        assertTrue(service.get().getPresenter().getPicsList().isEmpty());
    }
}
