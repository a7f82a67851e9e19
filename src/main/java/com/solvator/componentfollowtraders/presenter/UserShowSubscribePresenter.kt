/*
 * Loads the subscription and profit charts shown for a user and delivers each as a model to its
 * own view callback. The three trader charts share getSubscribeChart and differ only in the type
 * string, which is also passed to fromResponse and createEmpty so that success and failure models
 * carry the request's type. The follower profit chart uses getChartProfitFollower instead. Each
 * loader follows the same path: it requests with the view's ids, converts inside map, delivers the
 * model on success or an empty model on error, and registers the subscription with
 * mCompositeDisposable. Beyond that the loaders share no state and can be called in any order.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.chart.FollowerSubscribeResponse
import com.solvator.basiclib.net.model.newmodel.response.chart.TraderSubscribeResponse
import com.solvator.componentfollowtraders.viewModel.usershow.FollowerSubscribeModel
import com.solvator.componentfollowtraders.viewModel.usershow.TraderSubscribeModel

import javax.inject.Inject

class UserShowSubscribePresenter @Inject constructor() : WPresenter<UserShowSubscribePresenter.View>() {
    
    /**
     * 加载订阅图表 - 订阅量
     */
    fun loadQuantityChart(timeAt: Int = 180) {
        // A nonzero code or a null data throws inside map, which routes the failure to
        // onQuantityError; every converter in this file works the same way.
        fun toQuantityModel(it: Response<TraderSubscribeResponse>): TraderSubscribeModel {
            return if (it.code != 0) throw RuntimeException("failed")
            else TraderSubscribeModel.fromResponse(it.data!!, "quantity")
        }

        fun deliverQuantity(model: TraderSubscribeModel) {
            mView?.getChartSubCount(model)
        }

        fun onQuantityError(e: Throwable) {
            e.printStackTrace()
            mView?.getChartSubCount(TraderSubscribeModel.createEmpty("quantity"))
        }

        // timeAt defaults to 180 and is sent unchanged. A detached view sends -1 for both ids, and
        // a null Observable skips the chain with no callback.
        HttpManager.getInstance().socialApi.getSubscribeChart(
            mView?.getUserId() ?: -1,
            mView?.getAccountIndex() ?: -1,
            "quantity",
            timeAt
        )?.map(::toQuantityModel)
            ?.subscribeIoObserveMain()
            ?.subscribe(::deliverQuantity, ::onQuantityError)
            ?.addToComposite(mCompositeDisposable)
    }
    
    /**
     * 加载订阅图表 - 金额
     */
    fun loadMoneyChart(timeAt: Int = 180) {
        // Uses the same "money" tag as the request and the error path, so success and failure
        // models carry the same type.
        fun toMoneyModel(it: Response<TraderSubscribeResponse>): TraderSubscribeModel {
            return if (it.code != 0) throw RuntimeException("failed")
            else TraderSubscribeModel.fromResponse(it.data!!, "money")
        }

        fun deliverMoney(model: TraderSubscribeModel) {
            mView?.getChartMoney(model)
        }

        fun onMoneyError(e: Throwable) {
            e.printStackTrace()
            mView?.getChartMoney(TraderSubscribeModel.createEmpty("money"))
        }

        HttpManager.getInstance().socialApi.getSubscribeChart(
            mView?.getUserId() ?: -1,
            mView?.getAccountIndex() ?: -1,
            "money",
            timeAt
        )?.map(::toMoneyModel)
            ?.subscribeIoObserveMain()
            ?.subscribe(::deliverMoney, ::onMoneyError)
            ?.addToComposite(mCompositeDisposable)
    }
    
    /**
     * 加载订阅图表 - 盈利
     */
    fun loadProfitChart(timeAt: Int = 180) {
        // Works like the money chart, and fromResponse and createEmpty both receive "profit" to
        // match the request type.
        fun toProfitModel(it: Response<TraderSubscribeResponse>): TraderSubscribeModel {
            return if (it.code != 0) throw RuntimeException("failed")
            else TraderSubscribeModel.fromResponse(it.data!!, "profit")
        }

        fun deliverProfit(model: TraderSubscribeModel) {
            mView?.getChartProfit(model)
        }

        fun onProfitError(e: Throwable) {
            e.printStackTrace()
            mView?.getChartProfit(TraderSubscribeModel.createEmpty("profit"))
        }

        HttpManager.getInstance().socialApi.getSubscribeChart(
            mView?.getUserId() ?: -1,
            mView?.getAccountIndex() ?: -1,
            "profit",
            timeAt
        )?.map(::toProfitModel)
            ?.subscribeIoObserveMain()
            ?.subscribe(::deliverProfit, ::onProfitError)
            ?.addToComposite(mCompositeDisposable)
    }
    
    /**
     * 加载跟随者盈利图表
     */
    fun loadFollowerProfitChart(timeAt: Int = 180) {
        // Follower data comes from a separate endpoint with its own response type, so
        // FollowerSubscribeModel.fromResponse takes no type tag.
        fun toFollowerSubscribeModel(it: Response<FollowerSubscribeResponse>): FollowerSubscribeModel {
            return if (it.code != 0) throw RuntimeException("failed")
            else FollowerSubscribeModel.fromResponse(it.data!!)
        }

        fun deliverFollowerProfit(model: FollowerSubscribeModel) {
            mView?.getChartProfitFollower(model)
        }

        fun onFollowerProfitError(e: Throwable) {
            e.printStackTrace()
            // An empty model is delivered on failure, so the follower chart callback still fires
            // when the view is attached.
            mView?.getChartProfitFollower(FollowerSubscribeModel.empty())
        }

        HttpManager.getInstance().socialApi.getChartProfitFollower(
            mView?.getUserId() ?: -1,
            mView?.getAccountIndex() ?: -1,
            timeAt
        )?.map(::toFollowerSubscribeModel)
            ?.subscribeIoObserveMain()
            ?.subscribe(::deliverFollowerProfit, ::onFollowerProfitError)
            ?.addToComposite(mCompositeDisposable)
    }
    
    interface View : IView {
        fun getUserId(): Int
        fun getAccountIndex(): Int
        fun getChartSubCount(data: TraderSubscribeModel)
        fun getChartMoney(data: TraderSubscribeModel)
        fun getChartProfit(data: TraderSubscribeModel)
        fun getChartProfitFollower(data: FollowerSubscribeModel)
    }
}
