/*
 * Declares no state of its own; its only content is the nested Info type, which holds four int
 * counters with plain getters and setters.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class GetUserFanAndAttentionResponse {

    /**
     * Static nested, so an Info can be created without an outer instance; its counters default to
     * 0 when never set.
     */
    public static class Info {
        private int attentionCount;
        private int blogCount;
        private int collectCount;
        private int fanCount;

        public int getAttentionCount() {
            return attentionCount;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }

        public int getBlogCount() {
            return blogCount;
        }

        public void setBlogCount(int blogCount) {
            this.blogCount = blogCount;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }

        public int getFanCount() {
            return fanCount;
        }

        public void setFanCount(int fanCount) {
            this.fanCount = fanCount;
        }
    }
}
