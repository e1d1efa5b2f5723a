/*
 * Pairs a value with a display name.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class SalaryPickerBean extends BaseBean {
    public String name;
    public String value;

    /**
     * Arguments come value first, then name, the reverse of field order: new SalaryPickerBean("a",
     * "b") sets value "a" and name "b".
     */
    public SalaryPickerBean(String value, String name) {
        this.name = name;
        this.value = value;
    }
}
