/*
 * Runs the login and drawer update flows against a second server built from a chosen data file,
 * whose version record decides what the app offers. serverWith starts that server and points the
 * Remote preference at it, and stopServer shuts it down after each test. One test declines an
 * optional offer at login, then accepts the drawer's offer and inspects the download and the
 * install intent. The other checks that a forced offer can't be dismissed and that the login stops
 * at the version check.
 */
package com.telvolia.promotor.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.telvolia.mcsappframework.R;
import com.telvolia.mcsappframework.dialog.AppUpdateDialog;
import com.telvolia.mcsappframework.dialog.DownloadDialog;
import com.telvolia.mcsappframework.entity.AppVersion;
import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.promotor.AppTestBase;
import com.telvolia.promotor.ui.activity.LoginActivity;
import com.telvolia.promotor.ui.activity.MainTabActivity;
import com.telvolia.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update offer in the login chain and the drawer's update check, against a stand-in that publishes version 23. */
public class UpdateTest extends AppTestBase {
    /**
     * Set by serverWith and stopped after each test; it stays null in a test that never calls
     * serverWith.
     */
    private StubServer newer;

    /** A second stand-in whose data differs from stubs/server/data.json only in its version record; the app is pointed at it. */
    private void serverWith(String dataFile) throws Exception {
        newer = StubServer.start(0, 0, Paths.get("src/test/resources/stubs", dataFile), Paths.get("target/tls/server.p12"),
                Files.createTempDirectory("stubserver"));
        // The base URL is stored under Remote before any screen starts, so the login's requests go
        // to this server.
        SharePreferenceUtil.getInstance().setStringValue("Remote", newer.baseUrl());
    }

    @After
    public void stopServer() {
        // Guarded because the field is set only once serverWith has run.
        if (newer != null)
            newer.stop();
    }

    private LoginActivity loginUntilTheOffer() {
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, com.telvolia.promotor.R.id.et_user, "zhangsan");
        type(login, com.telvolia.promotor.R.id.et_psd, "123456");
        click(login, com.telvolia.promotor.R.id.bt_login);
        // The login runs asynchronously; the offer dialog appearing shows that the version check
        // has answered, and the method returns with the dialog still open.
        waitFor("the update offer", () -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        return login;
    }

    private static String text(Dialog dialog, int id) {
        // Dialogs look up ids in their own window, so the activity-based helper in Views would not
        // find these views.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void newerVersionIsOfferedAtLoginAndDownloadedFromTheDrawer() throws Exception {
        serverWith("data-update.json");
        LoginActivity login = loginUntilTheOffer();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本，是否下载更新？", text(offer, R.id.tv_upMessage));
        // The served CurrentVersion of 23 is displayed as "V1.23".
        assertEquals("服务器版本V1.23", text(offer, R.id.tv_Sversion));
        // "Not now" lets the login go on.
        assertTrue(offer.findViewById(R.id.bt_noupdate).performClick());
        // peekNextStartedActivity leaves the intent queued, so next() can still consume and check
        // it.
        waitFor("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        MainTabActivity main = next(login, MainTabActivity.class);
        // Declining still leaves the server's record stored under ServerVerison, with
        // CurrentVersion 23.
        assertEquals(23, ((AppVersion) SharePreferenceUtil.getInstance().getObjectValue("ServerVerison")).getCurrentVersion());

        clickText(main, "检查更新");
        // Compared by identity with the first dialog, because the latest dialog stays the login's
        // offer until the drawer's offer appears.
        waitFor("the drawer's offer", () -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.bt_update).performClick());
        // Accepting replaces the offer with a DownloadDialog, which is captured at once so its
        // progress can be read after the download.
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download instanceof DownloadDialog);
        // The install intent appears only after the download, so waiting for it also waits for the
        // download to finish, which the full progress bar then confirms.
        waitFor("the installer", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(100, ((ProgressBar) download.findViewById(R.id.progress)).getProgress());
        assertEquals("已下载100%", text(download, R.id.tv_msg));

        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The read grant lets the installer open a content uri served by this app's FileProvider.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri apk = install.getData();
        assertEquals("content", apk.getScheme());
        assertEquals("com.telvolia.pmmcs.fileprovider", apk.getAuthority());
        // The uri is the downloaded file, and that is the stand-in's package of version 23.
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        // getUriForFile rebuilds the uri from the expected path, which ties the intent to
        // update.apk in the Downloads folder of the app's external files.
        assertEquals(FileProvider.getUriForFile(app, "com.telvolia.pmmcs.fileprovider", file), apk);
        // The downloaded package is read as a zip; its first entry, version.json, must carry
        // CurrentVersion 23, the same version that was offered.
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(file))) {
            ZipEntry entry = zip.getNextEntry();
            assertEquals("version.json", entry.getName());
            assertTrue(new String(zip.readAllBytes(), StandardCharsets.UTF_8).contains("\"CurrentVersion\":23"));
        }
    }

    @Test
    public void forcedUpdateCannotBePutOffAndStopsTheLogin() throws Exception {
        serverWith("data-forced-update.json");
        LoginActivity login = loginUntilTheOffer();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("本版本为必须更新版本，请及时下载更新", text(offer, R.id.tv_upMessage));
        assertEquals("立即更新", text(offer, R.id.bt_update));
        // A forced offer shows only the update action; the decline button is gone.
        assertEquals(View.GONE, offer.findViewById(R.id.bt_noupdate).getVisibility());
        // Back is sent to the dialog itself, and the dialog must still be showing afterwards.
        offer.onBackPressed();
        assertTrue(offer.isShowing());
        // Two seconds of idling give any pending login steps time to run, so the checks below show
        // where the chain really stopped.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The chain went no further than the version check.
        assertEquals("", SharePreferenceUtil.getInstance().getStringValue("DownLoadUrl"));
        assertNull(SharePreferenceUtil.getInstance().getCacheValue("AuthKey"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
