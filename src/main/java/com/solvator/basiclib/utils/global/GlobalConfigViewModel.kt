/*
 * Holds the app-wide module list, the default tab and the current user's tab order, all filled by
 * FollowmeConfig.
 */
package com.solvator.basiclib.utils.global

import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.ModelConfig

object GlobalConfigViewModel {

    var modelList: MutableList<ModelConfig.ModelBean> = mutableListOf()
    var defaultTab: String? = Constants.ALL_MODULES[0]

    var modelConfigList: MutableList<String> = mutableListOf()

    /**
     * 初始化tab配置
     */
    fun initTab() {
        modelConfigList.clear()
        val userTab = SPUtils.getInstance(FollowmeConfig.GLOBAL_CONFIG_NAME)
            .getString(FollowmeConfig.GLOBAL_MODEL_CONFIG_LIST_KEY + "_" + UserManager.getUserId(), "")
        if (userTab.isNotEmpty()) {
            modelConfigList.addAll(userTab.split(","))
        } else {
            modelConfigList.addAll(Constants.ALL_MODULES)
        }
    }

}
