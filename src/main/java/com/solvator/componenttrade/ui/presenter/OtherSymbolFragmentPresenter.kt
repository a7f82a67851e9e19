/*
 * Backs a symbol quote screen: it loads and switches trading accounts, edits the user's preferred
 * symbol list on the server, and loads one ad. Each call runs as an RxJava stream, and results go
 * back through the nullable mView, so nothing is shown once the view is gone. The preferred list
 * is read from OnlineOrderDataManager, from optionalList when UserManager.isFourthBroker is true
 * and from mt4OptionalList otherwise. That list is then sent whole as a SetOptionalSymbolRequest.
 * Most subscriptions are added to mCompositeDisposable, which onDestroy disposes.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.ImageView
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserBusinessImpl
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.api.inter.UserBusiness
import com.solvator.basiclib.net.model.newmodel.request.SetOptionalSymbolRequest
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import com.solvator.basiclib.utils.RxUtils
import javax.inject.Inject

class OtherSymbolFragmentPresenter @Inject constructor(private val mNetService: UserNetService) : WPresenter<OtherSymbolFragmentPresenter.View>() {

    private var userBusiness: UserBusiness = UserBusinessImpl()

    private var dataManager:OnlineOrderDataManager = OnlineOrderDataManager.getInstance()

    /**
     * 拉取用户所有账户列表
     */
    @SuppressLint("CheckResult")
    fun getAccountList() {
        // On failure nothing reaches the view, so the list set earlier by initAccountList stays on
        // screen.
        AccountManager.fetchAccounts { accounts: List<AccountListModel>, success: Boolean ->
            if (success) {
                // The same fetched list feeds both the account popup and the account list.
                mView?.showAccountPopAccountList(accounts)
                mView?.setAccountList(accounts)
            }
        }
    }

    /**
     * 切换账户
     * @param accountListModel 切换的账户
     * @param ivRefreshing  切换时正在旋转的大小图标
     */
    fun switchAccount(accountListModel: AccountListModel, ivRefreshing: ImageView?,checkBox: CheckBox?){
        // A false result and a thrown error both end in changeFailed with the same ImageView and
        // CheckBox, so the view can stop the spinning icon on either path.
        userBusiness.switchAccounts(mView?.getActivityInstance(), accountListModel.accountIndex)
                .subscribeIoObserveMain()
                .subscribe({
                    if (it) {
                        mView?.changeSuccess(accountListModel.accountIndex,ivRefreshing,checkBox,accountListModel)
                    } else {
                        mView?.changeFailed(ivRefreshing,checkBox)
                    }
                },{
                    it.printStackTrace()
                    mView?.changeFailed(ivRefreshing,checkBox)
                }).addToComposite(mCompositeDisposable)
    }

    @SuppressLint("CheckResult")
    fun removeOptionalSymbol(item: BaseSymbolModel) {
        // Returns before any request when there is no user copy.
        UserManager.getUserCopy()?:return

        val list = ArrayList<String>()
        //把其它品种插入优选【除去需要删除的那个】
        if(!UserManager.isFourthBroker){
            // Every entry whose symbolName equals the item's is dropped, duplicates included, and
            // the request carries the remaining names rather than the removed one. For example,
            // removing B from [A, B, C] sends [A, C].
            dataManager.mt4OptionalList.filter {
                it.symbolName != item.symbolName
            }. let {
                it?.forEach {myOptional->
                    list.add(myOptional.symbolName)
                }
            }
        }else{
            dataManager.optionalList.filter {
                it.symbolName != item.symbolName
            }.let {
                it?.forEach { symbolOptional->
                    list.add(symbolOptional.symbolName)
                }
            }
        }

        val request = SetOptionalSymbolRequest()
        request.prioritySymbols.addAll(list)

        val tradeService = HttpManager.getInstance().tradeApi
        val observable = tradeService.setOptionalSymbols(UserManager.getUserId(), UserManager.getAccountIndex2(), request)
            ?.compose(RxUtils.applySchedulers())
        observable?.subscribe({
            // Only code 0 counts as success, and the local list is refreshed only after the view
            // has been told.
            val success = it.code == 0
            if (success) {
                mView?.deleteSymbolResult(true, item)
                dataManager.refreshOptionalList()
            } else {
                // On failure the item is null and the server message is passed through; a network
                // error passes no message at all.
                mView?.deleteSymbolResult(false, null, it.message)
            }
        }, {
            it.printStackTrace()
            mView?.deleteSymbolResult(false, null)
        })?.addToComposite(mCompositeDisposable)
    }


    /**
     * CompositeDisposable disposes anything added after this point at once, so calls made after
     * onDestroy never deliver results.
     */
    override fun onDestroy() {
        if (!mCompositeDisposable.isDisposed) {
            mCompositeDisposable.dispose()
        }
    }

    /**
     * Shows the cached AccountManager.accounts first, and getAccountList then replaces them
     * through setAccountList once the fetch succeeds.
     */
    fun initAccountList() {
        mView?.setAccountList(AccountManager.accounts)
        getAccountList()
    }

    interface View : IView {
        fun openAccountFailed()
        fun setAccountList(list: List<AccountListModel>)
        fun showAccountPopAccountList(list: List<AccountListModel>)
        fun changeSuccess(accountIndex: Int, ivRefreshing: ImageView?, checkBox: CheckBox?, accountListModel: AccountListModel)
        fun changeFailed(ivRefreshing: ImageView?, checkBox: CheckBox?)
        fun openAccountPop(list: ArrayList<AccountListModel>)
        fun deleteSymbolResult(result: Boolean, item: BaseSymbolModel?, errorMsg: String? = null)
        fun getQuoteFragmentAdData(adInfoModel: AdInfoModel?)
    }

    fun loadQuoteAd() {
        // Asks for the single ad of slot "App_Market_Bottom_Right" with argument 0.
        HttpManager.getInstance().socialApi.getSingleAd("App_Market_Bottom_Right", 0).compose(RxUtils.applySchedulers())?.subscribe({
            if (it.isSuccess) {
                if (it.data.image.isNotEmpty()) {
                    mView?.getQuoteFragmentAdData(it.data)
                    return@subscribe
                }
            }
            // Throwing inside the success consumer makes RxJava route to the error consumer, so a
            // failed response or an empty image ends in getQuoteFragmentAdData(null), the same as
            // a network error.
            throw RuntimeException("error")
        }, {
            it.printStackTrace()
            mView?.getQuoteFragmentAdData(null)
        })?.addToComposite(mCompositeDisposable)
    }

    @SuppressLint("CheckResult")
    fun syncOptionalSymbols() {
        val list = mutableListOf<String>()
        if (UserManager.isFourthBroker) {
            dataManager.optionalList.forEach {
                list.add(it.symbolName)
            }
        } else {
            dataManager.mt4OptionalList.forEach {
                list.add(it.symbolName)
            }

        }
        // An empty list skips both the socket subscription and the server sync.
        if (!list.isEmpty()) {
            // The socket is subscribed before the server request is sent, and it does not wait for
            // the server's reply.
            subscribeSymbols(list)

            val request = SetOptionalSymbolRequest().apply {
                prioritySymbols.addAll(list).run {

                }
            }
            val tradeService = HttpManager.getInstance().tradeApi
            // The reply is ignored, errors are only printed, and this subscription is not added to
            // mCompositeDisposable.
            tradeService.setOptionalSymbols(
                    UserManager.getUserId(),
                    UserManager.getAccountIndex2(),
                    request
            ).compose(RxUtils.applySchedulers())?.subscribe ({

            },{
                it.printStackTrace()
            })
        }
    }

    /**
     * 保存优选品种设置
     */
    @SuppressLint("CheckResult")
    fun saveOptionalSymbols(list: ArrayList<BaseSymbolModel>) {
        val symbolNames = mutableListOf<String>()
        // Empty or null names are skipped and order is kept, so [A, "", B] is sent as [A, B].
        list.forEach {
            if (!TextUtils.isEmpty(it.symbolName)) {
                symbolNames.add(it.symbolName)
            }
        }
        val request =SetOptionalSymbolRequest().apply { prioritySymbols.addAll(symbolNames).run {

        }        }
        val tradeService = HttpManager.getInstance().tradeApi
        tradeService.setOptionalSymbols(UserManager.getUserId(), UserManager.getAccountIndex2(), request)
            .compose(RxUtils.applySchedulers())?.subscribe({},{
                it.printStackTrace()
            })?.addToComposite(mCompositeDisposable)
    }

    private fun subscribeSymbols(symbols: List<String>) {
        // When the socket observer is null, no subscription is made.
        NewAppSocket.Manager.instance.observer?.subscribeSymbolPosition(UserManager.getBrokerId2(), UserManager.getAccount(), symbols)
    }

    fun start() {

    }

}
