// Stand-in for ShareSDK (cn.sharesdk, MobSDK, served only by its vendor's repository): a share and sign-in
// service, not rebuilt. No platform client (WeChat, QQ, Weibo) is installed here, so a share reports an
// error to the platform's listener and the client is never valid.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
