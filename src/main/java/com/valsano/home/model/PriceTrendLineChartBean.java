/*
 * Holds price trend values for a part (average price, change, rise or fall flag and query date),
 * all kept as unconverted strings. The data list holds instances of this same class, so one object
 * can carry a whole series of such points.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class PriceTrendLineChartBean extends BaseBean {
	/** 平均价 */
	private String avgPrice;
	private String change;
	/**
	 * Elements are PriceTrendLineChartBean objects themselves. getData returns the stored list
	 * itself, not a copy, so editing it changes this bean.
	 */
	private List<PriceTrendLineChartBean> data;
	private String partName;
	/** 价格查询时间 */
	private String priceDate;
	/** 涨跌 -1 下跌 1 上涨 */
	private String riseFall;
	public String getAvgPrice() {
		return avgPrice;
	}
	public String getChange() {
		return change;
	}
	public List<PriceTrendLineChartBean> getData() {
		return data;
	}
	public String getPartName() {
		return partName;
	}
	public String getPriceDate() {
		return priceDate;
	}
	public String getRiseFall() {
		return riseFall;
	}
	public void setAvgPrice(String avgPrice) {
		this.avgPrice = avgPrice;
	}
	public void setChange(String change) {
		this.change = change;
	}
	public void setData(List<PriceTrendLineChartBean> data) {
		this.data = data;
	}
	public void setPartName(String partName) {
		this.partName = partName;
	}
	/**
	 * @param priceDate the priceDate to set
	 */
	public void setPriceDate(String priceDate) {
		this.priceDate = priceDate;
	}
	/**
	 * @param riseFall the riseFall to set
	 */
	public void setRiseFall(String riseFall) {
		this.riseFall = riseFall;
	}
}
