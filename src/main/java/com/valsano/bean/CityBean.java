/*
 * Holds one city of the address picker: name and code, a cityId that can only be set, and the list
 * of DistrictBean entries stored under cityList.
 */
package com.valsano.bean;

import java.util.ArrayList;

/**
 * A city of the address picker, with the districts loaded for it.
 */
public class CityBean {

    private String name;
    private String code;
    private String cityId;
    /**
     * Null until setCityList is called.
     */
    private ArrayList<DistrictBean> cityList;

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

    public ArrayList<DistrictBean> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<DistrictBean> cityList) {
        this.cityList = cityList;
    }
}
