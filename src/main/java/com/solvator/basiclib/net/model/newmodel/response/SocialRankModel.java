package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SocialRankModel {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private UserInfoBean userInfo;
        private NewestTradeNoteBlogBean newestTradeNoteBlog;
        private int likeCount;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public NewestTradeNoteBlogBean getNewestTradeNoteBlog() {
            return newestTradeNoteBlog;
        }

        public void setNewestTradeNoteBlog(NewestTradeNoteBlogBean newestTradeNoteBlog) {
            this.newestTradeNoteBlog = newestTradeNoteBlog;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public static class UserInfoBean {
            private int userId;
            private String nickName;
            private String avatarUrl;
            private int accountRole;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public int getAccountRole() {
                return accountRole;
            }

            public void setAccountRole(int accountRole) {
                this.accountRole = accountRole;
            }
        }

        public static class NewestTradeNoteBlogBean {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
