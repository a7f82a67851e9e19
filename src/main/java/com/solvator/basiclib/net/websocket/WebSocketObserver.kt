/*
 * Receives text frames from a price and signal WebSocket, routes each payload by message type,
 * keeps cached symbol prices up to date and republishes the results as EventBus events. In
 * onMessage the frame is parsed into a WebSocketResponse, its data is turned back into JSON, and
 * that JSON goes to handleQuoteMessage or handleSignalMessage. Quotes are split three ways: demo
 * quotes, quotes for the logged-in account and broker, and quotes for other accounts. Signals are
 * split two ways: the logged-in account and other accounts. The two per-symbol price maps are
 * shared between the message handlers and the connection callbacks, which clear them when the
 * connection state changes.
 */
package com.solvator.basiclib.net.websocket

import android.annotation.SuppressLint
import com.blankj.utilcode.util.Utils
import com.solvator.basiclib.R
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.solvator.basiclib.event.DemoPriceEventResponse
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.event.OrderDataChange.WitchData
import com.solvator.basiclib.event.ShowSocketConnectingProgressEvent
import com.solvator.basiclib.event.SocketOnConnectEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.NewSocketSignalResponse
import com.solvator.basiclib.net.model.newmodel.response.NewSymbolSocketPriceResponse
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionErrorResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.SignalEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.TradeSignalResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.UserPriceEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.UserSignalEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.UserTradeSignalResponse
import com.solvator.basiclib.net.model.socketmodel.MessageType
import com.solvator.basiclib.net.model.socketmodel.WebSocketResponse
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.basiclib.utils.StringUtils
import com.google.gson.Gson
import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap
import okhttp3.WebSocket
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException

class WebSocketObserver : FMWebSocketSubscriber() {

    /**
     * One instance is reused for every asset update. It is reset and refilled each time, so every
     * post hands subscribers the same object.
     */
    val orderDataChange = OrderDataChange()
    /**
     * Holds the latest own-account quote for each symbol name. Each new quote for a name replaces
     * the old one. It is cleared on open, close, reconnect and error.
     */
    var priceResponses: ConcurrentHashMap<String, PriceEventResponse> = ConcurrentHashMap()
    /**
     * Holds the latest demo quote for each symbol name. It is cleared on close, reconnect and
     * error, but onOpen leaves it as it is.
     */
    var demoPriceResponses: ConcurrentHashMap<String, DemoPriceEventResponse> = ConcurrentHashMap()

    /*
    * 其他账号的信号通知
    * */
    private fun postSignalEvent(data: NewSocketSignalResponse) {
        // A trade signal is reduced to its action, broker and account. Missing values become -1,
        // -1 and an empty string.
        if (data.tradeSignal != null) {
            val action = data.tradeSignal?.action?:-1
            EventBus.getDefault()
                    .post(UserTradeSignalResponse(action, data.identity?.brokerID?:-1, data.identity?.account?:""))
        } else {
            // A message with no trade signal is passed on whole.
            EventBus.getDefault().post(UserSignalEventResponse(data))
        }
    }

    /**
     * A null response or a null quote list posts nothing. Otherwise map is used only for its side
     * effect of posting one event per quote.
     */
    private fun postUserQuotes(data: NewSymbolSocketPriceResponse?) {
        data?.quotes?.map {
            val messageResponse = UserPriceEventResponse().apply {
                ask = it.ask.toString()
                bid = it.bid.toString()
                lutime = it.time
                offersymb = it.symbol
                // Account and broker come from the response's identity, so every quote in the
                // batch carries the same pair.
                mt4Account = data.identity?.account?:""
                brokerId = data.identity?.brokerID?:-1
            }
            EventBus.getDefault().post(messageResponse)
        }
    }

    /**
     * 处理报价消息
     */
    private fun handleQuoteMessage(dataStr: String) {
        val quoteResponseBean = gson.fromJson(dataStr, NewSymbolSocketPriceResponse::class.java)
        // The demo flag is checked first, so demo quotes never reach the account comparison and
        // never touch the live caches.
        if (quoteResponseBean?.identity?.isDemo == true) {
            postDemoQuotes(quoteResponseBean)
        } else {
            // Quotes tagged with the logged-in account and broker update the live prices. Only
            // other accounts' quotes are reposted as UserPriceEventResponse.
            if (quoteResponseBean?.identity?.account == UserManager.getAccount() &&
                    quoteResponseBean.identity?.brokerID == UserManager.getBrokerId2()) {
                // 同一个账号更新实时报价
                updatePriceQuotes(quoteResponseBean)
            } else {
                postUserQuotes(quoteResponseBean)
            }
        }
    }

