/*
 * Shared string keys for storing and reading the member ID, company ID and phone.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

public class MMKVKeys extends BaseBean {

    public static final String MEMBERID = "memberID";
    public static final String COMPANYID = "companyID";
    public static final String PHONE = "phone";
}
