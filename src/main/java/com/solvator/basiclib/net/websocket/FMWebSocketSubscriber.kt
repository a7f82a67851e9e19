/*
 * Turns subscription actions for broker accounts into Gson-serialized WebSocketRequest JSON
 * messages, and sends each one on the IO scheduler from RxUtils. onOpen stores the socket, marks
 * the connection as up, records the current user's account and starts a status check that repeats
 * every five minutes. The closing, failure and error callbacks stop that check, reset both flags
 * and clear the account set. The synchronized accounts set is shared by all these methods:
 * activate and pause calls add an account, cancel calls remove it, and the status check reports
 * the whole set. The senders dereference socket with !!, so they rely on onOpen having run, and
 * any exception this throws is passed to the Rx error handler and logged there.
 */
package com.solvator.basiclib.net.websocket

import android.annotation.SuppressLint

import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.socketmodel.ActionType
import com.solvator.basiclib.net.model.socketmodel.WebSocketRequest
import com.solvator.basiclib.net.model.socketmodel.WebSocketRequest.Mt4Account
import com.solvator.basiclib.net.websocket.rxwebsocket.WebSocketSubscriber
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.RxUtils
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.Collections
import java.util.concurrent.TimeUnit

import okhttp3.WebSocket

open class FMWebSocketSubscriber : WebSocketSubscriber() {

    private var connected = false
    /**
     * Of the callbacks, only onClosing sets this to true. onClosed, onFailure and onError set it
     * back to false, so it marks the closing phase rather than a finished close.
     */
    private var closed = false

    /**
     * This is assigned only in onOpen and is never set back to null by the callbacks below, so
     * after a failure it still refers to the previous socket.
     */
    private var socket: WebSocket? = null

    protected val gson = Gson()

    private var statusCheckDisposable: Disposable? = null

    /**
     * Single add and remove calls are thread-safe, but copying or iterating the set needs the lock
     * on the set itself, which cancelAllSubscriptions and the status check take.
     */
    private val accounts: MutableSet<Mt4Account> = Collections.synchronizedSet(mutableSetOf())

    /**
     * 连接成功的标识
     */
    fun isConnected() = connected

    fun isClosed() = closed

    fun setConnected(connected: Boolean) {
        this.connected = connected
    }

    fun setClosed(closed: Boolean) {
        this.closed = closed
    }

    /**
     * 暂停实时报价
     */
    fun pauseQuote(brokerId: Int, mT4Account: String) {
        // Pausing still records the account, so a paused account keeps appearing in status checks
        // and is cancelled by cancelAllSubscriptions.
        val target = Mt4Account(brokerId, mT4Account)
        accounts.add(target)

        val request = WebSocketRequest()
        request.setType(ActionType.ACTION_TYPE_QUOTE_PAUSE.value)
        request.setIdentity(Mt4Account(brokerId, mT4Account))

        // The request is serialized on the caller's thread; only the send is moved to the IO
        // scheduler.
        val requestString = gson.toJson(request)

        sendMessage(requestString)
    }

    /**
     * 激活实时报价
     */
    fun activateQuote(brokerId: Int, mT4Account: String) {
        val target = Mt4Account(brokerId, mT4Account)
        accounts.add(target)

        val request = WebSocketRequest()
        request.setType(ActionType.ACTION_TYPE_QUOTE_ACTIVE.value)
        request.setIdentity(Mt4Account(brokerId, mT4Account))

        val requestString = gson.toJson(request)

        sendMessage(requestString)
    }

    /**
     * 取消报价数据请求
     */
    fun cancelQuoteSubscription(brokerId: Int, mT4Account: String) {
        val target = Mt4Account(brokerId, mT4Account)
        // The account is removed before the delete message is sent. Quote and signal share this
        // set, so cancelling only the quote stream also drops an account whose signal stream is
        // still active.
        accounts.remove(target)

        val request = WebSocketRequest()
        request.setType(ActionType.ACTION_TYPE_QUOTE_DELETE.value)
        request.setIdentity(target)

        val requestString = gson.toJson(request)

        sendMessage(requestString)
    }

