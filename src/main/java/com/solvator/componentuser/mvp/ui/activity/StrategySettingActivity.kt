/*
 * Screen for entering a trading-strategy text for one account, opened through the router with a
 * title and accountIndex filled into the @Autowired fields. A text watcher updates a length
 * counter and enables the submit button only for 20 to 100 characters. Submitting sends the text
 * and the account index through UserNetService under a loading dialog; a success dialog then goes
 * back, a failed result shows a tip, and an error is only printed.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.withLoadingTipDialog
import com.solvator.basiclib.expand.qmui.createTipDialogWithText
import com.solvator.basiclib.expand.qmui.dismissTipDialogDelayed
import com.solvator.basiclib.expand.qmui.showTipDialogWithCallback
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityStrategySettingBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.widget.input.InputView
import javax.inject.Inject

/**
 * 交易策略
 */
@Route(name = "交易策略设置", path = "/user/strategy_setting")
class StrategySettingActivity : MActivity<EPresenter, UserActivityStrategySettingBinding>() {
    @Inject
    lateinit var netService: UserNetService

    @Autowired()
    @JvmField
    var title: String = ""

    @Autowired()
    @JvmField
    var accountIndex: Int = 0

    companion object {
        fun launch(title: String, accountIndex: Int, context: Context? = null) {
            ARouter.getInstance().build("/user/strategy_setting")
                    .withString("title", title)
                    .withInt("accountIndex", accountIndex)
                    .navigation(context)
        }
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * The custom exit animation is set after super.finish(), which applies it to this close.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.not, R.anim.transparent_exit)
    }

    override fun getLayoutId() = R.layout.user_activity_strategy_setting

    override fun initData() {
        initDescription()
        bindListeners()
    }

    @SuppressLint("CheckResult")
    private fun submitStrategy() {
        val strategy = mBinding.strategyEdit.text.toString()
        // bindToLifecycle ties the request to this activity. Each tap starts a new request, and a
        // thrown error shows no dialog.
        netService.updateStrategy(accountIndex, strategy).compose(bindToLifecycle()).subscribeIoObserveMain().withLoadingTipDialog(this).subscribe({
            if (it.isSuccess) {
                // The screen goes back only from the dialog's callback, after the success tip has
                // been shown.
                createTipDialogWithText(ResUtils.getString(R.string.set_trader_stratege_success))
                        .showTipDialogWithCallback {
                            onBackPressed()
                        }
            } else {
                createTipDialogWithText(ResUtils.getString(R.string.set_trader_stratege_fail))
                        .dismissTipDialogDelayed()
            }
        }, {
            it.printStackTrace()
        })
    }

    private fun bindListeners() {
        mBinding.strategyEdit.addTextChangedListener(object : InputView.SimpleTextWatch() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // A null Editable counts as length 0.
                val len = s?.toString()?.length ?: 0
                updateCharCount(len)
            }
        })

        mBinding.strategyLeftButton.setOnClickWithInterval {
            onBackPressed()
        }

        mBinding.strategyRightButton.setOnClickWithInterval {
            submitStrategy()
        }
    }

    private fun initDescription() {
        mBinding.strategyTip.text = ResUtils.format(getString(R.string.user_set_strategy_desc), title)
        // Starting at 0 draws the "0/100" counter and disables submit until enough text is typed.
        updateCharCount(0)
    }

    private fun updateCharCount(len: Int) {
        // inLimit is true for lengths 20 through 100. For example, 19 and 101 are red and
        // disabled, 0 is grey but still disabled, and 100 is grey and enabled.
        val inLimit = 19 < len && 101 > len
        mBinding.strategyNum.text = SpanUtils().append("$len").setForegroundColor(ResUtils.getColor(if (inLimit || len == 0) R.color.grey_33 else R.color.red)).append("/100").create()
        mBinding.strategyRightButton.isEnabled = inLimit
    }

}
