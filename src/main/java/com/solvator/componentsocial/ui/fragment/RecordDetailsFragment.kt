/*
 * Shows a trade-record detail screen: a header with a profit chart and a title, above a paged list
 * of closed orders for one user account within a time range. initData reads the arguments from
 * newInstance and sets up the list. loadData then shows a loading dialog and asks the presenter
 * for user info. Either user-info callback requests the chart, and only the success path also
 * loads the first order page. The shared orderRequest carries the page number across requestOrders
 * and the order callbacks, which roll it back when a load-more fails or returns nothing.
 */
package com.solvator.componentsocial.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.expand.qmui.createLoadingDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.UserOrderRequest
import com.solvator.basiclib.net.model.newmodel.response.SocialAccHistoryTradeModel
import com.solvator.basiclib.net.model.newmodel.response.UserInfoResponse
import com.solvator.basiclib.utils.DateUtils
import com.solvator.basiclib.utils.parseToLong
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.OrderDetailsAdapter
import com.solvator.componentsocial.databinding.FragmentTradenotesOrderdetailsBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.model.viewModel.RecordChartBean
import com.solvator.componentsocial.model.viewModel.SocialOrderModel
import com.solvator.componentsocial.mvp.presenter.OrderDetailsPresenter
import com.solvator.componentsocial.widget.chart.ChartHelper
import com.solvator.componentsocial.widget.chart.TradeRecordChartWrapper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlin.math.abs

/**
 * 交易笔记  记录详情
 */
