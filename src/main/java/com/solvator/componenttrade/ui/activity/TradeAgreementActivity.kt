/*
 * Shows the trade agreement page in a web view and records whether the user accepts it. onCreate
 * routes clicks from three views to onClick, loads the agreement URL, and ties the agree button's
 * enabled state to the checkbox. Tapping the check row flips the box, which enables or disables
 * agreeing. Agreeing stores a "have_traded" flag, returns RESULT_OK to the caller that launched
 * the screen through start, and closes. The close button finishes without setting a result.
 */
package com.solvator.componenttrade.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.webview.WebListener
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeActivityTradeAgreementBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.ui.presenter.TradeAgreementPresenter

/**
 * 交易协议
 */
class TradeAgreementActivity : MActivity<TradeAgreementPresenter, TradeActivityTradeAgreementBinding>(), View.OnClickListener {

  companion object{
    /**
     * start takes its request code as a parameter, so this constant applies only when a caller
     * passes it in.
     */
    const val REQUEST_CODE = 1003

    /**
     * Starts the screen for a result, so the caller can tell an acceptance (RESULT_OK) apart from
     * a plain close.
     */
    fun start(activity: Activity, requestCode: Int) {
      val intent = Intent(activity, TradeAgreementActivity::class.java)
      activity.startActivityForResult(intent, requestCode)
    }

  }

  override fun injectComponent(component: ActivityComponent) {
    component.inject(this)
  }

  override fun getLayoutId()= R.layout.trade_activity_trade_agreement

  override fun initData() {
  }

  override fun onClick(view: View?) {
    when(view?.id){
      R.id.tv_trade_agreement_close -> {
        finish()
      }
      R.id.ll_trade_agreement_check -> {
        // Flipping the box fires the checked-change listener set in onCreate, which then updates
        // the agree button.
        mBinding.cbTradeAgreementCheck.isChecked = !mBinding.cbTradeAgreementCheck.isChecked
      }
      R.id.tv_trade_agreement_agree -> {
        // 销毁此页面
        SPUtils.getInstance().put("have_traded",true)
        setResult(RESULT_OK)
        finish()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // One listener handles all three views, and onClick tells them apart by view id.
    mBinding.tvTradeAgreementClose.setOnClickListener(this)
    mBinding.llTradeAgreementCheck.setOnClickListener(this)
    mBinding.tvTradeAgreementAgree.setOnClickListener(this)
    val url = UrlManager.getAgreementUrl()
    initWebView(mBinding.webTradeAgreement, null, object :
      WebListener() {
      override fun onPageFinished() {
        super.onPageFinished()
      }
    })

    mBinding.webTradeAgreement.loadUrl(url)

    // The button follows the box only after its first change. Before that, its enabled state comes
    // from the layout.
    mBinding.cbTradeAgreementCheck.setOnCheckedChangeListener { buttonView, isChecked ->
      mBinding.tvTradeAgreementAgree.isEnabled = isChecked
    }
  }

}
