/*
 * Models one quote price table with the same nested shape as GetTodayQuoteListBean, but its data
 * field holds a single DataBean instead of a list. That DataBean adds a realDate string and
 * carries TodayJbTypeModelListBean entries keyed by city, each holding JbTypeSubModelListBean rows
 * of color, integer price and title. These nested classes are separate types from the identically
 * named ones in GetTodayQuoteListBean, so instances of one cannot be assigned to the other.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class GetTodayQuotePriceListBean extends BaseBean {

    /**
     * A single object rather than a list, so code written against GetTodayQuoteListBean.getData()
     * cannot iterate this one directly.
     */
    private DataBean data;
    /**
     * Kept beside data as an int; it defaults to 0 when unset and is not tied to the contents of
     * data.
     */
    private int rowcount;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getRowcount() {
        return rowcount;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }

    public static class DataBean extends BaseBean{

        /**
         * Stored as text, so no date parsing or validation happens here.
         */
        private String realDate;
        private String steelTypeName;
        private String title;
        private List<TodayJbTypeModelListBean> todayJbTypeModelList;

        public String getRealDate() {
            return realDate;
        }

        public void setRealDate(String realDate) {
            this.realDate = realDate;
        }

        public String getSteelTypeName() {
            return steelTypeName;
        }

        public void setSteelTypeName(String steelTypeName) {
            this.steelTypeName = steelTypeName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<TodayJbTypeModelListBean> getTodayJbTypeModelList() {
            return todayJbTypeModelList;
        }

        public void setTodayJbTypeModelList(List<TodayJbTypeModelListBean> todayJbTypeModelList) {
            this.todayJbTypeModelList = todayJbTypeModelList;
        }

        public static class TodayJbTypeModelListBean extends BaseBean{

            private String city;
            private List<JbTypeSubModelListBean> jbTypeSubModelList;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public List<JbTypeSubModelListBean> getJbTypeSubModelList() {
                return jbTypeSubModelList;
            }

            public void setJbTypeSubModelList(List<JbTypeSubModelListBean> jbTypeSubModelList) {
                this.jbTypeSubModelList = jbTypeSubModelList;
            }

            public static class JbTypeSubModelListBean extends BaseBean{

                private String color;
                /**
                 * Primitive int: it reads 0 when never set and holds whole numbers only.
                 */
                private int price;
                private String title;

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
