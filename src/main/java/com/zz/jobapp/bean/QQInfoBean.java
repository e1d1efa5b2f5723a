/*
 * Holds four profile strings, all set through the single constructor.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class QQInfoBean extends BaseBean {
    public String nickname;
    public String uni;
    public String sex;
    public String head;
    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance must be
     * built with all four values.
     */
    public QQInfoBean(String nickname, String uni, String sex, String head) {
        this.nickname = nickname;
        this.uni = uni;
        this.sex = sex;
        this.head = head;
    }
}
