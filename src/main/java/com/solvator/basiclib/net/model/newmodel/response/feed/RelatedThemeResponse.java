/*
 * Holds one related-theme entry: identifiers, a title, read and comment counts, and a nested
 * BrandInfoBean. All of them are stored and returned as given, with no checks.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

public class RelatedThemeResponse {
    private int category;
    private int id;
    /**
     * getBrandInfo returns null until something sets it, so callers should check it before reading
     * any of its fields.
     */
    private BrandInfoBean brandInfo;
    private String title;
    private int readCount;
    private int commentCount;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public BrandInfoBean getBrandInfo() {
        return brandInfo;
    }

    public void setBrandInfo(BrandInfoBean brandInfo) {
        this.brandInfo = brandInfo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
