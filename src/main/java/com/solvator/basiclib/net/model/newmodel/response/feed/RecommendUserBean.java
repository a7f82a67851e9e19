/*
 * Carries one recommended-user entry: an outer record with a type, a recommendReason and a nested
 * UserBean, which wraps a UserBaseInfoBean with follow flags and counts. Callers reach the user's
 * data through getUser and then getBaseInfo, and either step returns null when that value was
 * never set, so each step needs a check. No method computes anything; every accessor only stores
 * or returns its field.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

public class RecommendUserBean {
    private int type;
    private int recommendReason;
    private UserBean user;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(int recommendReason) {
        this.recommendReason = recommendReason;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {
        private UserBaseInfoBean baseInfo;
        /**
         * The boolean fields keep the is prefix, while their accessors isAttentionMe and
         * setAttentionMe expose the bean property attentionMe, not isAttentionMe.
         */
        private boolean isAttentionMe;
        private boolean isAttentionHe;
        /**
         * Here blogCount and fansCount are strings, whereas RecommendUserResponse keeps the same
         * counts as int, so parse them before doing any arithmetic.
         */
        private String blogCount;
        private String fansCount;
        private int cardType;
        private int suberCount;
        private int followerCount;

        public UserBaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(UserBaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        public boolean isAttentionMe() {
            return isAttentionMe;
        }

        public void setAttentionMe(boolean isAttentionMe) {
            this.isAttentionMe = isAttentionMe;
        }

        public boolean isAttentionHe() {
            return isAttentionHe;
        }

        public void setAttentionHe(boolean isAttentionHe) {
            this.isAttentionHe = isAttentionHe;
        }

        public String getBlogCount() {
            return blogCount;
        }

        public void setBlogCount(String blogCount) {
            this.blogCount = blogCount;
        }

        public String getFansCount() {
            return fansCount;
        }

        public void setFansCount(String fansCount) {
            this.fansCount = fansCount;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public int getSuberCount() {
            return suberCount;
        }

        public void setSuberCount(int suberCount) {
            this.suberCount = suberCount;
        }

        public int getFollowerCount() {
            return followerCount;
        }

        public void setFollowerCount(int followerCount) {
            this.followerCount = followerCount;
        }
    }
}
