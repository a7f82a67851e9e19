// Stand-in for ShareSDK (cn.sharesdk, MobSDK, served only by its vendor's repository): a share and sign-in
// service, not rebuilt. No platform client (WeChat, QQ, Weibo) is installed here, so a share reports an
// error to the platform's listener and the client is never valid.
// PlatformDb is the platform account the user signs in with: its user id there and the token the platform gives.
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

    public void putToken(String token) {
        this.token = token;
    }

    public void putUserId(String userId) {
        this.userId = userId;
    }

    public void removeAccount() {
        token = null;
        userId = null;
    }
}
