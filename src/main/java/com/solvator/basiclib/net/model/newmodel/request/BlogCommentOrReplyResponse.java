/*
 * Pairs a type string with the same CommentData used in BlogCommentOrReplyOptions, so both share
 * one layout of files and ids.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class BlogCommentOrReplyResponse {
    private String type;
    private BlogCommentOrReplyOptions.CommentData data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BlogCommentOrReplyOptions.CommentData getData() {
        return data;
    }

    public void setData(BlogCommentOrReplyOptions.CommentData data) {
        this.data = data;
    }
}
