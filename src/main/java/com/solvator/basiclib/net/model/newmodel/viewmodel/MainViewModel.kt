/*
 * Holds the main screen's observable state as lazily created LiveData for the tab title, loading,
 * badge count, notice, network and back-to-top flags, plus plain tabTitle and initialized values.
 * Each accessor creates its LiveData on first call and returns the stored instance afterwards.
 */
package com.solvator.basiclib.net.model.newmodel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MainViewModel: ViewModel() {

    /**
     * tab标题文本
     */
    var titleLive:MutableLiveData<String>? = null
    /**
     * The fields are public and nullable, so reading one directly before its accessor runs yields
     * null. Setting one back to null makes the next call create a new instance that earlier
     * observers are not attached to.
     */
    fun ensureTitleLive():MutableLiveData<String>{
        if (titleLive == null) {
            titleLive = MutableLiveData()
        }
        return titleLive ?: MutableLiveData()
    }

    /**
     * 需要展示的标题
     */
    var tabTitle:String = ""
    /**
     * 加载状态
     */
    var loadingState:MutableLiveData<Boolean>? = null
    fun ensureLoadingState():MutableLiveData<Boolean>{
        if (loadingState == null) {
            loadingState = MutableLiveData()
        }
        return loadingState ?: MutableLiveData()
    }
    /**
     * 消息数量
     */
    var badgeCount:MutableLiveData<Int>? = null
    fun ensureBadgeCount():MutableLiveData<Int>{
        if (badgeCount == null) {
            badgeCount = MutableLiveData()
        }
        return badgeCount ?: MutableLiveData()
    }

    /**
     * 展示网络连接状态
     */
     var noticeState:MutableLiveData<Boolean>? = null
    fun ensureNoticeState():MutableLiveData<Boolean>{
        if (noticeState == null) {
            noticeState = MutableLiveData()
        }
        return noticeState ?: MutableLiveData()
    }

    /**
     * 展示网络状态
     */
    var networkState:MutableLiveData<Boolean>? = null
    fun ensureNetworkState():MutableLiveData<Boolean>{
        if (networkState == null) {
            networkState = MutableLiveData()
        }
        return networkState ?: MutableLiveData()
    }

    /**
     * 是否展示回到顶部
     */
    var showBackTop:MutableLiveData<Boolean>? = null
    fun getShowBackTopLiveData():MutableLiveData<Boolean>{
        if (showBackTop == null) {
            showBackTop = MutableLiveData()
        }
        return showBackTop ?: MutableLiveData()
    }

    /**
     * Plain flag starting false; unlike the LiveData fields, changing it notifies nobody.
     */
    var initialized:Boolean = false

}
