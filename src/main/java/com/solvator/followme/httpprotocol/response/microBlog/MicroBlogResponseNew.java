/*
 * Returns a list in which each entry wraps exactly one micro blog model, so callers reach a blog
 * through getData, then an element, then getMicroBlog.
 */
package com.solvator.followme.httpprotocol.response.microBlog;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.microBlog.MicroBlogModel;

import java.util.List;

public class MicroBlogResponseNew extends ResponseDataType {

    private List<MicroBlogResponseNewData> Data;

    public List<MicroBlogResponseNewData> getData() {
        return Data;
    }

    public void setData(List<MicroBlogResponseNewData> data) {
        Data = data;
    }

    /**
     * Static nested, so list entries can be built without an outer response instance.
     */
    public static class MicroBlogResponseNewData {
        private MicroBlogModel MicroBlog;

        public MicroBlogModel getMicroBlog() {
            return MicroBlog;
        }

        public void setMicroBlog(MicroBlogModel microBlog) {
            MicroBlog = microBlog;
        }
    }

}
