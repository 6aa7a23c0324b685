/*
 * Runs one promotion photo check from shutter press to result. The shutter button makes
 * PreviewView save a picture, and its TakeImageSaved callback stores the path, shows the upload
 * dialog and starts a worker thread. That thread uploads the photo to OSS under a random bid,
 * posts a detection request naming the object's URL, then polls the backend for that bid's result.
 * It reports only through showResult or failed, which both move to the UI thread and dismiss the
 * dialog. photoPath and promotionResult are shared by the worker, the UI thread and the saved
 * state, and are read again when the result screen answers.
 */
package com.lanleria.promotionchecksdk.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.lanleria.promotionchecksdk.R;
import com.lanleria.promotionchecksdk.StaticClass;
import com.lanleria.promotionchecksdk.network.ErrorUtil;
import com.lanleria.promotionchecksdk.network.NetworkManager;
import com.lanleria.promotionchecksdk.network.OSSUtil;
import com.lanleria.promotionchecksdk.network.entity.DetectResultRequest;
import com.lanleria.promotionchecksdk.network.entity.DetectResultResponse;
import com.lanleria.promotionchecksdk.network.entity.UploadToDetectRequest;
import com.lanleria.promotionchecksdk.network.entity.UploadToDetectResponse;
import com.lanleria.promotionchecksdk.util.DialogUtil;
import com.lanleria.promotionchecksdk.view.PreviewView;
import com.lanleria.promotionchecksdk.view.PreviewViewCallback;

import java.io.IOException;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Promotion photo check: capture, upload the photo to OSS, submit it for detection under a new
 * bid, poll for that bid's result, then CheckResultActivity. It returns RESULT_SUCCESS with
 * "result" (the check result as a JSON string) and "photo_path", or RESULT_ERROR with "code" and
 * "msg". Extras in: scene_type, sku_id, face_url, project_id, client_id, secret, targetPosition.
 */
public class CheckActivity extends Activity implements PreviewViewCallback {

    /**
     * These codes are what the caller receives through setResult. The close button sends
     * RESULT_CANCELED (0) instead.
     */
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_ERROR = 2;

    /**
     * Request code of the CheckResultActivity launch; onActivityResult acts only on replies
     * carrying this code.
     */
    private static final int REQ_RESULT = 1;

    /**
     * The result is ready some time after the photo is submitted; until then the backend answers
     * BID_NOT_EXISTS. It is asked this many times, this far apart.
     */
    private static final int RESULT_TRIES = 10;
    /**
     * The thread sleeps before every try except the first. Ten tries therefore wait 9 x 1000 ms =
     * 9 s in sleeps, plus the time of the ten requests, before the check gives up with
     * BID_NOT_EXISTS.
     */
    private static final long RESULT_DELAY_MS = 1000;

    /**
     * Bound in initViews, where this activity becomes its callback so saved pictures arrive at
     * TakeImageSaved.
     */
    protected PreviewView mCamera;
    /**
     * Set when the shutter is pressed and cleared when the result screen asks for a retake.
     */
    private AtomicBoolean isCapturing = new AtomicBoolean();

    /**
     * Taken from the launching intent's extras: ints default to 0 and strings to null when absent.
     * They go unchanged into the detect and result requests, and sceneType also goes to the result
     * screen.
     */
    private int sceneType, projectId, clientId;
    private String skuId, faceUrl, secret, targetPosition;

    /**
     * Set on the main thread in TakeImageSaved before the worker is started, so the worker's
     * upload reads the path of this shot.
     */
    private String photoPath;
    /**
     * Set on the UI thread by showResult just before the result screen opens. On RESULT_FINISH it
     * goes to the caller as JSON.
     */
    private DetectResultResponse.PromotionResult promotionResult;

