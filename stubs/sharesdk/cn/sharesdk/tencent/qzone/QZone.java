// Stand-in for ShareSDK (cn.sharesdk, MobSDK, served only by its vendor's repository): a share and sign-in
// service, not rebuilt. No platform client (WeChat, QQ, Weibo) is installed here, so a share reports an
// error to the platform's listener and the client is never valid.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";

    public static class ShareParams extends cn.sharesdk.framework.Platform.ShareParams {
    }
}
