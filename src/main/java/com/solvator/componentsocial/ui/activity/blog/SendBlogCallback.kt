/*
 * Turns a one-argument response function type into success and failure hooks, so a subclass
 * instance can stand in for the blog-sending lambda.
 */
package com.solvator.componentsocial.ui.activity.blog

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response
import com.solvator.componentsocial.R

/**
 * 发送长文的回调：发送成功时回调 [onSuccess]，否则回调 [onFail]（默认提示后台返回的信息）
 */
abstract class SendBlogCallback : (Response<CommentSocial2Response>?) -> Unit {

    override fun invoke(response: Response<CommentSocial2Response>?) {
        // A null response comes from a request error
        if (response != null && response.isSuccess) {
            onSuccess()
        } else {
            // Both a null response and an unsuccessful one land here; a null response gives a null
            // message and so the default text.
            onFail(response?.message)
        }
    }

    abstract fun onSuccess()

    open fun onFail(message: String?) {
        // A null or empty message falls back to the send-failure string; an override of onFail
        // replaces this toast.
        ToastUtils.showShort(if (TextUtils.isEmpty(message)) ResUtils.getString2(R.string.send_fail) else message)
    }
}
