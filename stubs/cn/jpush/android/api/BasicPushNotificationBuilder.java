// Stand-in for the JPush Android client (cn.jpush.android): the push service is a host that is not rebuilt here.
package cn.jpush.android.api;

import android.content.Context;

/** How a pushed notification would look: icon, flags and defaults (sound, vibration, lights). */
public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
