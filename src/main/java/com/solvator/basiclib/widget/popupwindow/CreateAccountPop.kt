/*
 * Bottom popup that asks the user to create a real account. onCreate sets the title from a string
 * resource and sends both buttons to onClick, which dismisses the popup after every click.
 */
package com.solvator.basiclib.widget.popupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.solvator.basiclib.R
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.databinding.PopCreateAccountConfirmBinding
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupBindingView

@SuppressLint("ViewConstructor")
class CreateAccountPop(context: Context) : BottomPopupBindingView<PopCreateAccountConfirmBinding>(context), View.OnClickListener {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_create_account_confirm
    }

    override fun onClick(v: View?) {
        // Only a view whose id is R.id.btn opens the account web page; any other clicked view just
        // falls through to dismiss.
        if (v?.id == R.id.btn) {
            ActivityRouterHelper.openOpenAccountWeb(context)
        }
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        // Both listeners are this class, so every click is handled by onClick above.
        mBinding.btnConfirm.setOnClickListener(this)
        mBinding.tvCancel.setOnClickListener(this)
        mBinding.tvTitle.text = ResUtils.getString2(R.string.pre_create_real_account)
    }
}
