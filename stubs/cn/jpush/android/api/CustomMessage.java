// Stand-in for the JPush Android client (cn.jpush.android): the push service is a host that is not rebuilt here.
package cn.jpush.android.api;

/** A custom (in-app) message delivered by the push service. */
public class CustomMessage {
    public String title;
    public String message;
    public String extra;
}