class RecordDetailsFragment : MFragment<OrderDetailsPresenter, FragmentTradenotesOrderdetailsBinding>(),
    OrderDetailsPresenter.View {

    companion object {
        /**
         * Stores the values under the same keys readArguments reads back; startTime and endTime
         * must be numeric strings, since they are later parsed to Long.
         */
        fun newInstance(
            blogId: Int,
            userId: Int,
            accountIndex: Int,
            startTime: String,
            endTime: String
        ): RecordDetailsFragment {
            return RecordDetailsFragment().apply {
                arguments = Bundle().apply {
                    putInt("blogId", blogId)
                    putInt("userId", userId)
                    putInt("accountIndex", accountIndex)
                    putString("startTime", startTime)
                    putString("endTime", endTime)
                }
            }
        }
    }

    /**
     * -1 marks an id that was not supplied; a blogId of -1 hides the top text view.
     */
    private var blogId = -1
    private var userId = -1
    private var accountIndex = -1
    private var startTime = ""
    private var endTime = ""
    /**
     * type is never changed here, so getType always reports 0.
     */
    private var type = 0
    private var brokerId = -1
    private val isTrader = UserManager.isTrader()
    /**
     * The adapter is built on this same list, and reqOrderDetailsSuc appends each page to it and
     * passes it back with setList.
     */
    private val nodes = ArrayList<BaseNode>()
    private val adapter = OrderDetailsAdapter(nodes)
    private val chartBean = RecordChartBean()
    /**
     * One request object is reused for every page; after readArguments only its page field
     * changes.
     */
    private val orderRequest = UserOrderRequest()

    private var emptyView: View? = null
    private var chartView: TradeRecordChartWrapper? = null
    private var titleView: TextView? = null
    private var chartLoadingDialog: QMUITipDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_tradenotes_orderdetails
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    private fun addHeaderView() {
        // The header is inflated without a parent; chartView and titleView are kept so the chart
        // and timezone callbacks can fill them later.
        val headerView = LayoutInflater.from(context).inflate(R.layout.social_orderdetails_header, null)
        chartView = headerView.findViewById(R.id.chart)
        titleView = headerView.findViewById(R.id.tv_order_title)
        // 将 header 添加到 adapter
        adapter.addHeaderView(headerView)
    }

    private fun getEmptyView(): View? {
        // Inflated once and cached, so later calls return the same view.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.layout_status_error, null, false)
            emptyView?.findViewById<TextView>(R.id.layout_status_text)?.text = ResUtils.getString2(R.string.no_history_order)
            emptyView?.findViewById<ImageView>(R.id.layout_status_image)?.setImageResource(R.mipmap.ic_order_empty_d)
        }
        return emptyView
    }

    override fun initData() {
        readArguments()

        initRecyclerView()

        bindBlogClick()
    }

    private fun readArguments() {
        // The !! makes a missing arguments Bundle throw; a missing time string also throws, while
        // a missing int key falls back to -1.
        blogId = arguments?.getInt("blogId", -1)!!
        userId = arguments?.getInt("userId", -1)!!
        accountIndex = arguments?.getInt("accountIndex", -1)!!
        startTime = arguments?.getString("startTime")!!
        endTime = arguments?.getString("endTime")!!

        binding?.topTextView?.visibility = if (blogId == -1) View.GONE else View.VISIBLE
        // Filters orders by close time between the two argument timestamps, starting at page 1
        // with 15 per page; orderBy, orderType and isOrderAsc are fixed values sent to the
        // presenter.
        orderRequest.run {
            closeBeginTime = startTime.parseToLong()
            closeEndTime = endTime.parseToLong()
            page = 1
            pageSize = 15
            orderBy = 5
            orderType = 3
            isOrderAsc = false
            symbols = mutableListOf()
        }
    }

    private fun bindBlogClick() {
        binding?.topTextView?.setOnClickWithInterval {
            // Opens the blog given by blogId in the web detail screen.
            val blog = BlogDetailModel(blogId, 0, "index/recommend", false, "", false, false, null)
            ActivityRouterHelper.openDetailWeb(activityInstance, blog, 0)
        }
    }

    private fun initRecyclerView() {
        //去除条目刷新动画
        (binding?.orderDetailsRecycler?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        //设置管理器
        binding?.orderDetailsRecycler?.layoutManager = LinearLayoutManager(mActivity)
        //打开加载更多
        adapter.setEnableLoadMore(true)
        // With isUseEmpty false, the adapter does not show an empty view.
        adapter.isUseEmpty = false
        //设置适配器
        binding?.orderDetailsRecycler?.adapter = adapter
        //添加头部View
        addHeaderView()
        //添加加载更多监听
        adapter.setOnLoadMoreListener {
            requestOrders(true)
        }
    }

    /**
     * 请求订单
     * @param isLoadMore 是否加载更多
     */
    private fun requestOrders(isLoadMore: Boolean) {
        // A load-more advances the page before sending, for example from 2 to 3; a failure rolls
        // it back in reqOrderDataFailed.
        if (isLoadMore) {
            orderRequest.page++
        } else {
            orderRequest.page = 1
        }
        presenter.loadHistoryOrder(orderRequest)
    }

    private fun requestChartData() {
        // The account key joins userId and accountIndex, for example 12 and 0 give "12_0"; toLong
        // throws if a time string is not numeric.
        presenter.loadAccHistoryTradeProfile("${userId}_${accountIndex}", startTime.toLong(), endTime.toLong())
    }

    override fun getAccountIndex(): Int {
        return accountIndex
    }

    override fun getTimeZoneSuccess(brokerTimeZone: Int) {
        // A value of -100 shows "UTC--" in place of an offset; otherwise 8 gives " UTC+8", -5
        // gives " UTC-5" and 0 gives " UTC+0".
        titleView?.text = if (brokerTimeZone == -100) {
            ResUtils.getString2(R.string.social_order_list_text) + " UTC--"
        } else {
            ResUtils.getString2(R.string.social_order_list_text) + " UTC${if (brokerTimeZone >= 0) "+" else "-"}${abs(brokerTimeZone)}"
        }
    }

    override fun getType(): Int {
        return type
    }

    override fun getUserId(): Int {
        return userId
    }

    override fun getUserInfoFail() {
        // Without user info, only the chart is requested; the order list is not loaded on this
        // path.
        requestChartData()
    }

    override fun getUserInfoSuc(bean: UserInfoResponse) {
        // Each field falls back to the fragment's own value or an empty string when the response
        // lacks it.
        chartBean.userId = bean.user?.uid ?: userId
        chartBean.accountIndex = bean.account?.index ?: accountIndex
        chartBean.role = " "
        chartBean.brokerName = bean.account?.brokerName ?: ""
        chartBean.broker = bean.account?.brokerName ?: ""
        chartBean.nickName = bean.user?.nickname ?: ""
        chartBean.isTrader = UserManager.isTraderType(bean.account.type)
        // The numeric time strings are reformatted as yyyy/MM/dd dates for the chart header.
        val startDate = DateUtils.numberDateFormat(startTime, "yyyy/MM/dd")
        val endDate = DateUtils.numberDateFormat(endTime, "yyyy/MM/dd")
        chartBean.startTime = startDate
        chartBean.endTime = endDate
        brokerId = bean.account?.brokerId ?: 0

        // Order loading starts only after user info arrives, so the first page always comes after
        // this callback.
        requestOrders(false)
        requestChartData()
    }

    override fun isTrader(): Boolean {
        return isTrader
    }

    override fun loadData() {
        // Only the chart callbacks dismiss this dialog, so it stays up through both the user-info
        // and the chart requests.
        chartLoadingDialog = createLoadingDialog(mActivity, "", QMUITipDialog.Builder.ICON_TYPE_LOADING)
        chartLoadingDialog?.show()
        presenter.loadUserInfo(userId, accountIndex)
    }

    override fun reqOrderDataFailed() {
        // Only a failed load-more rolls back the page and marks the load as failed; a failed first
        // page leaves the page at 1.
        if (orderRequest.page > 1){
            orderRequest.page--
            adapter.loadMoreFail()
        }
    }

    override fun reqOrderDetailsSuc(mutableList: MutableList<SocialOrderModel>) {
        adapter.loadMoreComplete()
        // A first page replaces the list, and later pages append to it.
        if (orderRequest.page == 1) {
            nodes.clear()
        }

        if (mutableList.isEmpty()) {
            // An empty page steps the number back and turns load-more off; for example, an empty
            // page 3 leaves page at 2, and an empty page 1 leaves it at 0.
            orderRequest.page--
            adapter.setEnableLoadMore(false)
        } else {
            nodes.addAll(mutableList)
            adapter.setList(nodes)
            adapter.setEnableLoadMore(true)
        }
    }

    override fun reqRecordChartDataFailer() {
        chartLoadingDialog?.dismiss()
    }

    override fun reqRecordChartDataSuc(data: SocialAccHistoryTradeModel) {
        // ChartHelper fills the shared chartBean from the response; the header chart then redraws
        // from it, and the loading dialog closes.
        ChartHelper.fillRecordChartBean(chartBean, data)
        chartView?.setData(chartBean)
        chartLoadingDialog?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
