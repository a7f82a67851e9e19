/*
 * Runs the app's startup for the main process and supplies build- and channel-dependent settings
 * to the base FollowMeApp class. Startup first runs the parent's setup and records an app start.
 * Only when ProcessUtils reports the main process does it then initialise the chat UI kit,
 * register the app's custom message content types with the IM ChatManager and create the local
 * storage folders. getFlavorMarket reads the distribution channel once and caches it in
 * flavorMarket, while the two remaining overrides pass BuildConfig flags through.
 */
package com.solvator.followme.application

import android.text.TextUtils
import cn.wildfirechat.remote.ChatManager
import com.blankj.utilcode.util.ProcessUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.im.message.AnnouncementMessageContent
import com.solvator.basiclib.im.message.BlogMessageContent
import com.solvator.basiclib.im.message.FMImageMessageContent
import com.solvator.basiclib.im.message.FMRecallMessageContent
import com.solvator.basiclib.im.message.FMSoundMessageContent
import com.solvator.basiclib.im.message.FMTextMessageContent
import com.solvator.basiclib.im.message.OfficialNotificationMessageContent
import com.solvator.basiclib.im.message.UserCardContent
import com.solvator.basiclib.utils.LogUtils
import com.solvator.componentchat.newim.config.Config
import com.solvator.componentchat.newim.config.WfcUIKit
import com.solvator.followme.BuildConfig
import com.solvator.followme.manager.FeedBackDialogManager
import com.leon.channel.helper.ChannelReaderUtil
import java.io.File

class App : FollowMeApp() {

    override fun initMainProcess() {
        super.initMainProcess()
        FeedBackDialogManager.getInstance().recordAppStart()
        if (ProcessUtils.isMainProcess()) {
            val wfcUIKit = WfcUIKit.getWfcUIKit()
            wfcUIKit.init(instance)
            //IM SDK需要注册的自定义消息
            ChatManager.Instance().registerMessageContent(AnnouncementMessageContent::class.java)
            ChatManager.Instance().registerMessageContent(OfficialNotificationMessageContent::class.java)
            ChatManager.Instance().registerMessageContent(BlogMessageContent::class.java)
            ChatManager.Instance().registerMessageContent(UserCardContent::class.java)
            ChatManager.Instance().registerMessageContent(FMImageMessageContent::class.java)
            ChatManager.Instance().registerMessageContent(FMSoundMessageContent::class.java)
            ChatManager.Instance().registerMessageContent(FMTextMessageContent::class.java)
            ChatManager.Instance().registerMessageContent(FMRecallMessageContent::class.java)

            // 确保数据目录存在
            ensureDataDirectories()
        }

    }

    /**
     * 确保应用数据目录存在
     */
    private fun ensureDataDirectories() {
        // 确保对应的目录存在
        val imgPath = File(Config.IMG_PATH)
        // mkdirs also creates any missing parent folders, and its boolean result is ignored, so a
        // folder that cannot be created is not reported here.
        if (!imgPath.exists()) {
            imgPath.mkdirs()
        }

        val cachePath = File(Config.CACHE_PATH)
        if (!cachePath.exists()) {
            cachePath.mkdirs()
        }

        val fileTempPath = File(Config.FILE_TEMP_PATH)
        if (!fileTempPath.exists()) {
            fileTempPath.mkdirs()
        }

        val filePath = File(Config.FILE_PATH)
        if (!filePath.exists()) {
            filePath.mkdirs()
        }
    }

    override fun getFlavorMarket(): String {
        // TextUtils.isEmpty treats null and "" alike, so the channel is read only while nothing is
        // cached, normally just on the first call.
        if (TextUtils.isEmpty(flavorMarket)) {
            flavorMarket = ChannelReaderUtil.getChannel(applicationContext)
            // A missing channel and the value official both become offical, e.g. an APK with no
            // channel info yields offical.
            if (TextUtils.isEmpty(flavorMarket) || flavorMarket == "official") {
                flavorMarket = "offical"
            }
            LogUtils.e("getFlavorMarket: $flavorMarket")
        }
        // GOOGLE_FLAVOR is returned only if flavorMarket is still null at this point.
        return flavorMarket ?: com.solvator.basiclib.config.Config.GOOGLE_FLAVOR
    }

    override fun isBuglyDebug(): Boolean = BuildConfig.isBuglyDebug
    override fun isCanChangeHost(): Boolean = BuildConfig.isCanChangeHOST
}
