/*
 * Bottom confirm/cancel popup. Chained setters store its title, confirm text, cancel text and
 * title gravity in fields, and onCreate copies them into the views once. Setters therefore take
 * effect only if called before the popup is first created; later calls change the fields but not
 * the text already shown. A confirm tap hands the popup to the confirm listener and leaves
 * dismissing to it. A cancel tap notifies the cancel listener and then dismisses.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.view.Gravity
import android.widget.TextView

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView

/**
 * Desc : 解绑的提示框
 */
class CustomBottomConfirmCancelPop(
    context: Context
) : BottomPopupView(context) {

    private var mTvTitle: TextView? = null
    private var mTvDismiss: TextView? = null
    private var mTvConfirmUnbind:android.widget.TextView? = null

    private var mListener: OnConfirmClickListener? = null
    private var mCancelListener: CustomBottomConfirmCancelPop.OnCancelClickListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_untied_confirm
    }

    override fun onCreate() {
        super.onCreate()

        mTvTitle = findViewById(R.id.title)
        mTvDismiss = findViewById(R.id.bottom_dissmiss)
        mTvConfirmUnbind = findViewById(R.id.confirm_unbind)

        // The popup is passed to the listener so the callback can dismiss it or read its state
        // itself.
        mTvConfirmUnbind?.setOnClickListener {
            mListener?.setOnConfirmClickListener(this)
        }
        // title and subTitle start as empty strings, so an unset title shows blank rather than
        // failing. cancelTitle starts as the cancel string resource.
        mTvTitle?.text = title
        mTvConfirmUnbind?.text = subTitle
        mTvDismiss?.text = cancelTitle
        mTvTitle?.gravity = gravity
        // The cancel listener runs before dismiss, so its callback is made while the popup is
        // still up.
        mTvDismiss?.setOnClickListener {
            mCancelListener?.setOnCancleClickListener(this)
            dismiss()
        }
    }

    private var title: String? = ""
    private var subTitle: String? = ""
    /**
     * These initializers run during construction, before onCreate reads them.
     */
    private var cancelTitle: String = ResUtils.getString2(R.string.cancel)

    fun setTitle(title: String): CustomBottomConfirmCancelPop {
        this.title = title
        return this
    }

    fun setConfirmTitle(subTitle: String): CustomBottomConfirmCancelPop {
        this.subTitle = subTitle
        return this
    }
    fun setCancelTitle(cancelTitle: String): CustomBottomConfirmCancelPop {
        this.cancelTitle = cancelTitle
        return this
    }


    fun setOnConfirmClickListener(listener: OnConfirmClickListener): CustomBottomConfirmCancelPop {
        mListener = listener;
        return this
    }

    fun setOnCancleClickListener(listener: OnCancelClickListener): CustomBottomConfirmCancelPop {
        mCancelListener = listener
        return this
    }

    interface OnConfirmClickListener {
        fun setOnConfirmClickListener(pop: CustomBottomConfirmCancelPop)
    }

    interface OnCancelClickListener {
        fun setOnCancleClickListener(pop: CustomBottomConfirmCancelPop)
    }

    /**
     * Defaults to Gravity.CENTER and is applied to the title view only, in onCreate.
     */
    private var gravity:Int = Gravity.CENTER
    fun setTitleGravity( gravity:Int ):CustomBottomConfirmCancelPop {
        this.gravity = gravity
        return this
    }
}
