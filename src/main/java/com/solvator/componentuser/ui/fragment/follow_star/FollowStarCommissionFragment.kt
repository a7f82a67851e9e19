/*
 * Shows the follow-star commission screen: a paged list of commission records under a header that
 * holds a filter view and two bar charts, one for my commission and one for my team. initData
 * builds the list and header, then loads page one for the cached time range. Filter changes reset
 * paging and reload the list. Chart selections save their time tag to the cache and reload only
 * that chart's statistics. List responses also push summed lots and rebates to the host activity
 * and the filter view. Each request keeps its Disposable so a newer request cancels the older one.
 */
package com.solvator.componentuser.ui.fragment.follow_star

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.callback.Pair4
import com.solvator.basiclib.databinding.LayoutRecyclerviewOnlyBinding
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.withTipDialogAutoDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.custom.FollowStarFilterCacheInfoHelper
import com.solvator.basiclib.net.model.newmodel.custom.FollowStarFilterModel
import com.solvator.basiclib.net.model.newmodel.response.FollowStarCommissionModel
import com.solvator.basiclib.net.model.newmodel.response.FollowStarCommissionStatisticsModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.widget.chart.CommonBarChartWrapper
import com.solvator.componentuser.R
import com.solvator.componentuser.di.component.FragmentComponent
import com.solvator.componentuser.di.other.MFragment
import com.solvator.componentuser.ui.activity.followstart.FollowStarHomeActivity
import com.solvator.componentuser.widget.FollowStarFilterView
import com.solvator.quickadapter.AdapterWrap
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * 跟明星-我的佣金和我的团队界面
 */
class FollowStarCommissionFragment  : MFragment<EPresenter, LayoutRecyclerviewOnlyBinding>() {


    /**
     * Holds the list request in flight, disposed at the start of each loadCommissionList so a late
     * page cannot land after a filter change.
     */
    private var requestDisposable: Disposable? = null
    private var commissionStatisticsDisposable: Disposable? = null
    private var teamStatisticsDisposable: Disposable? = null
    /**
     * Both charts come from the inflated header in setupRecyclerView and stay null until it runs.
     */
    private var commissionChart: CommonBarChartWrapper? = null
    private var groupChart: CommonBarChartWrapper? = null
    /**
     * Wraps the same items list that onCommissionListLoaded edits, so changing items and calling
     * notifyDataSetChanged is what refreshes rows.
     */
    private var adapter: RecyclerViewAdapter? = null
    private var filterView: FollowStarFilterView? = null

    /**
     * 1-based page number sent to the list request; it goes up by one after each successful page
     * and goes back to 1 when a filter is applied.
     */
    private var currentPage = 1
    /**
     * Two-element array of start and end seconds; both are cast to Int for the request.
     */
    private var timeRange = FollowStarFilterView.getDefaultTimeRange() // 时间戳，单位：秒
    /**
     * A page with fewer rows than this is taken as the last page.
     */
    private var pageSize = 15
    /**
     * Extra list filters; reloadWithFilter resets all three to empty unless the caller passes
     * values.
     */
    private var ticket = ""
    private var brokerId = ""
    private var account = ""

    /**
     * These tags drive the chart requests, separate from timeRange, which drives the list;
     * setupChartsAndFilters reads their first values from the cache helper.
     */
    private var commissionTimeTag = ""  // 我的佣金时间标记
    private var groupTimeTag = "" // 我的团队时间标记

    /**
     * Rows loaded so far across all pages; it is cleared only when page 1 answers.
     */
    private var items: MutableList<FollowStarCommissionModel.ItemsBean> = ArrayList()


