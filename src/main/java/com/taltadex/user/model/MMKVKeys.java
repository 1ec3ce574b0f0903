/*
 * Three string constants used as storage key names, two spelled like the profile bean's id fields.
 */
package com.taltadex.user.model;

import com.valsano.base.model.BaseBean;

public class MMKVKeys extends BaseBean {
    public static final String MEMBERID = "memberID";
    public static final String COMPANYID = "companyID";
    public static final String PHONE = "phone";
}
