/*
 * Centred guide popup whose two text buttons report to one listener, true for confirm and false
 * otherwise, and then dismiss the popup.
 */
package com.solvator.basiclib.widget

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.widget.popupwindow.xpop.CenterPopupView

class HomeGuidePopupView(context: Context) : CenterPopupView(context), View.OnClickListener {

    var listener: ((popUpWindow: HomeGuidePopupView, isConfirm: Boolean) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_home_guide
    }

    override fun initPopupContent() {
        super.initPopupContent()

        // Each time the content is set up, this stores an empty string under this key in the
        // default SPUtils store.
        SPUtils.getInstance().put("is_show_weibo_detail_id", "")

        findViewById<AppCompatTextView>(R.id.tv_click)?.setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvCancel)?.setOnClickListener(this)
    }

    fun listener(listener: ((popUpWindow: HomeGuidePopupView, isConfirm: Boolean) -> Unit)): HomeGuidePopupView {
        this.listener = listener
        return this
    }

    override fun onClick(v: View) {
        // Any click not on tv_click, including tvCancel, counts as a cancel.
        listener?.invoke(this, v.id == R.id.tv_click)
        dismiss()
    }
}
