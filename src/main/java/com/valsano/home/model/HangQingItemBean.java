/*
 * Describes one item with text fields such as title and articleContent, and also serves as its own
 * list container. The data field holds further HangQingItemBean instances, while hotCommentList
 * and reCommendList nest more items of the same class beneath a single entry. Every value is
 * stored as given. Counts such as commentNum, hits and imageNum are Strings, so arithmetic needs
 * parsing by the caller. The isRead flag is the only boolean field and is set through setRead.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class HangQingItemBean extends BaseBean {

    private String articleContent;
    /**
     * Numeric-looking values here are Strings, so a missing or non-numeric value is kept as given
     * and only fails where a caller converts it.
     */
    private String commentNum;
    private String dataSource;
    private String dataType;
    private String hits;
    private String imageNum;
    /**
     * Flags are kept as text; nothing here limits them to particular values.
     */
    private String isHot;
    private String isTop;
    private String itemId;
    private String itemName;
    private String newsId;
    private String postDate;
    private String pubDate;
    private String shareImgUrl;
    private String shareUrl;
    private String title;

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }
    /**
     * Declared between methods; in Java the position of a field has no effect on access, so data
     * is usable by every accessor in the class.
     */
    private List<HangQingItemBean> data;

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getImageNum() {
        return imageNum;
    }

    public void setImageNum(String imageNum) {
        this.imageNum = imageNum;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getPostDate() {
        return postDate;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<HangQingItemBean> getData() {
        return data;
    }

    public void setData(List<HangQingItemBean> data) {
        this.data = data;
    }
    /**
     * Self-typed lists let one item carry its own hotCommentList and reCommendList entries, each
     * another HangQingItemBean that may itself nest further items.
     */
    private List<HangQingItemBean> hotCommentList;
    private List<String> imageList;

    public List<HangQingItemBean> getHotCommentList() {
        return hotCommentList;
    }

    public void setHotCommentList(List<HangQingItemBean> hotCommentList) {
        this.hotCommentList = hotCommentList;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public List<HangQingItemBean> getReCommendList() {
        return reCommendList;
    }

    public void setReCommendList(List<HangQingItemBean> reCommendList) {
        this.reCommendList = reCommendList;
    }

    /**
     * Declared after its getter and setter, which is legal because fields are visible throughout
     * the class body regardless of position.
     */
    private List<HangQingItemBean> reCommendList;

    /**
     * Defaults to false; the accessor pair setRead and isRead follows JavaBeans naming for a
     * boolean property called read, not one called isRead.
     */
    private boolean isRead;

    public void setRead(boolean read) {
        isRead = read;
    }

    public boolean isRead() {
        return isRead;
    }
}
