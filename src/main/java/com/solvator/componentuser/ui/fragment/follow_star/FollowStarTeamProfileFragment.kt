/*
 * Shows a paged list of a user's team members with star level, avatar, join date and a member
 * count or owner badge. initData reads the arguments, sets up the adapter over the items list,
 * loads the cached time filter and fires the first request. requestTeamChildren fetches the page
 * at pageIndex, fills items and advances pageIndex on success; the adapter's load-more listener
 * calls it for each following page. resetAndLoad replaces the filter state and restarts from page
 * one. Tapping a row opens the friend list only on the first floor and only for non-owner rows.
 */
package com.solvator.componentuser.ui.fragment.follow_star

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.databinding.LayoutRecyclerviewOnlyBinding
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.withTipDialogAutoDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.custom.FollowStarFilterCacheInfoHelper
import com.solvator.basiclib.net.model.newmodel.response.FollowStarTeamChildrenModel
import com.solvator.basiclib.widget.imageview.AvatarViewPlus
import com.solvator.basiclib.widget.textview.DefaultTextView
import com.solvator.componentuser.R
import com.solvator.componentuser.di.component.FragmentComponent
import com.solvator.componentuser.di.other.MFragment
import com.solvator.componentuser.ui.activity.followstart.FollowStarFriendListActivity
import com.solvator.componentuser.widget.FollowStarFilterView
import com.solvator.componentuser.widget.FollowStarsView
import com.solvator.quickadapter.AdapterWrap
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.disposables.Disposable
import org.joda.time.DateTime
import java.util.ArrayList
import java.util.Locale

