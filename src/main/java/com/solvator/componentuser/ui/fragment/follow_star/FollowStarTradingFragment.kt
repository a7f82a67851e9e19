/*
 * Shows a paged list of the members of a user's trading team, each row with six formatted amounts,
 * and reports team totals to the host screen. initData reads the arguments, builds the adapter and
 * fires the first request. Scrolling to the end calls requestTradeData again for the next pageNum,
 * and setFilter resets paging and requests again with new filters. Every response goes through
 * handleTradingResponse, which replaces or extends items, sets the load-more state and, when
 * hosted by FollowStarHomeActivity, pushes the summed volume and rebates to it.
 */
package com.solvator.componentuser.ui.fragment.follow_star

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.databinding.LayoutRecyclerviewOnlyBinding
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.withTipDialogAutoDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.custom.FollowStarFilterCacheInfoHelper
import com.solvator.basiclib.net.model.newmodel.response.FollowStarTradingModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.imageview.AvatarViewPlus
import com.solvator.basiclib.widget.textview.DefaultTextView
import com.solvator.componentuser.R
import com.solvator.componentuser.di.component.FragmentComponent
import com.solvator.componentuser.di.other.MFragment
import com.solvator.componentuser.ui.activity.followstart.FollowStarFriendListActivity
import com.solvator.componentuser.ui.activity.followstart.FollowStarHomeActivity
import com.solvator.componentuser.widget.FollowStarFilterView
import com.solvator.componentuser.widget.FollowStarsView
import com.solvator.quickadapter.AdapterWrap
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.disposables.Disposable

class FollowStarTradingFragment : MFragment<EPresenter, LayoutRecyclerviewOnlyBinding>() {

    /**
     * Rows can open the friend list only while this is true; newInstance sets it, and it defaults
     * to true.
     */
    private var isFirstFloor: Boolean = true
    private var userId: Int = 0
    /**
     * The next page to fetch: it starts at 1, rises only after a successful response, and
     * setFilter resets it to 1.
     */
    private var pageNum: Int = 1
    /**
     * Also the end-of-data threshold: a page with fewer items than this ends load-more.
     */
    private var pageSize: Int = 15
    private var orderBy: String = FollowStarFilterCacheInfoHelper.getCache().tradeSortByTag
    private var isDesc: Boolean = true
    /**
     * Holds the start and end of the query window, each converted with toInt when the request is
     * built.
     */
    private var timeRange = FollowStarFilterView.getDefaultTimeRange()

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Missing arguments fall back to showing the first floor for the logged-in user.
        isFirstFloor = arguments?.getBoolean("isFirstFloor", true) ?: true
        userId = (arguments?.getInt("userId", UserManager.getUserId()) ?: UserManager.getUserId())
        initAdapter()
        // The cached time tag replaces the default window before the first request, so the opening
        // page uses the cached filter.
        val timeTag = FollowStarFilterCacheInfoHelper.getCache().tradeTimeTag
        timeRange = FollowStarFilterView.getTimeRange(timeTag)
        // The first load runs without the tip dialog.
        requestTradeData(needLoading = false)
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    private var adapter: RecyclerViewAdapter? = null
    /**
     * Mutated in place by the response handler; the click handler indexes it by adapter position,
     * so it must match what the adapter shows.
     */
    private var items: MutableList<FollowStarTradingModel.ItemsBean> = mutableListOf()

