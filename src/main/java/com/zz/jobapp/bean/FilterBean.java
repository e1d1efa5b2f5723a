/*
 * Holds the current filter choices, pairing each option's display string, which starts empty, with
 * a position index. The age field has no paired index, and sex is a lone int.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class FilterBean extends BaseBean {
    //薪资
    public String salaryString = "";
    /**
     * Each position field starts at 0 alongside an empty string, so a fresh FilterBean has index 0
     * and empty text for every option.
     */
    public int salaryPosition = 0;
    //学历
    public String educationString = "";
    public int educationPosition = 0;
    //经验
    public String expString = "";
    public int expPosition = 0;
    //公司规模
    public String scalString = "";
    public int scalPosition = 0;
    //公司性质
    public String typeString = "";
    public int typePosition = 0;
    //求职意向
    public String intention_type = "";
    public int intention_typePosition = 0;
    //年龄
    public String age = "";
    //性别
    public int sex = 0;
}
