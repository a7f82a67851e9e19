package com.solvator.followme.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.solvator.basiclib.event.SystemMsgUnreadEvent
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.ResponsePage2
import com.solvator.basiclib.net.model.newmodel.response.im.UnreadMessageResponse
import com.solvator.followme.di.helper.ComponentHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * 主页面的后台服务：定时获取系统消息未读数.
 * Started by MainFragmentActivity (again on each resume while it is not running) and stopped in its
 * onDestroy. While a user is logged in it asks the server for the unread system messages and posts
 * the total and the latest message as a SystemMsgUnreadEvent for the message list.
 */
class MainService : Service() {

    @Inject
    lateinit var socialApi: SocialApi

    private var unreadDisposable: Disposable? = null

    /**
     * The last total and send time posted, so an unchanged result is not posted again.
     */
    private var lastUnreadCount = -1
    private var lastSendTime: Long? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        ComponentHelper.activityComponent.inject(this)
        // First check after 10 s, then every 5 s until onDestroy.
        unreadDisposable = Observable.interval(10, 5, TimeUnit.SECONDS)
            .filter { UserManager.isLoggedIn() }
            .concatMap { socialApi.getUnread().onErrorResumeNext(Observable.empty()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> onUnreadLoaded(response) }, { e -> e.printStackTrace() })
    }

    private fun onUnreadLoaded(response: ResponsePage2<UnreadMessageResponse>) {
        val items = response.data?.items
        if (!response.isSuccess || items.isNullOrEmpty()) {
            return
        }
        val unreadCount = items.sumOf { it.unread }
        // The newest message of all entrances is the one shown in the list row.
        val lastMsg = items.mapNotNull { it.lastMsg }.maxByOrNull { it.sendTime ?: 0L } ?: return
        if (unreadCount == lastUnreadCount && lastMsg.sendTime == lastSendTime) {
            return
        }
        lastUnreadCount = unreadCount
        lastSendTime = lastMsg.sendTime
        val event = SystemMsgUnreadEvent()
        event.category = lastMsg.category
        event.custom = lastMsg.customs
        event.sendTime = lastMsg.sendTime ?: 0L
        event.groupUnreadCount = unreadCount
        EventBus.getDefault().post(event)
    }

    override fun onDestroy() {
        unreadDisposable?.dispose()
        super.onDestroy()
    }
}
