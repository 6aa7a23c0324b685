package com.telvolia.promotor.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lanleria.promotionchecksdk.activity.CheckActivity;
import com.lanleria.promotionchecksdk.activity.CheckResultActivity;
import com.lanleria.promotionchecksdk.activity.FaceRegisterActivity;
import com.lanleria.promotionchecksdk.activity.PreviewActivity;
import com.lanleria.promotionchecksdk.activity.RegisterResultActivity;
import com.telvolia.promotor.AppTestBase;
import com.telvolia.promotor.databinding.ActivityMainTabBinding;
import com.telvolia.promotor.ui.activity.MainTabActivity;

import org.junit.After;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the clock-in/out, face registration and venue map tests: the SDK's screens and the device location. */
public abstract class ClockTestBase extends AppTestBase {
    private static final int SDK_TAKE = com.lanleria.promotionchecksdk.R.id.btn_take;
    private static final int SDK_FINISH = com.lanleria.promotionchecksdk.R.id.btn_finish;

    @After
    public void clearLocation() {
        System.clearProperty("amap.location.latitude");
        System.clearProperty("amap.location.longitude");
        System.clearProperty("amap.location.address");
    }

    /** {latitude, longitude} of a venue in the stand-in's data file. */
    protected static double[] venue(int client) throws IOException {
        try (Reader in = new FileReader("stubs/server/data.json")) {
            for (JsonElement c : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("clients")) {
                if (c.getAsJsonObject().get("Client").getAsInt() == client)
                    return new double[]{c.getAsJsonObject().get("Latitude").getAsDouble(), c.getAsJsonObject().get("Longitude").getAsDouble()};
            }
        }
        throw new AssertionError("no venue " + client);
    }

    /** The fix the device's location client reports from now on. */
    protected static void locateAt(double latitude, double longitude) {
        System.setProperty("amap.location.latitude", String.valueOf(latitude));
        System.setProperty("amap.location.longitude", String.valueOf(longitude));
        System.setProperty("amap.location.address", "人民路190号");
    }

    /** The next activity started (by any screen), which must be of the given type. */
    protected static Intent started(Class<? extends Activity> type) {
        Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Hands the finished child's result to the screen that started it with the request intent. */
    protected static void returnResult(Activity parent, Intent request, Activity child) {
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @SuppressWarnings("unchecked")
    protected static <B extends ViewDataBinding> B binding(Activity activity) {
        return (B) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Registers the face through the main screen's menu entry: the SDK takes the picture (PreviewView stand-in), the
     * preview is accepted, the quality check runs against the face-detection stand-in, its verdict is accepted, and
     * the main screen uploads the face.
     */
    protected static void registerFace(MainTabActivity main) {
        ActivityMainTabBinding home = binding(main);
        home.getClick().onFaceRegister();
        Intent toRegister = started(FaceRegisterActivity.class);
        FaceRegisterActivity register = start(FaceRegisterActivity.class, toRegister);
        Intent toVerdict = checkFace(register, photo -> { });
        RegisterResultActivity verdict = start(RegisterResultActivity.class, toVerdict);
        click(verdict, SDK_FINISH);
        returnResult(register, toVerdict, verdict);
        returnResult(main, toRegister, register);
        waitFor("the face upload", () -> home.getVm().getUploadPic().getValue() != null);
        assertTrue("the face upload failed", home.getVm().getUploadPic().getValue());
    }

    /**
     * Takes the picture on the SDK's face registration screen, lets the shot be changed (the photo file, as the camera
     * wrote it), accepts the preview and returns the request for the quality check's verdict screen.
     */
    protected static Intent checkFace(FaceRegisterActivity register, Consumer<File> shot) {
        click(register, SDK_TAKE);
        waitFor("the preview", () -> shadowOf(register).peekNextStartedActivity() != null);
        Intent toPreview = started(PreviewActivity.class);
        shot.accept(new File(toPreview.getStringExtra("photoPath")));
        PreviewActivity preview = start(PreviewActivity.class, toPreview);
        click(preview, SDK_FINISH);
        returnResult(register, toPreview, preview);
        waitFor("the quality check", () -> shadowOf(register).peekNextStartedActivity() != null);
        return started(RegisterResultActivity.class);
    }

    /**
     * The host has just started the SDK's photo check: take the picture, let it go through OSS, /detect/ and the
     * result poll, accept the (passing) verdict, and hand the check's result back to the host.
     */
    protected static void runCheck(Activity host) {
        Intent toCheck = started(CheckActivity.class);
        CheckActivity check = start(CheckActivity.class, toCheck);
        click(check, SDK_TAKE);
        waitFor("the check's verdict", () -> shadowOf(check).peekNextStartedActivity() != null || check.isFinishing());
        assertFalse("the check failed", check.isFinishing());
        Intent toVerdict = started(CheckResultActivity.class);
        CheckResultActivity verdict = start(CheckResultActivity.class, toVerdict);
        click(verdict, SDK_FINISH);
        returnResult(check, toVerdict, verdict);
        returnResult(host, toCheck, check);
    }
}
