/*
 * Handles the server's answer to publishing a reply on the sub-comment screen. In both outcomes it
 * closes the progress dialog and shows a short tip. On success it also adds the new reply to
 * SubCommentFragment, bumps the fragment's total and header, and marks its data as changed.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import com.solvator.basiclib.callback.ResponseCallback
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.dismissTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response
import com.solvator.basiclib.sdkwrap.SQLWrap
import com.solvator.componentsocial.R
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class CommentPublishCallback(
    private val progressDialog: QMUITipDialog,
    private val fragment: SubCommentFragment,
    private val parentId: Int,
    private val nickName: String,
    private val userId: Int,
    private val content: String
) : ResponseCallback<CommentSocial2Response> {
    override fun onSuccess(data: CommentSocial2Response?) {
        progressDialog.dismiss()
        // Clears the stored edit info keyed by the current user and this blog once the reply has
        // been accepted.
        SQLWrap.removeEditInfoWithAtUser(UserManager.getUserId().toString(), fragment.blogId.toString(), "")
        fragment.activity?.let {
            createTipDialog(
                it,
                ResUtils.getString(R.string.send_success),
                QMUITipDialog.Builder.ICON_TYPE_SUCCESS
            )?.let { dismissTipDialog(it) }
        }
        // The reply is added under parentId with the server's objectId, or -1 when the response or
        // its id is null. The content gets a bracketed prefix carrying the replied-to nick name
        // and user id.
        fragment.addReply(parentId, data?.objectId ?: -1, "[[4,@$nickName,$userId]] $content")
        fragment.totalCount += 1
        fragment.refreshHeader()
        fragment.dataChanged = true
    }

    override fun onFail(e: Throwable) {
        progressDialog.dismiss()
        // A non-empty exception message is shown as it is. Otherwise the generic send-fail string
        // is used.
        if (!e.message.isNullOrEmpty()) {
            fragment.activity?.let { context ->
                createTipDialog(context, e.message ?: "", QMUITipDialog.Builder.ICON_TYPE_FAIL)?.let { dismissTipDialog(it) }
            }
        } else {
            fragment.activity?.let {
                createTipDialog(
                    it,
                    ResUtils.getString(R.string.send_fail),
                    QMUITipDialog.Builder.ICON_TYPE_FAIL
                )?.let { dismissTipDialog(it) }
            }
        }
    }
}
