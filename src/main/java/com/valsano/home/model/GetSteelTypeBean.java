/*
 * Acts both as a list wrapper and as a list element: the data field holds further GetSteelTypeBean
 * instances, each read only for its steelTypeName, so one class describes the response and its
 * entries.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class GetSteelTypeBean extends BaseBean{

    private String steelTypeName;
    private List<GetSteelTypeBean> data;

    public String getSteelTypeName() {
        return steelTypeName;
    }

    public void setSteelTypeName(String steelTypeName) {
        this.steelTypeName = steelTypeName;
    }

    public List<GetSteelTypeBean> getData() {
        return data;
    }

    public void setData(List<GetSteelTypeBean> data) {
        this.data = data;
    }
}
