// Stand-in for the JPush Android client (cn.jpush.android): the push service is a host that is not rebuilt here.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Registration, alias and push on/off. Registration and alias calls answer at once through their
 * callbacks; nothing is ever pushed. The registration id and the stopped state are kept on the
 * device, as the client keeps them across restarts.
 */
public class JPushInterface {
    private static final String TAG = "JPush";
    private static final String PREFS = "jpush_client";
    private static final Map<Integer, BasicPushNotificationBuilder> builders = new HashMap<>();
    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    /** Registers this device: it gets a registration id once and keeps it. */
    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getString("registration_id", "").isEmpty()) {
            // The id is made on the device at once here, while the real JPush client gets its
            // registration id from the push servers, so there it can stay empty for a while after
            // init.
            prefs.edit().putString("registration_id", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        if (debug) {
            Log.d(TAG, "init, registration id " + getRegistrationID(context));
        }
    }

    /** The id given by {@link #init}, or "" when the device has not registered. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registration_id", "");
    }

    /**
     * Sets the alias and answers through the callback: 0, or 6003 when the alias holds characters
     * an alias may not have, or 6004 when it is longer than 40 bytes.
     */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        int code = 0;
        if (alias == null || !alias.matches("[\\p{L}\\p{N}_!@#$&*+=.|]*")) {
            code = 6003;
        } else if (alias.getBytes(Charset.forName("UTF-8")).length > 40) {
            code = 6004;
        } else {
            prefs(context).edit().putString("alias", alias).apply();
        }
        if (debug) {
            Log.d(TAG, "setAlias " + alias + " -> " + code);
        }
        if (callback != null) {
            callback.gotResult(code, alias, null);
        }
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
        builders.put(id, builder);
    }

    public static void stopPush(Context context) {
        // Only a stored flag here, while the real client also stops its push service until
        // resumePush is called.
        prefs(context).edit().putBoolean("push_stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("push_stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("push_stopped", false);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
