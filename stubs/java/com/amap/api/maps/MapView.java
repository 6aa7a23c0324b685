/*
 * Stand-in for AMap's map SDK (com.amap.api.maps), whose map is a native OpenGL renderer that
 * cannot run here: only the members the app calls. Nothing is drawn; the map keeps its markers,
 * camera, location style and the location shown.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The map widget. The host forwards its lifecycle; onDestroy switches the location layer off, which
 * deactivates the location source.
 */
public class MapView extends FrameLayout {

    private final AMap map = new AMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }
}
