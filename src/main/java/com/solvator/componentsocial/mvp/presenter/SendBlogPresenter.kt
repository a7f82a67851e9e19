/*
 * Supports composing a blog post by fetching the credentials for a video upload and the user's
 * comment permission. The token arrives through the lambda passed per call, while failures and the
 * permission value go through the View. Both subscriptions are added to mCompositeDisposable, so
 * clearing it cancels them.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.response.GetAliTokenResponse
import com.solvator.basiclib.net.model.newmodel.response.UserRightConfig
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentsocial.R
import javax.inject.Inject

class SendBlogPresenter @Inject constructor(private val socialApi: SocialApi) : WPresenter<SendBlogPresenter.View>() {

    interface View : IView {
        fun getUploadVideoTokenFailed(message: String)
        fun setCommentRight(right: Int)
    }

    /**
     * 请求上传视频的凭证
     */
    fun requestUploadVideoToken(callback: (GetAliTokenResponse) -> Unit) {
        // Failures are reported to the view: the server message for an unsuccessful response, or
        // the net_error string when the call throws. The callback runs only on success.
        val disposable = HttpManager.getInstance().socialApi.uploadVideoToken
                .compose(RxUtils.applySchedulers())
                .subscribe({ response ->
                    if (response.isSuccess) {
                        // data is cast to GetAliTokenResponse whenever isSuccess is true; a
                        // different type would throw here and reach the error branch.
                        callback(response.data as GetAliTokenResponse)
                    } else {
                        mView?.getUploadVideoTokenFailed(response.message)
                    }
                }) { throwable ->
                    //接口错误
                    mView?.getUploadVideoTokenFailed(ResUtils.getString(R.string.net_error))
                    throwable.printStackTrace()
                }
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * 获取用户的评论权限
     */
    fun loadUserRight() {
        val disposable = socialApi.getUserRightConfig()
                .subscribeIoObserveMain()
                .subscribe({
                    // When the call is unsuccessful, the data is null or an error occurs, the view
                    // is not called at all.
                    if (it.isSuccess && it.data != null) {
                        mView?.setCommentRight((it.data as UserRightConfig).Status)
                    }
                }, { error ->
                    error.printStackTrace()
                })
        disposable.addToComposite(mCompositeDisposable)
    }
}
