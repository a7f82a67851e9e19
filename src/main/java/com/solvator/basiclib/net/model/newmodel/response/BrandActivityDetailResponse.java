/*
 * Models a brand activity detail as three independent parts (activity, blog and apply), each null
 * until its setter runs. ActivityBean nests BrandActivityInfoBean with a file, link, name,
 * description and start timestamp. BlogBean nests its own UserBaseInfoBean. ApplyBean holds an
 * ApplyRequest from the request package rather than a type of its own. None of the nested classes
 * compute anything, so every value is exactly what was stored.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.newmodel.request.ApplyRequest;

public class BrandActivityDetailResponse {
    private ActivityBean activity;
    private BlogBean blog;
    private ApplyBean apply;

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public BlogBean getBlog() {
        return blog;
    }

    public void setBlog(BlogBean blog) {
        this.blog = blog;
    }

    public ApplyBean getApply() {
        return apply;
    }

    public void setApply(ApplyBean apply) {
        this.apply = apply;
    }

    public static class ActivityBean {
        private BrandActivityInfoBean brandActivityInfo;
        /**
         * brandActivityId is a primitive int, so an unset id reads as 0, while the collectUserInfo
         * string stays null.
         */
        private int brandActivityId;
        private String collectUserInfo;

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

        public String getCollectUserInfo() {
            return collectUserInfo;
        }

        public void setCollectUserInfo(String collectUserInfo) {
            this.collectUserInfo = collectUserInfo;
        }

        /**
         * This BrandActivityInfoBean is a separate class from the one nested in
         * BrandActivityResponse, which has only name, start timestamp and file. The two are not
         * interchangeable even though they share a simple name.
         */
        public static class BrandActivityInfoBean {
            private String activityFile;
            private String activityLink;
            private String activityName;
            private String simpleDesc;
            /**
             * startTimestamp is a primitive long, so a missing value reads as 0, and this class
             * does not fix the unit of the number.
             */
            private long startTimestamp;

            public String getActivityFile() {
                return activityFile;
            }

            public void setActivityFile(String activityFile) {
                this.activityFile = activityFile;
            }

            public String getActivityLink() {
                return activityLink;
            }

            public void setActivityLink(String activityLink) {
                this.activityLink = activityLink;
            }

            public String getActivityName() {
                return activityName;
            }

            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }

            public String getSimpleDesc() {
                return simpleDesc;
            }

            public void setSimpleDesc(String simpleDesc) {
                this.simpleDesc = simpleDesc;
            }

            public long getStartTimestamp() {
                return startTimestamp;
            }

            public void setStartTimestamp(long startTimestamp) {
                this.startTimestamp = startTimestamp;
            }
        }
    }

    /**
     * BlogBean's id is a String, matching blogId in BrandActivityResponse but unlike the int
     * blogId in BlogOperateBean, so moving ids between these models needs a conversion.
     */
    public static class BlogBean {
        private UserBaseInfoBean userBaseInfo;
        private String id;

        public UserBaseInfoBean getUserBaseInfo() {
            return userBaseInfo;
        }

        public void setUserBaseInfo(UserBaseInfoBean userBaseInfo) {
            this.userBaseInfo = userBaseInfo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * This UserBaseInfoBean is nested here and is distinct from the feed package
         * UserBaseInfoBean used by BlogCommentResponse, so a value of one cannot be assigned to
         * the other.
         */
        public static class UserBaseInfoBean {
            private String nickName;
            /**
             * flag is a primitive int that reads 0 when not set, and its meaning is not defined in
             * this class.
             */
            private int flag;
            private String avatarUrl;
            private String userId;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }

    public static class ApplyBean {
        /**
         * applyActivityInfo is typed as ApplyRequest, so any change to that request class also
         * changes the shape of this response.
         */
        private ApplyRequest applyActivityInfo;

        public ApplyRequest getApplyActivityInfo() {
            return applyActivityInfo;
        }

        public void setApplyActivityInfo(ApplyRequest applyActivityInfo) {
            this.applyActivityInfo = applyActivityInfo;
        }
    }
}
