// Stand-in for the AMap location SDK (com.amap.api.location): a device, so it reports the position Android's LocationManager has.
package com.amap.api.location;

import android.location.Location;

/**
 * A position, or an error code (0 is success) with its description. Province, city and district
 * are only what the platform's geocoder knows for the position; otherwise they stay empty.
 */
public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";
    String province = "";
    String city = "";
    String district = "";

    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    @Override
    public String toString() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#province=" + province
                + "#city=" + city + "#district=" + district + "#errorCode=" + errorCode + "#errorInfo=" + errorInfo;
    }
}
