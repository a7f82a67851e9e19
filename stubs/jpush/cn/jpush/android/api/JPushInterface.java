// Stand-in for the JPush SDK (cn.jpush, not served by the registry): push is not rebuilt. This keeps
// the client-side settings (initialised, debug mode, channel, stopped or running) and reaches no
// push server, so no message ever arrives.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static volatile boolean initialized;
    private static volatile boolean debugMode;
    private static volatile String channel;
    private static volatile boolean stopped;

    public static void init(Context context) {
        initialized = true;
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void setChannel(Context context, String channelName) {
        channel = channelName;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return !initialized || stopped;
    }
}
