/*
 * Has the same shape as ZiXunTotalBean: five ZiXunItemBean lists and a data field of its own type,
 * so an outer object and its payload share one class. No logic links the two levels, because each
 * accessor only stores or returns the reference it is given, and any list may be null.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class ZiXunZHBean extends BaseBean {
 /*
 data : {hotCommentList , hotList , newsArticleList , reCommendList , topList}
  */
    private ZiXunZHBean data;
    /**
     * Reading items means calling getData() first and then a list getter, with a null check at
     * each step.
     */
    private List<ZiXunItemBean> hotCommentList;
    private List<ZiXunItemBean> hotList;
    private List<ZiXunItemBean> newsArticleList;
    private List<ZiXunItemBean> reCommendList;
    private List<ZiXunItemBean> topList;

    public ZiXunZHBean getData() {
        return data;
    }

    public List<ZiXunItemBean> getHotCommentList() {
        return hotCommentList;
    }

    public List<ZiXunItemBean> getHotList() {
        return hotList;
    }

    public List<ZiXunItemBean> getNewsArticleList() {
        return newsArticleList;
    }

    public List<ZiXunItemBean> getReCommendList() {
        return reCommendList;
    }

    public List<ZiXunItemBean> getTopList() {
        return topList;
    }

    public void setData(ZiXunZHBean data) {
        this.data = data;
    }

    public void setHotCommentList(List<ZiXunItemBean> hotCommentList) {
        this.hotCommentList = hotCommentList;
    }

    public void setHotList(List<ZiXunItemBean> hotList) {
        this.hotList = hotList;
    }

    public void setNewsArticleList(List<ZiXunItemBean> newsArticleList) {
        this.newsArticleList = newsArticleList;
    }

    public void setReCommendList(List<ZiXunItemBean> reCommendList) {
        this.reCommendList = reCommendList;
    }

    public void setTopList(List<ZiXunItemBean> topList) {
        this.topList = topList;
    }
}
