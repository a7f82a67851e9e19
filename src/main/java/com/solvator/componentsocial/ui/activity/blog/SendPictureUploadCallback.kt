/*
 * Handles one picture upload from SendLongBlogPresenter.uploadPicture for a given local path. An
 * empty url counts as failure and shows a tip dialog with the server message, or the
 * upload_picture_fail text when there is none. Otherwise the editor web view replaces the image at
 * localPath with the uploaded url.
 */
package com.solvator.componentsocial.ui.activity.blog

import android.text.TextUtils
import com.solvator.basiclib.expand.qmui.buildTipDialog
import com.solvator.basiclib.expand.qmui.enableDialogCancelOnDelay
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.LogUtils
import com.solvator.componentsocial.R

/**
 * 图片上传完成后的回调处理类，用于更新图片url
 */
class SendPictureUploadCallback(
    private val localPath: String,
    private val activity: SendLongBlogActivity
) : (String?, String?) -> Unit {

    override fun invoke(url: String?, message: String?) {
        onPictureUploaded(url, message)
    }

    private fun onPictureUploaded(url: String?, message: String?) {
        if (TextUtils.isEmpty(url)) {
            // 图片上传失败
            var tip = if (!TextUtils.isEmpty(message)) {
                // The message is known to be non-empty here; the ?: "" only satisfies the nullable
                // type.
                message ?: ""
            } else {
                ResUtils.getString2(R.string.upload_picture_fail)
            }
            activity.buildTipDialog(tip)
                .enableDialogCancelOnDelay()
        } else {
            LogUtils.d("upLoadImg: $localPath" + "  ,url = $url")
            activity.mBinding?.webView.replaceImage(localPath, url)
        }
    }


}
