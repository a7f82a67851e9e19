/*
 * Holder for the two element types a new blog post needs, attachments and labels; the outer class
 * has no fields of its own.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 发帖时的附件和标签; they are copied into SendBlogRequest before sending.
 */
public class AddBlogRequest {

    /**
     * 附件: url and content type, an optional ext type/content (e.g. an inserted chart or order)
     * and the local image id used to match it in the editor.
     */
    public static class FilesBean implements Parcelable {
        /**
         * extType is a primitive int, so an attachment without an ext type reads as 0 while
         * extContent stays null.
         */
        private String url;
        private String contentType;
        private int extType;
        private String extContent;
        private String imageId;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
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

        public String getImageId() {
            return imageId;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public FilesBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: url, contentType, extType,
         * extContent, imageId. Adding or reordering a field means changing both methods together,
         * or values land in the wrong fields.
         */
        protected FilesBean(Parcel in) {
            this.url = in.readString();
            this.contentType = in.readString();
            this.extType = in.readInt();
            this.extContent = in.readString();
            this.imageId = in.readString();
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the flags are 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeString(this.contentType);
            dest.writeInt(this.extType);
            dest.writeString(this.extContent);
            dest.writeString(this.imageId);
        }

        /**
         * Static CREATOR that Android uses to rebuild attachments, singly or as arrays, from a
         * Parcel.
         */
        public static final Parcelable.Creator<FilesBean> CREATOR = new Parcelable.Creator<FilesBean>() {
            @Override
            public FilesBean createFromParcel(Parcel source) {
                return new FilesBean(source);
            }

            @Override
            public FilesBean[] newArray(int size) {
                return new FilesBean[size];
            }
        };
    }

    /**
     * 帖子标签
     */
    public static class BlogLabels {
        /**
         * Labels are not Parcelable, unlike attachments, so only attachments can go through a
         * Parcel as they stand.
         */
        private String labelId;
        private int labelType;
        /**
         * selected is a plain flag on each label; nothing here limits how many labels may have it
         * set.
         */
        private boolean selected;

        public String getLabelId() {
            return labelId;
        }

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }

        public int getLabelType() {
            return labelType;
        }

        public void setLabelType(int labelType) {
            this.labelType = labelType;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
