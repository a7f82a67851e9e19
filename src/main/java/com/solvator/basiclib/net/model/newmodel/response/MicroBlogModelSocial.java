/*
 * Holds one post record: a nested user bean with an int id, a list of label beans, a list of file
 * beans and a set of flags, ids, text and an int status code. All methods are plain getters or
 * setters, except that isLongBlog and isLabelTop each have two accessor pairs that read and write
 * one shared field. No counts or values are derived, and lists are returned as the same instances
 * that were set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class MicroBlogModelSocial {
    private UserInfoBean userInfo;
    private List<LabelsBean> labels;
    private boolean personalTop;
    /**
     * blogId is an int while bannedId is a long, so the two ids have different ranges.
     */
    private int blogId;
    private long bannedId;
    private boolean banned;
    /**
     * Raw String; no date parsing or format check happens here.
     */
    private String createTime;
    private boolean tradeBlog;
    private boolean notRecommended;
    private boolean isLongBlog;
    /**
     * An int code stored unchecked; it reads 0 when unset.
     */
    private int rightsStatus;
    private String title;
    private String langBlog;
    private List<FilesBean> files;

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

    /**
     * isLongBlog/setLongBlog and isIsLongBlog/setIsLongBlog both touch this one field, so a value
     * set through either pair reads back through both.
     */
    public boolean isLongBlog() {
        return isLongBlog;
    }

    public void setLongBlog(boolean isLongBlog) {
        this.isLongBlog = isLongBlog;
    }

    public boolean isIsLongBlog() {
        return isLongBlog;
    }

    public void setIsLongBlog(boolean isLongBlog) {
        this.isLongBlog = isLongBlog;
    }

    public int getRightsStatus() {
        return rightsStatus;
    }

    public void setRightsStatus(int rightsStatus) {
        this.rightsStatus = rightsStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLangBlog() {
        return langBlog;
    }

    public void setLangBlog(String langBlog) {
        this.langBlog = langBlog;
    }

    public List<FilesBean> getFiles() {
        return files;
    }

    public void setFiles(List<FilesBean> files) {
        this.files = files;
    }

    /**
     * Carries only an int userId; the nested bean is null until set, so getUserInfo().getUserId()
     * needs a null check.
     */
    public static class UserInfoBean {
        private int userId;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * One attached file: content type and image URL strings, plus an int extType paired with a
     * String extContent, all stored as given.
     */
    public static class FilesBean {
        private String contentType;
        private String imageUrl;
        /**
         * An int code with no range check; extContent is a separate string kept alongside it and
         * is never parsed here.
         */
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

    /**
     * One label: a String id, a name, an int labelType and three booleans, one of which,
     * isLabelTop, again has two accessor pairs over a single field.
     */
    public static class LabelsBean {
        private String id;
        private boolean isLabelTop;
        private boolean oaAdd;
        private int labelType;
        private String name;
        /**
         * A mutable boolean with its own setter, so a label's selected state can be flipped in
         * place on the instance that the labels list holds.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * setLabelTop and setIsLabelTop write the same field, so the last call wins, whichever
         * name it used.
         */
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

        public boolean isOaAdd() {
            return oaAdd;
        }

        public void setOaAdd(boolean oaAdd) {
            this.oaAdd = oaAdd;
        }

        public int getLabelType() {
            return labelType;
        }

        public void setLabelType(int labelType) {
            this.labelType = labelType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
