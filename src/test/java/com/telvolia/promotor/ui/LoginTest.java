package com.telvolia.promotor.ui;

import android.content.Intent;

import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.promotor.AppTestBase;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.UserInfo;
import com.telvolia.promotor.ui.activity.LoginActivity;
import com.telvolia.promotor.ui.activity.MainTabActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {
    @Test
    public void logsInAndOpensTheMainScreen() {
        MainTabActivity main = login("zhangsan", "123456");
        SharePreferenceUtil util = SharePreferenceUtil.getInstance();
        assertEquals(36, ((String) util.getCacheValue("AuthKey")).length());
        assertEquals("张三", ((UserInfo) util.getObjectValue("ui")).getStaffName());
        assertEquals("zhangsan", util.getStringValue("N"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.et_user, "zhangsan");
        type(login, R.id.et_psd, "wrong");
        click(login, R.id.bt_login);
        waitFor("a message", () -> latestToast() != null);
        assertEquals("用户名或密码错误", latestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
