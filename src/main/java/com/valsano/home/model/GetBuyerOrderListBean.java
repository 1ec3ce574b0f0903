/*
 * Models a page of buyer orders: rowcount plus a data list of orders, each order holding a list of
 * detail lines. Each class only stores and returns values, and no getter computes or converts
 * anything, so totals, weights and prices stay exactly as they were set. Unset int and double
 * fields read as 0 and strings and lists as null, so callers cannot tell a missing value from a
 * real zero.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class GetBuyerOrderListBean extends BaseBean {

    /**
     * rowcount is stored apart from data and nothing ties it to data.size(), so code that needs
     * the number of loaded orders should count the list, not read this field.
     */
    private int rowcount;
    private List<DataBean> data;

    public int getRowcount() {
        return rowcount;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order. Its orderId and the orderId on each detail line are separate fields, and nothing
     * here checks that they match.
     */
    public static class DataBean extends BaseBean {

        /**
         * orderDate is kept as text, so any date comparison or formatting needs parsing by the
         * caller.
         */
        private String orderDate;
        /**
         * paymentType and status are bare ints with no named constants in this class, and no
         * setter restricts their range.
         */
        private int paymentType;
        private int buyerEpId;
        private String orderNo;
        private int sellerEpId;
        private String buyerContract;
        /**
         * totalPrice is a String, so summing orders means parsing each one, and a null or
         * non-numeric value must be handled before that parse.
         */
        private String totalPrice;
        private int orderId;
        private int status;
        /**
         * May be null when unset; iterate only after a null check.
         */
        private List<OrderDetailListBean> orderDetailList;

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(int paymentType) {
            this.paymentType = paymentType;
        }

        public int getBuyerEpId() {
            return buyerEpId;
        }

        public void setBuyerEpId(int buyerEpId) {
            this.buyerEpId = buyerEpId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getSellerEpId() {
            return sellerEpId;
        }

        public void setSellerEpId(int sellerEpId) {
            this.sellerEpId = sellerEpId;
        }

        public String getBuyerContract() {
            return buyerContract;
        }

        public void setBuyerContract(String buyerContract) {
            this.buyerContract = buyerContract;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<OrderDetailListBean> getOrderDetailList() {
            return orderDetailList;
        }

        public void setOrderDetailList(List<OrderDetailListBean> orderDetailList) {
            this.orderDetailList = orderDetailList;
        }

        /**
         * One detail line of an order. Its weights and prices are split across types: ton is a
         * double while buyTons and calcWeight are strings, and price, reallyPrice and
         * detailTotalPrice are all strings. Mixing them in arithmetic therefore requires
         * converting the strings first.
         */
        public static class OrderDetailListBean extends BaseBean {

            private String width;
            private String reallyPrice;
            private String buyTons;
            private String warranty;
            /**
             * cz, gg and pm are kept as plain strings with no format checks.
             */
            private String cz;
            private String stockArea;
            private String price;
            private String gg;
            private int orderDetailId;
            private String techStandard;
            /**
             * quantity is an int count held apart from ton; nothing here derives one from the
             * other.
             */
            private int quantity;
            private int userId;
            private String deliveryArea;
            private int typeId;
            /**
             * sellerRemark and detailDesc are free text and may be null.
             */
            private String sellerRemark;
            /**
             * ton is the only floating-point field here. A double holds values such as 1.1 only
             * approximately, so sums of many tons can drift by tiny amounts.
             */
            private double ton;
            private int productId;
            private String calcWeight;
            private int orderId;
            private String pm;
            private String productArea;
            /**
             * detailTotalPrice is stored as given and not recomputed from price and ton, so
             * changing price through its setter leaves this value as it was.
             */
            private String detailTotalPrice;
            private String detailDesc;
            /**
             * height, like width at the top of the field list, is a string rather than a number.
             */
            private String height;


            /**
             * The accessors below pass values through unchanged, so a setter given null stores
             * null.
             */
            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getReallyPrice() {
                return reallyPrice;
            }

            public void setReallyPrice(String reallyPrice) {
                this.reallyPrice = reallyPrice;
            }

            public String getBuyTons() {
                return buyTons;
            }

            public void setBuyTons(String buyTons) {
                this.buyTons = buyTons;
            }

            public String getWarranty() {
                return warranty;
            }

            public void setWarranty(String warranty) {
                this.warranty = warranty;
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getGg() {
                return gg;
            }

            public void setGg(String gg) {
                this.gg = gg;
            }

            public int getOrderDetailId() {
                return orderDetailId;
            }

            public void setOrderDetailId(int orderDetailId) {
                this.orderDetailId = orderDetailId;
            }

            public String getTechStandard() {
                return techStandard;
            }

            public void setTechStandard(String techStandard) {
                this.techStandard = techStandard;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getDeliveryArea() {
                return deliveryArea;
            }

            public void setDeliveryArea(String deliveryArea) {
                this.deliveryArea = deliveryArea;
            }

            public int getTypeId() {
                return typeId;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public String getSellerRemark() {
                return sellerRemark;
            }

            public void setSellerRemark(String sellerRemark) {
                this.sellerRemark = sellerRemark;
            }

            public double getTon() {
                return ton;
            }

            public void setTon(double ton) {
                this.ton = ton;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getCalcWeight() {
                return calcWeight;
            }

            public void setCalcWeight(String calcWeight) {
                this.calcWeight = calcWeight;
            }

            /**
             * Returns this detail line's own copy of orderId, not the enclosing order's field.
             */
            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getPm() {
                return pm;
            }

            public void setPm(String pm) {
                this.pm = pm;
            }

            public String getProductArea() {
                return productArea;
            }

            public void setProductArea(String productArea) {
                this.productArea = productArea;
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

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

        }
    }
}