    /**
     * 处理交易列表数据，并更新页面底部的统计信息
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun handleTradingResponse(it: Response<FollowStarTradingModel>) {
        //底部数据
        if (mActivity is FollowStarHomeActivity) {
            // Without a sum the footer still updates, showing zero for both amounts.
            if (it.data?.sum != null) {
                (mActivity as FollowStarHomeActivity).updateStatisticsData(1,
                    String.format(ResUtils.getString2(R.string.user_followstar_bottom_tips_new),
                        DoubleUtil.format2DecimalAndSetComma(it.data.sum.volume),
                        DoubleUtil.format2DecimalAndSetComma(it.data.sum.rebates)), it.data.sum.rebates, it.data.sum.volume)
            } else {
                (mActivity as FollowStarHomeActivity).updateStatisticsData(1,
                    String.format(ResUtils.getString2(R.string.user_followstar_bottom_tips_new),
                        DoubleUtil.format2DecimalAndSetComma(0.0),
                        DoubleUtil.format2DecimalAndSetComma(0.0)), 0.0, 0.0
                )
            }
        }
        // Page 1 is cleared before success is checked, so a failed first page leaves the list
        // empty and shows the empty view.
        if (pageNum == 1) {
            items.clear()
        }
        if (it.isSuccess) {
            items.addAll(it.data.items)
            // With pageSize 15, a page of 15 items calls loadMoreComplete and more may follow; a
            // page of 9 calls loadMoreEnd.
            if (it.data.items.size < pageSize) {
                adapter?.loadMoreEnd()
            } else {
                adapter?.loadMoreComplete()
            }
            // Advancing only on success means the next load-more retries the page that failed.
            pageNum++
        } else {
            adapter?.loadMoreFail()
            showMessage(it.message)
        }
        adapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleTradingError(e: Throwable) {
        // A transport error leaves pageNum unchanged, so load-more asks for the same page again.
        adapter?.loadMoreFail()
        adapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        adapter = RecyclerViewAdapter(items)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(mActivity)
        binding?.recyclerView?.adapter = adapter
        adapter?.setEnableLoadMore(true)
        // Inflated against the recycler without attaching; the adapter shows it while items is
        // empty.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_common_empty_top_normal, binding?.recyclerView, false)
        adapter?.setEmptyView(emptyView)
        // Each load-more request asks for the current pageNum.
        adapter?.setOnLoadMoreListener {
            loadNextPage()
        }
        adapter?.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun loadNextPage() {
        requestTradeData()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // True when a friend list screen is already on the back stack; the negation is passed to
        // the next screen.
        val isBottom = ActivityUtils.isActivityExistsInStack(FollowStarFriendListActivity::class.java)
        // The owner's own row and any row below the first floor do nothing on tap.
        if (isFirstFloor && !items[i].isIsOwner) {
            FollowStarFriendListActivity.startWithPosition(mActivity, items[i].userId, items[i].nickName,
                !isBottom, 1)
        }
    }

    /**
     * The one request in flight; each new request cancels it.
     */
    private var d: Disposable? = null
    fun requestTradeData(needLoading: Boolean = true) {
        // Cancelling first stops a stale page, for example one started before setFilter, from
        // being added to the new list.
        d?.dispose()
        val followStarApi = HttpManager.getInstance().followStarApi
        var subscribeOn = followStarApi
            .getTradeTeamOverview(
                userId = userId,
                start = timeRange[0].toInt(),
                end = timeRange[1].toInt(),
                pageIndex = pageNum,
                pageSize = pageSize,
                orderBy = orderBy,
                isDesc = isDesc,
            ).subscribeIoObserveMain()
        // The blocking dialog is shown only for a first page that asks for it; later pages rely on
        // the load-more footer.
        if (needLoading &&  pageNum==1) {
            subscribeOn = subscribeOn.withTipDialogAutoDismiss(this)
        }
        // The host activity must implement LifecycleProvider or this cast throws; the binding ends
        // the subscription with the activity's lifecycle.
        d = subscribeOn
            .compose((mActivity as LifecycleProvider<*>).bindToLifecycle<Response<FollowStarTradingModel>>())
            .subscribe({
                handleTradingResponse(it)
            }, {
                handleTradingError(it)
            })
    }

    fun setFilter(
        userId: Int = UserManager.getUserId(),
        timeRange: LongArray,
        pageSize: Int = 15,
        orderBy: String = FollowStarFilterCacheInfoHelper.getCache().tradeSortByTag,
        isDesc: Boolean = true
    ){
        // Going back to page 1 makes the response replace the list instead of extending it.
        this.pageNum = 1
        this.userId = userId

        this.timeRange = timeRange

        this.pageSize = pageSize

        this.orderBy = orderBy

        this.isDesc = isDesc
        // Unlike the first load, filter changes show the tip dialog.
        requestTradeData()
    }

    fun scrollToTopWhenShown(show: Boolean) {
        if (show) {
            // The scroll runs after a 100 ms delay.
            binding?.recyclerView?.postDelayed(
                {
                    scrollToTop()
                }, 100
            )
        }
    }

    private fun scrollToTop() {
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_recyclerview_only
    }

    override fun loadData() {
        // no op
    }

