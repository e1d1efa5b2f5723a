/*
 * Holds the VIP screen's data as read-only fields: the user's name and avatar, the VIP flag and
 * end time, and the list of packages.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

import java.util.List;

/**
 * The VIP screen: who the user is, whether they are VIP (is_vip 1) and until when, and the
 * packages on sale.
 */
public class VipBean extends BaseBean {
    private String name;
    private String avatar;
    /**
     * An int, so a reply without it reads as 0, which is not the VIP value 1.
     */
    private int is_vip;
    private String vip_end_time;
    private List<VipListBean> vip_list;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getVip_end_time() {
        return vip_end_time;
    }

    public List<VipListBean> getVip_list() {
        return vip_list;
    }

    /**
     * One VIP package: its price and the struck-through former price.
     */
    public static class VipListBean extends BaseBean {
        private String id;
        private String name;
        /**
         * Prices stay strings; nothing in the bean turns them into numbers, so they show exactly
         * as the server sent them.
         */
        private String amount;
        private String old_amount;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public String getOld_amount() {
            return old_amount;
        }
    }
}
