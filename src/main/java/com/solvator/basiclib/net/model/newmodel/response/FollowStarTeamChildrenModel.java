/*
 * Holds a list of child records, each with an int level, an avatar url, a long registerTime, a
 * nickname, an isOwner flag, an int childCount and an int userId. The outer getter and setter pass
 * the list reference through unchanged.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class FollowStarTeamChildrenModel {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private int level;
        private String avatarUrl;
        private long registerTime;
        private String nickName;
        /**
         * isOwner has two accessor pairs below, isOwner/setOwner and isIsOwner/setIsOwner. Both
         * read and write this same field, so whichever setter runs last decides its value.
         */
        private boolean isOwner;
        /**
         * childCount is a plain int set from outside; it is not derived from any list held here.
         */
        private int childCount;
        private int userId;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public long getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(long registerTime) {
            this.registerTime = registerTime;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public boolean isOwner() {
            return isOwner;
        }

        public void setOwner(boolean isOwner) {
            this.isOwner = isOwner;
        }

        public boolean isIsOwner() {
            return isOwner;
        }

        public void setIsOwner(boolean isOwner) {
            this.isOwner = isOwner;
        }

        public int getChildCount() {
            return childCount;
        }

        public void setChildCount(int childCount) {
            this.childCount = childCount;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
