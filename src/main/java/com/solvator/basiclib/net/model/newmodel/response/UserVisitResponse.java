/*
 * Holds a page of visit records plus a total count; each record pairs a nested user description
 * with a visit time string. All members are plain accessors, so nothing ties totalCount to the
 * size of items; for example, a totalCount of 40 can sit beside a list of 10 items.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class UserVisitResponse {
    private List<ItemsBean> items;
    /**
     * Reported separately from items and never derived from it; it reads 0 when unset.
     */
    private int totalCount;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public static class ItemsBean {
        private UserInfoBean userInfo;
        /**
         * Kept as a String, so any sorting or date arithmetic needs parsing by the caller.
         */
        private String visitTime;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public String getVisitTime() {
            return visitTime;
        }

        public void setVisitTime(String visitTime) {
            this.visitTime = visitTime;
        }

        public static class UserInfoBean {
            private String avatarUrl;
            /**
             * A bare int code; this class maps it to no label or icon.
             */
            private int accountRole;
            private String nickName;
            private int userId;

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

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public static class AccountRoleBean {
                private String accountRoleIconRes;

                public String getAccountRoleIconRes() {
                    return accountRoleIconRes;
                }

                public void setAccountRoleIconRes(String accountRoleIconRes) {
                    this.accountRoleIconRes = accountRoleIconRes;
                }
            }
        }
    }
}
