package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class GlobalSearchResultInfoModel {
    private UserInfoBean userInfo;
    private TopicInfoBean topicInfo;
    private boolean result;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public TopicInfoBean getTopicInfo() {
        return topicInfo;
    }

    public void setTopicInfo(TopicInfoBean topicInfo) {
        this.topicInfo = topicInfo;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public static class UserInfoBean {
        private List<Object> items;
        private String followings;
        private String followers;

        public List<Object> getItems() {
            return items;
        }

        public void setItems(List<Object> items) {
            this.items = items;
        }

        public String getFollowings() {
            return followings;
        }

        public void setFollowings(String followings) {
            this.followings = followings;
        }

        public String getFollowers() {
            return followers;
        }

        public void setFollowers(String followers) {
            this.followers = followers;
        }
    }

    public static class TopicInfoBean {
        private List<Object> items;

        public List<Object> getItems() {
            return items;
        }

        public void setItems(List<Object> items) {
            this.items = items;
        }
    }
}
