/*
 * Runs the face registration capture loop. The shutter button asks the PreviewView for a
 * high-density shot, and its TakeImageSaved callback stores the path and opens PreviewActivity.
 * Accepting the preview shows an uploading dialog and starts a thread that runs face detection on
 * the saved photo, then opens RegisterResultActivity with the result. A finish from the result
 * screen returns the quality flag and photo path with RESULT_SUCCESS; other child results clear
 * isCapturing so the shutter works again. A failed detection shows a dialog whose callback retries
 * the check or cancels the whole screen.
 */
package com.lanleria.promotionchecksdk.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.lanleria.promotionchecksdk.R;
import com.lanleria.promotionchecksdk.util.BaiduFaceDetectionAPI;
import com.lanleria.promotionchecksdk.util.DialogUtil;
import com.lanleria.promotionchecksdk.util.FaceDetectionResult;
import com.lanleria.promotionchecksdk.util.IFaceDetect;
import com.lanleria.promotionchecksdk.view.PreviewView;
import com.lanleria.promotionchecksdk.view.PreviewViewCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public class FaceRegisterActivity extends Activity implements PreviewViewCallback {

    /**
     * Codes returned to the starter of this screen; RESULT_SUCCESS carries the "quality" and
     * "face_path" extras.
     */
    public static final int RESULT_CANCEL = 1;
    public static final int RESULT_SUCCESS = 2;

    private static final String TAG = "FaceRegisterActivity";

    /**
     * Tell the preview and result screens apart in onActivityResult. Both child screens use 1 and
     * 2 for redo and finish, so a resultCode only means something together with its requestCode.
     */
    private static final int REQ_PREVIEW = 1;
    private static final int REQ_RESULT = 2;

    protected PreviewView mCamera;
    /**
     * Set when the shutter is pressed and cleared when a child screen asks for a retake or is backed out of.
     * Presses in between are ignored.
     */
    private AtomicBoolean isCapturing = new AtomicBoolean();

    /**
     * Path of the latest shot: set by TakeImageSaved, read by the detection thread and returned to
     * the caller on success.
     */
    private String photoPath;
    /**
     * Written on the detection thread before the result screen starts, and read on the main thread
     * when that screen reports finish.
     */
    private boolean qualityResult;

    private Dialog dialogUploading, dialogFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_register);

        // Restores the path and flag when the activity is recreated, for example while a child
        // screen is on top, so a later finish still returns them.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
            qualityResult = savedInstanceState.getBoolean("qualityResult");
        }

        UiModeManager mUiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        mUiModeManager.setNightMode(UiModeManager.MODE_NIGHT_YES);

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("photoPath", photoPath);
        outState.putBoolean("qualityResult", qualityResult);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Preview redo, or any result other than finish, reopens the shutter. Finish leaves
        // isCapturing set, so presses during the upload are ignored.
        if (requestCode == REQ_PREVIEW) {
            if (resultCode == PreviewActivity.RESULT_REDO) {
                isCapturing.set(false);
            } else if (resultCode == PreviewActivity.RESULT_FINISH) {
                requestToCheckQuality();
            } else {
                Log.e(TAG, "Preview Activity returns a not except result");
                isCapturing.set(false);
            }
        } else if (requestCode == REQ_RESULT) {
            if (resultCode == RegisterResultActivity.RESULT_REDO) {
                isCapturing.set(false);
            } else if (resultCode == RegisterResultActivity.RESULT_FINISH) {
                // The result screen shows its finish button only when isResult() was true, so this
                // path returns the stored flag together with the photo path.
                Intent intent = new Intent();
                intent.putExtra("quality", qualityResult);
                intent.putExtra("face_path", photoPath);
                setResult(RESULT_SUCCESS, intent);
                finish();
            } else {
                // Any other code from the result screen, such as the default cancel after a back
                // press, reopens the shutter like a redo.
                isCapturing.set(false);
            }
        }
    }



    /**
     * Shows a 300 by 150 uploading dialog and then starts a fresh detection thread. It runs after
     * the preview is accepted and again on each retry from the failure dialog.
     */
    private void requestToCheckQuality() {
        dialogUploading = DialogUtil.showDialog(
                this,
                getResources().getDrawableForDensity(R.mipmap.bg_upload, getResources().getDisplayMetrics().densityDpi),
                getResources().getString(R.string.dialog_uploading),
                300,
                150
        );

        new FaceQualityCheckThread().start();
    }

    @Override
    public void TakeImageSaved(String path) {
        // save the path of the photo taken
        photoPath = path;

        // 跳转到预览页面
        Intent intent = new Intent(FaceRegisterActivity.this, PreviewActivity.class);
        // The "photoPath" key must match the extra PreviewActivity reads.
        intent.putExtra("photoPath", photoPath);
        startActivityForResult(intent, REQ_PREVIEW);
    }

    /**
     * Runs detection on its own thread and starts the result screen from there. Both the success
     * and failure paths dismiss the uploading dialog in finally.
     */
    private class FaceQualityCheckThread extends Thread {
        @Override
        public void run() {
            IFaceDetect faceDetect = new BaiduFaceDetectionAPI();

            try {
                // 质检
                FaceDetectionResult result = faceDetect.detectFace(photoPath);
                // Stored before the result screen opens, so the value is ready when that screen
                // reports finish.
                qualityResult = result.isResult();
                Intent intent = new Intent(FaceRegisterActivity.this, RegisterResultActivity.class);
                intent.putExtra("result", result);
                startActivityForResult(intent, REQ_RESULT);
            } catch (Exception e) {
                e.printStackTrace();
                failedToRequest();
            } finally {
                if (dialogUploading != null)
                    dialogUploading.dismiss();
            }
        }
    }

    /**
     * Posts to the UI thread because it is called from the detection thread. It builds a 300 by
     * 278 dialog whose buttons are handled by dialogCallback.
     */
    private void failedToRequest() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialogUploading != null)
                    dialogUploading.dismiss();

                dialogFailed = DialogUtil.showConfirmDialog(
                        FaceRegisterActivity.this,
                        getResources().getDrawableForDensity(R.mipmap.bg_fail, getResources().getDisplayMetrics().densityDpi),
                        "上传失败",
                        "请检查网络\n在网络较好环境重新上传",
                        "取消",
                        "重新上传",
                        300,
                        278,
                        dialogCallback);
            }
        });
    }


    /**
     * Used only by the upload-failed dialog. Cancel ends this screen with RESULT_CANCEL, but only
     * when that dialog exists; OK starts the quality check again with the same photo.
     */
    DialogUtil.IConfirmDialogCallback dialogCallback = new DialogUtil.IConfirmDialogCallback() {
        @Override
        public void onCancel() {
            if (dialogFailed != null) {
                dialogFailed.dismiss();

                setResult(RESULT_CANCEL);
                finish();
            }
        }

        @Override
        public void onOk() {
            if (dialogFailed != null) dialogFailed.dismiss();

            requestToCheckQuality();
        }
    };


    private void initViews() {
        // The camera view delivers each saved shot back through TakeImageSaved once
        // setCallback(this) below is called.
        mCamera = findViewById(R.id.camera_view);

        // 重要设置
        mCamera.setmTakeHighDensity(true);    // 取高清图
        mCamera.setVisibility(View.VISIBLE);

        mCamera.setmCameraIndex(98);
        // 实现 TakeImageSaved
        mCamera.setCallback(this);

        findViewById(R.id.btn_close).setOnClickListener(btnCloseClick);
        findViewById(R.id.btn_take).setOnClickListener(btnTakeClick);
    }

    /**
     * Closing returns RESULT_CANCEL with no extras, whatever stage the capture is at.
     */
    private View.OnClickListener btnCloseClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setResult(RESULT_CANCEL);
            finish();
        }
    };

    /**
     * compareAndSet lets only the first press through; later presses do nothing until
     * onActivityResult clears the flag.
     */
    private View.OnClickListener btnTakeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // isCapturing ~ 预防多次拍照
            if (isCapturing.compareAndSet(false, true)) {
                if (mCamera != null)
                    mCamera.takeHighDensityPicture();
            }
        }
    };
}