    override fun getLayoutId(): Int = R.layout.layout_recyclerview_only

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun initData() {
        // The adapter and header must exist before the filter view below is configured, because
        // filterView is only set inside setupRecyclerView.
        setupRecyclerView()
        // 从缓存获取时间标记，加载佣金列表
        val cachedTimeTag = FollowStarFilterCacheInfoHelper.getCache().commissionTimeTag
        // The list range comes from the cache's commissionTimeTag, which is a different cached
        // field from the chart tags read in setupChartsAndFilters.
        timeRange  = FollowStarFilterView.getTimeRange(cachedTimeTag)
        // The first page loads without the tip dialog.
        loadCommissionList(false)

        // 设置筛选模式
        filterView?.setFilterMode(FollowStarFilterView.getModeCommission(), true)
        // 设置筛选和导出监听
        filterView?.setListener(object : FollowStarFilterView.OnViewItemClick {
            // Only the time type in extra is used. If extra is null or has no such key, toString()
            // yields the text "null" for getTimeRange. The view and type arguments are ignored.
            override fun onViewClick(view: View?, type: Int, extra: Map<String, Any>?) {
                // Named arguments omit ticket, brokerId and account, so any of those filters set
                // earlier are cleared to empty strings.
                reloadWithFilter(
                    timeRange = FollowStarFilterView.getTimeRange(extra?.get(FollowStarFilterView.getTimeTypeKey()).toString()),
                    pageSize = 15,
                )
            }
        })
    }

    private fun setupRecyclerView() {
        adapter = RecyclerViewAdapter(items)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(mActivity)
        binding?.recyclerView?.adapter = adapter

        // 设置头部筛选按钮
        val header = View.inflate(mActivity, R.layout.header_recyclerview_followstar_commission, null)
        filterView = header.findViewById(R.id.filter_view)
        commissionChart = header.findViewById(R.id.chart_my_commission)
        groupChart = header.findViewById(R.id.chart_my_group)

        // Must follow the findViewById calls, since setupChartsAndFilters dereferences both charts
        // with !!.
        setupChartsAndFilters()
        adapter?.apply {
            setHeaderView(header)
            setEnableLoadMore(true)
            // Keeps the header, with its filter and charts, on screen while the empty view is
            // shown.
            headerWithEmptyEnable = true
            setEmptyView(LayoutInflater.from(this@FollowStarCommissionFragment.context).inflate(R.layout.layout_common_empty_top_normal, binding?.recyclerView, false))
            // Load-more calls with needLoading at its default true, but currentPage is then above
            // 1, so no dialog appears.
            setOnLoadMoreListener { loadCommissionList() }
        }

    }

