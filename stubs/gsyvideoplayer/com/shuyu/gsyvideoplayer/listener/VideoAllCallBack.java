// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by the registry): hears a
// player's playback events (the URL and the title are passed as objects[0]).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
