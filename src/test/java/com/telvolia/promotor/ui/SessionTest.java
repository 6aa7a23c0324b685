/*
 * Covers three cases: the server rejecting the stored AuthKey, the main screen being created
 * without passing through login, and exit from the main screen. mainScreen() logs in and waits for
 * today's headline but leaves the first-run guide open, so each test decides whether to close it.
 */
package com.telvolia.promotor.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.promotor.AppTestBase;
import com.telvolia.promotor.R;
import com.telvolia.promotor.ui.activity.AttendanceListActivity;
import com.telvolia.promotor.ui.activity.LoginActivity;
import com.telvolia.promotor.ui.activity.MainTabActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Session expiry (the server's -100) and the main screen's exit. */
public class SessionTest extends AppTestBase {

    /** Logs in and waits until today's schedule is shown (with the first-run guide over it). */
    private MainTabActivity mainScreen() {
        MainTabActivity main = login("zhangsan", "123456");
        waitFor("today's schedule", () -> ((TextView) main.findViewById(R.id.tv_name)).getText().length() > 0);
        return main;
    }

    @Test
    public void unknownAuthKeyLeadsBackToLogin() {
        MainTabActivity main = mainScreen();
        main.onBackPressed(); // closes the first-run guide
        // The server no longer knows the session.
        SharePreferenceUtil.getInstance().setCacheValue("AuthKey", UUID.randomUUID().toString(), 120);
        // Refreshing sends a request with the unknown key, and the rejection sends the app back to
        // login.
        clickText(main, "刷新");
        waitFor("the login screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is started from the application context rather than from an activity,
        // so its intent carries FLAG_ACTIVITY_NEW_TASK.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("长时间未操作，请重新登录！", latestToast());
    }

    @Test
    public void aRecreatedMainScreenReachesTheSavedServer() {
        mainScreen();
        // The process was killed; Android recreates the main screen, and no login screen passes on the way.
        restartApp();
        // Toasts from the earlier login are cleared, so the wait below ends only on a new toast or
        // on the headline.
        ShadowToast.reset();
        MainTabActivity main = start(MainTabActivity.class, new Intent(app, MainTabActivity.class));
        TextView headline = main.findViewById(R.id.tv_name);
        waitFor("today's schedule or a message", () -> headline.getText().length() > 0 || latestToast() != null);
        // No toast means the headline arrived, so the recreated screen reached the server that was
        // saved before the restart.
        assertNull(latestToast());
    }

    @Test
    public void exitRemovesTheKeyAndClosesEveryScreen() {
        MainTabActivity main = mainScreen();
        // The first "exit" only closes the guide.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_Guide_1).getVisibility());
        clickText(main, "退出");
        assertEquals(View.GONE, main.findViewById(R.id.rl_Guide_1).getVisibility());
        // No confirmation is shown on this first press.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        clickText(main, "考勤记录");
        // A second screen is opened so that the exit can be checked to close it too.
        Activity records = next(main, AttendanceListActivity.class);

        clickText(main, "退出");
        Dialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请确认是否退出应用？", ((TextView) ask.findViewById(com.telvolia.mcsappframework.R.id.tv_message)).getText().toString());
        // Confirming removes the cached AuthKey and finishes both the main screen and the records
        // screen.
        assertTrue(ask.findViewById(com.telvolia.mcsappframework.R.id.tv_ok).performClick());
        assertNull(SharePreferenceUtil.getInstance().getCacheValue("AuthKey"));
        assertTrue(main.isFinishing());
        assertTrue(records.isFinishing());
    }
}
