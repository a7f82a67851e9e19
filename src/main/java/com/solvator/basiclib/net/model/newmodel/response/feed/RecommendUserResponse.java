/*
 * Holds a recommended user in flat form: follow flags, counts and a recommendReason at the top
 * level, with identity and profile data in the nested BaseInfoBean. BaseInfoBean carries a list of
 * TagBean, so reaching a tag takes getBaseInfo, then getTagList, then an element. No accessor
 * copies or checks anything; unset references read null and unset numbers read 0.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

import java.util.List;

public class RecommendUserResponse {
    private BaseInfoBean baseInfo;
    private boolean isAttentionHe;
    private boolean isAttentionMe;
    /**
     * The counts are int here, unlike the string counts in RecommendUserBean.UserBean, so a count
     * of 0 cannot be told apart from one that was never set.
     */
    private int blogCount;
    private int fansCount;
    private int recommendReason;

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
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

    public int getBlogCount() {
        return blogCount;
    }

    public void setBlogCount(int blogCount) {
        this.blogCount = blogCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(int recommendReason) {
        this.recommendReason = recommendReason;
    }

    public static class BaseInfoBean {
        private int userId;
        private String nickName;
        /**
         * The full and thumbnail avatar addresses are kept side by side as given; neither is
         * derived from the other.
         */
        private String avatarUrl;
        private String avatarUrlThumbnail;
        private String certifications;
        private int accountRole;
        private List<TagBean> tagList;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getAvatarUrlThumbnail() {
            return avatarUrlThumbnail;
        }

        public void setAvatarUrlThumbnail(String avatarUrlThumbnail) {
            this.avatarUrlThumbnail = avatarUrlThumbnail;
        }

        public String getCertifications() {
            return certifications;
        }

        public void setCertifications(String certifications) {
            this.certifications = certifications;
        }

        public int getAccountRole() {
            return accountRole;
        }

        public void setAccountRole(int accountRole) {
            this.accountRole = accountRole;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing tags through it
         * changes this object; setTagList likewise keeps the caller's list.
         */
        public List<TagBean> getTagList() {
            return tagList;
        }

        public void setTagList(List<TagBean> tagList) {
            this.tagList = tagList;
        }
    }
}
