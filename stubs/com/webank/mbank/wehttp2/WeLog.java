// Stand-in for the WeBank HTTP client (com.webank.mbank.wehttp2): hands on to okhttp3.
package com.webank.mbank.wehttp2;

public class WeLog {
    /** How much of each exchange is logged: nothing, or lines, headers and bodies. */
    public enum Level {
        NONE, BODY
    }
}
