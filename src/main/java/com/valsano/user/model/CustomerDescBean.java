/*
 * Wraps a list of push message records, each a DataBean with plain fields and accessors; the outer
 * bean adds nothing but the list.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class CustomerDescBean extends BaseBean{

    /**
     * Null until set; the getter hands back the stored list itself, so callers editing it change
     * this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends BaseBean {

        /**
         * The boolean getter is isIsRead, so JavaBeans introspection names the property isRead,
         * matching the field; renaming it to isRead() would turn the property into read.
         */
        private boolean isRead;
        /**
         * pushMessageId and aboutId are primitive ints that start at 0, so an absent id reads as 0
         * rather than null.
         */
        private int pushMessageId;
        private String pushTicker;
        private String pushTitle;
        private String pushContent;
        /**
         * addDate is kept as text and is never parsed here, so any ordering by date needs parsing
         * by the caller.
         */
        private String addDate;
        private String phone;
        private int aboutId;

        public boolean isIsRead() {
            return isRead;
        }

        public void setIsRead(boolean isRead) {
            this.isRead = isRead;
        }

        public int getPushMessageId() {
            return pushMessageId;
        }

        public void setPushMessageId(int pushMessageId) {
            this.pushMessageId = pushMessageId;
        }

        public String getPushTicker() {
            return pushTicker;
        }

        public void setPushTicker(String pushTicker) {
            this.pushTicker = pushTicker;
        }

        public String getPushTitle() {
            return pushTitle;
        }

        public void setPushTitle(String pushTitle) {
            this.pushTitle = pushTitle;
        }

        public String getPushContent() {
            return pushContent;
        }

        public void setPushContent(String pushContent) {
            this.pushContent = pushContent;
        }

        public String getAddDate() {
            return addDate;
        }

        public void setAddDate(String addDate) {
            this.addDate = addDate;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getAboutId() {
            return aboutId;
        }

        public void setAboutId(int aboutId) {
            this.aboutId = aboutId;
        }
    }
}
