/*
 * Drives a trader ranking screen that combines a horizontal list of broker ads, a horizontal strip
 * of active filter chips and a paged, vertically scrolling ranking list with pull-to-refresh.
 * Filter definitions live in ObjectBox as a FirstEntity keyed by a stored version, whose
 * SecondEntity children are turned into request parameters in queryParams. reload rebuilds those
 * parameters and asks the presenter for the first page. Presenter callbacks (rankPrimeSuccess,
 * rankPrimeFailed, conditionConfigSuccess) update the adapters, and EventBus events keep
 * follow-group state in resultList in step with other screens. Background work is collected in one
 * CompositeDisposable that is cleared when the view is destroyed.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.objectbox.CountryRegionEntity
import com.solvator.basiclib.data.objectbox.FirstEntity
import com.solvator.basiclib.data.objectbox.FirstEntity_
import com.solvator.basiclib.data.objectbox.SecondEntity
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.data.viewmodel.ArrangementBean
import com.solvator.basiclib.event.CreateGroupNotifyEvent
import com.solvator.basiclib.event.FollowGroupAttentionEvent
import com.solvator.basiclib.event.FollowGroupInCreateEvent
import com.solvator.basiclib.event.RefreshSignalAttentionEvent
import com.solvator.basiclib.event.RefreshSignalFilterEvent
import com.solvator.basiclib.event.SignalPointVisibleEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.qmui.GuideHelper
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showAndDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnSingleClickListener
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.User
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest
import com.solvator.basiclib.net.model.newmodel.request.UnfollowFromGroupsRequest
import com.solvator.basiclib.net.model.newmodel.response.ConditionConfigResponse
import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse
import com.solvator.basiclib.net.model.newmodel.response.ad.MultyAdInfoModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.popupwindow.CommonRadioPop
import com.solvator.basiclib.widget.popupwindow.signalpop.ArrangementAdapter
import com.solvator.basiclib.widget.popupwindow.signalpop.SignalFilterTools
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.recyclerview.CustomLoadMoreView
import com.solvator.basiclib.widget.titlebar.CustomFooterView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.RankPrimeAdapter
import com.solvator.componentfollowtraders.adapter.SignalConditionAdapter
import com.solvator.componentfollowtraders.adapter.TradeBrokerListAdapter
import com.solvator.componentfollowtraders.databinding.FragmentSignalFilterBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment
import com.solvator.componentfollowtraders.presenter.SignalFilterPresenter
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jsoup.internal.StringUtil
import java.util.HashMap

/**
 * 信号筛选页面片段
 *
 * 该片段继承自 MFragment，实现了 SignalFilterPresenter.View 和 CustomFooterView.OnLoadMoreClickListener 接口，
 * 主要用于展示和管理信号筛选功能，包括顶部经纪商列表、筛选条件列表以及信号排行榜。
 */
