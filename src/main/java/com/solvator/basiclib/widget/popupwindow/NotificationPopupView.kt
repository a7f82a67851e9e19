/*
 * Centered dialog offering to open notifications. On init it stores a shown flag through SPUtils.
 * Either button reports to the listener whether "open" was tapped, then dismisses.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.widget.popupwindow.xpop.CenterPopupView

class NotificationPopupView(context: Context) : CenterPopupView(context), View.OnClickListener {

    var listener: ((NotificationPopupView, Boolean) -> Unit)? = null

    override fun getImplLayoutId() = R.layout.dialog_notification

    override fun initPopupContent() {
        super.initPopupContent()

        // The flag is written when the content is built, whatever the user then chooses.
        SPUtils.getInstance().put("is_show_open_notification", true)

        findViewById<AppCompatTextView>(R.id.tv_open)?.setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvCancel)?.setOnClickListener(this)
    }

    fun listener(listener: (NotificationPopupView, Boolean) -> Unit): NotificationPopupView {
        this.listener = listener
        return this
    }

    override fun onClick(v: View) {
        // The listener runs before dismiss. Any view other than tv_open, such as tvCancel, yields
        // false.
        listener?.invoke(this, v.id == R.id.tv_open)
        dismiss()
    }
}
