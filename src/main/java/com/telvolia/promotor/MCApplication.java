/*
 * Application object that sets up process-wide state at start-up. onCreate creates the
 * ViewModelStore, loads the saved download URL and server address into static fields, registers
 * one receiver with the system and one with LocalBroadcastManager, and then starts crash
 * reporting. onTerminate unregisters both receivers. getAppViewModelProvider hands activities a
 * provider backed by this object's store, so view models obtained through it are shared across
 * activities and live as long as the application.
 */
package com.telvolia.promotor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.telvolia.mcsappframework.BaseApplication;
import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.mcsappframework.utils.Tools;
import com.telvolia.promotor.common.APIWEBSERVICE;
import com.telvolia.promotor.receiver.HeartBeatReceiver;
import com.telvolia.promotor.receiver.UpLoadReceiver;
import com.tencent.bugly.crashreport.CrashReport;

public class MCApplication extends BaseApplication implements ViewModelStoreOwner {
    /**
     * Created in onCreate, so getViewModelStore returns null if it is called before then.
     */
    private ViewModelStore viewModelStore;
    /**
     * Cached lazily by getAppFactory and reused for every later provider.
     */
    private ViewModelProvider.Factory mFactory;
    private HeartBeatReceiver heartBeatReceiver;
    private UpLoadReceiver upLoadReceiver;

    public static String DownLoadUrl="";

    @Override
    public void onCreate() {
        super.onCreate();
        viewModelStore = new ViewModelStore();

        // The null check means DownLoadUrl never becomes null here. An empty value is replaced
        // just below, so after onCreate the field is non-empty until something reassigns it.
        DownLoadUrl = SharePreferenceUtil.getInstance().getStringValue("DownLoadUrl")!=null? SharePreferenceUtil.getInstance().getStringValue("DownLoadUrl"):"";
        if (TextUtils.isEmpty(DownLoadUrl))
        {
            DownLoadUrl="-,-.-!-";
        }
        // The server chosen on the network switch screen, also for starts that skip the login screen.
        String remote = SharePreferenceUtil.getInstance().getStringValue("Remote");
        if (!TextUtils.isEmpty(remote))
        {
            // An empty or missing preference leaves APIWEBSERVICE.REMOTE_MCSWSIAPI at whatever
            // value it already holds.
            APIWEBSERVICE.REMOTE_MCSWSIAPI = remote;
        }

        heartBeatReceiver=new HeartBeatReceiver();
        // Registered with the system broadcast mechanism, unlike the upload receiver, which only
        // hears broadcasts sent through LocalBroadcastManager inside this process.
        registerReceiver(heartBeatReceiver, new IntentFilter("com.telvolia.promotor.intent.HEARTBEAT"));

        upLoadReceiver=new UpLoadReceiver();
        registerLocalReceiver(upLoadReceiver, new IntentFilter("com.telvolia.promotor.intent.UpLoadInfo"));

        initCrash();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before onCreate, so that classes in secondary dex
        // files can be loaded once start-up code touches them.
        MultiDex.install(this);
    }

    @Override
    @NonNull
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public ViewModelProvider getAppViewModelProvider(Activity activity) {
        // The cast requires the activity's application context to be this MCApplication. Each call
        // builds a new provider, but all of them share the one store and cached factory.
        return new ViewModelProvider((MCApplication)activity.getApplicationContext()
                , ((MCApplication) activity.getApplicationContext())
                .getAppFactory(activity));
    }

    private ViewModelProvider.Factory getAppFactory(Activity activity) {
        // The factory is built from the first caller's application, which is this same object for
        // every activity.
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication());
        }
        return mFactory;
    }

    /**
     * Crash reports upload only from the main process, whose name equals the package name, or when
     * the process name cannot be found (null).
     */
    private void initCrash(){
        //获取当前包名
        String packageName = this.getPackageName();
        //获取当前进程名
        String processName = Tools.getProcessName(android.os.Process.myPid());
        // 初始化Bugly
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // 设置是否为上报进程
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);
    }
    @Override
    public void onTerminate() {
        // Each receiver is removed through the same mechanism it was registered with: system for
        // the heartbeat receiver and local for the upload receiver.
        unregisterReceiver(heartBeatReceiver);
        unregisterLocalReceiver(upLoadReceiver);
        super.onTerminate();
    }

    private void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver,intentFilter);
    }

    private void unregisterLocalReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }

}
