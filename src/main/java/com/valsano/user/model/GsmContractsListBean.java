/*
 * Describes one contract and can also act as a list holder. In that form, data holds further
 * GsmContractsListBean entries and rowcount travels beside them as a separate int. The totals
 * allTon and allPrice are text, and no field is derived from another.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

/**
 * 新的合同
 *
 */
public class GsmContractsListBean extends BaseBean {
    private String contractID;//合同ID
    private String contractNumber;//合同编号
    private String companyName;//合同公司名字
    private String userName;//联系人姓名
    /**
     * An int, so an unset status reads as 0, which matches none of the three listed codes.
     */
    private int status;//审核状态(审核中：1  已通过：2  未通过：3)
    private String createTime;//创建时间
    private String signTime;//生效时间

    /**
     * These accessors sit above the signPlace declaration. Java allows this, because the order in
     * which fields are declared does not affect access from methods.
     */
    public String getSignPlace() {
        return signPlace;
    }

    public void setSignPlace(String signPlace) {
        this.signPlace = signPlace;
    }

    private String signPlace;//签属地点
    private String allTon;
    private String allPrice;
    /**
     * Defaults to 0 and is independent of data.size(). Nothing here keeps the two in step.
     */
    private int rowcount;
    /**
     * Each entry is itself a full bean, so it has its own data and rowcount, which stay null and 0
     * unless set.
     */
    private List<GsmContractsListBean> data;

    public List<GsmContractsListBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so edits made to that list afterwards are visible through
     * getData.
     */
    public void setData(List<GsmContractsListBean> data) {
        this.data = data;
    }

    public String getAllTon() {
        return allTon;
    }

    public void setAllTon(String allTon) {
        this.allTon = allTon;
    }

    public String getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(String allPrice) {
        this.allPrice = allPrice;
    }

    public String getContractID() {
        return contractID;
    }

    public void setContractID(String contractID) {
        this.contractID = contractID;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public int getRowcount() {
        return rowcount;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