    /**
     * 处理交易信号消息
     */
    private fun handleSignalMessage(dataStr: String) {
        val signalResponseBean = gson.fromJson(dataStr, NewSocketSignalResponse::class.java)
        // A match needs both the account and the broker ID to equal the logged-in values. Anything
        // else counts as another account's signal.
        if (signalResponseBean?.identity?.account == UserManager.getAccount() &&
                signalResponseBean.identity?.brokerID == UserManager.getBrokerId2()) {
            // If a trade signal is present, it takes the place of the asset and signal handling
            // below.
            if (signalResponseBean.tradeSignal != null) {
                val action = signalResponseBean.tradeSignal?.action?:-1
                EventBus.getDefault().post(TradeSignalResponse(action))
            } else {
                // The event is built now but posted last, so subscribers receive the
                // OrderDataChange before the SignalEventResponse.
                val event = SignalEventResponse(signalResponseBean)
                // With no asset, only the SignalEventResponse is posted.
                signalResponseBean.asset?.apply {
                    // Reset runs before any field is set, because this shared object is reused for
                    // every update.
                    orderDataChange.reset()
                    orderDataChange.setData(WitchData.canUseMargin, marginFree)
                    orderDataChange.setData(WitchData.usedMargin, margin)
                    orderDataChange.setData(WitchData.balance, balance)
                    // Total profit is profit plus grossProfit. For example, 12.5 and -2.0 give
                    // 10.5. The two parts are also stored separately below as floatProfit and
                    // openProfit.
                    orderDataChange.setData(WitchData.totalProfit, profit + grossProfit)
                    orderDataChange.setData(WitchData.netValue, equity)
                    orderDataChange.setData(WitchData.openProfit, grossProfit)
                    orderDataChange.setData(WitchData.floatProfit, profit)
                    orderDataChange.volume = volume
                    EventBus.getDefault().post(orderDataChange)
                }
                EventBus.getDefault().post(event)
            }
        } else {
            postSignalEvent(signalResponseBean)
        }
    }


    /**
     * Demo quotes update only the demo symbol map and the demo cache.
     */
    private fun postDemoQuotes(symbolSocketPriceResponse: NewSymbolSocketPriceResponse) {
        symbolSocketPriceResponse.quotes.map {
            val messageResponse = DemoPriceEventResponse().apply {
                ask = it.ask.toString()
                bid = it.bid.toString()
                lutime = it.time
                offersymb = it.symbol
            }

            //处理交易品种报价
            val mt4Symbol = OnlineOrderDataManager.getInstance().getDemoSymbolMap()[messageResponse.offersymb] as MT4Symbol?
            if (mt4Symbol != null) {
                // The change is computed from the old ask before the ask is overwritten. For
                // example, an old ask of 1.10500 and a new ask of 1.10530 give a change of about
                // 0.0003, subject to floating-point rounding.
                mt4Symbol.setAskChange(messageResponse.ask.toDouble() - mt4Symbol.getAsk().toDouble())
                // The stored ask is formatted with the symbol's digit count. The posted event
                // keeps the raw value.
                mt4Symbol.setAsk(StringUtils.getStringByDigits(messageResponse.ask, mt4Symbol.getDigits()))
                mt4Symbol.setBidChange(messageResponse.bid.toDouble() - mt4Symbol.getBid().toDouble())
                mt4Symbol.setBid(StringUtils.getStringByDigits(messageResponse.bid, mt4Symbol.getDigits()))

            }

            // Here the event is posted before it is cached, which is the reverse of the order in
            // updatePriceQuotes.
            EventBus.getDefault().post(messageResponse)
            demoPriceResponses[messageResponse.offersymb] = messageResponse

        }
    }