    /**
     * The upload progress dialog, shown per shot; showResult and failed dismiss it when it is set.
     */
    private Dialog dialogUploading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);

        // Keeps the photo and its result in case this activity is recreated while the result
        // screen is on top.
        if (savedInstanceState != null) {
            // Restoring these lets onActivityResult still return the right photo and result after
            // recreation.
            photoPath = savedInstanceState.getString("photoPath");
            promotionResult = (DetectResultResponse.PromotionResult) savedInstanceState.getSerializable("promotionResult");
        }

        UiModeManager mUiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        mUiModeManager.setNightMode(UiModeManager.MODE_NIGHT_YES);

        Intent intent = getIntent();
        // scene_type, project_id and client_id are int extras; a missing one or one of another
        // type reads as 0.
        sceneType = intent.getIntExtra("scene_type", 0);
        skuId = intent.getStringExtra("sku_id");
        faceUrl = intent.getStringExtra("face_url");
        projectId = intent.getIntExtra("project_id", 0);
        clientId = intent.getIntExtra("client_id", 0);
        secret = intent.getStringExtra("secret");
        targetPosition = intent.getStringExtra("targetPosition");

        // Views are wired last, so a shot can only start a check once the extras are in their
        // fields.
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Both may still be null before the first shot; a null is stored as is.
        outState.putString("photoPath", photoPath);
        outState.putSerializable("promotionResult", promotionResult);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_RESULT) {
            // RESULT_FINISH from the result screen means the check is accepted, so the stored
            // result and photo path go back to the caller.
            if (resultCode == CheckResultActivity.RESULT_FINISH) {
                Intent intent = new Intent();
                // fastjson serializes the kept result, so the caller's "result" extra is JSON text
                // rather than the object.
                intent.putExtra("result", JSON.toJSONString(promotionResult));
                intent.putExtra("photo_path", photoPath);
                setResult(RESULT_SUCCESS, intent);
                finish();
            } else {
                // A retake (or leaving the result screen with back) re-arms the shutter.
                isCapturing.set(false);
            }
        }
    }

    @Override
    public void TakeImageSaved(String path) {
        // Runs on the main thread. The path is stored before the worker starts because the worker
        // uploads from this field.
        photoPath = path;

        // The upload background and message are shown through DialogUtil; the last two arguments
        // are passed to it as given.
        dialogUploading = DialogUtil.showDialog(
                this,
                getResources().getDrawableForDensity(R.mipmap.bg_upload, getResources().getDisplayMetrics().densityDpi),
                getResources().getString(R.string.dialog_uploading),
                300,
                150
        );

        // Each shot starts a new thread. isCapturing stays set while it runs, so a second shot
        // cannot start another check.
        new PromotionCheckThread().start();
    }

    /**
     * Upload, submit and poll run here, off the UI thread; the outcome is handed back to it.
     */
    private class PromotionCheckThread extends Thread {
        @Override
        public void run() {
            // A random UUID without dashes, 32 hex characters. It names the uploaded object (bid +
            // ".jpg") and identifies this check in both the detect and the result requests, which
            // is why the result loop matches on it.
            String bid = UUID.randomUUID().toString().replace("-", "");
            String endpoint = StaticClass.getOssEndpoint();
            String bucket = StaticClass.getOssBucket();
            String objectKey = bid + ".jpg";

            // 1. 上传照片
            try {
                // The upload is synchronous on this thread. Any exception ends the check as
                // NETWORK_ERROR before the backend is contacted.
                new OSSUtil(CheckActivity.this, endpoint, bucket).putObject(objectKey, photoPath);
            } catch (Exception e) {
                e.printStackTrace();
                failed(ErrorUtil.NETWORK_ERROR, ErrorUtil.mapMessage.get(ErrorUtil.NETWORK_ERROR));
                return;
            }

            // One manager serves both the submit and the polling requests; 10 is passed to it as
            // the timeout.
            NetworkManager networkManager = NetworkManager.initWithTimeout(StaticClass.getBaseUrl(), 10);
            try {
                // 2. 提交检测
                UploadToDetectRequest detectRequest = new UploadToDetectRequest(bid, clientId, projectId, null, skuId,
                        faceUrl, Collections.singletonList(objectUrl(endpoint, bucket, objectKey)), secret, targetPosition, null);
                // scene_type is set on the field, not through the constructor.
                detectRequest.scene_type = sceneType;
                // PostSync blocks this thread. A nonzero code ends the check with the backend's
                // own code and message.
                UploadToDetectResponse detectResponse = networkManager.PostSync(detectRequest, UploadToDetectResponse.class);
                if (detectResponse.code != 0) {
                    failed(detectResponse.code, detectResponse.msg);
                    return;
                }

                // 3. 查询结果
                DetectResultRequest resultRequest = new DetectResultRequest(Collections.singletonList(bid), clientId, secret);
                for (int i = 0; i < RESULT_TRIES; i++) {
                    // The first query goes out right after submission; each later one waits
                    // RESULT_DELAY_MS first.
                    if (i > 0) Thread.sleep(RESULT_DELAY_MS);
                    DetectResultResponse resultResponse = networkManager.PostSync(resultRequest, DetectResultResponse.class);
                    // BID_NOT_EXISTS means the result is not ready yet, so the loop tries again.
                    // Any other nonzero code ends the check.
                    if (resultResponse.code == ErrorUtil.BID_NOT_EXISTS) continue;
                    if (resultResponse.code != 0) {
                        failed(resultResponse.code, resultResponse.msg);
                        return;
                    }
                    // A response without data also counts as not ready.
                    if (resultResponse.data == null) continue;
                    for (DetectResultResponse.DetectionResult item : resultResponse.data) {
                        // Only this bid's entry with a non-null result is taken. For example, data
                        // holding only other bids, or this bid with a null result, leads to the
                        // next try.
                        if (bid.equals(item.bid) && item.result != null) {
                            showResult(item.result);
                            return;
                        }
                    }
                }
                // Reached once all RESULT_TRIES queries pass without a usable result, and reported
                // with the BID_NOT_EXISTS message.
                failed(ErrorUtil.BID_NOT_EXISTS, ErrorUtil.mapMessage.get(ErrorUtil.BID_NOT_EXISTS));
            } catch (IOException e) {
                e.printStackTrace();
                failed(ErrorUtil.NETWORK_ERROR, ErrorUtil.mapMessage.get(ErrorUtil.NETWORK_ERROR));
            } catch (Exception e) {
                e.printStackTrace();
                failed(ErrorUtil.SERVER_ERROR, ErrorUtil.mapMessage.get(ErrorUtil.SERVER_ERROR));
            }
        }
    }

    /**
     * The address of an uploaded object, formed as the OSS client forms it for the endpoint:
     * bucket.host/key on an OSS host, host/bucket/key on an IP address, host/key on a custom domain.
     */
    private static String objectUrl(String endpoint, String bucket, String objectKey) throws Exception {
        Uri uri = Uri.parse(endpoint);
        String host = uri.getHost();
        // The encoded authority keeps any port and user info, so it builds the URL, while the bare
        // host is what the OSS checks test.
        String authority = uri.getEncodedAuthority();
        if (OSSUtils.isOssOriginHost(host)) {
            return uri.getScheme() + "://" + bucket + "." + authority + "/" + objectKey;
        } else if (OSSUtils.isValidateIP(host)) {
            return uri.getScheme() + "://" + authority + "/" + bucket + "/" + objectKey;
        }
        // For any other host, the key sits directly under the authority and no bucket appears in
        // the URL.
        return uri.getScheme() + "://" + authority + "/" + objectKey;
    }

    private void showResult(final DetectResultResponse.PromotionResult result) {
        // Called from the worker, so the screen change is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialogUploading != null)
                    dialogUploading.dismiss();

                // Stored before the result screen opens so that onActivityResult and
                // onSaveInstanceState see it.
                promotionResult = result;
                Intent intent = new Intent(CheckActivity.this, CheckResultActivity.class);
                intent.putExtra("photoPath", photoPath);
                intent.putExtra("result", result);
                intent.putExtra("scene_type", sceneType);
                // The result screen answers through onActivityResult with REQ_RESULT.
                startActivityForResult(intent, REQ_RESULT);
            }
        });
    }

    /**
     * Called only from the worker. It ends this activity with RESULT_ERROR, so no retake follows a
     * failure.
     */
    private void failed(final int code, final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialogUploading != null)
                    dialogUploading.dismiss();

                Intent intent = new Intent();
                intent.putExtra("code", code);
                intent.putExtra("msg", msg);
                setResult(RESULT_ERROR, intent);
                finish();
            }
        });
    }

    private void initViews() {
        mCamera = findViewById(R.id.camera_view);

        // With high density on, PreviewView saves 1280 x 960 pictures instead of 640 x 480.
        mCamera.setmTakeHighDensity(true);
        mCamera.setVisibility(View.VISIBLE);
        mCamera.setCallback(this);

        findViewById(R.id.btn_close).setOnClickListener(btnCloseClick);
        findViewById(R.id.btn_take).setOnClickListener(btnTakeClick);
    }

    /**
     * Closing without a result gives RESULT_CANCELED, which the caller ignores.
     */
    private View.OnClickListener btnCloseClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setResult(RESULT_CANCELED);
            finish();
        }
    };

    private View.OnClickListener btnTakeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // compareAndSet lets only the first press through. Later presses do nothing until
            // onActivityResult clears the flag for a retake.
            if (isCapturing.compareAndSet(false, true)) {
                if (mCamera != null)
                    mCamera.takeHighDensityPicture();
            }
        }
    };
}
