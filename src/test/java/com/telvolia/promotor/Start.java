/*
 * Runs the app's start path under Robolectric and prints what each screen shows, instead of
 * asserting anything. It grants permissions and can start StubServer, saving its URL under
 * "Remote". It then replays onTerminate and onCreate so the application applies that server. It
 * opens the launcher activity or a named one, logs in if asked, and follows up to nine more
 * started activities. The show methods idle the main looper and then print each screen's visible
 * texts, the latest dialog and the latest toast; print and idName walk the view tree.
 */
package com.telvolia.promotor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as its manifest declares it (MCApplication, then the launcher InitActivity, or
 * the activity named by -Dstart.activity) and prints what each screen it opens shows. Not a test: run it with the
 * README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.CAMERA);
        // Boolean.getBoolean is true only when the property start.server is set to "true".
        if (Boolean.getBoolean("start.server")) {
            // The backend stand-in, chosen through the app's own server setting.
            String server = com.telvolia.stubserver.StubServer.start(0).baseUrl();
            com.telvolia.mcsappframework.utils.SharePreferenceUtil.getInstance().setStringValue("Remote", server);
            // The app applies the saved server as it starts.
            app.onTerminate();
            app.onCreate();
            System.out.println("=== stand-in backend: " + server);
        }
        // An empty value means the manifest's launcher intent is used.
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            // A name without a dot is looked up in the ui.activity package, e.g. LoginActivity
            // becomes com.telvolia.promotor.ui.activity.LoginActivity.
            intent = new Intent(app, Class.forName(name.contains(".") ? name : "com.telvolia.promotor.ui.activity." + name));
        }
        // The class is read from the intent's component, so both branches build the activity the
        // same way.
        Activity activity = show(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent));
        String user = System.getProperty("start.user");
        // Logging in happens only when the shown screen has the et_user field.
        if (user != null && activity.findViewById(R.id.et_user) != null) {
            System.out.println("=== logging in as " + user);
            ((TextView) activity.findViewById(R.id.et_user)).setText(user);
            ((TextView) activity.findViewById(R.id.et_psd)).setText(System.getProperty("start.password", ""));
            activity.findViewById(R.id.bt_login).performClick();
            // Polls at most 200 rounds, each 100 ms of looper time plus a 50 ms sleep, and stops
            // as soon as a started activity is recorded.
            for (int i = 0; i < 200 && shadowOf(app).peekNextStartedActivity() == null; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            // Shows the login screen again, so any toast from a failed login is printed.
            show(activity);
        }
        // At most nine further screens; getNextStartedActivity consumes each intent it returns.
        for (int screens = 1; screens < 10; screens++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            // Stops when nothing more was started, or when an intent names no component and so no
            // class can be built from it.
            if (next == null || next.getComponent() == null) break;
            activity = show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next));
        }
    }

    private Activity show(ActivityController<? extends Activity> controller) {
        return show(controller.setup().get());
    }

    private Activity show(Activity activity) {
        // Up to 50 rounds of 100 ms, ending early once the activity finishes.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // Two more seconds of looper time let delayed posts draw the screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        System.out.println("=== screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
        // Only the most recent dialog is printed, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  --- dialog:");
            print(dialog.getWindow().getDecorView(), "    ");
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Clears toasts so the next screen does not print this one's toast again.
        ShadowToast.reset();
        return activity;
    }

    private void print(View view, String indent) {
        // Returns before the recursion, so a hidden view's whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // A view with empty text but a hint prints the hint in brackets.
            if ((text != null && text.length() > 0) || hint != null) {
                System.out.println(indent + view.getClass().getSimpleName() + idName(view) + ": "
                        + (text == null || text.length() == 0 ? "[" + hint + "]" : text));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }

    private String idName(View view) {
        // getResourceEntryName throws for an id that is not in the resources; such views print
        // without a name.
        if (view.getId() == View.NO_ID) return "";
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
