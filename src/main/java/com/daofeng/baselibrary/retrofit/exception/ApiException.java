/*
 * Exception the subscribers pass to their error callbacks, carrying a numeric code beside the
 * cause.
 */
package com.daofeng.baselibrary.retrofit.exception;

/**
 * A failed request: the message of the cause (shown to the user as is) and a code, the server
 * code or the HTTP status, or -1 when there is neither.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(Throwable throwable, int code) {
        // Takes the cause's message, so a null cause throws here.
        super(throwable.getMessage(), throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
