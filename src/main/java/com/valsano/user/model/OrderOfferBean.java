/*
 * Holds one offer record as mutable properties with plain getters and setters, mostly text plus
 * one boolean flag. Through baoJiaInfo an instance may point to another instance, so an outer
 * object can carry a nested record of the same shape. Nothing here checks, converts or relates the
 * fields; that is left to the callers.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

/**
 * Adds no constructor, so every String and the baoJiaInfo reference start null and the flag starts
 * false.
 */
public class OrderOfferBean extends BaseBean {
    private String bjStatus;
    private String priceType;
    private String bjDeliveryArea;
    private String bjProductArea;
    private String freight;
    private String productArea;
    private String cz;
    private String deliveryArea;
    private String pm;
    private String sellerUserId;
    /**
     * price and quotePrice are separate strings with no link in this class; setting one leaves the
     * other unchanged.
     */
    private String price;
    /**
     * cgDetailId and cgId are stored as text, so callers comparing them must use equals.
     */
    private String cgDetailId;
    /**
     * Nested instance of this same class; it is null until setBaoJiaInfo runs, and nothing stops
     * it from referring back to this object.
     */
    private OrderOfferBean baoJiaInfo;
    private String ton;
    private String unit;
    private String remark;
    private String files;
    private String gg;
    private String cgId;
    private String deliveryTime;
    private String isZhong;
    private String quotePrice;
    /**
     * The field name starts with a capital letter, but the accessors are isSelected and
     * setSelected, so code that reads properties through these methods sees the name selected.
     */
    private boolean Selected;

    public String getBjStatus() {
        return bjStatus;
    }

    public void setBjStatus(String bjStatus) {
        this.bjStatus = bjStatus;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getBjDeliveryArea() {
        return bjDeliveryArea;
    }

    public void setBjDeliveryArea(String bjDeliveryArea) {
        this.bjDeliveryArea = bjDeliveryArea;
    }

    public String getBjProductArea() {
        return bjProductArea;
    }

    public void setBjProductArea(String bjProductArea) {
        this.bjProductArea = bjProductArea;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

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

    public String getPm() {
        return pm;
    }

    public void setPm(String pm) {
        this.pm = pm;
    }

    public String getSellerUserId() {
        return sellerUserId;
    }

    public void setSellerUserId(String sellerUserId) {
        this.sellerUserId = sellerUserId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCgDetailId() {
        return cgDetailId;
    }

    public void setCgDetailId(String cgDetailId) {
        this.cgDetailId = cgDetailId;
    }

    public OrderOfferBean getBaoJiaInfo() {
        return baoJiaInfo;
    }

    public void setBaoJiaInfo(OrderOfferBean baoJiaInfo) {
        this.baoJiaInfo = baoJiaInfo;
    }

    public String getTon() {
        return ton;
    }

    public void setTon(String ton) {
        this.ton = ton;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public String getCgId() {
        return cgId;
    }

    public void setCgId(String cgId) {
        this.cgId = cgId;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getIsZhong() {
        return isZhong;
    }

    public void setIsZhong(String isZhong) {
        this.isZhong = isZhong;
    }

    public String getQuotePrice() {
        return quotePrice;
    }

    public void setQuotePrice(String quotePrice) {
        this.quotePrice = quotePrice;
    }

    public boolean isSelected() {
        return Selected;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment writes the field
     * without needing this.
     */
    public void setSelected(boolean selected) {
        Selected = selected;
    }
}
