/*
 * Stand-in for AMap's map SDK (com.amap.api.maps), whose map is a native OpenGL renderer that
 * cannot run here: only the members the app calls. Nothing is drawn; the map keeps its markers,
 * camera, location style and the location shown.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * A camera move, made by CameraUpdateFactory and applied by AMap.moveCamera.
 */
public abstract class CameraUpdate {

    CameraUpdate() {
    }

    abstract CameraPosition apply(CameraPosition current);
}
