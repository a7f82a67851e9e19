/*
 * Holds a public list of entries, each with a platform, a user identification, a nickname and an
 * int account type, all as public fields.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class ThirdPlatformListBean {
    public java.util.List<ThirdPlatformListItemBean> List;

    public static class ThirdPlatformListItemBean {
        public String Platform;
        public String UserIdentification;
        public String NickName;
        public int AccountType;
    }
}
