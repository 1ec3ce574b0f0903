/*
 * Describes one enterprise's profile as flat fields, and data holds a single nested bean of the
 * same type, so a wrapper instance carries the profile one level down. Every method stores or
 * returns one field; nothing validates, converts or links fields.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

@SuppressWarnings({"all", "unchecked"})
public class GetEnterpriseInfoByEpIdBean extends BaseBean{

	// cityId and cityName, like provinceId and provinceName, are stored separately; nothing here
	// keeps an id and its name in agreement, so setting one leaves the other unchanged.
	private int cityId;
	private String cityName;
	// A single object, not a list; its own data field is the same type and stays null unless set.
	private GetEnterpriseInfoByEpIdBean data;
	private String enterPriseAddress;
	// The time is held as raw text and is not parsed here.
	private String enterPriseAuthTime;
	private String enterPriseIntroduction;
	private String enterPriseLinker;
	private String enterPriseMainType;
	private String enterPriseMobile;
	private String enterPriseName;
	private String enterPriseStockArea;
	private String enterPriseTel;
	// epId, memberID, provinceId, cityId and reZhengState are primitive ints, so an unset value
	// reads as 0 and cannot be told apart from a stored 0.
	private int epId;
	private int memberID;
	private int provinceId;
	private String provinceName;
	private String qq;
	// An int code whose values are not defined in this class; rejectCause is a separate string
	// that nothing here clears or sets when the code changes.
	private int reZhengState;
	private String rejectCause;
	private String smallThreeLicensesMergedOne;
	// Both license fields are plain strings with no format checks.
	private String threeLicensesMergedOne;

	public int getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	// Returns the nested instance directly, so edits made through it change the object this bean
	// holds.
	public GetEnterpriseInfoByEpIdBean getData() {
		return data;
	}

	public String getEnterPriseAddress() {
		return enterPriseAddress;
	}

	public String getEnterPriseAuthTime() {
		return enterPriseAuthTime;
	}

	public String getEnterPriseIntroduction() {
		return enterPriseIntroduction;
	}

	public String getEnterPriseLinker() {
		return enterPriseLinker;
	}

	public String getEnterPriseMainType() {
		return enterPriseMainType;
	}

	public String getEnterPriseMobile() {
		return enterPriseMobile;
	}

	public String getEnterPriseName() {
		return enterPriseName;
	}

	public String getEnterPriseStockArea() {
		return enterPriseStockArea;
	}

	public String getEnterPriseTel() {
		return enterPriseTel;
	}

	public int getEpId() {
		return epId;
	}

	// The getter and setter spell the name memberID with a capital ID, matching the field;
	// JavaBeans introspection derives property memberID from them.
	public int getMemberID() {
		return memberID;
	}

	public int getProvinceId() {
		return provinceId;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public String getQq() {
		return qq;
	}

	public int getReZhengState() {
		return reZhengState;
	}

	public String getRejectCause() {
		return rejectCause;
	}

	public String getSmallThreeLicensesMergedOne() {
		return smallThreeLicensesMergedOne;
	}

	public String getThreeLicensesMergedOne() {
		return threeLicensesMergedOne;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setData(GetEnterpriseInfoByEpIdBean data) {
		this.data = data;
	}

	public void setEnterPriseAddress(String enterPriseAddress) {
		this.enterPriseAddress = enterPriseAddress;
	}

	public void setEnterPriseAuthTime(String enterPriseAuthTime) {
		this.enterPriseAuthTime = enterPriseAuthTime;
	}

	public void setEnterPriseIntroduction(String enterPriseIntroduction) {
		this.enterPriseIntroduction = enterPriseIntroduction;
	}

	public void setEnterPriseLinker(String enterPriseLinker) {
		this.enterPriseLinker = enterPriseLinker;
	}

	public void setEnterPriseMainType(String enterPriseMainType) {
		this.enterPriseMainType = enterPriseMainType;
	}

	public void setEnterPriseMobile(String enterPriseMobile) {
		this.enterPriseMobile = enterPriseMobile;
	}

	public void setEnterPriseName(String enterPriseName) {
		this.enterPriseName = enterPriseName;
	}

	public void setEnterPriseStockArea(String enterPriseStockArea) {
		this.enterPriseStockArea = enterPriseStockArea;
	}

	public void setEnterPriseTel(String enterPriseTel) {
		this.enterPriseTel = enterPriseTel;
	}

	public void setEpId(int epId) {
		this.epId = epId;
	}

	public void setMemberID(int memberID) {
		this.memberID = memberID;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setReZhengState(int reZhengState) {
		this.reZhengState = reZhengState;
	}

	public void setRejectCause(String rejectCause) {
		this.rejectCause = rejectCause;
	}

	public void setSmallThreeLicensesMergedOne(String smallThreeLicensesMergedOne) {
		this.smallThreeLicensesMergedOne = smallThreeLicensesMergedOne;
	}

	public void setThreeLicensesMergedOne(String threeLicensesMergedOne) {
		this.threeLicensesMergedOne = threeLicensesMergedOne;
	}
}
