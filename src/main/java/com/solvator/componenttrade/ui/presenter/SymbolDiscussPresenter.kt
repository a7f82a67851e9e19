/*
 * Loads data for a symbol's discussion screen: position holders, hot symbols, K-line data,
 * recommended groups, rates, topics and brand activities. It also follows and unfollows symbols.
 * Most requests come from socialApi and pass through RxUtils.applySchedulers, while the group
 * request uses subscribeIoObserveMain and the K-line calls go through tradeBusiness. Every
 * subscription is added to the inherited mCompositeDisposable. Results reach the screen through
 * mView?., so callbacks are skipped whenever mView is null.
 */
package com.solvator.componenttrade.ui.presenter

import com.solvator.basiclib.data.viewmodel.FindTeamViewModel
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.api.inter.TradeBusiness
import com.solvator.basiclib.net.model.newmodel.response.NewPositionTraderResponse
import com.solvator.basiclib.net.model.newmodel.response.SymbolBrandResponse
import com.solvator.basiclib.net.model.newmodel.response.SymbolRateResponse
import com.solvator.basiclib.net.model.newmodel.response.SymbolTopicResponse
import com.solvator.basiclib.net.model.newmodel.response.UserCenterThemeAndGroupModel
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componenttrade.R
import javax.inject.Inject

class SymbolDiscussPresenter @Inject constructor() : WPresenter<SymbolDiscussPresenter.View>() {

    /**
     * 整合ui跟数据层
     */
    private var tradeBusiness: TradeBusiness? = TradeBusinessImpl()

