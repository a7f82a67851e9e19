/*
 * Bottom popup with a confirm text and a cancel button but no title. Chained setters store the
 * texts in fields, and onCreate copies them into the views, so the texts must be set before the
 * popup is created to appear. Confirm taps pass the popup to the confirm listener without
 * dismissing it. Cancel taps notify the cancel listener and then dismiss.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.widget.TextView

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView

/**
 * Desc : 带提示文案+操作按钮 无标题
 */
class CustomBottomConfirmNoTitlePop(context: Context) : BottomPopupView(context) {

  /**
   * confirmTitle starts empty and cancelTitle starts as the cancel string resource, so an
   * unconfigured popup shows a blank confirm row above a standard cancel label.
   */
  private var confirmTitle: String? = ""
  private var cancelTitle: String = ResUtils.getString2(R.string.cancel)
  private var mListener: OnConfirmClickListener? = null
  private var mCancelListener: OnCancelClickListener? = null
  private var tvConfirm: TextView? = null
  private var tvCancel: TextView? = null

  override fun getImplLayoutId(): Int {
    return R.layout.layout_untied_confirm_no_title
  }

  override fun onCreate() {
    super.onCreate()

    tvConfirm = findViewById(R.id.tv_confirm)
    tvCancel = findViewById(R.id.tv_cancel)

    tvConfirm?.text = confirmTitle
    tvCancel?.text = cancelTitle

    // Each listener field is read at tap time, so it may be set before or after onCreate.
    tvConfirm?.setOnClickListener {
      mListener?.setOnConfirmClickListener(this)
    }
    tvCancel?.setOnClickListener {
      // The callback runs before dismiss, while the popup is still showing.
      mCancelListener?.setOnCancelClickListener(this)
      dismiss()
    }
  }

  fun setConfirmTitle(title: String): CustomBottomConfirmNoTitlePop {
    this.confirmTitle = title
    return this
  }

  fun setCancelTitle(cancelTitle: String): CustomBottomConfirmNoTitlePop {
    this.cancelTitle = cancelTitle
    return this
  }

  fun setOnConfirmClickListener(listener: OnConfirmClickListener): CustomBottomConfirmNoTitlePop {
    mListener = listener
    return this
  }

  fun setOnCancelClickListener(listener: OnCancelClickListener): CustomBottomConfirmNoTitlePop {
    mCancelListener = listener
    return this
  }

  interface OnConfirmClickListener {
    fun setOnConfirmClickListener(pop: CustomBottomConfirmNoTitlePop)
  }

  interface OnCancelClickListener {
    fun setOnCancelClickListener(pop: CustomBottomConfirmNoTitlePop)
  }


}
