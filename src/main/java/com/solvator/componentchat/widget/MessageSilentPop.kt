/*
 * Shows a bottom sheet for a conversation's silent setting. Its title offers to cancel or to set
 * silence, depending on the state passed to setSilent. Tapping the top area calls the listener
 * with 1 and dismisses the sheet; the cancel text and the down icon only dismiss it.
 */
package com.solvator.componentchat.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componentchat.R

class MessageSilentPop(context: Context) : BottomPopupView(context) {
    private var silentTitleView: TextView? = null


    /**
     * This class only ever invokes it with the value 1.
     */
    private var listener: ((Int) -> Unit)? = null

    fun setListener(listener: ((Int) -> Unit)): MessageSilentPop {
        this.listener = listener
        return this
    }

    override fun getImplLayoutId(): Int = R.layout.chat_followme_layout_message_silent

    override fun onCreate() {
        super.onCreate()
        silentTitleView = findViewById(R.id.tv_silent_title)
        findViewById<View>(R.id.tv_cancel).setOnClickWithInterval { dismiss() }
        findViewById<View>(R.id.iv_down).setOnClickWithInterval { dismiss() }
        findViewById<View>(R.id.cl_top).setOnClickWithInterval {
            listener?.invoke(1)
            dismiss()
        }
    }


    /**
     * The title view is looked up in onCreate, so calls made before then leave the title
     * unchanged.
     */
    fun setSilent(isSilent: Boolean){
        if (isSilent){
            silentTitleView?.text = ResUtils.getString2(R.string.chat_group_cancel_silent)

        } else {
            silentTitleView?.text = ResUtils.getString2(R.string.chat_group_set_silent)
        }
    }
}
