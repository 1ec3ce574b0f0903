/*
 * Holds one city entry, an id, an fId and a name, along with a list of further CityBean entries,
 * so one type can nest into a tree of any depth through plain getters and setters.
 */
package com.valsano.common.bean;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class CityBean extends BaseBean {
	private String cityId, fId, cityName;
	private java.util.List<CityBean> data;

	public CityBean() {
		super();
	}

	public String getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public List<CityBean> getData() {
		return data;
	}

	public String getfId() {
		return fId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setData(List<CityBean> data) {
		this.data = data;
	}

	public void setfId(String fId) {
		this.fId = fId;
	}


}
