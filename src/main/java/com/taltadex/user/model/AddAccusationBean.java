/*
 * Holds the values of one accusation to be sent: contact text, content text, an image path string,
 * the member id and the chosen accusation type id. Each is readable directly as a public field or
 * through its getter and setter.
 */
package com.taltadex.user.model;

import com.valsano.base.model.BaseBean;

public class AddAccusationBean extends BaseBean {

    public String contact;
    public String content;
    /**
     * A single String, so more than one path has to be combined into it by whoever fills it in.
     */
    public String imagePaths;
    public int memberId;
    /**
     * An int, so a type id that was never set reads as 0.
     */
    public int accusationTypeId;

    public int getAccusationTypeId() {
        return accusationTypeId;
    }

    public void setAccusationTypeId(int accusationTypeId) {
        this.accusationTypeId = accusationTypeId;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(String imagePaths) {
        this.imagePaths = imagePaths;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
