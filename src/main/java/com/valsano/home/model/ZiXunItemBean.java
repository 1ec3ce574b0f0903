/*
 * Holds one news entry and, through the same type, the lists that surround it. A response can
 * carry items in data, and each item can carry its own hot comments and recommended items, so
 * ZiXunItemBean objects form a tree with no depth limit. Every counter and flag except the read
 * mark is kept as a string, so callers must parse it before doing arithmetic or comparisons. Each
 * accessor stores or returns the reference it is given, with no copying or null checks, so a list
 * taken from a getter is the same list the bean holds.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class ZiXunItemBean extends BaseBean {
    private String commentNum;
    /**
     * Child items of the same type; the wrapper and its entries share one class, so code walking
     * the tree must allow for a null list at any level.
     */
    private List<ZiXunItemBean> data;
    private String dataSource;
    private String dataType;
    /**
     * Hits, comment and image counts are strings; a value such as "12" must be parsed, and
     * comparing two of them as strings puts "9" after "12".
     */
    private String hits;
    private List<ZiXunItemBean> hotCommentList;
    private List<String> imageList;
    private String imageNum;
    private String isHot;
    private String isTop;
    private String itemId;
    private String itemName;
    private String newsId;
    private String postDate;
    private List<ZiXunItemBean> reCommendList;
    private String title;
    /**
     * The only primitive field, so it is false until setRead is called; its accessors are named
     * isRead and setRead rather than following the get/set pattern of the other fields.
     */
    private boolean isRead;


    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }


    public String getCommentNum() {
        return commentNum;
    }

    public List<ZiXunItemBean> getData() {
        return data;
    }

    public String getDataSource() {
        return dataSource;
    }

    public String getDataType() {
        return dataType;
    }

    public String getHits() {
        return hits;
    }

    public List<ZiXunItemBean> getHotCommentList() {
        return hotCommentList;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getImageNum() {
        return imageNum;
    }

    public String getIsHot() {
        return isHot;
    }

    public String getIsTop() {
        return isTop;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getPostDate() {
        return postDate;
    }

    public List<ZiXunItemBean> getReCommendList() {
        return reCommendList;
    }

    public String getTitle() {
        return title;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public void setData(List<ZiXunItemBean> data) {
        this.data = data;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public void setHotCommentList(List<ZiXunItemBean> hotCommentList) {
        this.hotCommentList = hotCommentList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setImageNum(String imageNum) {
        this.imageNum = imageNum;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public void setReCommendList(List<ZiXunItemBean> reCommendList) {
        this.reCommendList = reCommendList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
