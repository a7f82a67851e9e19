/*
 * Shows a paged list of orders for a subscription detail screen. The fragment asks the presenter
 * for a given order type and page, and the presenter answers through notifyOrdersList or
 * loadFailed. Three pieces of state tie the paging together: orderNodes, pageIndex and totalCount.
 * initData must run before loadData, because it creates the adapter and statusView that later
 * calls use. For type 1 with a logged-out user, no request is made and a login prompt is shown
 * instead. A user status event reloads the list.
 */
package com.solvator.componenttrade.ui.fragment

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeFragmentCustomOrdersBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.ui.adapter.NewOrderDetailAdapter
import com.solvator.componenttrade.ui.presenter.SubscribeDetailOrderPresenter
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/trade/fragment/subscribedetailorder", name = "订阅详情订单信息")
class SubscribeDetailOrderFragment :
    MFragment<SubscribeDetailOrderPresenter, TradeFragmentCustomOrdersBinding>(),
    SubscribeDetailOrderPresenter.View {

    /**
     * Set by the route injector and handed to the presenter through getMyAccountIndex.
     */
    @Autowired
    @JvmField
    var myAccountIndex: Int = -1
    /**
     * 跟随的用户id
     */
    @Autowired
    @JvmField
    var targetUserId: Int? = 0

    @Autowired
    @JvmField
    var subscribeAccountIndex: Int? = -1

    /**
     * 被跟随的券商
     */
    @Autowired
    @JvmField
    var subscribeBrokerId: Int = 3

    /**
     * 我自己的券商
     */
    @Autowired
    @JvmField
    var myBrokerId: Int = 3

    /**
     * Filled from the route key "isTrader" and read by the presenter through isTrader().
     */
    @Autowired(name = "isTrader")
    @JvmField
    var trader:Boolean = true

    /***
     * 类型
     */
    @Autowired(name = "type")
    @JvmField
    var orderType = 0

    /**
     * Created in initData; every use goes through ?., so calls made earlier do nothing.
     */
    private var adapter: NewOrderDetailAdapter? = null

    /**
     * The one list behind the adapter: cleared for page 1 and appended to for later pages.
     */
    private val orderNodes = arrayListOf<BaseNode>()

    /**
     * A 1-based page number, raised before each next-page request and lowered again when that page
     * fails or comes back empty.
     */
    private var pageIndex = 1
    /**
     * Inflated once in initData and reused as the empty view for types 0 to 2, with its text and
     * image changed per type.
     */
    private var statusView: View? = null

    /**
     * Receives the running total after each response.
     */
    private var responseCallback: onResponseCallback? = null


    /**
     * Types 0, 1 and 2 reuse statusView with a message for that type; type 2 also uses a different
     * image. Any other type gets a new TextView, which is stored in emptyTextView.
     */
    private fun buildEmptyView(): View? {
        return when (orderType) {
            0 -> {
                statusView?.findViewById<TextView>(R.id.layout_status_text)?.text =
                    ResUtils.getString2(R.string.no_history_order)
                statusView?.findViewById<ImageView>(R.id.layout_status_image)
                    ?.setImageResource(R.mipmap.ic_order_empty_d)
                statusView

            }
            1 -> {
                statusView?.findViewById<TextView>(R.id.layout_status_text)?.text =
                    ResUtils.getString2(R.string.no_position_order)
                statusView?.findViewById<ImageView>(R.id.layout_status_image)
                    ?.setImageResource(R.mipmap.ic_order_empty_d)
                statusView
            }
            2 -> {
                statusView?.findViewById<TextView>(R.id.layout_status_text)?.text =
                    ResUtils.getString2(R.string.no_pending_order)
                statusView?.findViewById<ImageView>(R.id.layout_status_image)
                    ?.setImageResource(R.mipmap.ic_order_empty_e)
                statusView
            }
            else -> {
                // any other type gets a freshly built plain text empty view
                emptyTextView = TextView(context).apply {
                    setText(R.string.data_is_null)
                }
                val fillParent = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                emptyTextView?.setGravity(Gravity.CENTER)
                emptyTextView?.setTextSize(17f)
                emptyTextView?.setLayoutParams(fillParent)
                // The same y20 offset pads the top and bottom, matching the view built in
                // initData.
                val padding = ResUtils.getDimensionPixelOffset2(R.dimen.y20)
                emptyTextView?.setPadding(0, padding, 0, padding)
                emptyTextView
            }
        }
    }

    /**
     * Only ever grows: responses reporting 20 and then 15 leave it at 20.
     */
    private var totalCount = 0

    private var emptyTextView: TextView? = null
    /**
     * The pre-increment means page 1 becomes 2 before the request goes out, so pageIndex already
     * names the page being loaded when the response arrives.
     */
    private fun requestNextPage() {
        presenter.loadOrders(orderType, ++pageIndex)
    }

    /**
     * Built lazily the first time a logged-out type-1 load happens, then reused.
     */
    private var visitorPermissionView: View? = null

    private fun onLoginClick(view: View) {
        ActivityRouterHelper.openLastLoginDefault()
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun initData() {
        adapter = NewOrderDetailAdapter(orderNodes)

        emptyTextView = TextView(context).apply {
            setText(R.string.data_is_null)
        }
        val fillParent = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        emptyTextView?.setGravity(Gravity.CENTER)
        emptyTextView?.setTextSize(17f)
        emptyTextView?.setLayoutParams(fillParent)
        val padding = ResUtils.getDimensionPixelOffset2(R.dimen.y20)
        emptyTextView?.setPadding(0, padding, 0, padding)
        adapter?.rootSpanSize = orderType

        // Inflated without a parent, since the adapter attaches it later as its empty view.
        statusView =
            LayoutInflater.from(activityInstance).inflate(R.layout.layout_status_error, null, false)

        adapter?.apply {
            isUseEmpty = false
        }

        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)

        adapter?.disableLoadMoreIfNotFullPage()
        adapter?.setEnableLoadMore(true)

        // Scrolling to the end of the list asks for the next page.
        adapter?.setOnLoadMoreListener {
            this.requestNextPage()
        }
    }

    override fun endLoadMore() {
        adapter?.loadMoreComplete()
    }

    fun getResponseCallback(): SubscribeDetailOrderFragment.onResponseCallback? {
        return responseCallback
    }

    fun getTotalCount(): Int {
        return totalCount
    }

    /**
     * The presenter reads the followed account and broker here; the user's own values come from
     * getMyAccountIndex and getMyBrokerId.
     */
    override fun getAccountIndex(): Int? {
        return subscribeAccountIndex
    }

    override fun getBrokerId(): Int? {
        return subscribeBrokerId
    }

    override fun getMyAccountIndex(): Int? {
        return myAccountIndex
    }

    override fun getMyBrokerId(): Int {
        return myBrokerId
    }

    override fun getUserId(): Int? {
        return targetUserId
    }

    override fun isTrader(): Boolean {
        return trader
    }

    override fun getLayoutId(): Int = R.layout.trade_fragment_custom_orders

    fun setResponseCallback(responseCallback: SubscribeDetailOrderFragment.onResponseCallback?) {
        this.responseCallback = responseCallback
    }

    fun setTotalCount(totalCount: Int) {
        this.totalCount = totalCount
    }

    /**
     * Returning true registers the fragment with EventBus, so onEvent receives
     * UserStatusChangeEvent.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun loadData() {
        // A logged-out user asking for type 1 gets no request: the list is emptied, load-more is
        // turned off, and the login prompt becomes the empty view.
        if (orderType == 1 && UserManager.isLoggedIn().not()) {
            adapter?.setEnableLoadMore(false)
            if (visitorPermissionView == null) {
                visitorPermissionView = View.inflate(
                    mActivity,
                    R.layout.view_visitors_permission_login,
                    null
                )
                visitorPermissionView?.findViewById<TextView>(R.id.tv_vistors_permission_tips)?.text =
                    ResUtils.getString2(R.string.trade_more_order)
                visitorPermissionView?.findViewById<TextView>(R.id.tv_vistors_permission_login)
                    ?.setOnClickListener { view ->
                        onLoginClick(
                            view
                        )
                    }
            }
            orderNodes.clear()
            adapter?.setList(orderNodes)
            // The view is non-null here because the block above builds it when it is missing.
            adapter?.setEmptyView(visitorPermissionView!!)
        } else {
            // Resetting to page 1 makes the next response replace the list instead of appending to
            // it.
            pageIndex = 1
            adapter?.setEnableLoadMore(true)
            presenter.loadOrders(orderType, pageIndex)
        }
    }

    /**
     * Only later pages roll back. If page 3 fails, pageIndex returns to 2, so the next load-more
     * asks for 3 again; a failure on page 1 leaves the list untouched.
     */
    override fun loadFailed() {
        if (pageIndex > 1) {
            pageIndex--
            adapter?.loadMoreFail()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun notifyOrdersList(list: MutableList<BaseNode>, total: Int) {

        // Stops any fling before the data under the RecyclerView is swapped.
        binding?.recyclerView?.stopScroll()

        if (totalCount < total) {
            totalCount = total
        }

        // The callback gets the largest total seen so far, not the raw total of this response.
        responseCallback?.onResponseCallback(totalCount)


        endLoadMore()
        if (pageIndex == 1) {
            orderNodes.clear()
        }
        orderNodes.addAll(list)

        adapter?.setList(orderNodes)
        // An empty page undoes the increment and turns off load-more. If page 4 comes back empty,
        // pageIndex returns to 3, and only loadData turns paging back on.
        if (list.isNullOrEmpty()) {
            pageIndex--
            adapter?.setEnableLoadMore(false)
        } else {
            adapter?.setEnableLoadMore(true)
        }

        // The empty view is chosen again from orderType after every response.
        adapter?.setEmptyView(buildEmptyView()!!)
    }

    /**
     * Runs on the main thread at priority 10; reloading lets a type-1 list switch between the
     * login prompt and real data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 10)
    fun onEvent(userStatusChangeEvent: UserStatusChangeEvent) {
        loadData()
    }

    /**
     * Lets a host receive totalCount after each response.
     */
    interface onResponseCallback {
        fun onResponseCallback(total: Int)
    }

}
