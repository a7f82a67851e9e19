/*
 * Runs the network work of the long-blog editor: submitting the blog, loading the user's
 * comment-right setting, and uploading single pictures. Each subscription is added to
 * mCompositeDisposable, so clearing it drops pending results. Results go back through callbacks
 * supplied by the caller, or through View.setCommentRight for the right config. Errors reach
 * callers as null arguments, never as thrown exceptions.
 */
package com.solvator.componentsocial.ui.activity.blog

import android.text.TextUtils
import com.solvator.basiclib.bridge.ServiceBridgeManager
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.AddBlogRequest
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response
import com.solvator.basiclib.net.model.newmodel.response.SingleFileUploadSocialResponse
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.RxUtils
import com.google.gson.Gson
import java.io.File
import java.net.URLEncoder
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SendLongBlogPresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<SendLongBlogPresenter.View>() {

    /**
     * Passes every field to MicroBlogBusinessImpl.sendLongBlog along with the view's activity,
     * which is null when no view is attached. The callback gets the response on success and null
     * on a stream error.
     */
    fun submitBlog(
        blogId: Int,
        title: String,
        body: String,
        blogLabels: List<AddBlogRequest.BlogLabels>,
        extContents: List<AddBlogRequest.FilesBean>,
        ids: String,
        saveSource: Int,
        rightsStatus: Int,
        callback: (Response<CommentSocial2Response>?) -> Unit
    ) {
        val microBlogBusinessImpl = MicroBlogBusinessImpl()

        microBlogBusinessImpl.sendLongBlog(
            mView?.getActivityInstance(), blogId, title, body,
            blogLabels, // 标签
            extContents, ids, saveSource, rightsStatus
        ).subscribe({
            // The callback runs first, and only then is an unsuccessful response logged with the
            // user id, account index and the response serialized by Gson.
            callback(it)
            if (!it.isSuccess) {
                ServiceBridgeManager.logService?.e("${UserManager.getUserId()}_${UserManager.getAccountIndex2()}${MicroBlogBusinessImpl.logTag}_sendLongBlog${Gson().toJson(it)}")
                FMLoggerWrap.logSocket("${UserManager.getUserId()}_${UserManager.getAccountIndex2()}${MicroBlogBusinessImpl.logTag}_sendLongBlog", "${Gson().toJson(it)}")
            }
        }, {
            it.printStackTrace()
            // Null tells the callback that no response arrived; the error message is then sent to
            // both log sinks.
            callback(null)
            ServiceBridgeManager.logService
                ?.dataDogE("${UserManager.getUserId()}_${UserManager.getAccountIndex2()}${MicroBlogBusinessImpl.logTag}_sendLongBlog${it.message}", it, emptyMap())
            FMLoggerWrap.logSocket("${UserManager.getUserId()}_${UserManager.getAccountIndex2()}${MicroBlogBusinessImpl.logTag}_sendLongBlog", "${it.message}")
        }).addToComposite(mCompositeDisposable)
    }

    /**
     * Only a successful response with data updates the view, and a null Status maps to 0. Errors
     * are only printed.
     */
    fun loadUserRightConfig() {
        socialApi.userRightConfig.subscribeIoObserveMain().subscribe(
            { response ->
                if (response.isSuccess && response.data != null) {
                    mView?.setCommentRight(response.data?.Status ?: 0)
                }
            },
            { e ->
                e.printStackTrace()
            }
        ).addToComposite(mCompositeDisposable)
    }

    /**
     * Uploads one file as the multipart part "pic" with watermark set to "true". Results:
     * callback(url, null) on success, callback(null, serverMessage) when the url is empty, and
     * callback(null, null) on a stream error. If the file does not exist, the method returns
     * without ever calling the callback.
     */
    fun uploadPicture(originalPath: String?, callback: (String?, String?) -> Unit) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val file = File(originalPath)
        if (!file.exists()) return
        val fileType = FileUtil.getFileType(file.name, "jpg")
        // The file name is URL-encoded as UTF-8, so a space becomes "+". The value from
        // FileUtil.getFileType, called with "jpg" as its second argument, becomes the media
        // subtype, for example image/png.
        builder.addFormDataPart(
            "pic", URLEncoder.encode(file.name, "UTF-8"),
            RequestBody.create("image/$fileType".toMediaTypeOrNull(), file)
        )
        builder.addFormDataPart("watermark", "true")//是否打上水印
        val requestBody = builder.build()

        HttpManager.getInstance().socialApi.singleFileUploadSocial2(requestBody)
            .compose(RxUtils.applySchedulers<Response<SingleFileUploadSocialResponse?>?>())
            .subscribe({ response: Response<SingleFileUploadSocialResponse?>? ->
                if (response != null && response.data != null && !TextUtils.isEmpty(response.data?.url)) {
                    val filesBean = AddBlogRequest.FilesBean()
                    filesBean.url = response.data?.url
                    filesBean.contentType = fileType
                    callback(filesBean.url, null)
                } else {
                    callback(null, response?.message)
                }
            }, { throwable: Throwable ->
                throwable.printStackTrace()
                callback(null, null)
            }).addToComposite(mCompositeDisposable)
    }

    /**
     * setCommentRight receives the Status value that loadUserRightConfig obtains.
     */
    interface View : IView {
        fun setCommentRight(commentRight: Int)
    }
}
