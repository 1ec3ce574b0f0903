/*
 * Holds one record of charge and deal fields as mutable properties, mixing text with int ids and
 * codes, and can wrap one more instance of this class in data. Values are stored and returned
 * unchanged, with no validation.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

public class TradingDetailBean extends BaseBean {
    private String chargeTypeName;
    private String chargeNo;
    private String payStyle;
    private String enterPriseName;
    /**
     * chargeRecordId, chargeType, orderId and source are primitive int, so an unset value reads as
     * 0 and cannot be told apart from a real 0; none of them can be null.
     */
    private int chargeRecordId;
    private String addDate;
    private String dealDescription;
    /**
     * payPrice stays a String even though the ids beside it are ints, so the caller must parse
     * amounts.
     */
    private String payPrice;
    private int chargeType;
    private String dealState;
    /**
     * orderId here is an int, while OrderDetailBean keeps its orderId as a String, so matching the
     * two needs a conversion.
     */
    private int orderId;
    private int source;
    /**
     * Nested instance of the same class, null until setData runs.
     */
    private TradingDetailBean data;

    public String getChargeTypeName() {
        return chargeTypeName;
    }

    public void setChargeTypeName(String chargeTypeName) {
        this.chargeTypeName = chargeTypeName;
    }

    public String getChargeNo() {
        return chargeNo;
    }

    public void setChargeNo(String chargeNo) {
        this.chargeNo = chargeNo;
    }

    public String getPayStyle() {
        return payStyle;
    }

    public void setPayStyle(String payStyle) {
        this.payStyle = payStyle;
    }

    public String getEnterPriseName() {
        return enterPriseName;
    }

    public void setEnterPriseName(String enterPriseName) {
        this.enterPriseName = enterPriseName;
    }

    public int getChargeRecordId() {
        return chargeRecordId;
    }

    public void setChargeRecordId(int chargeRecordId) {
        this.chargeRecordId = chargeRecordId;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getDealDescription() {
        return dealDescription;
    }

    public void setDealDescription(String dealDescription) {
        this.dealDescription = dealDescription;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public String getDealState() {
        return dealState;
    }

    public void setDealState(String dealState) {
        this.dealState = dealState;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public TradingDetailBean getData() {
        return data;
    }

    public void setData(TradingDetailBean data) {
        this.data = data;
    }
}
