// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a renderer, so the map draws nothing but keeps its state.
package com.amap.api.maps;

import android.content.Context;

/** The privacy notice state the map SDK requires before use. */
public class MapsInitializer {
    private static boolean privacyContains;
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
