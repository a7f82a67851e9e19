/*
 * Shows a brand's home page: pinned blogs, brand activities, a two-column quote grid, team info
 * for enabled brands and a two-page recommendation feed. initData reads the serialized
 * NotifyBrandInfoEvent from the arguments, builds the adapters and asks the presenter for data.
 * The presenter's callbacks getUserTopBlogs and loadActivitiesDataSuccess fill those adapters and
 * switch sections and dividers on or off. The host activity pushes quote data through
 * updateTradeQuote, which stores the symbol names and setting that tryLazyLoad uses to subscribe
 * over the socket and onUserInvisible uses to unsubscribe. refreshContent and onClick cast context
 * to BrokerBrandNewActivity, so the fragment must be hosted by that activity.
 */
package com.solvator.componentsocial.ui.fragment.broker

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.bridge.ServiceBridgeManager
import com.solvator.basiclib.data.viewmodel.symbol.BrokerSymbol
import com.solvator.basiclib.event.NotifyBrandInfoEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.response.BrandActivityResponse
import com.solvator.basiclib.net.model.newmodel.response.BrokerBrandTopModel
import com.solvator.basiclib.net.model.newmodel.response.BrokerSymbolsResponse
import com.solvator.basiclib.utils.ScreenUtil
import com.solvator.basiclib.utils.WrapLinearLayoutManager
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmPop
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.BrandHomeActivityAdapter
import com.solvator.componentsocial.adapter.BrandHomeSymbolAdapter
import com.solvator.componentsocial.databinding.SocialFragmentBrandHomeNewBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.model.viewModel.TopBlogViewModel
import com.solvator.componentsocial.mvp.presenter.BrandHomeNewPresenter
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandNewActivity
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment
import com.solvator.componentsocial.widget.comment.BlogRecommendHeader
import com.solvator.componentsocial.widget.popupwindow.BrandQuotePop

