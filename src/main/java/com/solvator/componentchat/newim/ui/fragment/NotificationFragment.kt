/*
 * Shows a paged list of notifications with pull-to-refresh and load-more, and opens a web page, a
 * user detail screen or a detail web screen when an entry or one of its child views is tapped.
 * initData builds the adapter around dataList. Refresh, lazy load and load-more ask the presenter
 * for data, and its callbacks getNotificationData and getNotificationDataFailed update dataList
 * and notify the adapter. The page field is shared state: it is reset to 1 to replace the list and
 * is incremented after each successful result, so the next load-more asks for the following page.
 */
package com.solvator.componentchat.newim.ui.fragment

import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.databinding.LayoutRecyclerviewOnlyBinding
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.request.BlogToWebRequest
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.recyclerview.CustomLoadMoreView
import com.solvator.componentchat.R
import com.solvator.componentchat.di.component.FragmentComponent
import com.solvator.componentchat.di.other.MFragment
import com.solvator.componentchat.newim.model.datamodel.notification.CustomNormalDataModel
import com.solvator.componentchat.newim.model.datamodel.notification.FollowDataModel
import com.solvator.componentchat.newim.model.datamodel.notification.NotificationBaseDataModel
import com.solvator.componentchat.newim.model.datamodel.notification.SystemMessageDataModel
import com.solvator.componentchat.newim.presenter.NotificationPresenter
import com.solvator.componentchat.newim.ui.adpter.NotificationAdapter

class NotificationFragment : MFragment<NotificationPresenter, LayoutRecyclerviewOnlyBinding>(), NotificationPresenter.View {

    /**
     * Told of each successful load before the list is updated.
     */
    private var notificationListener: OnNotificationListener? = null
    /**
     * Set from outside through setUnreadCount and read only in tryLazyLoad to decide whether to
     * force a refresh.
     */
    private var unreadCount: Int = 0
    /**
     * Next page to request, where 1 means the next result replaces the list. For example, after
     * the first load it becomes 2, and load-more then requests page 2, then 3.
     */
    private var page = 1
    private var adapter: NotificationAdapter? = null
    /**
     * This same instance is handed to the adapter, so changes made here are what the adapter
     * shows; the reference must not be replaced.
     */
    private val dataList = arrayListOf<NotificationBaseDataModel>()


    companion object {
        fun newInstance(): NotificationFragment {
            return NotificationFragment()
        }
    }

    private fun endLoadMore() {
        adapter?.loadMoreComplete()
    }

    private fun createEmptyView(): View {
        // Inflated with the RecyclerView as parent but not attached, so its layout params resolve
        // while the adapter places it.
        val emptyRel = layoutInflater.inflate(R.layout.layout_message_empty_view, binding?.recyclerView, false)
        emptyRel.findViewById<TextView>(R.id.tv_empty_msg_tip)?.visibility = View.GONE
        emptyRel.findViewById<TextView>(R.id.tv_empty_msg)?.setText(R.string.chat_followme_empty_notification)
        return emptyRel
    }

