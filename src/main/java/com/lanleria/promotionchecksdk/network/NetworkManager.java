/*
 * Sends requests over a single OkHttp client and turns HTTP 200 bodies into typed responses with
 * fastjson. Each public call first sets the manager's base URL on the request, then builds the
 * HTTP request from request.url() and, for POST, from request.requestJson(). Post and Get report
 * through a LanleRiaCallback, while PostSync and GetSync block the caller and throw on any status
 * other than 200. Instances come only from the two static factories.
 */
package com.lanleria.promotionchecksdk.network;

import android.util.Log;

import com.lanleria.promotionchecksdk.network.entity.BaseRequest;
import com.lanleria.promotionchecksdk.network.entity.BaseResponse;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class NetworkManager {
    private static final String TAG = "NetworkManager";

    private String baseUrl;
    private OkHttpClient client = null;

    /**
     * One timeout value, in seconds, covers connect, read and write; OkHttp treats 0 as no
     * timeout, which is what initWithNoTimeout passes.
     */
    private NetworkManager(String baseUrl, long timeout) {
        client = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .build();

        this.baseUrl = baseUrl;
    }

    public static NetworkManager initWithTimeout(String baseUrl, long timeout) {
        return new NetworkManager(baseUrl, timeout);
    }

    public static NetworkManager initWithNoTimeout(String baseUrl) {
        return new NetworkManager(baseUrl, 0);
    }

    public <T extends BaseResponse, R extends BaseRequest> void Post(R request, Class<T> responseClass,
                                                                     LanleRiaCallback<R, T> callback) {
        // Runs before request.url() is read, so the URL is built after the base URL is set; the
        // caller's request object is changed in place.
        request.setBaseUrl(this.baseUrl);
        Request httpRequest = new Request.Builder()
                .url(request.url())
                .method("POST", RequestBody.create(MediaType.parse("application/json"), request.requestJson()))
                .build();

        okHttpRequestAsync(request, responseClass, callback, httpRequest);
    }

    public <T extends BaseResponse, R extends BaseRequest> T PostSync(R request, Class<T> responseClass) throws IOException,
            Exception {
        request.setBaseUrl(this.baseUrl);
        Request httpRequest = new Request.Builder()
                .url(request.url())
                .method("POST", RequestBody.create(MediaType.parse("application/json"), request.requestJson()))
                .build();
        // execute() blocks the current thread until the reply arrives, so on Android this cannot
        // be called from the main thread.
        Response response = client.newCall(httpRequest).execute();
        // Only exactly 200 counts as success; a 201 or 204 also goes to the exception branch.
        if (response.code() == 200) {
            String jsonString = response.body().string();
            return JSON.parseObject(jsonString, responseClass);
        } else {
            response.close();
            // The thrown Exception carries no message or status code, so callers can only tell
            // that the call failed.
            throw new Exception();
        }
    }

    public <T extends BaseResponse, R extends BaseRequest> void Get(R request, Class<T> responseClass,
                                                                    LanleRiaCallback<R, T> callback) {
        request.setBaseUrl(this.baseUrl);
        // GET 请求不能带请求体
        Request httpRequest = new Request.Builder()
                .url(request.url())
                .method("GET", null)
                .build();

        okHttpRequestAsync(request, responseClass, callback, httpRequest);
    }

    /**
     * Same flow as PostSync, but the request is sent with GET and no body.
     */
    public <T extends BaseResponse, R extends BaseRequest> T GetSync(R request, Class<T> responseClass) throws Exception {
        request.setBaseUrl(this.baseUrl);
        Request httpRequest = new Request.Builder()
                .url(request.url())
                .method("GET", null)
                .build();
        Response response = client.newCall(httpRequest).execute();
        if (response.code() == 200) {
            String jsonString = response.body().string();
            return JSON.parseObject(jsonString, responseClass);
        } else {
            response.close();
            throw new Exception();
        }
    }

    /**
     * Shared by Post and Get; both OkHttp callbacks run on OkHttp's worker thread, so callback
     * code is not on the Android main thread.
     */
    private <T extends BaseResponse, R extends BaseRequest> void okHttpRequestAsync(R request, Class<T> responseClazz,
                                                                                    LanleRiaCallback<R, T> callback, Request httpRequest) {
        client.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // With a null callback a network failure is dropped without even printing its
                // stack trace.
                if (callback != null) {
                    e.printStackTrace();
                    callback.onFailed(request, ErrorUtil.NETWORK_ERROR, ErrorUtil.mapMessage.get(ErrorUtil.NETWORK_ERROR));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A 200 reply with a null callback takes the else branch, where the response is
                // only closed and nothing is reported.
                if (response.code() == 200 && callback != null) {
                    try {
                        String jsonString = response.body().string();
                        Log.i(TAG, "detect_result_response:" + jsonString);
                        // fastjson maps the body onto responseClazz; a malformed body raises
                        // JSONException, which is caught below.
                        T result = JSON.parseObject(jsonString, responseClazz);
                        callback.onSuccessResponse(request, result);
                    } catch (JSONException e) {
                        // 转换失败
                        callback.onFailed(request, ErrorUtil.NETWORK_ERROR, ErrorUtil.mapMessage.get(ErrorUtil.NETWORK_ERROR));
                    }

                } else {
                    // The body was never read on this path, so closing releases the connection.
                    response.close();
                    if (callback != null) {
                        // 用户收到的不是预期的Response信息
                        callback.onFailed(request, ErrorUtil.SERVER_ERROR, ErrorUtil.mapMessage.get(ErrorUtil.SERVER_ERROR));
                    }
                }
            }
        });
    }
}
