/*
 * Backs the dealer-picking screen: it searches dealers by name, loads the full dealer list, and
 * builds a de-duplicated option list from that list plus the user's accounts. Results go to the
 * attached View through its callbacks. Every request is added to the shared mCompositeDisposable,
 * and searchBrokers2 clears it, which also cancels any other request still pending.
 * loadAccountBrokers needs a GetAllBrokerResponse, normally one already delivered by
 * loadAllTraderBrokers.
 */
package com.solvator.componentfollowtraders.presenter

import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.ConditionConfigResponse
import com.solvator.basiclib.net.model.newmodel.response.GetAllBrokerResponse
import com.solvator.basiclib.net.model.newmodel.response.SearchGroupResponse
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentfollowtraders.R
import io.reactivex.Observable
import javax.inject.Inject

/**
 *  交易商搜索
 */
class ChooseDealerPresenter @Inject constructor(private val mNetService: UserNetService) : WPresenter<ChooseDealerPresenter.View>() {

    /**
     * Callbacks the presenter drives; a failure either from a non-success response or from the
     * search and account requests arrives through getResponseCommonFailed.
     */
    interface View : IView {
        fun getAllTraderBrokerSuccess(response: GetAllBrokerResponse, needDeal: Boolean)
        fun getResponseCommonFailed(message: String)
        fun getAccountBrokerSuccess(list: List<ConditionConfigResponse.ConfigsBean.OptionsBean>)
        fun searchBrokersSuccess(bean: SearchGroupResponse)
    }

    /**
     * 查询搜索结果
     */
    fun searchBrokers2(name: String) {
        // Disposes every request still pending in the composite, so an older search cannot deliver
        // results after a newer one, but a pending dealer-list or account load is cancelled as
        // well.
        mCompositeDisposable.clear()
        val requestModel = HttpManager.getInstance().socialApi.searchBrokers(name, 1000, 1, 1)
        val disposable = requestModel
                .compose(RxUtils.applySchedulers())
                .subscribe({ response ->
                    if (response.isSuccess) {
                        mView?.searchBrokersSuccess(response.data)
                    } else {
                        mView?.getResponseCommonFailed(response.message)
                    }
                }, { throwable ->
                    mView?.getResponseCommonFailed(ResUtils.getString(R.string.unknown_error))
                    throwable.printStackTrace()
                })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * 拉取所有交易商
     */
    fun loadAllTraderBrokers(response: Any?) {

        // A cached response, if given, is shown at once with needDeal true; the fresh request
        // below still runs.
        if (response != null) {
            mView?.getAllTraderBrokerSuccess(response as GetAllBrokerResponse, true)
        }

        val requestModel = HttpManager.getInstance().socialApi.allTraderBroker
        val disposable = requestModel
                .compose(RxUtils.applySchedulers())
                .subscribe({ data ->
                    if (data.isSuccess) {
                        // needDeal is true only when no cached response was passed, so a refresh
                        // of already shown data is flagged false.
                        mView?.getAllTraderBrokerSuccess(data.data, response == null)
                    } else {
                        mView?.getResponseCommonFailed(data.message)
                    }
                }, { throwable -> throwable.printStackTrace() })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * Puts dealer-list options before account options, drops entries with empty names, then keeps
     * the first entry for each name. Example: dealers A, B and accounts B, "" give A, B, where B
     * keeps the dealer list's value.
     */
    private fun mergeBrokerOptions(accList: List<AccountListModel>, all: GetAllBrokerResponse): List<ConditionConfigResponse.ConfigsBean.OptionsBean> {
        val list = all.list
        val brokerOptions = convertBrokers(list) + convertAccounts(accList)
        val optionsBeans: MutableList<ConditionConfigResponse.ConfigsBean.OptionsBean> = ArrayList()
        for (brokerOption in brokerOptions) {
            if (TextUtils.isEmpty(brokerOption.name)) {
                continue
            }
            optionsBeans.add(brokerOption)
        }

        val nameSet = HashSet<String?>()
        val res: MutableList<ConditionConfigResponse.ConfigsBean.OptionsBean> = ArrayList()
        for (brokerOption in optionsBeans) {
            if (nameSet.add(brokerOption.name)) {
                res.add(brokerOption)
            }
        }

        return res
    }

    /**
     * 拉取用户账户的交易商
     */
    fun loadAccountBrokers(response: GetAllBrokerResponse) {
        // Accounts already held by AccountManager are merged synchronously with no network call.
        if (!AccountManager.accounts.isEmpty()) {
            mView?.getAccountBrokerSuccess(mergeBrokerOptions(AccountManager.accounts, response))
            return
        }

        val requestModel = mNetService.getMineAccount()
                .flatMap { Observable.fromIterable(it) }
        val disposable = subscribeIoObserveMain(requestModel)
                .toList()
                .map { accList ->
                    mergeBrokerOptions(accList, response)
                }
                .subscribe({ list->
                    mView?.getAccountBrokerSuccess(list)
                }, { throwable ->
                    mView?.getResponseCommonFailed(ResUtils.getString(R.string.unknown_error))
                    throwable.printStackTrace()
                })
        disposable.addToComposite(mCompositeDisposable)
    }

    private fun convertAccounts(accList: List<AccountListModel>): List<ConditionConfigResponse.ConfigsBean.OptionsBean> {
        val brokers: MutableList<ConditionConfigResponse.ConfigsBean.OptionsBean> = ArrayList()
        val filtered = ArrayList<AccountListModel>()
        for (it in accList) {
            // Only accounts with status 0 that are neither on a demo broker nor a MAM account type
            // contribute options.
            if (it.getUserAccountStatus() == 0 &&
                    !AccountManager.isDemoBroker(it.brokerID) &&
                    !AccountManager.isMamAccount(it.accountType))
                filtered.add(it)
        }
        for (it in filtered) {
            val optionsBean = ConditionConfigResponse.ConfigsBean.OptionsBean()
            optionsBean.name = it.brokerName
            // The option value is the broker ID as a string, matching the form used by
            // convertBrokers.
            optionsBean.value = it.brokerID.toString()
            brokers.add(optionsBean)
        }
        return brokers
    }

    private fun convertBrokers(list: List<GetAllBrokerResponse.ListBean>): List<ConditionConfigResponse.ConfigsBean.OptionsBean> {
        val beans: MutableList<ConditionConfigResponse.ConfigsBean.OptionsBean> = ArrayList()
        for (bean in list) {
            val optionsBean = ConditionConfigResponse.ConfigsBean.OptionsBean()
            optionsBean.name = bean.name
            optionsBean.value = bean.brokerId.toString()
            beans.add(optionsBean)
        }
        return beans
    }
}
