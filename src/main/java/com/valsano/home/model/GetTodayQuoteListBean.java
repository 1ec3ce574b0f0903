/*
 * Models a list of today's quotes as a three-level tree. The outer bean holds a row count and a
 * list of DataBean, each DataBean groups TodayJbTypeModelListBean entries by city, and each of
 * those holds JbTypeSubModelListBean rows with a color, an integer price and a title. The classes
 * only store what their setters receive, and any list stays null until it is set.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class GetTodayQuoteListBean extends BaseBean {

    /**
     * A primitive int, so it reads 0 rather than null when no count was set; it is stored
     * separately and is not derived from the size of data.
     */
    private int rowcount;
    private List<DataBean> data;

    public int getRowcount() {
        return rowcount;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends BaseBean{

        private String steelTypeName;
        private String title;
        private List<TodayJbTypeModelListBean> todayJbTypeModelList;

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

        /**
         * Second level of the tree, pairing one city string with the rows for that city; static,
         * so it can be created without an enclosing DataBean.
         */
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
                 * Unlike the String price in GetProductDetailBean, this one is an int, so a
                 * missing value reads as 0 and fractional amounts cannot be held.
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
