// Stand-in for ShareSDK (cn.sharesdk, MobSDK, served only by its vendor's repository): a share and sign-in
// service, not rebuilt. No platform client (WeChat, QQ, Weibo) is installed here, so a share reports an
// error to the platform's listener and the client is never valid.
// PlatformDb is the platform account the user authorised: none here, so it holds no token or user id.
package cn.sharesdk.framework;

public class PlatformDb {
    private String token;
    private String userId;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void removeAccount() {
        token = null;
        userId = null;
    }
}
