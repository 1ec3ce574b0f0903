package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

/**
 * One type serves as wrapper and item. data holds a single nested detail, and keFuList holds a
 * list of the same type.
 */
public class ProductDetailBean extends BaseBean{
	private String cz;
	private ProductDetailBean data;
	/** 配送区域 */
	private String deliveryArea;
	/**
	 * epIdS, steelMillID and steelMillServiceID are separate identifiers held as strings. None is
	 * derived from another here.
	 */
	private String epIdS;
	private String gg;
	private String height;
	private List<ProductDetailBean> keFuList;
	private String pm;
	private String price;
	/** 产地 */
	private String productArea;
	private String serviceName;
	/**
	 * serviceType is a String code ("1", "2", "3" per its comment), so compare the text, not an
	 * int.
	 */
	private String servicePhone;
	/** 1在线客服 2 400 3热线电话 */
	private String serviceType;
	private String serviceTypeName;
	private String steelMillID;
	private String steelMillServiceID;
	/**
	 * price, height and totalTon are strings. Parse them before computing, and treat null as
	 * absent.
	 */
	private String totalTon;
	/**
	 * @return the cz
	 */
	public String getCz() {
		return cz;
	}
	/**
	 * @return the data
	 */
	public ProductDetailBean getData() {
		return data;
	}
	/**
	 * @return the deliveryArea
	 */
	public String getDeliveryArea() {
		return deliveryArea;
	}
	/**
	 * @return the epIdS
	 */
	public String getEpIdS() {
		return epIdS;
	}
	/**
	 * @return the gg
	 */
	public String getGg() {
		return gg;
	}
	/**
	 * @return the height
	 */
	public String getHeight() {
		return height;
	}
	/**
	 * @return the keFuList
	 */
	public List<ProductDetailBean> getKeFuList() {
		return keFuList;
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
	 * @return the productArea
	 */
	public String getProductArea() {
		return productArea;
	}
	/**
	 * @return the serviceName
	 */
	public String getServiceName() {
		return serviceName;
	}
	/**
	 * @return the servicePhone
	 */
	public String getServicePhone() {
		return servicePhone;
	}
	/**
	 * @return the serviceType
	 */
	public String getServiceType() {
		return serviceType;
	}
	/**
	 * @return the serviceTypeName
	 */
	public String getServiceTypeName() {
		return serviceTypeName;
	}
	/**
	 * @return the steelMillID
	 */
	public String getSteelMillID() {
		return steelMillID;
	}
	/**
	 * @return the steelMillServiceID
	 */
	public String getSteelMillServiceID() {
		return steelMillServiceID;
	}
	/**
	 * @return the totalTon
	 */
	public String getTotalTon() {
		return totalTon;
	}
	/**
	 * @param cz the cz to set
	 */
	public void setCz(String cz) {
		this.cz = cz;
	}
	/**
	 * @param data the data to set
	 */
	public void setData(ProductDetailBean data) {
		this.data = data;
	}
	/**
	 * @param deliveryArea the deliveryArea to set
	 */
	public void setDeliveryArea(String deliveryArea) {
		this.deliveryArea = deliveryArea;
	}
	/**
	 * @param epIdS the epIdS to set
	 */
	public void setEpIdS(String epIdS) {
		this.epIdS = epIdS;
	}
	/**
	 * @param gg the gg to set
	 */
	public void setGg(String gg) {
		this.gg = gg;
	}
	/**
	 * @param height the height to set
	 */
	public void setHeight(String height) {
		this.height = height;
	}
	/**
	 * @param keFuList the keFuList to set
	 */
	public void setKeFuList(List<ProductDetailBean> keFuList) {
		this.keFuList = keFuList;
	}
	/**
	 * @param pm the pm to set
	 */
	public void setPm(String pm) {
		this.pm = pm;
	}
	/**
	 * @param price the price to set
	 */
	public void setPrice(String price) {
		this.price = price;
	}
	/**
	 * @param productArea the productArea to set
	 */
	public void setProductArea(String productArea) {
		this.productArea = productArea;
	}
	/**
	 * @param serviceName the serviceName to set
	 */
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	/**
	 * @param servicePhone the servicePhone to set
	 */
	public void setServicePhone(String servicePhone) {
		this.servicePhone = servicePhone;
	}
	/**
	 * @param serviceType the serviceType to set
	 */
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	/**
	 * @param serviceTypeName the serviceTypeName to set
	 */
	public void setServiceTypeName(String serviceTypeName) {
		this.serviceTypeName = serviceTypeName;
	}
	/**
	 * @param steelMillID the steelMillID to set
	 */
	public void setSteelMillID(String steelMillID) {
		this.steelMillID = steelMillID;
	}
	/**
	 * @param steelMillServiceID the steelMillServiceID to set
	 */
	public void setSteelMillServiceID(String steelMillServiceID) {
		this.steelMillServiceID = steelMillServiceID;
	}
	/**
	 * @param totalTon the totalTon to set
	 */
	public void setTotalTon(String totalTon) {
		this.totalTon = totalTon;
	}

}
