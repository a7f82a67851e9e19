/*
 * Wraps a single BlogBean, which reads null until it is set.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

public class SocialMyCollectionResponse {
    private BlogBean blog;

    public BlogBean getBlog() {
        return blog;
    }

    public void setBlog(BlogBean blog) {
        this.blog = blog;
    }
}
