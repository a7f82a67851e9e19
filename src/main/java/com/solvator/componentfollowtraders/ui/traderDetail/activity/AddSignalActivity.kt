/*
 * Shows a paged list of traders from the rank-prime request, lets the user tick rows, and submits
 * the ticked accounts to the group whose ID arrives in uid. initData builds the adapter, footer,
 * skeleton and listeners. loadData then resets to page 1 and fills queryParams from the stored
 * sort settings, plus saved filter entities unless the stored version is 0, and asks the presenter
 * for data. rankPrimeSuccess and rankPrimeFailed advance pageIndex and switch between auto
 * load-more and the footer button. listData is shared by the adapter, the submit button state and
 * the submit request.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.objectbox.FirstEntity
import com.solvator.basiclib.data.objectbox.FirstEntity_
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.data.viewmodel.ArrangementBean
import com.solvator.basiclib.event.ChangeGroupEvent
import com.solvator.basiclib.event.FollowGroupInCreateEvent
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.qmui.FmQMUITipDialog
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.dismissTipDialogAfter
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest
import com.solvator.basiclib.net.model.newmodel.response.GetGroupListResponse
import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.popupwindow.signalpop.SignalFilterTools
import com.solvator.basiclib.widget.titlebar.CustomFooterView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.RankPrimeAdapter
import com.solvator.componentfollowtraders.databinding.ActivityAddSignalBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.presenter.RankPrimePresenter
import io.objectbox.Box
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.jsoup.internal.StringUtil

/**
 * 添加信号
 *
 */
