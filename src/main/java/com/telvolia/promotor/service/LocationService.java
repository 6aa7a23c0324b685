/*
 * Wraps an AMap location client in an Android service that bound callers reach through
 * LocalBinder.getService. Each start command, and each call to getLocation or getLocationByOnce,
 * rebuilds the client and option through initLocation, so an earlier request is stopped before a
 * new one is set up. getLocation asks for continuous high-accuracy fixes with address every 10
 * seconds, while getLocationByOnce turns the same option into a single fix without cache. Results
 * go to the listener passed in. stopLocation halts the current client, and onDestroy releases it
 * and clears both fields.
 */
package com.telvolia.promotor.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationService extends Service {
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption;
    /**
     * Handed out on every bind; callers cast it to LocalBinder to reach this service instance and
     * call getLocation, getLocationByOnce or stopLocation directly.
     */
    private IBinder binder = new LocalBinder();
    public class LocalBinder extends Binder {
        public LocationService getService() {
            return LocationService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only builds a fresh client and option here; nothing is started until a bound caller asks
        // for a location.
        initLocation();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Every call stops and destroys any earlier client, then replaces both the client and the
     * option with new instances.
     */
    private  void  initLocation(){
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);//设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setOnceLocation(false);//设置是否只定位一次,默认为false
        if(mLocationOption.isOnceLocationLatest()) mLocationOption.setOnceLocationLatest(true);//设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        mLocationOption.setWifiActiveScan(true);//设置是否开启wifi扫描，默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mLocationOption.setMockEnable(false);//设置是否允许模拟位置，默认为false，不允许模拟位置
        // With 10000 ms, a continuous request from getLocation reports about once every 10
        // seconds.
        mLocationOption.setInterval(10000);//设置定位间隔,单位毫秒,默认为2000ms
    }

    public void getLocation(AMapLocationListener listener){
        initLocation();
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        //实现AMapLocationListener 接口，AMapLocationListener接口只有onLocationChanged方法可以实现，用于接收异步返回的定位结果，参数是AMapLocation类型。
        mLocationClient.setLocationListener(listener);
    }

    public void getLocationByOnce(AMapLocationListener listener){
        initLocation();
        // Overrides the false set in initLocation, so this request asks the client built just
        // above for a single fix.
        mLocationOption.setOnceLocation(true);//设置为单次定位
        mLocationOption.setLocationCacheEnable(false);//设置是否开启缓存
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        mLocationClient.setLocationListener(listener);
    }

    public void stopLocation(){
        if (null != mLocationClient) mLocationClient.stopLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
            // Clearing both fields makes a later stopLocation call do nothing instead of touching
            // a destroyed client.
            mLocationClient = null;
            mLocationOption = null;
        }
    }
}
