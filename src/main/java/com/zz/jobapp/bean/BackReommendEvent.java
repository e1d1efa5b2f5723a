/*
 * Carries no fields of its own; only its type and inherited BaseBean members distinguish it.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class BackReommendEvent extends BaseBean {

}