class SignalFilterFragment : MFragment<SignalFilterPresenter, FragmentSignalFilterBinding>(), SignalFilterPresenter.View,
        CustomFooterView.OnLoadMoreClickListener {
    companion object {
        // 定义筛选类型的常量
        const val TYPE_SWITCH = "switch" // 开关类型
        /**
         * These strings are compared against SecondEntity.type in applyConditionConfig to decide
         * how each active filter becomes query parameters.
         */
        const val TYPE_RANGE = "range" // 范围类型
        const val TYPE_RANGE_CHECK = "rangeCheck" // 范围选择类型
        const val TYPE_MULTI_SELECT = "multiSelect" // 多选类型

        /**
         * 创建信号筛选片段实例
         */
        fun newInstance(): SignalFilterFragment {
            return SignalFilterFragment()
        }
    }

    // ObjectBox 数据盒（一级配置、筛选条件、条件选项）
    private val firstBox = FollowMeApp.getBoxStore()?.boxFor(FirstEntity::class.java)
    /**
     * Each box is null when FollowMeApp.getBoxStore() returns null, so every database step in this
     * class goes through a safe call and silently does nothing in that case.
     */
    private val secondBox = FollowMeApp.getBoxStore()?.boxFor(SecondEntity::class.java)
    private val countryRegionBox = FollowMeApp.getBoxStore()?.boxFor(CountryRegionEntity::class.java)

    // 筛选条件参数
    private var queryParams: HashMap<String, String> = HashMap()
    /**
     * Only a starting value; initData replaces it with the sort type stored under "sort_by", and
     * the sort popup replaces it with the chosen item's uid.
     */
    private var sortOrder = SignalFilterTools.getSortOfType(4)  // 排序条件
    /**
     * Points at the next page to request: reload and the sort popup set it to 1, and
     * rankPrimeSuccess increments it after every successful page, so after pages 1 and 2 load it
     * holds 3.
     */
    private var pageIndex = 1 // 页号
    private var resultList = arrayListOf<RankPrimeResponse.ListBean>() // 信号排行列表数据
    private var skeletonScreen: SkeletonScreen? = null  // 骨架屏
    private var footerView: CustomFooterView? = null
    /**
     * Row index shared between the follow button, the group popup callbacks and the follow and
     * unfollow success callbacks, which all read resultList at this position.
     */
    private var currentPosition: Int = 0     // 当前操作的项目位置
    // 刷新
    private var refreshListener: SwipeRefreshLayout.OnRefreshListener? = null
    /**
     * Only used once, to set the initial enabled state of the SwipeRefreshLayout; afterwards the
     * AppBar offset listener controls it.
     */
    private var refreshEnabled: Boolean = true

    /**
     * Kept so showGuidePopup can tell whether its popup is still showing and avoid opening a
     * second one.
     */
    private var guidePopup: PopupWindow? = null


    // 信号条件列表适配器
    private var conditionAdapter: SignalConditionAdapter? = null
    // 经纪商列表适配器
    private var brokerAdapter: TradeBrokerListAdapter? = null
    // 信号排行列表适配器
    private var rankAdapter: RankPrimeAdapter? = null
    // 是否为第一次加载数据
    private var isFirstLoad = true

    // 已生效的筛选条件列表
    private var conditionList = arrayListOf<SecondEntity>()
    // 经纪商列表
    private var brokerList = arrayListOf<MultyAdInfoModel.ResultBean>()

    /**
     * Written by fillQueryParams and sent as "isDesc": 0 for the sort type returned by
     * getSortOfType(8), 1 for every other sort.
     */
    private var sortDesc = 1
    // 空视图（布局 LayoutSignalEmptyView）
    private var emptyView: View? = null
    // 后台订阅容器，视图销毁时清理
    private val disposables = CompositeDisposable()
    override fun getLayoutId(): Int = R.layout.fragment_signal_filter

    /**
     * The ranking list is set up before reload because rankPrimeSuccess and rankPrimeFailed
     * dereference emptyView and footerView with !!, and those are created in initRankRecycler.
     */
    override fun initData() {
        // The stored sort type is read as a string and parsed to an int; the same number picks
        // both the request sort key and the title shown on the sort button.
        val t = SettingSharePrefernce.getSortBy(context, "sort_by")
        val type = Integer.parseInt(t)
        sortOrder = SignalFilterTools.getSortOfType(type)
        // 设置初始文本
        updateResultCount("0")
        updateSortTitleView(SignalFilterTools.getSortOfTitle(type))

        // 展示筛选结果说明
        binding?.tvFilterTotal?.setOnClickListener {
            showGuidePopup()
        }

        // 选择排序方式的监听
        binding?.tvArrangement?.setOnClickListener {
            showSortPopup()
        }

        // 初始化信号排行主视图。
        initRankRecycler()
        // 加载第一页数据
        reload()
        // 初始化动态筛选条件列表
        initConditionRecycler()
        // 初始化并加载数据
        initAndLoad()
    }

    /**
     * Clearing before the superclass call disposes pending ObjectBox and event work so their
     * callbacks do not touch adapters or a binding of a view that is gone.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun isEventBusEnabled(): Boolean = true
    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun loadData() {

    }

    /**
     * 初始化动态筛选项目适配器，用于显示可供选择的信号条件
     */
    private fun initConditionRecycler() {
        // The chip adapter shares conditionList by reference, so applyConditionConfig and
        // loadConditionConfig change what it shows just by mutating that list and then notifying.
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        //设置布局管理器
        binding?.horizontalRecyclerView?.layoutManager = mLayoutManager
        conditionAdapter = SignalConditionAdapter(conditionList)
        binding?.horizontalRecyclerView?.adapter = conditionAdapter
        // 设置列表项子视图点击监听器
        conditionAdapter?.addChildClickViewIds(R.id.tv_broker)
        // Tapping a chip clears that filter in the database and starts a full refresh; see
        // resetCondition.
        conditionAdapter?.setOnItemChildClickListener { _, view: View, position: Int ->
            val id = view.id
            if (id == R.id.tv_broker) {
                // 重置被点击的筛选条件
                resetCondition(conditionList[position])
            }
        }
    }

    /**
     * 初始化信号排行列表，包括下拉刷新、加载更多、点击事件与骨架屏
     */
    private fun initRankRecycler() {
        // 空视图（布局 LayoutSignalEmptyView）
        emptyView = layoutInflater.inflate(R.layout.layout_signal_empty_view, null)
        //设置footerView
        footerView = CustomFooterView(context)
        // The footer is the manual "load more" control added after every third page, and its click
        // comes back through onLoadMoreClickListener to loadNextPage.
        footerView!!.setOnLoadMoreClickListener(this)
        binding?.swipeRefreshLayout?.setColorSchemeResources(R.color.main_color_orange)
        binding?.swipeRefreshLayout?.isEnabled = refreshEnabled
        // A pull to refresh reloads page 1 of the ranking and re-requests broker data;
        // resetCondition, the sort popup and RefreshSignalFilterEvent call this listener directly
        // to get the same behaviour.
        refreshListener = SwipeRefreshLayout.OnRefreshListener {
            reload()
            presenter.getBrokerData()
        }
        // 设置下拉刷新监听
        binding?.swipeRefreshLayout?.setOnRefreshListener(refreshListener)
        (binding?.recyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The rank adapter also shares resultList by reference, so every later clear or addAll on
        // resultList must be followed by a notify call.
        rankAdapter = RankPrimeAdapter(resultList)
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        //设置布局管理器
        binding?.recyclerView?.layoutManager = mLayoutManager
        //设置adapter
        binding?.recyclerView?.adapter = rankAdapter
        // 设置自定义加载更多视图
        rankAdapter?.setLoadMoreView(CustomLoadMoreView(ResUtils.getString2(R.string.followtrader_footer_content)))
        // Automatic load-more fires when the list is scrolled to its end, and only while
        // rankPrimeSuccess has left it enabled.
        rankAdapter?.setOnLoadMoreListener {
            loadNextPage()
        }
        // 设置点击事件
        rankAdapter?.addChildClickViewIds(R.id.iv_follow_account, R.id.cl_parent, R.id.tv_name)
        // Three targets are handled: the follow icon opens group handling, the row body opens the
        // detail page on a tab by user id and account index, and the name opens the detail page by
        // nickname.
        rankAdapter?.setOnItemChildClickListener { _, view: View, position: Int ->
            val id = view.id
            if (id == R.id.iv_follow_account) {
                // Stored before any popup opens, because the popup callbacks and
                // followManyToGroupsSuccess run later and read resultList at currentPosition.
                currentPosition = position
                if (UserManager.isLogin()) {
                    //未关注任何分组
                    val temp: RankPrimeResponse.ListBean.GroupsBean? =
                            resultList[currentPosition].groups.find { it.isIsFollowing }
                    // A signal whose group list is empty has no group to follow, so the user is
                    // sent to create one, carrying the signal's account data from fillBaseParams.
                    if (temp == null && resultList[currentPosition].groups.isEmpty()) {//分组列表为空，跳到创建页面
                        ActivityRouterHelper.openCreateChangeGroup(context, 4, 4, "",
                                "", fillBaseParams(position))
                    } else {
                        showGroupsPopup()
                    }
                } else {
                    ActivityRouterHelper.openLastLoginThrottled(context)
                }
            } else if (id == R.id.cl_parent) {
                //跳转详情页
                val bean = resultList[position]
                // Opens the detail page for this row, passing its nickname, user id, account index
                // and a tab value of 1.
                ActivityRouterHelper.openTraderDetailByIndexTab(context, bean.nickName, bean.userId, bean.accountIndex, 1)
            } else if (id == R.id.tv_name) {
                ActivityRouterHelper.openTraderDetailByNick(context, resultList[position].nickName)
            }
        }

        // 设置加载骨架视图
        skeletonScreen = Skeleton.bind(binding?.recyclerView)
                .adapter(rankAdapter)
                .shimmer(false)
                .frozen(true)
                .count(5)
                .load(R.layout.item_signal_empty) // 设置骨架视图布局
                .show()
    }

    /**
     * 初始化经纪商列表
     */
    private fun initBrokerRecycler() {
        // Also called again from the UserStatusChangeEvent handler, which builds a new
        // TradeBrokerListAdapter over the same brokerList and registers the click and offset
        // listeners again.
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding?.brokerRecyclerView?.layoutManager = mLayoutManager
        brokerAdapter = TradeBrokerListAdapter(brokerList)
        binding?.brokerRecyclerView?.adapter = brokerAdapter
        brokerAdapter?.addChildClickViewIds(R.id.ll_broker_parent)
        brokerAdapter?.setOnItemChildClickListener { _, view: View, position: Int ->
            if (view.id == R.id.ll_broker_parent) {
                val bean = brokerList[position]
                // Each broker item opens its mainLink in the app's web view helper.
                WebviewUrlHelper.launchUrlWithSource(context, bean.mainLink, "", false)
            }
        }
        binding?.tvTraderListOrder?.setOnSingleClickListener {
            val user: User? = UserManager.getUser()
            // The order entry only navigates for users whose serviceArea is "cn";
            // brokerDataSuccess shows its arrow icon under the same condition.
            if (user?.serviceArea == "cn") {
                ActivityRouterHelper.openBrandRank(activity)
            }
        }
        // 仅在 AppBar 完全展开时允许下拉刷新
        binding?.appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding?.swipeRefreshLayout?.isEnabled = verticalOffset >= 0
        })
    }

    /**
     * 显示关注分组选择弹窗
     */
    private fun showGroupsPopup() {
        // 显示分组选择弹窗
        val groups = arrayListOf<ArrangementBean>()
        // Each group of the selected signal becomes an ArrangementBean of type 8 whose isSelected
        // starts from the server's isIsFollowing, so the popup opens with the current follow
        // state.
        resultList[currentPosition].groups.forEach {
            val bean = ArrangementBean()
            bean.title = it.groupName
            bean.type = 8
            bean.uid = it.id
            bean.isSelected = it.isIsFollowing
            groups.add(bean)
        }

        // Captured by the popup callbacks below; it becomes true only when a follow or unfollow
        // request is actually sent, so closing the popup without changes posts nothing.
        var isChange = false

        XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .setPopupCallback(object : SimpleCallback() {
                    // RefreshSignalAttentionEvent is posted once on close rather than after each
                    // tap, however many groups were toggled.
                    override fun onDismiss() {
                        // 关注或者取消关注分组
                        if (isChange) {
                            EventBus.getDefault().post(RefreshSignalAttentionEvent())
                        }
                    }
                })
                .asCustom(CommonRadioPop(context)
                        .setType(8)
                        .setList(groups)
                        .setTitle(ResUtils.getString2(R.string.add_follow))
                        .setConfirmTitle(ResUtils.getString2(R.string.complete))
                        .setRequest(fillBaseParams(currentPosition))
                        .setOnCheckedChangeListener(object : ArrangementAdapter.OnCheckedChangeListener, CommonRadioPop.OnCheckedChangeListener {
                            // Runs for every toggle in the popup; a checked item means follow that
                            // group and an unchecked item means unfollow it.
                            override fun onCheckedChanged(item: ArrangementBean) {
                                //关注
                                if (item.isSelected) {
                                    // 执行关注逻辑
                                    val request = fillBaseParams(currentPosition)
                                    // The follow request reuses the row's account data from
                                    // fillBaseParams and targets exactly one group id, the toggled
                                    // item's uid.
                                    val groupIds: java.util.ArrayList<String> = arrayListOf()
                                    groupIds.add(item.uid.orEmpty())
                                    request.groupIds = groupIds
                                    val groupsBean: RankPrimeResponse.ListBean.GroupsBean? =
                                            resultList[currentPosition].groups.find { it.id == item.uid }
                                    // Skips the call when the group is no longer in the row's list
                                    // or is already followed, so toggling back to a state the row
                                    // already has sends nothing.
                                    if (groupsBean == null || groupsBean.isIsFollowing || groupIds.isEmpty()) {
                                        return
                                    }
                                    // The local isIsFollowing flag is not changed here;
                                    // followManyToGroupsSuccess sets it only after the presenter
                                    // reports success.
                                    presenter.followManyToGroups3(request, item)
                                    isChange = true
                                } else {
                                    // 执行取关逻辑
                                    val request = UnfollowFromGroupsRequest()
                                    // The unfollow request identifies the signal by userId and
                                    // accountIndex and the group by its numeric id parsed from the
                                    // item's uid.
                                    request.userId = resultList[currentPosition].userId
                                    request.accountIndex = resultList[currentPosition].accountIndex
                                    request.id = item.uid.orEmpty().toInt()
                                    val groupsBean: RankPrimeResponse.ListBean.GroupsBean? =
                                            resultList[currentPosition].groups.find { it.id == item.uid }
                                    // Only groups the row currently follows can be unfollowed;
                                    // anything else returns without a request.
                                    if (groupsBean == null || !groupsBean.isIsFollowing) {
                                        return
                                    }
                                    presenter.unfollowFromGroups(request, item)
                                    isChange = true
                                }
                            }
                        })
                ).show()
    }

    /**
     * 填充基础参数
     *
     * @param position 当前位置信息，用于获取排行榜数据
     * @return FollowManyGroupsRequest 关注多个组的请求对象
     */
    fun fillBaseParams(position: Int): FollowManyGroupsRequest {
        // Builds a request with exactly one item carrying the row's userId, accountIndex, account
        // and brokerId; group ids are left for the caller to fill in.
        val request = FollowManyGroupsRequest()
        val items = arrayListOf<FollowManyGroupsRequest.ItemsBean>()
        val bean = FollowManyGroupsRequest.ItemsBean()
        bean.userId = resultList[position].userId
        bean.accountIndex = resultList[position].accountIndex
        bean.account = resultList[position].account
        bean.brokerId = resultList[position].brokerId
        items.add(bean)
        request.items = items
        return request
    }

    /**
     * 初始化经纪商列表并请求经纪商数据
     */
    private fun initAndLoad() {
        // Broker data is requested after the broker adapter exists, so brokerDataSuccess always
        // has an adapter to notify.
        initBrokerRecycler()
        presenter.getBrokerData()
    }

    /**
     * 加载筛选条件
     * @param isChange 布尔值，指示筛选条件是否发生变化
     */
    private fun loadConditionConfig(isChange: Boolean = false) {
        // The database cleanup runs in a map step so it happens off the main thread, and the
        // subscriber then clears the chips and reloads the ranking.
        Observable.just("")
                .map {
                    // 如果筛选条件有变化，则清空数据库中的筛选条件和版本缓存
                    if (isChange) {
                        // Removing all FirstEntity rows and the cached version makes the next
                        // lookup miss the stale configuration.
                        firstBox?.removeAll()
                        SettingSharePrefernce.clearSignalCache("sigal_version_name")
                    }
                }
                .subscribeIoObserveMain()
                .subscribe({
                    // Clearing the chips first means the strip never shows filters from a
                    // configuration that was just dropped.
                    conditionList.clear()
                    // 此行的目的是触发动态筛选条件列表的更新
                    conditionAdapter?.notifyDataSetChanged()
                    // 重新加载排行榜数据
                    reload()
                }, {
                    it.printStackTrace()
                }).addTo(disposables)
    }
    /**
     * Shows the chip strip only when at least one filter is active, then requests the ranking with
     * the queryParams that applyConditionConfig just filled.
     */
    private fun refreshConditionView() {
        // Removing the child views before notifying drops any chip views left over from an earlier
        // set of filters.
        binding?.horizontalRecyclerView?.removeAllViews()
        binding?.horizontalRecyclerView?.visibility = if (conditionList.isEmpty()){
            View.GONE
        }else{
            View.VISIBLE
        }
        conditionAdapter?.notifyDataSetChanged()
        // This is the request that carries the filters for the ObjectBox branch of reload.
        presenter.fetchRankPrime(queryParams, sortOrder)
        // 刷新信号面板红点显示逻辑
        EventBus.getDefault().post(SignalPointVisibleEvent())
    }

    /**
     * 重置指定的筛选条件并保存，完成后刷新列表
     */
    private fun resetCondition(secondEntity: SecondEntity) {
        // The matching and saving run off the main thread; the UI refresh happens in the
        // subscriber once the database writes are done.
        Observable.just(secondEntity)
                .map {
                    // Only the FirstEntity stored for the current "version" preference is edited;
                    // if none exists nothing is reset but the refresh still runs.
                    val first = firstBox?.query()?.equal(FirstEntity_.version, SettingSharePrefernce.getSortBy(context, "version").toLong())?.build()
                            ?.findFirst()
                    first?.configBeanEntityToOne?.forEach { second: SecondEntity ->
                        if (secondEntity.type == second.type && secondEntity.key == second.key) {
                            // Resetting the chosen bounds to the full min and max means a two-way
                            // range no longer adds min or max parameters.
                            second.defaultMin = second.min
                            second.defaultMax = second.max
                            // The new defaultX is taken from the tapped chip's value: 1.0 becomes
                            // 0.0 and any other value becomes 1.0.
                            second.defaultX = if (secondEntity.defaultX == 1.0) 0.0 else 1.0
                            // With itemIsChange false, applyConditionConfig skips this filter, so
                            // it disappears from both the chips and the request.
                            second.itemIsChange = false
                            // Every option of a region or multi-select filter is unchecked and
                            // saved one by one before the parent filter is saved.
                            second.countryRegionEntityToMany?.forEach { regionEntity ->
                                regionEntity.isChecked = false
                                countryRegionBox?.put(regionEntity)
                            }
                            secondBox?.put(second)
                        }
                    }
                }
                .subscribeIoObserveMain()
                .subscribe({
                    // Showing the spinner first gives feedback while onRefresh reloads page 1 and
                    // the broker list.
                    binding?.swipeRefreshLayout?.isRefreshing = true
                    // 重新加载筛选条件与列表
                    refreshListener?.onRefresh()
                }, {
                    it.printStackTrace()
                }).addTo(disposables)
    }

    /**
     * 加载下一页评级数据
     * 当用户滚动至页面底部时，加载更多数据
     */
    private fun loadNextPage() {
        // This reuses the filter and sort keys built by reload and only overwrites the page
        // number. pageIndex was already advanced past the last page that succeeded, so a retry
        // after a failure requests the same page again.
        queryParams["pageIndex"] = pageIndex.toString()
        // The sort key is passed alongside queryParams, which already hold "orderBy" from
        // fillQueryParams.
        presenter.fetchRankPrime(queryParams, sortOrder)
    }

    /**
     * 更新并显示排序按钮的标题视图
     * @param sortOfTitle 要显示为标题的文本
     */
    private fun updateSortTitleView(sortOfTitle: CharSequence){
        // The title is rebuilt as a bold, dark-coloured span each time the sort changes.
        binding?.tvArrangement?.text = SpanUtils()
                .append(sortOfTitle)
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .setBold()
                .create()
    }

    /**
     * 显示排序选择弹窗
     */
    private fun showSortPopup() {
        // The arrow points up while the popup is open, and onDismiss turns it back down whether or
        // not a sort was chosen.
        binding?.tvArrangement?.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ResUtils.getDrawable2(R.mipmap.ic_triangle_up), null)
        // The popup is a CommonRadioPop of type 1 whose item click both renames the button and
        // triggers the reload.
        XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss() {
                        binding?.tvArrangement?.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                ResUtils.getDrawable2(R.mipmap.ic_triangle_down), null)
                    }
                })
                .asCustom(
                        CommonRadioPop(context)
                                .setType(1)
                                .setOnItemChildClickListener_2(object : CommonRadioPop.OnItemChildClickListener {
                                    override fun onItemChildClick(bean: ArrangementBean) {
                                        updateSortTitleView(bean.title)
                                        // The item's uid is the new sort key; a null uid becomes
                                        // an empty key.
                                        sortOrder = bean.uid.orEmpty()
                                        binding?.recyclerView?.scrollToPosition(0)
                                        // Resetting the page and scrolling to the top keep the new
                                        // sort from being appended under the old results.
                                        pageIndex = 1
                                        binding?.swipeRefreshLayout?.isRefreshing = true
                                        // 切换排序后刷新数据
                                        refreshListener?.onRefresh()
                                    }
                                })
                )
                .show()
    }

    /**
     * 处理关注组操作
     * @param event 包含关注组的请求对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FollowGroupInCreateEvent) {
        // The request sent when following from the create-group flow is applied to the local rows
        // so their follow icons update without a new fetch.
        Observable.just(event.request)
                .subscribeIoObserveMain()
                .map {
                    // 关注成功后更新对应信号的分组关注状态
                    it.items?.forEach { temp ->
                        val bean: RankPrimeResponse.ListBean = resultList.find { temp.account == it.account && temp.accountIndex == it.accountIndex }
                                ?: return@forEach
                        // Every group id in the request is marked as followed on the matching row;
                        // ids not in that row's list are ignored.
                        it.groupIds?.forEach { group ->
                            bean.groups.find { it.id == group }?.isIsFollowing = true
                        }
                    }
                }
                .subscribe({
                    // A full notify is used because the matching rows can be anywhere in the list.
                    rankAdapter?.notifyDataSetChanged()
                }, {
                    it.printStackTrace()
                }).addTo(disposables)
    }

    /**
     * Called when the user taps the footer added after every third page, and loads the next page
     * the same way automatic load-more does.
     */
    override fun onLoadMoreClickListener(v: View) {
        loadNextPage()
    }

    /**
     * 加载条件配置成功的回调方法
     * @param response 包含条件配置信息的响应对象
     */
    override fun conditionConfigSuccess(response: ConditionConfigResponse) {
        // 保存是否为 cn 区域
        SPUtils.getInstance().put("key_of_is_cn", response.isCN)
        // The locally stored configuration version is compared with the server's version to decide
        // whether the cached filters are still valid.
        val lastConfigVersion = SettingSharePrefernce.getSortBy(context, "version")
        val type = Integer.parseInt(lastConfigVersion)
        // A different version clears the cached configuration before reloading; an equal version
        // reloads from the existing cache.
        if (type != response.version) {
            // 配置发生变化，清除缓存并重新加载数据
            loadConditionConfig(true)
        } else {
            // 配置没有变化，直接重新加载数据
            loadConditionConfig(false)
        }
    }

    /**
     * 加载条件配置
     */
    override fun conditionConfigSuccess(firstEntity: FirstEntity) {
        // The chips are rebuilt from the entity first, so refreshConditionView shows them and
        // sends the request with their parameters.
        applyConditionConfig(firstEntity)
        refreshConditionView()

    }

    /**
     * 加载条件配置
     * @param findModel 找到的第一类实体对象
     */
    private fun applyConditionConfig(findModel: FirstEntity?) {
        conditionList.clear()
        // Only filters that are both visible and marked changed become chips and query parameters;
        // all others add nothing.
        findModel?.configBeanEntityToOne?.forEach { secondEntity: SecondEntity ->
            if (secondEntity.itemIsChange && secondEntity.visible) {
                when (secondEntity.type) {
                    TYPE_RANGE_CHECK -> {
                        // For a range-check filter, the value of the first checked option is sent
                        // under the filter's key.
                        secondEntity.countryRegionEntityToMany?.first { it.isChecked }?.let { entity ->
                            queryParams[secondEntity.key] = entity.value
                        }
                    }
                    TYPE_SWITCH -> {
                        // An active switch filter always sends "1" under its key.
                        queryParams[secondEntity.key] = "1"
                    }
                    TYPE_MULTI_SELECT -> {
                        // Checked options whose key matches the filter's key are joined with
                        // commas, so options "a" and "b" give "a,b".
                        val list = arrayListOf<String>()
                        secondEntity.countryRegionEntityToMany?.forEach {
                            if (secondEntity.key == it.key && it.isChecked) {
                                list.add(it.value)
                            }
                        }
                        queryParams[secondEntity.key] = StringUtil.join(list, ",")
                    }
                    TYPE_RANGE -> {
                        // A one-way range sends a single value under the key itself: defaultMax
                        // when reverse is set, otherwise defaultMin, formatted with
                        // DoubleUtil.formatDecimal and a scale of 0.
                        if (secondEntity.oneWay) {
                            val value = DoubleUtil.formatDecimal(if (secondEntity.reverse) secondEntity
                                    .defaultMax else secondEntity.defaultMin, 0)
                            queryParams[secondEntity.key] = value

                        } else {
                            // A two-way range sends each bound only when it is narrower than the
                            // full range; with min 0, max 100, defaultMin 10 and defaultMax 100,
                            // only the lower bound is sent.
                            if (secondEntity.defaultMin > secondEntity.min) {
                                val value = DoubleUtil.formatDecimal(secondEntity.defaultMin, 0)
                                // For a key such as "profit" the parameter names become
                                // "minProfit" and "maxProfit".
                                queryParams["min" + capitalize(secondEntity.key)] = value
                            }
                            if (secondEntity.defaultMax < secondEntity.max) {
                                val value = DoubleUtil.formatDecimal(secondEntity.defaultMax, 0)
                                queryParams["max" + capitalize(secondEntity.key)] = value
                            }
                        }
                    }
                }
                conditionList.add(secondEntity)
            }
        }
    }

    private fun capitalize(str: String): String {
        // Only the first character is upper-cased, so "drawdown" becomes "Drawdown" and "Drawdown"
        // comes back as it is.
        return if (Character.isUpperCase(str[0])) {
            str
        } else {
            StringBuilder().append(Character.toUpperCase(str[0])).append(str.substring(1)).toString()
        }
    }

    /**
     * 填充筛选参数
     */
    private fun fillQueryParams() {
        // 填充页号
        queryParams["pageIndex"] = pageIndex.toString()
        // Page, sort key and direction are always written; reload calls this right after clearing
        // queryParams, so these are the first keys in every request.
        queryParams["orderBy"] = sortOrder
        // For example, a sort key equal to getSortOfType(8) sends isDesc "0"; every other sort key
        // sends "1".
        sortDesc = if (sortOrder != SignalFilterTools.getSortOfType(8)) {
            1
        } else {
            0
        }
        queryParams["isDesc"] = sortDesc.toString()
    }

    override fun brokerDataSuccess(brands: List<MultyAdInfoModel.ResultBean>) {
        // The whole broker block is hidden when the list is empty, and the placeholder llDefault
        // is hidden once any response arrives.
        binding?.clBrokerParent?.setVisibleOrGone(brands.isNotEmpty())
        brokerList.clear()
        brokerList.addAll(brands)
        brokerAdapter?.notifyDataSetChanged()
        binding?.llDefault?.visibility = View.GONE
        val user: User? = UserManager.getUser()
        // The arrow icon marks the order entry as clickable only in the "cn" service area,
        // matching the click check in initBrokerRecycler.
        if (user?.serviceArea == "cn") {
            val drawable: Drawable? = ResUtils.getDrawable2(R.mipmap.ic_trader_list_right_back)
            // setCompoundDrawables draws using the drawable's bounds, so the bounds are set from
            // its minimum size first.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding?.tvTraderListOrder?.setCompoundDrawables(null, null, drawable, null)
        } else {
            binding?.tvTraderListOrder?.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * 信号排行数据请求成功
     */
    override fun rankPrimeSuccess(bean: RankPrimeResponse) {
        // 隐藏骨架屏
        hideSkeleton()
        // 结束下拉刷新
        finishRefreshing()

        // 每次刷新会重置页，此处只在页号指向第一页时执行。
        if (pageIndex == 1) {
            // reload and the sort change both reset pageIndex to 1. Only a first page replaces
            // the list and updates the displayed total, for example 12345 shown as "12,345". Later
            // pages are appended.
            resultList.clear()
            // A first page with no rows enables no automatic loading and shows the shared empty
            // view.
            val total: String = DoubleUtil.formatSetComma(bean.total.toString())
            updateResultCount(total)
        }
        // An empty later page keeps load-more on but immediately marks it as ended and removes the
        // manual footer, so the list shows its end state.
        if (bean.list.isEmpty()) {
            if (pageIndex == 1) {
                rankAdapter?.setEnableLoadMore(false)
                rankAdapter?.setEmptyView(emptyView!!)
            } else {//pageIndex > 1 时没有更多数据，结束加载
                rankAdapter?.setEnableLoadMore(true)
                removeFooter()
                rankAdapter?.loadMoreModule?.loadMoreEnd()
            }
        } else {
            resultList.addAll(bean.list)
            // 移除之前的底部视图，避免重复布置
            removeFooter()
            // Automatic load-more stays on for pages that are not a multiple of three; on pages 3,
            // 6, 9 it is switched off and the footer decides what happens next.
            rankAdapter?.setEnableLoadMore(pageIndex % 3 != 0)
            // Using 15 rows per page, after page 3 with total 40, 40 <= 45, so load-more is turned
            // back on without a footer; with total 100, 100 > 45, so the manual footer is added
            // instead.
            if (pageIndex % 3 == 0) {
                //已全部加载完毕
                if (bean.total <= pageIndex * 15) {
                    rankAdapter?.setEnableLoadMore(true)
                } else {
                    //每三页添加手动加载更多的底部视图
                    rankAdapter?.addFooterView(footerView!!)
                }
            } else {
                // On the other pages the footer, if showing, leaves its loading state.
                footerView?.stopLoadMoreEnd()
            }

        }
        //页号自增
        pageIndex++
        rankAdapter?.notifyDataSetChanged()
    }

    /**
     * 移除底部视图
     */
    private fun removeFooter() {
        // Footer removal runs before every new footer decision so the footer appears at most once
        // at the bottom.
        rankAdapter?.removeFooterView(footerView!!)
    }

    override fun conditionConfigFailed(msg: String?) {
        // When the configuration request fails, the cached configuration is cleared and the list
        // reloads.
        loadConditionConfig(true)
    }

    override fun rankPrimeFailed(msg: String?) {
        // Because pageIndex only increases on success, pageIndex - 1 is the last page that loaded:
        // after page 3 it is 4, so (4 - 1) % 3 == 0 and the failure belongs to the footer.
        showErrorTip(msg)
        hideSkeleton()
        finishRefreshing()
        // Footer-triggered failures reset the footer; other failures mark automatic load-more as
        // failed so the adapter can retry it.
        if (pageIndex > 1 && (pageIndex - 1) % 3 == 0) {
            footerView?.stopLoadMoreEnd()
        } else {
            rankAdapter?.setEnableLoadMore(true)
            rankAdapter?.loadMoreFail()
        }
    }

    private fun hideSkeleton() {
        // 隐藏骨架屏
        if (isFirstLoad) {
            // The skeleton covers only the very first load; later responses skip this step because
            // the flag is already false.
            isFirstLoad = false
            skeletonScreen?.hide()
        }
    }

    /**
     * 显示错误提示信息
     * @param msg 错误信息
     */
    private fun showErrorTip(msg: String?) {
        // 显示错误提示弹窗
        if (msg != null) {
            // A null message shows no dialog; the list still leaves its loading states in the
            // callers.
            createTipDialog(context, msg, QMUITipDialog.Builder.ICON_TYPE_FAIL).showAndDismiss()
        }
    }

    override fun getResponseCommonFailed(msg: String?) {
        showErrorTip(msg)
    }

    override fun followManyToGroupsSuccess(item: ArrangementBean) {
        // The row at currentPosition is updated in place and only that item is redrawn; a group id
        // not in its list changes nothing.
        val bean: RankPrimeResponse.ListBean.GroupsBean? =
                resultList[currentPosition].groups?.find { it.id == item.uid }
        bean?.isIsFollowing = true
        rankAdapter?.notifyItemChanged(currentPosition)
    }

    override fun unFollowFromGroupsSuccess(item: ArrangementBean) {
        val temp: RankPrimeResponse.ListBean.GroupsBean? =
                resultList[currentPosition].groups.find { it.id == item.uid }
        temp?.isIsFollowing = false
        rankAdapter?.notifyItemChanged(currentPosition)
    }

    /**
     * 变更用户事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        // Only non-account-switch status changes re-request the filter configuration and rebuild
        // and reload the broker list.
        if (!event.isChangeAccount) {
            presenter.getConditionConfig()
            initBrokerRecycler()
            presenter.getBrokerData()
        }
    }

    /**
     * 刷新信号筛选事件处理方法
     * @param event 刷新信号筛选事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshSignalFilterEvent) {
        // External requests to refresh show the spinner and follow the same path as a manual pull.
        binding?.swipeRefreshLayout?.isRefreshing = true
        refreshListener?.onRefresh()
    }

    /**
     * 新建分组后，将其添加到每个信号的分组列表
     * @param event 创建分组通知事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CreateGroupNotifyEvent) {
        // The new group is inserted at the top of every row's group list, each with its own
        // GroupsBean, so all rows offer it in their group popup.
        resultList.forEach {
            val bean = RankPrimeResponse.ListBean.GroupsBean()
            bean.isIsFollowing = event.bean.isIsFollowing
            bean.groupName = event.bean.groupName
            bean.id = event.bean.id
            it.groups.add(0, bean)
        }
        // Only the row at currentPosition is redrawn, posted so it runs after the list finishes
        // its current layout pass.
        binding?.recyclerView?.post {
            rankAdapter?.notifyItemChanged(currentPosition)
        }
    }

    /**
     * 刷新列表
     * @param event 刷新关注事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FollowGroupAttentionEvent) {
        // The matching row, found by account and accountIndex, has its whole group list replaced
        // with the event's groups.
        Observable.just(event.bean)
                .subscribeIoObserveMain()
                .map { eventBean ->
                    resultList.find { eventBean.account == it.account && eventBean.accountIndex == it.accountIndex }
                            ?.groups = event.bean.groups
                }
                .subscribe({
                    rankAdapter?.notifyDataSetChanged()
                }, {
                    it.printStackTrace()
                }).addTo(disposables)
    }


    /**
     * 显示筛选结果说明弹窗
     * 弹窗已在显示时不再重复显示
     */
    private fun showGuidePopup() {
        // Returns early while the popup is still visible so repeated taps do not stack popups.
        if (guidePopup != null && guidePopup!!.isShowing) {
            return
        }
        guidePopup = GuideHelper().createChangeAccountGuide(context)
        val tipView = guidePopup?.contentView?.findViewById<TextView>(R.id.tv_view_trade_change_account_guide)
        // The "key_of_is_cn" flag saved by conditionConfigSuccess picks the tip text, and it
        // counts as true when nothing has been saved yet.
        tipView?.text = ResUtils.getString2(if (SPUtils.getInstance().getBoolean("key_of_is_cn", true))
            R.string.filter_result_tip_new
        else
            R.string.filter_result_tip_new2)
        tipView?.gravity = Gravity.START
        // The tip is anchored directly below the result total it explains.
        guidePopup?.showAsDropDown(binding?.tvFilterTotal, 0, 0)
    }

    /**
     * 更新结果显示为筛选结果个数
     *
     * @param total 结果总数，用于显示在界面上
     */
    private fun updateResultCount(total: String) {
        // The text is the label, two spaces and the total, and the total part is bold and
        // dark-coloured.
        binding?.tvFilterTotal?.text = SpanUtils()
                .append(ResUtils.getString2(R.string.filtrate_result))
                .append("  ")
                .append(total)
                .setBold()
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .create()
    }

    /**
     * 结束刷新
     */
    private fun finishRefreshing() {
        // Both the pull spinner and the adapter's load-more state are ended, so either kind of
        // request leaves the list idle.
        if (binding?.swipeRefreshLayout?.isRefreshing == true) {
            binding?.swipeRefreshLayout?.isRefreshing = false
        }
        rankAdapter?.loadMoreComplete()
    }

    /**
     * 加载数据
     */
    private fun reload() {
        // Page 1 and scrolling to the top are reset first so the next success replaces the list
        // instead of appending.
        pageIndex = 1
        binding?.recyclerView?.scrollToPosition(0)
        // The stored configuration version picks the path: 0 means the ranking is fetched with
        // only page and sort parameters.
        val version = Integer.parseInt(SettingSharePrefernce.getSortBy(context, "version"))
        // Clearing first drops filter keys from earlier loads, such as a range bound that was
        // reset since then.
        queryParams.clear()
        if (version == 0) {
            // 将参数填充到queryParams中，包括页号、排序方式、是否降序
            fillQueryParams()
            presenter.fetchRankPrime(queryParams, sortOrder)
        } else {
            // Page and sort keys are written before the async lookup, and applyConditionConfig
            // adds the filter keys on top of them later.
            fillQueryParams()
            // The database lookup runs off the main thread; when no entity matches the version, an
            // empty FirstEntity is used so the subscriber still gets a value.
            Observable.just("")
                    .map {
                        firstBox?.query()?.equal(FirstEntity_.version, version.toLong())?.build()?.findFirst()
                                ?: FirstEntity()
                    }
                    .subscribeIoObserveMain()
                    .subscribe({ findModel ->
                        // 语言一致时直接使用本地筛选条件，否则重新获取
                        if (findModel.appLanguage == MultiLanguageUtil.getInstance().currentLanguage) {
                            // When the stored configuration was saved for the current app
                            // language, its filters are applied and the request is sent from
                            // refreshConditionView.
                            applyConditionConfig(findModel)
                            refreshConditionView()
                        } else {
                            // In this branch the fragment sends no ranking request itself and
                            // hands the entity and both boxes to the presenter.
                            presenter.saveConditionConfig(findModel, firstBox, secondBox)
                        }
                    }, {
                        it.printStackTrace()
                    }).addTo(disposables)
        }
    }
}
