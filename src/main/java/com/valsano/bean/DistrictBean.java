package com.valsano.bean;

/**
 * A district of the address picker; its code is the area code that an address keeps.
 */
public class DistrictBean {

    private String name;
    private String code;
    private String cityId;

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
}
