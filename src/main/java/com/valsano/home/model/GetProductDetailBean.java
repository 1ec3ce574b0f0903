/*
 * Holds the payload of a product detail response. The outer bean carries one nested DataBean, and
 * that DataBean keeps nine text fields, each reached only through its own getter and setter.
 * Nothing is computed or checked. Every value, including price, height and totalTon, stays a
 * String exactly as set, so any parsing into numbers happens in the caller.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

public class GetProductDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be built on its own without an enclosing
     * GetProductDetailBean instance; it extends BaseBean like its container.
     */
    public static class DataBean extends BaseBean{
        private String cz;
        private String deliveryArea;
        private String epIdS;
        private String gg;
        private String height;
        private String pm;
        /**
         * Price is kept as text rather than a number, so a null or non-numeric value passes
         * through unchanged and must be handled wherever it is converted.
         */
        private String price;
        private String productArea;
        private String totalTon;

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

        public String getEpIdS() {
            return epIdS;
        }

        public void setEpIdS(String epIdS) {
            this.epIdS = epIdS;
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

        public String getPm() {
            return pm;
        }

        public void setPm(String pm) {
            this.pm = pm;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProductArea() {
            return productArea;
        }

        public void setProductArea(String productArea) {
            this.productArea = productArea;
        }

        public String getTotalTon() {
            return totalTon;
        }

        public void setTotalTon(String totalTon) {
            this.totalTon = totalTon;
        }
    }
}
