/*
 * Holds one purchase-order detail as plain string, list and nested-object fields with matching
 * accessors, and does no parsing, checking or computing of its own. An instance can also act as an
 * envelope: data holds a second GoodOrderDetailBean whose fields are independent of the outer
 * one's, so a reader has to pick the right level. Offers appear in two separate lists,
 * quotedPriceList and caiGouDetailList, both typed as OrderOfferBean. Every field is a reference
 * and starts as null.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

/**
 * 订购订单详情 对象
 *
 */
public class GoodOrderDetailBean extends BaseBean {
    /**
     * Self-typed, so the outer and inner instances share every accessor. The setter stores the
     * given reference as is, and getData returns null when none was set.
     */
    private GoodOrderDetailBean data;

    private String cgId;
    private String buyerUserId;
    /**
     * Kept as a one-letter String code, so comparisons must use equals on the letter. A null value
     * means no status was supplied and matches none of the codes.
     */
    private String orderStatus; //(N未开始,Y进行中,E结束、F已成交、D流单、C撤单,O其它)
    private String endDate;//报价到期时间
    /**
     * Stored as text, not a number, so any sum or comparison has to parse it first. No format is
     * enforced here.
     */
    private String totalPrice;
    private List<OrderOfferBean> quotedPriceList;//已报管
    private List<OrderOfferBean> caiGouDetailList;//采购管理

    /**
     * Also a String code rather than an int, so the text "1" and the number 1 do not compare
     * equal.
     */
    private String priceType;//报价类型(1总价2吨单价3标准车价 )
    private String epId; //买家ID
    private String mobile; //买家电话
    private String companyName; //买家公司
    private String name; //买家联系人
    /**
     * A count held as text, so a null or empty value has to be handled before converting it to a
     * number.
     */
    private String bjCount; //询价收到报价
    private String dealTypeName;//交货方式
    private String taxState;//发票类型
    private String deliveryArea;//交货区域
    private String receiptTypeName;//提货点
    private String deliveryTime;//交货时间
    private String attachPath; // 技术要求
    private String description;
    private String memberId;
    private String manageMode;//经营模式


    public String getAttachPath() {
        return attachPath;
    }

    public void setAttachPath(String attachPath) {
        this.attachPath = attachPath;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }


    /**
     * Both offer lists are returned as the stored reference, and they stay null until their
     * setters run.
     */
    public List<OrderOfferBean> getCaiGouDetailList() {
        return caiGouDetailList;
    }

    /**
     * The setter keeps the caller's list reference rather than a copy, so later changes to that
     * list show through the getter.
     */
    public void setCaiGouDetailList(List<OrderOfferBean> caiGouDetailList) {
        this.caiGouDetailList = caiGouDetailList;
    }

    /**
     * Stores the passed list as is. An empty list and null are therefore different states for
     * callers to handle.
     */
    public void setQuotedPriceList(List<OrderOfferBean> quotedPriceList) {
        this.quotedPriceList = quotedPriceList;
    }

    public List<OrderOfferBean> getQuotedPriceList() {
        return quotedPriceList;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCgId() {
        return cgId;
    }

    public void setCgId(String cgId) {
        this.cgId = cgId;
    }

    public String getBuyerUserId() {
        return buyerUserId;
    }

    public void setBuyerUserId(String buyerUserId) {
        this.buyerUserId = buyerUserId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEpId() {
        return epId;
    }

    public void setEpId(String epId) {
        this.epId = epId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBjCount() {
        return bjCount;
    }

    public void setBjCount(String bjCount) {
        this.bjCount = bjCount;
    }

    public GoodOrderDetailBean getData() {
        return data;
    }

    public void setData(GoodOrderDetailBean data) {
        this.data = data;
    }

    public String getDealTypeName() {
        return dealTypeName;
    }

    public void setDealTypeName(String dealTypeName) {
        this.dealTypeName = dealTypeName;
    }

    public String getTaxState() {
        return taxState;
    }

    public void setTaxState(String taxState) {
        this.taxState = taxState;
    }

    public String getDeliveryArea() {
        return deliveryArea;
    }

    public void setDeliveryArea(String deliveryArea) {
        this.deliveryArea = deliveryArea;
    }

    public String getReceiptTypeName() {
        return receiptTypeName;
    }

    public void setReceiptTypeName(String receiptTypeName) {
        this.receiptTypeName = receiptTypeName;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDescription() {
        return description;
    }

    public String getManageMode() {
        return manageMode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
