/*
 * Shows one subscription's detail header and a paged list of its bill records, with the presenter
 * doing the loading and calling back into this fragment. onViewInflated wires the RecyclerView,
 * adapter, header view, empty view and load-more listener. loadData resets paging and requests the
 * details and page 1. The presenter then calls loadDataSuccess to fill the header,
 * notifyOrdersList to append each page, and loadFailed to roll back a failed page. The orders
 * list, pageIndex and total are shared across these callbacks, and the header must be inflated
 * before loadDataSuccess runs or the details are silently dropped.
 */
package com.solvator.componenttrade.ui.fragment

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.NewTraderSubscribeDetailsModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeFragmentDetailBillBinding
import com.solvator.componenttrade.databinding.TradeFragmentDetailBillHeaderBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.ui.adapter.SubscribeRecordingAdapter
import com.solvator.componenttrade.ui.presenter.SubscribeDetailBillPresenter

@Route(path = "/trade/fragment/subscribedetailbill", name = "订阅明细")
class SubscribeDetailBillFragment : MFragment<SubscribeDetailBillPresenter, TradeFragmentDetailBillBinding>(), SubscribeDetailBillPresenter.View {
    /**
     * Handed to the presenter as a string through getUserId; -1 when the route supplies no value.
     */
    @JvmField
    @Autowired
    var userId = -1
    @JvmField
    @Autowired
    var subId: Int? = 0
    /**
     * Returned as a string by getAccountIndex; -1 when the route supplies no value.
     */
    @JvmField
    @Autowired
    var subscribeAccountIndex = -1
    /**
     * When null, the details request falls back to UserManager.getAccountIndex2() but bill page
     * requests fall back to 0.
     */
    @JvmField
    @Autowired
    var myAccountIndex: Int? = 0
    @JvmField
    @Autowired
    var targetUserId: Int? = 0
    @JvmField
    @Autowired(name = "isTrader")
    var trader : Boolean = true
    @JvmField
    @Autowired
    var type = "isfollow"

    /**
     * Backing list shared with the adapter; notifyOrdersList only appends to it.
     */
    private val orders = ArrayList<MultiItemEntity>()
    private val adapter = SubscribeRecordingAdapter(orders)
    /**
     * Last page requested. It is pre-incremented before each request, so the first request asks
     * for page 1, and it is decremented when a page comes back empty or a load-more fails.
     */
    private var pageIndex = 0

    var headerBinding: TradeFragmentDetailBillHeaderBinding? = null

    /**
     * 绑定头部view
     */
    private fun initHeaderView() {
        // Inflated with no parent and attached as the adapter header, so it scrolls with the list.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.trade_fragment_detail_bill_header, null, false)
        if (headerBinding != null) {
            val contentView = headerBinding!!.root
            adapter.addHeaderView(contentView)
        }
    }

    /**
     * Told the largest total seen after every page result.
     */
    var callback: onResponseCallback? = null

    fun interface onResponseCallback {
        //返回总数的回调
        fun onResponseCallback(total: Int)
    }

    /**
     * Only ever raised, so a smaller total in a later page never lowers the reported count.
     */
    var total = 0

    override fun onViewInflated() {
        super.onViewInflated()
        // Built here but only installed when the first result is empty and nothing has been
        // loaded.
        emptyView = TextView(context)
        emptyView?.setText(R.string.data_is_null)
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        emptyView?.gravity = Gravity.CENTER
        emptyView?.textSize = 17F
        emptyView?.layoutParams = lp
        val y = ResUtils.getDimensionPixelOffset2(R.dimen.y20)
        emptyView?.setPadding(0, y, 0, y)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        initHeaderView()
        // Load-more stays off while the loaded items do not fill the screen.
        adapter.disableLoadMoreIfNotFullPage()
        adapter.setEnableLoadMore(true)
        adapter.setOnLoadMoreListener { loadNextPage(this) }
    }

    private var emptyView: TextView? = null

    override fun getLayoutId(): Int = R.layout.trade_fragment_detail_bill

