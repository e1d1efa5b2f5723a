// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a renderer, so the map draws nothing but keeps its state.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    /** The default pin coloured with the given hue, taken into 0 to 360. */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(((hue % 360) + 360) % 360);
    }
}