class FollowStarTeamProfileFragment :
    MFragment<EPresenter, LayoutRecyclerviewOnlyBinding>(){

    /**
     * Maps view ids to views found in this fragment's layout; filled lazily by findCachedView and
     * emptied in onDestroyView so views from a destroyed layout are not handed out again.
     */
    val cachedViews: MutableMap<Int, View?> = mutableMapOf()

    private var userId = 0

    private var adapter: RecyclerViewAdapter? = null

    /**
     * One-based page to request next; each successful response increments it, so after two full
     * pages of 15 it is 3.
     */
    private var pageIndex = 1

    private var isFirstFloor = true

    /**
     * Start and end values passed to the request as ints; initData replaces it with the range for
     * the cached group time tag.
     */
    private var timeRange = FollowStarFilterView.getDefaultTimeRange()

    private var pageSize = 15

    private var orderBy = FollowStarFilterCacheInfoHelper.getCache().groupSortByTag

    private var isDesc = true

    /**
     * Passed to the adapter at setup and afterwards only changed in place, followed by
     * notifyDataSetChanged.
     */
    private var items: MutableList<FollowStarTeamChildrenModel.ItemsBean> = ArrayList()

    /**
     * Disposed at the start of every request so a late response for an earlier page or filter
     * cannot add rows to items.
     */
    private var requestDisposable: Disposable? = null

    override fun getLayoutId(): Int = R.layout.layout_recyclerview_only

    companion object {
        /**
         * Both values are read back in initData, which falls back to first floor and the current
         * user when arguments are missing.
         */
        fun newInstance(isFirstFloor: Boolean, userId: Int) = FollowStarTeamProfileFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isFirstFloor", isFirstFloor)
                putInt("userId", userId)
            }
        }
    }

    override fun initData() {
        isFirstFloor = arguments?.getBoolean("isFirstFloor", true) ?: true
        userId = arguments?.getInt("userId", UserManager.getUserId()) ?: UserManager.getUserId()
        setupRecyclerView()
        // Set after the adapter exists and before the request, so the first page uses the cached
        // filter rather than the default range.
        timeRange = FollowStarFilterView.getTimeRange(FollowStarFilterCacheInfoHelper.getCache().groupTimeTag)
        // false keeps the tip dialog hidden on the initial load.
        requestTeamChildren(false)
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun loadData() {
    }

    fun requestTeamChildren(needLoading: Boolean = true) {
        requestDisposable?.dispose()
        val s = HttpManager.getInstance().followStarApi.getTeamChildren(
            userId,
            timeRange[0].toInt(),
            timeRange[1].toInt(),
            pageIndex,
            pageSize,
            orderBy,
            isDesc
        ).subscribeIoObserveMain().let {
            // The dialog appears only for a first page with needLoading set; later pages rely on
            // the adapter's load-more footer.
            if (needLoading && pageIndex == 1) it.withTipDialogAutoDismiss(this) else it
        }.compose((mActivity as LifecycleProvider<*>).bindToLifecycle())

        requestDisposable = s.subscribe({
            // Clearing happens on response, not before the request, so old rows stay visible until
            // the new page arrives, and a failed first page also empties the list.
            if (pageIndex == 1) items.clear()

            if (it.isSuccess) {
                items.addAll(it.data.items)
                // A short page marks the end: 9 items with pageSize 15 stops load more, while
                // exactly 15 allows another request that may come back empty and then end it.
                if (it.data.items.size < pageSize) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreComplete()
                }
                // Only advanced on success, so a failed response retries the same page on the next
                // load-more.
                pageIndex++
            }else {
                adapter?.loadMoreFail()
                showMessage(it.message)
            }

            adapter?.notifyDataSetChanged()
        }, {
            // Network errors mark load more as failed and leave pageIndex unchanged.
            adapter?.loadMoreFail()
            adapter?.notifyDataSetChanged()
        })
    }

    fun resetAndLoad(
        userId: Int = UserManager.getUserId(),
        timeRange: LongArray,
        pageSize: Int = 15,
        orderBy: String =
            FollowStarFilterCacheInfoHelper.getCache().groupSortByTag,
        isDesc: Boolean = true
    ) {
        // Resetting to 1 makes the next response clear items, and needLoading defaults to true
        // here, so the tip dialog is shown.
        pageIndex = 1
        this.userId = userId
        this.timeRange = timeRange
        this.pageSize = pageSize
        this.orderBy = orderBy
        this.isDesc = isDesc

        requestTeamChildren()
    }

    fun scrollToTopIfVisible(show: Boolean) {
        if (show && this.binding?.recyclerView != null) {
            // The scroll is posted with a 100 ms delay instead of running at once.
            binding?.recyclerView?.postDelayed({
                binding?.recyclerView?.smoothScrollToPosition(0)
            }, 100)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        cachedViews.clear()
    }

    /**
     * Only non-null lookups are cached, so ids not found, or looked up before the view exists, are
     * searched again on the next call.
     */
    override fun findCachedView(resId: Int): View? {
        // 查询是否已经缓存了该ID的view
        var view = cachedViews[resId]
        if (view == null) {
            // 如果没有缓存，则通过findViewById查找并进行缓存
            view = this.view?.findViewById(resId)
            if (view != null) cachedViews[resId] = view
        }
        return view
    }

    private fun setupRecyclerView() {
        adapter = RecyclerViewAdapter(items)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(mActivity)
        binding?.recyclerView?.adapter = adapter
        adapter?.setEnableLoadMore(true)

        val layoutInflater = LayoutInflater.from(context)
        val emptyView = layoutInflater.inflate(R.layout.layout_common_empty_top_normal, binding?.recyclerView, false)
        adapter?.setEmptyView(emptyView)

        adapter?.setOnLoadMoreListener {
            requestTeamChildren()
        }

        adapter?.setOnItemClickListener { _, _, position ->
            val isInStack = ActivityUtils.isActivityExistsInStack(FollowStarFriendListActivity::class.java)
            // position indexes items directly; the fifth argument passed on is true only when no
            // FollowStarFriendListActivity is already in the activity stack.
            if (isFirstFloor && !items[position].isIsOwner) {
                FollowStarFriendListActivity.startWithPosition(mActivity, items[position].userId, items[position].nickName, !isInStack, 0)
            }
        }
    }

    inner class RecyclerViewAdapter(data: List<FollowStarTeamChildrenModel.ItemsBean>?) :
        AdapterWrap<FollowStarTeamChildrenModel.ItemsBean, BaseViewHolder>(R.layout.item_recyclerview_follow_star_team_profile, data), LoadMoreModule {
        override fun convert(helper: BaseViewHolder, item: FollowStarTeamChildrenModel.ItemsBean) {

            // 设置星星等级
            helper.getView<FollowStarsView>(R.id.follow_stars).setStars(item.getLevel())

            // 设置头像
            helper.getView<AvatarViewPlus>(R.id.avatar_view).setAvatarUrl(item.avatarUrl)

            // A registerTime with 10 digits is treated as seconds and multiplied by 1000; any
            // other length is used as milliseconds. The result is formatted as day, short month
            // name and year in English.
            val joinInTimeStr = DateTime(if (item.registerTime.toString().length == 10) item.registerTime * 1000 else item.registerTime).toString(
                "dd MMM yyyy",
                Locale.ENGLISH
            )

            helper.setText(R.id.tv_name, item.nickName)
                .setText(
                    R.id.tv_join_time,
                    String.format(ResUtils.getString(R.string.user_followstar_member_join_new), joinInTimeStr)
                )
                .setText(R.id.tv_num, if ( item.isIsOwner) "Owner" else item.getChildCount().toString() )


            // 区分所有者与成员的数量文本样式
            val defaultTextView = helper.getView<DefaultTextView>(R.id.tv_num)
            // Both branches set size, background, typeface, color and alpha because rows are
            // recycled; dropping any setter from the else branch would leave owner styling on a
            // reused member row.
            if (item.isIsOwner) {
                defaultTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
                defaultTextView.setBackgroundResource(R.drawable.shape_round_border_e1e4ec_6)
                defaultTextView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                helper.getView<DefaultTextView>(R.id.tv_num).setTextColor(Color.parseColor("#868DA0"))
                helper.itemView.alpha = 0.85f
            } else {
                defaultTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f)
                defaultTextView.background = null
                defaultTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                helper.getView<DefaultTextView>(R.id.tv_num).setTextColor(Color.parseColor("#4968C4"))
                helper.itemView.alpha = 1f
            }


        }

    }
}
