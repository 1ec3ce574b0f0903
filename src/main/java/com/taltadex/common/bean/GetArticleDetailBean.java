/*
 * Plain data holders for an article detail: a wrapper with one data object, which carries the
 * article's text and counters plus a list of related items of a nested type. Every field is public
 * and has a matching getter and setter that read or assign it directly, with no checks or
 * conversion, so callers may use either. Both nested classes are static, so they can be created
 * without an enclosing instance.
 */
package com.taltadex.common.bean;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class GetArticleDetailBean extends BaseBean{
    /**
     * Null until assigned; getData returns it unchanged, so callers must check it before reading
     * any article field.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static
    class DataBean extends BaseBean{
        /**
         * Body text is kept exactly as given; no length limit or escaping is applied here.
         */
        public String articleContent;
        public String author;
        public String copyFrom;
        /**
         * Kept as a raw int; no meaning is attached to its values in this class.
         */
        public int dataSource;
        public int hits;
        public int itemId;
        public String itemName;
        public int newsId;
        /**
         * Stored as the text received, not parsed into a date; the related items keep theirs the
         * same way.
         */
        public String postDate;
        public int thumbUps;
        public String title;
        /**
         * Null until assigned; the setter keeps the very list it is given, so later changes to
         * that list, or to the one the getter returns, show up in this bean.
         */
        public List<RecommentListBean> recommentList;

        public String getArticleContent() {
            return articleContent;
        }

        public void setArticleContent(String articleContent) {
            this.articleContent = articleContent;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getCopyFrom() {
            return copyFrom;
        }

        public void setCopyFrom(String copyFrom) {
            this.copyFrom = copyFrom;
        }

        public int getDataSource() {
            return dataSource;
        }

        public void setDataSource(int dataSource) {
            this.dataSource = dataSource;
        }

        public int getHits() {
            return hits;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public int getNewsId() {
            return newsId;
        }

        public void setNewsId(int newsId) {
            this.newsId = newsId;
        }

        public String getPostDate() {
            return postDate;
        }

        public void setPostDate(String postDate) {
            this.postDate = postDate;
        }

        public int getThumbUps() {
            return thumbUps;
        }

        public void setThumbUps(int thumbUps) {
            this.thumbUps = thumbUps;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<RecommentListBean> getRecommentList() {
            return recommentList;
        }

        public void setRecommentList(List<RecommentListBean> recommentList) {
            this.recommentList = recommentList;
        }

        /**
         * One related entry: it repeats the article identifiers, source, date and title, and adds
         * a comment count and an image address, all with the same direct accessors as the outer
         * class.
         */
        public static
        class RecommentListBean extends  BaseBean{
            public int commentNum;
            public int dataSource;
            /**
             * Kept as plain text; nothing here checks that it is a valid address.
             */
            public String imageUrl;
            public int itemId;
            public String itemName;
            public int newsId;
            public String postDate;
            public String title;

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public int getDataSource() {
                return dataSource;
            }

            public void setDataSource(int dataSource) {
                this.dataSource = dataSource;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getItemId() {
                return itemId;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public int getNewsId() {
                return newsId;
            }

            public void setNewsId(int newsId) {
                this.newsId = newsId;
            }

            public String getPostDate() {
                return postDate;
            }

            public void setPostDate(String postDate) {
                this.postDate = postDate;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
