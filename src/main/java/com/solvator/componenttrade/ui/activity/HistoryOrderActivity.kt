/*
 * Shows a user's closed orders as a paged, grouped list in a two-column grid. A header above the
 * list holds closed-volume and closed-earnings totals, an income chart and a trade-volume chart.
 * initData builds the views, then asks the presenter for page 1 and both charts; the presenter
 * answers through the View callbacks, which fill the adapter, the header labels and the charts.
 * Paging state lives in pageNumber: a refresh resets it to 1 and each successful load advances it.
 * On every third page, automatic load-more can give way to a tap-to-load footer. The list's time
 * range and each chart's period are read from values stored in SettingSharePrefernce.
 */
package com.solvator.componenttrade.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cretin.tools.fanpermission.FanPermissionListener
import com.cretin.tools.fanpermission.FanPermissionUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.data.viewmodel.ArrangementBean
import com.solvator.basiclib.data.viewmodel.ScreenShotResponse
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.chart.IncomeChartWrapper
import com.solvator.basiclib.widget.chart.TradeVolumeChartWrapper
import com.solvator.basiclib.widget.popupwindow.CommonRadioPop
import com.solvator.basiclib.widget.popupwindow.signalpop.SignalFilterTools
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.titlebar.CustomFooterView
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.ActivityHistoryOrderBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.ui.adapter.buzz.HistoryOrderNodeAdapter
import com.solvator.componenttrade.ui.presenter.HistoryOrderNewPresenter
import com.solvator.componenttrade.widget.helper.OrderModelCoverHelp
import com.github.mikephil.charting.data.BarEntry
import org.joda.time.DateTime

/**
 * @Description 历史记录  分组的历史订单 自己刷新
 */
