/*
 * Carries the editable values of one enterprise: name, stock area, province and city ids, mobile
 * and phone numbers, main type, linker, address, member and enterprise ids, introduction, qq and
 * one license string. Unlike GetEnterpriseInfoByEpIdBean it has no data wrapper and none of that
 * bean's city and province names, auth time, state, reject cause or second license string. Every
 * field it does have appears there under the same name, so values can be copied across field by
 * field.
 */
package com.taltadex.user.model;

import com.valsano.base.model.BaseBean;

public class ManageEnterpriseInfoBean extends BaseBean {

    public String enterPriseName;
    public String enterPriseStockArea;
    /**
     * cityId and provinceId are ints: unset ones read as 0, which a receiver cannot tell from an
     * explicit 0.
     */
    public int cityId;
    public int provinceId;
    public String enterPriseMobile;
    public String enterPriseTel;
    public String enterPriseMainType;
    public String enterPriseLinker;
    public String enterPriseAddress;
    /**
     * memberID and epId are also ints, so an epId left unset reads as 0 as well.
     */
    public int memberID;
    public int epId;
    public String enterPriseIntroduction;
    public String qq;
    /**
     * The only license string carried here; smallThreeLicensesMergedOne has no counterpart in this
     * class.
     */
    public String threeLicensesMergedOne;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getEnterPriseAddress() {
        return enterPriseAddress;
    }

    public void setEnterPriseAddress(String enterPriseAddress) {
        this.enterPriseAddress = enterPriseAddress;
    }

    public String getEnterPriseIntroduction() {
        return enterPriseIntroduction;
    }

    public void setEnterPriseIntroduction(String enterPriseIntroduction) {
        this.enterPriseIntroduction = enterPriseIntroduction;
    }

    public String getEnterPriseLinker() {
        return enterPriseLinker;
    }

    public void setEnterPriseLinker(String enterPriseLinker) {
        this.enterPriseLinker = enterPriseLinker;
    }

    public String getEnterPriseMainType() {
        return enterPriseMainType;
    }

    public void setEnterPriseMainType(String enterPriseMainType) {
        this.enterPriseMainType = enterPriseMainType;
    }

    public String getEnterPriseMobile() {
        return enterPriseMobile;
    }

    public void setEnterPriseMobile(String enterPriseMobile) {
        this.enterPriseMobile = enterPriseMobile;
    }

    public String getEnterPriseName() {
        return enterPriseName;
    }

    public void setEnterPriseName(String enterPriseName) {
        this.enterPriseName = enterPriseName;
    }

    public String getEnterPriseStockArea() {
        return enterPriseStockArea;
    }

    public void setEnterPriseStockArea(String enterPriseStockArea) {
        this.enterPriseStockArea = enterPriseStockArea;
    }

    public String getEnterPriseTel() {
        return enterPriseTel;
    }

    public void setEnterPriseTel(String enterPriseTel) {
        this.enterPriseTel = enterPriseTel;
    }

    public int getEpId() {
        return epId;
    }

    public void setEpId(int epId) {
        this.epId = epId;
    }

    public int getMemberID() {
        return memberID;
    }

    public void setMemberID(int memberID) {
        this.memberID = memberID;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getThreeLicensesMergedOne() {
        return threeLicensesMergedOne;
    }

    public void setThreeLicensesMergedOne(String threeLicensesMergedOne) {
        this.threeLicensesMergedOne = threeLicensesMergedOne;
    }
}
