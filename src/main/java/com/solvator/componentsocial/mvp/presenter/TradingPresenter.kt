/*
 * Sends blog posts, fetches shared trading data and uploads images through SocialApi, reporting
 * results to the attached View or, for uploads, to a callback. Each request is subscribed on the
 * IO thread, observed on the main thread and added to mCompositeDisposable. A response counts as a
 * success only when isSuccess is true and data is non-null. Other responses pass the server
 * message to the failure callback, and a thrown error passes an empty message and, for blogs, code
 * 0. mView is null-checked, so results that arrive after the view detaches are dropped.
 */
package com.solvator.componentsocial.mvp.presenter

import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.request.SendBlogRequest
import com.solvator.basiclib.net.model.newmodel.response.TradingInfoResponse
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentsocial.model.TradingShareChartModel
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.joda.time.DateTime
import java.net.URLEncoder
import javax.inject.Inject

class TradingPresenter @Inject
constructor(private val socialApi: SocialApi) : WebPresenter<TradingPresenter.View>(Gson()) {
    fun sendBlog(request: SendBlogRequest) {
        // A success reports only the isResult flag of the response data. Failures pass the server
        // message and code so the view can tell them apart from transport errors, which pass an
        // empty message and 0.
        addToComposite(subscribeIoObserveMain(socialApi.sendBlog(request))
                .subscribe(
                        { baseResponse ->
                            if (baseResponse.isSuccess && baseResponse.data != null) {
                                mView?.onSendBlogSuccess(baseResponse.data.isResult)
                            } else {
                                mView?.onSendBlogFailed(baseResponse.message, baseResponse.code)
                            }
                        },
                        { throwable ->
                            throwable.printStackTrace()
                            mView?.onSendBlogFailed("", 0)
                        }), mCompositeDisposable)
    }

    fun shareData(brokerId: Int, account: String) {
        // The fixed arguments "global" and "14" are sent as given. Only the broker id and account
        // vary per call.
        addToComposite(subscribeIoObserveMain(socialApi.getShareTradeInfo("global", "14", brokerId, account))
                .subscribe(
                        { baseResponse ->
                            if (baseResponse.isSuccess && baseResponse.data != null) {
                                mView?.onShareDataSuccess(baseResponse.data)
                                // The same response feeds two callbacks in order: first the raw
                                // data, then its performance converted into the chart model.
                                mView?.onChartDataSuccess(TradingShareChartModel.convertToViewModel(baseResponse.data.performance))
                            } else {
                                mView?.onShareDataFailed(baseResponse.message)
                            }
                        },
                        { throwable ->
                            throwable.printStackTrace()
                            mView?.onShareDataFailed("")
                        }), mCompositeDisposable)
    }

    fun uploadBitmap(bitmaps: ByteArray, callback: (SendBlogRequest.FilesBean?, String?) -> Unit) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // The form part named "pic" is named after the current time in the given pattern plus
        // ".jpg", then URL-encoded as UTF-8. The image bytes are sent as "image/jpg".
        builder.addFormDataPart("pic", URLEncoder.encode(DateTime.now().toString("yyyyMMddHHmmsss") + ".jpg", "UTF-8")
                , bitmaps.toRequestBody("image/jpg".toMediaTypeOrNull()))
        builder.addFormDataPart("watermark", "true")
        val requestBody = builder.build()

        val observable = subscribeIoObserveMain(socialApi
                .singleFileUploadSocial2(requestBody)
                .compose(RxUtils.applySchedulers()))
        // A response with a non-empty url yields a FilesBean and a null error. A response with no
        // url and a non-null message yields null and that message. A response with neither never
        // invokes the callback.
        addToComposite(observable.subscribe({ resp ->
            if (resp != null && resp.data != null && !TextUtils.isEmpty(resp.data.url)) {
                val filesBean = SendBlogRequest.FilesBean()
                filesBean.url = resp.data.url
                filesBean.contentType = "image/jpg"
                filesBean.extType = 0
                callback(filesBean, null)
            } else if (resp != null && resp.message != null) {
                callback(null, resp.message)
            }
        }, { throwable ->
            throwable.printStackTrace()
            // Transport errors pass an empty message rather than null.
            callback(null, "")
        }), mCompositeDisposable)
    }

    // Share failures carry only a message, while blog failures also carry the server code.
    interface View : WebPresenter.View {
        fun onShareDataSuccess(tradingInfoResponse: TradingInfoResponse)
        fun onChartDataSuccess(resList: TradingShareChartModel)
        fun onShareDataFailed(message: String?)
        fun onSendBlogSuccess(isResult: Boolean)
        fun onSendBlogFailed(message: String?, code: Int)
    }
}
