/*
 * Holds one service or coupon entry: its receipt state, receive window, title and text, service
 * and category ids, and reminder switches. It also moves that entry through an Android Parcel.
 * Most values, flags and dates alike, are kept as raw strings, and nothing here parses or checks
 * them. Only the VIP switch and the two reminder switches are real booleans. writeToParcel writes
 * the 23 fields of this class in a fixed order, and CREATOR reads them back in that same order
 * into a fresh instance.
 */
package com.valsano.base.model;

import android.os.Parcel;

public class HQServiceVipBean extends BaseBean {
    /**
     * isReceived, isCanRecv, isInvalid and isAvailable are stored as strings rather than booleans,
     * so callers must compare their text. Each may be null if it was never set.
     */
    private String isReceived;//是否已领取
    private String isCanRecv;//是否可以领取
    private String dayCnt;//时长
    /**
     * This and the other time and date fields are plain strings; this class does no parsing,
     * ordering or range check on them.
     */
    private String recvStDT;//领取开始时间
    private String recvEdDT;//领取结束时间
    private String isInvalid;//是否失效
    private String rgstTM;//领取时间
    private String userID;//用户ID
    private String title;//标题
    private String explain;//说明
    private String userKind;//用户属性
    private String zgwServiceID;//服务类型id
    private String id;//主键
    private String serviceName;//服务名称
    private String startDate;//允许领取开始时间
    private String endDate;//允许领取结束时间
    /**
     * Only these three switches are booleans. They default to false and each crosses the parcel as
     * one byte.
     */
    private boolean isVip;//会员
    private boolean isExpiringRemind;//是否开通即将过期提醒
    private boolean isExpiredRemind;//是否开通已过期提醒
    private String hqDefualtID;//服务分类id
    private String hqDefaultName;//服务分类名称
    private String serviceContent;//服务内容
    private String isAvailable;//是否可用

    /**
     * The getters and setters below are plain field access with no copying or validation. A string
     * getter returns null for any field that was never set or that came back null from a parcel.
     */
    public String getDayCnt() {
        return dayCnt;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExplain() {
        return explain;
    }

    public String getHqDefaultName() {
        return hqDefaultName;
    }

    public String getHqDefualtID() {
        return hqDefualtID;
    }

    public String getId() {
        return id;
    }

    public String getIsAvailable() {
        return isAvailable;
    }

    public String getIsCanRecv() {
        return isCanRecv;
    }

    public String getIsInvalid() {
        return isInvalid;
    }

    public String getIsReceived() {
        return isReceived;
    }

    public String getRecvEdDT() {
        return recvEdDT;
    }

    public String getRecvStDT() {
        return recvStDT;
    }

    public String getRgstTM() {
        return rgstTM;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserKind() {
        return userKind;
    }

    public boolean isExpiredRemind() {
        return isExpiredRemind;
    }

    public boolean isExpiringRemind() {
        return isExpiringRemind;
    }

    public boolean isVip() {
        return isVip;
    }

    public String getZgwServiceID() {
        return zgwServiceID;
    }

    public void setZgwServiceID(String zgwServiceID) {
        this.zgwServiceID = zgwServiceID;
    }

    public void setDayCnt(String dayCnt) {
        this.dayCnt = dayCnt;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExpiredRemind(boolean expiredRemind) {
        isExpiredRemind = expiredRemind;
    }

    public void setExpiringRemind(boolean expiringRemind) {
        isExpiringRemind = expiringRemind;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setHqDefaultName(String hqDefaultName) {
        this.hqDefaultName = hqDefaultName;
    }

    public void setHqDefualtID(String hqDefualtID) {
        this.hqDefualtID = hqDefualtID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAvailable(String isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setIsCanRecv(String isCanRecv) {
        this.isCanRecv = isCanRecv;
    }

    public void setIsInvalid(String isInvalid) {
        this.isInvalid = isInvalid;
    }

    public void setIsReceived(String isReceived) {
        this.isReceived = isReceived;
    }

    public void setRecvEdDT(String recvEdDT) {
        this.recvEdDT = recvEdDT;
    }

    public void setRecvStDT(String recvStDT) {
        this.recvStDT = recvStDT;
    }

    public void setRgstTM(String rgstTM) {
        this.rgstTM = rgstTM;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserKind(String userKind) {
        this.userKind = userKind;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.isReceived);
        dest.writeString(this.isCanRecv);
        dest.writeString(this.dayCnt);
        dest.writeString(this.recvStDT);
        dest.writeString(this.recvEdDT);
        dest.writeString(this.isInvalid);
        dest.writeString(this.rgstTM);
        dest.writeString(this.userID);
        dest.writeString(this.title);
        dest.writeString(this.explain);
        dest.writeString(this.userKind);
        dest.writeString(this.zgwServiceID);
        dest.writeString(this.id);
        dest.writeString(this.serviceName);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        // true becomes byte 1 and false becomes byte 0. For example, isVip true is written as 1
        // and read back as 1 != 0, which is true.
        dest.writeByte(this.isVip ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExpiringRemind ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExpiredRemind ? (byte) 1 : (byte) 0);
        // The last four strings follow the booleans. Adding a field at the end of both lists keeps
        // every earlier position unchanged.
        dest.writeString(this.hqDefualtID);
        dest.writeString(this.hqDefaultName);
        dest.writeString(this.serviceContent);
        dest.writeString(this.isAvailable);
    }



    /**
     * Builds a new instance and assigns its private fields directly, which works because the
     * creator is nested inside the class. Each read consumes the next value, so every line must
     * match its counterpart in writeToParcel.
     */
    public static final Creator<HQServiceVipBean> CREATOR = new Creator<HQServiceVipBean>() {
        public HQServiceVipBean createFromParcel(Parcel source) {
            HQServiceVipBean hqServiceVipBean = new HQServiceVipBean();
            hqServiceVipBean.isReceived=source.readString();
            hqServiceVipBean.isCanRecv=source.readString();
            hqServiceVipBean.dayCnt=source.readString();
            hqServiceVipBean.recvStDT=source.readString();
            hqServiceVipBean.recvEdDT=source.readString();
            hqServiceVipBean.isInvalid=source.readString();
            hqServiceVipBean.rgstTM=source.readString();
            hqServiceVipBean.userID=source.readString();
            hqServiceVipBean.title=source.readString();
            hqServiceVipBean.explain=source.readString();
            hqServiceVipBean.userKind=source.readString();
            hqServiceVipBean.zgwServiceID=source.readString();
            hqServiceVipBean.id=source.readString();
            hqServiceVipBean.serviceName=source.readString();
            hqServiceVipBean.startDate=source.readString();
            hqServiceVipBean.endDate=source.readString();
            // Any nonzero byte reads as true, so the 1 and 0 written above map back to true and
            // false.
            hqServiceVipBean.isVip=source.readByte()!=0;
            hqServiceVipBean.isExpiringRemind=source.readByte()!=0;
            hqServiceVipBean.isExpiredRemind = source.readByte() != 0;
            hqServiceVipBean.hqDefualtID=source.readString();
            hqServiceVipBean.hqDefaultName=source.readString();
            hqServiceVipBean.serviceContent=source.readString();
            hqServiceVipBean.isAvailable=source.readString();
            return hqServiceVipBean;
        }

        // The platform calls this to allocate typed arrays; every entry starts as null.
        public HQServiceVipBean[] newArray(int size) {
            return new HQServiceVipBean[size];
        }
    };
}
