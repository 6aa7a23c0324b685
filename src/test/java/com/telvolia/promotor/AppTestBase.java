package com.telvolia.promotor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.promotor.common.APIWEBSERVICE;
import com.telvolia.promotor.ui.activity.LoginActivity;
import com.telvolia.promotor.ui.activity.MainTabActivity;
import com.telvolia.stubserver.StubServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in (stubs/server), started once per JVM on loopback and
 * reached through the app's own server setting (pref "Remote").
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The stand-in's base URL, e.g. https://127.0.0.1:PORT/pbmif/. */
    protected static String server;
    /** The server the app is built with (APIWEBSERVICE). */
    private static final String COMPILED_IN_SERVER = "https://sfa.customer.example/pbmif/";
    protected Application app;

    /** Started once the sandbox is up, so the server's TLS comes from the same provider as the app's. */
    private static void startServer() throws Exception {
        server = System.getProperty("stub.url");
        if (server == null) {
            // The SDK's face-detection host is mapped to this machine (stubs/hosts) and reached on 443.
            int facePort = Integer.getInteger("stub.face.port", 443);
            StubServer stub;
            try {
                stub = StubServer.start(0, facePort);
            } catch (java.net.BindException e) {
                stub = StubServer.start(0);
            }
            server = stub.baseUrl();
            String root = server.substring(0, server.indexOf("/", "https://".length()));
            System.setProperty("stub.url", server);
            System.setProperty("promotionchecksdk.base_url", root);
            // By name: the OSS client refuses an https endpoint given as an IP address.
            System.setProperty("promotionchecksdk.oss_endpoint", root.replace("127.0.0.1", "localhost"));
            System.setProperty("promotionchecksdk.oss_bucket", "promotion");
            System.setProperty("promotionchecksdk.secret", "check-secret");
        }
    }

    @Before
    public void setUpApp() throws Exception {
        // Each test is a fresh process: the app's process-wide singletons start empty.
        for (String name : new String[]{"com.telvolia.mcsappframework.utils.SharePreferenceUtil",
                "com.telvolia.mcsappframework.utils.ActivityUtils", "com.telvolia.promotor.room.AppDatabase",
                "com.telvolia.promotor.common.MapsImpl"}) {
            clearSingleton(Class.forName(name));
        }
        for (String name : new String[]{"InspectTaskClientManager", "InspectTaskListManager", "NetWorkSwitchSetManager",
                "InspectResultSubmitManager", "InspectTaskDetailManager", "LoginRequestManager",
                "InspectTaskAttendanceADDManager", "AttendanceListManager", "MainRequestManager",
                "api.UserLoginServiceApi", "api.PublicServiceApi", "api.PBMServiceApi"}) {
            clearSingleton(Class.forName("com.telvolia.promotor.repository." + name));
        }
        startServer();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        // The server the user chose on the network switch screen, as the device holds it.
        SharePreferenceUtil.getInstance().setStringValue("Remote", server);
        restartApp();
        ShadowToast.reset();
    }

    /** Plays a new process of the app: the compiled-in server again, and the application's start applies the saved one. */
    protected void restartApp() {
        APIWEBSERVICE.REMOTE_MCSWSIAPI = COMPILED_IN_SERVER;
        app.onTerminate();
        app.onCreate();
    }

    private static void clearSingleton(Class<?> type) throws IllegalAccessException {
        for (Field field : type.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }

    /** Lets the main looper and the app's background work run until the condition holds (40 s at most). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 40000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            pause();
        }
        // Work that was finishing on other threads posts its last steps to the main looper.
        pause();
        ShadowLooper.idleMainLooper();
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The activity the given one started last, created and resumed. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return start(type, intent);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        assertTrue(view.performClick());
    }

    /** The dialog of this type shown last, if it is still showing; else null. */
    protected static <T extends Dialog> T showing(Class<T> type) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) {
                return shown.get(i).isShowing() ? type.cast(shown.get(i)) : null;
            }
        }
        return null;
    }

    /** The view under root whose text or hint is the given text (for views the layouts give no id). */
    protected static View withText(View root, String text) {
        if (root instanceof android.widget.TextView) {
            android.widget.TextView view = (android.widget.TextView) root;
            if (text.equals(view.getText().toString()) || text.equals(String.valueOf(view.getHint())))
                return view;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** Clicks the view of the activity that shows the given text (or its parent row when that holds the click). */
    protected static void clickText(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View)
            view = (View) view.getParent();
        assertTrue(view.performClick());
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through the login screen and returns the main screen it opens. */
    protected MainTabActivity login(String user, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.et_user, user);
        type(login, R.id.et_psd, password);
        click(login, R.id.bt_login);
        waitFor("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, MainTabActivity.class);
    }
}
