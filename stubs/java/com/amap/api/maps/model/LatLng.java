/*
 * Stand-in for AMap's map SDK (com.amap.api.maps.model), whose map is a native OpenGL renderer
 * that cannot run here: only the members the app calls.
 */
package com.amap.api.maps.model;

/**
 * A point, latitude first.
 */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
