/*
 * Keeps one lazily created LiveData of system-message unread events. The first getSystemMsgUnread
 * call creates it and later calls return that same instance, so posters and observers share it.
 */
package com.solvator.basiclib.net.model.newmodel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solvator.basiclib.event.SystemMsgUnreadEvent

class IMSystemMsgViewModel: ViewModel() {

    //系统消息
    private var systemMsgUnread:MutableLiveData<SystemMsgUnreadEvent>? = null
    fun getSystemMsgUnread():MutableLiveData<SystemMsgUnreadEvent>{
        if(systemMsgUnread == null){
            systemMsgUnread = MutableLiveData()
        }
        return systemMsgUnread ?: MutableLiveData()
    }
}
