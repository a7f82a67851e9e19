/*
 * Shows a user's trading-info page in a WebView, with open-account and remaining-money actions.
 * newInstance stores the user and broker ids in arguments, and onCreate restores them.
 * onViewInflated wires both clicks, sets the WebView's default font size, and loads the URL that
 * UrlManager builds from userId and 0. loadData and initData do nothing here.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.broker

import android.os.Bundle
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.bridge.ServiceBridgeManager
import com.solvator.basiclib.expand.view.setLoginIntervalClick
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.webview.loadUrlInWebView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentBrokerTradingInfoBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment

/**
 *desc : 交易信息
 */
class BrokerTradingInfoFragment : MFragment<EPresenter, FollowtradersFragmentBrokerTradingInfoBinding>() {

    var userId = 0
    var brokerId = 0

    override fun injectComponent(appComponent: FragmentComponent) {
        appComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.followtraders_fragment_broker_trading_info
    }

    override fun loadData() {

    }

    override fun onViewInflated() {
        super.onViewInflated()
        binding?.createAccount?.setLoginIntervalClick {
            ActivityRouterHelper.openOpenAccountWeb(context)
        }
        binding?.remainMoney?.setLoginIntervalClick {
            // If accountBridge is null, the safe call skips the navigation and the click has no
            // effect.
            ServiceBridgeManager.accountBridge?.gotoRemainMoney(context, brokerId)
        }
        // Uses the pixel size of R.dimen.y28 as the WebView's default font size.
        binding?.content?.settings?.defaultFontSize = resources.getDimensionPixelSize(R.dimen.y28)
        // Loads the page once per inflated view. Each new view starts a fresh load.
        binding?.content?.let { loadUrlInWebView(it, UrlManager.getUserUrl(userId, 0)) }
    }


    override fun initData() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = arguments?.getInt(KEY_USER_ID) ?: 0
        // The fallback 3 applies only when arguments is null. When the bundle exists but lacks the
        // key, getInt returns 0 instead.
        brokerId = arguments?.getInt(KEY_BROKER_ID) ?: 3
    }

    companion object {
        private const val KEY_USER_ID = "user_id"
        private const val KEY_BROKER_ID = "broker_id"
        /**
         * Both ids go into the arguments bundle, so onCreate can read them back when the fragment
         * is created again.
         */
        fun newInstance(userId: Int, brokerId: Int): BrokerTradingInfoFragment {
            val fragment = BrokerTradingInfoFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_USER_ID, userId)
            bundle.putInt(KEY_BROKER_ID, brokerId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
