package com.solvator.basiclib.net.model.newmodel.response.feed;

public class RecommendUserResponse {
    private BaseInfoBean baseInfo;

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public static class BaseInfoBean {
        private int userId;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
