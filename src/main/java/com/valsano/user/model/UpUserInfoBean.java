/*
 * Carries a user's full name, member ID and image reference as three independent strings with
 * plain accessors; nothing is checked or defaulted, so each getter returns null until set.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

public class UpUserInfoBean extends BaseBean {
    private String fullName;
    private String memberID;
    private String userImg;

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
