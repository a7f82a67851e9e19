/*
 * Fetches a user's score rating and hands it to the attached view as a UserShowScoreModel.
 * loadScore builds the request from the view's user id and account index and converts the response
 * inside map. The view then gets either the converted model or, on any error, an empty model
 * through getScoreData, and the subscription is registered with mCompositeDisposable.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.chart.UserShowScoreResponse
import com.solvator.componentfollowtraders.viewModel.usershow.UserShowScoreModel

import javax.inject.Inject

class UserShowScorePresenter @Inject constructor() : WPresenter<UserShowScorePresenter.View>() {
    
    /**
     * 获取评分数据
     */
    fun loadScore() {
        fun toScoreModel(it: Response<UserShowScoreResponse>): UserShowScoreModel {
            // A nonzero code throws, and so does a null data through the !!; both happen inside
            // map, so they reach onScoreError instead of deliverScore.
            return if (it.code != 0) throw RuntimeException("failed")
            else UserShowScoreModel.fromResponse(it.data!!)
        }

        fun deliverScore(model: UserShowScoreModel) {
            mView?.getScoreData(model)
        }

        fun onScoreError(e: Throwable) {
            e.printStackTrace()
            mView?.getScoreData(UserShowScoreModel.empty())
        }

        // A detached view sends -1 for both ids; if getScoreRating returns null, the safe calls
        // skip the whole chain and no callback follows.
        HttpManager.getInstance().socialApi.getScoreRating(mView?.getUserId() ?: -1, mView?.getAccountIndex() ?: -1)
            ?.map(::toScoreModel)
            ?.subscribeIoObserveMain()
            ?.subscribe(::deliverScore, ::onScoreError)
            ?.addToComposite(mCompositeDisposable)
    }
    
    interface View : IView {
        fun getUserId(): Int
        fun getAccountIndex(): Int
        fun getScoreData(data: UserShowScoreModel)
    }
}
