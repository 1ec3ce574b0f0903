/*
 * Holds one chart row of per-source view values for a MapDate, with data letting an instance wrap
 * a list of such rows.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

@SuppressWarnings({"all", "unchecked"})
public class GoodCustomerChartBean extends BaseBean {

    private List<GoodCustomerChartBean> data;
    // Fields start with a capital letter and the setters assign them without this, which works
    // because each parameter name differs in case; the view values are strings, so totals need
    // parsing first.
    private String AppViews;
    private String MapDate;
    private String PcViews;
    private String WeChatViews;

    public List<GoodCustomerChartBean> getData() {
        return data;
    }

    public String getAppViews() {
        return AppViews;
    }

    public String getMapDate() {
        return MapDate;
    }

    public String getPcViews() {
        return PcViews;
    }

    public String getWeChatViews() {
        return WeChatViews;
    }

    public void setAppViews(String appViews) {
        AppViews = appViews;
    }

    public void setData(List<GoodCustomerChartBean> data) {
        this.data = data;
    }

    public void setMapDate(String mapDate) {
        MapDate = mapDate;
    }

    public void setPcViews(String pcViews) {
        PcViews = pcViews;
    }

    public void setWeChatViews(String weChatViews) {
        WeChatViews = weChatViews;
    }
}