    /**
     * 设置图表监听和和时间选择器
     */
    private fun setupChartsAndFilters() {
        // 设置我的佣金筛选器
        val cacheHelperData = FollowStarFilterCacheInfoHelper.getHelperData()
        // Preselects the commission chart with the cached tag. A tag that matches none of the
        // seven codes leaves every option unselected.
        commissionTimeTag = cacheHelperData.commissionMyCommissionTimeTag

        val timesCommission = mutableListOf<FollowStarFilterModel>()
        // The time codes are members of the companion object of OnViewItemClick, so run gives
        // unqualified access to them. Each model gets a label, a code and a selected flag.
        FollowStarFilterView.OnViewItemClick.run {
            timesCommission.add(FollowStarFilterModel(ResUtils.getString(R.string.user_follow_star_filter_today_new), timeCodeToday, timeCodeToday == commissionTimeTag))
            timesCommission.add(FollowStarFilterModel(ResUtils.getString(R.string.user_follow_star_filter_yesterday_new), timeCodeYesterday, timeCodeYesterday == commissionTimeTag))
            timesCommission.add(FollowStarFilterModel(ResUtils.getString(R.string.user_follow_star_filter_week_new), timeCodeWeek, timeCodeWeek == commissionTimeTag))
            timesCommission.add(FollowStarFilterModel(ResUtils.getString(R.string.user_follow_star_filter_last_week_new), timeCodeLastWeek, timeCodeLastWeek == commissionTimeTag))
            timesCommission.add(FollowStarFilterModel(ResUtils.getString(R.string.user_follow_star_filter_month_new), timeCodeMonth, timeCodeMonth == commissionTimeTag))
            timesCommission.add(FollowStarFilterModel(ResUtils.getString(R.string.user_follow_star_filter_last_month_new), timeCodeLastMonth, timeCodeLastMonth == commissionTimeTag))
            timesCommission.add(FollowStarFilterModel(ResUtils.getString(R.string.user_follow_star_filter_all_new), timeCodeAll, timeCodeAll == commissionTimeTag))
        }
        commissionChart?.setSelections(timesCommission)

        // 设置我的团队筛选器
        val timesGroup = mutableListOf<FollowStarFilterModel>()
        // Same seven options as the commission chart, but marked against the separately cached
        // group tag.
        groupTimeTag = cacheHelperData.commissionMyGroupTimeTag
        FollowStarFilterView.OnViewItemClick.run {
            timesGroup.add(FollowStarFilterModel(ResUtils.getString(R.string.user_follow_star_filter_today_new), timeCodeToday, timeCodeToday == groupTimeTag))
            timesGroup.add(FollowStarFilterModel(ResUtils.getString(R.string.user_follow_star_filter_yesterday_new), timeCodeYesterday, timeCodeYesterday == groupTimeTag))
            timesGroup.add(FollowStarFilterModel(ResUtils.getString(R.string.user_follow_star_filter_week_new), timeCodeWeek, timeCodeWeek == groupTimeTag))
            timesGroup.add(FollowStarFilterModel(ResUtils.getString(R.string.user_follow_star_filter_last_week_new), timeCodeLastWeek, timeCodeLastWeek == groupTimeTag))
            timesGroup.add(FollowStarFilterModel(ResUtils.getString(R.string.user_follow_star_filter_month_new), timeCodeMonth, timeCodeMonth == groupTimeTag))
            timesGroup.add(FollowStarFilterModel(ResUtils.getString(R.string.user_follow_star_filter_last_month_new), timeCodeLastMonth, timeCodeLastMonth == groupTimeTag))
            timesGroup.add(FollowStarFilterModel(ResUtils.getString(R.string.user_follow_star_filter_all_new), timeCodeAll, timeCodeAll == groupTimeTag))
        }
        groupChart?.setSelections(timesGroup)

        // 设置监听器
        commissionChart?.setListener(object : CommonBarChartWrapper.OnItemSelectedListener {
            // Only commitName is used. It is cached first so the choice survives reopening, then
            // loadCommissionStatistics recomputes the range from it; the times array is ignored.
            override fun onItemSelected(times: LongArray, commitName: String) {
                FollowStarFilterCacheInfoHelper.getCache().updateCommissionMyCommissionTimeTag(commitName)
                commissionTimeTag = commitName
                loadCommissionStatistics()
            }
        })
        groupChart?.setListener(object : CommonBarChartWrapper.OnItemSelectedListener {
            // Works the same as the commission listener but updates only the team tag and the team
            // chart.
            override fun onItemSelected(times: LongArray, commitName: String) {
                FollowStarFilterCacheInfoHelper.getCache().updateCommissionMyGroupTimeTag(commitName)
                groupTimeTag = commitName
                loadTeamStatistics()
            }
        })

        // The !! throws a NullPointerException if the header layout has no chart with this id.
        commissionChart!!.mainTitle(ResUtils.getString(R.string.followstar_my_commission))
            .subTitle(ResUtils.getString(R.string.followstar_statistics_of_commission))
            .totalTitle(ResUtils.getString(R.string.followstar_total_Commission))
            .markerTitle(ResUtils.getString(R.string.date))
            .markerSubTitle(ResUtils.getString(R.string.followstar_commission))
            .noDataText(SpanUtils().apply {
                append(ResUtils.getString(R.string.followstar_no_commission))
                appendLine()
                append(ResUtils.getString(R.string.followstar_data_tip)).setFontSize(12, true)
                    .setForegroundColor(ResUtils.getColor(R.color.color_999999))
            }.create())

        groupChart!!.mainTitle(ResUtils.getString(R.string.followstar_my_group))
            .subTitle(ResUtils.getString(R.string.followstar_statistics_of_team))
            .totalTitle(ResUtils.getString(R.string.followstar_total_team_amount))
            .markerTitle(ResUtils.getString(R.string.date))
            .markerSubTitle(ResUtils.getString(R.string.followstar_amount))
            .noDataText(SpanUtils().apply {
                append(ResUtils.getString(R.string.followstar_no_invite))
                appendLine()
                append(ResUtils.getString(R.string.followstar_invite_tip)).setFontSize(12, true)
                    .setForegroundColor(ResUtils.getColor(R.color.color_999999))
            }.create())
    }