    // The adapter's data setter is internal to the adapter library
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private fun setupRecyclerView() {
        adapter = NotificationAdapter()
        adapter?.setNewInstance(dataList)
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator?)?.supportsChangeAnimations = false
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = adapter
        // Load-more passes the current page, which getNotificationData has already advanced.
        adapter?.setOnLoadMoreListener { loadNextPage() }
        binding?.swipeRefreshLayout?.setColorSchemeResources(R.color.main_color_orange)
        binding?.swipeRefreshLayout?.setOnRefreshListener { refreshData() }
        adapter?.setLoadMoreView(CustomLoadMoreView("-THE END-"))
        adapter?.setEmptyView(createEmptyView())
        adapter?.setOnItemChildClickListener { adapter, view, position -> onChildClick(adapter, view, position) }
        adapter?.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
    }

    private fun loadNextPage() {
        presenter.loadNotifications(page)
    }

    /**
     * Resetting page makes getNotificationData clear the old entries before adding the result.
     */
    private fun refreshData() {
        page = 1
        loadData()
    }

    private fun onChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes dataList directly, which matches the adapter because both share one
        // list. Types other than these three are ignored.
        when (val b = dataList[position]) {
            is SystemMessageDataModel -> {
                //系统消息
                if (!TextUtils.isEmpty(b.url)) {
                    WebviewUrlHelper.launchUrl(context, b.url)
                }
            }
            is FollowDataModel -> {
                // For follow entries, only a tap on the avatar opens anything.
                if (view.id == R.id.iv_avatar) {
                    ActivityRouterHelper.openTraderDetailByUser(context, b.userId)
                }
            }
            is CustomNormalDataModel -> {
                //跳新页面
                val request = BlogToWebRequest()
                request.avatarUrl = b.avatarUrl
                // Html.fromHtml turns the HTML into plain text before it is handed on.
                request.content = Html.fromHtml(b.content).toString()
                request.title = Html.fromHtml(b.title).toString()
                request.name = ""
                request.time = b.time
                val data = BlogDetailModel(parseToInt(b.id), 0, "msg/sysmsg", false, "", false, false, request)
                ActivityRouterHelper.openDetailWeb(mActivity, data, 0)
            }
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Unlike child clicks, a row tap on a follow entry does nothing.
        when (val b = dataList[position]) {
            is SystemMessageDataModel -> {
                if (!TextUtils.isEmpty(b.url)) {
                    WebviewUrlHelper.launchUrl(context, b.url)
                }
            }
            is CustomNormalDataModel -> {
                val request = BlogToWebRequest()
                request.avatarUrl = b.avatarUrl
                request.content = Html.fromHtml(b.content).toString()
                request.title = Html.fromHtml(b.title).toString()
                request.name = ""
                request.time = b.time
                val data = BlogDetailModel(parseToInt(b.id), 0, "", false, "", false, false, request)
                ActivityRouterHelper.openDetailWeb(mActivity, data, 0)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_recyclerview_only
    }

    override fun initData() {
        setupRecyclerView()
        binding?.recyclerView?.setBackgroundColor(ResUtils.getColor(R.color.white))
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun loadData() {
        // Calls the presenter without a page number. refreshData and tryLazyLoad set page to 1
        // first, so the result is handled as a first page.
        presenter.loadNotifications()
    }

    override fun tryLazyLoad() {
        super.tryLazyLoad()
        // Becoming visible forces a refresh with the spinner shown only when there are unread
        // notifications.
        if (unreadCount > 0) {
            page = 1
            binding?.swipeRefreshLayout?.isRefreshing = true
            loadData()
        }
    }

    override fun getNotificationData(list: List<NotificationBaseDataModel>) {
        notificationListener?.onNotificationSuccess()
        binding?.swipeRefreshLayout?.isRefreshing = false
        endLoadMore()
        // The size is taken before clearing or adding, so the insert notice starts at the old end.
        // For example, 20 existing items plus 10 new ones gives notifyItemRangeInserted(20, 10).
        val curSize = dataList.size
        if (page == 1) {
            dataList.clear()
        }
        dataList.addAll(list)
        // An empty result marks the end of the list. On page 1, a full redraw lets the empty view
        // show.
        if (list.isEmpty()) {
            if (page == 1) {
                adapter?.notifyDataSetChanged()
            }
            adapter?.loadMoreEnd()
        } else {
            if (page == 1) {
                adapter?.notifyDataSetChanged()
            } else {
                adapter?.notifyItemRangeInserted(curSize, list.size)
            }
        }
        // Runs for empty results too, after the adapter has been updated.
        page++
    }

    override fun getNotificationDataFailed() {
        binding?.swipeRefreshLayout?.isRefreshing = false
        // page is left unchanged, so a retried load-more requests the same page.
        adapter?.loadMoreFail()
    }

    fun getNotificationListener(): OnNotificationListener? {
        return notificationListener
    }

    fun setNotificationListener(notificationListener: OnNotificationListener?) {
        this.notificationListener = notificationListener
    }

    fun setUnreadCount(unreadCount: Int) {
        // Takes effect at the next tryLazyLoad.
        this.unreadCount = unreadCount
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnNotificationListener {
        fun onNotificationSuccess()
    }
}
