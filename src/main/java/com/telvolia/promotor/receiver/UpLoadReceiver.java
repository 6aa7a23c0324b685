package com.telvolia.promotor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.telvolia.promotor.service.UpLoadServices;

/**
 * 上传
 * Registered by MCApplication for the local broadcast com.telvolia.promotor.intent.UpLoadInfo,
 * which is sent whenever pictures are waiting. Each broadcast starts UpLoadServices, which uploads
 * the pending pictures and stops itself when none is left.
 */
public class UpLoadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, UpLoadServices.class);
        // From API 26 the service must be started as a foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }
}