    inner class RecyclerViewAdapter(data: List<FollowStarTradingModel.ItemsBean>?) :
        AdapterWrap<FollowStarTradingModel.ItemsBean, BaseViewHolder>(R.layout.item_recyclerview_follow_star_trading, data), LoadMoreModule {

        /**
         * Owner rows and other members' rows set opposite visibility and alpha, so each bind must
         * set every field again for recycled views.
         */
        override fun convert(helper: BaseViewHolder, item: FollowStarTradingModel.ItemsBean) {
            val view: DefaultTextView = helper.getView(R.id.tv_num)
            if (item.isIsOwner) {
                view.visibility = View.VISIBLE
                // Passing true hides the view; owner rows show tv_num in place of the stars and
                // flag and are dimmed to 0.85 alpha.
                helper.setGone(R.id.follow_star_view, true)
                helper.setGone(R.id.iv_user_flag, true)
                helper.itemView.alpha = 0.85f
            } else {
                view.visibility = View.GONE
                helper.setGone(R.id.follow_star_view, false)
                helper.setGone(R.id.iv_user_flag, false)
                helper.getView<FollowStarsView>(R.id.follow_star_view).setStars(item.level)
                helper.itemView.alpha = 1f
            }

            helper.getView<AvatarViewPlus>(R.id.avatar_view).setAvatarUrl(item.avatarUrl)

            helper.setText(R.id.tv_name, item.nickName)

            // Splitting on "." assumes the formatted text contains a decimal point; "1,234.50"
            // gives "1,234" in bold and ".50" at 12sp, with the grey label on the next line.
            var spStr = DoubleUtil.format2DecimalAndSetComma(item.deposit).split(".")
            helper.getView<DefaultTextView>(R.id.tv_content_01)
                .text = SpanUtils().append(spStr[0]).setBold().append(".${spStr[1]}").setBold().setFontSize(12, true)
                .append("\n${ResUtils.getString2(R.string.rj)}").setFontSize(12, true).setForegroundColor(ResUtils.getColor(R.color.color_999999)).create()

            // The same split-and-span pattern is repeated for each amount, with only the value and
            // label changing.
            spStr = DoubleUtil.format2DecimalAndSetComma(item.withdrawal).split(".")
            helper.getView<DefaultTextView>(R.id.tv_content_02)
                .text = SpanUtils().append(spStr[0]).setBold().append(".${spStr[1]}").setBold().setFontSize(12, true)
                .append("\n${ResUtils.getString2(R.string.user_follow_star_cj_new)}").setFontSize(12, true).setForegroundColor(ResUtils.getColor(R.color.color_999999)).create()

            spStr = DoubleUtil.format2DecimalAndSetComma(item.balance).split(".")
            helper.getView<DefaultTextView>(R.id.tv_content_03)
                .text = SpanUtils().append(spStr[0]).setBold().append(".${spStr[1]}").setBold().setFontSize(12, true)
                .append("\n${ResUtils.getString2(R.string.yue)}").setFontSize(12, true).setForegroundColor(ResUtils.getColor(R.color.color_999999)).create()

            spStr = DoubleUtil.format2DecimalAndSetComma(item.standardLots).split(".")
            helper.getView<DefaultTextView>(R.id.tv_content_04)
                .text = SpanUtils().append(spStr[0]).setBold().append(".${spStr[1]}").setBold().setFontSize(12, true)
                .append("\n${ResUtils.getString2(R.string.user_follow_star_shoushu_new)}").setFontSize(12, true).setForegroundColor(ResUtils.getColor(R.color.color_999999)).create()

            spStr = DoubleUtil.format2DecimalAndSetComma(item.profit).split(".")
            helper.getView<DefaultTextView>(R.id.tv_content_05)
                .text = SpanUtils().append(spStr[0]).setBold().append(".${spStr[1]}").setBold().setFontSize(12, true)
                .append("\n${ResUtils.getString2(R.string.user_follow_star_pc_new)}").setFontSize(12, true).setForegroundColor(ResUtils.getColor(R.color.color_999999)).create()

            spStr = DoubleUtil.format2DecimalAndSetComma(item.commission).split(".")
            helper.getView<DefaultTextView>(R.id.tv_content_06)
                .text = SpanUtils().append(spStr[0]).setBold().append(".${spStr[1]}").setBold().setFontSize(12, true)
                .append("\n${ResUtils.getString2(R.string.user_follow_star_yj_new)}").setFontSize(12, true).setForegroundColor(ResUtils.getColor(R.color.color_999999)).create()

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache holds views from the destroyed hierarchy, so it is emptied here before a new
        // view can be created.
        clearViewCache()
    }

    /**
     * Maps view ids to views already found in the current fragment view.
     */
    private var viewCache = mutableMapOf<Int , View>()

    override fun clearViewCache() {
        viewCache.clear()
    }
    /**
     * Looks in the cache first and only searches the fragment view on a miss; a null result is not
     * cached, so the next call searches again.
     */
    override fun findCachedView(id : Int) : View? {
        var cachedView = viewCache[id]
        if (null == cachedView) {
            cachedView = view?.findViewById(id)
            if (null != cachedView) {
                viewCache[id]  = cachedView
            }
        }
        return cachedView
    }

    companion object {
        fun newInstance(
            isFirstFloor: Boolean,
            userId: Int
        ): FollowStarTradingFragment {
            // Puts in the arguments that initData reads under the same keys.
            return FollowStarTradingFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isFirstFloor", isFirstFloor)
                    putInt("userId", userId)
                }
            }
        }
    }
}
