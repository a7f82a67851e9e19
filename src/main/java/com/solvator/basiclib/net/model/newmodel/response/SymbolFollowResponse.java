/*
 * Holds a nested user info object and two follow-relation flags. UserInfoBean reuses the base info
 * type nested deep inside GlobalSearchResultInfoModel, so any change to that type changes this
 * model's shape too.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class SymbolFollowResponse {
    private UserInfoBean userInfo;
    /**
     * The fields keep the is prefix while their accessors drop it, so isAttentionHe returns the
     * field isAttentionHe. Both flags default to false.
     */
    private boolean isAttentionHe;
    private boolean isAttentionMe;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isAttentionHe() {
        return isAttentionHe;
    }

    public void setAttentionHe(boolean isAttentionHe) {
        this.isAttentionHe = isAttentionHe;
    }

    public boolean isAttentionMe() {
        return isAttentionMe;
    }

    public void setAttentionMe(boolean isAttentionMe) {
        this.isAttentionMe = isAttentionMe;
    }

    public static class UserInfoBean {
        private GlobalSearchResultInfoModel.UserInfoBean.ItemsBean.BaseInfoBean baseInfo;
        /**
         * blogCount is a String but fansCount is an int, so the two counts need different handling
         * when they are compared or summed.
         */
        private String blogCount;
        private int fansCount;

        public GlobalSearchResultInfoModel.UserInfoBean.ItemsBean.BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(GlobalSearchResultInfoModel.UserInfoBean.ItemsBean.BaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        public String getBlogCount() {
            return blogCount;
        }

        public void setBlogCount(String blogCount) {
            this.blogCount = blogCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }
    }
}
