/*
 * Holds a comment listing as nested mutable objects. The outer bean keeps a rowcount next to a
 * DataBean, which carries aggregate counters and a commentlist of CommentlistBean entries; each
 * entry holds a replyDetailList of ReplyDetailListBean nodes, and each node may hold another list
 * of the same type. The classes only store and return values, so keeping the counts and lists
 * consistent, and guarding against null at every level, falls to the code that fills or reads
 * them.
 */
package com.valsano.webview.bean;

import com.valsano.base.model.BaseBean;

import java.util.List;

/**
 * Its nested types share simple names with those in GetCommentDetailBean but are distinct classes,
 * so code that uses both must qualify the names, and an object of one cannot be passed where the
 * other is expected.
 */
public class GetCommentListByNewsIdBean extends BaseBean {

    /**
     * Null until setData is called; check it before reaching for the counters or the list.
     */
    private DataBean data;
    /**
     * rowcount is a separate int from DataBean.allCommentNum and from the size of commentlist;
     * nothing here keeps them equal, and it reads 0 if never set.
     */
    private int rowcount;

    public DataBean getData() {
        return data;
    }

    public int getRowcount() {
        return rowcount;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }

    public static class DataBean extends BaseBean {

        /**
         * allCommentNum, allPraiseNum and isHavePraise start at 0 and are never computed from
         * commentlist. For example, adding an entry to the list leaves allCommentNum unchanged
         * unless the caller also calls setAllCommentNum.
         */
        private int allCommentNum;
        private int allPraiseNum;
        private int isHavePraise;
        private List<CommentlistBean> commentlist;

        public int getAllCommentNum() {
            return allCommentNum;
        }

        public int getAllPraiseNum() {
            return allPraiseNum;
        }

        public int getIsHavePraise() {
            return isHavePraise;
        }

        public void setAllCommentNum(int allCommentNum) {
            this.allCommentNum = allCommentNum;
        }

        public void setAllPraiseNum(int allPraiseNum) {
            this.allPraiseNum = allPraiseNum;
        }

        public void setIsHavePraise(int isHavePraise) {
            this.isHavePraise = isHavePraise;
        }

        /**
         * Returns the stored reference, null until setCommentlist is called, so a missing list and
         * an empty one are different states here.
         */
        public List<CommentlistBean> getCommentlist() {
            return commentlist;
        }

        /**
         * Stores the list without copying, so the caller and this bean share one list and edits
         * through either are seen by both.
         */
        public void setCommentlist(List<CommentlistBean> commentlist) {
            this.commentlist = commentlist;
        }

        /**
         * Holds one listed comment with the same fields as GetCommentDetailBean.DataBean. Since
         * the two share no type, moving data between them has to go field by field.
         */
        public static class CommentlistBean extends BaseBean {

            private String commentContent;
            private int commentId;
            private String createDate;
            private int isExistPraise;
            private int isHaveChild;
            private int memberId;
            private int parentCommentId;
            /**
             * The int fields here default to 0 when never set, so a 0 from getPraiseNum or
             * getCommentId cannot be told apart from a missing value.
             */
            private int praiseNum;
            private int replyCommentId;
            private int replyMemberId;
            private String replyUserImg;
            private String replyUserName;
            private String userImg;
            private String userName;
            /**
             * Null until setReplyDetailList is called; holds the direct replies of this entry,
             * each of which may carry its own list.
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

            public void setReplyDetailList(List<ReplyDetailListBean> replyDetailList) {
                this.replyDetailList = replyDetailList;
            }

            /**
             * Unlike GetCommentDetailBean's reply type, this one has no parentContent field. Its
             * replyDetailList uses this same class, so replies can nest without a fixed depth, and
             * recursion over them ends only where the data ends.
             */
            public static class ReplyDetailListBean extends BaseBean {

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
                 * Null until set; an empty list and a null one must both be handled by code that
                 * walks the replies.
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
                 * Keeps the given list as the same reference, so changing that list later also
                 * changes the replies seen through this node.
                 */
                public void setReplyDetailList(List<ReplyDetailListBean> replyDetailList) {
                    this.replyDetailList = replyDetailList;
                }
            }
        }
    }
}
