/*
 * Stand-in for AMap's map SDK (com.amap.api.maps.model), whose map is a native OpenGL renderer
 * that cannot run here: only the members the app calls.
 */
package com.amap.api.maps.model;

/**
 * Where the camera looks and how close.
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
