/*
 * Shows a bottom sheet that offers to report a user or to delete and block them, with the nickname
 * filled into its title and body. Callers chain setNickName and setListener before the sheet is
 * created, because onCreate formats the texts only once. The report and delete views route through
 * onClick, which passes the listener this sheet and a type constant and then dismisses the sheet.
 * Cancel dismisses without calling the listener.
 */
package com.solvator.componentchat.widget

import android.content.Context
import android.view.View
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupBindingView
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.LayoutBlockedDeleteConfirmBinding

class BlockDeleteConfirmPop(context: Context) : BottomPopupBindingView<LayoutBlockedDeleteConfirmBinding>(context), View.OnClickListener {

    /**
     * Type codes passed as the listener's second argument, so one callback can handle both
     * actions.
     */
    companion object{
        const val TYPE_REPORT = 0
        const val TYPE_DELETE_BLOCK = 1
    }

    override fun getImplLayoutId(): Int = R.layout.layout_blocked_delete_confirm

    var mNickName: String? = null

    private var listener: ((BlockDeleteConfirmPop, Int) -> Unit)? = null

    fun setListener(listener: ((BlockDeleteConfirmPop, Int) -> Unit)): BlockDeleteConfirmPop {
        this.listener = listener
        return this
    }

    fun setNickName(nickName: String): BlockDeleteConfirmPop {
        this.mNickName = nickName
        return this
    }

    override fun onCreate() {
        super.onCreate()
        mBinding?.run {
            // If setNickName was never called, null is passed as the format argument here and
            // twice in the body string below.
            titleText.text = ResUtils.getFormattedString(R.string.chat_followme_block3, mNickName)
            contentText.text = ResUtils.getFormattedString(R.string.chat_followme_block_delete_tip, mNickName, mNickName)
            reportText.setOnClickListener(this@BlockDeleteConfirmPop)
            deleteBlockText.setOnClickListener(this@BlockDeleteConfirmPop)
            cancelText.setOnClickListener {
                dismiss()
            }
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            mBinding?.reportText?.id -> {
                listener?.invoke(this, TYPE_REPORT)
            }
            mBinding?.deleteBlockText?.id -> {
                listener?.invoke(this, TYPE_DELETE_BLOCK)
            }
            else -> {}
        }
        // Runs after either branch, so a click on any view wired to this handler closes the sheet
        // even when no listener is set.
        dismiss()
    }
}
