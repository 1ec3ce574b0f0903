/*
 * Holds one order record as plain mutable properties, almost all of them text, with getters and
 * setters that store and return values unchanged. Besides its own fields, an instance can carry a
 * list of further instances in orderDetailList and one more instance in data. The same type can
 * therefore stand for a single line, a group of lines, or an outer object wrapping a record. No
 * method validates, converts or computes anything, so every rule about format or about consistency
 * between fields lives in the code that fills or reads the bean.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

/**
 * Extends BaseBean, so whatever BaseBean declares is inherited alongside the fields below; this
 * class adds no constructor, so every field starts null until its setter runs.
 */
public class OrderDetailBean extends BaseBean {
    /**
     * Quantities, prices, weights, sizes and dates in this class are all held as String, so
     * nothing here parses them; a caller doing arithmetic must convert them and handle null, empty
     * or non-numeric text itself.
     */
    private String quantity;
    private String contractUrl;
    private String sellerRemark;
    /**
     * Identifiers such as orderDetailId, orderId and productId are text, so comparing two of them
     * needs equals rather than ==.
     */
    private String orderDetailId;
    private String price;
    private String buyerContract;
    private String gg;
    private String deliveryArea;
    private String buyerCompanyName;
    private String userId;
    private String techStandard;
    private String productArea;
    private String paymentType;
    private String status;
    private String productId;
    private String ton;
    private String orderId;
    private String orderType;
    private String sellerCompanyName;
    private String pm;
    /**
     * reallyPrice sits next to price with no code tying the two together; which one is shown or
     * summed is decided outside this class.
     */
    private String reallyPrice;
    private String cz;
    private String stockArea;
    /**
     * Nested list of instances of this same class; each element may hold its own list in turn, so
     * readers should not assume a fixed depth.
     */
    private List<OrderDetailBean> orderDetailList;
    /**
     * A single nested instance of this same class, separate from orderDetailList; either, both or
     * neither may be set.
     */
    private OrderDetailBean data;
    private String height;
    private String buyerEpId;
    private String orderNo;
    private String buyTons;
    private String sellerEpId;
    private String typeId;
    /**
     * totalPrice and detailTotalPrice are independent strings; no method keeps them equal to price
     * multiplied by a quantity, so changing price leaves both as they were.
     */
    private String totalPrice;
    private String imgPath;
    private String width;
    private String orderDate;
    private String unit;
    private String calcWeight;
    private String orderContractId;
    private String detailTotalPrice;
    private String detailDesc;
    private String warranty;

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public String getSellerRemark() {
        return sellerRemark;
    }

    public void setSellerRemark(String sellerRemark) {
        this.sellerRemark = sellerRemark;
    }

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(String orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBuyerContract() {
        return buyerContract;
    }

    public void setBuyerContract(String buyerContract) {
        this.buyerContract = buyerContract;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public String getDeliveryArea() {
        return deliveryArea;
    }

    public void setDeliveryArea(String deliveryArea) {
        this.deliveryArea = deliveryArea;
    }

    public String getBuyerCompanyName() {
        return buyerCompanyName;
    }

    public void setBuyerCompanyName(String buyerCompanyName) {
        this.buyerCompanyName = buyerCompanyName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTechStandard() {
        return techStandard;
    }

    public void setTechStandard(String techStandard) {
        this.techStandard = techStandard;
    }

    public String getProductArea() {
        return productArea;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTon() {
        return ton;
    }

    public void setTon(String ton) {
        this.ton = ton;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getSellerCompanyName() {
        return sellerCompanyName;
    }

    public void setSellerCompanyName(String sellerCompanyName) {
        this.sellerCompanyName = sellerCompanyName;
    }

    public String getPm() {
        return pm;
    }

    public void setPm(String pm) {
        this.pm = pm;
    }

    public String getReallyPrice() {
        return reallyPrice;
    }

    public void setReallyPrice(String reallyPrice) {
        this.reallyPrice = reallyPrice;
    }

    public String getCz() {
        return cz;
    }

    public void setCz(String cz) {
        this.cz = cz;
    }

    public String getStockArea() {
        return stockArea;
    }

    public void setStockArea(String stockArea) {
        this.stockArea = stockArea;
    }

    /**
     * Returns the nested instance, or null when setData was never called.
     */
    public OrderDetailBean getData() {
        return data;
    }

    /**
     * Stores the given instance as is; nothing stops it from being this same object, so code that
     * follows the data chain should bound how far it walks.
     */
    public void setData(OrderDetailBean data) {
        this.data = data;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this bean; returns null if the list was never set.
     */
    public List<OrderDetailBean> getOrderDetailList() {
        return orderDetailList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setOrderDetailList(List<OrderDetailBean> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getBuyerEpId() {
        return buyerEpId;
    }

    public void setBuyerEpId(String buyerEpId) {
        this.buyerEpId = buyerEpId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBuyTons() {
        return buyTons;
    }

    public void setBuyTons(String buyTons) {
        this.buyTons = buyTons;
    }

    public String getSellerEpId() {
        return sellerEpId;
    }

    public void setSellerEpId(String sellerEpId) {
        this.sellerEpId = sellerEpId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCalcWeight() {
        return calcWeight;
    }

    public void setCalcWeight(String calcWeight) {
        this.calcWeight = calcWeight;
    }

    public String getOrderContractId() {
        return orderContractId;
    }

    public void setOrderContractId(String orderContractId) {
        this.orderContractId = orderContractId;
    }

    public String getDetailTotalPrice() {
        return detailTotalPrice;
    }

    public void setDetailTotalPrice(String detailTotalPrice) {
        this.detailTotalPrice = detailTotalPrice;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public String getWarranty() {
        return warranty;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }
}
