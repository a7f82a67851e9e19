/*
 * Plays one video URL with the GSY player. start routes here through ARouter. onCreate sets black
 * system bars, injects url, finishes on a blank url, and otherwise calls init, which wires the
 * player, the orientation helper and the buttons, then starts playback. The player follows the
 * lifecycle: onPause and onResume pause and resume it, and onDestroy releases all videos and the
 * orientation listener. Back while screenType is 0 goes through the fullscreen button instead of
 * leaving.
 */
package com.solvator.basiclib.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.R
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

@Route(path = "/base/simplePlayerActivity")
class SimplePlayerActivity : RxAppCompatActivity() {

    @Autowired
    @JvmField
    var url = ""

    var videoPlayer: StandardGSYVideoPlayer? = null

    var orientationUtils: OrientationUtils? = null

    companion object {
        fun start(url: String,context: Context? = null){
            ARouter.getInstance()
                .build("/base/simplePlayerActivity")
                .withString("url",url)
                .navigation(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_player)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.black)
            .autoNavigationBarDarkModeEnable(true)
            .statusBarColor(R.color.black)
            .init()
        // This must run before the blank check, because until now url is still "".
        ARouter.getInstance().inject(this)
        if (url.isBlank()) {
            finish()
            return
        }
        init()
    }

    private fun init() {
        videoPlayer = findViewById<StandardGSYVideoPlayer>(R.id.detail_player)
        // The true argument turns on caching while playing; the title is left empty.
        videoPlayer?.setUp(url, true, "")
        videoPlayer?.titleTextView?.visibility = View.VISIBLE
        videoPlayer?.backButton?.visibility = View.VISIBLE
        // Ties rotation handling to this activity and player; the fullscreen button below uses it
        // to switch to landscape.
        orientationUtils = OrientationUtils(this, videoPlayer)
        videoPlayer?.fullscreenButton?.setOnClickListener {
            //直接横屏
            orientationUtils?.resolveByClick()
        }

        videoPlayer?.setIsTouchWiget(true)

        videoPlayer?.backButton?.setOnClickListener {
            onBackPressed()
        }

        videoPlayer?.startPlayLogic()
    }

    //大屏时按返回
    override fun onBackPressed() {
        // When screenType is 0, back clicks the fullscreen button and stays on this screen. Any
        // other value clears the player callbacks and leaves.
        if (orientationUtils?.screenType == 0) {
            videoPlayer?.fullscreenButton?.performClick()
            return
        }
        // Clears the callbacks before finishing, so player events no longer reach this closing
        // activity.
        videoPlayer?.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // releaseAllVideos goes through the shared GSYVideoManager rather than this player
        // instance.
        GSYVideoManager.releaseAllVideos()
        orientationUtils?.releaseListener()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer?.onVideoResume()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    @JvmField
    val viewCache = mutableMapOf<Int, View>()

    fun findCachedView(viewId: Int): View? {
        // A missing view returns null without being cached, so that id is searched again on later
        // calls.
        return viewCache.getOrPut(viewId) { findViewById<View>(viewId) ?: return null }
    }
}
