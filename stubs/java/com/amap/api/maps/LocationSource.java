/*
 * Stand-in for AMap's map SDK (com.amap.api.maps), whose map is a native OpenGL renderer that
 * cannot run here: only the members the app calls. Nothing is drawn; the map keeps its markers,
 * camera, location style and the location shown.
 */
package com.amap.api.maps;

import android.location.Location;

/**
 * Feeds the map's location layer: the map activates it when the layer is switched on, and the
 * source reports locations to the listener it was given.
 */
public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
