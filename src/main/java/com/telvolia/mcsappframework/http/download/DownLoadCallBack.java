package com.telvolia.mcsappframework.http.download;

import java.io.File;

/**
 * 下载回调，全部在主线程调用
 */
public interface DownLoadCallBack {
    /**
     * @param progress 已下载百分比 0~100
     * @param total    文件总字节数，服务器未给出长度时为 -1
     */
    void inProgress(int progress, long total);

    void onResponse(File file);

    void onError(Throwable ex);

    void onCancel();
}
