/*
 * Shows the accounts followed in one chosen signal group as a paged, swipe-refreshable list, and
 * lets the user switch groups, follow or unfollow an account per group, and open trader details.
 * refresh resets pageNum to 1 and, when logged in, asks the presenter for the group list.
 * getFollowGroupListSuccess then picks a group from the stored "signal_group" sort id and requests
 * its page, and rankPrimeSuccess appends each page to resultList and advances pageNum. The fields
 * groups, selectedIndex, selectedGroup, resultList and pageNum are shared by these callbacks, the
 * popups and the load-more handlers. Group-change, user-status and refresh events all restart from
 * refresh, and follow changes are posted back out as FollowGroupAttentionEvent.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.data.viewmodel.ArrangementBean
import com.solvator.basiclib.event.ChangeGroupEvent
import com.solvator.basiclib.event.FollowGroupAttentionEvent
import com.solvator.basiclib.event.RefreshSignalAttentionEvent
import com.solvator.basiclib.event.SignalAttentionEmptyEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest
import com.solvator.basiclib.net.model.newmodel.request.UnfollowFromGroupsRequest
import com.solvator.basiclib.net.model.newmodel.response.GetGroupListResponse
import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse
import com.solvator.basiclib.widget.ConfirmPopupView
import com.solvator.basiclib.widget.popupwindow.CommonRadioPop
import com.solvator.basiclib.widget.popupwindow.signalpop.ArrangementAdapter
import com.solvator.basiclib.widget.popupwindow.xpop.OnCancelListener
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.titlebar.CustomFooterView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.RankPrimeAdapter
import com.solvator.componentfollowtraders.databinding.FragmentSignalAttentionBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment
import com.solvator.componentfollowtraders.presenter.RankPrimePresenter

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the presenter's view, as a swipe-refresh listener and as the footer's load-more click
 * listener, so every page request ends in one of the result callbacks below.
 */
class SignalAttentionFragment :MFragment<RankPrimePresenter, FragmentSignalAttentionBinding>(), RankPrimePresenter.View , SwipeRefreshLayout.OnRefreshListener, CustomFooterView.OnLoadMoreClickListener {

