/*
 * Shows a paged news list with pull-to-refresh, load-more paging, sticky section headers and a
 * share popup for each item. Refresh paths set pageIndex to 1 and ask the presenter for data. The
 * presenter reads getPageIndex, getLastMaxId and getLastMaxTimestamp from this view, then reports
 * back through onNewsDataSuccess, onNewsDataFailed and newsCounts. newsList is the single store
 * that the adapter, the header decoration and those getters all read. Scrolling publishes whether
 * the list has left the top into the shared MainViewModel notice state.
 */
package com.solvator.componentsocial.ui.fragment

import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.callback.blog.OnBlogRecyclerViewListener
import com.solvator.basiclib.event.NotifyMainTabClickEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.viewmodel.MainViewModel
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.viewpager.FmDrawerLayout
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.FireNewsAdapter
import com.solvator.componentsocial.databinding.SocialFragmentFireNewsBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.model.FireNewsModel
import com.solvator.componentsocial.mvp.presenter.FireNewsPresenter
import com.solvator.componentsocial.widget.HoverItemDecoration
import com.solvator.componentsocial.widget.popupwindow.FireSharePop
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：精彩资讯
 */
class FireNewsFragment : MFragment<FireNewsPresenter, SocialFragmentFireNewsBinding>(),
    FireNewsPresenter.View {

    /**
     * Stays null until initData runs, so every use goes through a safe call.
     */
    private var newsAdapter: FireNewsAdapter? = null

    var recyclerViewListener: OnBlogRecyclerViewListener? = null
    private var mainViewModel: MainViewModel? = null

    /**
     * This one instance is handed to the adapter and read by the header decoration, so it is
     * changed in place and never reassigned.
     */
    private val newsList = ArrayList<FireNewsModel>()
    /**
     * A value of 1 means the next result replaces the list. Each success adds one, so after the
     * first page arrives the next load-more asks for page 2.
     */
    private var pageIndex: Int = 1
    /**
     * Kept so tryLazyLoad can publish the last known scroll state again when the fragment comes
     * back.
     */
    private var notAtTop = false
    private var toastView: TextView? = null

    override fun loadData() {

    }

    /**
     * 初始化数据
     */
    override fun initData() {
        mainViewModel = FollowMeApp.getAppViewModel(MainViewModel::class.java)
        binding?.swipeRefresh?.setColorSchemeResources(R.color.main_color_orange)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)

        newsAdapter = FireNewsAdapter(newsList)
        binding?.recyclerView?.adapter = newsAdapter

        // 设置分享点击事件监听
        newsAdapter?.run {
            addChildClickViewIds(R.id.tv_fire_share)
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.tv_fire_share) {
                    showSharePop(adapter.data[position] as FireNewsModel)
                }
            }
        }

        //添加悬停
        binding?.recyclerView?.addItemDecoration(HoverItemDecoration(context) {
            // Positions outside the list get empty header text. For example, with 3 items,
            // position 3 returns "".
            if (newsList.size > 0 && it < newsList.size) {
                newsList[it].data ?: ""
            } else {
                ""
            }
        })

        binding?.swipeRefresh?.setOnRefreshListener {
            // Turned off to stop a second pull while loading. Both onNewsDataSuccess and
            // onNewsDataFailed turn it back on.
            binding?.swipeRefresh?.isEnabled = false
            if (binding?.swipeRefresh?.isRefreshing == true) {
                pageIndex = 1
                presenter.getNewsData(-1)
            }
        }

        // Load-more sends the same -1 argument as refresh. Only pageIndex tells the two requests
        // apart.
        newsAdapter?.setOnLoadMoreListener {
            presenter.getNewsData(-1)
        }

        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                recyclerViewListener?.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerViewListener?.onScrolled(recyclerView, dx, dy)
                // A false result for direction -1 means the list is at its top, so the notice
                // state is cleared.
                val canScrollVertically = recyclerView.canScrollVertically(-1)
                if (!canScrollVertically) {
                    notAtTop = false
                    val viewModel = mainViewModel?.ensureNoticeState()
                    viewModel?.value = false
                } else {
                    // This cast relies on the LinearLayoutManager set in initData. If the list can
                    // scroll up but item 0 is still visible, the state is left unchanged.
                    if (((recyclerView.layoutManager) as LinearLayoutManager).findFirstVisibleItemPosition() != 0) {
                        notAtTop = true
                        val viewModel = mainViewModel?.ensureNoticeState()
                        viewModel?.value = true
                    }
                }
            }
        })

        newsAdapter?.setOnItemClickListener { adapter, view, position ->
            showSharePop(adapter.data[position] as FireNewsModel)
        }
        // Inflated once here and reused by newsCounts for every refresh toast.
        toastView = layoutInflater.inflate(R.layout.layout_toast_feed, null) as? TextView
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.social_fragment_fire_news
    }

    /**
     * Index 0 holds the first item of the most recent refresh. An empty list sends "0".
     */
    override fun getLastMaxId(): String {
        return if (newsList.isEmpty()) {
            "0"
        } else {
            newsList[0].id
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Reads from the same first item as getLastMaxId and sends 0L when the list is empty.
     */
    override fun getLastMaxTimestamp(): Long {
        return if (newsList.isEmpty()) {
            0L
        } else {
            newsList[0].time
        }
    }

    override fun getPageIndex(): Int {
        return pageIndex
    }

    /**
     * Each lazy load republishes notAtTop and then starts a refresh.
     */
    override fun tryLazyLoad() {
        super.tryLazyLoad()
        val viewModel = mainViewModel?.ensureNoticeState()
        viewModel?.value = notAtTop
        refreshNews()
    }

    /**
     * Only a first-page result with a positive count sets the toast text. The toast appears only
     * when the fragment is visible and the activity is a DrawerController whose drawer is closed.
     * Any other activity type gets no toast.
     */
    override fun newsCounts(count: Int) {
        if (count > 0) {
            if (pageIndex == 1) {
                toastView?.let {
                    it.text = String.format(ResUtils.getString(R.string.blog_refresh), count)
                }
                if (isVisibleToUser() && isVisible) {
                    val controller = activityInstance as? FmDrawerLayout.DrawerController
                    controller?.apply {
                        val dontNeedToast = isOpened()
                        if (!dontNeedToast) {
                            CustomToastUtils.showCustomShortView(toastView)
                        }
                    }
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyMainTabClickEvent) {
        // Runs when tab 0 is tapped again while tab 0 is already selected.
        if (event.preTabIndex == 0 && event.tabIndex == 0) {
            // Does nothing before initData has run or while a load-more is in progress.
            if (newsAdapter == null || newsAdapter?.isLoading() == true) {
                return
            }
            binding?.recyclerView?.smoothScrollToPosition(0)

            refreshNews()

        }
    }

    override fun onNewsDataFailed(message: String?) {
        // Posted to the view's queue, so the UI reset and the toast run on the main thread.
        binding?.swipeRefresh?.post {
            binding?.swipeRefresh?.isRefreshing = false
            binding?.swipeRefresh?.isEnabled = true
            newsAdapter?.loadMoreFail()

            if (!TextUtils.isEmpty(message)) {
                ToastUtils.show(message)
            }
        }
    }

    override fun onNewsDataSuccess(it: MutableList<FireNewsModel>) {
        // The list is cleared only for page 1, so a refresh replaces the items and later pages
        // append to them.
        if (pageIndex == 1) {
            newsList.clear()
        }
        pageIndex++

        binding?.swipeRefresh?.isRefreshing = false
        binding?.swipeRefresh?.isEnabled = true

        // 列表增条加数据
        newsList.addAll(it)
        newsAdapter?.notifyDataSetChanged()
        newsAdapter?.loadMoreComplete()
        newsAdapter?.setEnableLoadMore(true)
        // Fewer than 15 items is taken as the last page. For example, a result of 10 items calls
        // loadMoreEnd and stops further loading.
        if (it.size < 15) {
            newsAdapter?.loadMoreEnd()
        }
    }

    fun refreshNews() {
        // Returns when binding is gone or a refresh is already running, so each refresh sends only
        // one request.
        if (binding?.swipeRefresh == null || binding?.swipeRefresh?.isRefreshing == true) {
            return
        }

        binding?.recyclerView?.smoothScrollToPosition(0)
        binding?.swipeRefresh?.isRefreshing = true
        pageIndex = 1
        presenter.getNewsData(-1)
    }

    /**
     * 分享弹窗
     * @param item FireNewsModel
     */
    private fun showSharePop(item: FireNewsModel) {
        // A new popup is built on every tap, replacing the field's previous one.
        sharePop = FireSharePop(activityInstance)
        // This sets the popup animation duration globally through XPopup, not just for this popup.
        XPopup.setAnimationDuration(0)
        XPopup.Builder(context)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss() {
                    sharePop?.dismiss()
                }
            })
            .asCustom(sharePop?.setNewsModel(item))
            .show()
    }
    /**
     * Holds the most recent popup so the dismiss callback can reach it.
     */
    private var sharePop: FireSharePop? = null
}
