// Stand-in for the AMap location SDK (com.amap.api.location): a device, so it reports the position Android's LocationManager has.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