    /**
     * The subscription is stored, so a fast second selection disposes the first one. bindToLifecycle
     * ends it with the fragment.
     */
    @SuppressLint("CheckResult")
    fun loadCommissionStatistics() {
        // The range is rebuilt from the current tag on every call, so refreshStatistics picks up
        // the last selection.
        val range = FollowStarFilterView.getTimeRange(commissionTimeTag)
        commissionStatisticsDisposable?.dispose()
        commissionStatisticsDisposable = HttpManager.getInstance()
            .followStarApi
            .getCommissionStatistics(
                range[0].toInt(),
                range[1].toInt()
            )
            .compose(bindToLifecycle())
            .subscribeIoObserveMain()
            .map { mapCommissionStatistics(it) }
            .subscribe({ onCommissionStatisticsLoaded(it) }, { onCommissionStatisticsError(it) })
    }

    /**
     * Any earlier list request is disposed first. currentPage, pageSize, timeRange and the three
     * filters are read as they are at call time.
     */
    fun loadCommissionList(needLoading: Boolean = true) {
        requestDisposable?.dispose()
        val result = HttpManager.getInstance()
            .followStarApi
            .getCommissionList(
                ticket,
                brokerId,
                account,
                timeRange[0].toInt(),
                timeRange[1].toInt(),
                currentPage,
                pageSize
            ).subscribeIoObserveMain()

        val source = when {
            // The blocking tip dialog shows only for a first page that asks for it; load-more
            // pages and the initial silent load use the plain stream.
            needLoading && currentPage == 1 -> result.withTipDialogAutoDismiss(this)
            else -> result
        }

        requestDisposable = source.compose(bindToLifecycle())
            .subscribe({ onCommissionListLoaded(it) }, { onCommissionListError(it) })
    }

    /**
     * Setting the fields before loadCommissionList matters because that method reads them. Page 1
     * with needLoading true shows the dialog and makes the response clear old rows.
     */
    fun reloadWithFilter(timeRange: LongArray, pageSize: Int = 15, ticket: String = "", brokerId: String = "", account: String = "") {
        currentPage = 1
        this.pageSize = pageSize
        this.timeRange = timeRange
        this.ticket = ticket
        this.brokerId = brokerId
        this.account = account
        loadCommissionList()
    }

    /**
     * r1 is the total, r2 the bar values, r3 the bar times in seconds and r4 the data flag.
     */
    private fun onCommissionStatisticsLoaded(pair: Pair4<Double, List<Double>, List<Long>, Boolean>) {
        renderCommissionChart(pair.r1, pair.r2, pair.r3, pair.r4)
    }

    private fun onCommissionStatisticsError(it: Throwable) {
        it.printStackTrace()
        // On failure the chart gets a zero total and empty series.
        renderCommissionChart(0.0, ArrayList(), ArrayList(), true)
    }