    /**
     * Receives the group count on each group-list result. setGroupSizeListener and
     * setEventAttentionListener both write this field, so the last call wins.
     */
    private var groupSizeListener: OnGroupSizeListener? = null
    /**
     * Holds the groups from the last non-empty group-list result, in server order. selectedIndex
     * points into this list.
     */
    private val groups: MutableList<GetGroupListResponse> = java.util.ArrayList()
    /**
     * The group whose uid the delete popup and the follow popup's dismiss check use when
     * unfollowing. getFollowGroupListSuccess rebuilds it on every refresh, so a bean set by the
     * change-group popup lasts only until the next group-list result.
     */
    private var selectedGroup: ArrangementBean? = null
    /**
     * Load-more, footer clicks and the add-signal button read groups[selectedIndex], so they
     * depend on getFollowGroupListSuccess having filled groups first.
     */
    private var selectedIndex = 0
    /**
     * Rows for the current group, handed to the adapter in initList. Every change made here is
     * followed by a notify call on the adapter.
     */
    private val resultList: ArrayList<RankPrimeResponse.ListBean> = ArrayList<RankPrimeResponse.ListBean>()
    private var adapter: RankPrimeAdapter? = null
    /**
     * Next page to request, starting at 1. refresh resets it, and each successful page moves it up
     * by one, even when that page is empty. A failed page leaves it unchanged, so a retry asks for
     * the same page.
     */
    private var pageNum = 1
    private var footerView: CustomFooterView? = null
    private var refreshEnable = true
    /**
     * Stays true until the first page result, success or failure, hides the skeleton exactly once.
     */
    private var isSkeleton = true
    private var mSkeletonScreen: SkeletonScreen? = null
    /**
     * Kept as a field so the change-group popup can start the same reload that a swipe gesture
     * does.
     */
    private var mOnRefreshListener: SwipeRefreshLayout.OnRefreshListener? = null
    companion object {
        fun newInstance(): SignalAttentionFragment {
            return SignalAttentionFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_signal_attention
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * initList runs first so the adapter, footer and skeleton exist before refresh starts a load
     * whose results use them.
     */
    override fun initData() {

        initList()
        refresh()

        binding?.firstTextView?.setOnClickWithInterval() {
            // The action button's meaning comes from its current text, which setTexts sets:
            // create_group when there are no groups or the user is logged out, trade_add_signal
            // when the chosen group has no rows.
            if (binding?.firstTextView?.text?.toString() == ResUtils.getString2(R.string.create_group)) {
                ActivityRouterHelper.openCreateChangeGroup(context, 4, 4, "", "", null)
            } else if (binding?.firstTextView?.text?.toString() == ResUtils.getString2(R.string.trade_add_signal)) {
                // Guards against an index past the group list, for example when no group list has
                // arrived yet.
                if (groups.size > selectedIndex) {
                    ActivityRouterHelper.openAddSignal(context, groups[selectedIndex].id)
                }
            }
        }

        binding?.rootLayout?.setOnClickWithInterval {
            // The selector only opens with two or more groups. This matches imageView, which
            // getFollowGroupListSuccess shows only in that case.
            if (groups.size > 1) {
                val arrangeList = ArrayList<ArrangementBean>()
                for ((index, value) in groups.withIndex()) {
                    arrangeList.add(
                        ArrangementBean(
                            value.groupName,
                            value.id == SettingSharePrefernce.getSortBy(context, "signal_group"),
                            7,
                            value.id
                        ),
                    )
                }
                XPopup.Builder(context)
                        .moveUpToKeyboard(false)
                        .asCustom(
                                CommonRadioPop(context).setType(7)
                                        .setList(arrangeList)
                                        .setTitle(ResUtils.getString2(R.string.followtrader_change_group))
                                        .setOnItemChildClickListener_2(object : CommonRadioPop.OnItemChildClickListener {
                                            override fun onItemChildClick(bean: ArrangementBean) {
                                                binding?.fourthTextView?.text = bean.title
                                                selectedGroup = bean
                                                binding?.recyclerView?.scrollToPosition(0)
                                                // A direct call to the listener does not show the
                                                // spinner by itself, so it is switched on here.
                                                // finishRefresh clears it when results arrive.
                                                binding?.refreshLayout?.isRefreshing = true
                                                mOnRefreshListener?.onRefresh()
                                            }

                                        })
                        ).show()
            }
        }
    }

    override fun loadData() {

    }

    fun setGroupSizeListener(onGroupSizeListener: OnGroupSizeListener?) {
        groupSizeListener = onGroupSizeListener
    }

    private fun initList() {
        footerView = CustomFooterView(context)
        footerView?.setOnLoadMoreClickListener(this)
        binding?.refreshLayout?.setColorSchemeResources(R.color.main_color_orange)
        binding?.refreshLayout?.isEnabled = refreshEnable
        mOnRefreshListener = SwipeRefreshLayout.OnRefreshListener {
            refresh()
        }
        binding?.refreshLayout?.setOnRefreshListener(mOnRefreshListener)
        (binding?.recyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = RankPrimeAdapter(resultList)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = adapter
        adapter?.setEnableLoadMore(true)
        adapter?.setOnLoadMoreListener {
            // Requests the next page of the currently selected group, using pageNum as it stands
            // after the last success.
            presenter.fetchFollowGroupPage(groups[selectedIndex].id, pageNum)
        }
        adapter?.addChildClickViewIds(
                R.id.iv_follow_account,
                R.id.iv_delete_signal,
                R.id.cl_parent,
                R.id.tv_name,
                R.id.view_item,
        )
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_follow_account) {
                // The clicked position and row are also captured by the popup callbacks below.
                clickedPosition = position
                // Capturing the row object, not just its index, lets the dismiss callback remove
                // the right row even if earlier removals have shifted positions.
                val row = resultList[position]
                val arrangeList = ArrayList<ArrangementBean>()
                val list = resultList[position].groups
                for (item in list) {
                    val a = ArrangementBean()
                    a.title = item.groupName
                    a.type = 8
                    a.uid = item.id
                    a.isSelected = item.isIsFollowing
                    arrangeList.add(a)
                }
                // Becomes true once any group is unchecked in this popup. Only then does the
                // dismiss check look at the current group's follow flag.
                var second = false
                XPopup.Builder(context)
                        .setPopupCallback(object : SimpleCallback() {
                            // Runs when the popup closes and reads the follow flags that the
                            // success callbacks updated on the row's group objects.
                            override fun onDismiss() {
                                val beans = row.groups
                                // Despite its name, isCancelAll becomes true as soon as any group
                                // of the row is still followed.
                                var isCancelAll = false
                                for (item in beans) {
                                    if (item.isIsFollowing) {
                                        isCancelAll = true
                                        break
                                    }
                                }
                                // The row is dropped when it follows no group at all. If some
                                // group was unchecked, it is also dropped once the currently shown
                                // group is no longer followed, for example when the user unchecks
                                // that group.
                                if (!isCancelAll) {
                                    this@SignalAttentionFragment.resultList.remove(row)
                                    this@SignalAttentionFragment.adapter?.notifyDataSetChanged()
                                } else if (second) {
                                    selectedGroup?.let {
                                        val find = row.groups.find { value -> value.id == it.uid }
                                        if (find != null && !find.isIsFollowing) {
                                            this@SignalAttentionFragment.resultList.remove(row)
                                            this@SignalAttentionFragment.adapter?.notifyDataSetChanged()
                                        }
                                    }
                                }
                                // An emptied list is announced and reloaded from the group list.
                                if (resultList.isEmpty()) {
                                    EventBus.getDefault().post(SignalAttentionEmptyEvent())
                                    refresh()
                                }
                            }
                        }).moveUpToKeyboard(false)
                        .asCustom(CommonRadioPop(context)
                                .setType(8)
                                .setList(arrangeList)
                                .setTitle(ResUtils.getString2(R.string.add_follow))
                                .setConfirmTitle(ResUtils.getString2(R.string.complete))
                                .setRequest(createFollowRequest(position))
                                .setOnCheckedChangeListener(object : ArrangementAdapter.OnCheckedChangeListener, CommonRadioPop.OnCheckedChangeListener {
                                    override fun onCheckedChanged(item: ArrangementBean) {
                                        if (item.isSelected) {
                                            // Each check follows exactly one group: a fresh
                                            // single-item request whose groupIds holds only the
                                            // checked item's uid.
                                            val request = createFollowRequest(position)
                                            val groupIds = ArrayList<String>()
                                            groupIds.add(item.uid.orEmpty())
                                            request.groupIds = groupIds
                                            (presenter as RankPrimePresenter).followManyToGroups2(request, position, item)
                                        } else {
                                            second = true
                                            val request = UnfollowFromGroupsRequest()
                                            request.userId = row.userId
                                            request.accountIndex = row.accountIndex
                                            // The group id is parsed from the item's uid string
                                            // into the Int this request takes.
                                            request.id = item.uid.orEmpty().toInt()
                                            (presenter as RankPrimePresenter).unfollowFromGroups(request, position, item)
                                        }
                                    }

                                })
                        ).show()
            } else if (view.id == R.id.iv_delete_signal) {
                XPopup.Builder(context)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(
                                ConfirmPopupView(context)
                                        .setTitleContent(R.string.cancel_attention, R.string.followtrader_is_cancel_attention)
                                        .setConfirmText(R.string.sure)
                                        .setOnClickListener(OnCancelListener { popupView ->
                                            popupView?.dismiss()
                                            // Removal unfollows the row only from the group shown
                                            // now. Nothing happens while selectedGroup is null.
                                            selectedGroup?.let {
                                                val request = UnfollowFromGroupsRequest()
                                                // The row is read by position when the user
                                                // confirms, not when the popup opened.
                                                request.userId = resultList[position].userId
                                                request.accountIndex = resultList[position].accountIndex
                                                request.id = it.uid.orEmpty().toInt()
                                                presenter.unfollowFromGroups(request, position, it)
                                            }
                                        })
                        ).show()
            } else if (view.id == R.id.cl_parent) {
                val bean = resultList[position]
                // A tap on the row body opens trader details by user id and account index, while a
                // tap on the name or item view opens them by nickname alone.
                ActivityRouterHelper.openTraderDetailByIndexTab(context, bean.nickName, bean.userId, bean.accountIndex, 1)
            } else if (view.id == R.id.tv_name || view.id == R.id.view_item) {
                val bean = resultList[position]
                ActivityRouterHelper.openTraderDetailByNick(context, bean.nickName)
            }
        }
        // Shows five placeholder rows from item_signal_empty until rankPrimeSuccess or
        // rankPrimeFailed hides them.
        mSkeletonScreen = Skeleton.bind(binding?.recyclerView).adapter(adapter).shimmer(false).frozen(true).count(5).load(R.layout.item_signal_empty).show()
        layoutTemp = binding?.rootLayout?.layoutParams?.height ?: 0
    }

    private var layoutTemp = 0
    private var clickedPosition = 0

    /**
     * Shows the message only when one is given, then clears the skeleton and the refresh
     * indicators.
     */
    override fun rankPrimeFailed(message: String?) {
        if (message != null) {
            showTipDialog(createTipDialog(context, message, QMUITipDialog.Builder.ICON_TYPE_FAIL))
        }
        if (isSkeleton) {
            isSkeleton = false
            mSkeletonScreen?.hide()
        }
        finishRefresh()
        // A failed page right after a multiple of 3 came from the footer. For example, pageNum 4
        // means page 3 loaded last, so the footer is reset. Otherwise, as with pageNum 2, the
        // adapter's load-more is marked failed so it can retry.
        if (pageNum > 1 && (pageNum - 1) % 3 == 0) {
            footerView?.stopLoadMoreEnd()
        } else {
            adapter?.setEnableLoadMore(true)
            adapter?.loadMoreFail()
        }
    }

    /**
     * Builds a single-item request from the row at position. groupIds is left for the caller to
     * fill.
     */
    fun createFollowRequest(position: Int): FollowManyGroupsRequest {
        val request = FollowManyGroupsRequest()
        val items = ArrayList<FollowManyGroupsRequest.ItemsBean>()
        val itemsBean = FollowManyGroupsRequest.ItemsBean()
        itemsBean.userId = resultList[position].userId
        itemsBean.accountIndex = resultList[position].accountIndex
        itemsBean.account = resultList[position].account
        itemsBean.brokerId = resultList[position].brokerId
        items.add(itemsBean)
        request.items = items
        return request
    }

    override fun rankPrimeSuccess(bean: RankPrimeResponse) {
        if (isSkeleton) {
            isSkeleton = false
            mSkeletonScreen?.hide()
        }
        finishRefresh()

        // Page 1 starts a fresh list and drops any footer. An empty first page swaps the list for
        // the empty state that offers to add a signal.
        if (pageNum == 1) {
            resultList.clear()
            binding?.recyclerView?.removeAllViews()
            removeFooter()
            if (bean.list.isEmpty()) {
                binding?.recyclerView?.visibility = View.GONE
                binding?.group?.visibility = View.VISIBLE
                setTexts(R.string.followtraders_add_signal_title_group, R.string.followtraders_add_signal_hint, R.string.trade_add_signal)
            } else {
                binding?.recyclerView?.visibility = View.VISIBLE
                binding?.group?.visibility = View.GONE
            }
        }

        // An empty page ends load-more for this group, and no footer is kept.
        if (bean.list.isEmpty()) {
            adapter?.setEnableLoadMore(true)
            removeFooter()
            adapter?.loadMoreEnd()
        } else {
            bean.list?.forEach {
                // The row type comes from accountStatus before the row joins the list.
                it.type = if (it.accountStatus == 0) 1 else 3
                resultList.add(it)
            }
            removeFooter()
            adapter?.setEnableLoadMore(pageNum % 3 != 0)
            // Every third page (15 rows each) turns off automatic load-more. The footer then asks
            // for the next page only if more rows exist. For example, after page 3 (45 rows) with
            // a total of 60, the footer is added, and clicking it fetches page 4; with a total of
            // 45, automatic load-more is turned back on, and the empty page 4 it fetches ends the
            // list.
            if (pageNum % 3 == 0) { //判断当前页数和总页数
                if (bean.total <= pageNum * 15) {
                    adapter?.setEnableLoadMore(true)
                } else {
                    adapter?.addFooterView(footerView!!)
                }
            } else {
                // On pages that are not a multiple of 3 the footer, already removed above, is
                // reset so its next use starts idle.
                footerView?.stopLoadMoreEnd()
            }
        }
        pageNum++
        adapter?.notifyDataSetChanged()
    }

    override fun getAccountFollowSuccess(request: FollowManyGroupsRequest) {
    }

    /**
     * The listener hears the count first, even when it is zero.
     */
    override fun getFollowGroupListSuccess(list: List<GetGroupListResponse>) {
        groupSizeListener?.onGroupSize(list.size)
        // With no groups, the group selector and list are hidden and the button offers to create a
        // group.
        if (list.isEmpty()) {
            finishRefresh()
            binding?.rootLayout?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.GONE
            binding?.group?.visibility = View.VISIBLE
            setTexts(R.string.followtrader_uncreate_group_title, R.string.followtrader_uncreate_group_new, R.string.create_group)
        } else {
            groups.clear()
            groups.addAll(list)
            binding?.imageView?.visibility = if (groups.size > 1) View.VISIBLE else View.GONE
            // The stored sort id picks the group. If no group matches, index 0 is used.
            val sort = SettingSharePrefernce.getSortBy(context, "signal_group")
            // Example: a stored sort id that matches the second group gives index 1. With no
            // match, index 0 stays, and the line that stores the sort id saves the first group's
            // id, so later loads match it directly.
            selectedIndex = 0
            for ((index, value) in groups.withIndex()) {
                if (sort == value.id) {
                    selectedGroup = ArrangementBean(value.groupName, true, 8, value.id)
                    selectedIndex = index
                }
            }
            // Rebuilt from selectedIndex so it is set even when no group matched the stored sort
            // id.
            selectedGroup = ArrangementBean(groups[selectedIndex].groupName, true, 8, groups[selectedIndex].id)
            binding?.rootLayout?.visibility = View.VISIBLE
            binding?.fourthTextView?.text = groups[selectedIndex].groupName
            SettingSharePrefernce.setSortBy(context,"signal_group", groups[selectedIndex].id)
            // Every path here comes from refresh, so pageNum is 1 and rankPrimeSuccess treats the
            // result as a fresh list.
            presenter.fetchFollowGroupPage(groups[selectedIndex].id, pageNum)
        }
    }

    private fun removeFooter() {
        // footerView is created in initList and must exist before this runs.
        adapter?.removeFooterView(footerView!!)
    }

    /**
     * Marks only the chosen group as followed on the row's own group object, which the follow
     * popup's dismiss check later reads.
     */
    override fun followManyToGroupsSuccess(position: Int, item: ArrangementBean) {
        resultList[position].groups?.find { it.id == item.uid }?.isIsFollowing = true
        adapter?.notifyItemChanged(position)
        EventBus.getDefault().post(FollowGroupAttentionEvent(resultList[position]))
    }

    override fun unFollowFromGroupsSuccess(position: Int, item: ArrangementBean) {
        val listBean = resultList[position]
        listBean.groups.find { it.id == item.uid }?.isIsFollowing = false // 这个条目的 分组信息参数 是 未关注。
        // Whatever group was unchecked, a row with accountStatus above 0 leaves the list right
        // away. The follow popup's remove(row) then finds nothing to remove.
        if (listBean.accountStatus > 0) {
            this@SignalAttentionFragment.resultList.removeAt(position)
            this@SignalAttentionFragment.adapter?.notifyDataSetChanged() // 删除 这个 交易信号分组 关注此账户 的条目信息。
        }
        // An empty list triggers a full reload, starting again from the group list.
        if (resultList.isEmpty()) {
            refresh()
        }
        // Posted with the row object even after that row has left the list.
        EventBus.getDefault().post(FollowGroupAttentionEvent(listBean))
    }

    /**
     * Only clears the spinner and completes load-more. The list and pageNum are left as they are.
     */
    override fun getResponseCommonFailed(message: String?) {
        finishRefresh()
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Has the same effect as mOnRefreshListener.
     */
    override fun onRefresh() {
        refresh()
    }

    override fun onLoadMoreClickListener(view: View) {
        // The footer's click asks for the page after the last multiple of 3, for example page 4
        // after page 3.
        presenter.fetchFollowGroupPage(groups[selectedIndex].id, pageNum)
    }

    /**
     * firstTextView's text also decides what the click handler in initData does.
     */
    private fun setTexts(titleRes: Int, hintRes: Int, actionRes: Int) {
        binding?.secondTextView?.text = ResUtils.getString2(titleRes)
        binding?.thirdTextView?.text = ResUtils.getString2(hintRes)
        binding?.firstTextView?.text = ResUtils.getString2(actionRes)
    }

    /**
     * pageNum is reset before anything else, so the page request that follows the group list asks
     * for page 1.
     */
    private fun refresh() {
        pageNum = 1
        if (UserManager.isLoggedIn()) {
            presenter.fetchFollowGroupList()
        } else {
            binding?.recyclerView?.visibility = View.GONE
            binding?.group?.visibility = View.VISIBLE
            binding?.rootLayout?.visibility = View.GONE
            // Logged-out users see the same create-group state as users with no groups.
            setTexts(R.string.followtrader_uncreate_group_title, R.string.followtrader_uncreate_group_new, R.string.create_group)
            finishRefresh()
        }
    }

    /**
     * Stops the swipe spinner only if it is showing, and always completes any pending load-more.
     */
    private fun finishRefresh() {
        if (binding?.refreshLayout?.isRefreshing == true) {
            binding?.refreshLayout?.isRefreshing = false
        }
        adapter?.loadMoreComplete()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChangeGroupEvent) {
        // Storing the event's group id first makes getFollowGroupListSuccess select that group on
        // the reload.
        SettingSharePrefernce.setSortBy(context,"signal_group", event.groupId)
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        refresh()
    }

    fun setEventAttentionListener(eventAttentionListener: OnGroupSizeListener) {
        groupSizeListener = eventAttentionListener
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshSignalAttentionEvent) {
        refresh()
    }

    fun getGroupSizeListener(): OnGroupSizeListener? {
        return groupSizeListener
    }

    /**
     * onGroupSize defaults to 0 when called without an argument. This fragment always passes the
     * list size.
     */
    interface OnGroupSizeListener {
        fun onGroupSize(size: Int = 0)
    }

}
