/*
 * Shows closed trade orders for the user's current trading account and picks which account is
 * current. loadAccountList filters the accounts held by AccountManager, keeps them in accountList
 * and tells the view which account is current, or, when none remain, offers account creation and
 * hides the account title. loadHistoryOrders asks the trade API for history under the view's
 * current account index, turns each position into a ShareOrdersItemBean, and passes the list and
 * the broker time zone to the view. The view's account index is set in onAccountsLoaded and read
 * again in loadHistoryOrders and buildShareOrderItem, so accounts should be loaded first.
 */
package com.solvator.componenttrade.ui.presenter

import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.UserOrderRequest
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.newmodel.viewmodel.ShareOrderViewModel
import com.solvator.basiclib.utils.ArithUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.widget.popupwindow.CreateAccountPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.ShareOrdersItemBean
import io.reactivex.Observable
import kotlin.text.isNullOrBlank
import org.joda.time.DateTime
import javax.inject.Inject

class ShareOrderPresenter @Inject constructor() : WPresenter<ShareOrderPresenter.View>() {

    interface View : IView {
        fun getAccountIndex(): Int
        fun setAccountIndex(index: Int)
        fun endLoadMore()
        fun finishRefresh()
        fun notifyOrdersData(list: List<ShareOrdersItemBean>)
        fun getTimeZoneSuccess(brokerTimeZone: Int)
        fun hideAccountTitleView()
        fun upDataAccountTitle(brokerId: Int, account: String, index: Int)
    }

    /**
     * Filtered accounts from the last successful load; cleared and refilled on each load.
     * getAccountList returns this same instance, so callers see later reloads.
     */
    private val accountList = ArrayList<AccountListModel>()

    fun getAccountList(): List<AccountListModel> = accountList

    fun loadAccountList(userId: Int) {
        // Observable.just reads the AccountManager.accounts snapshot when the chain is built, on
        // the calling thread; only the filtering runs inside the stream.
        Observable.just(AccountManager.accounts)
            .map { list -> filterAccountList(list) }
            .subscribeIoObserveMain()
            .subscribe(
                { list -> onAccountsLoaded(list) },
                { e -> printError(e) }
            )?.addToComposite(mCompositeDisposable)
    }

    fun loadHistoryOrders(request: UserOrderRequest) {
        // If the view is detached, account index 0 is used. The subscription is added to
        // mCompositeDisposable like the account load.
        HttpManager.getInstance().tradeApi
            .getHistoryOrder(UserManager.getUserId(), mView?.getAccountIndex() ?: 0, request)
            ?.map { response -> mapHistoryOrders(response) }
            ?.subscribeIoObserveMain()
            ?.subscribe(
                { pair -> onHistoryOrdersLoaded(pair) },
                { e -> onHistoryOrdersError(e) }
            )?.addToComposite(mCompositeDisposable)
    }

    private fun filterAccountList(list: ArrayList<AccountListModel>): List<AccountListModel> {
        // The five flags go straight to AccountManager.filterAccounts; their meaning is set there.
        return AccountManager.filterAccounts(list, true, false, false, false, true)
    }

    private fun onAccountsLoaded(list: List<AccountListModel>) {
        accountList.clear()
        accountList.addAll(list)
        if (accountList.isNotEmpty()) {
            // Prefers the account whose index matches UserManager.getAccountIndex2() and falls
            // back to the first entry. For example, indices [3, 5] with a stored 7 select 3.
            val currentAccount = accountList.firstOrNull { it.accountIndex == UserManager.getAccountIndex2() }
                ?: accountList[0]

            mView?.upDataAccountTitle(currentAccount.brokerID, currentAccount.account, currentAccount.accountIndex)
            mView?.setAccountIndex(currentAccount.accountIndex)
        } else {
            // The create-account popup appears only when the view can supply an activity; the
            // title is hidden either way.
            mView?.getActivityInstance()?.let { activity ->
                XPopup.Builder(activity)
                    .asCustom(CreateAccountPop(activity)).show()
            }
            mView?.hideAccountTitleView()
        }
    }

    private fun printError(e: Throwable) {
        e.printStackTrace()
    }

    private fun mapHistoryOrders(response: Response<*>): Pair<List<ShareOrdersItemBean>, Int> {
        // A non-zero code throws, so the error callback runs instead of onHistoryOrdersLoaded.
        // Null or empty items give an empty list that is still paired with brokerTimeZone, so the
        // view receives a time zone even when there are no orders.
        if (response.code == 0) {
            val list = ArrayList<ShareOrdersItemBean>()
            val items = (response.data as OrderPositionResponse).items
            if (!items.isNullOrEmpty()) {
                items.forEach { order ->
                    list.add(buildShareOrderItem(order, (response.data as OrderPositionResponse).brokerTimeZone))
                }
            }
            return list to (response.data as OrderPositionResponse).brokerTimeZone
        } else {
            throw RuntimeException("failed")
        }
    }

