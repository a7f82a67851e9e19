/*
 * Turns leaderboard notice and trader ranking responses into calls on the View. loadNotice passes
 * a banner image and link to setImageUrl, or two empty strings when the request fails or brings no
 * image. loadTraderLeaderboard requests a page of ten traders and maps each item through
 * createItemViewBean into labels and styled spans. It then hands the collected list to addData, or
 * an empty list on error. Both subscriptions go into mCompositeDisposable, and every view call
 * uses mView?. so nothing runs without an attached view.
 */
package com.solvator.componentfollowtraders.presenter

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.kotlin.singleIoToMain
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.newmodel.response.TraderLeaderboardBean
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.LogUtils
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.services.LeaderboardNetService
import com.solvator.componentfollowtraders.viewModel.TraderLeaderboardItemViewBean

import io.reactivex.Observable

import javax.inject.Inject

class TraderLeaderboardPresenter @Inject constructor(private val netService: LeaderboardNetService) :
    WPresenter<TraderLeaderboardPresenter.View>() {

    interface View : IView {
        fun addData(data: MutableList<TraderLeaderboardItemViewBean>)

        fun setImageUrl(url: String, linkUrl: String)
    }

    fun loadNotice() {
        val subscribe = netService.getLeaderboardNotice()
            .subscribeIoObserveMain()
            .subscribe({
                // Success alone is not enough: a null or empty srcUrl also clears the banner with
                // ("", "").
                if (it.isSuccess && !it.data.srcUrl.isNullOrEmpty()) {
                    mView?.setImageUrl(it.data.srcUrl, it.data.link)
                } else {
                    mView?.setImageUrl("", "")
                }
            }, {
                it.printStackTrace()
                mView?.setImageUrl("", "")
            })
        subscribe.addToComposite(mCompositeDisposable)
    }

    /**
     * 获取交易员排行榜
     *
     * @param position   当前张
     * @param typeIndex  普通榜还是赢利榜
     */
    fun loadTraderLeaderboard(
        position: Int,
        typeIndex: Int,
        sortDefIndex: Int
    ) {
        LogUtils.d("getTraderLeaderboardData position=$position ,typeIndex=$typeIndex ,sortDefIndex=$sortDefIndex")
        // The 10 is the page size. flatMap splits the items into single emissions so each can be
        // mapped, and toList gathers them back into one list emitted once; a page with no items
        // gives an empty list.
        val toList = netService.getTraderLeaderboard(position, 10, sortDefIndex, typeIndex)
            .flatMap {
                Observable.fromIterable(it.data.items)
            }
            .map {
                createItemViewBean(it, typeIndex)
            }
            .toList()

        val subscribe = toList
            .singleIoToMain()
            .subscribe({
                mView?.addData(it)
            }, {
                it.printStackTrace()
                // An error reaches the view as an empty list, the same as a page with no traders.
                mView?.addData(mutableListOf())
            })
        subscribe.addToComposite(mCompositeDisposable)
    }

    private fun createItemViewBean(
        bean: TraderLeaderboardBean.ItemsBean, typeIndex: Int
    ): TraderLeaderboardItemViewBean {
        // original price, kept only when it differs from the rebate price
        val hasDiscount = (bean.PriceList.month.sourcePrice != bean.PriceList.month.rebatePrice)
        val priceLine = if (hasDiscount) {
            SpanUtils().append("$" + bean.PriceList.month.sourcePrice).setStrikethrough().create()
        } else {
            SpanUtils().append("").setStrikethrough().create()
        }
        // A free trader shows the free text in place of "$" plus rebatePrice, while the
        // struck-through price still depends only on the two prices.
        val money = if (bean.IsFree) {
            ResUtils.getString(R.string.followtraders_free)
        } else {
            SpanUtils().append("$")
                .append(bean.PriceList.month.rebatePrice)
                .create()
        }

        // With sourcePrice 30 and rebatePrice 20, price is a struck-through "$30" and money is
        // "$20"; with equal prices, price is an empty span.
        val price = if (bean.PriceList.month.sourcePrice == bean.PriceList.month.rebatePrice) {
            SpanUtils().create()
        } else {
            priceLine
        }
        // Pips above zero are coloured color_00aa6d, and zero or negative pips are grey_33, so 0.0
        // shows grey.
        val withdrawal =
            SpanUtils().append(DoubleUtil.format2Decimal(bean.Pips)).setForegroundColor(
                ResUtils.getColor(
                    if (bean.Pips > 0) {
                        R.color.color_00aa6d
                    } else {
                        R.color.grey_33
                    }
                )
            )
                .create()

        // Arguments are positional, so their order must match the constructor; the last one is
        // true when the user is not yet following the trader.
        return TraderLeaderboardItemViewBean(
            bean.UserID,
            bean.AccountIndex,
            bean.BrokerID,
            bean.Avatar,
            bean.NickName,
            "#" + bean.AccountIndex,
            bean.BrokerName,
            bean.XAxisValueSmall,
            bean.YAxisValueSmall,
            ResUtils.getString(if (typeIndex == 0) {
                R.string.followtraders_power_value
            } else {
                R.string.followtraders_profit_amount
            }),
            if (typeIndex == 0){ DoubleUtil.formatDecimal(bean.Score, 1)}else{
                DoubleUtil.format2Decimal(bean.Money)},
            DoubleUtil.format2Decimal(bean.FactorProfitEquity),
            withdrawal,
            if (typeIndex == 0) {
                "${ResUtils.getString(R.string.followtraders_people_count)} ${bean.OrderCount}"
            } else {
                "${ResUtils.getString(R.string.fsrs)} ${bean.FanCount}"
            },
            price,
            money,
            !bean.IsFollowing,
        )
    }
}
