package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

/**
 * Reply of GetTrendType: the time ranges a chart can show (id and label), in display order.
 */
public class TrendTypeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One time range.
     */
    public static class DataBean {
        private int trendTypeId;
        private String trendTypeDesc;

        public int getTrendTypeId() {
            return trendTypeId;
        }

        public String getTrendTypeDesc() {
            return trendTypeDesc;
        }
    }
}
