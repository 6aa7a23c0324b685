/*
 * Stand-in for AMap's map SDK (com.amap.api.maps.model), whose map is a native OpenGL renderer
 * that cannot run here: only the members the app calls.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * A marker icon.
 */
public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
