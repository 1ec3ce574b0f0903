/*
 * Models an inquiry detail and its quotation entries with one class. data nests a further
 * InquiryDetailBean, and quotationSourceList holds more instances of the same type, one for each
 * quote. Quantities, prices and lengths are all text, so any arithmetic must parse them first and
 * cope with null or empty values. Flags such as status, isHavePrice and priceFlag are String codes
 * compared with equals, and isTouch is the only boolean. No method here derives one field from
 * another.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

/**
 * 询价详情
 *
 */
public class InquiryDetailBean extends BaseBean {

    /**
     * A self-typed envelope: the inner instance's fields are separate from the outer one's, and
     * getData returns null until setData runs.
     */
    private InquiryDetailBean data;//询价详情数据

    private String cz;//材质
    private String deliveryMode;//交货方式
    private String delivery;//交货地区
    private String beginTime;					//开始时间
    private String endTime;						//结束时间

    /**
     * Numbers such as this one, price, length and calcWeight arrive as Strings and are never
     * converted or checked in this class.
     */
    private String ton;						//所需吨数  【报价吨数】
    private String price;					//出厂【含税】
    private String length;					//单根下料长度（mm）
    private String calcWeight;				//报价理计
    private String remarks;
    /**
     * A String code, so the digit must be compared as text. statusName is a separate field and is
     * not derived from this code.
     */
    private String status;					//状态(1)报价中,(4)报价成功,(3)驳回,(2)过期
    /**
     * A primitive, so it defaults to false when never set.
     */
    private boolean isTouch;

    private String inquiryDelivery;					//询价提货地
    private String inquiryRemarks;					//询价备注
    private String cellPhone;						//卖家手机号
    private String productArea;					//产地
    private String statusName;					//状态名称
    private String pm;							//标准
    private String gg;							//型号
    private String unitName;					//计量单位
    private String quotationSourceID;			//报价来源ID  【sourceId 】
    private String addressFlag;				//最近一次报价地点


    private String num;							//下料件数

    private String title;						//最新报价标题
    /**
     * Each entry has its own data and quotationSourceList fields, which stay null unless set, so a
     * list can nest further.
     */
    private List<InquiryDetailBean> quotationSourceList;//报价信息列表

    private String sourceID;//来源ID
    private String totalPrice;//总价
    /**
     * A text flag rather than a boolean. A null value matches neither letter, so it forms a third
     * case.
     */
    private String isHavePrice;//N	无报价		Y	有报价

    private String priceFlag;//报价标记



    public String getIsHavePrice() {
        return isHavePrice;
    }

    public void setIsHavePrice(String isHavePrice) {
        this.isHavePrice = isHavePrice;
    }

    public String getSourceID() {
        return sourceID;
    }

    public void setSourceID(String sourceID) {
        this.sourceID = sourceID;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }



    public String getAddressFlag() {
        return addressFlag;
    }

    public void setAddressFlag(String addressFlag) {
        this.addressFlag = addressFlag;
    }

    /**
     * Returns the stored list reference itself, or null if none was set.
     */
    public List<InquiryDetailBean> getQuotationSourceList() {
        return quotationSourceList;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Keeps the passed list reference, so later edits to that list are visible through the getter.
     */
    public void setQuotationSourceList(List<InquiryDetailBean> quotationSourceList) {
        this.quotationSourceList = quotationSourceList;
    }

    public String getPm() {
        return pm;
    }

    public void setPm(String pm) {
        this.pm = pm;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuotationSourceID() {
        return quotationSourceID;
    }

    public void setQuotationSourceID(String quotationSourceID) {
        this.quotationSourceID = quotationSourceID;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    /**
     * The accessor pair is isTouch and setTouch, so under JavaBeans naming the property is touch
     * while the field is isTouch. Tools that map by property and tools that map by field therefore
     * see different names.
     */
    public boolean isTouch() {
        return isTouch;
    }

    public void setTouch(boolean touch) {
        isTouch = touch;
    }

    public String getInquiryDelivery() {
        return inquiryDelivery;
    }

    public void setInquiryDelivery(String inquiryDelivery) {
        this.inquiryDelivery = inquiryDelivery;
    }

    public String getInquiryRemarks() {
        return inquiryRemarks;
    }

    public void setInquiryRemarks(String inquiryRemarks) {
        this.inquiryRemarks = inquiryRemarks;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getProductArea() {
        return productArea;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }


    public String getTon() {
        return ton;
    }

    public void setTon(String ton) {
        this.ton = ton;
    }


    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPriceFlag() {
        return priceFlag;
    }

    public void setPriceFlag(String priceFlag) {
        this.priceFlag = priceFlag;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getCz() {
        return cz;
    }

    public void setCz(String cz) {
        this.cz = cz;
    }

    public InquiryDetailBean getData() {
        return data;
    }

    /**
     * Stores the reference as given. Passing this same instance would make data point back to its
     * owner.
     */
    public void setData(InquiryDetailBean data) {
        this.data = data;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getCalcWeight() {
        return calcWeight;
    }

    public void setCalcWeight(String calcWeight) {
        this.calcWeight = calcWeight;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
