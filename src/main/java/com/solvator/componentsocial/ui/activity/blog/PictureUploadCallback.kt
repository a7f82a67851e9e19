/*
 * Turns the two-argument (url, message) function type into success and failure hooks, so a
 * subclass instance can be passed wherever an upload result lambda is expected.
 */
package com.solvator.componentsocial.ui.activity.blog

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentsocial.R

/**
 * 图片上传的回调：(url, message)，url 不为空时回调 [onSuccess]，否则回调 [onFail]（默认提示上传失败）
 */
abstract class PictureUploadCallback : (String?, String?) -> Unit {

    override fun invoke(url: String?, message: String?) {
        if (!TextUtils.isEmpty(url)) {
            // TextUtils.isEmpty treats null and "" alike, so the !! only runs on a non-null url.
            onSuccess(url!!)
        } else {
            onFail(message)
        }
    }

    abstract fun onSuccess(url: String)

    open fun onFail(message: String?) {
        // A null or empty message falls back to the upload-failure string; an override of onFail
        // replaces this toast.
        ToastUtils.showShort(if (TextUtils.isEmpty(message)) ResUtils.getString2(R.string.upload_picture_fail) else message)
    }
}
