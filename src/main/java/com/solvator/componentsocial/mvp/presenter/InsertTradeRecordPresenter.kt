/*
 * Backs a trade-record screen with several independent requests. It loads an account's trade
 * statistics for a time range joined with the symbol it traded, uploads an image, lists accounts,
 * looks up a topic id for a symbol and fetches a user's nickname. Each request is an RxJava stream
 * whose disposable is added to mCompositeDisposable. Results reach either the View callbacks or a
 * callback the caller passes in. The statistics request is zipped with the symbol request, and
 * each side falls back to a default on error.
 */
package com.solvator.componentsocial.mvp.presenter

import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.subscribeOnIo
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.AddBlogRequest
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.SocialAccHistoryTradeModel
import com.solvator.basiclib.net.model.newmodel.response.SocialRecordSymbolModel
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.parseToInt
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.io.File
import java.net.URLEncoder
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class InsertTradeRecordPresenter @Inject constructor(private val socialApi: SocialApi) :
    WPresenter<InsertTradeRecordPresenter.View>() {

    /**
     * Equality and hashCode depend only on id, so two beans with the same id but different names
     * or selection state compare equal and collapse in hash sets; toString likewise shows only id.
     */
    data class SelectAcountBean(val id: Int = 0) {
        var userId: Int = 0

        var accountIndex: Int = 0

        var isShown: Boolean = false

        var serverName: CharSequence = ""

        var nickName: CharSequence = ""

        var brokerName: CharSequence = ""

        var isSelected: Boolean = false

        /**
         * Defaults to 1, the value of TYPE_SELECTED below.
         */
        var itemType: Int = 1

        var brokerId: Int = 0

        var accountName: CharSequence = ""

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectAcountBean) return false
            return id == other.id
        }

        override fun hashCode() = id

        override fun toString() = "SelectAcountBean(id=$id)"

        companion object {
            const val TYPE_NORMAL = 0
            const val TYPE_SELECTED = 1
        }
    }

    /**
     * 获取账户在某段时间内的交易概览数据
     */
    fun loadTradeProfile(account: String, startTime: Long, endTime: Long) {
        // The safe calls follow the nullable return type declared by combineWithSymbol.
        combineWithSymbol(
            account,
            startTime,
            endTime,
            socialApi.getAccHistoryTradeProfile(account, startTime, endTime)
        )?.subscribeIoObserveMain()
            ?.subscribe({
                // A response without data counts as a failure: the view is told and the message
                // and code are logged against the account.
                if (it.data != null) {
                    mView?.reqDataSuc(it.data!!)
                } else {
                    mView?.reqDataFailer()
                    FMLoggerWrap.logSocket(
                        account,
                        "生成交易图片-查询某账户在过去某段时间里的交易统计信息失败:${it.message}  code = ${it.code}"
                    )
                }
            }, {
                it.printStackTrace()
                mView?.reqDataFailer()
            })?.let { addToComposite(it, mCompositeDisposable) }
    }

    /**
     * Zips the statistics request with the symbol request; zip emits once both have emitted. Each
     * side runs on IO and turns any error into a default response, so neither request's failure
     * fails the combined stream. The account string must contain an underscore: for "12_3" the
     * symbol request gets 12 and 3 via parseToInt, and without an underscore index [1] throws
     * while the stream is being built.
     */
    private fun combineWithSymbol(
        account: String,
        startDate: Long,
        endDate: Long,
        profile: Observable<Response<SocialAccHistoryTradeModel>>
    ): Observable<Response<SocialAccHistoryTradeModel>>? {

        return Observable.zip(
            profile.subscribeOnIo()
                .onErrorReturn {
                    // The fallback has non-null data with empty lists, so when the statistics
                    // request fails loadTradeProfile still calls reqDataSuc, with empty lists.
                    Response<SocialAccHistoryTradeModel>().apply {
                        data = SocialAccHistoryTradeModel().apply {
                            moneyCloseCFList = arrayListOf()
                            moneyCloseList = arrayListOf()
                        }
                    }
                },
            socialApi.getRecordSymbol(
                account.split("_")[0].parseToInt(),
                account.split("_")[1].parseToInt(),
                startDate,
                endDate

            ).subscribeOnIo()
                .onErrorReturn {
                    Response<SocialRecordSymbolModel>().apply {
                        // This fallback has no symbol, so brokerSymbol is left unset on the
                        // history data.
                        data = SocialRecordSymbolModel()
                    }
                },
            BiFunction<Response<SocialAccHistoryTradeModel>, Response<SocialRecordSymbolModel>, Response<SocialAccHistoryTradeModel>> { historyResponse, symbolResponse ->
                if (historyResponse!!.data != null && !symbolResponse!!.data?.symbol.isNullOrEmpty()) {
                    // The symbol is copied only when the history has data and the symbol is
                    // non-empty; otherwise the history response passes through unchanged.
                    historyResponse.data!!.brokerSymbol = symbolResponse.data?.symbol
                }
                historyResponse
            }
        )


    }


    /**
     * 上传图片
     * @param originalPath 待上传图片的path
     */
    fun uploadImage(originalPath: String?, callback: ((pic: String?, message: String?) -> Unit)) {


        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val file = File(originalPath)
        // A missing file returns here without invoking callback.
        if (!file.exists()) {
            return
        }

        // The same type string goes into the part's media type, image/<type>, and into contentType
        // below.
        val fileType = FileUtil.getFileType(file.name, "jpg")

        builder.addFormDataPart(
            "pic",
            URLEncoder.encode(file.name, "UTF-8"),
            RequestBody.create(
                "image/$fileType".toMediaTypeOrNull(),
                file
            )
        )

        val requestBody = builder.build()
        val disposable = HttpManager.getInstance().socialApi.singleFileUploadSocial2(requestBody)
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                if (response != null && response.data != null && !TextUtils.isEmpty(response.data?.url)) {
                    val bean = AddBlogRequest.FilesBean()
                    bean.url = response.data?.url
                    bean.contentType = fileType
                    // Only the uploaded url reaches the caller, with a null message.
                    callback.invoke(bean.url, null)
                } else {
                    // When the response is null or has no message, callback is not invoked at all.
                    if (response != null && response.message != null) {
                        callback.invoke(null, response.message)
                    }
                }
            }, { e ->
                e.printStackTrace()
                // Stream errors reach the caller as (null, null).
                callback.invoke(null, null)
            })
        addToComposite(disposable, mCompositeDisposable)
    }

    fun loadAccounts(userId: Int) {
        // just captures the account list as it is when this method is called; filterAccounts then
        // runs on the subscribing scheduler.
        val disposable = Observable.just(AccountManager.accounts)
            .map {
                AccountManager.filterAccounts(
                    it,
                    true
                )
            }
            .subscribeIoObserveMain()
            .subscribe({ mView?.getAccountList(it) }
                , {
                    it.printStackTrace()
                    mView?.getAcFail()
                })
        if (disposable != null) {
            addToComposite(disposable, mCompositeDisposable)
        }
    }

    fun loadTopicId(symbol: String, callback: (topicId: String?, message: String?) -> Unit) {
        val disposable = socialApi.getTopicId(symbol).compose(RxUtils.applySchedulers())
            .subscribe({
                if (it != null && it.isSuccess && it.data != null) {
                    callback.invoke(it.data?.topicId.toString(), null)
                } else {
                    // A null, unsuccessful or data-less response gives (null, null), with no
                    // message passed on.
                    callback.invoke(null, null)
                }
            },
                {
                    it.printStackTrace()
                    callback.invoke(null, null)
                })
        addToComposite(disposable, mCompositeDisposable)
    }

    fun loadUserInfo(userId: String, accountIndex: String) {
        val disposable = socialApi.getUserInfo(
            userId, accountIndex
        ).compose(RxUtils.applySchedulers()).subscribe({
            if (it?.data?.user != null) {
                mView?.getUserNicKName(it.data?.user?.nickName!!)
            } else {
                // A missing user, like an error below, yields an empty nickname, so the view
                // receives a value either way.
                mView?.getUserNicKName("")
            }

        }, {
            it.printStackTrace()
            mView?.getUserNicKName("")
        })
        addToComposite(disposable, mCompositeDisposable)
    }

    interface View : IView {
        fun getAccountList(data: List<AccountListModel>)
        fun getAcFail()

        fun reqDataSuc(data: SocialAccHistoryTradeModel)
        fun reqDataFailer()
        fun getUserNicKName(nicKName: String)
    }
}
