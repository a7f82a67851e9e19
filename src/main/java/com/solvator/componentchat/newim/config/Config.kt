package com.solvator.componentchat.newim.config

import com.blankj.utilcode.util.PathUtils

/**
 * IM settings: the IM server host, the recall time limit and the directories the chat screens keep
 * their images, cache and files in. App creates the directories at start in the main process.
 */
object Config {

    /**
     * IM 服务器地址
     */
    const val IM_SERVER_HOST = "im.tradeapp.example"

    /**
     * The IM server of the current environment: in the dev environment (url_type 2) the node host
     * the developer entered serves IM too; otherwise IM_SERVER_HOST.
     */
    @JvmStatic
    fun imServerHost(): String {
        return if (com.solvator.basiclib.config.Config.BaseUrlManager.getEnvironment() == 2) {
            com.solvator.basiclib.config.Config.BaseUrlManager.getMapiUrl()
        } else {
            IM_SERVER_HOST
        }
    }

    /**
     * 消息撤回时限，单位秒
     */
    const val RECALL_TIME_LIMIT = 60

    /**
     * IM 数据根目录，放在应用外部存储的 files 目录下，卸载时一并删除
     */
    @JvmField
    val ROOT_PATH = PathUtils.getExternalAppFilesPath() + "/im/"

    /**
     * 图片目录
     */
    @JvmField
    val IMG_PATH = ROOT_PATH + "img/"

    /**
     * 缓存目录
     */
    @JvmField
    val CACHE_PATH = ROOT_PATH + "cache/"

    /**
     * 临时文件目录（录音、下载中的文件）
     */
    @JvmField
    val FILE_TEMP_PATH = ROOT_PATH + "temp/"

    /**
     * 文件目录
     */
    @JvmField
    val FILE_PATH = ROOT_PATH + "file/"
}
