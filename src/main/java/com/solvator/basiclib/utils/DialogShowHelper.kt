/*
 * Builds the app's prompt dialogs: each inflates a fixed layout, wraps it in CustomViewDialog,
 * fills in the title and button text, wires the clicks and shows the dialog at once. The confirm
 * builders pass the OK click, together with the dialog, to the caller's OnItemClickListener, so
 * the listener decides whether to dismiss. The invite/remove builder handles OK itself: it
 * dismisses, posts a NotifyPageRefreshEvent on the default EventBus and can finish the host
 * Activity. Three of the builders return the dialog they showed so callers can hide it later.
 */
package com.solvator.basiclib.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.solvator.basiclib.R
import com.solvator.basiclib.event.NotifyPageRefreshEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setDebounceClickListener
import com.solvator.basiclib.widget.dialog.CustomViewDialog
import org.greenrobot.eventbus.EventBus

//选择样式
fun showCommonConfirmCancelDialog(context: Context, tips: String, listener: CustomViewDialog.OnItemClickListener? = null, confirmText: String = ResUtils.getString(R.string.confirm)): CustomViewDialog {
    // The layout is inflated with a null parent and passed to CustomViewDialog, so every call gets
    // a fresh view and dialog.
    val dialog = View.inflate(context, R.layout.dialog_layout_blue_style, null)
    val customViewDialog = CustomViewDialog(context, dialog)
    dialog.findViewById<TextView>(R.id.tv_title).text = tips
    // confirmText defaults to R.string.confirm read through ResUtils on each call, and the tv_ok
    // text is overridden only when a caller passes another string.
    dialog.findViewById<TextView>(R.id.tv_ok).text = confirmText

    dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
        customViewDialog.dismiss()
    }

    // With a null listener OK does nothing, not even dismiss; a given listener receives the dialog
    // and must dismiss it itself.
    dialog.findViewById<TextView>(R.id.tv_ok).setOnClickListener { listener?.itemClick(it, customViewDialog) }
    customViewDialog.show()
    return customViewDialog
}

//纯确定样式-无点击事件则为默认关闭弹窗
fun showCommonConfirmDialog(context: Context, tips: String, listener: CustomViewDialog.OnItemClickListener? = null, confirmText: String = ResUtils.getString(R.string.confirm)): CustomViewDialog {
    val dialog = View.inflate(context, R.layout.dialog_layout_blue_style_only_confirm, null)
    val customViewDialog = CustomViewDialog(context, dialog)
    dialog.findViewById<TextView>(R.id.tv_title).text = tips
    dialog.findViewById<TextView>(R.id.tv_ok).text = confirmText

    // Unlike the two-button dialog, a missing listener here makes OK fall back to dismissing; when
    // a listener is given, dismissing is left to it.
    dialog.findViewById<TextView>(R.id.tv_ok).setOnClickListener { if (listener != null) listener.itemClick(it, customViewDialog) else customViewDialog.dismiss() }
    customViewDialog.show()
    return  customViewDialog
}

/**
 * 邀请/踢人专用---结束页面后，刷新成员列表
 *
 * @param context Activity
 * @param tips String
 */
fun showInviteRemoveMemberTipsDialog(context: Activity, tips: String, isFinish : Boolean, cancelable : Boolean) {
    val dialog = View.inflate(context, R.layout.dialog_layout_invite_remote_member_tips, null)
    val customViewDialog = CustomViewDialog(context, dialog)
    dialog.findViewById<TextView>(R.id.tv_title).text = tips

    dialog.findViewById<TextView>(R.id.tv_ok).setDebounceClickListener {

        // Order on OK: the dialog is dismissed, then NotifyPageRefreshEvent(1004) goes to the
        // default EventBus's subscribers, then the Activity finishes only when isFinish is true.
        customViewDialog.dismiss()
        //刷新邀请列表
        EventBus.getDefault().post(NotifyPageRefreshEvent(1004))

        if (isFinish){
            context.finish()
        }
    }
    // One flag drives both back-key and outside-touch cancelling, so false leaves OK as the only
    // way to close the dialog, and that path is the one that posts the refresh.
    customViewDialog.setCancelable(cancelable)
    customViewDialog.setCanceledOnTouchOutside(cancelable)
    customViewDialog.show()

}

/**
 * Shorthand form: OK finishes the Activity, and the dialog cannot be cancelled by the back key or
 * an outside touch.
 */
fun showInviteRemoveMemberTipsDialog(context: Activity, tips: String) {
    showInviteRemoveMemberTipsDialog(context, tips, true ,false)
}


/**
 * 加入团队--审核中/邀请链接不存在
 *
 * @param context Context
 * @return Dialog 返回dialog，外部可控制显示和隐藏
 */
fun showJoinTeamTipsView(context: Context): CustomViewDialog {
    val dialog = View.inflate(context, R.layout.dialog_layout_without_apply_info_team, null)
    val customViewDialog = CustomViewDialog(context, dialog)
    // Only the cancel button is wired; callers use the returned dialog to hide or re-show it.
    dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
        customViewDialog.dismiss()
    }

    customViewDialog.show()
    return customViewDialog
}
