package com.telvolia.promotor.ui;

import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.promotor.MCApplication;
import com.telvolia.promotor.databinding.ActivityMainTabBinding;
import com.telvolia.promotor.model.UserInfo;
import com.telvolia.promotor.ui.activity.MainTabActivity;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FaceRegisterTest extends ClockTestBase {
    @Test
    public void registersTheFaceOnTheBackendAndShowsItCaptured() throws Exception {
        MainTabActivity main = login("lisi", "654321");
        registerFace(main);
        String face = ((UserInfo) SharePreferenceUtil.getInstance().getObjectValue("ui")).getHeadImg();
        ActivityMainTabBinding home = binding(main);
        assertEquals("已采集", home.tvCjTxt.getText().toString());
        assertEquals("重新采集", home.tvCjTxtGo.getText().toString());

        // The backend keeps the face: a new login brings it back, and its file is served.
        MainTabActivity again = login("lisi", "654321");
        assertEquals(face, ((UserInfo) SharePreferenceUtil.getInstance().getObjectValue("ui")).getHeadImg());
        assertEquals("已采集", ((ActivityMainTabBinding) binding(again)).tvCjTxt.getText().toString());
        try (InputStream in = new URL(MCApplication.DownLoadUrl + face).openStream()) {
            byte[] jpeg = in.readAllBytes();
            assertTrue(jpeg.length > 2 && (jpeg[0] & 0xff) == 0xFF && (jpeg[1] & 0xff) == 0xD8);
        }
    }
}
