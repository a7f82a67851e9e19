/*
 * Shows a searchable, sortable list of subscriber or trader entries in pages, with a header row
 * holding sort buttons. initData reads the arguments, builds the header and adapter, wires the
 * listeners and sets the default sort. From then on, every reload goes through loadPage. loadPage
 * advances pageIndex on the shared request and asks the presenter for that page. The presenter
 * answers through getSubscribeList, and showSubscribeList then merges the page into items and
 * chooses between automatic load-more and a tap-to-load footer. Soft-keyboard changes are watched
 * so the parent fragment can scroll the search box above the keyboard.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.net.model.newmodel.request.SubscribeListRequest
import com.solvator.basiclib.widget.popupwindow.xpop.XPopupUtils
import com.solvator.basiclib.widget.titlebar.CustomFooterView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.SubscriberAdapter
import com.solvator.componentfollowtraders.databinding.FragmentLayoutSubscribeBinding
import com.solvator.componentfollowtraders.databinding.LayoutSubscribeListHeaderBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.UserShowBaseFragment
import com.solvator.componentfollowtraders.presenter.UserShowSubscribeListPresenter
import com.solvator.componentfollowtraders.viewModel.SubscriberHeaderItemBean
import com.solvator.componentfollowtraders.viewModel.usershow.FollowerSubscribeModel
import com.solvator.widget.input.InputView

class UserShowSubscribeListFragment :
    UserShowBaseFragment<UserShowSubscribeListPresenter, FragmentLayoutSubscribeBinding>(),
    UserShowSubscribeListPresenter.View, CustomFooterView.OnLoadMoreClickListener,
    KeyboardUtils.OnSoftInputChangedListener {

    private var userId: Int = 0
    private var accountIndex: Int = 0
    private var accountType: Int = 0
    private var nickName: String = ""
    /**
     * The value 2 only holds until initData runs; after that it takes the argument, or 0 when the
     * argument is missing.
     */
    private var pageType: Int = 2

    private var footerView: CustomFooterView? = null

    private var headerBinding: LayoutSubscribeListHeaderBinding? = null

    private val items = mutableListOf<BaseNode>()
    /**
     * The last page number requested. loadPage pre-increments it, so resetting it to 0 makes the
     * next request ask for page 1, and page 1 clears the list.
     */
    private var pageIndex: Int = 0
    /**
     * The adapter is built on the same items list that showSubscribeList clears and fills.
     */
    private var adapter = SubscriberAdapter(items)
    /**
     * This value only ever grows, because showSubscribeList raises it and never lowers it.
     */
    private var totalCount = 0
    private var emptyView: View? = null
    /**
     * One mutable request is shared by sorting, search and paging, so each load sends whatever
     * sort, keyword and page are current at that moment.
     */
    private var request = SubscribeListRequest()
    private var responseCallback: onResponseCallback? = null

    companion object {
        /**
         * The keys written here are read back in initData, and the type argument ends up in
         * accountType.
         */
        fun newInstance(
            type: Int,
            userId: Int,
            accountIndex: Int,
            nickName: String,
            pageType: Int
        ): UserShowSubscribeListFragment {
            val fragment = UserShowSubscribeListFragment()
            val bundle = Bundle()
            bundle.putInt("CONTENT_PARAMETER", userId)
            bundle.putInt("CONTENT_PARAMETER_2", accountIndex)
            bundle.putInt("CONTENT_PARAMETER_3", type)
            bundle.putString("CONTENT_PARAMETER_4", nickName)
            bundle.putInt("CONTENT_PARAMETER_5", pageType)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * These are compared against pageType.
         */
        const val FILTER_TYPE_SUBSCRIBE = 1
        const val FILTER_TYPE_FOLLOW = 2

        /**
         * These are compared against accountType.
         */
        const val SUBSCRIBE_TYPE = 0
        const val FOLLOW_TYPE = 1
    }


    override fun getLayoutId() = R.layout.fragment_layout_subscribe

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * The search hint and labels depend on accountType and pageType, so this must run after
     * initData has read them. The two sort buttons are linked to each other and given matching
     * idle, up and down colours and arrows.
     */
    private fun setupHeader() {
        headerBinding?.apply {
            timeButton?.setBoundView(profitButton)
            profitButton?.setBoundView(timeButton)

            timeButton?.empty(ResUtils.getColor(R.color.color_666666))
                ?.down(ResUtils.getColor(R.color.color_ff6200))
                ?.up(ResUtils.getColor(R.color.color_ff6200))
                ?.down(ResUtils.getDrawable2(R.mipmap.arrow_down_ff6200))
                ?.up(ResUtils.getDrawable2(R.mipmap.arrow_up_ff6200))

            profitButton?.empty(ResUtils.getColor(R.color.color_666666))
                ?.down(ResUtils.getColor(R.color.color_ff6200))
                ?.up(ResUtils.getColor(R.color.color_ff6200))
                ?.down(ResUtils.getDrawable2(R.mipmap.arrow_down_ff6200))
                ?.up(ResUtils.getDrawable2(R.mipmap.arrow_up_ff6200))
        }

        if (accountType == SUBSCRIBE_TYPE) {
            binding?.etSearch?.setHint(ResUtils.getString2(R.string.followtraders_search_follower))
            headerBinding?.titleView?.text =
                ResUtils.getString2(R.string.followtraders_subscrib_account)
        } else {
            binding?.etSearch?.setHint(ResUtils.getString2(R.string.followtraders_search_trader))
            headerBinding?.titleView?.text = ResUtils.getString2(R.string.trader)
        }

        // Only the subscribe filter uses the per-day time label, and it is also the only filter
        // that shows the time button at all.
        if (pageType == FILTER_TYPE_SUBSCRIBE) {
            headerBinding?.timeButton?.text =
                ResUtils.getString2(R.string.followtraders_sub_time_day)
        } else {
            headerBinding?.timeButton?.text = ResUtils.getString2(R.string.followtraders_sub_time)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // 列表加载更多事件
        footerView?.setOnLoadMoreClickListener(this)
        adapter.setEnableLoadMore(true)
        adapter.addChildClickViewIds(R.id.iv_avatar)
        adapter.setOnItemChildClickListener(this::onItemChildClick)
        adapter.setOnLoadMoreListener {
            loadPage()
        }

        // sort state: 1 ascending, 2 descending
        if (pageType == FILTER_TYPE_SUBSCRIBE) {
            headerBinding?.timeButton?.let { timeButton ->
                timeButton.listener {
                    when (it) {
                        2 -> {
                            pageIndex = 0
                            request.orderField = "days"
                            request.orderBy = "DESC"
                            loadPage()
                        }

                        1 -> {
                            pageIndex = 0
                            request.orderField = "days"
                            request.orderBy = "ASC"
                            loadPage()
                        }
                    }
                }
            }
        }

        headerBinding?.timeButton?.setVisibleOrGone(pageType == FILTER_TYPE_SUBSCRIBE)

        // This button sorts on follow profit for every page type, using the same 2 and 1 states as
        // the time button.
        headerBinding?.profitButton?.let { profitButton ->
            profitButton.listener {
                when (it) {
                    2 -> {
                        pageIndex = 0
                        request.orderField = "followProfit"
                        request.orderBy = "DESC"
                        loadPage()
                    }

                    1 -> {
                        pageIndex = 0
                        request.orderField = "followProfit"
                        request.orderBy = "ASC"
                        loadPage()
                    }
                }
            }
        }

        // 搜索关键字
        binding?.etSearch?.addTextChangedListener(object : InputView.SimpleTextWatch() {
            // Every keystroke resets paging and reloads. The clear icon shows only while the
            // keyword is non-empty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 搜索关键字
                request.nickName = s?.toString() ?: ""
                pageIndex = 0
                loadPage()
                binding?.ivSearchClear?.setVisibleOrGone(request.nickName.isNotEmpty())
            }

        })

        // Setting the text to empty fires onTextChanged, which reloads the list without a keyword.
        binding?.ivSearchClear?.setOnClickWithInterval {
            binding?.etSearch?.setText("")
        }

        binding?.etSearch?.setOnFocusChangeListener { view, focus ->
            onSearchFocusChange(view, focus)
        }
    }

    /**
     * A failed cast or an out-of-range position is caught below, and the click then does nothing.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        when (view.id) {

            R.id.iv_avatar -> {
                // 条目点击事件
                try {

                    val model = items[position] as SubscriberHeaderItemBean
                    // Entries with a missing or non-positive user id or account index show a
                    // failure tip for 1000 ms and do not navigate.
                    if (model.userId == null || model.userId!! <= 0
                        || model.accountIndex == null || model.accountIndex!! <= 0
                    ) {
                        activityInstance?.let {
                            createTipDialog(
                                it,
                                ResUtils.getString2(R.string.followtraders_position_order_hiding_follower),
                                QMUITipDialog.Builder.ICON_TYPE_FAIL
                            )?.let { dialog ->
                                dialog.showDialogForDuration(1000L)
                            }
                        }
                        return
                    }
                    ActivityRouterHelper.openTraderDetailByAccountTab(
                        activityInstance,
                        model.userId ?: 0,
                        model.accountIndex ?: 0,
                        1
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Pre-increment: with pageIndex at 0 this sends page 1 and leaves pageIndex at 1, which
     * showSubscribeList later reads.
     */
    fun loadPage() {
        request.pageIndex = ++pageIndex
        presenter.loadSubscribeList(request)
    }

    /**
     * 搜索焦点变化
     */
    private fun onSearchFocusChange(v: View, hasFocus: Boolean) {
        // The keyboard is hidden only when the search box loses focus.
        if (!hasFocus) {
            binding?.etSearch?.let {
                KeyboardUtils.hideSoftInput(it)
            }
        }
    }

    /**
     * Order matters here. The fields must be read before setupHeader, headerBinding must be
     * inflated before it is added to the adapter, and footerView must exist before setupListeners.
     * The default sort, follow profit descending, is set last and is what the first loadPage sends
     * unless a header button changes it.
     */
    override fun initData() {
        userId = arguments?.getInt("CONTENT_PARAMETER") ?: 0
        accountIndex = arguments?.getInt("CONTENT_PARAMETER_2") ?: 0
        accountType = arguments?.getInt("CONTENT_PARAMETER_3") ?: 0
        nickName = arguments?.getString("CONTENT_PARAMETER_4") ?: ""
        // Bundle.getInt gives 0 for a missing key, so the fallback after the elvis only matters
        // when arguments is null.
        pageType = arguments?.getInt("CONTENT_PARAMETER_5") ?: 0
        headerBinding = LayoutSubscribeListHeaderBinding.inflate(layoutInflater)
        setupHeader()
        headerBinding?.let {
            adapter.addHeaderView(it.root)
        }
        footerView = CustomFooterView(activityInstance)
        request.filterType = pageType
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding?.rvList?.layoutManager = linearLayoutManager
        // A zero change duration stops rows from flashing when setList rebinds them.
        binding?.rvList?.itemAnimator?.changeDuration = 0
        binding?.rvList?.adapter = adapter

        setupListeners()
        request.orderField = "followProfit"
        request.orderBy = "DESC"
    }

    override fun loadData() {
        loadPage()
    }

    override fun backToTop() {
        super.backToTop()
        binding?.rvList?.stopScroll()
        binding?.rvList?.scrollToPosition(0)
    }

    /**
     * This throws if footerView is null; it is created in initData.
     */
    private fun removeFooter() {
        adapter.removeFooterView(footerView!!)
    }

    // 加载更多
    override fun onLoadMoreClickListener(v: View) {
        loadPage()
    }

    /**
     * 结束列表加载更多
     */
    fun endLoadMore() {

        adapter.loadMoreComplete()

    }

    /**
     * These getters give back the values read from the arguments in initData.
     */
    override fun getUserId(): Int = userId

    override fun getAccountIndex(): Int = accountIndex

    override fun getAccountType(): Int = accountType

    override fun getNickName(): String = nickName

    override fun getPageType(): Int = pageType

    override fun getChartProfitFollower(model: FollowerSubscribeModel) {

    }

    /**
     * Unregistering before registering keeps a single keyboard listener when this runs more than
     * once. Nested scrolling is switched on while the page is visible and off in onUserInvisible.
     */
    override fun tryLazyLoad() {
        super.tryLazyLoad()
        binding?.rvList?.stopNestedScroll()
        binding?.rvList?.isNestedScrollingEnabled = true
        KeyboardUtils.unregisterSoftInputChangedListener(activityInstance.window)
        KeyboardUtils.registerSoftInputChangedListener(activityInstance, this)
    }

    override fun onUserInvisible() {
        super.onUserInvisible()
        binding?.rvList?.stopNestedScroll()
        binding?.rvList?.isNestedScrollingEnabled = false
        //隐藏软件盘
        KeyboardUtils.hideSoftInput(activityInstance.window)
    }

    override fun onDestroy() {
        super.onDestroy()
        //隐藏软件盘
        KeyboardUtils.hideSoftInput(activityInstance.window)
        KeyboardUtils.unregisterSoftInputChangedListener(activityInstance.window)
    }

    @SuppressLint("SetTextI18n")
    private fun showSubscribeList(models: List<SubscriberHeaderItemBean>, totalCount: Int) {
        binding?.rvList?.stopScroll()
        // The parameter shadows the field; the field keeps the largest total seen so far.
        if (this.totalCount < totalCount) {
            this.totalCount = totalCount
        }

        //总数量
        if (request.nickName?.trim() == "") {
            responseCallback?.onResponseCallback(this.totalCount)
        }
        // 每次请求后结束加载更多
        endLoadMore()
        // Page 1 replaces the list; later pages append to it.
        if (pageIndex == 1) {

            items.clear()

        }
        items.addAll(models)
        adapter.setList(items)

        if (models.isEmpty()) {
            // An empty page takes back the increment, so the next load asks for the same page
            // again. Reaching 0 here means the empty page was page 1, and automatic load-more is
            // turned off.
            pageIndex--
            if (pageIndex == 0) {

                adapter.setEnableLoadMore(false)

            } else {

                // An empty later page drops the footer and marks load-more as finished.
                adapter.setEnableLoadMore(true)
                removeFooter()
                adapter.loadMoreEnd()

            }

        } else {

            // The footer is removed on every non-empty page; it is added back below only on the
            // third-page checkpoint when more rows remain.
            removeFooter()
            adapter.setEnableLoadMore(pageIndex % 3 != 0)

            if (pageIndex % 3 == 0) {

                //获取当前数量
                if (totalCount <= pageIndex * 15) {

                    adapter.setEnableLoadMore(true)

                } else {

                    adapter.addFooterView(footerView!!)

                }

            } else {

                footerView?.stopLoadMoreEnd()
            }
        }
        if (emptyView != null) {

            adapter.setEmptyView(emptyView!!)

        }

    }

    /**
     * Presenter callback; all of the list handling happens in showSubscribeList.
     */
    override fun getSubscribeList(
        models: List<SubscriberHeaderItemBean>,
        totalCount: Int
    ) {
        showSubscribeList(models, totalCount)
    }

    /**
     * 监听键盘事件
     */
    override fun onSoftInputChanged(height: Int) {
        try {

            if (height != 0 && ActivityUtils.isActivityAlive(activityInstance)) {

                val screenHeight = XPopupUtils.getWindowHeight(activityInstance)
                val location = IntArray(2)

                //获取View在当前界面的位置
                binding?.etSearch?.getLocationInWindow(location)
                val popupHeight = binding?.etSearch?.measuredHeight ?: 0

                // 键盘高度 > (控件距底部距离 + 控件高)，不需要滚动，展示在键盘上层即可
                // 键盘高度 < (控件距底部距离 + 控件高)，需要向上滚动
                val atHeight = location[1] + popupHeight + height - screenHeight

                val scrollHeight =
                    if (atHeight > 0) atHeight + (binding?.etSearch?.measuredHeight ?: 0) else 0
                if (scrollHeight != 0) {

                    // The scroll happens only when the parent fragment is a UserShowSubParent;
                    // otherwise this does nothing.
                    val parentFragment = parentFragment as? UserShowSubParent

                    parentFragment?.scroll(scrollHeight)

                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Receives the total count after each load made without a search keyword.
     */
    interface onResponseCallback {

        fun onResponseCallback(totalCount: Int)

    }

    fun getResponseCallback(): onResponseCallback? = responseCallback


    /**
     * Passing null stops the total-count reports.
     */
    fun setResponseCallback(responseCallback: onResponseCallback?) {

        this.responseCallback = responseCallback

    }
}
