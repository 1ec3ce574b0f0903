package com.valsano.bean;

import com.valsano.base.model.BaseBean;

import java.util.List;

/**
 * Reply of GetCityData: data holds one level of the region list (the provinces, the cities of a
 * province or the districts of a city), each entry with its name, code and codeId.
 */
public class AllCityBean extends BaseBean {

    private List<AllCityBean> data;
    private String name;
    private String code;
    private String codeId;
    private String cityName;

    public List<AllCityBean> getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getCityName() {
        return cityName;
    }
}
