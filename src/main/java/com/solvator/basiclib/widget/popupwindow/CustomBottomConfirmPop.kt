/*
 * Bottom popup with an optional hint line, two choice rows and a cancel row, each tap forwarded to
 * one OnItemClickListener. The content, visibility and selection methods write straight to views
 * found in onCreate. They take effect only once the popup has been created; before that, the
 * null-safe calls do nothing. Selecting one row makes it bold in the given colour and returns the
 * other to the default typeface and color_333333.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView

/**
 * Desc : 底部两个选项加取消的弹框
 */
class CustomBottomConfirmPop(context: Context) : BottomPopupView(context) {

  private var mListener: OnItemClickListener? = null
  private var tvContent: TextView? = null
  private var tvItem1: TextView? = null
  private var tvItem2: TextView? = null
  private var tvCancel: TextView? = null
  private var viewDivider: View? = null

  override fun getImplLayoutId(): Int {
    return R.layout.layout_untied_confirm_pop
  }

  override fun onCreate() {
    super.onCreate()

    tvContent = findViewById(R.id.tv_content)
    tvItem1 = findViewById(R.id.tv_item_1)
    tvItem2 = findViewById(R.id.tv_item_2)
    tvCancel = findViewById(R.id.tv_cancel)
    viewDivider = findViewById(R.id.view_divider)

    tvItem1?.setOnClickListener { mListener?.onItem1Click() }
    tvItem2?.setOnClickListener { mListener?.onItem2Click() }
    // No tap dismisses the popup here; the listener decides when to call dismiss.
    tvCancel?.setOnClickListener { mListener?.onCancelClick() }
  }

  fun setHintContent(string: String) {
    tvContent?.text = string
  }

  /**
   * Takes a View visibility constant such as View.VISIBLE or View.GONE, as do the other visibility
   * setters.
   */
  fun setContentVisibility(visibility: Int) {
    tvContent?.visibility = visibility
  }

  fun setDividerVisibility(visibility: Int) {
    viewDivider?.visibility = visibility
  }

  fun setItem1Content(string: String) {
    tvItem1?.text = string
  }

  /**
   * Both rows are rewritten on each call, so moving the selection needs no separate reset.
   */
  fun setItem1Selected(@ColorInt color: Int) {
    tvItem1?.setTextColor(color)
    tvItem1?.typeface = Typeface.DEFAULT_BOLD
    tvItem2?.setTextColor(ResUtils.getColor(R.color.color_333333))
    tvItem2?.typeface = Typeface.DEFAULT
  }

  fun setItem1Visibility(visibility: Int) {
    tvItem1?.visibility = visibility
  }

  fun setItem2Content(string: String) {
    tvItem2?.text = string
  }

  fun setItem2Selected(@ColorInt color: Int) {
    tvItem1?.setTextColor(ResUtils.getColor(R.color.color_333333))
    tvItem1?.typeface = Typeface.DEFAULT
    tvItem2?.setTextColor(color)
    tvItem2?.typeface = Typeface.DEFAULT_BOLD
  }

  fun setItem2Visibility(visibility: Int) {
    tvItem2?.visibility = visibility
  }

  /**
   * Returns this for chaining. It replaces any earlier listener, and the new one is read at tap
   * time.
   */
  fun setOnConfirmClickListener(listener: OnItemClickListener): CustomBottomConfirmPop {
    mListener = listener
    return this
  }

  interface OnItemClickListener {
    fun onItem1Click()
    fun onItem2Click()
    fun onCancelClick()
  }
}
