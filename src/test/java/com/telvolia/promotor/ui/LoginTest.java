/*
 * Drives the login screen end to end through the AppTestBase helpers (login, start, type, click,
 * waitFor, latestToast, next). A successful login is checked by what it leaves in
 * SharePreferenceUtil and in static fields, and by the main screen's headline. A failed login is
 * checked by the toast it shows and by no activity being started. Server replies arrive
 * asynchronously, so any assertion that depends on a reply first polls with waitFor.
 */
package com.telvolia.promotor.ui;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.promotor.AppTestBase;
import com.telvolia.promotor.MCApplication;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.RotateAdv;
import com.telvolia.promotor.model.UserInfo;
import com.telvolia.promotor.ui.activity.LoginActivity;
import com.telvolia.promotor.ui.activity.MainTabActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {
    @Test
    public void logsInAndOpensTheMainScreen() {
        MainTabActivity main = login("zhangsan", "123456");
        SharePreferenceUtil util = SharePreferenceUtil.getInstance();
        // The key is checked only by its length, 36 characters, because the test does not fix its
        // value.
        assertEquals(36, ((String) util.getCacheValue("AuthKey")).length());
        assertEquals("张三", ((UserInfo) util.getObjectValue("ui")).getStaffName());
        assertEquals("zhangsan", util.getStringValue("N"));
        // The download URL, the ads and the module list were fetched on the way.
        assertEquals(server + "files/", util.getStringValue("DownLoadUrl"));
        // The download address is checked in both places login writes it: the preference and the
        // static field on MCApplication.
        assertEquals(server + "files/", MCApplication.DownLoadUrl);
        // The ads are stored as a JSON string, so they are parsed back with Gson before the first
        // item's image address is compared.
        RotateAdv adv = new Gson().fromJson(util.getStringValue("RotateAdv"), RotateAdv.class);
        assertEquals(server + "files/adv-501.png", adv.getItems().get(0).getImageURL());
        assertEquals(2, ((List<?>) util.getObjectValue("ml")).size());
        // Today's schedule heads the main screen.
        waitFor("today's schedule", () -> ((TextView) main.findViewById(R.id.tv_name)).getText().length() > 0);
        assertEquals("惠民超市人民路店 (夏季饮品门店促销)", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void emptyFieldsShowTheAppsMessages() {
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        // Input is checked before any request is sent: an empty name gives the account message
        // first, and once a name is typed the password message follows.
        click(login, R.id.bt_login);
        assertEquals("账户不能为空", latestToast());
        type(login, R.id.et_user, "zhangsan");
        click(login, R.id.bt_login);
        assertEquals("密码不能为空", latestToast());
        // Neither rejected click may start another activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.et_user, "zhangsan");
        type(login, R.id.et_psd, "wrong");
        click(login, R.id.bt_login);
        // This message comes from the server's reply, so the toast appears only after the request
        // returns, which is why the test polls.
        waitFor("a message", () -> latestToast() != null);
        assertEquals("用户名或密码错误", latestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anotherUserIsAskedBeforeTheStoredOneIsReplaced() {
        login("zhangsan", "123456");
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.et_user, "lisi");
        type(login, R.id.et_psd, "654321");
        click(login, R.id.bt_login);
        // The confirmation appears only because a different user is already stored from the first
        // login.
        waitFor("the switch-account question", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Dialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("切换账号将导致原账号的数据丢失，是否确定登录？", ((TextView) ask.findViewById(com.telvolia.mcsappframework.R.id.tv_message)).getText().toString());
        // Until confirmed, zhangsan stays the stored user.
        assertEquals("张三", ((UserInfo) SharePreferenceUtil.getInstance().getObjectValue("ui")).getStaffName());
        // performClick returns true only if the OK view had a click listener; the click lets the
        // pending login go ahead.
        assertTrue(ask.findViewById(com.telvolia.mcsappframework.R.id.tv_ok).performClick());
        waitFor("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        // next() takes the started MainTabActivity; only then are the dialog state and the
        // replaced user checked.
        next(login, MainTabActivity.class);
        assertFalse(ask.isShowing());
        assertEquals("李四", ((UserInfo) SharePreferenceUtil.getInstance().getObjectValue("ui")).getStaffName());
        assertEquals("lisi", SharePreferenceUtil.getInstance().getStringValue("N"));
    }
}
