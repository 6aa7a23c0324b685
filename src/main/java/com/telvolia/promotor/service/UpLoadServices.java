/*
 * Runs uploads from UploadManager inside a foreground service whose notification shows progress
 * and opens UploadProgressActivity when tapped. Every status message from the manager goes first
 * to the optional callBack, which a bound client sets through the LocalBinder, and is then sorted.
 * "success" and "failure" change nothing here, and the finished and network-failure messages stop
 * the service. Any other text replaces the notification text. onCreate goes to the foreground at
 * once, and each start command calls presenter.onStart again.
 */
package com.telvolia.promotor.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.telvolia.mcsappframework.utils.UniversalInterface;
import com.telvolia.promotor.R;
import com.telvolia.promotor.repository.UploadManager;
import com.telvolia.promotor.ui.activity.UploadProgressActivity;

public class UpLoadServices extends Service {
    /**
     * One channel and notification id 1 are shared by every showNotification call, so each new
     * message updates the same ongoing notification rather than adding another.
     */
    private final String ChannelId = "NotificationChannel_UPLoadServices";
    private UploadManager presenter;
    private NotificationManager nm;
    private IBinder binder = new LocalBinder();
    private UniversalInterface<Void, String> callBack;

    public class LocalBinder extends Binder {
        public UpLoadServices getService() {
            return UpLoadServices.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        presenter = new UploadManager(message -> {
            if (null != callBack) callBack.todo(message);
            switch (message) {
                case "success":
                case "failure":
                    break;
                // 上传完毕 (upload finished) and 网络连接失败 (network connection failed) end the service,
                // whose onDestroy then removes the notification.
                case "上传完毕":
                case "网络连接失败":
                    stopSelf();
                    break;
                default:
                    showNotification("上传信息", message);
                    break;
            }
            return null;
        });
        showNotification("上传信息", "正在上传纪录");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        presenter.onStart();
        showNotification("上传信息", "开始上传");
        // The start message goes to callBack directly because it does not come from the manager;
        // before a client has bound, callBack is null and only the notification shows it.
        if (null != callBack) callBack.todo("开始上传");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        hideNotification();
        super.onDestroy();
    }

    private void showNotification(String ContentTitle, String ContentText) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created again on each call, with the current title as its name and
            // the text as its description; low importance with lights and vibration off keeps
            // updates quiet.
            NotificationChannel mChannel = new NotificationChannel(ChannelId, ContentTitle, NotificationManager.IMPORTANCE_LOW);
            mChannel.enableLights(false);
            mChannel.enableVibration(false);
            mChannel.setDescription(ContentText);
            manager.createNotificationChannel(mChannel);
        }
        Intent intent = new Intent(this, UploadProgressActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(this, ChannelId)
                .setContentTitle(ContentTitle)
                .setContentText(ContentText)
                .setAutoCancel(false)
                .setOngoing(true)
                .setTicker(ContentTitle)
                .setContentIntent(contentIntent)
                .setSmallIcon(R.mipmap.smallapplogo).build();
        startForeground(1, notification);
    }

    private void hideNotification() {
        nm.cancel(1);
    }

    public UploadManager getPresenter() {
        return presenter;
    }

    public void setCallBack(UniversalInterface<Void, String> callBack) {
        this.callBack = callBack;
    }
}
