/*
 * Pairs a UserInfo from the response package with an AccountBean that holds a single int type.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import com.solvator.basiclib.net.model.newmodel.response.UserInfo;

public class GetUserInfo {
    private UserInfo user;
    private AccountBean account;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public AccountBean getAccount() {
        return account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    /**
     * Static nested, so it can be created without a GetUserInfo; its type defaults to 0.
     */
    public static class AccountBean {
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
