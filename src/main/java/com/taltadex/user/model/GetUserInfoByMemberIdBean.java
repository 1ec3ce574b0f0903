/*
 * Carries a user's profile values: company and member ids, email, full name, mobile, nick name and
 * an image string. As with the enterprise bean, data has the same type as the class, so an outer
 * instance can wrap the actual profile one level down. DataBean repeats the same seven fields and
 * accessors as a separate BaseBean subclass. A value stored in data is of the outer type, not
 * DataBean.
 */
package com.taltadex.user.model;

import com.valsano.base.model.BaseBean;

public class GetUserInfoByMemberIdBean extends BaseBean {

    /**
     * companyID and memberID are ints, so unset values read as 0.
     */
    public int companyID;
    public String email;
    public String fullName;
    public int memberID;
    public String mobile;
    public String nickName;
    public String userImg;
    /**
     * The outer instance and the one in data each have all seven profile fields. Reading them from
     * the wrong level gives the defaults, null or 0.
     */
    public GetUserInfoByMemberIdBean data;

    public GetUserInfoByMemberIdBean getData() {
        return data;
    }

    public void setData(GetUserInfoByMemberIdBean data) {
        this.data = data;
    }

    public int getCompanyID() {
        return companyID;
    }

    public void setCompanyID(int companyID) {
        this.companyID = companyID;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public int getMemberID() {
        return memberID;
    }

    public void setMemberID(int memberID) {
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

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    /**
     * Not referenced by the outer class's fields, so filling an outer instance never fills a
     * DataBean.
     */
    public static class DataBean extends BaseBean{

        public int companyID;
        public String email;
        public String fullName;
        public int memberID;
        public String mobile;
        public String nickName;
        public String userImg;

        public int getCompanyID() {
            return companyID;
        }

        public void setCompanyID(int companyID) {
            this.companyID = companyID;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public int getMemberID() {
            return memberID;
        }

        public void setMemberID(int memberID) {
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

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }
    }
}
