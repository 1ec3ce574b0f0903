/*
 * Carries four order values as plain strings with getters and setters and no checks. totalTon in
 * particular is text, so any numeric parsing or validation is left to callers.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

public class AddSteelOrderBean extends BaseBean {

    /**
     * Each field stays null until its setter runs.
     */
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
