/*
 * Holds a page of messages: rowcount and a data list of DataBean entries, each with ids, text, a
 * date string and several int codes. The classes only store values, and no method here derives
 * read state, ordering or counts. Sorting by ranks or addDate and counting unread items are left
 * to callers.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class GetMessageListBean extends BaseBean {

    /**
     * Stored apart from data; nothing keeps it equal to data.size().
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

    public static class DataBean extends BaseBean {

        /**
         * A boolean defaults to false, so a message whose isRead was never set reads as false.
         */
        private boolean isRead;
        private int ranks;
        /**
         * fromID and toid differ in capitalisation, so their accessors are getFromID and getToid
         * and must be called exactly as spelled.
         */
        private int fromID;
        private int aboutId;
        private String title;
        private String content;
        private String addDate;
        /**
         * type and mesType are two separate int codes with no constants here, and nothing checks
         * their values.
         */
        private int type;
        private int mesType;
        private String url;
        private int messageId;
        private int toid;
        /**
         * isZhong is an int, not a boolean, so tests against it compare numbers.
         */
        private int isZhong;
        private int orderStatus;

        /**
         * The getter is named isIsRead, so code calling isRead() or getIsRead() will not find it,
         * while the setter keeps the usual setIsRead form.
         */
        public boolean isIsRead() {
            return isRead;
        }

        public void setIsRead(boolean isRead) {
            this.isRead = isRead;
        }

        public int getRanks() {
            return ranks;
        }

        public void setRanks(int ranks) {
            this.ranks = ranks;
        }

        public int getFromID() {
            return fromID;
        }

        public void setFromID(int fromID) {
            this.fromID = fromID;
        }

        public int getAboutId() {
            return aboutId;
        }

        public void setAboutId(int aboutId) {
            this.aboutId = aboutId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddDate() {
            return addDate;
        }

        public void setAddDate(String addDate) {
            this.addDate = addDate;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getMesType() {
            return mesType;
        }

        public void setMesType(int mesType) {
            this.mesType = mesType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getMessageId() {
            return messageId;
        }

        public void setMessageId(int messageId) {
            this.messageId = messageId;
        }

        public int getToid() {
            return toid;
        }

        public void setToid(int toid) {
            this.toid = toid;
        }

        public int getIsZhong() {
            return isZhong;
        }

        public void setIsZhong(int isZhong) {
            this.isZhong = isZhong;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }
    }
}