    /**
     * 暂停信号推送
     */
    fun pauseSignal(brokerId: Int, mT4Account: String) {
        val target = Mt4Account(brokerId, mT4Account)
        accounts.add(target)

        val request = WebSocketRequest()
        request.setType(ActionType.ACTION_TYPE_SIGNAL_PAUSE.value)
        request.setIdentity(target)

        val requestString = gson.toJson(request)

        sendMessage(requestString)
    }

    /**
     * 激活信号推送
     */
    fun activateSignal(brokerId: Int, mT4Account: String) {
        val target = Mt4Account(brokerId, mT4Account)
        accounts.add(target)

        val request = WebSocketRequest()
        request.setType(ActionType.ACTION_TYPE_SIGNAL_ACTIVE.value)
        request.setIdentity(target)

        val requestString = gson.toJson(request)

        sendMessage(requestString)
    }

    /**
     * 取消信号数据请求
     */
    fun cancelSignalSubscription(brokerId: Int, mT4Account: String) {
        val target = Mt4Account(brokerId, mT4Account)
        accounts.remove(target)

        val request = WebSocketRequest()
        request.setType(ActionType.ACTION_TYPE_SIGNAL_DELETE.value)
        request.setIdentity(target)

        val requestString = gson.toJson(request)

        sendMessage(requestString)
    }

    /**
     * 订阅符号
     */
    @SuppressLint("CheckResult")
    fun subscribeSymbolPosition(brokerId: Int, mT4Account: String, symbolList: List<String>) {
        // The emitted empty string only carries the work onto an IO thread and is otherwise
        // ignored. The Disposable is discarded, so this send cannot be cancelled. Unlike
        // activateQuote, this method never adds the account to accounts.
        Observable.just("")
            .subscribeOn(RxUtils.Schedulers_io())
            .subscribe({ action ->

                val activeRequest = WebSocketRequest()
                activeRequest.setType(ActionType.ACTION_TYPE_QUOTE_ACTIVE.value)
                activeRequest.setIdentity(Mt4Account(brokerId, mT4Account))

                val activeRequestString = gson.toJson(activeRequest)

                // Sending directly, rather than through sendMessage, keeps both messages in order
                // on one worker. It also lets the symbol request depend on OkHttp accepting the
                // activate request, since send returns false when the socket is closing or its
                // outgoing queue is full.
                val activeResult = socket!!.send(activeRequestString)

                // When the first send is rejected, nothing more is sent and nothing is logged.
                if (activeResult) {
                    val request = WebSocketRequest()
                    request.setType(ActionType.ACTION_TYPE_QUOTE_SYMBOL_POSITION.value)
                    request.setIdentity(Mt4Account(brokerId, mT4Account))
                    // The list is serialized as the data field as it is given, so an empty list is
                    // sent as an empty array.
                    request.setData(symbolList)

                    val requestString = gson.toJson(request)

                    socket!!.send(requestString)

                    FMLoggerWrap.logSocket(
                        UserManager.getAccount(),
                        "发送订单报价订阅数据:${activeRequestString + " ----->  " + requestString}"
                    )
                    LogUtils.e("sendDataToSocket=====" + activeRequestString + " ----->  " + requestString)
                }
            }, {
                it.printStackTrace()
                FMLoggerWrap.logSocket(
                    UserManager.getAccount(),
                    "发送报价socket数据失败" + it.message
                )
            })
    }

    /**
     * 订阅自选符号
     */
    @SuppressLint("CheckResult")
    fun subscribeSymbolPriority(brokerId: Int, mT4Account: String, symbolList: List<String>) {
        // Works the same way as subscribeSymbolPosition; only the second request type and the log
        // text differ.
        Observable.just("")
            .subscribeOn(RxUtils.Schedulers_io())
            .subscribe({ action ->

                val activeRequest = WebSocketRequest()
                activeRequest.setType(ActionType.ACTION_TYPE_QUOTE_ACTIVE.value)
                activeRequest.setIdentity(Mt4Account(brokerId, mT4Account))

                val activeRequestString = gson.toJson(activeRequest)

                val activeResult = socket!!.send(activeRequestString)

                if (activeResult) {
                    val request = WebSocketRequest()
                    request.setType(ActionType.ACTION_TYPE_QUOTE_SYMBOL_PRIORITY.value)
                    request.setIdentity(Mt4Account(brokerId, mT4Account))
                    request.setData(symbolList)

                    val requestString = gson.toJson(request)

                    socket!!.send(requestString)

                    FMLoggerWrap.logSocket(
                        UserManager.getAccount(),
                        "发送自选报价订阅数据:${activeRequestString + " ----->  " + requestString}"
                    )
                    LogUtils.e("sendDataToSocket=====" + activeRequestString + " ----->  " + requestString)
                }
            }, {
                it.printStackTrace()
                FMLoggerWrap.logSocket(
                    UserManager.getAccount(),
                    "发送报价socket数据失败" + it.message
                )
            })
    }

