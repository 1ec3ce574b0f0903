/*
 * Holds a province-to-city list in three levels: the outer data list of provinces (DataBean), each
 * with its own cityList of CityListBean entries. All fields are plain values with accessors.
 * Nothing here sorts, groups or checks them, so ordering by firstCode or filtering by isHotCity is
 * done by callers.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class CitylistBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * int fields default to 0 when never set, so an absent id and an id of 0 look the same.
     */
    public static class DataBean extends BaseBean  {

        private String firstCode;
        private int id;
        /**
         * isHotCity is an int rather than a boolean. It appears both here and on each city, where
         * the two values are stored separately and not kept in step.
         */
        private int isHotCity;
        private int level;
        private String provinceName;
        private List<CityListBean> cityList;

        public String getFirstCode() {
            return firstCode;
        }

        public void setFirstCode(String firstCode) {
            this.firstCode = firstCode;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsHotCity() {
            return isHotCity;
        }

        public void setIsHotCity(int isHotCity) {
            this.isHotCity = isHotCity;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public List<CityListBean> getCityList() {
            return cityList;
        }

        public void setCityList(List<CityListBean> cityList) {
            this.cityList = cityList;
        }

        public static class CityListBean extends BaseBean {

            /**
             * cityCodes is an int, so any leading zeros in a code are not kept.
             */
            private int cityCodes;
            private String cityName;
            private int isHotCity;

            public int getCityCodes() {
                return cityCodes;
            }

            public void setCityCodes(int cityCodes) {
                this.cityCodes = cityCodes;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public int getIsHotCity() {
                return isHotCity;
            }

            public void setIsHotCity(int isHotCity) {
                this.isHotCity = isHotCity;
            }
        }
    }
}
