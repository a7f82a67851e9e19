/*
 * Holds a list of blog entries, each carrying a long-blog flag, a title, a body, a label list and
 * a file list. The nested label and file beans are plain storage, and some boolean fields expose
 * two accessor pairs over a single field.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SocialBlogListModel {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        /**
         * Two accessor pairs, isLongBlog/setLongBlog and isIsLongBlog/setIsLongBlog, both read and
         * write this one field, so a write through either pair is seen by both getters.
         */
        private boolean isLongBlog;
        private String title;
        private String body;
        /**
         * labels and files are null until set, so iterate them only after a null check.
         */
        private List<LabelsBean> labels;
        private List<FilesBean> files;

        public boolean isLongBlog() {
            return isLongBlog;
        }

        public void setLongBlog(boolean isLongBlog) {
            this.isLongBlog = isLongBlog;
        }

        public boolean isIsLongBlog() {
            return isLongBlog;
        }

        public void setIsLongBlog(boolean isLongBlog) {
            this.isLongBlog = isLongBlog;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public void setLabels(List<LabelsBean> labels) {
            this.labels = labels;
        }

        public List<FilesBean> getFiles() {
            return files;
        }

        public void setFiles(List<FilesBean> files) {
            this.files = files;
        }

        public static class LabelsBean {
            /**
             * The label id is a String, while labelType is an int.
             */
            private String id;
            private int labelType;
            private String name;
            /**
             * Like isLongBlog, this field is shared by isSelected/setSelected and
             * isIsSelected/setIsSelected; e.g. setIsSelected(true) makes isSelected() return true.
             */
            private boolean isSelected;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getLabelType() {
                return labelType;
            }

            public void setLabelType(int labelType) {
                this.labelType = labelType;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns the same field as isSelected() below.
             */
            public boolean isIsSelected() {
                return isSelected;
            }

            public void setIsSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }
        }

        public static class FilesBean {
            /**
             * contentType and extContent are strings and extType is an int, and nothing ties
             * extType to whether extContent is present.
             */
            private String contentType;
            private String url;
            private int extType;
            private String extContent;

            public String getContentType() {
                return contentType;
            }

            public void setContentType(String contentType) {
                this.contentType = contentType;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getExtType() {
                return extType;
            }

            public void setExtType(int extType) {
                this.extType = extType;
            }

            public String getExtContent() {
                return extContent;
            }

            public void setExtContent(String extContent) {
                this.extContent = extContent;
            }
        }
    }
}
