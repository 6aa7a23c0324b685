/*
 * Keeps a heartbeat loop running: each HEARTBEAT broadcast calls GetNewMsg and then schedules the
 * same broadcast 600000 ms (ten minutes) later, so each run re-arms the next. Only a successful
 * call re-stores the cached AuthKey with a new lifetime; the alarm is scheduled whether or not the
 * call succeeds.
 */
package com.telvolia.promotor.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.promotor.http.IWebServiceCallback;
import com.telvolia.promotor.repository.api.UserLoginServiceApi;

import java.util.Map;

/**
 * 保活
 * */
public class HeartBeatReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("com.telvolia.promotor.intent.HEARTBEAT")){
            UserLoginServiceApi.getInstance().GetNewMsg(0, new IWebServiceCallback<Map<String, String>>() {
                @Override
                public void onSucceed(int requestCode, Map<String, String> result, String message, int pages) {
                    // 刷新缓存的AuthKey有效期
                    SharePreferenceUtil.getInstance().setCacheValue("AuthKey", SharePreferenceUtil.getInstance().getCacheValue("AuthKey"),120);
                }
                @Override
                public void onFailure(int requestCode, int errorCode, String message) {
                }
            });
            AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            // The same action string, request code 0 and FLAG_UPDATE_CURRENT give the same
            // PendingIntent each time, so the new alarm replaces any pending one instead of
            // stacking.
            PendingIntent pi = PendingIntent.getBroadcast(context,0,new Intent("com.telvolia.promotor.intent.HEARTBEAT"),PendingIntent.FLAG_UPDATE_CURRENT);
            // From API 23, setExactAndAllowWhileIdle still fires in Doze; API 19–22 need setExact
            // because set() became inexact there, while older versions' set() is exact.
            // ELAPSED_REALTIME_WAKEUP counts from boot and wakes the device.
            if (Build.VERSION.SDK_INT >= 23) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()+600000, pi);
            } else if(Build.VERSION.SDK_INT >= 19){
                alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()+600000, pi);
            }
            else{
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()+600000, pi);
            }
        }
    }
}
