/*
 * Holds invite counts as strings plus a list of InviteChildBean rows, each with its own id, time,
 * name and avatar.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

import java.util.List;

public class InviteListBean extends BaseBean {
    public String total_count;
    public String yes_count;
    public List<InviteChildBean> list;

    public static class InviteChildBean extends BaseBean {
        public String id;
        public String create_time;
        public String realname;
        public String avatar;
    }
}
