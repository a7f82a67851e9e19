/*
 * Gathers a user info record with avatar url, nickname and int level, a balance record, an int
 * childCount and a nested FollowStarUpgradeTaskModel. One object thus carries the user, the
 * balance and the upgrade task together. Each nested object is null until its setter runs.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class FollowStarUserAggregationModel {
    private UserInfoBean userInfo;
    /**
     * The balance sits one level down: the field is a record whose only member is also named
     * balance, reached as getBalance().getBalance().
     */
    private BalanceBean balance;
    private int childCount;
    private FollowStarUpgradeTaskModel upgradeStarTask;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public BalanceBean getBalance() {
        return balance;
    }

    public void setBalance(BalanceBean balance) {
        this.balance = balance;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public FollowStarUpgradeTaskModel getUpgradeStarTask() {
        return upgradeStarTask;
    }

    public void setUpgradeStarTask(FollowStarUpgradeTaskModel upgradeStarTask) {
        this.upgradeStarTask = upgradeStarTask;
    }

    public static class UserInfoBean {
        private String avatarUrl;
        private String nickName;
        private int level;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }

    public static class BalanceBean {
        /**
         * The balance value is a String, not a number, so it must be parsed before any arithmetic.
         */
        private String balance;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
