/*
 * Builds a tree of entries: each has a type name and an address, a data list of nested
 * ChartRightBean nodes of the same shape, and a childList of CityBean items.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class ChartRightBean extends BaseBean {
    private String typeName;
    private String address;
    /**
     * This list is null when never set, so walking the tree should check each level before
     * iterating.
     */
    private List<ChartRightBean> data;
    private List<CityBean> childList;
    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<ChartRightBean> getData() {
        return data;
    }

    public void setData(List<ChartRightBean> data) {
        this.data = data;
    }

    public List<CityBean> getChildList() {
        return childList;
    }

    public void setChildList(List<CityBean> childList) {
        this.childList = childList;
    }
}
