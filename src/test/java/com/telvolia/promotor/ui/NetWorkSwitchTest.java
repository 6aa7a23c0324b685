/*
 * Tests the network settings screen, where a server is picked or typed and then checked by a run
 * that writes its progress into a log text. The helpers find views by their text or hint, and they
 * read the log from the first ScrollView in the window, so they depend on the layout more than on
 * view IDs. The run logs its steps in order (address lookup, version, key, login) and stops at the
 * first failure. A passing run saves the address to the "Remote" preference, which the app's API
 * base and later logins then use.
 */
package com.telvolia.promotor.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.DropDownDialog;
import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.promotor.AppTestBase;
import com.telvolia.promotor.R;
import com.telvolia.promotor.common.APIWEBSERVICE;
import com.telvolia.promotor.model.UserInfo;
import com.telvolia.promotor.ui.activity.LoginActivity;
import com.telvolia.promotor.ui.activity.NetWorkSwitchSetActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NetWorkSwitchTest extends AppTestBase {

    /** The test log under the address fields. */
    private static String log(Activity screen) {
        // Assumes the log is the first child of the first ScrollView found; with no ScrollView in
        // the window this throws a NullPointerException.
        return ((TextView) firstScrollView(screen.getWindow().getDecorView()).getChildAt(0)).getText().toString();
    }

    /**
     * Depth-first search that checks a view before its children and visits children in index
     * order, so the outermost, earliest ScrollView wins; returns null when there is none.
     */
    private static ScrollView firstScrollView(View root) {
        if (root instanceof ScrollView)
            return (ScrollView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ScrollView found = firstScrollView(((ViewGroup) root).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Picks "其他", types the address and the test account, and runs the test until the given log line. */
    private static void testCustomAddress(Activity screen, String address, String until) {
        // The chooser is found by its hint text, and clicking it opens a DropDownDialog.
        clickText(screen, "请选择网络");
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice instanceof DropDownDialog);
        ListView list = choice.findViewById(com.telvolia.mcsappframework.R.id.lst);
        // Row 2 is built through the adapter only to check its label and is then clicked by
        // position; idling the main looper runs the posted selection so the chooser shows the new
        // choice.
        View row = list.getAdapter().getView(2, null, list);
        assertNotNull(withText(row, "其他"));
        list.performItemClick(row, 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals("其他", ((TextView) withText(screen.getWindow().getDecorView(), "请选择网络")).getText().toString());
        // The address goes into the field by its ID, while the account and password fields below
        // are found by their hints.
        type(screen, R.id.edt_netWorkStr, address);
        ((EditText) withText(screen.getWindow().getDecorView(), "请输入账号")).setText("zhangsan");
        ((EditText) withText(screen.getWindow().getDecorView(), "请输入密码")).setText("123456");
        clickText(screen, "测试");
        // Waits only until the given line appears, so the caller decides how far the run must get:
        // the login line for a passing run, the version line for a failing one.
        waitFor(until, () -> log(screen).contains(until));
    }

    @Test
    public void customServerPassesTheTestIsSavedAndUsedByLogin() {
        // A saved preset comes back as itself.
        SharePreferenceUtil.getInstance().setStringValue("Remote", "https://secondary.example/pbmif/");
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        click(login, R.id.tv_netWorkSwitch);
        NetWorkSwitchSetActivity screen = next(login, NetWorkSwitchSetActivity.class);
        // With a preset saved, the chooser shows the preset's name and the address field shows the
        // saved base with "MCSWSIAPI.asmx" appended.
        assertEquals("secondary.example", ((TextView) withText(screen.getWindow().getDecorView(), "请选择网络")).getText().toString());
        assertEquals("https://secondary.example/pbmif/MCSWSIAPI.asmx", ((EditText) screen.findViewById(R.id.edt_netWorkStr)).getText().toString());

        testCustomAddress(screen, server + "MCSWSIAPI.asmx", "登录信息：");
        String log = log(screen);
        assertTrue(log, log.contains("请求地址对应的IP为：127.0.0.1"));
        assertTrue(log, log.contains("版本信息：获取成功"));
        assertTrue(log, log.contains("秘钥信息：获取成功"));
        assertTrue(log, log.endsWith("登录信息：登录成功"));
        // The typed address ends in "MCSWSIAPI.asmx" but the saved value does not: typing server +
        // "MCSWSIAPI.asmx" stores server.
        assertEquals(server, SharePreferenceUtil.getInstance().getStringValue("Remote"));
        // The test logs in but keeps no session.
        assertNull(SharePreferenceUtil.getInstance().getCacheValue("AuthKey"));
        // Opened again, the screen shows the saved address and keeps using it.
        NetWorkSwitchSetActivity again = start(NetWorkSwitchSetActivity.class, new Intent(app, NetWorkSwitchSetActivity.class));
        assertEquals(server + "MCSWSIAPI.asmx", ((EditText) again.findViewById(R.id.edt_netWorkStr)).getText().toString());
        // By now the static API base in APIWEBSERVICE also equals the saved value.
        assertEquals(server, APIWEBSERVICE.REMOTE_MCSWSIAPI);

        // A later start of the app logs in through the saved one.
        restartApp();
        login("zhangsan", "123456");
        // After restartApp, login goes through the saved address, and the static base still equals
        // it.
        assertEquals(server, APIWEBSERVICE.REMOTE_MCSWSIAPI);
        assertEquals("张三", ((UserInfo) SharePreferenceUtil.getInstance().getObjectValue("ui")).getStaffName());
    }

    @Test
    public void closedPortShowsTheTechnicalReasonInTheLog() throws Exception {
        int port;
        // Binding to port 0 gets a free port from the system; the socket is closed at once, so
        // normally nothing listens there and the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        NetWorkSwitchSetActivity screen = start(NetWorkSwitchSetActivity.class, new Intent(app, NetWorkSwitchSetActivity.class));
        // The wait stops at the version line, because a failing step ends the run.
        testCustomAddress(screen, "https://127.0.0.1:" + port + "/pbmif/MCSWSIAPI.asmx", "版本信息：");
        String log = log(screen);
        assertTrue(log, log.contains("版本信息：java.net.ConnectException"));
        // The log entry names the exception class and the host and port that were tried.
        assertTrue(log, log.contains("127.0.0.1:" + port));
        // The chain stops there, and the unreachable address is not saved.
        assertFalse(log, log.contains("秘钥"));
        // "Remote" still equals server, not the typed address.
        assertEquals(server, SharePreferenceUtil.getInstance().getStringValue("Remote"));
    }
}
