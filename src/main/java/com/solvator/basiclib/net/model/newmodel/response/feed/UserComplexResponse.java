/*
 * Pairs a CommentInfoBean with a BlogBean in one record. Each reads null until it is set, and
 * nothing here requires both or either.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

public class UserComplexResponse {
    private CommentInfoBean commentItem;
    private BlogBean blogItem;

    public CommentInfoBean getCommentItem() {
        return commentItem;
    }

    public void setCommentItem(CommentInfoBean commentItem) {
        this.commentItem = commentItem;
    }

    public BlogBean getBlogItem() {
        return blogItem;
    }

    public void setBlogItem(BlogBean blogItem) {
        this.blogItem = blogItem;
    }
}
