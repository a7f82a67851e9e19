package com.solvator.basiclib.net.model.newmodel.response;

public class SymbolFollowResponse {
    private UserInfoBean userInfo;
    private boolean isAttentionHe;
    private boolean isAttentionMe;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isAttentionHe() {
        return isAttentionHe;
    }

    public void setAttentionHe(boolean isAttentionHe) {
        this.isAttentionHe = isAttentionHe;
    }

    public boolean isAttentionMe() {
        return isAttentionMe;
    }

    public void setAttentionMe(boolean isAttentionMe) {
        this.isAttentionMe = isAttentionMe;
    }

    public static class UserInfoBean {
        private BaseInfoBean baseInfo;
        private String blogCount;
        private int fansCount;

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(BaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        public String getBlogCount() {
            return blogCount;
        }

        public void setBlogCount(String blogCount) {
            this.blogCount = blogCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public static class BaseInfoBean {
            private String userId;
            private String nickName;
            private String avatarUrl;
            private String intro;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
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

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }
        }
    }
}
