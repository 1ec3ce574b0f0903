/*
 * Describes one home item with fields much like HangQingItemBean plus material and price, and also
 * serves as its own container: data and hotList both hold further HomeItemBean instances. Nothing
 * is derived or validated. Each getter returns the value last given to its setter, or, on a fresh
 * object, null for the text and list fields and false for the read flag. Setters and getters are
 * grouped by kind rather than by field.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class HomeItemBean extends BaseBean {
    private String commentNum;
    private String dataSource;
    private String dataType;
    private String hits;
    private String imageNum;
    private String isHot;
    private String isTop;
    private String itemId;
    private String itemName;
    private String material;
    private String newsId;
    private String postDate;
    /**
     * Price is text, so currency symbols, blanks or null pass through untouched until a caller
     * converts them.
     */
    private String price;
    private String title;
    /**
     * A self-typed list that lets one bean act as the wrapper for a list of items.
     */
    private List<HomeItemBean> data;

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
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

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCommentNum() {
        return commentNum;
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

    public String getMaterial() {
        return material;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getPostDate() {
        return postDate;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public void setData(List<HomeItemBean> data) {
        this.data = data;
    }

    public List<HomeItemBean> getData() {
        return data;
    }

    /**
     * A second self-typed list, declared after the methods; field position has no effect in Java,
     * so it is reachable like any other field.
     */
    private List<HomeItemBean> hotList;

    public void setHotList(List<HomeItemBean> hotList) {
        this.hotList = hotList;
    }

    public List<HomeItemBean> getHotList() {
        return hotList;
    }

    /**
     * setImageList stores the reference it is given, so later changes to that list show through
     * getImageList.
     */
    private List<String> imageList;

    /**
     * Starts as false; setRead and isRead expose it as a boolean property named read under
     * JavaBeans naming.
     */
    private boolean isRead;

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public boolean isRead() {
        return isRead;
    }

}
