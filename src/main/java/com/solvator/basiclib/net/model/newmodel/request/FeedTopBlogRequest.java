/*
 * Holds a blog id and an action code as boxed Integers that stay null until set; unlike
 * BrandTopBlogBody it carries no label id.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class FeedTopBlogRequest {
    private Integer blogId;
    private Integer action;

    public Integer getBlogId() {
        return blogId;
    }

    public void setBlogId(Integer blogId) {
        this.blogId = blogId;
    }

    public Integer getAction() {
        return action;
    }

    public void setAction(Integer action) {
        this.action = action;
    }
}
