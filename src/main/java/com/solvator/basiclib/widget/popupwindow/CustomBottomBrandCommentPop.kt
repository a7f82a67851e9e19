/*
 * Bottom popup offering two choices plus a cancel row. onCreate looks up the views and forwards
 * each tap to the OnItemClickListener. setItem1Selected and setItem2Selected mark one choice by
 * showing its icon in the given colour and returning the other to color_333333 with its icon
 * hidden. The views are found only in onCreate, so selection calls made before that do nothing
 * because every view access is null-safe. No tap dismisses the popup here, which leaves that to
 * the listener.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView

/**
 * Desc : 跟单品牌对比文案选择
 */
class CustomBottomBrandCommentPop(context: Context) : BottomPopupView(context) {

  private var mListener: OnItemClickListener? = null
  private var tvItem1: TextView? = null
  private var tvItem2: TextView? = null
  private var tvCancel: TextView? = null
  private var ivItem1: ImageView? = null
  private var ivItem2: ImageView? = null

  override fun getImplLayoutId(): Int {
    return R.layout.layout_brand_comment_pop
  }

  override fun onCreate() {
    super.onCreate()

    tvItem1 = findViewById(R.id.tv_item_1)
    tvItem2 = findViewById(R.id.tv_item_2)
    tvCancel = findViewById(R.id.tv_cancel)
    ivItem1 = findViewById(R.id.iv_item_1)
    ivItem2 = findViewById(R.id.iv_item_2)

    // The listener is read when the tap happens, so setOnConfirmClickListener may be called before
    // or after onCreate.
    tvItem1?.setOnClickListener { mListener?.onItem1Click() }
    tvItem2?.setOnClickListener { mListener?.onItem2Click() }
    tvCancel?.setOnClickListener { mListener?.onCancelClick() }
  }

  /**
   * Rewrites both rows on every call, so switching from item 2 to item 1 needs no separate reset.
   */
  fun setItem1Selected(@ColorInt color: Int) {
    tvItem1?.setTextColor(color)
    ivItem1?.setVisibleOrGone(true)
    ivItem2?.setVisibleOrGone(false)
    tvItem2?.setTextColor(ResUtils.getColor(R.color.color_333333))
  }

  fun setItem2Selected(@ColorInt color: Int) {
    ivItem1?.setVisibleOrGone(false)
    ivItem2?.setVisibleOrGone(true)
    tvItem1?.setTextColor(ResUtils.getColor(R.color.color_333333))
    tvItem2?.setTextColor(color)
  }

  /**
   * Returns this so the call can be chained right after construction.
   */
  fun setOnConfirmClickListener(listener: OnItemClickListener): CustomBottomBrandCommentPop {
    mListener = listener
    return this
  }

  interface OnItemClickListener {
    fun onItem1Click()
    fun onItem2Click()
    fun onCancelClick()
  }
}