    private fun onHistoryOrdersLoaded(pair: Pair<List<ShareOrdersItemBean>, Int>) {
        // The list is delivered before the time zone.
        mView?.notifyOrdersData(pair.first)
        mView?.getTimeZoneSuccess(pair.second)
    }

    private fun onHistoryOrdersError(e: Throwable) {
        e.printStackTrace()
        // The fixed value -100 is reported in place of a broker time zone. Only this path stops
        // the refresh and load-more indicators.
        mView?.getTimeZoneSuccess(-100)
        mView?.finishRefresh()
        mView?.endLoadMore()
    }

    private fun buildShareOrderItem(
        data: OrderPositionResponse.TradePositionOrder,
        brokerTimeZone: Int
    ): ShareOrdersItemBean {
        return ShareOrdersItemBean(8192).apply {
            // Uses standardSymbol when it is not blank, then the raw symbol, then "".
            title = if (data.ex?.standardSymbol.isNullOrBlank()) data.symbol ?: "" else data.ex?.standardSymbol ?: ""
            isBuy = Constants.OrdersOfFollowTrade.TradeReply.Buy.value == data.cmd
            number = "${data.volume} Lots"
            // Formats as "open - close". Prices are formatted to digits decimals only when digits
            // is positive; otherwise the raw Double text is used.
            range = if (data.digits > 0) {
                StringUtils.getStringByDigits(data.openPrice.toString(), data.digits) + " - " + StringUtils.getStringByDigits(data.closePrice.toString(), data.digits)
            } else {
                data.openPrice.toString() + " - " + data.closePrice.toString()
            }
            profit = DoubleUtil.addDollarUnitOf2DecimalAndSetComma(data.profit)
            // Zero profit gets the same colour as a gain.
            profitColor = ResUtils.getColor(if (data.profit < 0) R.color.color_dd5555 else R.color.color_00945F)

            // units is 10^(digits-1). Buys (cmd 0) count close minus open and other commands count
            // open minus close. For example, digits 5, open 1.10000 and close 1.10250 on a buy
            // give 0.0025 × 10000 = 25 pips. This branch tests cmd 0 directly, while isBuy
            // compares cmd with the TradeReply.Buy constant.
            val units = Math.pow(10.0, (data.digits - 1).toDouble())
            val pip = if (data.cmd == 0) {
                // This writes into the response object: bid is set to the close price for cmd 0,
                // and ask for other commands.
                data.bid = data.closePrice.toString()
                val value = ArithUtils.mul(ArithUtils.sub(data.closePrice, data.openPrice), units)
                value
            } else {
                data.ask = data.closePrice.toString()
                val value = ArithUtils.mul(ArithUtils.sub(data.openPrice, data.closePrice), units)
                value
            }
            // Rounded to two decimals, so the example above reads "25.00 pips".
            point = "${DoubleUtil.formatNormal(DoubleUtil.round2Decimal(pip), 2)} pips"

            // Times are epoch seconds, multiplied by 1000 and formatted in brokerTimeZone. A tp or
            // sl of 0.0 shows "N/A", and an order counts as closed only when closeTime is
            // positive. accountIndex is read from the view at build time, not at request time.
            orderItem = ShareOrderViewModel(
                id = data.tradeID,
                title = title,
                symbol = data.symbol ?: "",
                showSymbol = data.ex?.standardSymbol ?: "",
                buyOrSell = if (isBuy == true) ResUtils.getString2(R.string.buy_upper_case) else ResUtils.getString2(R.string.sell_upper_case),
                buy = isBuy == true,
                volume = data.volume,
                lot = data.ex?.standardLots ?: 0.0,
                openTime = TimeUtils.formatUtcDate(DateTime(data.openTime * 1000L).toDate(), brokerTimeZone, "dd MMM yyyy, HH:mm:ss"),
                closeTime = TimeUtils.formatUtcDate(DateTime(data.closeTime * 1000L).toDate(), brokerTimeZone, "dd MMM yyyy, HH:mm:ss"),
                openPrice = if (data.digits > 0) StringUtils.getStringByDigits(data.openPrice.toString(), data.digits) else data.openPrice.toString(),
                closePrice = if (data.digits > 0) StringUtils.getStringByDigits(data.closePrice.toString(), data.digits) else data.closePrice.toString(),
                tp = if (data.tp == 0.0) "N/A" else StringUtils.getStringByDigits(data.tp.toString(), data.digits),
                sl = if (data.sl == 0.0) "N/A" else StringUtils.getStringByDigits(data.sl.toString(), data.digits),
                profitColor = profit,
                pips = point,
                swap = if (data.swap == 0.0) "$0.0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(data.swap),
                commission = if (data.commission == 0.0) "$0.0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(data.commission),
                traderName = data.ex?.traderName ?: "",
                masterUserId = UserManager.getUserId(),
                accountIndex = mView?.getAccountIndex() ?: 0,
                isClosePosition = data.closeTime > 0
            )
        }
    }
}
