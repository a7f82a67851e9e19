package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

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
        private String queryParameter;
        private int refreshCode;
        private List<Object> files;
        private List<Object> atUserIds;
        private String character;
        private boolean enableBlogRightsConfig;
        private List<Object> rightsList;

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

        public String getQueryParameter() {
            return queryParameter;
        }

        public void setQueryParameter(String queryParameter) {
            this.queryParameter = queryParameter;
        }

        public int getRefreshCode() {
            return refreshCode;
        }

        public void setRefreshCode(int refreshCode) {
            this.refreshCode = refreshCode;
        }

        public List<Object> getFiles() {
            return files;
        }

        public void setFiles(List<Object> files) {
            this.files = files;
        }

        public List<Object> getAtUserIds() {
            return atUserIds;
        }

        public void setAtUserIds(List<Object> atUserIds) {
            this.atUserIds = atUserIds;
        }

        public String getCharacter() {
            return character;
        }

        public void setCharacter(String character) {
            this.character = character;
        }

        public boolean isEnableBlogRightsConfig() {
            return enableBlogRightsConfig;
        }

        public void setEnableBlogRightsConfig(boolean enableBlogRightsConfig) {
            this.enableBlogRightsConfig = enableBlogRightsConfig;
        }

        public List<Object> getRightsList() {
            return rightsList;
        }

        public void setRightsList(List<Object> rightsList) {
            this.rightsList = rightsList;
        }
    }
}
