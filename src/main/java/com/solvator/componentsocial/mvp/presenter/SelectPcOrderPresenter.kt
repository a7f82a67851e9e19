/*
 * Backs a screen for picking a trading order to share: it uploads an image and returns its URL,
 * loads the filtered local account list, fetches history orders and converts them for the chart,
 * resolves a topic id for a symbol, and fetches a user's nickname. Each request delivers its
 * result on the main thread, and its disposable is added to mCompositeDisposable, so clearing that
 * composite cancels pending work. Results reach the screen either through View callbacks or
 * through lambda callbacks passed per call. The View also supplies the user id, account index and
 * trader flag that the order request needs.
 */
package com.solvator.componentsocial.mvp.presenter

import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.api.inter.UserBusiness
import com.solvator.basiclib.net.model.FmException
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.AddBlogRequest
import com.solvator.basiclib.net.model.newmodel.request.GetUserInfo
import com.solvator.basiclib.net.model.newmodel.request.UserOrderRequest
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.newmodel.response.SingleFileUploadSocialResponse
import com.solvator.basiclib.net.model.newmodel.response.TopicIdBean
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentsocial.model.viewModel.SocialOrderModel
import com.solvator.componentsocial.widget.chart.ChartHelper
import io.reactivex.Observable
import java.io.File
import java.net.URLEncoder
import javax.inject.Inject
import kotlin.jvm.JvmField
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SelectPcOrderPresenter @Inject constructor(private val socialApi: SocialApi) :
    WPresenter<SelectPcOrderPresenter.View>() {

    /**
     * Contract the screen implements; the getters feed request parameters, and the other methods
     * receive results or failures.
     */
    interface View : IView {
        fun getUserId(): Int
        fun getAccountIndex(): Int
        fun isTrader(): Boolean
        fun getType(): Int
        fun getUserNicKName(nicKName: String)
        fun getAccountFail()
        fun getOrderDataFailed()
        fun getAccountList(data: List<AccountListModel>)
        fun notifyOrdersList(mutableList: List<SocialOrderModel>)

        /**
         * @desc 处理通过接口请求的时区设置
         */
        fun getTimeZoneSuccess(brokerTimeZone: Int)
    }


    @Inject
    @JvmField
    var userBusiness: UserBusiness? = null


    /**
     * @desc 上传图片处理
     */
    fun uploadImage(path: String?, callback: (String?, String?) -> Unit) {
        // Sends the file at path as the multipart form part "pic", named by its URL-encoded file
        // name, with content type image/<type>. The callback receives (url, null) on success,
        // (null, server message) when the response carries no URL, and (null, null) when the
        // request throws.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val file = File(path)
        // A missing file returns early without invoking the callback, so a caller waiting on it
        // gets no answer.
        if (!file.exists()) {
            return
        }

        // The second argument, "jpg", is the fallback; the same value is used for the MIME subtype
        // and for contentType.
        val imageType = FileUtil.getFileType(file.name, "jpg")

        builder.addFormDataPart(
            "pic",
            URLEncoder.encode(file.name, "UTF-8"),
            RequestBody.create("image/$imageType".toMediaTypeOrNull(), file)
        )
        val requestBody = builder.build()

        val disposable = HttpManager.getInstance().socialApi
            .singleFileUploadSocial2(requestBody)
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                if (response != null && response.data != null && !TextUtils.isEmpty((response.data as SingleFileUploadSocialResponse).url)) {
                    // The FilesBean only carries the URL to the callback; it is not kept.
                    val filesBean = AddBlogRequest.FilesBean()
                    filesBean.url = (response.data as SingleFileUploadSocialResponse).url
                    filesBean.contentType = imageType
                    callback(filesBean.url, null)
                } else {
                    callback(null, response?.message)
                }
            }, {
                it.printStackTrace()
                callback(null, null)
            })
        disposable.addToComposite(mCompositeDisposable)
    }


    /**
     * @desc 请求账号数据
     */
    fun loadAccounts(userId: Int) {
        // Takes AccountManager.accounts as it is at call time, filters it with both flags set, and
        // hands the list to getAccountList; any exception during filtering goes to getAccountFail
        // instead.
        val disposable =
            Observable.just(AccountManager.accounts)
                .map { list: ArrayList<AccountListModel> ->
                    return@map AccountManager.filterAccounts(list, true, filterInvalid = true)
                }
                .subscribeIoObserveMain()
                ?.subscribe({ data: List<AccountListModel> ->
                    mView?.getAccountList(
                        data
                    )
                }, { error: Throwable ->
                    run {
                        error.printStackTrace()
                        mView?.getAccountFail()
                    }
                })
        disposable?.addToComposite(mCompositeDisposable)
    }


    /**
     * @desc 请求订单数据
     */
    fun loadHistoryOrders(request: UserOrderRequest) {
        // If the view is detached, -1 is sent for both the user id and the account index.
        HttpManager.getInstance().tradeApi
            .getHistoryOrder(mView?.getUserId() ?: -1, mView?.getAccountIndex() ?: -1, request)
            ?.map {
                // A non-zero code is turned into an exception, so the error branch reports
                // getOrderDataFailed instead of an empty list being emitted.
                if (it.code != 0) {
                    throw RuntimeException("failed")
                }
                // Conversion runs before delivery to the main thread. The trader flag comes from
                // the view, or from UserManager when the view is gone.
                val orders = ChartHelper.convertOrders(
                    it.data!! as OrderPositionResponse,
                    (mView?.isTrader() ?: UserManager.isTrader()), 0
                )
                // Pairs the converted orders with the broker time zone; -100 is used when the data
                // has none, the same value the error branch reports.
                return@map Pair(orders, (it.data as OrderPositionResponse?)?.brokerTimeZone ?: -100)
            }
            ?.subscribeIoObserveMain()
            ?.subscribe({
                mView?.notifyOrdersList(it.first)
                mView?.getTimeZoneSuccess(it.second)
            }, {
                it.printStackTrace()
                mView?.getOrderDataFailed()
                // Even on failure the view still gets a time zone callback, so getTimeZoneSuccess
                // is reached in every outcome.
                mView?.getTimeZoneSuccess(-100)
            })
            ?.addToComposite(mCompositeDisposable)
    }

    /**
     * On success the callback gets (topicId as text, null); any failure gives (null, null) and is
     * logged with the symbol before the log is flushed.
     */
    fun loadTopicId(symbol: String, callback: (String?, String?) -> Unit) {
        val disposable = socialApi.getTopicId(symbol).compose(RxUtils.applySchedulers())
            .subscribe(
                { response ->
                    if (response.isSuccess && response.data != null) {
                        callback((response.data as TopicIdBean).topicId.toString(), null)
                    } else {
                        // RxJava's lambda observer routes an exception thrown in onNext to the
                        // error consumer below, so an unsuccessful response ends on the same path
                        // as a network error.
                        throw FmException(response.code, response.message)
                    }
                }, {
                    it.printStackTrace()
                    callback(null, null)
                    FMLoggerWrap.logSocket("order_pic", "getTopicId==" + symbol + "_" + it.message)
                    FMLoggerWrap.flush()
                })


        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * 获取用户的昵称
     */
    fun loadUserInfo(userId: String, accountIndex: String) {
        // The view gets getUserNicKName exactly once per call: the user's nickName, or an empty
        // string when the response has no user or the call fails.
        val disposable = socialApi.getUserInfo(userId, accountIndex)
            .compose(RxUtils.applySchedulers())
            .subscribe(
                { response: Response<GetUserInfo> ->
                    val user = response?.data?.user
                    if (user != null) {
                        mView?.getUserNicKName(user.nickName)
                    } else {
                        mView?.getUserNicKName("")
                    }
                }, {
                    it.printStackTrace()
                    mView?.getUserNicKName("")
                }
            )
        disposable.addToComposite(mCompositeDisposable)
    }
}
