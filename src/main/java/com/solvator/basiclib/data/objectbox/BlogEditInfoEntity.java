/*
 * ObjectBox entity storing blog editing data as plain fields (ids, text, photo data, flags and a
 * comment setting), plus a to-many link to BlogLabelsEntity rows that is saved and loaded through
 * the relation rather than as a column.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;

/**
 * Stored entity; the no-arg constructor is the one the store uses when reading.
 */
@Entity
public class BlogEditInfoEntity {

    /**
     * 0 marks a new object; put assigns the id and writes it back here.
     */
    @Id
    public long id;

    private long createTime;

    private String userId;

    private String blogId;

    private String atUserId;

    private String editInfo;

    /**
     * Stored as one String column, so structured photo data must be flattened to text first.
     */
    private String photoModels;

    private String blogBody;

    private String blogTitle;

    private boolean isLongBlog;

    private int commentRight;

    /**
     * Built in the field initializer from this object and the relation info in
     * BlogEditInfoEntity_, so every instance, including those made by the no-arg constructor when
     * reading, starts with a ToMany bound to that relation. The field is public so the relation
     * getter reads it directly.
     */
    public ToMany<BlogLabelsEntity> blogLabels = new ToMany<>(this, BlogEditInfoEntity_.blogLabels);

    /**
     * Set by the cursor on put and by the box on get; the relation fields reach the store through it.
     */
    transient BoxStore __boxStore;

    public BlogEditInfoEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBlogId() {
        return blogId;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public String getAtUserId() {
        return atUserId;
    }

    public void setAtUserId(String atUserId) {
        this.atUserId = atUserId;
    }

    public String getEditInfo() {
        return editInfo;
    }

    public void setEditInfo(String editInfo) {
        this.editInfo = editInfo;
    }

    public String getPhotoModels() {
        return photoModels;
    }

    public void setPhotoModels(String photoModels) {
        this.photoModels = photoModels;
    }

    public String getBlogBody() {
        return blogBody;
    }

    public void setBlogBody(String blogBody) {
        this.blogBody = blogBody;
    }

    public String getBlogTitle() {
        return blogTitle;
    }

    public void setBlogTitle(String blogTitle) {
        this.blogTitle = blogTitle;
    }

    public boolean isLongBlog() {
        return isLongBlog;
    }

    public void setLongBlog(boolean isLongBlog) {
        this.isLongBlog = isLongBlog;
    }

    public int getCommentRight() {
        return commentRight;
    }

    public void setCommentRight(int commentRight) {
        this.commentRight = commentRight;
    }
}