    /**
     * The totals step runs only when hosted by FollowStarHomeActivity, and it runs whether or not
     * the response succeeded. Without a sum it shows 0.00 for both figures.
     */
    private fun onCommissionListLoaded(it: Response<FollowStarCommissionModel>) {
        if (mActivity is FollowStarHomeActivity) {
            // The same formatted text goes to the activity, with type code 2, and to the filter
            // view. The activity also receives the raw rebates and lots.
            if (it.data?.sum != null) {
                (mActivity as FollowStarHomeActivity).updateStatisticsData(
                    2,
                    String.format(ResUtils.getString(R.string.user_followstar_bottom_tips_new), DoubleUtil.format2DecimalAndSetComma(it.data.sum.totalLots), DoubleUtil.format2DecimalAndSetComma(it.data.sum.totalRebates)),
                    it.data.sum.totalRebates,it.data.sum.totalLots
                )
                // 更新筛选view的底部统计数据
                filterView?.setStatisticsData(String.format(ResUtils.getString(R.string.user_followstar_bottom_tips_new), DoubleUtil.format2DecimalAndSetComma(it.data.sum.totalLots), DoubleUtil.format2DecimalAndSetComma(it.data.sum.totalRebates)))
            } else {
                (mActivity as FollowStarHomeActivity).updateStatisticsData(2, String.format(ResUtils.getString(R.string.user_followstar_bottom_tips_new), DoubleUtil.format2DecimalAndSetComma(0.0), DoubleUtil.format2DecimalAndSetComma(0.0)), 0.0,0.0)
                // 更新筛选view的底部统计数据
                filterView?.setStatisticsData(String.format(ResUtils.getString(R.string.user_followstar_bottom_tips_new), DoubleUtil.format2DecimalAndSetComma(0.0), DoubleUtil.format2DecimalAndSetComma(0.0)))
            }
        }

        // Clears before the success check, so a failed first page leaves the list empty.
        if (currentPage == 1) {
            items.clear()
        }
        if (it.isSuccess) {
            items.addAll(it.data.items)
            // Example: with pageSize 15, a page of 15 rows allows another load-more, while a page
            // of 9 ends loading.
            if (it.data.items.size < pageSize) {
                adapter?.loadMoreEnd()
            } else {
                adapter?.loadMoreComplete()
            }
            // Advances only on success, so a failed page is requested again on the next load-more.
            currentPage++
        } else {
            showMessage(it.message)
            adapter?.loadMoreFail()
        }

        // Changes the filter header's background depending on whether any rows are loaded, so it
        // blends with the empty view or with the list.
        if (items.isEmpty()) {
            filterView?.setBackgroundColor(ResUtils.getColor(R.color.color_f4f4f4))
        } else {
            filterView?.setBackgroundColor(ResUtils.getColor(R.color.white))
        }

        adapter?.notifyDataSetChanged()
    }

