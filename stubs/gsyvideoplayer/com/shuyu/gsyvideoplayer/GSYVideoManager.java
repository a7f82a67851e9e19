// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by the registry): keeps the
// players that have started playing, so that all of them can be released at once.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GSYVideoManager {

    private static final List<WeakReference<StandardGSYVideoPlayer>> PLAYERS = new ArrayList<>();

    private GSYVideoManager() {
    }

    /** Called by a player when it starts; each player is listed once. */
    public static synchronized void register(StandardGSYVideoPlayer player) {
        for (WeakReference<StandardGSYVideoPlayer> ref : PLAYERS) {
            if (ref.get() == player) {
                return;
            }
        }
        PLAYERS.add(new WeakReference<>(player));
    }

    /** Stops and releases every player that has played. */
    public static void releaseAllVideos() {
        List<StandardGSYVideoPlayer> players = new ArrayList<>();
        synchronized (GSYVideoManager.class) {
            for (Iterator<WeakReference<StandardGSYVideoPlayer>> it = PLAYERS.iterator(); it.hasNext(); ) {
                StandardGSYVideoPlayer player = it.next().get();
                if (player != null) {
                    players.add(player);
                }
                it.remove();
            }
        }
        for (StandardGSYVideoPlayer player : players) {
            player.release();
        }
    }
}
