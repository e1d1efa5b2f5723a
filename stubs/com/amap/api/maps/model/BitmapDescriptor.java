// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a renderer, so the map draws nothing but keeps its state.
package com.amap.api.maps.model;

/** A marker icon; the default pin is described by its hue (0 to 360). */
public class BitmapDescriptor {
    /**
     * Holds only a hue here; the SDK's descriptor wraps a bitmap.
     */
    private final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }

    public float getHue() {
        return hue;
    }
}
