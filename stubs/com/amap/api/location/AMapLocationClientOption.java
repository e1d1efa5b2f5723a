// Stand-in for the AMap location SDK (com.amap.api.location): a device, so it reports the position Android's LocationManager has.
package com.amap.api.location;

/** How the client locates: mode, and one fix or a fix every two seconds. */
public class AMapLocationClientOption {
    /**
     * Only Hight_Accuracy exists here; the SDK also offers Battery_Saving and Device_Sensors.
     */
    public enum AMapLocationMode {
        /** GPS and network positions, whichever is newer. */
        Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }
}
