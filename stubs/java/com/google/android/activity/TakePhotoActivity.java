/*
 * Stand-in for the camera library's TakePhotoActivity (com.google.android.activity), which is not
 * served and drives the camera, a device that cannot run here. It "shoots" at once: a plain JPEG
 * of the requested height and quality, with the watermark drawn on it, saved to the app's storage.
 */
package com.google.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.google.android.entity.CameraParam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Extras in: "CameraParam" (CameraParam), "position" (int) and "IsNeedChooseFromAlbum" (boolean,
 * which offers an album button in the camera screen; the stand-in has no screen). Result:
 * RESULT_OK with "result" = the JPEG's absolute path and "position" echoed, or RESULT_CANCELED
 * when the photo cannot be saved.
 */
public class TakePhotoActivity extends Activity {

    private static final String TAG = "TakePhotoActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        CameraParam param = (CameraParam) intent.getSerializableExtra("CameraParam");
        if (param == null) {
            param = new CameraParam();
        }
        int position = intent.getIntExtra("position", 0);

        int height = param.getPicHight();
        Bitmap bitmap = Bitmap.createBitmap(height * 3 / 4, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        if (param.getWatermark() != null) {
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(height / 40f);
            float y = height - paint.getTextSize() * (param.getWatermark().split("\n").length + 1);
            for (String line : param.getWatermark().split("\n")) {
                canvas.drawText(line, paint.getTextSize(), y, paint);
                y += paint.getTextSize() * 1.2f;
            }
        }

        File file;
        try {
            // A fresh name for every photo, however close together they are taken.
            file = File.createTempFile("IMG_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, param.getPicQuality(), out);
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot save the photo", e);
            setResult(RESULT_CANCELED);
            finish();
            return;
        } finally {
            bitmap.recycle();
        }

        Intent data = new Intent();
        data.putExtra("result", file.getAbsolutePath());
        data.putExtra("position", position);
        setResult(RESULT_OK, data);
        finish();
    }
}
