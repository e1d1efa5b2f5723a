/*
 * Reply envelope for list data, read by ArraySubscriber.
 */
package com.daofeng.baselibrary.retrofit.response;

import java.util.List;

/**
 * The envelope {code, msg, data} with an array as data; code 1 means success.
 */
public class ArrayResponse<T> {
    public int code;
    public String msg;
    public List<T> data;
}
