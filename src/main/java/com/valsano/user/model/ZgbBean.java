/*
 * Holds an enterprise verification record: review cause, date, numeric state and reviewer, the
 * enterprise name and id, the legal person's name, ID-card number and two ID-card fields, a remark
 * and a merged-license field. Like the other beans, data nests the same type so a wrapper can
 * carry its payload. All members are plain accessors with no validation, so each String reads null
 * and each int reads 0 until set.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

public class ZgbBean extends BaseBean {
    private String checkCause;
    private String checkDate;
    /**
     * Reads 0 when never set; this class gives the code no meaning of its own.
     */
    private int checkState;
    private String checkUser;
    /**
     * Same type as the enclosing object; a wrapper instance carries the payload here and the
     * getter returns null until set.
     */
    private ZgbBean data;
    private String enterPriseName;
    private int epId;
    /**
     * Kept as a plain String; no length or format check is made on set.
     */
    private String legalPersonIDCard;
    /**
     * Stored separately from legalPersonIDCardLicense, and nothing here checks the two differ.
     */
    private String legalPersonIDCardBackLicense;
    private String legalPersonIDCardLicense;
    private String legalPersonName;
    private String remark;
    /**
     * A single String, so any structure in it is left to the caller.
     */
    private String smallThreeLicensesMergedOne;

    public String getCheckCause() {
        return checkCause;
    }

    public void setCheckCause(String checkCause) {
        this.checkCause = checkCause;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public String getCheckUser() {
        return checkUser;
    }

    public void setCheckUser(String checkUser) {
        this.checkUser = checkUser;
    }

    public ZgbBean getData() {
        return data;
    }

    public void setData(ZgbBean data) {
        this.data = data;
    }

    public String getEnterPriseName() {
        return enterPriseName;
    }

    public void setEnterPriseName(String enterPriseName) {
        this.enterPriseName = enterPriseName;
    }

    public int getEpId() {
        return epId;
    }

    public void setEpId(int epId) {
        this.epId = epId;
    }

    public String getLegalPersonIDCard() {
        return legalPersonIDCard;
    }

    public void setLegalPersonIDCard(String legalPersonIDCard) {
        this.legalPersonIDCard = legalPersonIDCard;
    }

    public String getLegalPersonIDCardBackLicense() {
        return legalPersonIDCardBackLicense;
    }

    public void setLegalPersonIDCardBackLicense(String legalPersonIDCardBackLicense) {
        this.legalPersonIDCardBackLicense = legalPersonIDCardBackLicense;
    }

    public String getLegalPersonIDCardLicense() {
        return legalPersonIDCardLicense;
    }

    public void setLegalPersonIDCardLicense(String legalPersonIDCardLicense) {
        this.legalPersonIDCardLicense = legalPersonIDCardLicense;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSmallThreeLicensesMergedOne() {
        return smallThreeLicensesMergedOne;
    }

    public void setSmallThreeLicensesMergedOne(String smallThreeLicensesMergedOne) {
        this.smallThreeLicensesMergedOne = smallThreeLicensesMergedOne;
    }
}
