/*
 * Carries out requests that a web page sends through JavaScript-bridge methods during account
 * opening and binding, and turns each into a view action plus, in most cases, an answer sent back
 * to the page. Each bridge method wraps the incoming JSON string in an Rx chain, parses it with
 * toMap and adds the subscription to mCompositeDisposable. Area-code selection runs across two
 * calls: selectInternationalTelephoneAreaCode opens the chooser and waits, and setAreaCode
 * supplies the chosen code through the shared chooseAreaEmitter. getBrokerProcess fetches broker
 * rules from UserNetService and passes the trader or follower set to the view.
 */
package com.solvator.componentuser.mvp.presenter

import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.observeOnMain
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.subscribeOnMain
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.newmodel.response.BrokerProcessRulerBean
import com.solvator.basiclib.sdkwrap.CustomerWrap
import com.solvator.basiclib.utils.AreaCodeUtil
import com.solvator.basiclib.utils.global.GlobalConfig
import com.google.gson.Gson
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import javax.inject.Inject

class OpenAccountPresenter @Inject constructor(
    mGson:Gson,val netService: UserNetService
):WebPresenter<OpenAccountPresenter.View>(mGson) {

    @JavascriptInterface
    fun bindMT4AccountSuccess(json:String){

        // Looks up the account whose index the page sent in the user's account list, builds a
        // title from it, then opens the introduction editor and reports success or failure to the
        // page.
        val disposableBindMT4AccountSuccess: Disposable =
            Observable.just(json)
            .map { jsonStr -> toMap(jsonStr) }//map json to a map
            .flatMap { params ->
                netService.getMineAccount().map { list ->
                    val mAccountIndex =
                        Integer.valueOf(params["mAccountIndex"] as String?)
                    // first throws when no account has that index, which also ends in
                    // callbackToWeb(false, json).
                    list.first { account ->
                        account.accountIndex == mAccountIndex
                    }.let {
                        // For example, brokerName "B", account "100" and index 2 give the title
                        // "B100 #2", paired with 2.
                        Pair("${it.brokerName}${it.account} #$mAccountIndex",mAccountIndex)
                    }
                }
            }.subscribeIoObserveMain()
            .subscribe({
                mView?.toEditIntroduceActivity(it.first,it.second)
                callbackToWeb(true,json)
            },{
                it.printStackTrace()
                callbackToWeb(false,json)
            })
        disposableBindMT4AccountSuccess.addToComposite(mCompositeDisposable)
    }


    @JavascriptInterface
    fun submitBindMT4AccountSuccess(json: String){//bind mt4 success
        val observable =
            Observable.just(json).map { jsonStr ->
                val map = toMap(jsonStr)
                map
            }
        // When the map has no "mt4Account" key, nothing is sent back to the page.
        val disposableSubmitBindMT4AccountSuccess = observable.observeOnMain()
            .subscribe({ map ->
                if (map != null && map.containsKey("mt4Account")) {
                    mView?.startBindStateService(map["mt4Account"] as String? ?: "")
                    callbackToWeb(true, json)
                    // judgeJump runs only after the bind service has started and the page has been
                    // answered.
                    mView?.judgeJump()
                }
            },{
                it.printStackTrace()
            })
        disposableSubmitBindMT4AccountSuccess.addToComposite(mCompositeDisposable)
    }


    @JavascriptInterface
    fun openAccountSuccessShowCustomerService(json: String){//broker id
        val observable =
            Observable.just(json).map { jsonStr ->
                toMap(jsonStr)
            }.map { map ->
                Pair(map["brokerId"],map["userType"])
            }

        val disposableOpenAccountSuccessShowCustomerService = observable.subscribeOnMain()
            .subscribe({
                // If either brokerId or userType is null or empty, the page gets false and the
                // view is left unchanged.
                if (it.first.isNullOrEmpty() || it.second.isNullOrEmpty()){
                    callbackToWeb(false, json)
                    return@subscribe
                }

                mView?.updateBrokerInfo(it.first!!, it.second!!)
                callbackToWeb(true, json)

            },{
                it.printStackTrace()
            })
        disposableOpenAccountSuccessShowCustomerService.addToComposite(mCompositeDisposable)
    }




    @JavascriptInterface
    fun selectInternationalTelephoneAreaCode(json:String){
        var methodName :String
        // zipWith emits only once both sides have a value, so the page's request waits until
        // setAreaCode pushes a code through the emitter stored below.
        val disposableSelectInternationalTelephoneAreaCode = Observable.just(json).subscribeOnMain()
            .doOnNext{ mView?.toChooseAreaCode() }
            .zipWith(Observable.create<String> { emitter ->
                chooseAreaEmitter = emitter
            }, { _, t2 ->
                t2
            })
            .map { JsonBuilder().putString("countryCode",  it).toJsonString() }
            .subscribe({
                // The original JSON is parsed again only to get the callback method name for the
                // chosen code.
                val jsonObject = JSONObject(json)
                methodName = getMethodName(jsonObject,true)
                callbackToWeb(methodName,it)
            },{
                it.printStackTrace()
            })
        disposableSelectInternationalTelephoneAreaCode.addToComposite(mCompositeDisposable)

    }
    /**
     * Replaced on each selectInternationalTelephoneAreaCode call, so a code goes to the latest
     * pending request.
     */
    private var chooseAreaEmitter: Emitter<String>? = null

    fun setAreaCode(code: String) {
        // If no selection has been requested yet, the code is dropped.
        if (chooseAreaEmitter != null) {
            chooseAreaEmitter!!.onNext(code)
        }
    }
    @JavascriptInterface
    fun getInternationalTelephoneAreaCode(json:String){//return the areacode
        // The code for the current nation goes straight back to the page's resolve callback.
        // A null nation or an empty name sends nothing.
        GlobalConfig.getNation { nation ->
            if (nation != null && !TextUtils.isEmpty(nation.nation)) {
                val areaCode = AreaCodeUtil.getAreaCode(nation.nation)
                callbackToWeb(getMethodName(JSONObject(json), true),
                    JsonBuilder().putString("countryCode", areaCode).toJsonString())
            }
        }
    }

    @JavascriptInterface
    fun toContactCustomerServicePage(json:String) {
        val disposable = Observable.just(json).map { jsonStr ->
            toMap(jsonStr)
        }.observeOnMain().subscribe({ map ->
            if (null != map) {
                CustomerWrap.contactCustomerService(
                    map["brokerId"] as String?, map["userType"] as String?
                )
                callbackToWeb(true, json)
            }
        }) { throwable ->
            throwable.printStackTrace()
        }
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * Actions that the bridge methods and getBrokerProcess trigger on the hosting screen.
     */
    interface View:com.solvator.basiclib.mvp.base.WebPresenter.View{
        fun toEditIntroduceActivity(title:String,accountIndex:Int)

        fun updateBrokerInfo(brokerId:String,userType:String)

        fun toChooseAreaCode()

        fun startBindStateService(mt4Account:String)

        fun judgeJump()

        fun setProcessView(ruleBean: List<BrokerProcessRulerBean.RulesBean>)

    }

    fun getUserBrand(id: Int){

    }

    fun getBrokerProcess(brokerId: Int,userType: Int){
        // Responses that are not successful are filtered out, so the view gets no call at all in
        // that case.
        var disposable = netService.getBrokerProcessRules(brokerId).subscribeIoObserveMain()
            .filter { it.isSuccess }
            .map { it.data }
            .subscribe({
                // When userType counts as a trader, traderRules are shown; otherwise followerRules
                // are shown.
                val isAgent = UserManager.isTraderType(userType )
                mView?.setProcessView(if (isAgent) it.traderRules else it.followerRules)
            },{
                it.printStackTrace()
            })
        disposable.addToComposite(mCompositeDisposable)
    }






}
