package com.lanleria.promotionchecksdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stands in for the camera preview widget (the camera is a device that cannot run here). It shows
 * nothing; takeHighDensityPicture() saves a plain JPEG to the app's storage, as a shot would be,
 * and reports its path to the callback on the main thread.
 */
public class PreviewView extends FrameLayout {

    private static final String TAG = "PreviewView";

    private boolean mTakeHighDensity;
    private int mCameraIndex;
    private PreviewViewCallback callback;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A high-density picture is 1280 x 960, otherwise 640 x 480.
     */
    public void setmTakeHighDensity(boolean mTakeHighDensity) {
        this.mTakeHighDensity = mTakeHighDensity;
    }

    /**
     * Which camera to open; the stand-in has none, so it is only kept.
     */
    public void setmCameraIndex(int mCameraIndex) {
        this.mCameraIndex = mCameraIndex;
    }

    public void setCallback(PreviewViewCallback callback) {
        this.callback = callback;
    }

    public void takeHighDensityPicture() {
        Bitmap bitmap = mTakeHighDensity
                ? Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888)
                : Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file;
        try {
            // A fresh name for every picture, however close together they are taken.
            file = File.createTempFile("IMG_", ".jpg", dir);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot save the picture", e);
            return;
        } finally {
            bitmap.recycle();
        }
        final String path = file.getAbsolutePath();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.TakeImageSaved(path);
                }
            }
        });
    }
}
