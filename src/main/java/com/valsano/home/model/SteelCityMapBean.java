/*
 * Carries city entries and lists as plain strings and nested lists of this same class. One type
 * therefore serves as the outer holder, as a city entry with name, coordinates and hot flag, and
 * as an entry in pmList, czList and heightList. Every accessor only stores or returns the
 * reference it is given, with no checks, conversion or copying.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class SteelCityMapBean extends BaseBean {
	private List<SteelCityMapBean> allCityList;
	private String cityName;
	private List<SteelCityMapBean> czList;
	/**
	 * A single nested instance rather than a list, unlike the other nested fields. getData returns
	 * null until setData is called.
	 */
	private SteelCityMapBean data;
	private List<SteelCityMapBean> heightList;
	/**
	 * Stored as a String rather than a boolean, so any test on it is a string comparison made by
	 * the caller.
	 */
	private String isHot;
	/**
	 * Latitude and longitude are kept as text. Parsing them to numbers, and handling null or
	 * malformed values, is left to whoever reads them.
	 */
	private String latitude;
	private String longitude;
	private String name;
	private List<SteelCityMapBean> nearbyCityList;
	private String pm;
	private List<SteelCityMapBean> pmList;
	/**
	 * A String here, unlike the int typeId in PriceTrendBean.
	 */
	private String typeId;

	/**
	 * Returns the stored list, not a copy, so callers that add or remove entries change this bean.
	 */
	public List<SteelCityMapBean> getAllCityList() {
		return allCityList;
	}

	public String getCityName() {
		return cityName;
	}

	public List<SteelCityMapBean> getCzList() {
		return czList;
	}

	public SteelCityMapBean getData() {
		return data;
	}

	public List<SteelCityMapBean> getHeightList() {
		return heightList;
	}

	public String getIsHot() {
		return isHot;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getName() {
		return name;
	}

	public List<SteelCityMapBean> getNearbyCityList() {
		return nearbyCityList;
	}

	public String getPm() {
		return pm;
	}

	public List<SteelCityMapBean> getPmList() {
		return pmList;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setAllCityList(List<SteelCityMapBean> allCityList) {
		this.allCityList = allCityList;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCzList(List<SteelCityMapBean> czList) {
		this.czList = czList;
	}

	public void setData(SteelCityMapBean data) {
		this.data = data;
	}

	public void setHeightList(List<SteelCityMapBean> heightList) {
		this.heightList = heightList;
	}

	public void setIsHot(String isHot) {
		this.isHot = isHot;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNearbyCityList(List<SteelCityMapBean> nearbyCityList) {
		this.nearbyCityList = nearbyCityList;
	}

	public void setPm(String pm) {
		this.pm = pm;
	}

	public void setPmList(List<SteelCityMapBean> pmList) {
		this.pmList = pmList;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

}
