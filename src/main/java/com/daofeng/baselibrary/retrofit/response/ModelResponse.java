/*
 * Reply envelope for a single object, read by ModelSubscriber and MsgSubscriber.
 */
package com.daofeng.baselibrary.retrofit.response;

/**
 * The server's reply envelope {code, msg, data}; code 1 means success.
 */
public class ModelResponse<T> {
    public int code;
    public String msg;
    public T data;
}
