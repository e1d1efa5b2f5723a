// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a renderer, so the map draws nothing but keeps its state.
package com.amap.api.maps;

/** A map request that could not be carried out. */
public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
