/*
 * Carries an enterprise's profile as plain fields with paired accessors. The IDs for province,
 * city, enterprise and member are ints, while the contact details, licence link, introduction and
 * address are Strings. Nothing is validated or derived. The asterisks in the field comments mark
 * some entries, but no code here enforces them.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

/**
 * <管理企业信息返回对象>
 */
public class ManageEnterpriseInfoBean extends BaseBean {
    private String qq;                      //企业QQ
    /**
     * A primitive int, like cityId, epId and memberID. An absent value therefore reads as 0 and
     * cannot be told apart from a real 0.
     */
    private int provinceId;
    private String threeLicensesMergedOne;              //*营业执照链接
    private int cityId;
    /**
     * The enterPrise spelling is carried into every accessor name, so renaming a field also means
     * renaming its accessors to keep the bean property names aligned.
     */
    private String enterPriseMobile;                     //联系人手机
    private String enterPriseTel;                    //*企业电话
    private String enterPriseIntroduction;         //企业简介
    private String enterPriseStockArea;                  //企业库区
    /**
     * An int here, while GoodOrderDetailBean keeps epId as a String, so moving the value between
     * them needs a conversion.
     */
    private int epId;                       //*企业ID
    private String enterPriseName;          //*企业名称
    private String enterPriseMainType;    //企业主营范围
    private String enterPriseLinker;                    //*联系人
    /**
     * The field and its accessors use memberID with a capital ID. The JavaBeans property name
     * derived from getMemberID is memberID, not memberId.
     */
    private int memberID;                          //*用户ID
    private String enterPriseAddress;                  //*企业地址

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getThreeLicensesMergedOne() {
        return threeLicensesMergedOne;
    }

    public void setThreeLicensesMergedOne(String threeLicensesMergedOne) {
        this.threeLicensesMergedOne = threeLicensesMergedOne;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getEnterPriseMobile() {
        return enterPriseMobile;
    }

    public void setEnterPriseMobile(String enterPriseMobile) {
        this.enterPriseMobile = enterPriseMobile;
    }

    public String getEnterPriseTel() {
        return enterPriseTel;
    }

    public void setEnterPriseTel(String enterPriseTel) {
        this.enterPriseTel = enterPriseTel;
    }

    public String getEnterPriseIntroduction() {
        return enterPriseIntroduction;
    }

    public void setEnterPriseIntroduction(String enterPriseIntroduction) {
        this.enterPriseIntroduction = enterPriseIntroduction;
    }

    public String getEnterPriseStockArea() {
        return enterPriseStockArea;
    }

    public void setEnterPriseStockArea(String enterPriseStockArea) {
        this.enterPriseStockArea = enterPriseStockArea;
    }

    public int getEpId() {
        return epId;
    }

    public void setEpId(int epId) {
        this.epId = epId;
    }

    public String getEnterPriseName() {
        return enterPriseName;
    }

    public void setEnterPriseName(String enterPriseName) {
        this.enterPriseName = enterPriseName;
    }

    public String getEnterPriseMainType() {
        return enterPriseMainType;
    }

    public void setEnterPriseMainType(String enterPriseMainType) {
        this.enterPriseMainType = enterPriseMainType;
    }

    public String getEnterPriseLinker() {
        return enterPriseLinker;
    }

    public void setEnterPriseLinker(String enterPriseLinker) {
        this.enterPriseLinker = enterPriseLinker;
    }

    public int getMemberID() {
        return memberID;
    }

    public void setMemberID(int memberID) {
        this.memberID = memberID;
    }

    public String getEnterPriseAddress() {
        return enterPriseAddress;
    }

    public void setEnterPriseAddress(String enterPriseAddress) {
        this.enterPriseAddress = enterPriseAddress;
    }
}
