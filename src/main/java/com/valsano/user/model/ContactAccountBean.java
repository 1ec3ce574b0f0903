/*
 * Carries one contact account as string fields. The same class also serves as a list wrapper
 * through data, so a response bean holds its rows as further ContactAccountBean instances. The
 * accessors only store and return values; nothing validates or converts them.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

@SuppressWarnings({"all", "unchecked"})
public class ContactAccountBean extends BaseBean{

    // Every field here is a String, including flags and status codes, so compare isDefault and
    // verifyStatus against strings such as "3", not ints.
    private String accountEpId; // 联系人的企业ID
    private String accountName; // 联系人姓名
    private String accountNumber; // 联系人手机
    private String authorizationFile; // 授权书图片地址
    private String contractID; // 合同Id
    private String customerID; // 客户ID
    private String customerAccountId; // 客户联系人Id
    private String epId; // 企业Id
    private String isDefault; // 是否为默认联系人
    private String reasionVerify; // 拒绝原因
    private String userId; // 客户ID和联系人ID的组合。（例：客户Id，联系人Id）
    private String verifyStatus; // 审核状态：0：未提交审核,1：已提交审核，2：审核不通过，3：审核通过
    // The accessors keep the lowercase c after get and set; JavaBeans introspection reads
    // getcAccount as property cAccount, while a renamed getCAccount would yield CAccount.
    private String cAccount;
    // Rows in data are the same type and so carry their own data field too, which stays null
    // unless something sets it; nothing here limits the nesting depth.
    private List<ContactAccountBean> data;
    // Not one of the listed contact fields; a primitive boolean that starts false and only changes
    // through setSelected.
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    // Returns the stored reference itself, so changes to the list are seen by every holder of this
    // bean.
    public List<ContactAccountBean> getData() {
        return data;
    }

    public void setData(List<ContactAccountBean> data) {
        this.data = data;
    }

    public void setAccountEpId(String accountEpId) {
         this.accountEpId = accountEpId;
     }
     public String getAccountEpId() {
         return accountEpId;
     }

    public void setAccountName(String accountName) {
         this.accountName = accountName;
     }
     public String getAccountName() {
         return accountName;
     }

    public void setAccountNumber(String accountNumber) {
         this.accountNumber = accountNumber;
     }
     public String getAccountNumber() {
         return accountNumber;
     }

    public void setAuthorizationFile(String authorizationFile) {
         this.authorizationFile = authorizationFile;
     }
     public String getAuthorizationFile() {
         return authorizationFile;
     }

    public void setContractID(String contractID) {
         this.contractID = contractID;
     }
     public String getContractID() {
         return contractID;
     }

    public void setCustomerID(String customerID) {
         this.customerID = customerID;
     }
     public String getCustomerID() {
         return customerID;
     }

    public void setCustomerAccountId(String customerAccountId) {
         this.customerAccountId = customerAccountId;
     }
     public String getCustomerAccountId() {
         return customerAccountId;
     }

    public void setEpId(String epId) {
         this.epId = epId;
     }
     public String getEpId() {
         return epId;
     }

    public void setIsDefault(String isDefault) {
         this.isDefault = isDefault;
     }
     public String getIsDefault() {
         return isDefault;
     }

    public void setReasionVerify(String reasionVerify) {
         this.reasionVerify = reasionVerify;
     }
     public String getReasionVerify() {
         return reasionVerify;
     }

    public void setUserId(String userId) {
         this.userId = userId;
     }
     public String getUserId() {
         return userId;
     }

    public void setVerifyStatus(String verifyStatus) {
         this.verifyStatus = verifyStatus;
     }
     public String getVerifyStatus() {
         return verifyStatus;
     }

    public String getcAccount() {
        return cAccount;
    }

    public void setcAccount(String cAccount) {
        this.cAccount = cAccount;
    }
}
