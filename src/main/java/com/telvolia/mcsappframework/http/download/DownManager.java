/*
 * Downloads files through its own OkHttpClient. download registers the call in calls under its
 * url, cancelling any earlier call for the same url. OkHttp then runs it on its dispatcher thread,
 * where save streams the body into a .tmp file and renames it. finish drops the map entry and
 * posts exactly one of onCancel, onError or onResponse to the main looper. Progress is posted
 * there too.
 */
package com.telvolia.mcsappframework.http.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：OkHttp 在后台线程下载到 dirPath/fileName，进度与结果回到主线程。
 * 同一 url 同时只下载一次，cancel(url) 取消。
 */
public class DownManager {

    private static volatile DownManager instance;

    /**
     * This client is separate from CallManager's, so OkHttp's default timeouts apply to downloads.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps each url to its in-flight call; all access synchronises on the map itself.
     */
    private final Map<String, Call> calls = new HashMap<>();

    private DownManager() {
    }

    public static DownManager getInstance() {
        if (instance == null) {
            synchronized (DownManager.class) {
                if (instance == null)
                    instance = new DownManager();
            }
        }
        return instance;
    }

    public void download(final String url, final String dirPath, final String fileName, final DownLoadCallBack callBack) {
        final Call call;
        synchronized (calls) {
            // A second download of the same url cancels the first; the first then reports onCancel
            // because finish checks isCanceled.
            Call old = calls.remove(url);
            if (old != null)
                old.cancel();
            try {
                // A malformed url makes OkHttp throw IllegalArgumentException here; the error is
                // posted to the main thread and nothing is registered.
                call = client.newCall(new Request.Builder().url(url).build());
            } catch (IllegalArgumentException ex) {
                mainHandler.post(() -> callBack.onError(ex));
                return;
            }
            calls.put(url, call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finish(url, c, null, e, callBack);
            }

            @Override
            public void onResponse(Call c, Response response) {
                File file = null;
                Exception error = null;
                try {
                    // HTTP and disk errors thrown by save become onError. The response is closed
                    // in every case so its connection is released.
                    file = save(response, dirPath, fileName, callBack);
                } catch (Exception e) {
                    error = e;
                } finally {
                    response.close();
                }
                finish(url, c, file, error, callBack);
            }
        });
    }

    public void cancel(String url) {
        Call call;
        synchronized (calls) {
            call = calls.get(url);
        }
        // Cancelling makes the pending read or the request fail with an IOException, which finish
        // reports as onCancel.
        if (call != null)
            call.cancel();
    }

    private File save(Response response, String dirPath, String fileName, DownLoadCallBack callBack) throws IOException {
        if (!response.isSuccessful())
            throw new IOException("HTTP " + response.code() + " " + response.message());
        ResponseBody body = response.body();
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs())
            throw new IOException("无法创建目录：" + dirPath);
        // Written to a temporary name first, so a broken download never leaves a partial file
        // under the final name.
        File tmp = new File(dir, fileName + ".tmp");
        File file = new File(dir, fileName);
        // contentLength is -1 when the server sends no length.
        final long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                // The percent is done*100/total in long arithmetic. For example, done = 1,000,000
                // of total = 4,000,000 gives 25. With an unknown total it stays 0. Posting only on
                // change limits progress messages to about 101 per download.
                final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    mainHandler.post(() -> callBack.inProgress(percent, total));
                }
            }
        } catch (IOException e) {
            // The partial temporary file is removed, including when the read failed because of a
            // cancel.
            tmp.delete();
            throw e;
        }
        // File.renameTo is not guaranteed to replace an existing file, so the old file is deleted
        // first.
        if (file.exists() && !file.delete())
            throw new IOException("无法覆盖文件：" + file.getAbsolutePath());
        if (!tmp.renameTo(file))
            throw new IOException("无法保存文件：" + file.getAbsolutePath());
        return file;
    }

    private void finish(String url, Call call, File file, Exception error, DownLoadCallBack callBack) {
        synchronized (calls) {
            // The identity check keeps a finishing old call from removing a newer call registered
            // for the same url.
            if (calls.get(url) == call)
                calls.remove(url);
        }
        mainHandler.post(() -> {
            // isCanceled is checked first, so a cancel reports onCancel even if the file was
            // already saved or an error occurred.
            if (call.isCanceled())
                callBack.onCancel();
            else if (error != null)
                callBack.onError(error);
            else
                callBack.onResponse(file);
        });
    }
}
