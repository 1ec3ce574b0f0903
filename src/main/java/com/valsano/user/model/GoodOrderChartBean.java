package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

/**
 * Reply of GetSelectiveOrderChart: one point per day, its date and the number of selected orders
 * published that day (a numeric string).
 */
public class GoodOrderChartBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One day of the chart.
     */
    public static class DataBean {
        private String mapDate;
        private String orderNum;

        public String getMapDate() {
            return mapDate;
        }

        public String getOrderNum() {
            return orderNum;
        }
    }
}