class BrandHomeNewFragment : BrandBaseFragment<BrandHomeNewPresenter, SocialFragmentBrandHomeNewBinding>(),
    BrandHomeNewPresenter.View, View.OnClickListener {

    /**
     * Feed pages, both built with the same arguments; the filter pop switches between index 0
     * (all) and index 1 (owner only).
     */
    private var recommendFragments: List<RecommendFragment>? = null
    /**
     * Read once in initData; when the argument is missing it stays null, and presenter loads, feed
     * pages and list setup inside the run block are all skipped.
     */
    private var brandInfoEvent: NotifyBrandInfoEvent? = null

    private var brandQuotePop: BrandQuotePop? = null
    private var bottomConfirmPop: CustomBottomConfirmPop? = null

    val symbolAdapter = BrandHomeSymbolAdapter(R.layout.social_item_brand_symbol)

    private val topBlogAdapter = BlogRecommendHeader.TopBlogAdapter(ArrayList())
    private var activityAdapter: BrandHomeActivityAdapter? = null
    /**
     * Set by updateTradeQuote, even to null; its brokerId and mT4Account address socket
     * subscriptions, and while it is null neither subscribe nor unsubscribe is sent.
     */
    private var tradeQuoteSetting: BrokerBrandTopModel.TradeQuoteSettingBean? = null

    // 品牌活动列表
    private var activityResponses: MutableList<BrandActivityResponse> = mutableListOf()
    /**
     * Holds the full list only when there are more than two activities, so the footer click can
     * append the rest; for five items, two show first and the footer adds three.
     */
    private var activities: List<BrandActivityResponse>? = null

    /**
     * Inflated without a parent in initData; loadActivitiesDataSuccess adds it to the adapter only
     * once.
     */
    private var activityHeadView: View? = null
    /**
     * Added when activities exceed two and removed either when the list is short or after the
     * footer is clicked.
     */
    private var activityFootView: View? = null
    /**
     * Refilled from scratch on each updateTradeQuote call and reused when the fragment becomes
     * visible again.
     */
    private var symbolNames: MutableList<String> = mutableListOf()

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.social_fragment_brand_home_new
    }

    override fun loadData() {

    }

    override fun backToTop() {
    }

    override fun loadContent() {
    }

    override fun initData() {
        brandInfoEvent = arguments?.getSerializable("notifyBrandInfoEvent") as NotifyBrandInfoEvent?
        brandInfoEvent?.run {
            // 品牌置顶帖
            mPresenter.loadTopBlogs(userId, 1)
            // 品牌活动
            mPresenter.loadBrandActivities(brandId)
            // 认证商家并且拉取到了商家信息，设置找团队数据
            if (Enable) {
                binding?.findTeamView?.setAuthStatus(AuthStatus)
                binding?.findTeamView?.getBrokerData(userId.toString())
            }

            recommendFragments = listOf(
                RecommendFragment.newInstanceWithRefresh(2, userId, false),
                RecommendFragment.newInstanceWithRefresh(2, userId, false))
            // Keeping as many offscreen pages as there are pages (two) keeps both feeds alive
            // while the filter switches between them.
            binding?.viewPager?.offscreenPageLimit = recommendFragments?.size ?: 0
            binding?.viewPager?.setNoScroll(true)

            binding?.viewPager?.adapter = SimpleFragmentPagerAdapter(childFragmentManager, recommendFragments)

            // Two columns per row; updateTradeQuote pads an odd symbol list so the last row is
            // full.
            binding?.recyclerView?.layoutManager = androidx.recyclerview.widget.GridLayoutManager(context, 2)
            binding?.recyclerView?.adapter = symbolAdapter

            binding?.recyclerTop?.layoutManager = WrapLinearLayoutManager(mActivity)

            binding?.recyclerTop?.adapter = topBlogAdapter

            // 代理
            if (this.BrandType == 2 && this.AuthStatus == 20) {
                // Only the agent case, BrandType 2 with AuthStatus 20, shows the brief block with
                // email, website and description; the website text opens a web page when clicked.
                binding?.socialViewHomeBriefBinding?.divider?.visibility = View.VISIBLE
                binding?.socialViewHomeBriefBinding?.briefShareCount?.visibility = View.VISIBLE
                binding?.viewLineTop?.visibility = View.VISIBLE
                binding?.socialViewHomeBriefBinding?.briefTitle?.text = brandName
                binding?.socialViewHomeBriefBinding?.briefTime?.text = CompanyEmail
                binding?.socialViewHomeBriefBinding?.briefAuthor?.text = CompanyWebsite
                binding?.socialViewHomeBriefBinding?.briefSource?.text = SimpleDesc
            }
        }

        // Init Activity recyclerView
        activityAdapter = BrandHomeActivityAdapter(activityResponses)
        // The adapter is given activityResponses, the same list that loadActivitiesDataSuccess
        // clears before adding new items.
        binding?.recyclerActivity?.adapter = activityAdapter
        binding?.recyclerActivity?.layoutManager = LinearLayoutManager(mActivity)

        activityHeadView = layoutInflater.inflate(R.layout.view_brand_activity_head, null, false)

        activityFootView = layoutInflater.inflate(R.layout.view_brand_activity_foot, null, false)


        // The pager gets a fixed height equal to the screen's pixel height instead of its layout
        // height.
        val height = ScreenUtil.getHeightPixels(activityInstance)
        val params = binding?.viewPager?.layoutParams
        params?.height = height
        binding?.viewPager?.layoutParams = params

        // The pop must exist before listeners are set, since the tvFilter click shows it.
        initBottomConfirmPop()

        initListeners()
    }

    private fun initListeners() {
        binding?.tvFilter?.setOnClickListener(this)
        binding?.clSymbolMore?.setOnClickListener(this)

        // A new BrandQuotePop is created on each click; items whose symbol is empty open nothing.
        symbolAdapter.setOnItemClickListener { _, _, pos ->
            brandQuotePop = BrandQuotePop(context)
            val symbol = symbolAdapter.data[pos]
            if (!TextUtils.isEmpty(symbol.symbol)) {
                XPopup.Builder(context).moveUpToKeyboard(false).asCustom(brandQuotePop?.setBrokerSymbol(symbol))
                    .show()
            }
        }

        binding?.socialViewHomeBriefBinding?.briefShareCount?.setOnClickListener(this)
        binding?.socialViewHomeBriefBinding?.briefAuthor?.setOnClickListener {
            if (!TextUtils.isEmpty(brandInfoEvent?.CompanyWebsite)) {
                WebviewUrlHelper.launchUrlWithSource(context, brandInfoEvent?.CompanyWebsite, "", false)
            }
        }

        // Sends a tracking event whose name carries the brand id, or 0 without brand info, then
        // opens the activity detail by its blogId.
        activityAdapter?.setOnItemClickListener { adapter, _, pos ->
            val activityResponse = adapter.data[pos] as BrandActivityResponse
            ServiceBridgeManager.trackBridge?.fireBaseTrackEvent(
                "app_click",
                "submenu_click",
                "brand_page_activity_menu_${brandInfoEvent?.brandId ?: 0}"
            )
            ActivityRouterHelper.openBrandActivitiesDetail(context, activityResponse.blogId)
        }

        // Appends items from index 2 to the end of the stored full list and removes the footer;
        // click intervals guard against double appends.
        activityFootView?.setOnClickWithInterval {
            activities?.let {
                activityAdapter?.addData(it.subList(2, it.size))
                activityAdapter?.removeFooterView(activityFootView!!)
            }
        }
    }

    /**
     * Item 1 selects feed page 0 with the "all" label, item 2 selects page 1 with the owner-only
     * label; each click dismisses the pop and highlights the chosen item.
     */
    private fun initBottomConfirmPop() {
        bottomConfirmPop = CustomBottomConfirmPop(context)
        bottomConfirmPop?.setOnConfirmClickListener(object : CustomBottomConfirmPop.OnItemClickListener {
            override fun onItem1Click() {
                bottomConfirmPop?.dismiss()
                bottomConfirmPop?.setItem1Selected(ResUtils.getColor(R.color.color_ff7241))
                binding?.tvFilter?.text = ResUtils.getString2(R.string.all)
                binding?.viewPager?.currentItem = 0

            }

            override fun onItem2Click() {
                bottomConfirmPop?.dismiss()
                bottomConfirmPop?.setItem2Selected(ResUtils.getColor(R.color.color_ff7241))
                binding?.tvFilter?.text = ResUtils.getString2(R.string.social_broker_brand_only_owner)
                binding?.viewPager?.currentItem = 1
            }

            override fun onCancelClick() {
                bottomConfirmPop?.dismiss()
            }
        })

        // The builder's result is not kept; asCustom wires the options and callback into
        // bottomConfirmPop, which onClick later shows. onCreated highlights item 1 so the pop
        // matches the pager's default page 0.
        XPopup.Builder(context)
            .moveUpToKeyboard(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onCreated() {
                    bottomConfirmPop?.setItem1Selected(ResUtils.getColor(R.color.color_ff7241))
                }
            })
            .asCustom(bottomConfirmPop)
    }

    /**
     * Only the page currently selected in the pager reloads, falling back to index 0 when the
     * binding is gone.
     */
    override fun refreshContent() {
        recommendFragments?.let {
            if (it.isNotEmpty()) {
                it[binding?.viewPager?.currentItem ?: 0].loadData()
            }
        }
        brandInfoEvent?.apply {
            // 品牌活动
            mPresenter.loadBrandActivities(brandId)
            // 品牌置顶板帖
            mPresenter.loadTopBlogs(userId, 1)
            // 认证商家并且拉取到了商家信息，设置找团队数据
            if (Enable) {
                binding?.findTeamView?.setAuthStatus(AuthStatus)
                binding?.findTeamView?.getBrokerData(userId.toString())
            }
        }

        (context as BrokerBrandNewActivity).stopRefresh()
    }

    /**
     * An empty list hides the whole pinned block.
     */
    override fun getUserTopBlogs(topBlogList: MutableList<TopBlogViewModel>) {
        topBlogAdapter.setList(topBlogList)
        // 显示或影藏置顶列表
        if (topBlogList.isEmpty()) {
            binding?.llBrandTop?.visibility = View.GONE
        } else {
            binding?.llBrandTop?.visibility = View.VISIBLE
            // The viewTop divider shows only if the quote grid, the activity list or the team view
            // is visible below the pinned block.
            if (binding?.recyclerView?.visibility == View.VISIBLE || binding?.recyclerActivity?.visibility == View.VISIBLE || binding?.findTeamView?.visibility == View.VISIBLE) {
                binding?.viewTop?.visibility = View.VISIBLE
            } else {
                binding?.viewTop?.visibility = View.GONE
            }
        }
    }

    /**
     * Unsubscribes by sending an empty symbol list for the same broker and account.
     */
    override fun onUserInvisible() {
        super.onUserInvisible()
        tradeQuoteSetting?.run {
            NewAppSocket.Manager.instance.observer?.subscribeSymbols(arrayListOf<String>(), this.brokerId, this.mT4Account)
        }
    }

    /** 品牌活动数据 */
    override fun loadActivitiesDataSuccess(list: List<BrandActivityResponse>) {
        // Clearing first lets repeated loads from refreshContent replace rather than duplicate the
        // activities.
        activityResponses.clear()
        activityAdapter?.notifyDataSetChanged()
        if (list.isNotEmpty()) {
            // The viewLineTop divider follows the quote grid's visibility.
            if (binding?.recyclerView?.visibility == View.VISIBLE) {
                binding?.viewLineTop?.visibility = View.VISIBLE
            } else {
                binding?.viewLineTop?.visibility = View.GONE
            }
            binding?.recyclerActivity?.visibility = View.VISIBLE
            // The header check keeps repeated loads from stacking headers.
            if (activityAdapter?.hasHeaderLayout() == false) {
                activityAdapter?.addHeaderView(activityHeadView!!)
            }
            // More than two items: show the first two plus the footer, e.g. four items show two.
            // Two or fewer: remove the footer, show all, and null activities so a stale footer
            // click adds nothing.
            if (list.size > 2) {
                activities = list
                activityAdapter?.addData(list.subList(0, 2))
                if (activityAdapter?.hasFooterLayout() == false) {
                    activityAdapter?.addFooterView(activityFootView!!)
                }
            } else {
                activities = null
                activityAdapter?.removeFooterView(activityFootView!!)
                activityAdapter?.addData(list)
            }
        } else {
            binding?.recyclerActivity?.visibility = View.GONE
        }
    }

    /**
     * Resubscribes to the stored symbols when the fragment becomes visible, only if
     * updateTradeQuote has supplied names.
     */
    override fun tryLazyLoad() {
        super.tryLazyLoad()
        if (symbolNames.isNotEmpty()) {
            tradeQuoteSetting?.run {
                NewAppSocket.Manager.instance.observer?.subscribeSymbols(symbolNames, this.brokerId, this.mT4Account)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_filter -> {
                bottomConfirmPop?.show()
            }

            R.id.cl_symbol_more -> {
                (context as BrokerBrandNewActivity).selectTab(ResUtils.getString2(R.string.social_broker_brand_quote))
            }

            R.id.tv_more -> {
                (context as BrokerBrandNewActivity).selectTab(ResUtils.getString2(R.string.social_broker_brand_intro))
            }
        }
    }

    /**
     * 刷新品牌报价
     */
    fun refreshSymbolsIfVisible() {
        /**
         * 该Fragment在Viewpager中只有Resume状态不代表可见，
         * 必须同时为Visible状态才可见
         */
        val scrollBounds = Rect()
        // The quote grid is redrawn only while part of it is on screen, so live quote updates do
        // not redraw it while it is scrolled out of view.
        binding?.brandRecyclerView?.getHitRect(scrollBounds)
        if (binding?.recyclerView?.getLocalVisibleRect(scrollBounds) == true) {
            symbolAdapter.notifyDataSetChanged()
        }
    }

    fun updateTradeQuote(
        brokerSymbolsResponse: BrokerSymbolsResponse?, tradeQuoteSetting: BrokerBrandTopModel.TradeQuoteSettingBean?, symbols: MutableList<BrokerSymbol>
    ) {
        // Stored before any checks, so a null setting also stops later subscribe and unsubscribe
        // calls.
        this.tradeQuoteSetting = tradeQuoteSetting
        // 处理只需要取交易品种名称的方式，方便后面socket实时传输交易品种使用
        symbolNames.clear()
        // Names are collected before the visibility checks, so tryLazyLoad subscribes to them even
        // when the grid ends up hidden.
        symbols.forEach {
            symbolNames.add(it.symbolName)
        }
        // The grid shows only for BrandType 1 with AuthStatus 20 when both the response and the
        // setting are non-null; otherwise all three quote views are hidden.
        if (brokerSymbolsResponse == null || tradeQuoteSetting == null || (brandInfoEvent?.BrandType != 1 || brandInfoEvent?.AuthStatus != 20)) {
            binding?.clSymbolMore?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.GONE
            binding?.tvSymbolServeName?.visibility = View.GONE
            return
        }
        binding?.clSymbolMore?.visibility = View.VISIBLE
        binding?.recyclerView?.visibility = View.VISIBLE
        binding?.tvSymbolServeName?.visibility = View.VISIBLE
        // Pads an odd count with an empty BrokerSymbol, e.g. five symbols become six, filling
        // three rows.
        if (symbols.size % 2 != 0) {
            symbols.add(BrokerSymbol())
        }
        symbolAdapter.setNewInstance(symbols)
        // The server-name label is set only when the setting has symbol items; otherwise its
        // earlier text remains.
        if (!tradeQuoteSetting.symbolItems.isNullOrEmpty()) {
            binding?.tvSymbolServeName?.text = String.format(
                ResUtils.getString2(R.string.social_broker_brand_symbol_serve_name), brokerSymbolsResponse.mT4ServerName
            )
        }
    }

    companion object {
        /**
         * Stores the event under the same key that initData reads back.
         */
        fun newInstance(notifyBrandInfoEvent: NotifyBrandInfoEvent): BrandHomeNewFragment {
            val fragment = BrandHomeNewFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("notifyBrandInfoEvent", notifyBrandInfoEvent)
                }
            }
            return fragment
        }
    }
}
