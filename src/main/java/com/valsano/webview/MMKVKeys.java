/*
 * Holds the string keys under which the member ID, company ID and phone values are stored.
 */
package com.valsano.webview;

import com.valsano.base.model.BaseBean;

/**
 * @Description: MMKV存放到key
 */
public class MMKVKeys extends BaseBean {
    public static final String MEMBERID = "memberID";
    public static final String COMPANYID = "companyID";
    public static final String PHONE = "phone";
}
