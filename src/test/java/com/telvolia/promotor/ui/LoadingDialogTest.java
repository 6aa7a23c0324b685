package com.telvolia.promotor.ui;

import android.content.Intent;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.LoadingDialog;
import com.telvolia.promotor.AppTestBase;
import com.telvolia.promotor.R;
import com.telvolia.promotor.ui.activity.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The framework's loading spinner, as the login screen shows it while the chain runs. */
public class LoadingDialogTest extends AppTestBase {
    @Test
    public void loginShowsTheLoadingDialogWhileItWaits() {
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.et_user, "zhangsan");
        type(login, R.id.et_psd, "123456");
        click(login, R.id.bt_login);
        LoadingDialog loading = showing(LoadingDialog.class);
        assertNotNull("no loading dialog", loading);
        assertEquals(login.getString(R.string.loading),
                ((TextView) loading.findViewById(com.telvolia.mcsappframework.R.id.txtTips)).getText().toString());
        waitFor("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
    }
}
