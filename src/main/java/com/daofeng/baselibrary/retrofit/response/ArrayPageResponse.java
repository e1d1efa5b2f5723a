/*
 * Reply envelope for one page of a list, read by ArrayPageSubscriber.
 */
package com.daofeng.baselibrary.retrofit.response;

import java.util.List;

/**
 * One page of a list: the envelope {code, msg, data} plus the user's VIP flag is_vip (1 = VIP).
 */
public class ArrayPageResponse<T> {
    public int code;
    public String msg;
    public List<T> data;
    public int is_vip;
}
