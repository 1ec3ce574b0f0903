/*
 * Holds the result of a single-comment lookup as a tree of mutable objects. The outer bean wraps
 * one DataBean for the top comment, whose replyDetailList holds ReplyDetailListBean nodes; each
 * node may hold its own replyDetailList, so replies can nest as deep as the data goes. No method
 * does more than read or write one field, so building or walking the tree is left to callers, who
 * must expect a null list at any level.
 */
package com.valsano.webview.bean;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class GetCommentDetailBean extends BaseBean {

    /**
     * Null until setData is called, so a chained getData().getCommentId() fails on a bean whose
     * data was never set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Describes the top comment itself. Its int fields start at 0 when never set, so a 0 from any
     * of those getters cannot be told apart from a missing value.
     */
    public static class DataBean extends BaseBean {

        private String commentContent;
        private int commentId;
        private String createDate;
        private int isExistPraise;
        private int isHaveChild;
        private int memberId;
        private int parentCommentId;
        private int praiseNum;
        private int replyCommentId;
        private int replyMemberId;
        private String replyUserImg;
        private String replyUserName;
        private String userImg;
        private String userName;
        /**
         * Null until set, and an empty list is a different state from a null one, so readers must
         * check for both.
         */
        private List<ReplyDetailListBean> replyDetailList;

        public String getCommentContent() {
            return commentContent;
        }

        public int getCommentId() {
            return commentId;
        }

        /**
         * createDate is kept as a String, with no parsing or format check, so ordering or
         * formatting by date is up to the reader.
         */
        public String getCreateDate() {
            return createDate;
        }

        public int getIsExistPraise() {
            return isExistPraise;
        }

        /**
         * isExistPraise and isHaveChild are plain ints that the class does not limit to any set of
         * values; isHaveChild is not tied to whether replyDetailList is empty.
         */
        public int getIsHaveChild() {
            return isHaveChild;
        }

        public int getMemberId() {
            return memberId;
        }

        public int getParentCommentId() {
            return parentCommentId;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public int getReplyCommentId() {
            return replyCommentId;
        }

        public int getReplyMemberId() {
            return replyMemberId;
        }

        public String getReplyUserImg() {
            return replyUserImg;
        }

        public String getReplyUserName() {
            return replyUserName;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getUserName() {
            return userName;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setIsExistPraise(int isExistPraise) {
            this.isExistPraise = isExistPraise;
        }

        public void setIsHaveChild(int isHaveChild) {
            this.isHaveChild = isHaveChild;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public void setParentCommentId(int parentCommentId) {
            this.parentCommentId = parentCommentId;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public void setReplyCommentId(int replyCommentId) {
            this.replyCommentId = replyCommentId;
        }

        public void setReplyMemberId(int replyMemberId) {
            this.replyMemberId = replyMemberId;
        }

        public void setReplyUserImg(String replyUserImg) {
            this.replyUserImg = replyUserImg;
        }

        public void setReplyUserName(String replyUserName) {
            this.replyUserName = replyUserName;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public List<ReplyDetailListBean> getReplyDetailList() {
            return replyDetailList;
        }

        /**
         * Keeps the caller's list without copying, so later edits through that list, or through
         * the one getReplyDetailList hands out, change this bean.
         */
        public void setReplyDetailList(List<ReplyDetailListBean> replyDetailList) {
            this.replyDetailList = replyDetailList;
        }

        /**
         * Has the same fields as DataBean plus parentContent, and its replyDetailList uses this
         * same type, which is what lets replies nest. The type does not stop a list from holding
         * an ancestor node, so recursion over it ends only where the data ends.
         */
        public static class ReplyDetailListBean extends BaseBean {

            private String commentContent;
            private int commentId;
            private String createDate;
            private int isExistPraise;
            private int isHaveChild;
            private int memberId;
            private int parentCommentId;
            /**
             * parentContent exists only on this nested type, not on DataBean, so code that treats
             * the top comment and its replies alike cannot read it from the top level.
             */
            private String parentContent;
            private int praiseNum;
            private int replyCommentId;
            private int replyMemberId;
            private String replyUserImg;
            private String replyUserName;
            private String userImg;
            private String userName;
            /**
             * Same rules as the list in DataBean: null until set, stored and returned as the same
             * reference.
             */
            private List<ReplyDetailListBean> replyDetailList;

            public String getCommentContent() {
                return commentContent;
            }

            public int getCommentId() {
                return commentId;
            }

            public String getCreateDate() {
                return createDate;
            }

            public int getIsExistPraise() {
                return isExistPraise;
            }

            public int getIsHaveChild() {
                return isHaveChild;
            }

            public int getMemberId() {
                return memberId;
            }

            public int getParentCommentId() {
                return parentCommentId;
            }

            /**
             * Returns the stored String unchanged, or null if setParentContent was never called.
             */
            public String getParentContent() {
                return parentContent;
            }

            public int getPraiseNum() {
                return praiseNum;
            }

            public int getReplyCommentId() {
                return replyCommentId;
            }

            public int getReplyMemberId() {
                return replyMemberId;
            }

            public String getReplyUserImg() {
                return replyUserImg;
            }

            public String getReplyUserName() {
                return replyUserName;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getUserName() {
                return userName;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public void setCommentId(int commentId) {
                this.commentId = commentId;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setIsExistPraise(int isExistPraise) {
                this.isExistPraise = isExistPraise;
            }

            public void setIsHaveChild(int isHaveChild) {
                this.isHaveChild = isHaveChild;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public void setParentCommentId(int parentCommentId) {
                this.parentCommentId = parentCommentId;
            }

            public void setParentContent(String parentContent) {
                this.parentContent = parentContent;
            }

            public void setPraiseNum(int praiseNum) {
                this.praiseNum = praiseNum;
            }

            public void setReplyCommentId(int replyCommentId) {
                this.replyCommentId = replyCommentId;
            }

            public void setReplyMemberId(int replyMemberId) {
                this.replyMemberId = replyMemberId;
            }

            public void setReplyUserImg(String replyUserImg) {
                this.replyUserImg = replyUserImg;
            }

            public void setReplyUserName(String replyUserName) {
                this.replyUserName = replyUserName;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public List<ReplyDetailListBean> getReplyDetailList() {
                return replyDetailList;
            }

            /**
             * Replacing the list changes the children of this node only; a reference to the old
             * list held elsewhere still sees the old entries.
             */
            public void setReplyDetailList(List<ReplyDetailListBean> replyDetailList) {
                this.replyDetailList = replyDetailList;
            }
        }
    }
}
