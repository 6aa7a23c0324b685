/*
 * Stand-in for AMap's location SDK (com.amap.api.location), which positions a device (GPS,
 * Wi-Fi, cells) through its own service and cannot run here: only the members the app calls.
 * The fix it reports comes from system properties (see AMapLocationClient).
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
