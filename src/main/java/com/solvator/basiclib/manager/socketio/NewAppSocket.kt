/*
 * Manages the app's online WebSocket through a lazily created Manager singleton. Manager's init
 * builds a dedicated OkHttp client with 5 s timeouts, the OS and App-Version headers, and body
 * logging only when host switching is allowed, then installs it as the global RxWebSocket config
 * with a 2 s reconnect interval. reconnectSocket is the common entry point: it calls
 * refreshSocket, which either re-checks an existing connection through OnlineOrderDataManager or
 * replaces the WebSocketObserver and subscribes it to the online URL. An AppSocketReconnectEvent
 * on the EventBus triggers the same path.
 */
package com.solvator.basiclib.manager.socketio

import android.annotation.SuppressLint
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.di.component.CustomLoggingInterceptor
import com.solvator.basiclib.di.module.NetworkModule
import com.solvator.basiclib.event.ShowSocketConnectingProgressEvent
import com.solvator.basiclib.event.SocketOnConnectEvent
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserInfoManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.oldmodel.AppSocketReconnectEvent
import com.solvator.basiclib.net.websocket.WebSocketObserver
import com.solvator.basiclib.net.websocket.rxwebsocket.Config
import com.solvator.basiclib.net.websocket.rxwebsocket.RxWebSocket
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.utils.VersionUtil
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object NewAppSocket {
    /**
     * 单例
     */
    class Manager private constructor() {
        companion object {

            /**
             * Created on first access under a lock; creating it registers with EventBus and
             * replaces RxWebSocket's config.
             */
            val instance: Manager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { Manager() }

        }

        /**
         * connectSocket replaces this on each new connection and disposes the previous one first;
         * every state query reads it, so null counts as not connected and not connecting.
         */
        var observer : WebSocketObserver? = null

        /**
         * 重新订阅
         */
        fun resubscribe() {
            // Account and order subscriptions are renewed only on a live connection.
            // reconnectSocket then runs in either case, and on a live connection it posts the
            // state check instead of reconnecting.
            if (isConnected) {
                observer?.resetSubscription()
                observer?.subscribeAccount(UserManager.getBrokerId2(), UserManager.getAccount())
                observer?.subscribeOrders(UserManager.getBrokerId2(), UserManager.getAccount())
            }
            //重连
            reconnectSocket()
        }

        init {
            EventBus.getDefault().register(this)
            // Starts from the shared HttpManager client when one exists, falling back to a new
            // OkHttpClient builder.
            val builder = HttpManager.getInstance().okHttpClient?.newBuilder() ?: OkHttpClient().newBuilder()
            // Both interceptor lists are cleared before anything is added, so any inherited
            // interceptors are dropped and only the header and logging interceptors added below
            // run.
            builder.connectTimeout(5, TimeUnit.SECONDS)
                .interceptors()
                .clear()
            builder.networkInterceptors()
                .clear()
            builder.readTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(Interceptor { chain ->
                val request = chain.request()
                val builder = request.newBuilder()
                // Sets OS and App-Version on a copy of each request through replaceHeader before
                // the request proceeds.
                NetworkModule.replaceHeader(request, builder, "OS", "Android")
                val versionName = VersionUtil.getVersionNameString(
                    FollowMeApp.getInstance().application
                )
                NetworkModule.replaceHeader(request, builder, "App-Version", versionName)
                chain.proceed(builder.build())
            })
            val httpLoggingInterceptor = CustomLoggingInterceptor()
                .setLevel(
                    if (FollowMeApp.getInstance().isCanChangeHost)
                        CustomLoggingInterceptor.Level.BODY
                    else
                        CustomLoggingInterceptor.Level.NONE
                )
            builder.addInterceptor(httpLoggingInterceptor)

            // Installed globally, so every later RxWebSocket.get uses this client, this log
            // setting and the 2 second reconnect interval.
            val config = Config.Builder()
                .setShowLog(FollowMeApp.getInstance().isCanChangeHost, "NewAppSocket")
                .setClient(builder.build())
                .setReconnectInterval(2, TimeUnit.SECONDS)
                .build()
            RxWebSocket.setConfig(config)
        }

        /**
         * 同步状态 负责修复and校验socket连接状态
         */
        @SuppressLint("CheckResult")
        @Synchronized
        private fun refreshSocket() {
            // The progress event is posted first, before any state is checked.
            EventBus.getDefault().post(ShowSocketConnectingProgressEvent())
            // User info is refreshed only for a logged-in user with a non-negative id and an
            // account index above 0.
            if (UserManager.isLoggedIn() && UserManager.getUserId() >= 0 && UserManager.getAccountIndex2() > 0) {
                UserInfoManager.getInstance().refresh()
            }
            if (isConnected) {//如果已连接，则修复状态
                //校验状态
                OnlineOrderDataManager.getInstance().onEvent(
                    SocketOnConnectEvent()
                )
            } else {//如果没有连接，则重连
                connectSocket()
            }
        }

        /**
         * 连接Socket
         */
        @Synchronized
        private fun connectSocket() {
            if (UserManager.isLoggedIn()) {
                FMLoggerWrap.logSocket(UserManager.getAccount(), "setSocket真正连接开始")
            } else {
                FMLoggerWrap.logSocket("00000", "游客 setSocket真正连接开始")
            }
            // Disposing before replacing leaves at most one observer subscribed at a time.
            observer?.dispose()
            observer = WebSocketObserver()

            if (UserManager.isLoggedIn()) {
                // Logged-in users send their token as a USER_TOKEN cookie header, and guests
                // connect with an empty header map.
                RxWebSocket.get(com.solvator.basiclib.config.Config.getOnlineWsUrl(),
                    mapOf(Pair("Cookie", "USER_TOKEN=${UserManager.getToken()}")))
                    .subscribe(observer!!)
            } else {
                RxWebSocket.get(com.solvator.basiclib.config.Config.getOnlineWsUrl(), mapOf()).subscribe(observer!!)
            }
        }

        /**
         * 判断是否已经连接
         */
        val isConnected: Boolean
            get() = observer?.isConnected() == true

        fun disconnectSocket() {
            observer?.disconnect()
        }

        fun cancelSubscriber() {
            observer?.dispose()
        }

        /**
         * A live socket is asked to check itself; otherwise the full refresh path runs.
         */
        fun recheckSocket() {
            if (isConnected) {
                observer?.checkConnection()
            } else {
                reconnectSocket()
            }
        }

        /**
         * True when there is no observer, or when the observer reports neither connected nor
         * connecting.
         */
        val isDisconnected: Boolean
            get() = !isConnected && !isConnecting

        val isConnecting: Boolean
            get() = observer?.isConnecting() == true

        /**
         * Disposes the current subscription and detaches from EventBus; the isRegistered check
         * lets this be called more than once.
         */
        fun destroy() {
            cancelSubscriber()
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }

        @Synchronized
        fun reconnectSocket(isLogout: Boolean = false) {
            FMLoggerWrap.logSocket(UserManager.getAccount(), "reConnectSocket")
            // On logout the current subscription is disposed before refreshSocket decides whether
            // to reconnect.
            if (isLogout) {
                cancelSubscriber()
            }
            refreshSocket()
        }

        /**
         * Delivered on the main thread and routed through reconnectSocket without the logout flag.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(appSocketReconnectEvent: AppSocketReconnectEvent) {
            reconnectSocket()
        }


    }


}
