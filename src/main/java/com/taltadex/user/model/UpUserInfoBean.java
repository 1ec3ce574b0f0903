/*
 * Carries a full name, a member id and an image string for one user. memberID is a String here
 * while the other beans hold it as an int, so a value taken from them must be converted first.
 */
package com.taltadex.user.model;

import com.valsano.base.model.BaseBean;

public class UpUserInfoBean extends BaseBean {

    public String fullName;
    public String memberID;
    public String userImg;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }
}
