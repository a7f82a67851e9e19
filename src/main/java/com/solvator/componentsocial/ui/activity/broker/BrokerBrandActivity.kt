/*
 * initData wires the back and action buttons, then asks the presenter for the header of the
 * injected userId. The presenter answers through loadTopicDataSuccess or loadTopicDataFail, which
 * fill the title texts or show the empty view. The header that loaded is kept in brandModel, which
 * the action button reads. A successful follow change reloads the header of the same brand, so the
 * next click sees the new relationStatus.
 */
package com.solvator.componentsocial.ui.activity.broker

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.net.model.newmodel.response.BrokerBrandTopModel
import com.solvator.basiclib.net.model.newmodel.response.BrokerSymbolsResponse
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivityBrokerBrandBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.model.viewModel.BrandAdDataModel
import com.solvator.componentsocial.mvp.presenter.BrokerBrandPresenter

/**
 * Older brand page on BrokerBrandPresenter: loads the brand header for the "userId" extra, shows the
 * brand name and description, and follows or unfollows the brand from the action button.
 */
class BrokerBrandActivity : MActivity<BrokerBrandPresenter, SocialActivityBrokerBrandBinding>(),
    BrokerBrandPresenter.View {

    /**
     * It is 0 when nothing is injected, and initData passes it on to loadBrandData unchanged.
     */
    @Autowired
    @JvmField
    var userId = 0

    /**
     * It is null until the first header loads, and clicks on the action button are ignored until
     * then.
     */
    private var brandModel: BrokerBrandTopModel? = null

    override fun initData() {
        binding?.leftImageView?.setOnClickListener { finish() }
        binding?.brandActionButton?.setOnClickListener {
            val model = brandModel ?: return@setOnClickListener
            // relationStatus 3 and 4 are not followed yet, so a click follows (1); otherwise it unfollows (2).
            val status = model.relationStatus
            // The follow target is the loaded header's userId, not the injected one. For example,
            // status 4 sends setAttention(1, id), and status 1 sends setAttention(2, id).
            mPresenter.setAttention(if (status == 3 || status == 4) 1 else 2, model.userId.toString())
        }
        mPresenter.loadBrandData(userId)
    }

    override fun loadTopicDataSuccess(brokerBrandTopModel: BrokerBrandTopModel) {
        // A failed load later does not clear this, so the button keeps acting on the last header
        // that loaded.
        brandModel = brokerBrandTopModel
        binding?.titleTextView?.text = brokerBrandTopModel.brandName
        binding?.firstTextView?.text = brokerBrandTopModel.brandName
        binding?.secondTextView?.text = brokerBrandTopModel.simpleDesc
        // This hides an empty view that an earlier failed load may have shown.
        binding?.commonEmptyView?.visibility = View.GONE
    }

    override fun loadTopicDataFail(errorCode: Int) {
        binding?.commonEmptyView?.visibility = View.VISIBLE
    }

    override fun attentionSuccess() {
        // Nothing is updated locally here; the reload is what refreshes relationStatus.
        brandModel?.let { mPresenter.loadBrandData(it.userId) }
    }

    override fun attentionFail() {
        createFmTipDialog(getString(R.string.net_error)).showDialogForDuration()
    }

    override fun uploadImageFailed(message: String?) {
        createFmTipDialog(message ?: getString(R.string.net_error)).showDialogForDuration()
    }

    /**
     * This callback and the others below it do nothing on this page.
     */
    override fun getAdSuccess(imageUrl: String?, mainLink: String?, imageWidth: Int, imageHeight: Int, adCode: String) {}

    override fun getActivityTopBlogSuccess(list: MutableList<BrandAdDataModel>) {}

    override fun brokerTypeSuccess(response: BrokerSymbolsResponse, tradeQuoteSettingBean: BrokerBrandTopModel.TradeQuoteSettingBean) {}

    override fun brokerTypeFail(tradeQuoteSettingBean: BrokerBrandTopModel.TradeQuoteSettingBean?) {}

    override fun brokerActivityBlogSize(blogSize: Int) {}

    override fun webSocketSuccess(brokerId: Int, account: String, list: MutableList<String>) {}

    override fun uploadImageSuccess(url: String) {}

    override fun getCommentSuccess(list: MutableList<BrandAdDataModel>) {}

    override fun onRecentVisitorsInfo(info: String) {}

    override fun loadRecentVisitorsResult(list: List<String>?) {}

    override fun brokerImEnable(brokerImEnable: Boolean) {}

    override fun getLayoutId() = R.layout.social_activity_broker_brand

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }
}
