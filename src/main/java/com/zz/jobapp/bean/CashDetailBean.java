/*
 * Holds summary text, an amount and a list of CashListBean entries, each carrying its own amount
 * string.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

import java.util.List;

public class CashDetailBean extends BaseBean {
    public String content;
    public String amount;
    public String is_alipay;
    public List<CashListBean> list;

    public static class CashListBean extends BaseBean {
        public String amount;
    }
}
