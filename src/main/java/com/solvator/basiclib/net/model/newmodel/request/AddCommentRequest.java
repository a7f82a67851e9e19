/*
 * Request body for posting a comment on a blog: text, target ids and attached files described by
 * FileInfoDto from BlogCommentOrReplyOptions.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import java.util.List;

public class AddCommentRequest {
    /**
     * The three ids are primitive ints, so any one not set reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    private int blogId;
    private String content;
    private int toUserId;
    private int parentId;
    private List<BlogCommentOrReplyOptions.FileInfoDto> files;

    public int getBlogId() {
        return blogId;
    }

    public void setBlogId(int blogId) {
        this.blogId = blogId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public List<BlogCommentOrReplyOptions.FileInfoDto> getFiles() {
        return files;
    }

    public void setFiles(List<BlogCommentOrReplyOptions.FileInfoDto> files) {
        this.files = files;
    }
}
