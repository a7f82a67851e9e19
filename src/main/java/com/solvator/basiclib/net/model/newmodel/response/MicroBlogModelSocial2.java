/*
 * Holds one post as a mutable bean: its text, a long-form part, attached files, topics, a user
 * record, four boolean flags, two counters and the creation time as both a number and a text. Four
 * static nested classes hold the sub-records. CommentInfoBean holds a comment and points back to a
 * MicroBlogModelSocial2, so a post and its comments share this one type. Every field is private,
 * with a plain getter and setter that store and return the value as given. Nothing is checked or
 * derived, so fields can be filled and read in any order.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * Fields left unset keep Java defaults: null for every object and list, false for the four flags,
 * and zero for the counters, id and createTime. A zero count therefore cannot be told apart from
 * one that was never set.
 */
public class MicroBlogModelSocial2 {
    private String blogBody;
    /**
     * Null until set. Its idX is a separate field from this class's id, and nothing keeps the two
     * in step.
     */
    private LongBlogInfoBean longBlogInfo;
    /**
     * The setter keeps the caller's list itself and the getter hands that same list back, so
     * adding to or clearing the returned list changes this post's files too. The same holds for
     * topics.
     */
    private List<FilesBean> files;
    private boolean event;
    private boolean attentioned;
    private boolean favoritesd;
    private boolean praised;
    private int praiseCount;
    private int commentCount;
    /**
     * createTimeDesc and createTime are stored separately, and setting one never updates the
     * other. Code that changes the time must set both to keep them in agreement.
     */
    private String createTimeDesc;
    private long createTime;
    /**
     * Uses the outer six-field UserBaseInfoBean; comments use a different, smaller class with the
     * same simple name.
     */
    private UserBaseInfoBean userBaseInfo;
    private int id;
    private List<TopicsBean> topics;

    public String getBlogBody() {
        return blogBody;
    }

    public void setBlogBody(String blogBody) {
        this.blogBody = blogBody;
    }

    public LongBlogInfoBean getLongBlogInfo() {
        return longBlogInfo;
    }

    public void setLongBlogInfo(LongBlogInfoBean longBlogInfo) {
        this.longBlogInfo = longBlogInfo;
    }

    public List<FilesBean> getFiles() {
        return files;
    }

    public void setFiles(List<FilesBean> files) {
        this.files = files;
    }

    public boolean isEvent() {
        return event;
    }

    public void setEvent(boolean event) {
        this.event = event;
    }

    public boolean isAttentioned() {
        return attentioned;
    }

    public void setAttentioned(boolean attentioned) {
        this.attentioned = attentioned;
    }

    public boolean isFavoritesd() {
        return favoritesd;
    }

    public void setFavoritesd(boolean favoritesd) {
        this.favoritesd = favoritesd;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getCreateTimeDesc() {
        return createTimeDesc;
    }

    public void setCreateTimeDesc(String createTimeDesc) {
        this.createTimeDesc = createTimeDesc;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public UserBaseInfoBean getUserBaseInfo() {
        return userBaseInfo;
    }

    public void setUserBaseInfo(UserBaseInfoBean userBaseInfo) {
        this.userBaseInfo = userBaseInfo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<TopicsBean> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicsBean> topics) {
        this.topics = topics;
    }

    /**
     * Plain holder of five values with no link back to the post; a null or empty body is stored as
     * given.
     */
    public static class LongBlogInfoBean {
        private String body;
        private int idX;
        private String imgThumbnail;
        private String intro;
        private String title;

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public int getIdX() {
            return idX;
        }

        public void setIdX(int idX) {
            this.idX = idX;
        }

        public String getImgThumbnail() {
            return imgThumbnail;
        }

        public void setImgThumbnail(String imgThumbnail) {
            this.imgThumbnail = imgThumbnail;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Six-field user record for a post. Inside CommentInfoBean its simple name is shadowed, so
     * code there that writes UserBaseInfoBean gets the four-field nested class, and the outer one
     * must be named as MicroBlogModelSocial2.UserBaseInfoBean.
     */
    public static class UserBaseInfoBean {
        private String headImgThumbnail;
        private int userId;
        private String nickName;
        private int accountRole;
        private String userIntro;
        private String headImg;

        public String getHeadImgThumbnail() {
            return headImgThumbnail;
        }

        public void setHeadImgThumbnail(String headImgThumbnail) {
            this.headImgThumbnail = headImgThumbnail;
        }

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

        public int getAccountRole() {
            return accountRole;
        }

        public void setAccountRole(int accountRole) {
            this.accountRole = accountRole;
        }

        public String getUserIntro() {
            return userIntro;
        }

        public void setUserIntro(String userIntro) {
            this.userIntro = userIntro;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }
    }

    /**
     * contentType is free text with no check against url, urlThumbnail or videoUrl, so which links
     * are filled for a given entry depends only on whoever sets them.
     */
    public static class FilesBean {
        private String contentType;
        private String url;
        private String urlThumbnail;
        private String videoUrl;

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrlThumbnail() {
            return urlThumbnail;
        }

        public void setUrlThumbnail(String urlThumbnail) {
            this.urlThumbnail = urlThumbnail;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }

    /**
     * A comment record that reuses the post type: blogInfo holds a full MicroBlogModelSocial2 with
     * its own lists, so a comment can carry a whole post. parentId and id are plain ints, with no
     * check that the parent exists or differs from id.
     */
    public static class CommentInfoBean {
        /**
         * Resolves to CommentInfoBean.UserBaseInfoBean declared below, not to the outer class,
         * because a member class hides an enclosing one of the same name. That class has no
         * headImgThumbnail or userIntro.
         */
        private UserBaseInfoBean userBaseInfo;
        private String body;
        private String createTimeDesc;
        private int praiseCount;
        private boolean praised;
        private int id;
        private int parentId;
        private MicroBlogModelSocial2 blogInfo;
        /**
         * Declared as List<Object>, so the compiler checks nothing about the elements. A reader
         * must test each element's type before casting, or a wrong cast fails with
         * ClassCastException at run time.
         */
        private List<Object> items;

        public UserBaseInfoBean getUserBaseInfo() {
            return userBaseInfo;
        }

        public void setUserBaseInfo(UserBaseInfoBean userBaseInfo) {
            this.userBaseInfo = userBaseInfo;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getCreateTimeDesc() {
            return createTimeDesc;
        }

        public void setCreateTimeDesc(String createTimeDesc) {
            this.createTimeDesc = createTimeDesc;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public boolean isPraised() {
            return praised;
        }

        public void setPraised(boolean praised) {
            this.praised = praised;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public MicroBlogModelSocial2 getBlogInfo() {
            return blogInfo;
        }

        public void setBlogInfo(MicroBlogModelSocial2 blogInfo) {
            this.blogInfo = blogInfo;
        }

        public List<Object> getItems() {
            return items;
        }

        public void setItems(List<Object> items) {
            this.items = items;
        }

        /**
         * Four-field user record that hides the outer UserBaseInfoBean within CommentInfoBean. Its
         * instances cannot be assigned to a post's userBaseInfo field; the values must be copied
         * across.
         */
        public static class UserBaseInfoBean {
            private int accountRole;
            private String nickName;
            private int userId;
            private String headImg;

            public int getAccountRole() {
                return accountRole;
            }

            public void setAccountRole(int accountRole) {
                this.accountRole = accountRole;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }
        }
    }
}
