/*
 * Holds a tree of steel types. The top-level data list contains DataBean nodes, each with an id, a
 * name and a childSteelTypeList of further DataBean nodes, so the depth is set only by the data.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class GetKindBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends BaseBean {

        private int steelTypeId;
        private String steelTypeName;
        /**
         * Can be null or empty on any node, so a recursive walk must check it before descending.
         */
        private List<DataBean> childSteelTypeList;

        public int getSteelTypeId() {
            return steelTypeId;
        }

        public void setSteelTypeId(int steelTypeId) {
            this.steelTypeId = steelTypeId;
        }

        public String getSteelTypeName() {
            return steelTypeName;
        }

        public void setSteelTypeName(String steelTypeName) {
            this.steelTypeName = steelTypeName;
        }

        public List<DataBean> getChildSteelTypeList() {
            return childSteelTypeList;
        }

        public void setChildSteelTypeList(List<DataBean> childSteelTypeList) {
            this.childSteelTypeList = childSteelTypeList;
        }

    }
}
