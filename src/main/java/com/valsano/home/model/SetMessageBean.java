package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

/**
 * mesType, messageId and sysMesType are ints and read 0 until set, so 0 cannot be told apart from
 * a value never sent. memberId, a String, is null instead.
 */
public class SetMessageBean extends BaseBean {
	private String memberId;
	private int mesType;
	private int messageId;
	private int sysMesType;
	/**
	 * @return the memberId
	 */
	public String getMemberId() {
		return memberId;
	}
	/**
	 * @return the mesType
	 */
	public int getMesType() {
		return mesType;
	}
	/**
	 * @return the messageId
	 */
	public int getMessageId() {
		return messageId;
	}
	/**
	 * @return the sysMesType
	 */
	public int getSysMesType() {
		return sysMesType;
	}
	/**
	 * @param memberId the memberId to set
	 */
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	/**
	 * @param mesType the mesType to set
	 */
	public void setMesType(int mesType) {
		this.mesType = mesType;
	}
	/**
	 * @param messageId the messageId to set
	 */
	public void setMessageId(int messageId) {
		this.messageId = messageId;
	}
	/**
	 * @param sysMesType the sysMesType to set
	 */
	public void setSysMesType(int sysMesType) {
		this.sysMesType = sysMesType;
	}


}
