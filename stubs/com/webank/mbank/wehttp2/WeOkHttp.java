// Stand-in for the WeBank HTTP client (com.webank.mbank.wehttp2): hands on to okhttp3.
package com.webank.mbank.wehttp2;

/** An HTTP client set up through {@link #config()}; requests start with {@link #post(String)}. */
public class WeOkHttp {
    private final WeConfig config = new WeConfig();

    public WeConfig config() {
        return config;
    }

    public WeReq post(String url) {
        return new WeReq(config, url);
    }
}
