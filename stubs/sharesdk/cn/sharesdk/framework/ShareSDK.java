// Stand-in for ShareSDK (cn.sharesdk, MobSDK, served only by its vendor's repository): a share and sign-in
// service, not rebuilt. No platform client (WeChat, QQ, Weibo) is installed here, so a share reports an
// error to the platform's listener and the client is never valid.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ShareSDK {

    private static Context context;
    private static final Map<String, Platform> platforms = new ConcurrentHashMap<>();

    public static void initSDK(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** The platform of that name, one instance each; its context is the one initSDK was given. */
    public static Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(context, name);
            platforms.put(name, platform);
        }
        return platform;
    }
}
