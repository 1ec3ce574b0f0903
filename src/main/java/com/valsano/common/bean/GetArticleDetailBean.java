/*
 * Wraps one article's detail record: the outer object carries a single DataBean, which holds the
 * article's text and metadata together with a list of RecommentListBean summaries. Every level
 * extends BaseBean and exposes only plain getters and setters, so nothing is parsed, checked or
 * computed here; values arrive exactly as a caller or a deserializer sets them.
 */
package com.valsano.common.bean;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class GetArticleDetailBean extends BaseBean {

    /**
     * Stays null until setData is called, so readers must check it before reaching into the
     * article fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Numeric fields are primitive ints, so any that were never set read as 0 and cannot be told
     * apart from a real zero count or id; string fields read as null instead.
     */
    public static class DataBean extends BaseBean {

        /**
         * Article body kept as one string; no formatting or markup handling happens in this class.
         */
        private String articleContent;
        private String author;
        private String copyFrom;
        private int dataSource;
        private int hits;
        private int itemId;
        private String itemName;
        private int newsId;
        /**
         * Date kept as the raw string it was set with; no parsing or format check is done here.
         */
        private String postDate;
        private int thumbUps;
        private String title;
        /**
         * Null until setRecommentList runs; the getter returns the stored list itself, so changes
         * made through it are seen by every later reader of this bean.
         */
        private List<RecommentListBean> recommentList;

        public String getArticleContent() {
            return articleContent;
        }

        public String getAuthor() {
            return author;
        }

        public String getCopyFrom() {
            return copyFrom;
        }

        public int getDataSource() {
            return dataSource;
        }

        public int getHits() {
            return hits;
        }

        public int getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public int getNewsId() {
            return newsId;
        }

        public String getPostDate() {
            return postDate;
        }

        public int getThumbUps() {
            return thumbUps;
        }

        public String getTitle() {
            return title;
        }

        public void setArticleContent(String articleContent) {
            this.articleContent = articleContent;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setCopyFrom(String copyFrom) {
            this.copyFrom = copyFrom;
        }

        public void setDataSource(int dataSource) {
            this.dataSource = dataSource;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setNewsId(int newsId) {
            this.newsId = newsId;
        }

        public void setPostDate(String postDate) {
            this.postDate = postDate;
        }

        public void setThumbUps(int thumbUps) {
            this.thumbUps = thumbUps;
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
         * Lighter entry for a recommended article: it repeats the ids, source, item and title
         * fields of DataBean and adds an image URL and a comment count, but has no body text,
         * author or hit count.
         */
        public static class RecommentListBean extends BaseBean {

            /**
             * Like the other int fields, reads 0 when never set.
             */
            private int commentNum;
            private int dataSource;
            private String imageUrl;
            private int itemId;
            private String itemName;
            private int newsId;
            private String postDate;
            private String title;

            public int getCommentNum() {
                return commentNum;
            }

            public int getDataSource() {
                return dataSource;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public int getItemId() {
                return itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public int getNewsId() {
                return newsId;
            }

            public String getPostDate() {
                return postDate;
            }

            public String getTitle() {
                return title;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public void setDataSource(int dataSource) {
                this.dataSource = dataSource;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setNewsId(int newsId) {
                this.newsId = newsId;
            }

            public void setPostDate(String postDate) {
                this.postDate = postDate;
            }

            public void setTitle(String title) {
                this.title = title;
            }

        }
    }
}
