/*
 * Builds a symbol's discussion page from the standardName argument. initData reads the name, finds
 * the matching live symbol in OnlineOrderDataManager, labels the header, puts the social module's
 * blog fragment in the pager, then wires the follow button and the app bar. loadData asks the
 * presenter for the topic and the rate, and the topic reply sets the follow state that the follow
 * button later reads and flips. Prices arrive as EventBus events and are drawn only for the symbol
 * found in initData. Of the presenter's view callbacks, only the topic and follow results change
 * anything here.
 */
package com.solvator.componenttrade.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.solvator.basiclib.bridge.ServiceBridgeManager
import com.solvator.basiclib.data.viewmodel.FindTeamViewModel
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.event.DemoPriceEventResponse
import com.solvator.basiclib.expand.view.setOnClickWithIfLogin
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.response.NewPositionTraderResponse
import com.solvator.basiclib.net.model.newmodel.response.SymbolBrandResponse
import com.solvator.basiclib.net.model.newmodel.response.SymbolRateResponse
import com.solvator.basiclib.net.model.newmodel.response.SymbolTopicResponse
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.FragmentSymbolDiscussBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.ui.presenter.SymbolDiscussPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

/**
 * 品种讨论区
 *
 * The discussion page of a symbol inside SymbolActivity: a header with the symbol's name, price
 * and follow button above the symbol's blog list. The host is told through [CallBack] whether the
 * header is still on screen, so it can show or hide its own title bar.
 */
class SymbolDiscussFragment : MFragment<SymbolDiscussPresenter, FragmentSymbolDiscussBinding>(), SymbolDiscussPresenter.View {

    companion object {
        private const val STANDARD_NAME_KEY = "standardName"
        /**
         * The name may be null; it is stored under STANDARD_NAME_KEY and read back in initData.
         */
        fun newInstance(standardName: String?): SymbolDiscussFragment {
            val fragment = SymbolDiscussFragment()
            val bundle = Bundle()
            bundle.putString(STANDARD_NAME_KEY, standardName)
            fragment.arguments = bundle
            return fragment
        }
    }

    interface CallBack {
        fun onCallBack(visible: Boolean)
    }

    private var standardName: String? = ""
    private var symbolModel: BaseSymbolModel? = null
    /**
     * Null until the topic loads; the follow button and attentionSymbolResult both do nothing
     * while it is null.
     */
    private var topicResponse: SymbolTopicResponse? = null
    /**
     * Starts true because the app bar opens expanded, so the host hears nothing until the first
     * real change.
     */
    private var headerVisible = true

    /**
     * Scans every symbol in the map and returns the first whose brokeIdSymbolName equals
     * standardName, or null when none matches, in which case the price never updates.
     */
    private fun findSymbolModel(): BaseSymbolModel? {
        return OnlineOrderDataManager.getInstance().getSymbolMap().values.firstOrNull {
            it.brokeIdSymbolName == standardName
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_symbol_discuss
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initData() {
        // A missing argument, key or null value gives an empty name, which then reaches the
        // header, the blog fragment and the presenter calls as it is.
        standardName = arguments?.getString(STANDARD_NAME_KEY, "") ?: ""
        // Must follow the line above, since the scan compares against standardName. It is looked
        // up once, so a symbol that enters the map later is not used by onEvent.
        symbolModel = findSymbolModel()
        binding?.nameText?.text = standardName
        initDiscussList()
        initListeners()
    }

    private fun initDiscussList() {
        val fragments = ArrayList<Fragment>()
        // The pager holds at most one page: the social module's blog fragment, when that bridge
        // exists and returns one; otherwise the pager stays empty. The lambda ignores its view and
        // adapter.
        ServiceBridgeManager.socialBridge?.getSymbolBlogSocialFragment(standardName ?: "") { view, adapter ->
        }?.let { fragments.add(it) }
        binding?.viewPager?.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size

            // Hands back the instance built above each time rather than creating a new one.
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
    }

    private fun initListeners() {
        binding?.attentionButton?.setOnClickWithIfLogin {
            // Nothing happens until the topic has told whether the symbol is followed.
            topicResponse?.let {
                // The request depends on the last known follow state; the stored state itself
                // changes only in attentionSymbolResult.
                if (it.isIsFollowed) {
                    presenter.cancelAttention(standardName)
                } else {
                    presenter.attentionSymbol2(standardName)
                }
            }
        }
        // The host hears only changes: true while part of the header is on screen, false once the
        // app bar is fully collapsed.
        binding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val visible = abs(verticalOffset) < appBarLayout.totalScrollRange
            if (visible != headerVisible) {
                headerVisible = visible
                (activity as? CallBack)?.onCallBack(visible)
            }
        })
    }

    /**
     * Both requests use the standardName read in initData; before that it is still the field's
     * empty default.
     */
    override fun loadData() {
        presenter.loadSymbolTopic(standardName)
        presenter.loadSymbolRate(standardName)
    }

    /**
     * After the base lazy load, a connected socket is asked to recheck; a disconnected one is left
     * alone.
     */
    override fun tryLazyLoad() {
        super.tryLazyLoad()
        // When the socket is not connected, the reconnect itself brings the prices back.
        if (NewAppSocket.Manager.instance.isConnected) {
            NewAppSocket.Manager.instance.recheckSocket()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(demoResponse: DemoPriceEventResponse) {
        // Quotes are ignored while no symbol was found in initData.
        val symbol = symbolModel ?: return
        // The match here uses symbolName, while the lookup in initData used brokeIdSymbolName.
        if (symbol.symbolName != demoResponse.offersymb) return
        // The bid is formatted with the symbol's own number of digits.
        binding?.priceText?.text = StringUtils.getStringByDigits(demoResponse.bid, symbol.digits)
    }

    /**
     * Flips the stored follow state and redraws the button from it. With no topic loaded, nothing
     * changes.
     */
    override fun attentionSymbolResult() {
        topicResponse?.let {
            it.isIsFollowed = !it.isIsFollowed
            binding?.attentionButton?.setRelation(AttentionButton.wrapRelation(it.isIsFollowed, false))
        }
    }

    /**
     * The whole topic is kept so later taps and follow results can read and flip its follow state.
     */
    override fun getSymbolTopicSuccess(data: SymbolTopicResponse) {
        topicResponse = data
        binding?.attentionButton?.setRelation(AttentionButton.wrapRelation(data.isIsFollowed, false))
    }

    /**
     * The rate, position, hot symbol, K-line, chat group and brand results have no effect on this
     * page.
     */
    override fun getSymbolRateSuccess(data: SymbolRateResponse) {
    }

    override fun getSymbolPositionListSuccess(items: List<NewPositionTraderResponse.ItemsBean>, total: Int) {
    }

    override fun getSymbolPositionListFailed(message: String?) {
    }

    override fun getHotSymbolsSuccess(items: List<String>) {
    }

    override fun getHotSymbolsFailed() {
    }

    override fun getSymbolKLineSuccess(it: List<SymnbolKLineModel>) {
    }

    override fun getSymbolKLineFailure(throwable: Throwable?) {
    }

    override fun getSymbolImGroupSuccess(it: List<FindTeamViewModel>) {
    }

    override fun symbolBrandSuccess(response: SymbolBrandResponse) {
    }
}
