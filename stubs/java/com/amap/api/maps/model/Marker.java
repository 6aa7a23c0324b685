/*
 * Stand-in for AMap's map SDK (com.amap.api.maps.model), whose map is a native OpenGL renderer
 * that cannot run here: only the members the app calls.
 */
package com.amap.api.maps.model;

/**
 * A marker added to the map, as its options placed it.
 */
public final class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    /**
     * Nothing is drawn, so no info window is ever shown to hide.
     */
    public void hideInfoWindow() {
    }
}
