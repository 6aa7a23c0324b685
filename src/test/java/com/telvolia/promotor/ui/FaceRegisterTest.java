/*
 * Drives face registration from the main screen through the SDK's registration, preview and
 * verdict screens, using the shared steps of the base class. The first test registers a face and
 * checks the captured status labels. It then logs in again and checks that the same image name
 * comes back and that the file at the download address starts like a JPEG. The second test
 * overwrites the camera's file with a uniformly dark image before the preview is accepted, checks
 * the verdict's hint, backs out, and checks that the shutter still leads to a new preview.
 */
package com.telvolia.promotor.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.lanleria.promotionchecksdk.activity.FaceRegisterActivity;
import com.lanleria.promotionchecksdk.activity.RegisterResultActivity;
import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.promotor.MCApplication;
import com.telvolia.promotor.databinding.ActivityMainTabBinding;
import com.telvolia.promotor.model.UserInfo;
import com.telvolia.promotor.ui.activity.MainTabActivity;

import org.junit.Test;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FaceRegisterTest extends ClockTestBase {
    @Test
    public void registersTheFaceOnTheBackendAndShowsItCaptured() throws Exception {
        MainTabActivity main = login("lisi", "654321");
        registerFace(main);
        // The image name is read from the user info saved under the "ui" key right after the
        // upload, so the second login can be compared against it.
        String face = ((UserInfo) SharePreferenceUtil.getInstance().getObjectValue("ui")).getHeadImg();
        ActivityMainTabBinding home = binding(main);
        assertEquals("已采集", home.tvCjTxt.getText().toString());
        assertEquals("重新采集", home.tvCjTxtGo.getText().toString());

        // The backend keeps the face: a new login brings it back, and its file is served.
        MainTabActivity again = login("lisi", "654321");
        assertEquals(face, ((UserInfo) SharePreferenceUtil.getInstance().getObjectValue("ui")).getHeadImg());
        assertEquals("已采集", ((ActivityMainTabBinding) binding(again)).tvCjTxt.getText().toString());
        // The file's address is the app's download base followed directly by the stored image
        // name.
        try (InputStream in = new URL(MCApplication.DownLoadUrl + face).openStream()) {
            byte[] jpeg = in.readAllBytes();
            // Java bytes are signed, so each is masked with 0xff before being compared; 0xFF 0xD8
            // is the JPEG start-of-image marker, and the length check keeps both indexes in range.
            assertTrue(jpeg.length > 2 && (jpeg[0] & 0xff) == 0xFF && (jpeg[1] & 0xff) == 0xD8);
        }
    }

    @Test
    public void aDarkPhotoIsRefused() {
        MainTabActivity main = login("lisi", "654321");
        ((ActivityMainTabBinding) binding(main)).getClick().onFaceRegister();
        // started() consumes the intent that the menu click produced, so the later started() calls
        // inside checkFace see only the screens opened after it.
        FaceRegisterActivity register = start(FaceRegisterActivity.class, started(FaceRegisterActivity.class));
        Intent toVerdict = checkFace(register, photo -> {
            // A 640×480 bitmap filled with rgb(20, 20, 20) and written as a quality-90 JPEG
            // replaces the camera's file before the preview is accepted, so the quality check
            // works on this image.
            Bitmap dark = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            dark.eraseColor(Color.rgb(20, 20, 20));
            try (FileOutputStream out = new FileOutputStream(photo)) {
                dark.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                // The Consumer cannot throw a checked exception, so a write failure fails the test
                // through AssertionError.
                throw new AssertionError(e);
            }
        });
        RegisterResultActivity verdict = start(RegisterResultActivity.class, toVerdict);
        assertEquals("请在明亮环境下拍摄", ((TextView) verdict.findViewById(com.lanleria.promotionchecksdk.R.id.tv_hint)).getText().toString());

        // Backed out of the verdict, the shutter takes another picture.
        verdict.onBackPressed();
        // The backed-out verdict's result is still handed to the registration screen so that it
        // resumes; the second checkFace then asserts that a new preview starts.
        returnResult(register, toVerdict, verdict);
        checkFace(register, photo -> { });
    }
}
