/*
 * Wraps a DataBean holding an int blogId and a string type. data is null until set, and blogId
 * reads as 0 when never filled.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class BlogOperateBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int blogId;
        private String type;

        public int getBlogId() {
            return blogId;
        }

        public void setBlogId(int blogId) {
            this.blogId = blogId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
