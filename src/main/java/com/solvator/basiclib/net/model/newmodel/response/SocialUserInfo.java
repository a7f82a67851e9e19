package com.solvator.basiclib.net.model.newmodel.response;

public class SocialUserInfo {
    private int attentionCount;
    private int blogCount;
    private int collectCount;
    private int fansCount;
    private BaseInfoBean baseInfo;
    private int flag;
    private UserInfoBean userInfo;
    private boolean attentionHe;
    private boolean attentionMe;
    private int relationshipWithObserver;

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public int getBlogCount() {
        return blogCount;
    }

    public void setBlogCount(int blogCount) {
        this.blogCount = blogCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isAttentionHe() {
        return attentionHe;
    }

    public void setAttentionHe(boolean attentionHe) {
        this.attentionHe = attentionHe;
    }

    public boolean isAttentionMe() {
        return attentionMe;
    }

    public void setAttentionMe(boolean attentionMe) {
        this.attentionMe = attentionMe;
    }

    public int getRelationshipWithObserver() {
        return relationshipWithObserver;
    }

    public void setRelationshipWithObserver(int relationshipWithObserver) {
        this.relationshipWithObserver = relationshipWithObserver;
    }

    public static class BaseInfoBean {
        private int userId;
        private String nickName;
        private String userIntro;
        private int accountRole;
        private String headImgThumbnail;
        private String headImg;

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

        public String getUserIntro() {
            return userIntro;
        }

        public void setUserIntro(String userIntro) {
            this.userIntro = userIntro;
        }

        public int getAccountRole() {
            return accountRole;
        }

        public void setAccountRole(int accountRole) {
            this.accountRole = accountRole;
        }

        public String getHeadImgThumbnail() {
            return headImgThumbnail;
        }

        public void setHeadImgThumbnail(String headImgThumbnail) {
            this.headImgThumbnail = headImgThumbnail;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }
    }

    public static class UserInfoBean {
        private BaseInfoBean baseInfo;
        private int attentionCount;
        private int fansCount;
        private int flag;
        private int userId;
        private String nickName;
        private String intro;
        private int accountRole;
        private String avatarUrlThumbnail;

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(BaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        public int getAttentionCount() {
            return attentionCount;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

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

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public int getAccountRole() {
            return accountRole;
        }

        public void setAccountRole(int accountRole) {
            this.accountRole = accountRole;
        }

        public String getAvatarUrlThumbnail() {
            return avatarUrlThumbnail;
        }

        public void setAvatarUrlThumbnail(String avatarUrlThumbnail) {
            this.avatarUrlThumbnail = avatarUrlThumbnail;
        }

        public static class BaseInfoBean {
            private int userId;
            private String nickName;
            private String userIntro;
            private int accountRole;
            private String headImgThumbnail;
            private String headImg;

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

            public String getUserIntro() {
                return userIntro;
            }

            public void setUserIntro(String userIntro) {
                this.userIntro = userIntro;
            }

            public int getAccountRole() {
                return accountRole;
            }

            public void setAccountRole(int accountRole) {
                this.accountRole = accountRole;
            }

            public String getHeadImgThumbnail() {
                return headImgThumbnail;
            }

            public void setHeadImgThumbnail(String headImgThumbnail) {
                this.headImgThumbnail = headImgThumbnail;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }
        }
    }
}
