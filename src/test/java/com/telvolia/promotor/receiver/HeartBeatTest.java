/*
 * Checks the keep-alive heartbeat under Robolectric. After a real login, the stored auth key is
 * rewritten to expire almost at once, the main screen is opened, and the test waits until the key
 * has been renewed. It then inspects the next scheduled alarm: its type, its permission to fire
 * while idle, its delay of about ten minutes and its action. Finally it fires that alarm and
 * expects the receiver to schedule another one.
 */
package com.telvolia.promotor.receiver;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.SystemClock;

import com.telvolia.mcsappframework.entity.SPCache;
import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.promotor.AppTestBase;
import com.telvolia.promotor.R;
import com.telvolia.promotor.ui.activity.LoginActivity;
import com.telvolia.promotor.ui.activity.MainTabActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HeartBeatTest extends AppTestBase {

    /**
     * Milliseconds until the cached key's useful time runs out, negative once expired. The stored
     * entry is cast to SPCache, so a missing entry or one of another type throws.
     */
    private static long keyLifetimeLeft() {
        return ((SPCache) SharePreferenceUtil.getInstance().getObjectValue("AuthKey")).getUsefulTime().getTime() - System.currentTimeMillis();
    }

    @Test
    public void mainScreenStartsTheHeartbeatWhichKeepsTheKeyAliveAndSetsTheNextAlarm() {
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.et_user, "zhangsan");
        type(login, R.id.et_psd, "123456");
        click(login, R.id.bt_login);
        waitFor("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        // The key is about to run out when the main screen opens.
        SharePreferenceUtil util = SharePreferenceUtil.getInstance();
        // Rewriting the key just before the main screen starts means only the heartbeat, not the
        // login, can make the wait below pass.
        util.setCacheValue("AuthKey", util.getCacheValue("AuthKey"), 1);
        next(login, MainTabActivity.class);

        // 119 * 60_000 = 7,140,000 ms, so the renewed key must have more than 119 minutes left.
        waitFor("the refreshed key", () -> keyLifetimeLeft() > 119 * 60_000L);
        assertEquals(36, ((String) util.getCacheValue("AuthKey")).length());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        assertNotNull("no next heartbeat", next);
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, next.getType());
        assertTrue(next.isAllowWhileIdle());
        long in = next.getTriggerAtMs() - SystemClock.elapsedRealtime();
        // Trigger time minus now must fall in (590,000, 600,000] ms: a ten-minute interval,
        // allowing up to ten seconds spent since it was set.
        assertTrue("next heartbeat in " + in + " ms", in > 590_000 && in <= 600_000);
        assertEquals("com.telvolia.promotor.intent.HEARTBEAT", shadowOf(next.operation).getSavedIntent().getAction());
        // The alarm reaches the receiver, which sets the one after it.
        alarms.fireAlarm(next);
        // Comparing against the fired alarm by identity shows a fresh alarm was scheduled, not the
        // old one still listed.
        waitFor("the following heartbeat", () -> alarms.peekNextScheduledAlarm() != null && alarms.peekNextScheduledAlarm() != next);
    }
}
