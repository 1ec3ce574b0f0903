/*
 * Describes a quote kind and, through data, a list of kinds of the same class. Implementing
 * FactoryItem exposes each entry by an id taken from steelTypeId and a name taken from
 * steelTypeName.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

import tf.FactoryItem;

public class GetTodayQuoteKindBean extends BaseBean implements FactoryItem {

    private int cityId;
    /**
     * Typed as Object, so any assigned value is kept as is and callers must check its runtime type
     * before use.
     */
    private Object date;
    private int steelTypeId;
    private String steelTypeName;
    private List<GetTodayQuoteKindBean> data;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public Object getDate() {
        return date;
    }

    public void setDate(Object date) {
        this.date = date;
    }

    public int getSteelTypeId() {
        return steelTypeId;
    }

    public void setSteelTypeId(int steelTypeId) {
        this.steelTypeId = steelTypeId;
    }

    public String getSteelTypeName() {
        return steelTypeName;
    }

    public void setSteelTypeName(String steelTypeName) {
        this.steelTypeName = steelTypeName;
    }

    public List<GetTodayQuoteKindBean> getData() {
        return data;
    }

    public void setData(List<GetTodayQuoteKindBean> data) {
        this.data = data;
    }

    @Override
    public String getId() {
        // Turns the int id into text by string concatenation: steelTypeId 12 gives "12", and a
        // bean whose id was never set gives "0" because int fields default to zero.
        return steelTypeId+"";
    }

    @Override
    public String getName() {
        return steelTypeName;
    }
}
