/*
 * Wraps one Boolean isVip set by the constructor; unlike its neighbours, it does not extend
 * BaseBean.
 */
package com.zz.jobapp.bean;

public class TalentNotVipEvent {
    public Boolean isVip;

    public TalentNotVipEvent(Boolean isVip) {
        this.isVip = isVip;
    }
}
