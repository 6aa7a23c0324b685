/*
 * Robolectric tests of the app's first two screens. One follows the launcher intent into
 * InitActivity and checks that the screen finishes with a toast and opens nothing else. The other
 * opens the login screen directly and checks that its controls are shown. Both use app, start and
 * latestToast, which are inherited from AppTestBase.
 */
package com.telvolia.promotor.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.telvolia.promotor.AppTestBase;
import com.telvolia.promotor.R;
import com.telvolia.promotor.ui.activity.InitActivity;
import com.telvolia.promotor.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {
    @Test
    public void launcherStopsAtTheSignatureCheck() {
        // The package manager's launch intent is checked first, so the test drives the activity
        // the manifest really launches and not just one it names itself.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(InitActivity.class.getName(), launch.getComponent().getClassName());
        Activity init = start(InitActivity.class, launch);
        // Idling the main looper for three seconds lets delayed posts run, including the
        // one-second timer, before the toast and the finishing state are checked.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("请前往官方渠道下载正版 app", latestToast());
        assertTrue(init.isFinishing());
        // The one-second timer must not route on to login or the main screen.
        assertNull(shadowOf(init).getNextStartedActivity());
    }

    @Test
    public void loginScreenShowsItsFields() {
        Activity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        assertEquals("登录", ((TextView) login.findViewById(R.id.bt_login)).getText().toString());
        // isShown is true only when the view and all its ancestors are visible and attached, so
        // these checks fail if a container hides a field.
        assertTrue(login.findViewById(R.id.et_user).isShown());
        assertTrue(login.findViewById(R.id.et_psd).isShown());
        assertTrue(login.findViewById(R.id.tv_netWorkSwitch).isShown());
    }
}
