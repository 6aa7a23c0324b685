/*
 * Drives the photo check's two screens directly, using AppTestBase's start helper and the intent
 * extras the app passes. One test gives CheckResultActivity a failed PromotionResult and checks
 * that it shows the recap marker and cheat hint, and that it finishes with RESULT_FINISH only
 * after the confirm dialog's OK button. The other points the OSS endpoint at a port that cannot be
 * reached, and checks that CheckActivity ends with RESULT_ERROR, carries ErrorUtil.NETWORK_ERROR
 * and its message, and starts no other screen.
 */
package com.lanleria.promotionchecksdk;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanleria.promotionchecksdk.activity.CheckActivity;
import com.lanleria.promotionchecksdk.activity.CheckResultActivity;
import com.lanleria.promotionchecksdk.network.ErrorUtil;
import com.lanleria.promotionchecksdk.network.entity.DetectResultResponse;
import com.telvolia.promotor.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The photo check's screens on their own, with the extras the app sends. */
public class CheckScreensTest extends AppTestBase {

    @Test
    public void aFailedVerdictIsAcceptedOnlyAfterConfirming() {
        // A verdict that fails with is_recap 1 and a cheat hint, so the screen should show both
        // tv_recap and tvCheat.
        DetectResultResponse.PromotionResult verdict = new DetectResultResponse.PromotionResult();
        verdict.pass = false;
        verdict.face = true;
        verdict.is_recap = 1;
        verdict.cheat = true;
        verdict.cheat_hint = "疑似作弊";
        CheckResultActivity screen = start(CheckResultActivity.class, new Intent(app, CheckResultActivity.class).putExtra("result", verdict));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_recap).getVisibility());
        assertEquals("疑似作弊", ((TextView) screen.findViewById(R.id.tvCheat)).getText().toString());

        // The first click on finish must open a confirm dialog instead of ending the screen.
        screen.findViewById(R.id.btn_finish).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("照片检查存在不合格项目\n是否继续打卡。", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        // Cancel closes the dialog and leaves the screen running.
        confirm.findViewById(R.id.btn_cancel).performClick();
        assertFalse(screen.isFinishing());
        // A second click opens a new dialog, so getLatestDialog now returns that one rather than
        // the cancelled one.
        screen.findViewById(R.id.btn_finish).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(CheckResultActivity.RESULT_FINISH, shadowOf(screen).getResultCode());
    }

    @Test
    public void anUnreachableStoreEndsTheCheckWithAnError() {
        // The endpoint AppTestBase set is kept and put back in finally, so later tests in the same
        // JVM still reach the upload host.
        String endpoint = System.getProperty("promotionchecksdk.oss_endpoint");
        // Port 1 on localhost has no listener here, so the upload fails to connect.
        System.setProperty("promotionchecksdk.oss_endpoint", "https://localhost:1");
        try {
            CheckActivity check = start(CheckActivity.class, new Intent(app, CheckActivity.class)
                    .putExtra("sku_id", "7001").putExtra("face_url", server + "files/none").putExtra("project_id", 92)
                    .putExtra("client_id", 3).putExtra("secret", "YOUR_CHECK_SDK_SECRET").putExtra("targetPosition", "121.4737,31.2309"));
            check.findViewById(R.id.btn_take).performClick();
            // waitFor runs the main looper and background work until the activity finishes, for at
            // most 40 s.
            waitFor("the check to end", check::isFinishing);
            assertEquals(CheckActivity.RESULT_ERROR, shadowOf(check).getResultCode());
            assertEquals(ErrorUtil.NETWORK_ERROR, shadowOf(check).getResultIntent().getIntExtra("code", 0));
            assertEquals("网络连接异常", shadowOf(check).getResultIntent().getStringExtra("msg"));
            assertNull(shadowOf(app).peekNextStartedActivity());
        } finally {
            System.setProperty("promotionchecksdk.oss_endpoint", endpoint);
        }
    }
}
