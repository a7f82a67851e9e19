package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class MicroBlogModelSocial {
    private UserInfoBean userInfo;
    private List<LabelsBean> labels;
    private boolean personalTop;
    private int blogId;
    private long bannedId;
    private boolean banned;
    private String createTime;
    private boolean tradeBlog;
    private boolean notRecommended;
    private boolean longBlog;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    public boolean isPersonalTop() {
        return personalTop;
    }

    public void setPersonalTop(boolean personalTop) {
        this.personalTop = personalTop;
    }

    public int getBlogId() {
        return blogId;
    }

    public void setBlogId(int blogId) {
        this.blogId = blogId;
    }

    public long getBannedId() {
        return bannedId;
    }

    public void setBannedId(long bannedId) {
        this.bannedId = bannedId;
    }

    public boolean isBanned() {
        return banned;
    }

    public void setBanned(boolean banned) {
        this.banned = banned;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isTradeBlog() {
        return tradeBlog;
    }

    public void setTradeBlog(boolean tradeBlog) {
        this.tradeBlog = tradeBlog;
    }

    public boolean isNotRecommended() {
        return notRecommended;
    }

    public void setNotRecommended(boolean notRecommended) {
        this.notRecommended = notRecommended;
    }

    public boolean isLongBlog() {
        return longBlog;
    }

    public void setLongBlog(boolean longBlog) {
        this.longBlog = longBlog;
    }

    public static class UserInfoBean {
        private int userId;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    public static class FilesBean {
        private String contentType;
        private String imageUrl;
        private int extType;
        private String extContent;

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getExtType() {
            return extType;
        }

        public void setExtType(int extType) {
            this.extType = extType;
        }

        public String getExtContent() {
            return extContent;
        }

        public void setExtContent(String extContent) {
            this.extContent = extContent;
        }
    }

    public static class LabelsBean {
        private String id;
        private boolean isLabelTop;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isLabelTop() {
            return isLabelTop;
        }

        public void setLabelTop(boolean isLabelTop) {
            this.isLabelTop = isLabelTop;
        }

        public boolean isIsLabelTop() {
            return isLabelTop;
        }

        public void setIsLabelTop(boolean isLabelTop) {
            this.isLabelTop = isLabelTop;
        }
    }
}
