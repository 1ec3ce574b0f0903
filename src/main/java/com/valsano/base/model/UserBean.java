/*
 * Holds a member's profile, account-binding flags, balances and unread counts as strings. It moves
 * between Android components as a Parcelable and saves itself to the default MMKV store.
 * writeToParcel and CREATOR.createFromParcel must walk the fields in the same order, because a
 * Parcel carries no field names. saveUser stores the whole parcel under one key, copies selected
 * fields to keys of their own, and sets the shared ApiConfig.memberId, so other code can read
 * either form.
 */
package com.valsano.base.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import common.ApiConfig;

import com.tencent.mmkv.MMKV;

/**
 * Extends BaseBean, but its writeToParcel calls no superclass writer, so only the fields listed
 * there survive a parcel round trip.
 */
public class UserBean extends BaseBean {

    /**
     * Besides being parceled, saveUser copies this value into ApiConfig.memberId and into the
     * "memberID" key.
     */
    private String memberID;
    private String mobile;
    private String nickName;
    private String fullName;
    private String userImg;
    private String companyID;
    private String weChatNickName;
    private String qqNickName;
    /**
     * qqBind and weChatBind are stored inside the parcel and, by saveUser, under keys of their
     * own.
     */
    private String qqBind;
    private String qqOpenId;
    private String weChatBind;
    private String weChatOpenId;
    private String openId;
    /**
     * isHqMember is neither written by writeToParcel nor read by CREATOR. A bean rebuilt from a
     * parcel, or from the "userBean" MMKV entry, therefore has it null.
     */
    private String isHqMember;//是否是海趣会员 0否1是
    private String isbind;
    /**
     * Written to the parcel, and by saveUser to the "password" key, where a null or empty value
     * becomes "".
     */
    private String password;
    private String isHaveReferenceCode;
    /**
     * saveUser stores this under the key "IsHaveZGBInfo", not under its own name.
     */
    private String zgbCheckState;
    private String purposeNoReadCount;
    private String selectiveOrderNoReadCount;
    private String isGsmMember;//是否是国域会员  0 否 1是
    private String isSetPayPassword;//是否设置了支付密码 0否 1是
    private String isHaveZGBAccount;//是否有尊贵宝账户 0否 1是
    /**
     * Nested Parcelable, written last with writeParcelable. A null value comes back as null after
     * a round trip.
     */
    private HQVipInfoBean hqMemberInfo;

    /**
     * isMain/setMain and getIsMain/setIsMain read and write the same field, so a change made
     * through one pair is seen through the other.
     */
    public boolean isMain() {
        return isMain;
    }

    public void setMain(boolean main) {
        isMain = main;
    }

    public boolean getIsMain() {
        return isMain;
    }

    public void setIsMain(boolean isMain) {
        this.isMain = isMain;
    }

    /**
     * Not parceled, so a copy made through CREATOR always starts as false.
     */
    private boolean isMain;

    public UserBean getData() {
        return data;
    }

    public void setData(UserBean data) {
        this.data = data;
    }

    /**
     * Nests another UserBean. It is not parceled, so a rebuilt bean has data null.
     */
    private UserBean data;


    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    /**
     * Balance and frozen funds stay as text, as received. Nothing in this class parses them as
     * numbers.
     */
    private String accountBalance;//余额

    public String getFreezeFund() {
        return freezeFund;
    }

    public void setFreezeFund(String freezeFund) {
        this.freezeFund = freezeFund;
    }

    private String freezeFund;//冻结资金

    private String noReadMsgCount;//未读消息数

    public String getReferenceCode() {
        return referenceCode;
    }

    public void setReferenceCode(String referenceCode) {
        this.referenceCode = referenceCode;
    }

    private String referenceCode;//邀请码

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getWeChatNickName() {
        return weChatNickName;
    }

    public void setWeChatNickName(String weChatNickName) {
        this.weChatNickName = weChatNickName;
    }

    public String getQqNickName() {
        return qqNickName;
    }

    public void setQqNickName(String qqNickName) {
        this.qqNickName = qqNickName;
    }

    public String getQqBind() {
        return qqBind;
    }

