/*
 * Stand-in for AMap's location SDK (com.amap.api.location), which positions a device (GPS,
 * Wi-Fi, cells) through its own service and cannot run here: only the members the app calls.
 * The fix it reports comes from system properties (see below).
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Reports fixes to its listener on the main looper, never inside startLocation(): the first soon
 * after it, then one every interval unless the option asks for a single fix. The fix is read from
 * system properties each time:
 * <ul>
 * <li>amap.location.latitude, amap.location.longitude: the position; with either unset the fix
 * is a failure (error code 13, latitude and longitude 0);</li>
 * <li>amap.location.address, amap.location.province, amap.location.city,
 * amap.location.district: the address, when the option asks for it.</li>
 * </ul>
 */
public class AMapLocationClient {

    /**
     * AMap's code for a failed fix: no usable GPS, Wi-Fi or cell information.
     */
    static final int ERROR_LOCATION_FAILED = 13;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            AMapLocation location = locate();
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(deliver);
        started = true;
        handler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        String latitude = System.getProperty("amap.location.latitude");
        String longitude = System.getProperty("amap.location.longitude");
        if (latitude == null || longitude == null) {
            location.setErrorCode(ERROR_LOCATION_FAILED);
            location.setErrorInfo("no fix: amap.location.latitude and amap.location.longitude are not set");
            return location;
        }
        location.setLatitude(Double.parseDouble(latitude));
        location.setLongitude(Double.parseDouble(longitude));
        location.setAccuracy(30f);
        if (option.isNeedAddress()) {
            location.setAddress(System.getProperty("amap.location.address", ""));
            location.setProvince(System.getProperty("amap.location.province", ""));
            location.setCity(System.getProperty("amap.location.city", ""));
            location.setDistrict(System.getProperty("amap.location.district", ""));
        }
        return location;
    }
}
