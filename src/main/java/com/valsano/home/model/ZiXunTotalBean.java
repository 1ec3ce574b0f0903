/*
 * Groups the five article lists of a combined news page, all of ZiXunItemBean. It also nests a
 * data field of its own type, as the comment below describes, so the same class serves as both the
 * outer wrapper and the inner payload. Accessors store and return references unchanged, so a list
 * may be null at either level.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class ZiXunTotalBean extends BaseBean {
 /*
 data : {hotCommentList , hotList , newsArticleList , reCommendList , topList}
  */
    private ZiXunTotalBean data;
    /**
     * Each list stays null until it is set; callers that reach it through getData() must check
     * both the data object and the list.
     */
    private List<ZiXunItemBean> hotCommentList;
    private List<ZiXunItemBean> hotList;
    private List<ZiXunItemBean> newsArticleList;
    private List<ZiXunItemBean> reCommendList;
    private List<ZiXunItemBean> topList;

    public ZiXunTotalBean getData() {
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

    public void setData(ZiXunTotalBean data) {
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
