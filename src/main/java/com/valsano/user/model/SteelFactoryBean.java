/*
 * Holds one record's text fields and a data list of more instances of this class, so the same type
 * can be a single entry or a container of entries. It has no logic beyond storing values.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class SteelFactoryBean extends BaseBean {
    /**
     * isCanfinance, isGoThrough and isApprove are Strings, not booleans, so callers must compare
     * their text and cope with null.
     */
    private String isCanfinance;
    private String logoUrl;
    private String isGoThrough;
    private String steelName;
    private String isApprove;
    private String steelMillId;
    private List<SteelFactoryBean> data;

    public String getIsCanfinance() {
        return isCanfinance;
    }

    public void setIsCanfinance(String isCanfinance) {
        this.isCanfinance = isCanfinance;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getIsGoThrough() {
        return isGoThrough;
    }

    public void setIsGoThrough(String isGoThrough) {
        this.isGoThrough = isGoThrough;
    }

    public String getSteelName() {
        return steelName;
    }

    public void setSteelName(String steelName) {
        this.steelName = steelName;
    }

    public String getIsApprove() {
        return isApprove;
    }

    public void setIsApprove(String isApprove) {
        this.isApprove = isApprove;
    }

    public String getSteelMillId() {
        return steelMillId;
    }

    public void setSteelMillId(String steelMillId) {
        this.steelMillId = steelMillId;
    }

    public List<SteelFactoryBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference rather than a copy.
     */
    public void setData(List<SteelFactoryBean> data) {
        this.data = data;
    }
}
