/*
 * Holds wallet totals and a log of entries behind private fields with paired getters and setters,
 * in the outer class and the nested LogBean alike. The setters store values as given and the
 * getters return them unchanged, the list included.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

import java.util.List;

public class WalletBean extends BaseBean {
    /**
     * amount is a string, while total_amount and yes_amount are ints starting at 0, so they are
     * not interchangeable without parsing.
     */
    private String amount;
    private int total_amount;
    private int yes_amount;
    private List<LogBean> log;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public int getYes_amount() {
        return yes_amount;
    }

    public void setYes_amount(int yes_amount) {
        this.yes_amount = yes_amount;
    }

    /**
     * Returns the stored list reference, which is null until setLog runs.
     */
    public List<LogBean> getLog() {
        return log;
    }

    public void setLog(List<LogBean> log) {
        this.log = log;
    }

    /**
     * Each log entry keeps memo, use_amount and create_time as strings behind its own getters and
     * setters.
     */
    public static class LogBean extends BaseBean {
        private String memo;
        private String use_amount;
        private String create_time;

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getUse_amount() {
            return use_amount;
        }

        public void setUse_amount(String use_amount) {
            this.use_amount = use_amount;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
