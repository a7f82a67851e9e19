package com.solvator.basiclib.net.model.newmodel.response;

public class FollowStarTeamChildrenModel {

    public static class ItemsBean {
        private int level;
        private String avatarUrl;
        private long registerTime;
        private String nickName;
        private boolean isOwner;
        private int childCount;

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
    }
}