@Route(path = "/followtraders/addsignal_activity", name = "添加信号页面")
class AddSignalActivity :
    MActivity<RankPrimePresenter, ActivityAddSignalBinding>(),
    RankPrimePresenter.View,
    RankPrimeAdapter.OnCheckedChangeListener,
    View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    CustomFooterView.OnLoadMoreClickListener {
    
    /**
     * Created in initData and null until then, so every use goes through ?.
     */
    private var adapter: RankPrimeAdapter? = null

    /**
     * Handed to RankPrimeAdapter in initData, so this class and the adapter read the same
     * instance. It is cleared and appended in place, never replaced.
     */
    private var listData = arrayListOf<RankPrimeResponse.ListBean>() //信号集合

    /**
     * Next page to request, starting at 1. It rises after each successful response, even an empty
     * one, and stays put on failure, so a retry asks for the same page.
     */
    private var pageIndex = 1  // 当前页码
    
    /**
     * Built by prepareRequestParams and the filter lookup in loadData. requestCurrentPage changes
     * only its pageIndex entry before reusing it.
     */
    private var queryParams = HashMap<String, String>()// 查询条件
    
    // 是否能刷新
    private var refreshEnabled: Boolean = true
    
    /**
     * Clickable footer shown after every third page. removeFooterView dereferences it with !!, so
     * initData must create it before any response arrives.
     */
    private var footerView: CustomFooterView? = null
    
    // 空页面
    private var emptyView: View? = null

    /**
     * Null when FollowMeApp.getBoxStore() returns null. The filter lookup then finds nothing and
     * adds no filter parameters.
     */
    private val firstEntityBox: Box<FirstEntity>? =
        FollowMeApp.getBoxStore()?.boxFor(FirstEntity::class.java) // P查询实体管理者

    // 骨架屏
    private var skeletonScreen: SkeletonScreen? = null

    // 订阅者集合
    private val compositeDisposable = CompositeDisposable()

    /**
     * Overwritten by prepareRequestParams from the stored sort_by index. The initial value only
     * lasts until the first load.
     */
    private var sortOrder: String = "subscriberProfitsMonth" // 获取排序方式
        
    private var sortType: Int = 1 //0:升序，1:降序

    /**
     * Filled by the router. On submit it becomes the single entry of groupIds, and it is posted in
     * ChangeGroupEvent after success.
     */
    @Autowired
    @JvmField
    var uid: String = ""             //分组ID

    
    // 是否第一次加载
    private var firstLoad = true

    /**
     * 更新提交按钮状态
     */
    private fun updateSubmitButton() {
        var isEnabled2Click = false //是否被点击
        // Submit is enabled when at least one row is selected; for example, three rows with only
        // the second selected enable it. An empty list leaves it disabled.
        for (itemsBean in listData) {   //遍历item的数据,在选中状态，提交按钮才可见
            if (itemsBean.isSelect) {
                isEnabled2Click = itemsBean.isSelect
            }
        }
        if (isEnabled2Click) {
            binding?.tvShowResult?.background = ResUtils.getDrawable2(R.drawable.shape_round_ff6200)
            binding?.tvShowResult?.isEnabled = true  // 设置可用
        } else {
            binding?.tvShowResult?.background = ResUtils.getDrawable2(R.drawable.shape_round_ff7241)
            binding?.tvShowResult?.isEnabled = false  // 禁用
        }
    }

    /**
     * 分组成员: 添加成员到分组, 添加成功后返回
     */
    override fun getAccountFollowSuccess(request: FollowManyGroupsRequest) {
        //设置分组添加交易员标记
        EventBus.getDefault().post(FollowGroupInCreateEvent(request))
        //刷新交易员
        EventBus.getDefault().post(ChangeGroupEvent(uid))
        // Both events are posted before finish, so their receivers get the request and the group
        // ID even though this screen closes.
        finish()
    }

    override fun followManyToGroupsSuccess(position: Int, item: ArrangementBean) {
        TODO("not implemented")
    }

    override fun unFollowFromGroupsSuccess(position: Int, item: ArrangementBean) {
        TODO("not implemented")
    }

    override fun getFollowGroupListSuccess(list: List<GetGroupListResponse>) {
    }

    // 点击事件
    override fun onClick(v: View?) {
        // tv_title closes the screen and tv_show_result builds the follow request. Any other ID
        // does nothing.
        when (v?.id) {
            R.id.tv_title -> finish()
            // 点击提交
            R.id.tv_show_result -> {
                val requestBean = FollowManyGroupsRequest()
                // 构建请求体Bean
                val itemsBeanList = ArrayList<FollowManyGroupsRequest.ItemsBean>()
                // Only selected rows are copied, each carrying its four account identifiers. For
                // example, rows 1 and 4 selected give two ItemsBean entries in list order.
                for (tempBean in listData) {
                    if (tempBean.isSelect) {
                        val itemsBean = FollowManyGroupsRequest.ItemsBean()
                        itemsBean.userId = tempBean.userId              // 交易员id
                        itemsBean.accountIndex = tempBean.accountIndex  // 账户编号
                        itemsBean.account = tempBean.account            // 账号
                        itemsBean.brokerId = tempBean.brokerId          // 经纪商id
                        itemsBeanList.add(itemsBean)
                    }
                }
                requestBean.items = itemsBeanList
                requestBean.groupIds = arrayListOf(uid)
                // Every selected account goes to the one group named by uid. When success comes
                // back through getAccountFollowSuccess, the screen posts its events and finishes.
                this.presenter.followAccount(requestBean)
            }
        }
    }

    /**
     * The footer button asks for pageIndex as already advanced, for example page 4 after pages 1
     * to 3 have loaded.
     */
    override fun onLoadMoreClickListener(v: View) {
        requestCurrentPage()
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_signal
    }

    // 响应失败
    override fun getResponseCommonFailed(message: String?) {
        showToast(message)
    }

    /**
     * Page 1 replaces the list and later pages append to it. Load-more runs on its own for pages
     * not divisible by 3. After pages 3, 6 and so on it stops, and the footer button fetches the
     * next page if more rows remain.
     */
    override fun rankPrimeSuccess(bean: RankPrimeResponse) {
        hideSkeleton()
        finishRefreshAndLoadMore()
        if (pageIndex == 1) {
            // 刷新清空数据
            listData.clear()
            // A page-1 reload drops earlier selections, so submit is disabled again here.
            updateSubmitButton()
        }
        // An empty first page shows emptyView. An empty later page ends load-more.
        if (bean.list.isEmpty()) {
            if (pageIndex == 1) {
                // 第一页,并且数据为空
                adapter?.setEnableLoadMore(false) // 禁用正在加载事件
                adapter?.setEmptyView(emptyView!!) // 设置空布局
            } else {
                adapter?.setEnableLoadMore(true)
                removeFooterView()  // 删除
                adapter?.loadMoreEnd() // 结束加载
            }
        } else {
            listData.addAll(bean.list) //添加数据
            removeFooterView()
            // For example, after page 2 (2 % 3 != 0) the adapter keeps auto-loading, and after
            // page 3 it turns auto-loading off.
            adapter?.setEnableLoadMore(if (pageIndex % 3 != 0) true else false) // 每三页联网，第三页禁用正在加载
            if (pageIndex % 3 == 0) {
                // 第三页加载完数据
                if (bean.total <= pageIndex * 15) {
                    adapter?.setEnableLoadMore(true) // 启用加载更多
                } else { // 添加脚布局
                    adapter?.addFooterView(footerView!!)
                }
            } else {
                // 点击时   reset显示"加载更多",
                footerView?.stopLoadMoreEnd()
            }
        }
        // 刷新 当前页码...
        pageIndex++
        adapter?.notifyDataSetChanged()
    }

    /**
     * pageIndex has not advanced on failure, so it still names the page that failed.
     */
    override fun rankPrimeFailed(message: String?) {
        showToast(message) // showToast
        hideSkeleton()  // 隐藏骨架屏
        finishRefreshAndLoadMore() // 取消刷新和加载
        // With pageIndex > 1, (pageIndex - 1) % 3 == 0 matches pages 4, 7 and so on, the ones
        // requested from the footer button, so the footer is reset for another tap. Any other
        // failure, including page 1, goes to the adapter's load-more failure state.
        if (pageIndex > 1 && (pageIndex - 1) % 3 == 0) { // 请求第三次失败
            footerView?.stopLoadMoreEnd()
        } else {
            adapter?.setEnableLoadMore(true)
            adapter?.loadMoreFail()
        }
    }

    /**
     * Reuses the last filters and sort with only the page number changed, so load-more follows the
     * same query as page 1.
     */
    private fun requestCurrentPage() {
        queryParams["pageIndex"] = pageIndex.toString()
        presenter.fetchRankPrime(queryParams)
    }

    /**
     * 显示toast
     */
    private fun showToast(message: String?) {
        // A null message shows nothing; any other message shows an error tip dialog.
        message?.let {
            createFmTipDialog(it, FmQMUITipDialog.Builder.TYPE_ERROR).dismissTipDialogAfter()
        }
    }

    /**
     * 首字母大写
     */
    private fun String.capitalizeFirst(): String {
        // The receiver must be non-empty because this[0] is read. "profit" becomes "Profit",
        // giving range keys such as minProfit; a string that already starts with a capital is
        // returned unchanged.
        if (!Character.isUpperCase(this[0])) {
            return StringBuilder().append(Character.toUpperCase(this[0])).append(substring(1)).toString()
        }
        return this
    }

    /**
     * 从adapter移除脚布局view
     */
    private fun removeFooterView() {
        // Relies on footerView having been set in initData, since !! throws on null.
        adapter?.removeFooterView(footerView!!)
    }

    /**
     * 初始化一些数据
     */
    override fun initData() {
        // emptyView and footerView are created before any request, so rankPrimeSuccess can
        // dereference them with !!.
        emptyView = layoutInflater.inflate(R.layout.layout_add_signal_empty_view, null)
        footerView = CustomFooterView(this) // 加载更多的View
        footerView?.setOnLoadMoreClickListener(this)
        //设置刷新的圆圈颜色
        binding?.swipeRefreshLayout?.setColorSchemeResources(R.color.main_color_orange)
        //是否启用刷新,false始终禁止刷新
        binding?.swipeRefreshLayout?.isEnabled = refreshEnabled
        // 处理刷新事件
        binding?.swipeRefreshLayout?.setOnRefreshListener(this)
        // The adapter holds listData itself, so later changes reach the screen through
        // notifyDataSetChanged.
        adapter = RankPrimeAdapter(listData)
        // 给指定id添加点击事件
        adapter?.addChildClickViewIds(
            R.id.cl_parent,
            R.id.tv_name
        )
        // position indexes listData directly, which works because the adapter was built from that
        // same list.
        adapter?.setOnItemChildClickListener { _, view, position ->
            when (view?.id) {
                R.id.cl_parent -> {
                    // A row tap opens trader detail by user ID and account index with tab 1. A
                    // name tap opens it by nickname only.
                    listData[position].let {
                        ActivityRouterHelper.openTraderDetailByIndexTab(
                            this@AddSignalActivity,
                            it.nickName,
                            it.userId,
                            it.accountIndex,
                            1
                        )
                    }
                }
                R.id.tv_name -> {
                    ActivityRouterHelper.openTraderDetailByNick(
                        this@AddSignalActivity,
                        listData[position].nickName
                    )
                }
                else -> {}
            }
        }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL  // 垂直方向
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = adapter
        adapter?.onCheckedChangeListener = this //设置item的二级子控件的点击事件
        // 加载更多监听
        adapter?.setOnLoadMoreListener {
            requestCurrentPage()
        }
        bindClickListeners()

        // Shows five frozen placeholder rows over the recycler until hideSkeleton runs after the
        // first response or error.
        skeletonScreen = Skeleton.bind(binding?.recyclerView)
            .adapter(adapter)   // adpater
            .shimmer(false)
            .frozen(true)
            .count(5)
            .load(R.layout.item_signal_empty)
            .show()

        // 首次加载数据
        loadData()
        // Runs right after loadData starts the request, while listData is still empty, so submit
        // starts disabled.
        updateSubmitButton()
    }

    private fun bindClickListeners() {
        binding?.tvTitle?.setOnClickListener(this) //控件的点击事件
        binding?.tvShowResult?.setOnClickListener(this)
    }

    /**
     * 第一次进入加载数据
     */
    private fun loadData() {
        // Pull-to-refresh also comes here, so every refresh restarts from page 1 and rebuilds
        // queryParams.
        pageIndex = 1             //从第1页获取数据
        binding?.recyclerView?.scrollToPosition(0) //滑动到指定位置
        val key = "version"
        val sortValue: String = SettingSharePrefernce.getSortBy(this, key)
        // The stored version must parse as an int. A value of 0 skips the filter lookup and sends
        // only sort and page parameters; any other value selects the FirstEntity with that
        // version.
        val sortByType = Integer.parseInt(sortValue)
        // Cleared so filter keys from an earlier load do not carry over.
        queryParams.clear()
        if (sortByType == 0) {
            prepareRequestParams() //添加查询参数
            presenter.fetchRankPrime(queryParams) // 第一页，刷新
        } else {
            prepareRequestParams()
            // The lookup and parameter filling run inside the map step, and fetchRankPrime is
            // called from onNext, so queryParams is complete first. On error the skeleton and
            // spinners stop and no request is sent.
            val disposable = subscribeIoObserveMain(
                Observable.just("")
                    .map {
                        val queryResultEntity = firstEntityBox?.query()
                            ?.equal(FirstEntity_.version, sortByType.toLong())
                            ?.build()
                            ?.findFirst()
                        queryResultEntity?.configBeanEntityToOne?.forEach { entity ->
                            // 条目已变更且可见
                            if (entity.itemIsChange && entity.visible) {
                                when (entity.type) {
                                    "range" -> { // 范围筛选
                                        // A one-way range sends a single value under the plain
                                        // key: defaultMax when reversed, otherwise defaultMin.
                                        if (entity.oneWay) {
                                            val value = DoubleUtil.formatDecimal(if (entity.reverse) {
                                                entity.defaultMax
                                            } else {
                                                entity.defaultMin
                                            }, 0)
                                            queryParams[entity.key] = value
                                        } else {
                                            // A two-way range sends a bound only when it is
                                            // narrowed. With key profit, min 0, max 100,
                                            // defaultMin 10 and defaultMax 100, only minProfit is
                                            // added, formatted from 10.
                                            if (entity.defaultMin > entity.min) {  // 默认下限大于下限
                                                val key = "min${entity.key.capitalizeFirst()}"
                                                val value = DoubleUtil.formatDecimal(entity.defaultMin, 0)
                                                queryParams[key] = value
                                            }
                                            if (entity.defaultMax < entity.max) { // 默认上限小于上限
                                                val key = "max${entity.key.capitalizeFirst()}"
                                                val value = DoubleUtil.formatDecimal(entity.defaultMax, 0)
                                                queryParams[key] = value
                                            }
                                        }
                                    }
                                    "rangeCheck" -> { //单选
                                        // Only the first checked option is sent; if none is
                                        // checked, nothing is added.
                                        entity.countryRegionEntityToMany?.firstOrNull { it.isChecked }?.let {
                                            queryParams[entity.key] = it.value
                                        }
                                    }

                                    "switch" -> { // 开关
                                        // A switch entry counts only when changed and visible, and
                                        // then always sends 1.
                                        queryParams[entity.key] = "1"
                                    }

                                    "multiSelect" -> {// 多选key-items
                                        val items = mutableListOf<String>()
                                        entity.countryRegionEntityToMany?.forEach {
                                            // An option must share the entity's key and be
                                            // checked; checked values a and b give a,b. With none
                                            // checked, the key is still set to the join of an
                                            // empty list.
                                            if (entity.key == it.key && it.isChecked) {
                                                items.add(it.value)
                                            }
                                        }
                                        //拼接一个String
                                        val queryParam = StringUtil.join(items, ",")
                                        queryParams[entity.key] = queryParam
                                    }
                                }
                            }
                        }
                        // map must emit a value, and Unit signals that the parameters are ready.
                        Unit
                    }
            ).subscribe({ // OnNext
                presenter.fetchRankPrime(queryParams)
            }) { // OnError
                it.printStackTrace()
                hideSkeleton()
                finishRefreshAndLoadMore()
            }
            // Registered so onDestroy disposes it, which stops the callback once the screen is
            // gone.
            disposable.addToComposite(compositeDisposable) //  订阅者添加到 数组中
        }
    }


    /**
     * 隐藏骨架屏(第一次或全部完成之后)
     */
    private fun hideSkeleton() {
        // Only the first response or failure hides the skeleton; later calls change nothing.
        if (firstLoad) {
            firstLoad = false
            skeletonScreen?.hide()
        }
    }
    
    /**
     * item的二级子控件点击事件
     */
    override fun onCheckedChanged(item: RankPrimeResponse.ListBean) {
        // Re-checks every row, so selecting or deselecting any one row updates submit.
        updateSubmitButton()
    }
    
    /**
     * 下拉刷新
     */
    override fun onRefresh() {
        loadData()
    }

    override fun onDestroy() {
        // Disposes pending filter lookups before the base class tears down.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * 刷新和加载更多都被取消
     */
    private fun finishRefreshAndLoadMore() {
        // The refresh spinner is cleared only when it is active, while loadMoreComplete is always
        // called so the adapter can load again.
        if (binding?.swipeRefreshLayout?.isRefreshing == true) {
            binding?.swipeRefreshLayout?.isRefreshing = false //刷新
        }
        adapter?.loadMoreComplete()
    }
    
    /**
     * 添加查询参数
     */
    private fun prepareRequestParams() {
        val key = "sort_by"
        val sortBy: String = SettingSharePrefernce.getSortBy(this, key)
        // sort_by must parse as an int, and SignalFilterTools maps that index to the server's
        // orderBy key.
        sortOrder = SignalFilterTools.getSortOfType(Integer.parseInt(sortBy))
        queryParams["pageIndex"] = pageIndex.toString() // 当前刷新第几也
        queryParams["orderBy"] = sortOrder // 获取服务器的排序的key
        // Only the key for sort index 4 is sent with isDesc 0; every other key is sent with isDesc
        // 1.
        sortType = if (sortOrder == SignalFilterTools.getSortOfType(4)) 0 else 1 // 判断排序
        queryParams["isDesc"] = sortType.toString()
    }
}