@Route(path = "/trade/history_order", name = "历史订单页面")
class HistoryOrderActivity : MActivity<HistoryOrderNewPresenter, ActivityHistoryOrderBinding>(),
    HistoryOrderNewPresenter.View,
    View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    CustomFooterView.OnLoadMoreClickListener,
    OnLoadMoreListener {

    /**
     * Header label for the list's period; tapping it opens the period picker, and it starts with
     * the title for the stored period.
     */
    private var historyTypeView: TextView? = null
    /**
     * Closed-volume and closed-earnings labels in the header, both written only by
     * updateCloseStats.
     */
    private var closeVolumeView: TextView? = null
    private var closeEarningsView: TextView? = null

    /**
     * Chart views found in the inflated header; every use is null-safe, so a missing view just
     * skips that chart.
     */
    private var incomeChart: IncomeChartWrapper? = null
    private var tradeVolumeChart: TradeVolumeChartWrapper? = null
    /**
     * Footer that is shown only while orderNodes is empty after a load has finished.
     */
    private var errorView: View? = null

    private var orderAdapter: HistoryOrderNodeAdapter? = null
    /**
     * Tap-to-load button added as a list footer after a page divisible by 3 when the reported
     * total says rows remain; its click reaches onLoadMoreClickListener.
     */
    private var footerView: CustomFooterView? = null
    private var headerView: View? = null
    /**
     * Read once in initViews to switch pull-to-refresh on or off.
     */
    private var refreshEnabled = true
    /**
     * Running copy of the loaded rows, cleared when page 1 arrives; used only to decide whether
     * the error footer shows.
     */
    private var orderNodes: MutableList<BaseNode> = mutableListOf()
    /**
     * Page the next request asks for; it starts at 1, is reset by refreshHistory and is advanced
     * only after a success, so a failed page is requested again on retry.
     */
    private var pageNumber = 1

    companion object {
        /**
         * Chart type codes sent with requestDayChart and handed back to getChartDataFailed, which
         * treats any value other than TYPE_INCOME as the volume chart.
         */
        const val TYPE_INCOME = 0
        const val TYPE_VOLUME = 1
    }

    //region UI
    override fun initData() {
        // Views and the adapter must exist before any request is sent, because the presenter
        // callbacks write straight into them.
        initViews()
        bindClickListeners()
        refreshHistory()
        loadIncomeChart()
        loadTradeVolumeChart()
    }

    private fun initViews() {
        footerView = CustomFooterView(this)
        footerView?.setOnLoadMoreClickListener(this)
        binding?.swipeRefreshLayout?.setColorSchemeResources(R.color.main_color_orange)
        binding?.swipeRefreshLayout?.isEnabled = refreshEnabled
        binding?.swipeRefreshLayout?.setOnRefreshListener(this)
        
        // Setup Header
        headerView = LayoutInflater.from(this).inflate(R.layout.header_of_history_order, null)
        // The header is inflated with no parent; its views are looked up once and kept in fields,
        // and the whole header becomes the adapter's header view below.
        headerView?.let { header ->
            historyTypeView = header.findViewById(R.id.tv_type_of_history)
            closeVolumeView = header.findViewById(R.id.tv_close_trade_volume)
            closeEarningsView = header.findViewById(R.id.tv_close_earnings)
            incomeChart = header.findViewById(R.id.income_wrapper)
            tradeVolumeChart = header.findViewById(R.id.trade_volume_wrapper)
            
            // These two chart labels open the period pickers through onClick.
            incomeChart?.mBinding?.percentText?.setOnClickListener(this)
            tradeVolumeChart?.mBinding?.tvTypeOfTradeVolume?.setOnClickListener(this)
        }
        
        // Zeros make the totals read 0 until getHistoryLotsAndProfitSuccess supplies real values.
        updateCloseStats(0.0, 0.0)
        historyTypeView?.setOnClickListener(this)
        historyTypeView?.text = SignalFilterTools.getHistoryOfType(SettingSharePrefernce.getSortBy(this@HistoryOrderActivity, "key_of_history_order").parseToInt())

        // Setup Adapter
        orderAdapter = HistoryOrderNodeAdapter()
        val layoutManager = GridLayoutManager(this, 2)
        binding?.recyclerView?.layoutManager = layoutManager
        // Right after this, change animations are turned off so rows updated in place redraw
        // without a cross-fade.
        binding?.recyclerView?.adapter = orderAdapter
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // The header sits above page 1 and survives setList calls on refresh.
        headerView?.let { orderAdapter?.addHeaderView(it) }

        // Load More setup
        setupLoadMore()

        // Error View
        errorView = LayoutInflater.from(this).inflate(R.layout.layout_status_error, null)
    }

    private fun bindClickListeners() {
        binding?.tvTitle?.setOnClickListener(this)
        binding?.ivShareOrder?.setOnClickListener(this)
    }

    /**
     * Load-more fires by itself when the end of the list is reached, even if page 1 does not fill
     * the screen; getHistoryOrderSuccess switches it off and on per page.
     */
    private fun setupLoadMore() {
        orderAdapter?.loadMoreModule?.setOnLoadMoreListener(this)
        orderAdapter?.loadMoreModule?.isAutoLoadMore = true
        orderAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = true
    }
    //endregion

    //region 数据加载
    private fun refreshHistory() {
        // Both time helpers return the same array for the stored period, so index 0 is sent as the
        // start and index 1 as the end. isFreshing is true only while a pull-to-refresh spinner is
        // showing.
        pageNumber = 1
        presenter.requestHistoryOrders(
            pageNumber,
            getHistoryStartTime("key_of_history_order")[0],
            getHistoryEndTime("key_of_history_order")[1],
            isFreshing = binding?.swipeRefreshLayout?.isRefreshing ?: false
        )
    }

    private fun loadMoreHistory() {
        // Uses pageNumber as it stands, already one past the last loaded page, with the same
        // stored range as a refresh.
        presenter.requestHistoryOrders(
            pageNumber,
            getHistoryStartTime("key_of_history_order")[0],
            getHistoryEndTime("key_of_history_order")[1]
        )
    }

    @Suppress("USELESS_CAST", "DEPRECATION")
    private fun loadIncomeChart() {
        // Logged-out users get an empty income chart instead of a request.
        if (UserManager.isLogin()) {
            // This chart's period is stored under its own key, separate from the list's period.
            val timeType = SettingSharePrefernce.getSortBy(
                this@HistoryOrderActivity,
                "key_of_history_order_profit"
            ).parseToInt()
            presenter.requestDayChart(
                TYPE_INCOME,
                UserManager.getUserId(),
                UserManager.getAccountIndex2(),
                SignalFilterTools.getTimeByTypeOfChart(timeType)
            )
        } else {
            incomeChart?.setData(
                ArrayList<Long>(),
                SparseArray<Double>(),
                ArrayList<BarEntry>()
            )
        }
    }

    private fun loadTradeVolumeChart() {
        // When logged out nothing is requested or cleared here, so the volume chart keeps its
        // current contents.
        if (UserManager.isLogin()) {
            val timeType = SettingSharePrefernce.getSortBy(
                this@HistoryOrderActivity,
                "key_of_history_order_trade_volume"
            ).parseToInt()
            presenter.requestDayChart(
                TYPE_VOLUME,
                UserManager.getUserId(),
                UserManager.getAccountIndex2(),
                SignalFilterTools.getTimeByTypeOfChart(timeType)
            )
        }
    }
    //endregion

    //region Presenter View 回调
    override fun getTimeZoneSuccess(brokerTimeZone: Int) {
    }

    /**
     * Worked example with total 100: page 3 arrives, 3 % 3 == 0 and 100 > 3 * 15, so automatic
     * load-more is turned off and the footer button appears; tapping it loads page 4. With total
     * 40, 40 <= 45, so automatic load-more stays on, and a later empty page ends it with
     * loadMoreEnd.
     */
    override fun getHistoryOrderSuccess(resultList: List<BaseNode>, total: Int) {
        // Stops the refresh spinner and resets the load-more state before the branches below
        // decide what comes next.
        finishRefreshAndLoadMore()
        // Page 1 replaces everything shown; later pages are appended to what is already there.
        if (pageNumber == 1) {
            orderNodes.clear()
            orderAdapter?.setList(resultList)
        } else {
            orderAdapter?.addData(resultList) // Append
        }

        val resultEmpty = resultList.isEmpty()
        // An empty page 1 means no rows at all, so load-more is turned off; an empty later page
        // means the end, shown through loadMoreEnd.
        if (resultEmpty) {
            if (pageNumber == 1) {
                // 第一页无数据
                orderAdapter?.loadMoreModule?.isEnableLoadMore = false
                removeLoadMoreFooter()
            } else {
                // 加载更多无更多数据
                orderAdapter?.loadMoreModule?.isEnableLoadMore = true
                removeLoadMoreFooter()
                orderAdapter?.loadMoreModule?.loadMoreEnd()
            }
        } else {
            orderNodes.addAll(resultList)
            removeLoadMoreFooter()
            // Automatic load-more stays on for pages not divisible by 3, and on those pages the
            // footer button is reset with stopLoadMoreEnd.
            orderAdapter?.loadMoreModule?.isEnableLoadMore = pageNumber % 3 != 0
            if (pageNumber % 3 == 0) {
                if (total <= pageNumber * 15) {
                    orderAdapter?.loadMoreModule?.isEnableLoadMore = true
                } else {
                    footerView?.let { orderAdapter?.addFooterView(it) }
                }
            } else {
                footerView?.stopLoadMoreEnd()
            }
        }
        // The error footer is removed first so repeated callbacks never add it twice, then added
        // back only when no rows have been loaded.
        errorView?.let { orderAdapter?.removeFooterView(it) }
        if (orderNodes.isEmpty() && errorView != null) {
            orderAdapter?.addFooterView(errorView!!)
        }
        // Advanced after every success, even an empty one.
        pageNumber++
    }

    override fun getHistoryOrderFailed(message: String?) {
        showErrorTip(message)
        finishRefreshAndLoadMore()
        // pageNumber still names the failed page. When the page before it was divisible by 3, the
        // request came from the footer button, so the footer is reset instead of the load-more
        // module; for example, after page 3 succeeds pageNumber is 4 and (4 - 1) % 3 == 0.
        if (pageNumber > 1 && (pageNumber - 1) % 3 == 0) {
            footerView?.stopLoadMoreEnd()
        } else {
            // loadMoreFail lets the user retry, and the retry asks for the same page because
            // pageNumber was not advanced.
            orderAdapter?.loadMoreModule?.isEnableLoadMore = true
            orderAdapter?.loadMoreModule?.loadMoreFail()
        }
        // The error footer appears only when nothing is loaded and no other footer is present.
        if (orderNodes.isEmpty() && orderAdapter?.footerLayoutCount == 0) {
            errorView?.let { orderAdapter?.addFooterView(it) }
        }
    }

    override fun getHistoryLotsAndProfitSuccess(totalLots: Double, totalProfit: Double) {
        updateCloseStats(totalLots, totalProfit)
    }

    override fun getProfitChartSuccess(
        totalProfits: Double,
        profitXList: ArrayList<Long>,
        profitYValueList: SparseArray<Double>,
        profitLists: ArrayList<BarEntry>
    ) {
        // The total text comes from DoubleUtil.setCommaDouble, and the raw value is passed
        // alongside it.
        incomeChart?.run {
            setTotalProfitView(DoubleUtil.setCommaDouble(totalProfits), totalProfits)
        }
        incomeChart?.setData(profitXList, profitYValueList, profitLists)
    }

    override fun getVolumeChartSuccess(
        totalLots: Double,
        profitXList: ArrayList<Long>,
        volumeYValueList: SparseArray<Double>,
        volumeLists: ArrayList<BarEntry>
    ) {
        tradeVolumeChart?.run {
            setTotalLots(DoubleUtil.setCommaDouble(totalLots))
        }
        tradeVolumeChart?.setData(profitXList, volumeYValueList, volumeLists)
    }

    /**
     * A failed chart load empties only the chart it belongs to.
     */
    override fun getChartDataFailed(type: Int) {
        if (type == TYPE_INCOME) {
            incomeChart?.setData(
                ArrayList<Long>(),
                SparseArray<Double>(),
                ArrayList<BarEntry>()
            )
        } else {
            tradeVolumeChart?.setData(
                ArrayList<Long>(),
                SparseArray<Double>(),
                ArrayList<BarEntry>()
            )
        }
    }

    //region ScreenShot Callbacks
    override fun getScreenShotSuccess(isSuccess: Boolean, fileFullPath: String?) {
        // The screenshot screen opens only for a non-empty path, and isSuccess is not consulted.
        // The response carries the path, the current time and the screen size.
        if (!fileFullPath.isNullOrEmpty()) {
            val screenWidth = ScreenUtils.getScreenWidth()
            val screenHeight = ScreenUtils.getScreenHeight()
            val screenShotResponse =
                ScreenShotResponse(fileFullPath, System.currentTimeMillis(), screenWidth, screenHeight)
            ActivityRouterHelper.openScreenShot(this@HistoryOrderActivity, screenShotResponse, true)
        }
    }
    //endregion
    //endregion

    //region Refresh & LoadMore
    private fun finishRefreshAndLoadMore() {
        // Turning the spinner off only when it is showing leaves a non-refresh load untouched.
        if (binding?.swipeRefreshLayout?.isRefreshing == true) {
            binding?.swipeRefreshLayout?.isRefreshing = false
        }
        orderAdapter?.loadMoreModule?.loadMoreComplete()
    }

    override fun onRefresh() {
        refreshHistory()
    }

    override fun onLoadMore() {
        loadMoreHistory()
    }

    /**
     * A footer button tap and automatic load-more ask for the same next page.
     */
    override fun onLoadMoreClickListener(v: View) {
        loadMoreHistory()
    }

    private fun removeLoadMoreFooter() {
        footerView?.let { orderAdapter?.removeFooterView(it) }
    }
    //endregion

    //region 事件处理
    override fun onClick(v: View?) {
        // The profit label is matched here by R.id.tv_type_of_profit; a click from a view with any
        // other id does nothing.
        when (v?.id) {
            R.id.tv_title -> finish()
            R.id.iv_share_order -> shareScreenshot()
            R.id.tv_type_of_profit -> showProfitTypePopup()
            R.id.tv_type_of_trade_volume -> showVolumeTypePopup()
            R.id.tv_type_of_history -> showHistoryTypePopup()
        }
    }

    private fun shareScreenshot() {
        // The screenshot is taken only after storage permission is granted; a denial just shows a
        // toast.
        FanPermissionUtils.with(this)
            .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .setPermissionsCheckListener(object : FanPermissionListener {
                @SuppressLint("CheckResult")
                override fun permissionRequestSuccess() {
                    // The millisecond timestamp in the file name keeps repeated shares from
                    // overwriting each other.
                    val time = DateTime.now().toString("yyyyMMddHHmmssSSS")
                    val filePath = PathUtils.getExternalAppPicturesPath() + "/followme/share/" + time + ".jpg"
                    presenter.takeScreenShot(this@HistoryOrderActivity, filePath)
                }

                override fun permissionRequestFail(
                    grantedPermissions: Array<out String>,
                    deniedPermissions: Array<out String>,
                    forceDeniedPermissions: Array<out String>
                ) {
                    ToastUtils.show(ResUtils.getString2(R.string.permission_deny_message))
                }
            }).createConfig().setForceAllPermissionsGranted(false).buildConfig().startCheckPermission()
    }

    /**
     * Picking an entry renames the header label and reloads from page 1; the range used comes from
     * the stored preference, not from the chosen bean.
     */
    private fun showHistoryTypePopup() {
        XPopup.Builder(this)
            .moveUpToKeyboard(false)
            .asCustom(
                CommonRadioPop(this@HistoryOrderActivity)
                    .setType(10)
                    .setTitleVisibility(View.VISIBLE)
                    .setTitle(ResUtils.getString2(R.string.select))
                    .setOnItemChildClickListener_2(object :
                        CommonRadioPop.OnItemChildClickListener {
                        override fun onItemChildClick(bean: ArrangementBean) {
                            historyTypeView?.text = bean.title
                            refreshHistory()
                        }
                    })
            )
            .show()
    }

    /**
     * Picking an entry renames the volume chart label and requests that chart again with its
     * stored period.
     */
    private fun showVolumeTypePopup() {
        XPopup.Builder(this)
            .moveUpToKeyboard(false)
            .asCustom(
                CommonRadioPop(this)
                    .setType(12)
                    .setTitleVisibility(View.VISIBLE)
                    .setTitle(ResUtils.getString2(com.solvator.basiclib.R.string.select))
                    .setOnItemChildClickListener_2(object :
                        CommonRadioPop.OnItemChildClickListener {
                        override fun onItemChildClick(bean: ArrangementBean) {
                            tradeVolumeChart?.mBinding?.tvTypeOfTradeVolume?.text = bean.title
                            loadTradeVolumeChart()
                        }
                    })
            )
            .show()
    }

    /**
     * Picking an entry renames the income chart label and requests that chart again with its
     * stored period.
     */
    private fun showProfitTypePopup() {
        XPopup.Builder(this)
            .moveUpToKeyboard(false)
            .asCustom(
                CommonRadioPop(this)
                    .setType(11)
                    .setTitleVisibility(View.VISIBLE)
                    .setTitle(ResUtils.getString2(com.solvator.basiclib.R.string.select))
                    .setOnItemChildClickListener_2(object :
                        CommonRadioPop.OnItemChildClickListener {
                        override fun onItemChildClick(bean: ArrangementBean) {
                            incomeChart?.mBinding?.percentText?.text = bean.title
                            loadIncomeChart()
                        }
                    })
            )
            .show()
    }
    //endregion

    //region 辅助方法
    private fun getHistoryStartTime(type: String): LongArray {
        // A stored key is turned into a time array by SignalFilterTools; getHistoryEndTime below
        // computes exactly the same array.
        val timeKey = SettingSharePrefernce.getSortBy(this, type).parseToInt()
        return SignalFilterTools.getTimeByTypeOfHistory(timeKey)
    }

    private fun getHistoryEndTime(type: String): LongArray {
        val timeKey = SettingSharePrefernce.getSortBy(this, type).parseToInt()
        return SignalFilterTools.getTimeByTypeOfHistory(timeKey)
    }

    /**
     * Returns true only when a user copy exists, its accountList is non-null and getUserType()
     * returns 1.
     */
    override fun isTrader(): Boolean {
        val userInfo = UserManager.getUserCopy()
        if (userInfo != null) {
            val accountModel = userInfo.accountList
            if (accountModel != null && accountModel.getUserType() == 1) {
                return true
            }
        }
        return false
    }

    /**
     * A null message shows no dialog.
     */
    private fun showErrorTip(errorMessage: String?) {
        errorMessage?.let {
            showTipDialog(createTipDialog(this, it, QMUITipDialog.Builder.ICON_TYPE_FAIL)) }
    }

    /**
     * Each label shows its formatted number, bold at size 15, then a line break and its caption.
     * The earnings colour comes from OrderModelCoverHelp.getProfitColor, while volume always uses
     * color_333333.
     */
    private fun updateCloseStats(closeVolume: Double, closeEarnings: Double) {
        closeVolumeView?.text = SpanUtils()
            .append(
                com.solvator.basiclib.utils.StringUtils.getChangeAccountNetValueTextStyle(
                    DoubleUtil.setCommaDouble(closeVolume),
                    15,
                    12,
                    this,
                    false,
                    false
                )
            )
            .setFontSize(15, true).setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333))
            .appendLine()
            .append(ResUtils.getString2(R.string.close_trade_volume))
            .create()
        closeEarningsView?.text = SpanUtils()
            .append(
                com.solvator.basiclib.utils.StringUtils.getChangeAccountNetValueTextStyle(
                    DoubleUtil.setCommaDouble(closeEarnings),
                    15,
                    12,
                    this,
                    false,
                    false
                )
            )
            .setFontSize(15, true).setBold()
            .setForegroundColor(OrderModelCoverHelp.getProfitColor(closeEarnings))
            .appendLine()
            .append(ResUtils.getString2(R.string.close_earnings))
            .create()
    }
    //endregion

    //region BaseActivity 生命周期及抽象方法
    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_history_order
    }

    //endregion
}
