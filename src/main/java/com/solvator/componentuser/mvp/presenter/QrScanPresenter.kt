/*
 * Fetches the details of one subscription by account index and subscription id and turns them into
 * a SubscribeModel. The reply's seller fields become the trader fields, and its buyer fields
 * become both the account and the follower fields. The built model goes to a success handler that
 * does nothing with it, so the View only hears about errors, as an unknown_error message.
 */
package com.solvator.componentuser.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.bindLifecycle
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.SubscribeModel
import com.solvator.basiclib.net.model.newmodel.response.NewTraderSubscribeDetailsModel
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentuser.R
import javax.inject.Inject

class QrScanPresenter @Inject constructor(private val socialApi: SocialApi? )
    : WPresenter<QrScanPresenter.View>() {



    fun loadSubscribeDetails(accountIndex: Int, subId: Int) {
        // When socialApi is null the safe calls skip the whole chain, so no request is made and
        // the View gets no callback at all.
        socialApi?.getSubscribeDetails(accountIndex, subId)
            ?.bindLifecycle(view = mView)
            ?.map {
                toSubscribeModel(subId, it)
            }
            ?.compose(RxUtils.applySchedulers())
            ?.subscribe({
                onSubscribeSuccess(it)
            }, {
                handleSubscribeError(it)
            })?.addToComposite(mCompositeDisposable)
    }

    /**
     * subId comes from the caller, not the reply. Because this runs inside map, an exception from
     * reading it.data, such as a null data, becomes a stream error and ends in
     * handleSubscribeError.
     */
    private fun toSubscribeModel(subId: Int, it: Response<NewTraderSubscribeDetailsModel>): SubscribeModel {
        val model = SubscribeModel()
        model.subId = subId
        model.traderNickName = it.data.sellerName
        model.traderAccountIndex = it.data.sellerAccountIndex
        model.traderAccount = it.data.sellerAccount
        model.traderBrokerId = it.data.sellerBrokerId
        model.traderUserId = it.data.sellerId
        model.account = it.data.buyerAccount
        model.brokerId = it.data.buyerBrokerId
        // buyerAccountIndex and buyerAccount are each written to two fields: accountIndex and
        // followerAccountIndex, account and followerAccount.
        model.accountIndex = it.data.buyerAccountIndex
        model.followerAccountIndex = it.data.buyerAccountIndex
        model.followerAccount = it.data.buyerAccount
        model.followerBrokerName = it.data.buyerBrokerName
        return model
    }

    private fun onSubscribeSuccess(it: SubscribeModel?) {
        // 成功时无需处理
    }

    private fun handleSubscribeError(e: Throwable) {
        e.printStackTrace()
        mView?.showMessage(ResUtils.getString2(R.string.unknown_error))
    }

    interface View : IView{

    }

}