    /**
     * 持仓 弹出
     */
    fun loadSymbolPositionList(symbol: String?, pageIndex: Int, pageSize: Int, onlyTrader: Int) {
        val disposable = HttpManager.getInstance().socialApi.getHoldingAccountsList(symbol, pageIndex, pageSize, onlyTrader)
                .compose(RxUtils.applySchedulers())
                .subscribe({ response ->
                    if (response.isSuccess) {
                        // On success, this page's items and the total from the response go to the
                        // view. pageIndex, pageSize and onlyTrader only shape the request.
                        mView?.getSymbolPositionListSuccess(response.data.items,response.data.total)
                    } else {
                        // The failure text is the server message when it is non-null, otherwise
                        // the generic load-failure string. Either one passes through
                        // ResUtils.format.
                        mView?.getSymbolPositionListFailed(ResUtils.format(response.message
                                ?: ResUtils.getString(R.string.data_load_fail)))
                    }
                }) { e ->
                    mView?.getSymbolPositionListFailed(ResUtils.format(ResUtils.getString(R.string.data_load_fail)))
                    // A thrown error reports the generic failure string, not the exception's own
                    // text.
                    e.printStackTrace()
                }
        // Adds the subscription to the presenter's composite so it is disposed together with the
        // others.
        addToComposite(disposable, mCompositeDisposable)
    }
    /**
     * 热门跟投
     */
    fun loadHotSymbols() {
        val disposable = HttpManager.getInstance().socialApi.hotSymbols
                .compose(RxUtils.applySchedulers())
                .subscribe({ response ->
                    if (response.isSuccess) {
                        mView?.getHotSymbolsSuccess(response.data.items)
                    } else {
                        // A non-success response and a thrown error both give the same failure
                        // callback with no arguments.
                        mView?.getHotSymbolsFailed()
                    }
                }) { e ->
                    e.printStackTrace()
                    mView?.getHotSymbolsFailed()
                }
        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * 虚拟账户专用接口
     */
    fun loadDemoKLineData(symbol: String?, key: String?, isLoadMore: Boolean, kLineDatas: List<SymnbolKLineModel>?, loadIndex: Int, lastTimeList: List<SymnbolKLineModel>, callback: (List<SymnbolKLineModel>) -> Unit) {

        // All arguments go unchanged to getDemoKLineData. Loaded lists go only to the caller's
        // callback, while errors go to the view's getSymbolKLineFailure.
        val disposable = tradeBusiness?.getDemoKLineData(symbol, key, isLoadMore, kLineDatas, loadIndex, lastTimeList)
                ?.subscribe({ symnbolKLineModels ->
                    callback(symnbolKLineModels)

                }) { throwable ->
                    throwable.printStackTrace()

                    mView?.getSymbolKLineFailure(throwable)
                }

        // When tradeBusiness is null the whole chain is null, so nothing is registered.
        if (disposable != null) {
            addToComposite(disposable, mCompositeDisposable)
        }
    }

    /**
     * 日线最新K线数据
     */
    fun loadKLineData(symbol: String?, callback: (List<SymnbolKLineModel>) -> Unit) {

        // take(2) ends the stream after at most two emissions, so the callback runs at most twice.
        // Errors are only printed, and the view is not told.
        val disposable = tradeBusiness?.getKLineDataFroDayLineLast(symbol, -1, -1)
                ?.take(2)
                ?.subscribe({ symnbolKLineModels ->
                    callback(symnbolKLineModels)

                }) { throwable ->
                    throwable.printStackTrace()

                }

        if (disposable != null) {
            addToComposite(disposable, mCompositeDisposable)
        }
    }

    /**
     * 推荐圈子
     */
    fun loadImGroups(extra: String) {
        // The map flattens every group of every recommendation entry into one FindTeamViewModel
        // list. A non-success or empty response yields an empty list, and that empty list still
        // reaches getSymbolImGroupSuccess.
        val subscribeIoObserveMain = subscribeIoObserveMain(HttpManager.getInstance().socialApi.getRecommendGroupInfo("62", extra)
                .map { response ->
                    val findTeamList = ArrayList<FindTeamViewModel>()
                    if (response.isSuccess) {
                        if (response.data.items != null && response.data.items.size != 0) {
                            response.data.items.forEach { recommendGroupModel ->
                                if (recommendGroupModel != null && recommendGroupModel.items != null) {
                                    recommendGroupModel.items.forEach { group ->
                                        val lastMessages = ArrayList<UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean>()
                                        // Each last message is copied field by field into a
                                        // LastMessagesBean, keeping the same order.
                                        group.lastMessages.forEach { last ->
                                            lastMessages.add(UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean(
                                                    last.userId,
                                                    last.createTime,
                                                    last.nickName,
                                                    last.text,
                                                    last.avatarUrl))

                                        }

                                        // groupId is converted to a String and isAudit becomes an
                                        // Int, so true gives 1 and false gives 0.
                                        val groupBean = FindTeamViewModel(group.name, group.memberCount,
                                                group.groupId.toString(), group.icon, group.introduction, group.status, if (group.isAudit) 1 else 0, lastMessages)
                                        findTeamList.add(groupBean)
                                    }
                                }
                            }
                        }
                    }
                    findTeamList
                })
        // Errors are only printed. This request has no failure callback.
        val disposable = subscribeIoObserveMain.subscribe({ findTeamModel ->
            mView?.getSymbolImGroupSuccess(findTeamModel)
        }) { e -> e.printStackTrace() }
        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * 商品费用
     */
    fun loadSymbolRate(symbol: String?) {
        val disposable = HttpManager.getInstance().socialApi.getSymbolRate(symbol)
                .compose(RxUtils.applySchedulers())
                .subscribe({ response ->
                    if (response.isSuccess) {
                        // A non-success response or null data leaves the view untouched, and
                        // thrown errors are only printed.
                        if (null != response.data) {
                            mView?.getSymbolRateSuccess(response.data)
                        }
                    }
                }) { e -> e.printStackTrace() }
        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * 相关话题
     */
    fun loadSymbolTopic(symbol: String?) {
        val disposable = HttpManager.getInstance().socialApi.getSymbolTopic(symbol)
                .compose(RxUtils.applySchedulers())
                .subscribe({ response ->
                    if (response.isSuccess) {
                        // Same handling as the rate request: only successful, non-null data is
                        // passed on.
                        if (null != response.data) {
                            mView?.getSymbolTopicSuccess(response.data)
                        }
                    }
                }) { e -> e.printStackTrace() }
        addToComposite(disposable, mCompositeDisposable)
    }
    /**
     * 品牌活动
     */
    fun loadSymbolBrand() {
        val disposable = HttpManager.getInstance().socialApi.symbolBrandActivityRandom()
                .compose(RxUtils.applySchedulers())
                .subscribe({ response ->
                    if (response != null && response.isSuccess) {
                        if (null != response.data) {
                            mView?.symbolBrandSuccess(response.data)
                        }
                    }
                }) { e -> e.printStackTrace() }
        addToComposite(disposable, mCompositeDisposable)
    }
    /**
     * 取消关注商品
     */
    fun cancelAttention(symbol: String?) {
        val disposable = HttpManager.getInstance().socialApi.cancelAttentionSymbol(symbol)
                .compose(RxUtils.applySchedulers())
                .subscribe({ response ->
                    if (response.isSuccess) {
                        // Only success notifies the view. Follow and unfollow share
                        // attentionSymbolResult, so the view cannot tell from the callback which
                        // action finished.
                        mView?.attentionSymbolResult()
                    }
                }) { e -> e.printStackTrace() }
        addToComposite(disposable, mCompositeDisposable)
    }
    /**
     * 关注商品
     */
    fun attentionSymbol2(symbol: String?) {
        val disposable = HttpManager.getInstance().socialApi.attentionSymbol(symbol)
                .compose(RxUtils.applySchedulers())
                .subscribe({ response ->
                    if (response.isSuccess) {
                        // On failure or error the view gets no callback at all.
                        mView?.attentionSymbolResult()
                    }
                }) { e -> e.printStackTrace() }
        addToComposite(disposable, mCompositeDisposable)
    }
    /**
     * Callbacks the presenter invokes. Position list, hot symbols and demo K-line have failure
     * callbacks, while groups, topic, rate, brand and attention report only success.
     */
    interface View : IView {
        /**
         * 持仓 弹出
         */
        fun getSymbolPositionListSuccess(items: List<NewPositionTraderResponse.ItemsBean>, total: Int)

        /**
         * The message arrives already passed through ResUtils.format.
         */
        fun getSymbolPositionListFailed(message: String?)

        /**
         * 热门跟投
         */
        fun getHotSymbolsSuccess(items: List<String>)

        fun getHotSymbolsFailed()

        /**
         * 商品K线
         */
        fun getSymbolKLineSuccess(it: List<SymnbolKLineModel>)

        fun getSymbolKLineFailure(throwable: Throwable?)

        /**
         * 商品的圈子
         */
        fun getSymbolImGroupSuccess(it: List<FindTeamViewModel>)
        /**
         * 相关话题
         */
        fun getSymbolTopicSuccess(data: SymbolTopicResponse)

        /**
         * 商品费用
         */
        fun getSymbolRateSuccess(data: SymbolRateResponse)

        /**
         * 添加自选
         */
        fun attentionSymbolResult()

        /**
         * 品牌
         */
        fun symbolBrandSuccess(response: SymbolBrandResponse)
    }

}
