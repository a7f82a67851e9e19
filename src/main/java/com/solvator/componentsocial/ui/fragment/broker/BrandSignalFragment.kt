/*
 * Shows a paged list of signal rows for one brand user, loaded through BrandSignalPresenter and
 * drawn by BrandSignalAdapter behind a skeleton until the first response arrives. initData reads
 * the NotifyBrandInfoEvent argument, builds the list and calls reloadData; scroll-triggered
 * load-more and the footer click both call requestPage, and rankPrimeSuccess or rankPrimeFailed
 * append rows, pick the next paging mode and advance pageIndex. A tap on a row's follow icon
 * either toggles the row's top flag, when the viewer owns the brand, or opens group selection or
 * creation. Presenter callbacks and EventBus events then patch resultList in place and notify the
 * adapter. currentPosition links the tap, the popup and those callbacks, so it is set before any
 * of them run.
 */
package com.solvator.componentsocial.ui.fragment.broker

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.ArrangementBean
import com.solvator.basiclib.event.CreateGroupNotifyEvent
import com.solvator.basiclib.event.FollowGroupInCreateEvent
import com.solvator.basiclib.event.NotifyBrandInfoEvent
import com.solvator.basiclib.event.RefreshSignalAttentionEvent
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest
import com.solvator.basiclib.net.model.newmodel.request.SetSignalTopRequest
import com.solvator.basiclib.net.model.newmodel.request.UnfollowFromGroupsRequest
import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.popupwindow.CommonRadioPop
import com.solvator.basiclib.widget.popupwindow.signalpop.ArrangementAdapter
import com.solvator.basiclib.widget.popupwindow.signalpop.SignalFilterTools
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.recyclerview.CustomLoadMoreView
import com.solvator.basiclib.widget.titlebar.CustomFooterView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.BrandSignalAdapter
import com.solvator.componentsocial.databinding.SocialFragmentBrandSignalBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.mvp.presenter.BrandSignalPresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BrandSignalFragment : BrandBaseFragment<BrandSignalPresenter, SocialFragmentBrandSignalBinding>(),
    BrandSignalPresenter.View, CustomFooterView.OnLoadMoreClickListener {

    private var adapter: BrandSignalAdapter? = null
    private var footerView: CustomFooterView? = null
    private var skeletonScreen: SkeletonScreen? = null
    /**
     * Filled by putQueryParams on every reload; requestPage only overwrites pageIndex, so orderBy
     * and isDesc carry over to later pages.
     */
    private var queryParams = HashMap<String, String>()
    /**
     * Sent both as the orderBy parameter and as a separate argument to loadRankPrime; nothing in
     * this class changes it after creation.
     */
    private var sortOrder = SignalFilterTools.getSortOfType(0)
    /**
     * Passed to BrandSignalAdapter and mutated in place by paging and group callbacks, each change
     * followed by an adapter notify call.
     */
    private var resultList = ArrayList<RankPrimeResponse.ListBean>()
    /**
     * Sent as isDesc; stays 1 in this class.
     */
    private var descending = 1
    /**
     * Number of the next page to request: reset to 1 by reloadData and increased after every
     * successful response, including an empty one.
     */
    private var pageIndex = 1
    private var emptyView: View? = null

    /**
     * Its userId, or 0 when absent, is both the list owner sent to the presenter and the id
     * compared with the logged-in user.
     */
    private var brandInfoEvent: NotifyBrandInfoEvent? = null
    /**
     * Holds the FollowGroupInCreateEvent subscriptions, cleared in onDestroyView.
     */
    private val followDisposables = CompositeDisposable()

    /**
     * Makes hideSkeleton act only on the first response, whether it succeeds or fails.
     */
    private var firstLoad = true
    /**
     * Adapter position of the last follow-icon tap; the group popup, buildFollowRequest calls and
     * the follow/unfollow callbacks all read it.
     */
    private var currentPosition = 0

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    companion object {
        fun newInstance(notifyBrandInfoEvent: NotifyBrandInfoEvent): BrandSignalFragment {
            val fragmentManager = BrandSignalFragment()
            val bundle = Bundle()
            // The key must match the one read in initData, or brandInfoEvent ends up null and
            // userId falls back to 0.
            bundle.putSerializable("notifyBrandInfoEvent", notifyBrandInfoEvent)
            fragmentManager.arguments = bundle
            return fragmentManager
        }
    }

    override fun initData() {
        brandInfoEvent = arguments?.getSerializable("notifyBrandInfoEvent") as NotifyBrandInfoEvent?
        initViews()
        // Runs after initViews because the response callbacks use the adapter, footer and skeleton
        // created there.
        reloadData()
    }

    override fun loadData() {
    }

    /**
     * 初始化列表、空视图与footer
     */
    private fun initViews() {
        // Inflated once and attached only when page 1 comes back empty.
        emptyView = layoutInflater.inflate(R.layout.layout_signal_empty_view, null)
        //添加footer
        footerView = CustomFooterView(context)
        // The footer's click calls onLoadMoreClickListener, which requests the next page by hand.
        footerView!!.setOnLoadMoreClickListener(this)
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        adapter = BrandSignalAdapter(resultList)
        adapter?.setBrandInfoEvent(brandInfoEvent)
        binding?.recyclerView?.adapter = adapter
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.recyclerView?.layoutManager = layoutManager
        adapter?.setLoadMoreView(CustomLoadMoreView(ResUtils.getString2(R.string.followtrader_footer_content)))
        // Requests page pageIndex with the parameters already in queryParams, without clearing the
        // list.
        adapter?.setOnLoadMoreListener {
            //加载更多
            requestPage()
        }
        // Only these three child views deliver clicks to the listener below.
        adapter?.addChildClickViewIds(R.id.iv_follow_account, R.id.cl_parent, R.id.tv_name)
        adapter?.setOnItemChildClickListener { baseAdapter: BaseQuickAdapter<*, *>, childView: View, position: Int ->
            when (childView.id) {
                R.id.iv_follow_account -> {
                    currentPosition = position
                    if (UserManager.isLoggedIn()) {
                        // Owner case: when the logged-in user id equals the brand userId, the icon
                        // toggles the top flag instead of following, and success reloads from page
                        // 1.
                        if (UserManager.getUserId() == (brandInfoEvent?.userId ?: 0)) {
                            val bean = resultList[currentPosition]
                            val request = SetSignalTopRequest()
                            // Sends the opposite of the row's current isTop, so one tap pins and
                            // the next unpins.
                            request.topAction = !bean.isTop
                            request.brokerId = bean.brokerId
                            request.mT4Account = bean.account
                            request.traderUserId = bean.userId

                            getPresenter().setSignalTop(request)
                        } else {
                            //没有分组时进入创建分组页面，否则弹出分组选择框
                            val bean = resultList[currentPosition].groups.firstOrNull {
                                it.isIsFollowing
                            }
                            // A following group can only exist in a non-empty list, so in effect
                            // the popup opens whenever the row has any group; only an empty group
                            // list leads to the create page.
                            if (null != bean || resultList[currentPosition].groups.isNotEmpty()) {
                                showGroupsPop()
                            } else {
                                // The create page receives a follow request built for the tapped
                                // row, without groupIds.
                                ActivityRouterHelper.openCreateChangeGroup(
                                    context,
                                    4,
                                    4,
                                    "",
                                    "",
                                    buildFollowRequest(position)
                                )
                            }
                        }
                    } else {
                        // Not logged in: the tap goes to login and nothing is sent.
                        ActivityRouterHelper.openLastLoginThrottled(
                            context
                        )
                    }

                }
                R.id.cl_parent -> {
                    // A row tap opens trader detail using this row's nickname, userId and
                    // accountIndex.
                    resultList[position].let {
                        ActivityRouterHelper.openTraderDetailByIndexTab(
                            context,
                            it.nickName,
                            it.userId,
                            it.accountIndex,
                            1
                        )
                    }
                }
                R.id.tv_name -> {
                    ActivityRouterHelper.openTraderDetailByNick(
                        context,
                        resultList[position].nickName
                    )
                }
            }

        }
        // Covers the list with five frozen placeholder rows until hideSkeleton runs.
        skeletonScreen = Skeleton.bind(binding?.recyclerView)
            .adapter(adapter)
            .shimmer(false)
            .frozen(true)
            .count(5)
            .load(R.layout.item_signal_empty)
            .show()
    }

    private fun hideSkeleton() {
        if (firstLoad) {
            firstLoad = false
            skeletonScreen?.hide()
        }
    }

    override fun backToTop() {
    }

    override fun loadContent() {
    }

    override fun refreshContent() {
        reloadData()
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Rows are not cleared here; rankPrimeSuccess clears them when the page-1 response arrives, so
     * old rows stay visible until then.
     */
    private fun reloadData() {
        pageIndex = 1
        binding?.recyclerView?.scrollToPosition(0)
        queryParams.clear()
        putQueryParams()

        getPresenter().loadRankPrime(
            brandInfoEvent?.userId ?: 0,
            queryParams,
            sortOrder
        )
    }

    private fun finishLoadMore() {
        adapter?.apply {
            loadMoreModule?.loadMoreComplete()
        }
    }

    private fun requestPage() {
        queryParams["pageIndex"] = pageIndex.toString()
        getPresenter().loadRankPrime(
            brandInfoEvent?.userId ?: 0,
            queryParams,
            sortOrder
        )
    }

    private fun removeFooter() {
        // footerView is created in initViews, so this must not run before initViews.
        adapter?.removeFooterView(footerView!!)
    }

    /**
     * 请求数据的参数
     */
    private fun putQueryParams() {
        queryParams["pageIndex"] = pageIndex.toString()
        queryParams["orderBy"] = sortOrder
        queryParams["isDesc"] = descending.toString()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CreateGroupNotifyEvent) {
        // Every row receives its own new GroupsBean at index 0, but only the row at
        // currentPosition is marked following, and only if the event's group is followed.
        resultList.forEachIndexed { index, it ->
            val groupBean = RankPrimeResponse.ListBean.GroupsBean()
            groupBean.isIsFollowing = index == currentPosition && event.bean.isIsFollowing
            groupBean.groupName = event.bean.groupName
            groupBean.id = event.bean.id
            it.groups.add(0, groupBean)
        }
        // Posting delays the redraw until the view has finished its current work; other rows show
        // the new group on their next bind.
        binding?.recyclerView?.post {
            adapter?.notifyItemChanged(currentPosition)
        }
    }

    override fun rankPrimeFailed(message: String?) {
        showError(message)
        hideSkeleton()
        finishLoadMore()
        // Example: pageIndex 4 means pages 1 to 3 have loaded and page 4 came from the footer
        // button (3 % 3 == 0), so the footer is reset; pageIndex 2 gives 1 % 3 != 0, so the
        // adapter shows its load-more failure.
        if (pageIndex > 1 && (pageIndex - 1) % 3 == 0) {
            footerView?.stopLoadMoreEnd()
        } else {
            adapter?.setEnableLoadMore(true)
            adapter?.loadMoreFail()
        }
    }

    /**
     * Page 1 replaces the list, and an empty page 1 shows emptyView with load-more off. An empty
     * later page ends load-more, while a non-empty page appends and then sets the paging mode.
     */
    override fun rankPrimeSuccess(bean: RankPrimeResponse) {
        bean.apply {
            hideSkeleton()
            finishLoadMore()
            if (pageIndex == 1) {
                resultList.clear()
            }
            if (list.isEmpty()) {
                if (pageIndex == 1) {
                    adapter?.setEnableLoadMore(false)
                    adapter?.setEmptyView(emptyView!!)
                } else {
                    adapter?.setEnableLoadMore(true)
                    removeFooter()
                    adapter?.loadMoreEnd()
                }
            } else {
                resultList.addAll(list)
                removeFooter()
                // On every third page (3, 6, 9, ...) automatic load-more is switched off so the
                // user decides whether to continue.
                adapter?.setEnableLoadMore(!(pageIndex % 3 == 0))
                if (pageIndex % 3 == 0) {
                    // Example: on page 3 with total 40, 40 <= 45 re-enables load-more; with total
                    // 100, 100 > 45 adds the footer button instead.
                    if (total <= pageIndex * 15) {
                        adapter?.setEnableLoadMore(true)
                    } else {
                        adapter?.addFooterView(footerView!!)
                    }
                } else {
                    footerView?.stopLoadMoreEnd()
                }
            }
            // Advanced after every successful response, so the next request asks for the following
            // page even after an empty one.
            pageIndex++
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Reloads from page 1 so the list reflects the new top order.
     */
    override fun setSignalTopSuccess() {
        reloadData()
    }

    override fun onLoadMoreClickListener(v: View) {
        requestPage()
    }

    override fun onDestroyView() {
        // Clearing first disposes pending event work before the view and adapter are released.
        followDisposables.clear()
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.social_fragment_brand_signal
    }

    override fun getResponseCommonFailed(message: String?) {
        showError(message)
    }

    override fun setSignalTopFailed(message: String?) {
        showError(message)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FollowGroupInCreateEvent) {
        Observable.just(event.request)
            .subscribeIoObserveMain()
            .map {
                // Rows are matched by account plus accountIndex, and each group named in the
                // request is marked followed. The scan and the refresh both run on main.
                it.items?.forEach { item ->
                    val first =
                        resultList.firstOrNull { account -> item.account == account.account && item.accountIndex == account.accountIndex }
                    first?.let { bean ->
                        it.groupIds?.forEach { id ->
                            var within =
                                bean.groups.firstOrNull { groupBean -> groupBean.id == id }
                            // Group ids that the row does not contain are skipped without error.
                            within?.isIsFollowing = true
                        }
                    }
                }
            }
            .subscribe({
                // Refreshes the whole list because one event can change several rows.
                adapter?.notifyDataSetChanged()
            }, {
                it.printStackTrace()
            })
            .addToComposite(followDisposables)
    }

    private fun showError(message: String?) {
    }

    /**
     * 修改或者创建组需要的参数体
     */
    fun buildFollowRequest(
        position: Int,
    ): FollowManyGroupsRequest {
        // Holds only the row at position; groupIds stays unset here, and callers add them when
        // needed.
        val request = FollowManyGroupsRequest()
        val list = java.util.ArrayList<FollowManyGroupsRequest.ItemsBean>()
        val bean = FollowManyGroupsRequest.ItemsBean()
        bean.userId = resultList[position].userId
        bean.accountIndex = resultList[position].accountIndex
        bean.account = resultList[position].account
        bean.brokerId = resultList[position].brokerId
        list.add(bean)
        request.items = list

        return request
    }

    //设置组的弹框
    private fun showGroupsPop() {
        // Each group becomes a type-8 entry, preselected when the row already follows that group.
        val list = ArrayList<ArrangementBean>()
        resultList[currentPosition].groups.forEach {
            val bean = ArrangementBean()
            bean.title = it.groupName
            bean.type = 8
            bean.uid = it.id
            bean.isSelected = it.isIsFollowing
            list.add(bean)
        }
        // Captured by both callbacks below; dismissing the popup posts RefreshSignalAttentionEvent
        // only if at least one box was toggled.
        var isChanged = false
        XPopup.Builder(context)
            .moveUpToKeyboard(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss() {
                    if (isChanged) {
                        //关注状态有变化时通知刷新
                        EventBus.getDefault().post(RefreshSignalAttentionEvent())
                    }
                }
            })
            .asCustom(
                CommonRadioPop(context)
                    .setType(8)
                    .setList(list).setTitle(ResUtils.getString2(R.string.add_follow))
                    .setConfirmTitle(ResUtils.getString2(R.string.complete))
                    .setRequest(
                        buildFollowRequest(currentPosition)
                    )
                    .setOnCheckedChangeListener(object : ArrangementAdapter.OnCheckedChangeListener,
                        CommonRadioPop.OnCheckedChangeListener {
                        // Every toggle sends its own request right away: checking follows the
                        // single group, unchecking unfollows it.
                        override fun onCheckedChanged(item: ArrangementBean) {
                            if (item.isSelected) {
                                val request = buildFollowRequest(
                                    currentPosition
                                )
                                val groupIds = java.util.ArrayList<String>()
                                // A null uid is sent as an empty string.
                                groupIds.add(item.uid.orEmpty())
                                request.groupIds = groupIds
                                getPresenter().followManyGroups(request, item)
                                isChanged = true
                            } else {
                                val unfollowRequest = UnfollowFromGroupsRequest().apply {
                                    userId = resultList[currentPosition].userId
                                    accountIndex = resultList[currentPosition].accountIndex
                                    id = item.uid.parseToInt()
                                }
                                getPresenter().unfollowFromGroups(unfollowRequest, item)
                                isChanged = true
                            }
                        }
                    })
            )
            .show()
    }

    /**
     * Finds the group by uid in the row at currentPosition when the response arrives and marks it
     * followed; a uid with no match changes nothing.
     */
    override fun followManyToGroupsSuccess(item: ArrangementBean) {
        //更新关注状态
        resultList[currentPosition].groups?.firstOrNull { it.id == item.uid }?.isIsFollowing = true
        adapter?.notifyItemChanged(currentPosition)
    }

    /**
     * Mirrors followManyToGroupsSuccess: the matching group is marked not followed and the row is
     * redrawn.
     */
    override fun unFollowFromGroupsSuccess(item: ArrangementBean) {
        //更新本地的数据，如果是取消关注则更新当前的状态
        resultList[currentPosition].groups.firstOrNull { it.id == item.uid }?.isIsFollowing =
            false
        adapter?.notifyItemChanged(currentPosition)
    }

}
