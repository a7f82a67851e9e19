/*
 * Loads and saves a broker's brand introduction text through SocialApi, and uploads a single
 * picture. Each request is an Rx stream whose disposable goes into mCompositeDisposable, so the
 * presenter's composite owns it. Load and save report through the View interface. The upload
 * reports through a callback the caller supplies. Every View call goes through mView?, so results
 * that arrive while no view is attached are dropped.
 */
package com.solvator.componentsocial.mvp.presenter

import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.FlagResponse
import com.solvator.basiclib.net.model.newmodel.request.AddBlogRequest
import com.solvator.basiclib.net.model.newmodel.request.BrandIntroRequest
import com.solvator.basiclib.net.model.newmodel.response.BrandIntroResponse
import com.solvator.basiclib.net.model.newmodel.response.SingleFileUploadSocialResponse
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.RxUtils
import io.reactivex.functions.Consumer
import java.io.File
import java.net.URLEncoder
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SetIntroPresenter @Inject constructor(private val socialApi: SocialApi) :
    WPresenter<SetIntroPresenter.View>() {

    /**
     * Fetches the intro for brokerId with the given translate and lang values. setBrandIntro is
     * called only when the response is non-null, successful, carries data and has a non-empty
     * intro. An empty, failed or errored load leaves the view unchanged.
     */
    fun loadBrandIntro(brokerId: Int, translate: Int, lang: String) {
        addToComposite(subscribeIoObserveMain(socialApi.getBrandIntro(brokerId, translate, lang)
            .compose(RxUtils.applySchedulers())).subscribe({
            if (it != null && it.data != null && it.isSuccess) {
                if (!TextUtils.isEmpty((it.data as BrandIntroResponse).intro)) {
                    mView?.setBrandIntro((it.data as BrandIntroResponse).intro)
                }
            }
        }, {
            ignoreError(it)
        }), mCompositeDisposable)
    }

    /**
     * Builds a BrandIntroRequest from the three arguments and posts it. Success needs both
     * isSuccess and a true flag in the FlagResponse. Any other response passes the server's
     * message to setBrandIntroFailed, and a stream error passes an empty message instead.
     */
    fun saveBrandIntro(brokerId: Int, contentType: Int, body: String) {
        val brandIntroRequest = BrandIntroRequest()
        brandIntroRequest.brokerId = brokerId
        brandIntroRequest.contentType = contentType
        brandIntroRequest.intro = body
        addToComposite(subscribeIoObserveMain(socialApi.setBrandIntro(brandIntroRequest)
            .compose(RxUtils.applySchedulers())).subscribe({
            if (it != null && it.isSuccess && (it.data as FlagResponse).flag) {
                mView?.setBrandIntroSuccess()
            } else {
                mView?.setBrandIntroFailed(it.message)
            }
        }, {
            mView?.setBrandIntroFailed("")
        }), mCompositeDisposable)
    }

    // Errors while loading the intro are ignored.
    private fun ignoreError(it: Throwable) {
    }

    /**
     * Uploads one picture as a multipart form and reports through callback. It sends (url, null)
     * when a non-empty url comes back, and (null, message) when there is no url but the response
     * has a message. It sends (null, null) on a stream error. If the file doesn't exist, it
     * returns before any request and never calls back.
     */
    fun uploadPicture(originalPath: String?, callback: (String?, String?) -> Unit) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val file = File(originalPath)
        if (!file.exists()) {
            return
        }
        val extendPic = FileUtil.getFileType(file.name, "jpg")
        // The part is named pic and its file name is URL-encoded as UTF-8, so "my photo.jpg" is
        // sent as "my+photo.jpg". Its media type is image/ plus the extension from FileUtil, for
        // example image/png for a png file.
        builder.addFormDataPart("pic",
            URLEncoder.encode(file.name, "UTF-8"),
            RequestBody.create("image/$extendPic".toMediaTypeOrNull(), file))

        val body = builder.build()
        val disposable = HttpManager
            .getInstance()
            .socialApi
            .singleFileUploadSocial2(body)
            .compose(RxUtils.applySchedulers())
            .subscribe(Consumer {
                if (it != null && it.data != null) {
                    if (!TextUtils.isEmpty((it.data as SingleFileUploadSocialResponse).url)) {
                        val bean = AddBlogRequest.FilesBean()
                        bean.url = (it.data as SingleFileUploadSocialResponse).url
                        bean.contentType = extendPic
                        callback.invoke(bean.url, null)
                        return@Consumer
                    }
                }
                it?.let {
                    if (it.message != null) {
                        callback.invoke(null, it.message)
                    }
                }
            }, Consumer {
                it.printStackTrace()
                callback(null, null)
            })
        addToComposite(disposable, mCompositeDisposable)

    }

    interface View : IView {
        fun setBrandIntro(intro: String?)
        fun setBrandIntroFailed(message: String?)
        fun setBrandIntroSuccess()
    }
}
