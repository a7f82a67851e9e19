/*
 * Handles the result of a long-blog send, which arrives as a server response or as null. It first
 * closes the progress dialog and then chooses one outcome. When data is present, a sync dialog or
 * a bind-phone dialog takes priority and ends handling. A successful result flagged isResult shows
 * a reviewing toast, clears the draft and finishes the activity with RESULT_OK. A null or failed
 * response shows an error instead: code 87010067 gets a confirm popup and any other failure gets a
 * fail tip dialog.
 */
package com.solvator.componentsocial.ui.activity.blog

import android.app.Activity
import android.text.TextUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.NotifyOpenNotificationEvent
import com.solvator.basiclib.event.NotifyPageRefreshEvent
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.enableDialogCancelOnDelay
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.widget.ConfirmPopupView
import com.solvator.basiclib.widget.popupwindow.xpop.CenterPopupView
import com.solvator.basiclib.widget.popupwindow.xpop.OnCancelListener
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import org.greenrobot.eventbus.EventBus

/**
 * 发送微博的回调类，根据后台返回的结果更新界面及状态
 */
class SendBlogResultCallback(
    private val dialog: QMUITipDialog,
    private val activity: SendLongBlogActivity
) : (Response<CommentSocial2Response>?) -> Unit {

    override fun invoke(response: Response<CommentSocial2Response>?) {
        handleSendResponse(response)
    }

    private fun handleSendResponse(response: Response<CommentSocial2Response>?) {
        // Dismissing before any branch closes the progress dialog on every path, including a null
        // response.
        dialog.dismiss()

        val responseData = response?.data
        if (response != null && responseData != null) {
            // Both events fire only when data is present and the response is successful.
            if (response.isSuccess) {
                EventBus.getDefault().post(NotifyOpenNotificationEvent(ResUtils.getString2(R.string.notify_sendblog_success), "last_noti_time_send"))
                EventBus.getDefault().post(NotifyPageRefreshEvent(1000))
            }

            when {
                // These flags are tested whether or not isSuccess is true, in a fixed order: sync
                // dialog, then bind phone, then review result. The draft is cleared before the
                // sync dialog opens with request code 105.
                response.data?.isShowDialog == true -> {
                    activity.callClearDraft()
                    ActivityRouterHelper.openBlogSyncDialog(activity, response.data.text, 105)
                    return
                }
                response.data?.isShowBindDialog == true -> {
                    ActivityRouterHelper.openBindPhoneDialog(activity, 106)
                    return
                }
                // If the response succeeds with isResult false and neither dialog flag is set,
                // nothing in this when matches. Because isSuccess is true, the error block below
                // is skipped as well, so the progress dialog is the only thing closed.
                response.isSuccess && response.data?.isResult == true -> {
                    // 审核结果页
                    activity.getToastView()?.text = ResUtils.getString2(R.string.social_send_blog_wait_reviewing)
                    CustomToastUtils.showCustomShortView(activity.getToastView())

                    activity.callClearDraft()

                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                    return
                }
            }
        }

        // Reached for a null response, a response with null data, or a failed response whose data
        // matched no branch above.
        if (response?.isSuccess != true) {
            if (response != null && response.code == 87010067) {
                val message =
                    if (response.message.isNullOrBlank())
                        ResUtils.getString2(R.string.social_tip_send_bolg_word)
                    else response.message

                XPopup.Builder(activity).dismissOnBackPressed(true).dismissOnTouchOutside(true)
                    .asCustom(
                        ConfirmPopupView(activity)
                            .setTitleContent("", message)
                            .setConfirmTextColor(ResUtils.getColor(R.color.color_007AFF))
                            .setConfirmText(ResUtils.getString2(R.string.Iknow)).hideCancelBtn().setOnClickListener(OnCancelListener { view ->
                                closePopup(view)
                            })
                    ).show()
            } else {
                // A null response, such as one from the presenter's error path, has no message, so
                // the generic send_fail text is shown.
                var message = if (TextUtils.isEmpty(response?.message))
                    ResUtils.getString2(R.string.send_fail)
                else response?.message
                message?.let {
                    activity.createTipDialog(it, QMUITipDialog.Builder.ICON_TYPE_FAIL).enableDialogCancelOnDelay()
                }
            }
        }
    }

    /**
     * Used as the confirm listener, so the button only closes the popup.
     */
    private fun closePopup(view: CenterPopupView?) {
        view?.dismiss()
    }
}
