/*
 * Turns an RxJava interval into a finite countdown that callers subscribe to and dispose.
 */
package com.zz.jobapp.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

/**
 * 倒计时: emits the seconds left, from time down to 0, one a second on the main thread, then
 * completes.
 */
public class RxCountDown {

    public static Observable<Integer> countdown(final int time) {
        // Taking time + 1 ticks counts both ends. countdown(3) emits 3, 2, 1, 0 at 0, 1, 2 and 3
        // seconds, and countdown(0) emits just 0.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time + 1)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long increaseTime) {
                        return time - increaseTime.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
