package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

/**
 * Serves as both the response wrapper and its rows. data and list hold nested PriceMapBean items
 * of the same type, so any field may be null depending on which level was filled.
 */
public class PriceMapBean extends BaseBean {
	private String changeLevel;
	/** 城市名 */
	private String city;
	/** 材质 */
	private String cz;
	/**
	 * data and list are separate lists of the same element type. This class does not say which one
	 * a response fills, so check both for null.
	 */
	private List<PriceMapBean> data;
	/** 规格 */
	private String gg;
	private List<String> ggList;
	private String gothroughPath;
	private List<PriceMapBean> list;
	/** 品名 */
	private String name;
	/**
	 * cz and texture both carry the 材质 label but are separate fields. Setting one leaves the other
	 * unchanged.
	 */
	private String pm;
	/** 价格 */
	private String price;
	/** 涨跌 */
	private String riseFall;
	/** 材质 */
	private String texture;
	private String time;
	private String upAndDown;
	/**
	 * price, riseFall, upAndDown and value are all text. Parse them before any arithmetic, and
	 * expect null when they were never set.
	 */
	private String value;
	/**
	 * @return the changeLevel
	 */
	public String getChangeLevel() {
		return changeLevel;
	}
	/**
	 * @return the city
	 */
	public String getCity() {
		return city;
	}
	/**
	 * @return the cz
	 */
	public String getCz() {
		return cz;
	}
	/**
	 * @return the data
	 */
	public List<PriceMapBean> getData() {
		return data;
	}
	/**
	 * @return the gg
	 */
	public String getGg() {
		return gg;
	}
	/**
	 * @return the ggList
	 */
	public List<String> getGgList() {
		return ggList;
	}
	/**
	 * @return the gothroughPath
	 */
	public String getGothroughPath() {
		return gothroughPath;
	}
	public List<PriceMapBean> getList() {
		return list;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @return the pm
	 */
	public String getPm() {
		return pm;
	}
	/**
	 * @return the price
	 */
	public String getPrice() {
		return price;
	}
	/**
	 * @return the riseFall
	 */
	public String getRiseFall() {
		return riseFall;
	}
	/**
	 * @return the texture
	 */
	public String getTexture() {
		return texture;
	}
	/**
	 * @return the time
	 */
	public String getTime() {
		return time;
	}
	/**
	 * @return the upAndDown
	 */
	public String getUpAndDown() {
		return upAndDown;
	}
	public String getValue() {
		return value;
	}
	/**
	 * @param changeLevel the changeLevel to set
	 */
	public void setChangeLevel(String changeLevel) {
		this.changeLevel = changeLevel;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setCz(String cz) {
		this.cz = cz;
	}
	public void setData(List<PriceMapBean> data) {
		this.data = data;
	}
	public void setGg(String gg) {
		this.gg = gg;
	}
	public void setGgList(List<String> ggList) {
		this.ggList = ggList;
	}
	public void setGothroughPath(String gothroughPath) {
		this.gothroughPath = gothroughPath;
	}
	public void setList(List<PriceMapBean> list) {
		this.list = list;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @param pm the pm to set
	 */
	public void setPm(String pm) {
		this.pm = pm;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setRiseFall(String riseFall) {
		this.riseFall = riseFall;
	}
	public void setTexture(String texture) {
		this.texture = texture;
	}
	/**
	 * @param time the time to set
	 */
	public void setTime(String time) {
		this.time = time;
	}
	/**
	 * @param upAndDown the upAndDown to set
	 */
	public void setUpAndDown(String upAndDown) {
		this.upAndDown = upAndDown;
	}
	public void setValue(String value) {
		this.value = value;
	}

}
