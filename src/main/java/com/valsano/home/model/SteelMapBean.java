/*
 * Carries steel price entries as strings, with lists of nested instances of this same class and
 * one nested data instance. A single type thus serves both as the holder and as each price row.
 * ggList holds plain strings, unlike the other lists. Accessors only store and return references,
 * without conversion or validation.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class SteelMapBean extends BaseBean {
	private String cityName;
	private SteelMapBean data;
	private String gg;
	private List<String> ggList;
	private String imgPath;
	private String isApprove;
	/**
	 * Stored as a String, not a boolean, so callers compare text to read it.
	 */
	private String isMinPrice;
	/**
	 * This is the only boolean field and defaults to false. Under JavaBeans naming, isMove and
	 * setMove describe a property called move, not isMove.
	 */
	private boolean isMove;
	private String price;
	private String priceId;
	/**
	 * Note the lowercase l: the accessors are getPricelist and setPricelist.
	 */
	private List<SteelMapBean> pricelist;
	private String steelName;
	private List<SteelMapBean> steelSalePriceList;
	private String upAndDown;

	public String getCityName() {
		return cityName;
	}

	public SteelMapBean getData() {
		return data;
	}

	public String getGg() {
		return gg;
	}

	public List<String> getGgList() {
		return ggList;
	}

	public String getImgPath() {
		return imgPath;
	}

	public String getIsApprove() {
		return isApprove;
	}

	public String getIsMinPrice() {
		return isMinPrice;
	}

	public String getPrice() {
		return price;
	}

	public String getPriceId() {
		return priceId;
	}

	/**
	 * Returns the stored list itself, so changes made through it are seen by every holder of this
	 * bean.
	 */
	public List<SteelMapBean> getPricelist() {
		return pricelist;
	}

	public String getSteelName() {
		return steelName;
	}

	public List<SteelMapBean> getSteelSalePriceList() {
		return steelSalePriceList;
	}

	public String getUpAndDown() {
		return upAndDown;
	}

	public boolean isMove() {
		return isMove;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setData(SteelMapBean data) {
		this.data = data;
	}

	public void setGg(String gg) {
		this.gg = gg;
	}

	public void setGgList(List<String> ggList) {
		this.ggList = ggList;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public void setIsApprove(String isApprove) {
		this.isApprove = isApprove;
	}

	public void setIsMinPrice(String isMinPrice) {
		this.isMinPrice = isMinPrice;
	}

	public void setMove(boolean isMove) {
		this.isMove = isMove;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}

	public void setPricelist(List<SteelMapBean> pricelist) {
		this.pricelist = pricelist;
	}

	public void setSteelName(String steelName) {
		this.steelName = steelName;
	}

	public void setSteelSalePriceList(List<SteelMapBean> steelSalePriceList) {
		this.steelSalePriceList = steelSalePriceList;
	}

	public void setUpAndDown(String upAndDown) {
		this.upAndDown = upAndDown;
	}

}