    public void setQqBind(String qqBind) {
        this.qqBind = qqBind;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public String getWeChatBind() {
        return weChatBind;
    }

    public void setWeChatBind(String weChatBind) {
        this.weChatBind = weChatBind;
    }

    public String getWeChatOpenId() {
        return weChatOpenId;
    }

    public void setWeChatOpenId(String weChatOpenId) {
        this.weChatOpenId = weChatOpenId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getIsbind() {
        return isbind;
    }

    public void setIsbind(String isbind) {
        this.isbind = isbind;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIsHaveReferenceCode() {
        return isHaveReferenceCode;
    }

    public void setIsHaveReferenceCode(String isHaveReferenceCode) {
        this.isHaveReferenceCode = isHaveReferenceCode;
    }

    public String getZgbCheckState() {
        return zgbCheckState;
    }

    public void setZgbCheckState(String zgbCheckState) {
        this.zgbCheckState = zgbCheckState;
    }

    public String getPurposeNoReadCount() {
        return purposeNoReadCount;
    }

    public void setPurposeNoReadCount(String purposeNoReadCount) {
        this.purposeNoReadCount = purposeNoReadCount;
    }

    public String getSelectiveOrderNoReadCount() {
        return selectiveOrderNoReadCount;
    }

    public void setSelectiveOrderNoReadCount(String selectiveOrderNoReadCount) {
        this.selectiveOrderNoReadCount = selectiveOrderNoReadCount;
    }

    public String getNoReadMsgCount() {
        return noReadMsgCount;
    }

    public void setNoReadMsgCount(String noReadMsgCount) {
        this.noReadMsgCount = noReadMsgCount;
    }

    public String getIsSetPayPassword() {
        return isSetPayPassword;
    }

    public void setIsSetPayPassword(String isSetPayPassword) {
        this.isSetPayPassword = isSetPayPassword;
    }

    public String getIsHaveZGBAccount() {
        return isHaveZGBAccount;
    }

    public void setIsHaveZGBAccount(String isHaveZGBAccount) {
        this.isHaveZGBAccount = isHaveZGBAccount;
    }

    public String getIsHqMember() {
        return isHqMember;
    }

    public void setIsHqMember(String isHqMember) {
        this.isHqMember = isHqMember;
    }

    public HQVipInfoBean getHqMemberInfo() {
        return hqMemberInfo;
    }

    public void setHqMemberInfo(HQVipInfoBean hqMemberInfo) {
        this.hqMemberInfo = hqMemberInfo;
    }

    public String getIsGsmMember() {
        return isGsmMember;
    }

    public void setIsGsmMember(String isGsmMember) {
        this.isGsmMember = isGsmMember;
    }

    /**
     * Rebuilds a bean through the no-argument constructor and assigns the fields directly, in
     * exactly the order writeToParcel writes them. Adding, removing or reordering a field means
     * changing both methods together, or every later read picks up the wrong value. For example,
     * dropping the weChatNickName read would put isHaveZGBAccount's text into weChatNickName and
     * shift each field after it by one.
     */
    public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            UserBean userBean = new UserBean();
            userBean.memberID = in.readString();
            userBean.mobile = in.readString();
            userBean.nickName = in.readString();
            userBean.fullName = in.readString();
            userBean.userImg = in.readString();
            userBean.companyID = in.readString();
            userBean.weChatNickName = in.readString();
            userBean.isHaveZGBAccount = in.readString();
            userBean.accountBalance = in.readString();
            userBean.freezeFund = in.readString();
            userBean.isSetPayPassword = in.readString();
            userBean.referenceCode = in.readString();
            userBean.noReadMsgCount = in.readString();
            userBean.qqNickName = in.readString();
            userBean.qqBind = in.readString();
            userBean.qqOpenId = in.readString();
            userBean.weChatBind = in.readString();
            userBean.weChatOpenId = in.readString();
            userBean.openId = in.readString();
            userBean.isbind = in.readString();
            userBean.password = in.readString();
            userBean.isHaveReferenceCode = in.readString();
            userBean.zgbCheckState = in.readString();

            userBean.purposeNoReadCount = in.readString();
            userBean.selectiveOrderNoReadCount = in.readString();
            userBean.isGsmMember = in.readString();
            // The class loader of HQVipInfoBean lets Android find that type's CREATOR when it
            // unpacks the nested object.
            userBean.hqMemberInfo = in.readParcelable(HQVipInfoBean.class.getClassLoader());

            return userBean;
        }

        @Override
        public UserBean[] newArray(int size) {
            // Required by Parcelable.Creator for arrays. Every slot starts as null.
            return new UserBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format that CREATOR reads back.
        dest.writeString(memberID);
        dest.writeString(mobile);
        dest.writeString(nickName);
        dest.writeString(fullName);
        dest.writeString(userImg);
        dest.writeString(companyID);
        dest.writeString(weChatNickName);
        dest.writeString(isHaveZGBAccount);
        dest.writeString(accountBalance);
        dest.writeString(freezeFund);
        dest.writeString(isSetPayPassword);
        dest.writeString(referenceCode);
        dest.writeString(noReadMsgCount);
        dest.writeString(qqNickName);
        dest.writeString(qqBind);
        dest.writeString(qqOpenId);
        dest.writeString(weChatBind);
        dest.writeString(weChatOpenId);
        dest.writeString(openId);
        dest.writeString(isbind);
        dest.writeString(password);
        dest.writeString(isHaveReferenceCode);
        dest.writeString(zgbCheckState);

        dest.writeString(purposeNoReadCount);
        dest.writeString(selectiveOrderNoReadCount);
        dest.writeString(isGsmMember);
        // Flags of 0 request no special write behaviour for the nested bean.
        dest.writeParcelable(hqMemberInfo, 0);

    }


    /**
     * Saves the argument, not this instance, so any UserBean can act as the saver. The argument
     * must not be null, because every getter call dereferences it. Each save overwrites the same
     * keys, so only the latest user is kept.
     */
    public void saveUser(UserBean userBean) {
        MMKV defaultMMKV = MMKV.defaultMMKV();
        // Stores the full parcel form, so this entry holds only the fields that writeToParcel
        // covers.
        defaultMMKV.encode("userBean", userBean);
        defaultMMKV.encode("memberID", userBean.getMemberID());
        defaultMMKV.encode("weChatOpenId", userBean.getWeChatOpenId());
        defaultMMKV.encode("weChatBind", userBean.getWeChatBind());
        defaultMMKV.encode("qqBind", userBean.getQqBind());
        defaultMMKV.encode("qqOpenId", userBean.getQqOpenId());
        defaultMMKV.encode("weChatNickName", userBean.getWeChatNickName());
        defaultMMKV.encode("qqNickName", userBean.getQqNickName());
        defaultMMKV.encode("companyID", userBean.getCompanyID());
        defaultMMKV.encode("isHaveReferenceCode", userBean.getIsHaveReferenceCode());
        defaultMMKV.encode("IsHaveZGBInfo", userBean.getZgbCheckState());
        defaultMMKV.encode("referenceCode", userBean.getReferenceCode());
        defaultMMKV.encode("purposeNoReadCount", userBean.getPurposeNoReadCount());
        defaultMMKV.encode("selectiveOrderNoReadCount", userBean.getSelectiveOrderNoReadCount());
        defaultMMKV.encode("isGsmMember", userBean.getIsGsmMember());
        // Shared static state: any code reading ApiConfig.memberId sees the new member as soon as
        // this line runs.
        ApiConfig.memberId = userBean.getMemberID();

        // Mobile and password are normalized: null or "" is written as "", so an earlier stored
        // value is always replaced. For example, a bean with mobile null leaves "mobile" set to
        // "".
        if (TextUtils.isEmpty(userBean.getMobile())) {
            defaultMMKV.encode("mobile", "");
        } else {
            defaultMMKV.encode("mobile", userBean.getMobile());
        }

        // fullName is written only when it is non-empty. A bean with fullName "" keeps whatever
        // name an earlier save stored.
        if (!TextUtils.isEmpty(userBean.getFullName())) {
            defaultMMKV.encode("fullName", userBean.getFullName());
        }
        if (TextUtils.isEmpty(userBean.getPassword())) {
            defaultMMKV.encode("password", "");
        } else {
            defaultMMKV.encode("password", userBean.getPassword());
        }
    }
}
