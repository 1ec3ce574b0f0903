/*
 * Holds the text keys under which home-module values are stored and read back. Code that reads a
 * value must use the same constant as the code that wrote it, and changing a string changes which
 * entry is found.
 */
package com.valsano.home.mmkvkeys;

import com.valsano.base.model.BaseBean;

public class HomeMMKVKeys extends BaseBean {
    public static final String ISFRISTSHOWGUIDENEWS = "isFristShowGuideNews";
    public static final String FULLNAME = "fullName";
    public static final String MEMBERID = "memberID";
    public static final String MOBILE = "mobile";
    public static final String CITY_LOCATION = "city_location";//定位城市
    public static final String PROVINCE_SELECTED = "province_selected";//从省进来选择的市
    public static final String CITY_SELECTED = "city_selected";//选择的市
    public static final String CITY_CURRENT_SELECTED = "city_current_selected";//当前选择的城市
    public static final String CITY_USUAL = "city_usual";//常用城市
}