    /*
    * 更新实时报价
    * */
    private fun updatePriceQuotes(symbolSocketPriceResponse: NewSymbolSocketPriceResponse) {
        // Own-account quotes update the MT4Symbol map and the Symbol map independently. A symbol
        // may sit in either map, both or neither.
        symbolSocketPriceResponse.quotes.map {
            val messageResponse = PriceEventResponse().apply {
                ask = it.ask.toString()
                bid = it.bid.toString()
                lutime = it.time
                offersymb = it.symbol
            }

            //处理交易品种报价
            val mt4Symbol = OnlineOrderDataManager.getInstance().getMt4SymbolMap()[messageResponse.offersymb] as MT4Symbol?
            if (mt4Symbol != null) {
                mt4Symbol.setAskChange(messageResponse.ask.toDouble() - mt4Symbol.getAsk().toDouble())
                mt4Symbol.setAsk(StringUtils.getStringByDigits(messageResponse.ask, mt4Symbol.getDigits()))
                mt4Symbol.setBidChange(messageResponse.bid.toDouble() - mt4Symbol.getBid().toDouble())
                mt4Symbol.setBid(StringUtils.getStringByDigits(messageResponse.bid, mt4Symbol.getDigits()))

            }
            // The same change and format steps as above are repeated for the second map.
            val symbol = OnlineOrderDataManager.getInstance().getSymbolMap()[messageResponse.offersymb] as Symbol?
            if (symbol!=null){
                symbol.setAskChange(messageResponse.ask.toDouble() - symbol.getAsk().toDouble())
                symbol.setAsk(StringUtils.getStringByDigits(messageResponse.ask, symbol.getDigits()))
                symbol.setBidChange(messageResponse.bid.toDouble() - symbol.getBid().toDouble())
                symbol.setBid(StringUtils.getStringByDigits(messageResponse.bid, symbol.getDigits()))
            }
            // The quote is cached before it is posted.
            priceResponses[messageResponse.offersymb] = messageResponse
            EventBus.getDefault().post(messageResponse)
        }
    }


    override fun onClosed() {
        super.onClosed()
        FMLoggerWrap.logSocket(UserManager.getAccount(), "Price关闭")
        priceResponses.clear()
        demoPriceResponses.clear()
    }

    /**
     * Lint is silenced because the Disposable returned by subscribe is discarded.
     */
    @SuppressLint("CheckResult")
    override fun onMessage(text: String) {
        super.onMessage(text)
        // With no scheduler, this runs synchronously on the calling thread. An exception thrown
        // while parsing or handling goes to the error lambda and is printed rather than rethrown.
        Observable.just<String>(text)
                .subscribe({
                    val responseBean = gson.fromJson(it, WebSocketResponse::class.java)
                    //实际数据
                    val dataStr = gson.toJson(responseBean.data)
                    when (responseBean.type) {
                        MessageType.MessageType_Quote.value -> handleQuoteMessage(dataStr)
                        MessageType.MessageType_Signal.value -> handleSignalMessage(dataStr)
                        // Status messages and unknown types are ignored.
                        MessageType.MessageType_Status.value -> {
                        }
                        else -> {
                        }
                    }
                }, {
                    it.printStackTrace()
                })
    }

    override fun onOpen(webSocket: WebSocket) {
        super.onOpen(webSocket)
        FMLoggerWrap.logSocket(UserManager.getAccount(), "Price连接成功")
        ActivityTools.playSound(Utils.getApp(), R.raw.socket_io_connect);
        // Only the live cache is cleared here. The demo cache is left untouched.
        priceResponses.clear()
        // Signals are activated only when a user is logged in, using the current broker ID and
        // account.
        if (UserManager.isLoggedIn()) {
            activateSignal(UserManager.getBrokerId2(), UserManager.getAccount())
        }
        EventBus.getDefault().post(SocketOnConnectEvent())
    }

    override fun onReconnecting() {
        super.onReconnecting()
        FMLoggerWrap.logSocket(UserManager.getAccount(), "Price重连")

        // Both caches are emptied so that no stale prices are served during reconnection, and the
        // UI is told to show connection progress.
        priceResponses.clear()
        demoPriceResponses.clear()
        EventBus.getDefault().post(ShowSocketConnectingProgressEvent())
    }

    override fun onError(e: Throwable) {
        super.onError(e)

        FMLoggerWrap.logSocket(UserManager.getAccount(), "Price异常:${e.message}")

        priceResponses.clear()
        demoPriceResponses.clear()
        // The disconnect event is posted before the optional error-body logging, so subscribers
        // are notified even if that parsing fails.
        EventBus.getDefault().post(SocketOnDisconnectEvent())
        if (e is HttpException) {
            // The error body is read and parsed only for logging. Any failure while reading or
            // parsing is caught and printed.
            try {
                val str = e.response()?.errorBody()?.string()
                // A fresh Gson instance is used here instead of the inherited gson.
                val errorResponse = Gson().fromJson(str, OrderPositionErrorResponse::class.java)
                FMLoggerWrap.logSocket(UserManager.getAccount(), "Price异常code==${errorResponse.code}==${errorResponse.status}==${errorResponse.getDetail()}")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
