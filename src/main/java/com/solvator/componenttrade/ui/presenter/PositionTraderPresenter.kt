/*
 * Loads the traders holding a position in a symbol, one page at a time, and lets the user follow a
 * trader. getTraderList turns each server page into a PositionTraderPageBean through
 * buildTraderPage, then hands it to the view. Every callback reads the view field at call time, so
 * a view set with setView also receives replies to requests that are still pending.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import android.text.TextUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.callback.ResponseCallback
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.model.basemodel.ResponsePage
import com.solvator.basiclib.net.model.newmodel.response.PositionTraderBean
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.PositionTraderItemBean
import com.solvator.componenttrade.model.viewmodel.PositionTraderPageBean
import com.solvator.componenttrade.ui.contract.PositionTraderContract

class PositionTraderPresenter(private var view: PositionTraderContract.View) : PositionTraderContract.Presenter{

    private var microBlogBusiness: MicroBlogBusinessImpl = MicroBlogBusinessImpl()
    private var tradeBusiness: TradeBusinessImpl = TradeBusinessImpl()

    /**
     * The generic fields of the item bean hold trader data: count is userId, code is avatarUrl,
     * level is accountIndex, icon is score, visible is isIsPTA, and expanded and enabled are the
     * two attention flags. When data is null, rowCount is 0 or the list is null, an empty bean
     * with its default items and total is returned.
     */
    private fun buildTraderPage(page: ResponsePage<PositionTraderBean>): PositionTraderPageBean {
        val bean = PositionTraderPageBean()
        val traderList = ArrayList<PositionTraderItemBean>()
        if (page.data != null) {
            if (page.data!!.rowCount > 0 && page.data!!.list != null) {
                for(b in page.data!!.list){
                    val itemBean = PositionTraderItemBean()
                    itemBean.name = b.nickName
                    itemBean.count = b.userId
                    itemBean.code = b.avatarUrl
                    itemBean.subText = b.nickName
                    itemBean.level = b.accountIndex
                    itemBean.icon = b.score
                    itemBean.visible = b.isIsPTA

                    itemBean.text = DoubleUtil.addDollarUnitOf2DecimalAndSetComma(b.moneyClose)
                    // A price above 0 gives a span made of a label, an image and the price to two
                    // decimals; a price of 0 or less gives the free-subscription text.
                    if (b.price > 0) {
                        //显示收费文案
                        itemBean.content = SpanUtils()
                            .append(ResUtils.getString(R.string.trade_symbol_detail_position_trader_price)).setVerticalAlign(2)
                            .appendSpace(5)
                            .appendImage(R.mipmap.fcash_b7754a, 2)
                            .appendSpace(5)
                            .append(DoubleUtil.format2Decimal(b.price)).setVerticalAlign(2).create()

                    } else {
                        //显示免费文案
                        itemBean.content = ResUtils.getString(R.string.free_subscribe)
                    }

                    itemBean.expanded = b.isAttentionHe
                    itemBean.enabled = b.isAttentionMe

                    traderList.add(itemBean)
                }

                bean.items = traderList
                // total is the server's rowCount, not the number of items on this page.
                bean.total = page.data!!.rowCount
            }
        }
        return bean
    }

    override fun attentionUser(userId: Int?) {
        // A null userId returns without calling the view.
        if (userId == null) {
            return
        }
        microBlogBusiness.attentionUser(view.getActivityInstance(), userId, object: ResponseCallback<Boolean?> {
            override fun onSuccess(result: Boolean?) {
                // A null result is reported as a failed follow.
                if (result != null) {
                    view.onFollowResult(result)
                } else {
                    view.onFollowResult(false)
                }
            }

            override fun onFail(throwable: Throwable?) {
                view.onFollowResult(false)
            }
        })
    }

    @SuppressLint("CheckResult")
    override fun getTraderList(symbol: String) {
        // An empty symbol returns without any view call.
        if (TextUtils.isEmpty(symbol)) {
            return
        }
        // Pages hold 15 rows, and the page number comes from the view. On a failed response the
        // error is shown here and the response is dropped, so setTraderList and loadComplete are not
        // called for it.
        tradeBusiness.getSymbolPositionTraderList(view.getActivityInstance(), symbol, view.getCurrentPage(), 15).filter { page ->
            if (!page.isSuccess) {
                view.setTraderListError(ResUtils.getString(page.message ?: ResUtils.getString(R.string.data_load_fail)))
            }
            page.isSuccess
        }.map { page ->
            buildTraderPage(page)
        }?.subscribe ({ bean ->
            bean?.let {
                view.setTraderList(bean)
                view.loadComplete()
            }
        },{
            // A stream error shows the generic load-failure text, and loadComplete is not called.
            view.setTraderListError(ResUtils.getString(R.string.data_load_fail))
        })
    }

    fun getView(): PositionTraderContract.View {
        return view
    }

    fun setView(view: PositionTraderContract.View) {
        this.view = view
    }

    /**
     * start and onDestroy do nothing, and no subscription is kept for disposal.
     */
    override fun start() {

    }

    override fun onDestroy() {

    }
}
