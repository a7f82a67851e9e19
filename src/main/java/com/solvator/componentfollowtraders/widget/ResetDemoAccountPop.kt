/*
 * Bottom popup that prompts the user to re-create a demo account, showing a cost message with one
 * highlighted amount and a single confirm button. The builder-style setters only store the button
 * text and callback. onCreate reads them when the popup is built, so call both setters before the
 * popup is shown.
 */
package com.solvator.componentfollowtraders.widget

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupBindingView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.PopDemoRecreateBinding

@SuppressLint("ViewConstructor")
class ResetDemoAccountPop(context: Context) :
    BottomPopupBindingView<PopDemoRecreateBinding>(context) {


    /**
     * Read once in onCreate, so a change after creation does not update the button.
     */
    var btnText = ""
    var onClickListener: ((ResetDemoAccountPop) -> Unit)? = null


    fun withOnClickListener(onClickListener: (ResetDemoAccountPop) -> Unit): ResetDemoAccountPop {
        this.onClickListener = onClickListener
        return this
    }

    fun withBtnText(btnText: String): ResetDemoAccountPop {
        this.btnText = btnText
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_demo_recreate
    }

    override fun onCreate() {
        super.onCreate()

        // Splits the resource text at its "%1$s" placeholder. If the text has no placeholder,
        // split returns one element, and the highlighted amount is appended after the whole text.
        val content =
            ResUtils.getString2(R.string.followtraders_recreate_demo_pay).split("%1\$s")
        SpanUtils
            .with(mBinding.tvContent)
            .append(content[0])
            .append("5FCOIN").setForegroundColor(ResUtils.getColor(R.color.color_ff7241))
            .append(if (content.size > 1) content[1] else "")
            .create()
        mBinding.btnConfirm.text = btnText
        // The click handler passes the popup itself, so the caller can dismiss it. The interval
        // wrapper guards against rapid repeat taps.
        mBinding.btnConfirm.setOnClickWithInterval {
            onClickListener?.invoke(this)
        }
    }
}
