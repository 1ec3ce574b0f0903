/*
 * Holds one month's trading summary: income and outgo totals plus a list of charge records, each a
 * nested bean with ids, a type code and name, times, an amount as text, a remark and a source. The
 * outer class nests itself through data, so a response wrapper and the payload it carries share
 * one type, and callers go through getData() to reach the totals and the list. Both classes extend
 * BaseBean and only store and return values, with no checks or defaults beyond Java's own.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class TradingRecordBean extends BaseBean {
    /**
     * Same type as the enclosing object, so one instance can act as the wrapper and this one as
     * its payload; the getter returns null until the setter runs.
     */
    private TradingRecordBean data;
    private double monthIncome;
    private double monthOutgo;
    /**
     * Null until set; the setter keeps the caller's list reference, so later changes to that list
     * show through the getter.
     */
    private List<ChargeRecordListBean> chargeRecordList;

    public TradingRecordBean getData() {
        return data;
    }

    public void setData(TradingRecordBean data) {
        this.data = data;
    }

    public double getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(double monthIncome) {
        this.monthIncome = monthIncome;
    }

    public double getMonthOutgo() {
        return monthOutgo;
    }

    public void setMonthOutgo(double monthOutgo) {
        this.monthOutgo = monthOutgo;
    }

    public List<ChargeRecordListBean> getChargeRecordList() {
        return chargeRecordList;
    }

    public void setChargeRecordList(List<ChargeRecordListBean> chargeRecordList) {
        this.chargeRecordList = chargeRecordList;
    }

    /**
     * Static nested class, so a record can be built without an outer TradingRecordBean; each
     * instance is one entry of chargeRecordList.
     */
    public static class ChargeRecordListBean extends BaseBean {

        private String addDate;
        private String chargeNo;
        private int chargeRecordId;
        /**
         * The numeric code and chargeTypeName are stored independently, and nothing here keeps
         * them consistent.
         */
        private int chargeType;
        private String chargeTypeName;

        private String dealTime;
        private int orderId;
        /**
         * The amount stays a String, so no parsing or rounding happens here; a caller must parse
         * it before doing arithmetic.
         */
        private String payPrice;
        private String remark;
        private int source;

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public int getChargeRecordId() {
            return chargeRecordId;
        }

        public void setChargeRecordId(int chargeRecordId) {
            this.chargeRecordId = chargeRecordId;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getAddDate() {
            return addDate;
        }

        public void setAddDate(String addDate) {
            this.addDate = addDate;
        }

        public String getChargeNo() {
            return chargeNo;
        }

        public void setChargeNo(String chargeNo) {
            this.chargeNo = chargeNo;
        }

        public int getChargeType() {
            return chargeType;
        }

        public void setChargeType(int chargeType) {
            this.chargeType = chargeType;
        }

        public String getChargeTypeName() {
            return chargeTypeName;
        }

        public void setChargeTypeName(String chargeTypeName) {
            this.chargeTypeName = chargeTypeName;
        }

        public String getDealTime() {
            return dealTime;
        }

        public void setDealTime(String dealTime) {
            this.dealTime = dealTime;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
