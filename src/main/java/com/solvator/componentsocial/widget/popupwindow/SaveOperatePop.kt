/*
 * Shows a bottom sheet with four tappable views and forwards two of them to a listener. Each tap
 * closes the sheet first. The save view then calls onFirstItemViewClick and the give-up view calls
 * onSecondItemViewClick, while the close icon and the confirm view only close it. Callbacks are
 * skipped when no listener is set.
 */
package com.solvator.componentsocial.widget.popupwindow

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componentsocial.R

class SaveOperatePop(context: Context) : BottomPopupView(context), View.OnClickListener {
    private var dismissIcon: ImageView? = null
    private var blogSaveView: TextView? = null
    private var blogGiveupView: TextView? = null
    private var confirmView: TextView? = null
    var mOnItemViewListener: OnItemViewListener? = null
    fun setOnItemViewListener(listener: OnItemViewListener): SaveOperatePop {
        mOnItemViewListener = listener
        return this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_dismiss -> dismiss()

            R.id.tv_blog_save -> {
                dismiss()
                mOnItemViewListener?.onFirstItemViewClick()
            }

            R.id.ic_blog_giveup -> {
                dismiss()
                mOnItemViewListener?.onSecondItemViewClick()
            }

            R.id.tv_confirm -> dismiss()
        }
    }

    /**
     * Click handlers are bound here, after the views are found in layout_save_operate_pop, so the
     * views react only once onCreate has run.
     */
    override fun onCreate() {
        super.onCreate()
        dismissIcon = findViewById(R.id.iv_dismiss)
        blogSaveView = findViewById(R.id.tv_blog_save)
        blogGiveupView = findViewById(R.id.ic_blog_giveup)
        confirmView = findViewById(R.id.tv_confirm)

        dismissIcon?.setOnClickListener(this)
        blogSaveView?.setOnClickListener(this)
        blogGiveupView?.setOnClickListener(this)
        confirmView?.setOnClickListener(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_save_operate_pop
    }

    interface OnItemViewListener {
        fun onFirstItemViewClick()
        fun onSecondItemViewClick()
    }
}
