/*
 * Stand-in for AMap's map SDK (com.amap.api.maps.model), whose map is a native OpenGL renderer
 * that cannot run here: only the members the app calls.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * Null when there is no bitmap.
     */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }
}
