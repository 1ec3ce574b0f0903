/*
 * Wraps a list of DataBean records, each a flat set of numeric IDs, an int status, text dates and
 * a read flag. The outer bean only holds the list reference, and reading works by iterating
 * getData() and using each record's accessors. No field is parsed, validated or computed.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class HighQualityBean extends BaseBean {

    /**
     * Null until set. The setter keeps the caller's list reference rather than a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so records can be created without an outer HighQualityBean instance.
     */
    public static class DataBean extends BaseBean{

        /**
         * Primitive ints default to 0 when no value is supplied, so here 0 cannot be told apart
         * from an absent value.
         */
        private int addType;
        private int cgId;
        private int cgUserId;
        /**
         * Dates are held as raw text with no parsing, so ordering or comparing them depends on the
         * string format supplied.
         */
        private String checkDate;
        private String deliveryArea;
        private String description;
        private String endDate;
        /**
         * The accessors are named isIsRead and setIsRead. Under JavaBeans rules that gives the
         * property name isRead, which matches the field. The value defaults to false.
         */
        private boolean isRead;
        /**
         * An int here, unlike the String status codes in other beans of this package.
         */
        private int orderStatus;
        private int pushMessageId;
        private String receiptTypeName;
        private String startDate;
        private String taxState;

        public int getAddType() {
            return addType;
        }

        public void setAddType(int addType) {
            this.addType = addType;
        }

        public int getCgId() {
            return cgId;
        }

        public void setCgId(int cgId) {
            this.cgId = cgId;
        }

        public int getCgUserId() {
            return cgUserId;
        }

        public void setCgUserId(int cgUserId) {
            this.cgUserId = cgUserId;
        }

        public String getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(String checkDate) {
            this.checkDate = checkDate;
        }

        public String getDeliveryArea() {
            return deliveryArea;
        }

        public void setDeliveryArea(String deliveryArea) {
            this.deliveryArea = deliveryArea;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public boolean isIsRead() {
            return isRead;
        }

        public void setIsRead(boolean isRead) {
            this.isRead = isRead;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getPushMessageId() {
            return pushMessageId;
        }

        public void setPushMessageId(int pushMessageId) {
            this.pushMessageId = pushMessageId;
        }

        public String getReceiptTypeName() {
            return receiptTypeName;
        }

        public void setReceiptTypeName(String receiptTypeName) {
            this.receiptTypeName = receiptTypeName;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getTaxState() {
            return taxState;
        }

        public void setTaxState(String taxState) {
            this.taxState = taxState;
        }
    }
}