    override fun initData() {

    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun endLoadMore() {
        adapter.loadMoreComplete()
    }

    override fun getAccountIndex(): String {
        return subscribeAccountIndex.toString()
    }

    override fun getUserId(): String {
        return this.userId.toString()
    }

    override fun isTrader(): Boolean {
        return trader
    }


    /**
     * Resetting to 0 and pre-incrementing below makes the bill request ask for page 1.
     */
    protected override fun loadData() {
        pageIndex = 0
        adapter.setEnableLoadMore(true)
        presenter.loadSubscribeDetails(subId ?: 0, myAccountIndex?:UserManager.getAccountIndex2())
        presenter.loadBillPage( myAccountIndex?:0,subId ?:0, ++pageIndex)
    }

    @SuppressLint("SetTextI18n")
    override fun loadDataSuccess(data: NewTraderSubscribeDetailsModel) {

        if (headerBinding != null) {

            val header = headerBinding!!
            header.tvTradeAccount.text = StringBuilder().append(data.sellerName ?: "--")
                .append(" #").append(data.sellerAccountIndex).append(" ")
                .append(data.sellerAccount ?: "0").toString()
            header.tvTraderBroker.text = data.sellerBrokerName ?: "--"
            // A validity time of 0 shows "--" and hides the year line.
            if (data.validityTime == 0) {
                header.tvDateDay.text = "--"
                header.tvDateYear.visibility = View.GONE
            } else {
                header.tvDateDay.text = data.validityTime.toString() + "/" + data.days
                header.tvDateYear.text = data.startEndTime ?: "--"
            }

            //缺省信息才做判断
            if (data.followInfo != null) {
                // strategyType 1 shows a fixed lot count, 2 shows a lot ratio, and any other value
                // shows the smart-ratio label.
                header.tvFollowWay.text =
                    if (data.followInfo.strategyType == 1) ResUtils.getFormattedString(R.string.standard_hand_count, data.followInfo.followSetting) else if (data.followInfo.strategyType == 2) ResUtils.getFormattedString(
                        R.string.standard_hand_ratio,
                        data.followInfo.followSetting
                    ) else ResUtils.getString2(R.string.user_smart_ratio)
                val bizFollowAmount = data.followInfo.bizFollowAmount
                header.tvFollowMoney.text =
                    if (bizFollowAmount == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(
                        bizFollowAmount
                    )
                // Sums standard lots over every follow entry. For example, 0.5 and 1.2 give 1.7,
                // shown as "1.70" plus the unit string.
                var hand: Double = 0.0

                for (bean in data.followInfo.followList) {
                    hand += bean.standardlots
                }
                header.tvFollowHand.text = "${DoubleUtil.format2Decimal(hand)}" + ResUtils.getString2(
                    R.string.bzs
                )
            }

            header.tvFollowerAccount.text = "#" + data.buyerAccountIndex + " " + data.buyerAccount
            header.tvFollowerBroker.text = data.buyerBrokerName ?: "--"//跟单账户信息
            // A positive amount is shown with two decimals; zero or a negative amount shows "0"
            // plus the unit.
            header.tvSubscribeCharge.text =
                if (data.payedAmount > 0.0) DoubleUtil.format2Decimal(data.payedAmount) + " " + ResUtils.getString2(
                    R.string.fCash
                ) + " " else "0 " + ResUtils.getString2(R.string.fCash) + " "
        }
    }

    override fun loadDataFail(msg: String) {

    }

    override fun loadFailed() {
        // Only a load-more page (pageIndex above 1) is rolled back and marked failed. A failed
        // first page leaves pageIndex at 1 and shows no failure state.
        if (pageIndex > 1) {
            --pageIndex
            adapter.loadMoreFail()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun notifyOrdersList(mutableList: MutableList<MultiItemEntity>, total: Int) {

        if (this.total < total) {
            this.total = total
        }
        // 返回总数调用对应接口
        callback?.onResponseCallback(this.total)

        endLoadMore()
        // An empty page undoes the page increment and stops further load-more. The empty view
        // appears only if no earlier page added items.
        if (mutableList.size == 0) {
            --pageIndex
            adapter.setEnableLoadMore(false)
            if (orders.isEmpty()) {
                adapter.headerWithEmptyEnable = true
                emptyView?.let { adapter.setEmptyView(it) }
            }
        } else {
            // Items accumulate across pages; loadData does not clear them.
            orders.addAll(mutableList)
            adapter.notifyDataSetChanged()
        }
    }

    override fun isEventBusEnabled(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadNextPage(fragment: SubscribeDetailBillFragment) {

        // The pre-increment advances pageIndex before the request, so loadFailed or an empty
        // result must decrement it to retry the same page.
        fragment.presenter.loadBillPage(fragment.myAccountIndex?:0, fragment.subId ?: 0, ++fragment.pageIndex)
    }
}
