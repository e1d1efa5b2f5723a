// Stand-in for the AMap location SDK (com.amap.api.location): a device, so it reports the position Android's LocationManager has.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * Locates the device. Each fix is the newest last known location of the GPS and network
 * providers, reported on the main thread; without location permission it reports error 12, and
 * with no known location error 13. The privacy notice must be shown and agreed before a client is
 * made.
 */
public class AMapLocationClient {
    private static final long INTERVAL_MILLIS = 2000;
    private static boolean privacyContains;
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = locate();
            if (option.isOnceLocation()) {
                started = false;
            } else {
                // Repeats every two seconds whatever the option says, as this option has no
                // interval; the SDK's option sets it with setInterval, two seconds by default.
                handler.postDelayed(this, INTERVAL_MILLIS);
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public AMapLocationClient(Context context) throws Exception {
        if (!(privacyContains && privacyShown && privacyAgreed)) {
            throw new Exception("the privacy notice must be shown and agreed (updatePrivacyShow, updatePrivacyAgree) first");
        }
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(locate);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    /**
     * Only reads each provider's last known location and never asks for a new fix, so repeats
     * report the same position until the system updates it; the AMap SDK locates the device
     * afresh.
     */
    private AMapLocation locate() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(12, "缺少定位权限");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (newest == null || known.getTime() > newest.getTime())) {
                newest = known;
            }
        }
        if (newest == null) {
            return new AMapLocation(13, "定位失败，没有可用的位置");
        }
        AMapLocation location = new AMapLocation(newest);
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(newest.getLatitude(), newest.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    location.province = address.getAdminArea() == null ? "" : address.getAdminArea();
                    location.city = address.getLocality() == null ? "" : address.getLocality();
                    location.district = address.getSubLocality() == null ? "" : address.getSubLocality();
                }
            } catch (IOException e) {
                // the geocoder could not answer: the names stay empty
            }
        }
        return location;
    }
}
