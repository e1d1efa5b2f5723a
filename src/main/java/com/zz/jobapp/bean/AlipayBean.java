/*
 * Plain data holder wrapping one AliPayInfo record; neither class has behaviour, and every field
 * is null until assigned.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class AlipayBean extends BaseBean {
    public AliPayInfo alipay;

    public static class AliPayInfo extends BaseBean {
        public String id;
        public String realname;
        public String alipay;
        public String status;
    }
}