    //-------------------------- 业务相关的opt ---------------------------------------

    /**
     * 拨入模拟盘报价
     */
    fun activateDemoQuote() {
        // Demo requests carry no identity and leave the accounts set unchanged.
        val request = WebSocketRequest()
        request.setType(ActionType.ACTION_TYPE_QUOTE_DEMO_ACTIVE.value)

        val requestString = gson.toJson(request)

        sendMessage(requestString)
    }

    /**
     * 删除模拟盘报价
     */
    fun deleteDemoQuote() {
        val request = WebSocketRequest()
        request.setType(ActionType.ACTION_TYPE_QUOTE_DEMO_DELETE.value)

        val requestString = gson.toJson(request)

        sendMessage(requestString)
    }

    /**
     * 已登录使用推送服务
     */
    fun resumeOrderPriceSocket(
        symbolList: List<String>,
        brokerId: Int = UserManager.getBrokerId2(),
        mT4Account: String = UserManager.getAccount()
    ) {
        // The call goes to the observer held by NewAppSocket.Manager, not to this instance, and
        // returns silently when there is none. The default arguments are read from UserManager
        // each time the method is called.
        val socket = NewAppSocket.Manager.instance.observer ?: return
        socket.subscribeSymbolPosition(brokerId, mT4Account, symbolList)
    }

    /**
     * 自选报价
     */
    fun resumeSymbolSocket(
        symbolList: List<String>,
        brokerId: Int = UserManager.getBrokerId2(),
        mT4Account: String = UserManager.getAccount()
    ) {
        val socket = NewAppSocket.Manager.instance.observer ?: return
        socket.subscribeSymbolPriority(brokerId, mT4Account, symbolList)
    }

    @SuppressLint("CheckResult")
    protected fun sendMessage(content: String) {
        Observable.just(content)
            .subscribeOn(RxUtils.Schedulers_io())
            .subscribe({ action ->
                socket!!.send(content)

                FMLoggerWrap.logSocket(UserManager.getAccount(), "发送报价socket数据:$content")
            }, {
                it.printStackTrace()
                FMLoggerWrap.logSocket(
                    UserManager.getAccount(),
                    "发送报价socket数据失败" + it.message
                )
            })
    }

    /**
     * 主动关闭连接
     */
    @SuppressLint("CheckResult")
    fun close() {
        // This sends the text "close" as an ordinary message. It does not call WebSocket.close and
        // leaves the flags and accounts unchanged. When no socket is set, it does nothing.
        Observable.just("close")
            .subscribeOn(RxUtils.Schedulers_io())
            .subscribe({ action ->
                socket?.send(action)
            }, {
                it.printStackTrace()
            })
    }

    /**
     * 取消所有的订阅
     */
    fun cancelAllSubscriptions() {
        // The set is copied and cleared under its own lock. Accounts added while the loop runs are
        // therefore kept, and the cancel calls below remove from a set that is already empty. Each
        // account produces two messages; for example, two stored accounts lead to four delete
        // requests.
        val targets = mutableSetOf<Mt4Account>()
        synchronized(accounts) {
            targets.addAll(accounts)
            accounts.clear()
        }

        targets.toList().forEach {
            this.cancelQuoteSubscription(it.getBrokerID(), it.getAccount())
            this.cancelSignalSubscription(it.getBrokerID(), it.getAccount())
        }
    }

    /**
     * 重置订阅：取消所有账户的报价和信号订阅
     */
    fun resetSubscription() {
        cancelAllSubscriptions()
    }

    /**
     * 订阅账户的实时报价和信号推送
     */
    fun subscribeAccount(brokerId: Int, mT4Account: String) {
        activateQuote(brokerId, mT4Account)
        activateSignal(brokerId, mT4Account)
    }

