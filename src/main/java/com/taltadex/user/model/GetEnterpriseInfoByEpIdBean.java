/*
 * Carries one enterprise record: names, contact numbers, an address, province and city ids with
 * their names, ids tying it to an enterprise and a member, license strings, and an int state with
 * a reject cause. The data field holds another instance of this same class, so a record can sit
 * one level inside a wrapper object of the same type. getData then returns the inner record, or
 * null if none was set. Its fields include every field of ManageEnterpriseInfoBean under the same
 * names.
 */
package com.taltadex.user.model;

import com.valsano.base.model.BaseBean;

public class GetEnterpriseInfoByEpIdBean  extends BaseBean {

    /**
     * Ids here are primitive ints: one that was never set reads as 0, not null, so 0 cannot be
     * told apart from an absent value.
     */
    public int cityId;
    /**
     * cityName and provinceName sit beside cityId and provinceId; nothing in this class keeps each
     * name consistent with its id.
     */
    public String cityName;
    public String enterPriseAddress;
    public String enterPriseAuthTime;
    public String enterPriseIntroduction;
    public String enterPriseLinker;
    public String enterPriseMainType;
    public String enterPriseMobile;
    public String enterPriseName;
    public String enterPriseStockArea;
    public String enterPriseTel;
    public int epId;
    public int memberID;
    public int provinceId;
    public String provinceName;
    public String qq;
    /**
     * rejectCause is a separate field from reZhengState; the class does not tie one to the other.
     */
    public String rejectCause;
    /**
     * An int like the ids, so an unset state reads as 0.
     */
    public int reZhengState;
    public String smallThreeLicensesMergedOne;
    public String threeLicensesMergedOne;
    /**
     * Same type as the enclosing class, so the inner object also has a data field of its own;
     * nothing here limits the nesting depth.
     */
    public GetEnterpriseInfoByEpIdBean data;

    /**
     * Returns the stored reference itself, so changes made through it are seen by this wrapper as
     * well.
     */
    public GetEnterpriseInfoByEpIdBean getData() {
        return data;
    }

    public void setData(GetEnterpriseInfoByEpIdBean data) {
        this.data = data;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getEnterPriseAddress() {
        return enterPriseAddress;
    }

    public void setEnterPriseAddress(String enterPriseAddress) {
        this.enterPriseAddress = enterPriseAddress;
    }

    public String getEnterPriseAuthTime() {
        return enterPriseAuthTime;
    }

    public void setEnterPriseAuthTime(String enterPriseAuthTime) {
        this.enterPriseAuthTime = enterPriseAuthTime;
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

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getRejectCause() {
        return rejectCause;
    }

    public void setRejectCause(String rejectCause) {
        this.rejectCause = rejectCause;
    }

    public int getReZhengState() {
        return reZhengState;
    }

    public void setReZhengState(int reZhengState) {
        this.reZhengState = reZhengState;
    }

    public String getSmallThreeLicensesMergedOne() {
        return smallThreeLicensesMergedOne;
    }

    public void setSmallThreeLicensesMergedOne(String smallThreeLicensesMergedOne) {
        this.smallThreeLicensesMergedOne = smallThreeLicensesMergedOne;
    }

    public String getThreeLicensesMergedOne() {
        return threeLicensesMergedOne;
    }

    public void setThreeLicensesMergedOne(String threeLicensesMergedOne) {
        this.threeLicensesMergedOne = threeLicensesMergedOne;
    }
}
