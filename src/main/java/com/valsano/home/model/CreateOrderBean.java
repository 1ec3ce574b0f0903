/*
 * Carries the same four string fields as AddSteelOrderBean, with plain accessors. The two classes
 * share no type, so a value in one must be copied field by field into the other.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

public class CreateOrderBean extends BaseBean {

    private String totalTon;
    private String memberId;
    private String priceId;
    private String nearbyDeliveryArea;

    public String getTotalTon() {
        return totalTon;
    }

    public void setTotalTon(String totalTon) {
        this.totalTon = totalTon;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getPriceId() {
        return priceId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public String getNearbyDeliveryArea() {
        return nearbyDeliveryArea;
    }

    public void setNearbyDeliveryArea(String nearbyDeliveryArea) {
        this.nearbyDeliveryArea = nearbyDeliveryArea;
    }
}
