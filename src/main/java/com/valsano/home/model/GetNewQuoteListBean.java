/*
 * Holds quote rows in the same list-or-row shape as GetNewPriceListBean: data nests further
 * GetNewQuoteListBean objects, while the other fields describe one quote. Unlike that class, price
 * here is an int, so fractional prices cannot be held and a missing price reads as 0.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class GetNewQuoteListBean extends BaseBean {

    private String date;
    private String partName;
    private String place;
    private String texture;
    private int price;
    /**
     * specs and steelPlace are typed Object and are null until set, so callers must check the
     * runtime type before casting.
     */
    private Object specs;
    private Object steelPlace;
    /**
     * cityId is an int, and it reads 0 when never set.
     */
    private int cityId;
    private String riseFall;
    /**
     * steelTypeId is an int like the id in GetKindBean.DataBean, and nothing here checks that it
     * names a known type.
     */
    private int steelTypeId;
    private List<GetNewQuoteListBean> data;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getTexture() {
        return texture;
    }

    public void setTexture(String texture) {
        this.texture = texture;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public Object getSpecs() {
        return specs;
    }

    public void setSpecs(Object specs) {
        this.specs = specs;
    }

    public Object getSteelPlace() {
        return steelPlace;
    }

    public void setSteelPlace(Object steelPlace) {
        this.steelPlace = steelPlace;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getRiseFall() {
        return riseFall;
    }

    public void setRiseFall(String riseFall) {
        this.riseFall = riseFall;
    }

    public int getSteelTypeId() {
        return steelTypeId;
    }

    public void setSteelTypeId(int steelTypeId) {
        this.steelTypeId = steelTypeId;
    }

    public List<GetNewQuoteListBean> getData() {
        return data;
    }

    public void setData(List<GetNewQuoteListBean> data) {
        this.data = data;
    }
}
