/*
 * Shows a broker's HTML-decoded introduction, a dial action for its hotline, an open-account link
 * and, for some broker ids, a guide view. newInstance packs the user id, broker id, intro and
 * hotline into arguments, and onCreate reads them back into fields. onViewInflated wires the dial
 * and open-account clicks and fills the intro. loadData fills the intro again and shows fourthText
 * only when shouldShowOpenAccount matches. initData makes fourthText open the broker's guide
 * through PhotoActivity.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.broker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.EncodeUtils
import com.solvator.basiclib.activity.PhotoActivity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.expand.view.setLoginIntervalClick
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentBrokerIntroBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment

/**
 *desc : 经纪商介绍
 */
class BrokerIntroFragment : MFragment<EPresenter, FollowtradersFragmentBrokerIntroBinding>() {
    var userId = 0
    /**
     * Stays 0 when the argument is absent. With 0, the fourthText view is hidden and its click
     * does nothing.
     */
    var brokerId = 0
    var brokerCustomerHotLine : String? = null
    var brokerIntro : String? = null


    override fun injectComponent(appComponent: FragmentComponent) {
        appComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.followtraders_fragment_broker_intro
    }

    override fun loadData() {
        binding?.secondText?.text = EncodeUtils.htmlDecode(brokerIntro)
        // Sets GONE rather than INVISIBLE, so for other brokers the view takes no space in the
        // layout.
        binding?.fourthText?.visibility = if (shouldShowOpenAccount()) View.VISIBLE else View.GONE
    }

    override fun onViewInflated() {
        super.onViewInflated()
        binding?.firstText?.setOnClickListener(View.OnClickListener {
            // ACTION_DIAL opens the dialer with the hotline number filled in and does not place
            // the call itself.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${brokerCustomerHotLine}"))
            startActivity(intent)
        })

        binding?.thirdText?.setLoginIntervalClick {
            // Opens the open-account web page through the router helper.
            ActivityRouterHelper.openOpenAccountWeb(context)
        }

        binding?.secondText?.text = EncodeUtils.htmlDecode(brokerIntro)
    }

    override fun initData() {
        binding?.fourthText?.setOnClickWithInterval {
            // The brokerId > 0 check keeps the default 0 from building a guide URL.
            if (brokerId > 0) {
                val guideUrl = Config.BaseUrlManager.getKaihuPdfUrl(brokerId)
                PhotoActivity.start(guideUrl, context)
            }
        }
    }

    private fun shouldShowOpenAccount(): Boolean {
        // An exact match against seven ids. For example, brokerId 5 returns true and 6 returns
        // false.
        return brokerId == 4 ||
                brokerId == 5 ||
                brokerId == 7||
                brokerId == 103 ||
                brokerId == 104 ||
                brokerId == 105 ||
                brokerId == 106
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt already returns 0 for a missing key, so the ?: 0 fallback only applies
        // when arguments is null.
        userId = arguments?.getInt(KEY_USER_ID) ?: 0
        brokerId = arguments?.getInt(KEY_BROKER_ID) ?: 0
        brokerIntro = arguments?.getString(KEY_BROKER_INTRO)
        brokerCustomerHotLine = arguments?.getString(KEY_BROKER_CUSTOMER_HOTLINE)

    }
    companion object {
        private const val KEY_USER_ID = "user_id"
        private const val KEY_BROKER_INTRO = "broker_intro"
        private const val KEY_BROKER_ID = "broker_id"
        private const val KEY_BROKER_CUSTOMER_HOTLINE = "broke_customer_hotLine"
        /**
         * This is the way to create the fragment with its data, because onCreate reads everything
         * from the arguments bundle built here.
         */
        fun newInstance(
            userId: Int,
            brokerIntroduce: String?,
            brokerId: Int,
            brokerCustomerHotLine: String?
        ): BrokerIntroFragment {
            val fragment = BrokerIntroFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_USER_ID, userId)
            bundle.putInt(KEY_BROKER_ID, brokerId)
            bundle.putString(KEY_BROKER_INTRO, brokerIntroduce)
            bundle.putString(KEY_BROKER_CUSTOMER_HOTLINE, brokerCustomerHotLine)
            fragment.arguments = bundle
            return fragment
        }
    }
}
