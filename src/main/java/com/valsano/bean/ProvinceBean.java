/*
 * Holds one province of the address picker: name and code, a cityId that can only be set, and the
 * list of CityBean entries stored under cityList.
 */
package com.valsano.bean;

import java.util.ArrayList;

/**
 * A province of the address picker, with the cities loaded for it.
 */
public class ProvinceBean {

    private String name;
    private String code;
    private String cityId;
    /**
     * Null until setCityList is called.
     */
    private ArrayList<CityBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<CityBean> cityList) {
        this.cityList = cityList;
    }
}
