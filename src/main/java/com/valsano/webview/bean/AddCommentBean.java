/*
 * Carries the values for one new comment as a mutable holder: a caller fills it through the
 * setters and other code reads them back through the getters, with no checks, defaults or derived
 * values in between.
 */
package com.valsano.webview.bean;

import com.valsano.base.model.BaseBean;

/**
 * Every identifier here is a String, unlike the int identifiers in the comment response beans, so
 * values taken from those beans must be converted before they are set here.
 */
public class AddCommentBean extends BaseBean {
    /**
     * commentContent : 评论内容
     * dataSource : 数据来源
     * itemId : 表体Id
     * memberId : 会员ID
     * newsId : 新闻Id
     * parentCommentId : 父评论ID
     * replyCommentId : 回复评论ID
     * replyMemberId : 回复人ID
     */

    private String commentContent;
    private String dataSource;
    /**
     * There is no constructor or initializer, so any field whose setter is never called stays
     * null, and the class never requires any field to be set.
     */
    private String itemId;
    private String memberId;
    private String newsId;
    private String parentCommentId;
    private String replyCommentId;
    private String replyMemberId;

    public String getCommentContent() {
        return commentContent;
    }

    public String getDataSource() {
        return dataSource;
    }

    public String getItemId() {
        return itemId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getParentCommentId() {
        return parentCommentId;
    }

    public String getReplyCommentId() {
        return replyCommentId;
    }

    public String getReplyMemberId() {
        return replyMemberId;
    }

    /**
     * Each setter stores its argument as given, including null or an empty string, and replaces
     * any earlier value without a trace.
     */
    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setParentCommentId(String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public void setReplyCommentId(String replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public void setReplyMemberId(String replyMemberId) {
        this.replyMemberId = replyMemberId;
    }
}
