// Stand-in for RongCloud IM 2.x (io.rong, not served by the registry): the IM engine is not rebuilt.
// RongContext is the application context RongIM.init was given, with the user and discussion caches.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.UserInfo;

public class RongContext extends ContextWrapper {

    private static RongContext instance;

    private final Map<String, UserInfo> userInfoCache = new ConcurrentHashMap<>();
    private final Map<String, Discussion> discussionCache = new ConcurrentHashMap<>();

    private RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        if (instance == null) {
            instance = new RongContext(context.getApplicationContext());
        }
    }

    /** Null until RongIM.init has run. */
    public static RongContext getInstance() {
        return instance;
    }

    public Map<String, UserInfo> getUserInfoCache() {
        return userInfoCache;
    }

    public Map<String, Discussion> getDiscussionCache() {
        return discussionCache;
    }
}
