/*
 * Represents an order line and, through data, a list of orders. data holds further OrderBean
 * entries, and orderDetailList holds OrderDetailBean rows. Every field is a reference that starts
 * as null, and the setters store exactly what they are given. Money and weight values are Strings,
 * so any total or comparison has to parse them and handle null or empty text. No method links one
 * field to another.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

/**
 * 订单
 *
 */
public class OrderBean extends BaseBean {
    /**
     * A self-typed list. Each entry has its own data and orderDetailList, which remain null unless
     * set, so an entry can nest further.
     */
    private List<OrderBean> data;

    private String orderNo;
    private String typeId;
    private String buyerContract;//合同编号
    private String orderDate;

    private String sellerRemark;
    private String userId;//卖家userId
    private String orderId; //orderId
    private String orderDetailId;//订单明细id

    /**
     * Held apart from price and totalPrice, and the class keeps no relation between them.
     */
    private String reallyPrice;
    /**
     * A String digit code, so comparisons must be made on text such as "2" rather than on the int
     * 2.
     */
    private String status;//订单状态 1:未付款，2:待发货，3:已发货，4:已完成，5:已取消，6:已失效
    private String price;
    //标准
    private String pm;

    //材质
    private String cz;


    //规格
    private String gg;

    //计量单位
    private String unit;

    //商品Id
    private String productId;

    /**
     * Kept as text, unlike the int epId in ManageEnterpriseInfoBean, so matching the two needs a
     * conversion. The same applies to sellerEpId.
     */
    private String buyerEpId;//	买家EPID
    /**
     * There are three quantity fields, ton, quantity and buyTons, and each is set on its own. None
     * is filled from the others.
     */
    private String ton;//需求吨数
    private String totalPrice;
    private String buyerCompanyName;//买家公司名

    /**
     * Free text with no listed codes. Whatever value is set is stored as is.
     */
    private String paymentType;
    private String productArea;

    private String deliveryArea;//交货地区
    private String quantity;//吨数
    private String buyTons;


    private String stockArea;
    private String techStandard;

    private String warranty;// 质保
    private String detailDesc;

    /**
     * Separate from typeId, and the class does not relate the two.
     */
    private String orderType;
    private String detailTotalPrice;
    private String calcWeight;

    /**
     * Dimensions are kept as text and are never converted or checked for units here.
     */
    private String width;//宽度
    private String height;

    private String sellerEpId;


    private String sellerCompanyName;//联系人公司
    /**
     * Null until setOrderDetailList runs. An empty list is stored as given, so both cases need
     * handling.
     */
    private List<OrderDetailBean> orderDetailList;


    public List<OrderBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setData(List<OrderBean> data) {
        this.data = data;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getBuyerContract() {
        return buyerContract;
    }

    public void setBuyerContract(String buyerContract) {
        this.buyerContract = buyerContract;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getSellerRemark() {
        return sellerRemark;
    }

    public void setSellerRemark(String sellerRemark) {
        this.sellerRemark = sellerRemark;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReallyPrice() {
        return reallyPrice;
    }

    public void setReallyPrice(String reallyPrice) {
        this.reallyPrice = reallyPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPm() {
        return pm;
    }

    public void setPm(String pm) {
        this.pm = pm;
    }

    public String getCz() {
        return cz;
    }

    public void setCz(String cz) {
        this.cz = cz;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(String orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public String getBuyerEpId() {
        return buyerEpId;
    }

    public void setBuyerEpId(String buyerEpId) {
        this.buyerEpId = buyerEpId;
    }

    public String getTon() {
        return ton;
    }

    public void setTon(String ton) {
        this.ton = ton;
    }

    /**
     * Returns the stored text unchanged. Nothing derives it from price and ton, so with price
     * "4000" and ton "2" it does not become "8000" on its own. It stays whatever setTotalPrice
     * stored.
     */
    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getBuyerCompanyName() {
        return buyerCompanyName;
    }

    public void setBuyerCompanyName(String buyerCompanyName) {
        this.buyerCompanyName = buyerCompanyName;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getProductArea() {
        return productArea;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public String getDeliveryArea() {
        return deliveryArea;
    }

    public void setDeliveryArea(String deliveryArea) {
        this.deliveryArea = deliveryArea;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getBuyTons() {
        return buyTons;
    }

    public void setBuyTons(String buyTons) {
        this.buyTons = buyTons;
    }

    public String getStockArea() {
        return stockArea;
    }

    public void setStockArea(String stockArea) {
        this.stockArea = stockArea;
    }

    public String getTechStandard() {
        return techStandard;
    }

    public void setTechStandard(String techStandard) {
        this.techStandard = techStandard;
    }

    public String getWarranty() {
        return warranty;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getDetailTotalPrice() {
        return detailTotalPrice;
    }

    public void setDetailTotalPrice(String detailTotalPrice) {
        this.detailTotalPrice = detailTotalPrice;
    }

    public String getCalcWeight() {
        return calcWeight;
    }

    public void setCalcWeight(String calcWeight) {
        this.calcWeight = calcWeight;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getSellerEpId() {
        return sellerEpId;
    }

    public void setSellerEpId(String sellerEpId) {
        this.sellerEpId = sellerEpId;
    }

    public String getSellerCompanyName() {
        return sellerCompanyName;
    }

    public void setSellerCompanyName(String sellerCompanyName) {
        this.sellerCompanyName = sellerCompanyName;
    }

    public List<OrderDetailBean> getOrderDetailList() {
        return orderDetailList;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getOrderDetailList.
     */
    public void setOrderDetailList(List<OrderDetailBean> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }
}
