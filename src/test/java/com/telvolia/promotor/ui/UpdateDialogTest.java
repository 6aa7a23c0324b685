package com.telvolia.promotor.ui;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.R;
import com.telvolia.mcsappframework.dialog.AppUpdateDialog;
import com.telvolia.mcsappframework.dialog.DownloadDialog;
import com.telvolia.mcsappframework.dialog.LoadingDialog;
import com.telvolia.promotor.AppTestBase;
import com.telvolia.promotor.ui.activity.LoginActivity;
import com.telvolia.promotor.ui.activity.MainTabActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen's update prompt (the stand-in serves version 22, minimum 20) and its loading spinner. */
public class UpdateDialogTest extends AppTestBase {

    /** The installed app's version code, as if an older build were installed. */
    private void installedVersion(int code) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(code);
    }

    private LoginActivity clickLogin() {
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, com.telvolia.promotor.R.id.et_user, "zhangsan");
        type(login, com.telvolia.promotor.R.id.et_psd, "123456");
        click(login, com.telvolia.promotor.R.id.bt_login);
        return login;
    }

    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void loginShowsTheLoadingDialogWhileItWaits() {
        LoginActivity login = clickLogin();
        LoadingDialog loading = showing(LoadingDialog.class);
        assertNotNull("no loading dialog", loading);
        assertEquals(login.getString(com.telvolia.promotor.R.string.loading), text(loading, R.id.txtTips));
        waitFor("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
    }

    @Test
    public void optionalUpdateNotNowContinuesTheLogin() {
        installedVersion(21);
        LoginActivity login = clickLogin();
        waitFor("the update dialog", () -> showing(AppUpdateDialog.class) != null);
        AppUpdateDialog dialog = showing(AppUpdateDialog.class);
        assertEquals("发现新版本，是否下载更新？", text(dialog, R.id.tv_upMessage));
        assertEquals("服务器版本V1.22", text(dialog, R.id.tv_Sversion));
        View notNow = dialog.findViewById(R.id.bt_noupdate);
        assertEquals(View.VISIBLE, notNow.getVisibility());
        assertEquals(login.getString(R.string.appupdate_update3), text(dialog, R.id.bt_noupdate));
        // The login waits for the answer.
        assertNull(shadowOf(login).peekNextStartedActivity());

        assertTrue(notNow.performClick());
        assertNull(showing(AppUpdateDialog.class));
        waitFor("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, MainTabActivity.class);
    }

    @Test
    public void forcedUpdateHidesNotNowAndDownloadsThePackage() throws Exception {
        installedVersion(19);
        LoginActivity login = clickLogin();
        waitFor("the update dialog", () -> showing(AppUpdateDialog.class) != null);
        AppUpdateDialog dialog = showing(AppUpdateDialog.class);
        assertEquals("本版本为必须更新版本，请及时下载更新", text(dialog, R.id.tv_upMessage));
        assertEquals(View.GONE, dialog.findViewById(R.id.bt_noupdate).getVisibility());
        assertEquals(login.getString(R.string.appupdate_update1), text(dialog, R.id.bt_update));

        assertTrue(dialog.findViewById(R.id.bt_update).performClick());
        assertNotNull("no download dialog", showing(DownloadDialog.class));
        waitFor("the install request", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertNull("the download dialog stays open", showing(DownloadDialog.class));

        Intent install = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.telvolia.pmmcs.fileprovider/download/update.apk", install.getData().toString());
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        assertTrue(apk.length() > 256 * 1024);
        try (InputStream in = new FileInputStream(apk)) {
            assertEquals('P', in.read());
            assertEquals('K', in.read());
        }
    }
}
