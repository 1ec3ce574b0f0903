/*
 * Serves as both a price list and a price row. rowcount and data describe the list, with data
 * holding further GetNewPriceListBean objects whose other fields each describe one price. Which
 * fields are filled depends on the role, so an outer object's price fields and an inner row's
 * rowcount and data may be unset.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class GetNewPriceListBean extends BaseBean {

    private String change;
    private String date;
    /**
     * price, change and riseFall are all strings, so comparing or sorting by price needs parsing
     * first.
     */
    private String price;
    private String cityName;
    private String cz;
    /**
     * isSubscribe is an int flag, not a boolean.
     */
    private int isSubscribe;
    private String place;
    /**
     * priceId is an int here, while AddSteelOrderBean and CreateOrderBean hold priceId as a
     * String, so moving it between them needs a conversion.
     */
    private int priceId;
    private String gg;
    private String riseFall;
    private String partName;
    private String productArea;
    private int rowcount;
    private List<GetNewPriceListBean> data;

    public String getTexture() {
        return texture;
    }

    public void setTexture(String texture) {
        this.texture = texture;
    }

    /**
     * The texture field is declared after its accessors; Java allows this, and the order has no
     * effect.
     */
    private String texture;

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCz() {
        return cz;
    }

    public void setCz(String cz) {
        this.cz = cz;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public int getPriceId() {
        return priceId;
    }

    public void setPriceId(int priceId) {
        this.priceId = priceId;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public String getRiseFall() {
        return riseFall;
    }

    public void setRiseFall(String riseFall) {
        this.riseFall = riseFall;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getProductArea() {
        return productArea;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public int getRowcount() {
        return rowcount;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }

    public List<GetNewPriceListBean> getData() {
        return data;
    }

    public void setData(List<GetNewPriceListBean> data) {
        this.data = data;
    }
}
