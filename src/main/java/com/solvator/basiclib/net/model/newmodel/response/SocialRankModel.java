/*
 * Holds a list of entries, each pairing a RecommendUserResponse.BaseInfoBean with a
 * NewestTradeNoteBlogBean (an id and a title) and an int like count.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.newmodel.response.feed.RecommendUserResponse;

import java.util.List;

public class SocialRankModel {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        /**
         * Reuses the feed package's BaseInfoBean type rather than a local class, so any change to
         * that type also reshapes this model.
         */
        private RecommendUserResponse.BaseInfoBean userInfo;
        /**
         * Null until set, so call getId() or getTitle() only after a null check.
         */
        private NewestTradeNoteBlogBean newestTradeNoteBlog;
        /**
         * An int defaulting to 0, so an entry without a count reads as 0 likes.
         */
        private int likeCount;

        public RecommendUserResponse.BaseInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(RecommendUserResponse.BaseInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public NewestTradeNoteBlogBean getNewestTradeNoteBlog() {
            return newestTradeNoteBlog;
        }

        public void setNewestTradeNoteBlog(NewestTradeNoteBlogBean newestTradeNoteBlog) {
            this.newestTradeNoteBlog = newestTradeNoteBlog;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public static class NewestTradeNoteBlogBean {
            /**
             * This id is an int, while BlogBean in SocialRecommendFeedResponse keeps its id as a
             * String.
             */
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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
