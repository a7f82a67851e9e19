/*
 * Holds one brand activity entry: a nested info block with name, start timestamp and file, an int
 * activity id and a string blog id. It is a slimmer shape than the ActivityBean in
 * BrandActivityDetailResponse, which adds a link and a description but has no blog id.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class BrandActivityResponse {
    private BrandActivityInfoBean brandActivityInfo;
    private int brandActivityId;
    /**
     * blogId is a String here while brandActivityId is an int, so the two ids use different types.
     */
    private String blogId;

    public BrandActivityInfoBean getBrandActivityInfo() {
        return brandActivityInfo;
    }

    public void setBrandActivityInfo(BrandActivityInfoBean brandActivityInfo) {
        this.brandActivityInfo = brandActivityInfo;
    }

    public int getBrandActivityId() {
        return brandActivityId;
    }

    public void setBrandActivityId(int brandActivityId) {
        this.brandActivityId = brandActivityId;
    }

    public String getBlogId() {
        return blogId;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public static class BrandActivityInfoBean {
        private String activityName;
        /**
         * startTimestamp is a primitive long, so an absent value reads as 0 rather than null.
         */
        private long startTimestamp;
        private String activityFile;

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public long getStartTimestamp() {
            return startTimestamp;
        }

        public void setStartTimestamp(long startTimestamp) {
            this.startTimestamp = startTimestamp;
        }

        public String getActivityFile() {
            return activityFile;
        }

        public void setActivityFile(String activityFile) {
            this.activityFile = activityFile;
        }
    }
}
