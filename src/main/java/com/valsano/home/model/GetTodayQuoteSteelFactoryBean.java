/*
 * Wraps a list of steel factory entries of the same class in data; as a FactoryItem each entry
 * reports steelFactoryIdName through getName.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

import tf.FactoryItem;

public class GetTodayQuoteSteelFactoryBean extends BaseBean implements FactoryItem {

    private String steelFactoryIdName;
    private List<GetTodayQuoteSteelFactoryBean> data;

    public String getSteelFactoryIdName() {
        return steelFactoryIdName;
    }

    public void setSteelFactoryIdName(String steelFactoryIdName) {
        this.steelFactoryIdName = steelFactoryIdName;
    }

    public List<GetTodayQuoteSteelFactoryBean> getData() {
        return data;
    }

    public void setData(List<GetTodayQuoteSteelFactoryBean> data) {
        this.data = data;
    }

    @Override
    public String getId() {
        // Returns a constant rather than anything read from the instance, so every entry answers
        // with the same id and only getName tells entries apart.
        return "";
    }

    @Override
    public String getName() {
        return steelFactoryIdName;
    }
}
