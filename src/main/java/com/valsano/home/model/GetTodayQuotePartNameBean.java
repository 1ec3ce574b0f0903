/*
 * Wraps a list of part names in data, each element being another GetTodayQuotePartNameBean; as a
 * FactoryItem each entry reports partNameName as its name.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

import tf.FactoryItem;

public class GetTodayQuotePartNameBean extends BaseBean implements FactoryItem {

    private String partNameName;
    private List<GetTodayQuotePartNameBean> data;

    public String getPartNameName() {
        return partNameName;
    }

    public void setPartNameName(String partNameName) {
        this.partNameName = partNameName;
    }

    public List<GetTodayQuotePartNameBean> getData() {
        return data;
    }

    public void setData(List<GetTodayQuotePartNameBean> data) {
        this.data = data;
    }

    @Override
    public String getId() {
        // Returns the same fixed literal for every instance, so only getName differs between
        // entries in the list.
        return "white";
    }

    @Override
    public String getName() {
        return partNameName;
    }
}
