/*
 * Holds one comment: ids, the title and content of the item the comment is attached to, counts,
 * status, the comment text, an at-user id, the creation time, the author's base info and attached
 * files. Fields use capitalized names, and every accessor passes values straight through, so no
 * field is parsed or checked.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

import java.util.List;

public class CommentInfoBean {
    private String Id;
    private String ObjectId;
    private String BlogTitle;
    private String BlogContent;
    /**
     * TotalCount is a String while LikesCount is an int, so arithmetic on the total needs parsing
     * first; for example, "12" must become 12.
     */
    private String TotalCount;
    private int LikesCount;
    private int EntityStatus;
    private String Content;
    private String AtUserId;
    private String CreateTime;
    /**
     * Null until set; callers must check it before reading author details.
     */
    private UserBaseInfoBean UserBaseInfo;
    /**
     * Holds FileBean entries by reference; the field is null rather than empty when never set.
     */
    private List<FileBean> Files;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getObjectId() {
        return ObjectId;
    }

    public void setObjectId(String ObjectId) {
        this.ObjectId = ObjectId;
    }

    public String getBlogTitle() {
        return BlogTitle;
    }

    public void setBlogTitle(String BlogTitle) {
        this.BlogTitle = BlogTitle;
    }

    public String getBlogContent() {
        return BlogContent;
    }

    public void setBlogContent(String BlogContent) {
        this.BlogContent = BlogContent;
    }

    public String getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(String TotalCount) {
        this.TotalCount = TotalCount;
    }

    public int getLikesCount() {
        return LikesCount;
    }

    public void setLikesCount(int LikesCount) {
        this.LikesCount = LikesCount;
    }

    public int getEntityStatus() {
        return EntityStatus;
    }

    public void setEntityStatus(int EntityStatus) {
        this.EntityStatus = EntityStatus;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getAtUserId() {
        return AtUserId;
    }

    public void setAtUserId(String AtUserId) {
        this.AtUserId = AtUserId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public UserBaseInfoBean getUserBaseInfo() {
        return UserBaseInfo;
    }

    public void setUserBaseInfo(UserBaseInfoBean UserBaseInfo) {
        this.UserBaseInfo = UserBaseInfo;
    }

    public List<FileBean> getFiles() {
        return Files;
    }

    public void setFiles(List<FileBean> Files) {
        this.Files = Files;
    }
}