    /**
     * 取消账户的实时报价和信号推送
     */
    fun unsubscribeAccount(brokerId: Int, mT4Account: String) {
        cancelQuoteSubscription(brokerId, mT4Account)
        cancelSignalSubscription(brokerId, mT4Account)
    }

    /**
     * 同 subscribeAccount
     */
    fun subscribe(brokerId: Int, mT4Account: String) {
        subscribeAccount(brokerId, mT4Account)
    }

    /**
     * 同 unsubscribeAccount
     */
    fun unsubscribe(brokerId: Int, mT4Account: String) {
        unsubscribeAccount(brokerId, mT4Account)
    }

    /**
     * 重新激活账户的实时报价和信号推送
     */
    fun refreshSubscription(brokerId: Int, mT4Account: String) {
        // Identical to subscribeAccount; nothing is cancelled before reactivating.
        subscribeAccount(brokerId, mT4Account)
    }

    /**
     * 订阅账户下指定符号的报价（空列表即取消符号报价）
     */
    fun subscribeSymbols(symbolList: List<String>, brokerId: Int, mT4Account: String) {
        // The argument order differs from subscribeSymbolPriority, which takes brokerId and
        // mT4Account first.
        subscribeSymbolPriority(brokerId, mT4Account, symbolList)
    }

    /**
     * 订阅账户的订单信号推送
     */
    fun subscribeOrders(brokerId: Int, mT4Account: String) {
        activateSignal(brokerId, mT4Account)
    }

    override fun onOpen(webSocket: WebSocket) {
        super.onOpen(webSocket)

        connected = true
        closed = false

        socket = webSocket

        val target = Mt4Account(
            UserManager.getBrokerId2(),
            UserManager.getAccount()
        )

        // The logged-in user's account is added on every open, so the status check has at least
        // one entry until a callback clears the set.
        accounts.add(target)

        // The first check fires immediately, because the interval's initial delay is 0.
        startStatusCheck()
    }

    override fun onClosing() {
        super.onClosing()

        // The check is stopped first so that it sends nothing more during the closing handshake.
        cancelStatusCheck()

        connected = false
        closed = true

        // Once the set is cleared here, a later cancelAllSubscriptions sends no delete messages.
        accounts.clear()
    }

    override fun onClosed() {
        super.onClosed()

        cancelStatusCheck()

        connected = false
        closed = false

        accounts.clear()
    }

    @SuppressLint("CheckResult")
    override fun onFailure() {
        super.onFailure()

        // Sends an empty text message through the last stored socket, if there is one. Errors are
        // only printed.
        Observable.just("")
            .subscribeOn(RxUtils.Schedulers_io())
            .subscribe({ action ->
                socket?.send(action)
            }, {
                it.printStackTrace()
            })

        cancelStatusCheck()

        connected = false
        closed = false

        accounts.clear()
    }

    override fun onError(e: Throwable) {
        super.onError(e)

        cancelStatusCheck()

        connected = false
        closed = false

        accounts.clear()
    }

    private fun startStatusCheck() {
        // Ticks at 0, 5, 10, … minutes. interval emits on RxJava's computation scheduler by
        // default, so subscribeOn does not move the tick body onto the IO thread.
        statusCheckDisposable = Observable
            .interval(0, 5, TimeUnit.MINUTES)
            .subscribeOn(RxUtils.Schedulers_io())
            .subscribe({

                if (!accounts.isEmpty()) {
                    val request = WebSocketRequest()
                    request.setType(ActionType.ACTION_TYPE_STATUS_CHECK.value)
                    // The copy is taken under the lock, separately from the isEmpty check, so it
                    // reflects the set at the moment it is copied.
                    request.setData(synchronized(accounts) { accounts.toList() })

                    val requestString = gson.toJson(request)

                    // An exception thrown here ends the interval through onError, which stops all
                    // further checks until startStatusCheck runs again.
                    socket!!.send(requestString)
                }
            }, {
                it.printStackTrace()
            })
    }

    @SuppressLint("CheckResult")
    private fun cancelStatusCheck() {
        // The field is not set back to null. Calling dispose again on an already disposed
        // subscription has no effect, so repeated close callbacks are harmless.
        statusCheckDisposable?.dispose()
    }
}
