/*
 * Holds one resource record as mutable properties, mostly text, plus a selected flag. It also
 * holds a defaultData object made of lists and a data list of more instances of this same class.
 * One instance can thus act as a single entry or as a container carrying both the entries and
 * those lists. There is no logic beyond storing and returning values.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

/**
 * Without a constructor, every reference field starts null and selected starts false.
 */
public class SteelResourceBean extends BaseBean {
    private String productArea;
    private String cz;
    private String deliveryArea;
    private String gg;
    private String height;
    private String stockArea;
    /**
     * price, ton, width, height and calcWeight are text, so sorting or summing them needs parsing
     * first; in plain string order "10" comes before "9".
     */
    private String price;
    private String ton;
    private String width;
    private String calcWeight;
    private String relatedId;
    private String productSynchId;
    private String type;
    /**
     * isPubLish and isMain are Strings rather than booleans, so their meaning depends on the text
     * the caller stores; selected is the only real boolean here.
     */
    private String isPubLish;
    private String deliveryCode;
    private String bgColor;
    private String pm;
    private String isMain;
    /**
     * selected is independent of the other fields; setting it changes nothing else in the bean.
     */
    private boolean selected;
    private String epId;
    /**
     * Filter lists held in a SteelFilterBean; this is null until setDefaultData runs, and no code
     * relates it to the values in data.
     */
    private SteelFilterBean defaultData;
    /**
     * Entries of this same class; nothing here prevents each entry from carrying its own
     * defaultData and data.
     */
    private List<SteelResourceBean> data;

    public String getProductArea() {
        return productArea;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public String getCz() {
        return cz;
    }

    public void setCz(String cz) {
        this.cz = cz;
    }

    public String getDeliveryArea() {
        return deliveryArea;
    }

    public void setDeliveryArea(String deliveryArea) {
        this.deliveryArea = deliveryArea;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getStockArea() {
        return stockArea;
    }

    public void setStockArea(String stockArea) {
        this.stockArea = stockArea;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTon() {
        return ton;
    }

    public void setTon(String ton) {
        this.ton = ton;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getRelatedId() {
        return relatedId;
    }

    public void setRelatedId(String relatedId) {
        this.relatedId = relatedId;
    }

    public String getCalcWeight() {
        return calcWeight;
    }

    public void setCalcWeight(String calcWeight) {
        this.calcWeight = calcWeight;
    }

    public String getProductSynchId() {
        return productSynchId;
    }

    public void setProductSynchId(String productSynchId) {
        this.productSynchId = productSynchId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsPubLish() {
        return isPubLish;
    }

    public void setIsPubLish(String isPubLish) {
        this.isPubLish = isPubLish;
    }

    public String getDeliveryCode() {
        return deliveryCode;
    }

    public void setDeliveryCode(String deliveryCode) {
        this.deliveryCode = deliveryCode;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getPm() {
        return pm;
    }

    public void setPm(String pm) {
        this.pm = pm;
    }

    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getEpId() {
        return epId;
    }

    public void setEpId(String epId) {
        this.epId = epId;
    }

    public SteelFilterBean getDefaultData() {
        return defaultData;
    }

    public void setDefaultData(SteelFilterBean defaultData) {
        this.defaultData = defaultData;
    }

    /**
     * Returns the stored list itself, not a copy, or null when it was never set.
     */
    public List<SteelResourceBean> getData() {
        return data;
    }

    public void setData(List<SteelResourceBean> data) {
        this.data = data;
    }
}
