/*
 * Groups five lists of HangQingItemBean under one bean. Its data field is another HangQingAllBean,
 * so a response can be read as an outer wrapper whose getData() returns the inner bean that
 * carries the lists. No list is filled in by default; each stays null until its setter runs.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class HangQingAllBean extends BaseBean {
    /**
     * Same type as the enclosing class, so the outer bean's own lists and the inner bean's lists
     * are separate fields that may each be set or null.
     */
    private HangQingAllBean data;
    private List<HangQingItemBean> hotCommentList;
    private List<HangQingItemBean> hotList;
    private List<HangQingItemBean> newsArticleList;
    private List<HangQingItemBean> reCommendList;
    private List<HangQingItemBean> topList;

    public HangQingAllBean getData() {
        return data;
    }

    public void setData(HangQingAllBean data) {
        this.data = data;
    }

    public List<HangQingItemBean> getHotCommentList() {
        return hotCommentList;
    }

    public void setHotCommentList(List<HangQingItemBean> hotCommentList) {
        this.hotCommentList = hotCommentList;
    }

    public List<HangQingItemBean> getHotList() {
        return hotList;
    }

    public void setHotList(List<HangQingItemBean> hotList) {
        this.hotList = hotList;
    }

    public List<HangQingItemBean> getNewsArticleList() {
        return newsArticleList;
    }

    public void setNewsArticleList(List<HangQingItemBean> newsArticleList) {
        this.newsArticleList = newsArticleList;
    }

    public List<HangQingItemBean> getReCommendList() {
        return reCommendList;
    }

    public void setReCommendList(List<HangQingItemBean> reCommendList) {
        this.reCommendList = reCommendList;
    }

    public List<HangQingItemBean> getTopList() {
        return topList;
    }

    public void setTopList(List<HangQingItemBean> topList) {
        this.topList = topList;
    }
}
