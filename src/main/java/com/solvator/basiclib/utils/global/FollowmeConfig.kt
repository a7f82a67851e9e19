/*
 * Loads the module configuration at startup. It first takes the cached server copy from shared
 * preferences, or the bundled raw JSON when nothing usable is cached, then asks the server for the
 * latest copy. A fetched config replaces the current one only when its version differs, and it is
 * then written back to the cache. initConfig then pushes whichever config is current into
 * GlobalConfigViewModel and the URL host whitelist, whether the request succeeds or fails.
 */
package com.solvator.basiclib.utils.global

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.RetryObservable
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.net.model.newmodel.response.ModelConfig
import com.solvator.basiclib.net.model.newmodel.response.PubConfig
import com.solvator.basiclib.utils.ResourceUtil
import com.google.gson.Gson
import io.reactivex.functions.Consumer
import java.util.ArrayList
import java.util.concurrent.TimeUnit

object FollowmeConfig {

    /**
     * 全局配置的sp文件名
     */
    const val GLOBAL_CONFIG_NAME = "global_config"

    /**
     * 全局配置model的key
     */
    private const val GLOBAL_CONFIG_KEY = "NEW_GLOBAL_CONFIG_KEY"

    /**
     * 全局模块配置的key
     */
    const val GLOBAL_MODEL_CONFIG_LIST_KEY = "GLOBAL_MODEL_CONFIG_LIST_KEY"

    /**
     * Version of the cached config. It stays null when the bundled file is used, so any fetched
     * config with a version counts as new.
     */
    private var configVersion: String? = null

    private var modelConfig: ModelConfig? = null

    /**
     * 应用模块配置：更新host白名单、默认tab和模块列表
     */
    private fun initConfig(context: Context) {
        // Exceptions while applying the config are printed and swallowed, so a malformed config
        // leaves the earlier values in place.
        try {
            val modelConfig = modelConfig
            modelConfig?.let {
                if (!modelConfig.whiteHost.list.isNullOrEmpty()) {//如果信白名单有值，则更新
                    UrlManager.Url.updateHostWhitelist(modelConfig.whiteHost.list)
                }
                GlobalConfigViewModel.defaultTab = it.defaultTabKey
                // Cleared before refilling so that a repeated init does not duplicate modules.
                GlobalConfigViewModel.modelList.clear()
                GlobalConfigViewModel.modelList.addAll(it.modelList)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("CheckResult")
    fun init(context: Context) {
        val cacheConfigString =
            SPUtils.getInstance(GLOBAL_CONFIG_NAME)
                .getString(GLOBAL_CONFIG_KEY, "")
        val cacheConfig: PubConfig? = Gson().fromJson(cacheConfigString, PubConfig::class.java)
        GlobalConfigViewModel.initTab()
        if (cacheConfig == null) {
            // With no cached config, the app falls back to the bundled raw JSON and records no
            // version.
            modelConfig = Gson().fromJson(ResourceUtil.getResourceString(R.raw.model_config), ModelConfig::class.java)
        } else {
            modelConfig = Gson().fromJson(cacheConfig.modelConfigString, ModelConfig::class.java)
            configVersion = modelConfig?.version
        }
        val keys = ArrayList<String>()
        keys.add("pub.modules.android")

        // Both the success and the error callbacks end in initConfig, so the cached or bundled
        // config is still applied when the request fails or passes the 2-second timeout.
        HttpManager.getInstance()?.socialApi?.getGlobalConfig(keys.joinToString(","))
            ?.retryWhen(RetryObservable(3, 0))
            ?.timeout(2, TimeUnit.SECONDS)
            ?.subscribe(Consumer {
                if (it.isSuccess) {
                    if (it.data != null) {
                        val newModelConfig =
                            Gson().fromJson(it.data!!.modelConfigString, ModelConfig::class.java)
                        // For example, a cached version "3" with a fetched "3" keeps the cached
                        // config, while a fetched "4" replaces it and the whole response is saved
                        // for the next launch.
                        if (configVersion != newModelConfig.version) {
                            modelConfig = newModelConfig
                            SPUtils.getInstance(GLOBAL_CONFIG_NAME).put(GLOBAL_CONFIG_KEY, Gson().toJson(it.data))
                        }
                    }
                }
                initConfig(context)
            }, {
                it.printStackTrace()
                initConfig(context)
            })
    }
}
