/*
 * Holds the inputs of one accusation submission as plain fields with a getter and setter each, on
 * top of whatever BaseBean supplies; no method checks or combines values.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

public class AddAccusationBean extends BaseBean{

	/**
	 * The two int ids default to 0 until set, so an unset id cannot be told apart from a real id
	 * of 0.
	 */
	private int memberId;

	private int accusationTypeId;

	private String contact;

	private String imagePaths;

	private String content;

	public int getAccusationTypeId() {
		return accusationTypeId;
	}

	public String getContact() {
		return contact;
	}

	public String getContent() {
		return content;
	}

	public String getImagePaths() {
		return imagePaths;
	}

	public int getMemberId() {
		return memberId;
	}

	public void setAccusationTypeId(int accusationTypeId) {
		this.accusationTypeId = accusationTypeId;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setImagePaths(String imagePaths) {
		this.imagePaths = imagePaths;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}
}
