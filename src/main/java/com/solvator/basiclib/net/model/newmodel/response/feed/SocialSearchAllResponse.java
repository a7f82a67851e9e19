/*
 * Wraps the blog part of a search-all result: an outer object holds one BlogInfoBean, which holds
 * the BlogBean list and its totalCount.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

import java.util.List;

public class SocialSearchAllResponse {
    private BlogInfoBean blogInfo;

    public BlogInfoBean getBlogInfo() {
        return blogInfo;
    }

    public void setBlogInfo(BlogInfoBean blogInfo) {
        this.blogInfo = blogInfo;
    }

    public static class BlogInfoBean {
        /**
         * totalCount is stored apart from items, so it need not equal items.size().
         */
        private List<BlogBean> items;
        private int totalCount;

        public List<BlogBean> getItems() {
            return items;
        }

        public void setItems(List<BlogBean> items) {
            this.items = items;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
