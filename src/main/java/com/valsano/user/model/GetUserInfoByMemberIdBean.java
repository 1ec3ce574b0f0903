/*
 * Holds one member's profile fields, and data nests a single bean of the same outer type, so a
 * wrapper can carry the profile one level down. The nested DataBean repeats the same seven profile
 * fields without data; it is a separate type, so no method here moves values between it and the
 * outer class.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

@SuppressWarnings({"all", "unchecked"})
public class GetUserInfoByMemberIdBean extends BaseBean{

    // companyID and memberID are primitive ints and read 0 until set.
    private int companyID;
    // Typed as GetUserInfoByMemberIdBean rather than DataBean, so the profile under data is read
    // through the outer class's getters.
    private GetUserInfoByMemberIdBean data;
    private String email;
    private String fullName;
    private int memberID;
    private String mobile;
    private String nickName;
    // userImg is a plain string; nothing here checks its form.
    private String userImg;

    public int getCompanyID() {
        return companyID;
    }

    public GetUserInfoByMemberIdBean getData() {
        return data;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public int getMemberID() {
        return memberID;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setCompanyID(int companyID) {
        this.companyID = companyID;
    }

    // Stores the reference as given; passing this bean itself would make getData return this same
    // bean.
    public void setData(GetUserInfoByMemberIdBean data) {
        this.data = data;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setMemberID(int memberID) {
        this.memberID = memberID;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    // Has the same field names and types as the outer class apart from data, so copying between
    // the two takes seven getter and setter pairs.
    public static class DataBean extends BaseBean{

        private int companyID;
        private String email;
        private String fullName;
        private int memberID;
        private String mobile;
        private String nickName;
        private String userImg;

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
