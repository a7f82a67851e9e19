/*
 * Describes one topic with its id, title, cover and icon strings, read and comment counts, three
 * boolean flags, a category, a user id and a BrandInfoBean from the feed package.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.newmodel.response.feed.BrandInfoBean;

public class CommonTopicModel {
    private int id;
    private String title;
    private String cover;
    private String icon;
    /**
     * readCount and commentCount are ints that default to 0 and are stored as given.
     */
    private int readCount;
    private int commentCount;
    /**
     * isFollowed, isTop and isNew each have two getter/setter pairs over one field; for example,
     * after setIsTop(true), isTop() returns true, so both naming styles stay in step. All three
     * are false until set.
     */
    private boolean isFollowed;
    private boolean isTop;
    private boolean isNew;
    /**
     * category is a plain int; no values are defined here.
     */
    private int category;
    private int userId;
    /**
     * Held by reference and null until setBrandInfo is called, so callers should check before
     * reading from it.
     */
    private BrandInfoBean brandInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public void setFollowed(boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    public boolean isIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean isTop) {
        this.isTop = isTop;
    }

    public boolean isIsTop() {
        return isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public BrandInfoBean getBrandInfo() {
        return brandInfo;
    }

    public void setBrandInfo(BrandInfoBean brandInfo) {
        this.brandInfo = brandInfo;
    }
}
