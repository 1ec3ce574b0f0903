/*
 * Wraps a list of spec entries of the same class in data; as a FactoryItem each entry names itself
 * by specsName and answers getId with one fixed literal shared by every instance.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

import tf.FactoryItem;

public class GetTodayQuoteSpecsBean extends BaseBean implements FactoryItem {

    private String specsName;
    private List<GetTodayQuoteSpecsBean> data;

    public List<GetTodayQuoteSpecsBean> getData() {
        return data;
    }

    public void setData(List<GetTodayQuoteSpecsBean> data) {
        this.data = data;
    }

    @Override
    public String getName() {
        return specsName;
    }

    @Override
    public String getId() {
        return "white";
    }
}
