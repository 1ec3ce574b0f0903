/*
 * Groups eleven separate lists of strings, each set and read on its own through plain accessors.
 * Most list names match single-value text fields of SteelResourceBean, which holds an instance of
 * this class as defaultData. Nothing here keeps the lists in step with each other or with any
 * resource.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

/**
 * No constructor fills the lists, so each one is null until its setter runs; a reader must treat
 * null and empty as separate cases.
 */
public class SteelFilterBean extends BaseBean {
    private List<String> pmList;
    private List<String> productAreaList;
    private List<String> tonList;
    private List<String> pubList;
    private List<String> calcWeightList;
    private List<String> priceList;
    private List<String> czList;
    private List<String> deliveryAreaList;
    private List<String> stockAreaList;
    private List<String> heightList;
    private List<String> ggList;

    /**
     * Each getter returns the stored list itself, so changes made through the result alter this
     * bean.
     */
    public List<String> getPmList() {
        return pmList;
    }

    /**
     * Each setter keeps the caller's list reference instead of copying it.
     */
    public void setPmList(List<String> pmList) {
        this.pmList = pmList;
    }

    public List<String> getProductAreaList() {
        return productAreaList;
    }

    public void setProductAreaList(List<String> productAreaList) {
        this.productAreaList = productAreaList;
    }

    public List<String> getTonList() {
        return tonList;
    }

    public void setTonList(List<String> tonList) {
        this.tonList = tonList;
    }

    public List<String> getPubList() {
        return pubList;
    }

    public void setPubList(List<String> pubList) {
        this.pubList = pubList;
    }

    public List<String> getCalcWeightList() {
        return calcWeightList;
    }

    public void setCalcWeightList(List<String> calcWeightList) {
        this.calcWeightList = calcWeightList;
    }

    public List<String> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<String> priceList) {
        this.priceList = priceList;
    }

    public List<String> getCzList() {
        return czList;
    }

    public void setCzList(List<String> czList) {
        this.czList = czList;
    }

    public List<String> getDeliveryAreaList() {
        return deliveryAreaList;
    }

    public void setDeliveryAreaList(List<String> deliveryAreaList) {
        this.deliveryAreaList = deliveryAreaList;
    }

    public List<String> getStockAreaList() {
        return stockAreaList;
    }

    public void setStockAreaList(List<String> stockAreaList) {
        this.stockAreaList = stockAreaList;
    }

    public List<String> getHeightList() {
        return heightList;
    }

    public void setHeightList(List<String> heightList) {
        this.heightList = heightList;
    }

    public List<String> getGgList() {
        return ggList;
    }

    public void setGgList(List<String> ggList) {
        this.ggList = ggList;
    }
}