    /**
     * Network or stream errors keep the rows and currentPage unchanged, letting the user retry the
     * same page.
     */
    private fun onCommissionListError(it: Throwable) {
        adapter?.loadMoreFail()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Reloads both charts with their current tags; the list is not reloaded.
     */
    fun refreshStatistics() {
        loadCommissionStatistics()
        loadTeamStatistics()
    }

    /**
     * 加载团队统计数据
     */
    @SuppressLint("CheckResult")
    fun loadTeamStatistics() {
        // Mirrors loadCommissionStatistics but uses the team tag and disposable. Here the mapping
        // comes before the scheduler transformer from RxUtils.
        val range = FollowStarFilterView.getTimeRange(groupTimeTag)
        teamStatisticsDisposable?.dispose()
        teamStatisticsDisposable = HttpManager.getInstance()
            .followStarApi
            .getTeamStatistics(
                range[0].toInt(),
                range[1].toInt()
            )
            .compose(bindToLifecycle())
            .map { mapTeamStatistics(it) }
            .compose(RxUtils.applySchedulers())
            .subscribe({ onTeamStatisticsLoaded(it) }, { onTeamStatisticsError(it) })
    }

    private fun onTeamStatisticsLoaded(it: Pair4<Double, List<Double>, List<Long>, Boolean>) {
        renderGroupChart(it.r1, it.r2, it.r3, it.r4)
    }

    private fun onTeamStatisticsError(it: Throwable) {
        it.printStackTrace()
        renderGroupChart(0.0, ArrayList(), ArrayList(), true)
    }

    private fun renderCommissionChart(sumValue:Double, datas: List<Double>, dates: List<Long>, hasData: Boolean) {
        // The commission total goes through a DoubleUtil helper with 12 as its extra argument.
        commissionChart?.setSymbolMonthBarChart(DoubleUtil.format2DecimalAndSetCommaEndSmall(sumValue,12), R.color.color_2a3f4d, datas.toMutableList(), dates.toMutableList(), hasData)
    }

    private fun renderGroupChart(sumValue: Double, datas: List<Double>, dates: List<Long>, hasData: Boolean) {
        // The team total is shown as a truncated integer, so 12.9 becomes "12".
        groupChart?.setSymbolMonthBarChart(sumValue.toInt().toString(), R.color.color_61a0a7, datas.toMutableList(), dates.toMutableList(), hasData)
    }

    /**
     * Left empty; data loading starts from initData.
     */
    override fun loadData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 数据映射
    private fun mapCommissionStatistics(it: Response<*>): Pair4<Double, List<Double>, List<Long>, Boolean> {
        val values = mutableListOf<Double>()
        val dates = mutableListOf<Long>()
        (it.data as FollowStarCommissionStatisticsModel?)?.items?.forEach {
            values.add(it.volume)
            // Each date string is parsed as yyyyMMdd at midnight in the default time zone, then
            // divided to seconds. Integer division drops the milliseconds, so 1700000000123
            // becomes 1700000000.
            dates.add(DateTime.parse(it.date, DateTimeFormat.forPattern("yyyyMMdd")).millis / 1000)
        }
        return Pair4(
            (it.data as FollowStarCommissionStatisticsModel?)?.total ?: 0.0,
            values,
            dates,
            (it.data as FollowStarCommissionStatisticsModel?)?.has() ?: false
        )
    }
    // 数据映射
    private fun mapTeamStatistics(it: Response<*>): Pair4<Double, List<Double>, List<Long>, Boolean> {
        val values = mutableListOf<Double>()
        val dates = mutableListOf<Long>()
        (it.data as FollowStarCommissionStatisticsModel?)?.items?.forEach {
            values.add(it.volume)
            dates.add(DateTime.parse(it.date, DateTimeFormat.forPattern("yyyyMMdd")).millis / 1000)
        }
        return Pair4(
            (it.data as FollowStarCommissionStatisticsModel?)?.total ?: 0.0,
            values,
            dates,
            (it.data as FollowStarCommissionStatisticsModel?)?.has() ?: false
        )
    }

    /**
     * An inner class, so convert can use the fragment's resources. The cast to a mutable list
     * makes the adapter share the fragment's items list.
     */
    inner class RecyclerViewAdapter(
        data: List<FollowStarCommissionModel.ItemsBean>?
    ) : AdapterWrap<FollowStarCommissionModel.ItemsBean, BaseViewHolder>(
        R.layout.item_recyclerview_follow_star_commission, data as MutableList<FollowStarCommissionModel.ItemsBean>?
    ), LoadMoreModule {

        /**
         * closeTime is in seconds and becomes milliseconds for DateTime. The date uses an English
         * locale so month names do not follow the device language. Amount keeps up to 5 decimals,
         * and lots is shown with 2 decimals and comma grouping.
         */
        override fun convert(helper: BaseViewHolder, item: FollowStarCommissionModel.ItemsBean) {
            helper.setText(
                R.id.tv_name, String.format(
                    ResUtils.getString(R.string.user_followstar_commission_list_item),
                    DateTime(item.closeTime * 1000L).toString("HH:mm:ss, dd MMM yyyy", Locale.ENGLISH),
                    item.clientName,
                    DoubleUtil.formatDecimalAndSetCommaRemoveUnUseZero(item.amount, 5),
                    item.brokerName,
                    item.account,
                    DoubleUtil.format2DecimalAndSetComma(item.lots),
                    item.ticket
                )
            )

        }

    }

}
