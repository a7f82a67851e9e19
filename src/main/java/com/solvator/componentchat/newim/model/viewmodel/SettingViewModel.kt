/*
 * Signals that the user's IM settings changed; the value itself carries nothing. The listener is
 * added when the model is built and removed in onCleared.
 */
package com.solvator.componentchat.newim.model.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.wildfirechat.remote.ChatManager
import cn.wildfirechat.remote.OnSettingUpdateListener

/**
 * Tells when the user's IM settings (top, silent, group settings ...) change.
 */
class SettingViewModel : ViewModel(), OnSettingUpdateListener {

    /**
     * A new Any() per update makes every change a distinct value, so observers fire each time.
     */
    private val settingUpdatedLiveData = MutableLiveData<Any>()

    init {
        ChatManager.Instance().addSettingUpdateListener(this)
    }

    override fun onCleared() {
        ChatManager.Instance().removeSettingUpdateListener(this)
    }

    fun settingUpdatedLiveData(): MutableLiveData<Any> {
        return settingUpdatedLiveData
    }

    override fun onSettingUpdate() {
        // setValue assumes the client calls this on the main thread.
        settingUpdatedLiveData.value = Any()
    }
}
