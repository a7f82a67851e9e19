/*
 * Reports the IM connection as a Boolean LiveData. The value is true for the Connected status and
 * false for any other status. The listener is added when the model is built and removed in
 * onCleared.
 */
package com.solvator.componentchat.newim.model.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.wildfirechat.client.ConnectionStatus
import cn.wildfirechat.remote.ChatManager
import cn.wildfirechat.remote.OnConnectionStatusChangeListener

/**
 * Whether the IM client is connected; true once the status is Connected.
 */
class IMServiceStatusViewModel : ViewModel(), OnConnectionStatusChangeListener {

    private val connectionStatusLiveData = MutableLiveData<Boolean>()

    init {
        ChatManager.Instance().addConnectionChangeListener(this)
    }

    override fun onCleared() {
        ChatManager.Instance().removeConnectionChangeListener(this)
    }

    fun connectionStatus(): MutableLiveData<Boolean> {
        // The first call seeds the value from the client's current status, so observers get an
        // answer before any change event. Later calls keep whatever the listener has posted.
        if (connectionStatusLiveData.value == null) {
            connectionStatusLiveData.value = ChatManager.Instance().connectionStatus == ConnectionStatus.ConnectionStatusConnected
        }
        return connectionStatusLiveData
    }

    override fun onConnectionStatusChange(status: Int) {
        // Every status other than Connected, such as connecting or logged out, maps to false.
        // postValue lets the client call this from any thread.
        connectionStatusLiveData.postValue(status == ConnectionStatus.ConnectionStatusConnected)
    }
}
