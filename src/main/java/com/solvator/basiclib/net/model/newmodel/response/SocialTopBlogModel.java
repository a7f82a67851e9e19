/*
 * Models a list of blog items as mutable beans, each item carrying text fields, a long-blog flag,
 * attached files, author info and statistics. The outer class only wraps the item list, and all
 * item data lives in the nested ItemsBean, whose nested objects are the feed package types.
 * Getters return the stored references directly, so callers edit the same list and objects the
 * bean holds. An unset field reads as null, or as false for the flag.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.newmodel.response.feed.FileBean;
import com.solvator.basiclib.net.model.newmodel.response.feed.StatisticsInfoBean;
import com.solvator.basiclib.net.model.newmodel.response.feed.UserBaseInfoBean;

import java.util.List;

public class SocialTopBlogModel {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One blog entry. Its field names start with capitals, and each setter stores its argument as
     * is with no checks.
     */
    public static class ItemsBean {
        private String Id;
        private String Title;
        private String Intro;
        private String Cover;
        /**
         * Creation time is kept as a raw string rather than a numeric timestamp, so comparing or
         * sorting entries by it needs parsing first.
         */
        private String CreateTime;
        private boolean LongBlog;
        private List<FileBean> Files;
        private UserBaseInfoBean UserBaseInfo;
        private StatisticsInfoBean StatisticsInfo;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getIntro() {
            return Intro;
        }

        public void setIntro(String Intro) {
            this.Intro = Intro;
        }

        public String getCover() {
            return Cover;
        }

        public void setCover(String Cover) {
            this.Cover = Cover;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public boolean isLongBlog() {
            return LongBlog;
        }

        public void setLongBlog(boolean LongBlog) {
            this.LongBlog = LongBlog;
        }

        public List<FileBean> getFiles() {
            return Files;
        }

        public void setFiles(List<FileBean> Files) {
            this.Files = Files;
        }

        public UserBaseInfoBean getUserBaseInfo() {
            return UserBaseInfo;
        }

        public void setUserBaseInfo(UserBaseInfoBean UserBaseInfo) {
            this.UserBaseInfo = UserBaseInfo;
        }

        public StatisticsInfoBean getStatisticsInfo() {
            return StatisticsInfo;
        }

        public void setStatisticsInfo(StatisticsInfoBean StatisticsInfo) {
            this.StatisticsInfo = StatisticsInfo;
        }
    }
}
