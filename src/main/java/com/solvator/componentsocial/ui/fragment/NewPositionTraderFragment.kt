/*
 * Shows a paged, pull-to-refresh list of traders holding the symbol passed in the arguments, and
 * lets the user follow or unfollow a trader or open their detail page. initData reads the symbol,
 * builds the list and asks the presenter for the first page; the presenter answers through the
 * View callbacks below. The page counter is shared by the first load, refresh, load-more and the
 * success callback: refresh resets it to 1, and each successful response advances it. Follow taps
 * send the row position to the presenter, and the success callback flips that row's flag and
 * redraws it.
 */
package com.solvator.componentsocial.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.databinding.LayoutRecyclerviewWithRefreshBinding
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response
import com.solvator.basiclib.net.model.newmodel.response.NewPositionTraderResponse
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.PositionTraderAdapter
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.mvp.presenter.PositionTraderPresenter
import java.util.ArrayList

class NewPositionTraderFragment :
    MFragment<PositionTraderPresenter, LayoutRecyclerviewWithRefreshBinding>(),
    PositionTraderPresenter.View {

    companion object {

        var symbolNameKey = "symbolName"
        /**
         * Used both as the request size and to detect the last page: a response with fewer than 15
         * items ends load-more.
         */
        var pageSize = 15

        fun newInstance(symbolName: String?): NewPositionTraderFragment {
            val fragment = NewPositionTraderFragment()
            val args = Bundle()
            args.putString(symbolNameKey, symbolName)
            fragment.arguments = args
            // 创建一个fragment实例
            return fragment
        }
    }

    private var adapter: PositionTraderAdapter? = null
    private var symbolName: String? = ""
    /**
     * Number of the next page to request; it advances only in getSymbolPositionListSuccess, so
     * after a failure the same page is requested again.
     */
    private var page = 1

    private fun initRecyclerView() {
        adapter = PositionTraderAdapter(ArrayList())

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        (binding?.recyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false //取消默认动画


        adapter?.setEmptyView(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_common_empty, binding?.recyclerView, false)
        )
        adapter?.setEnableLoadMore(true)
        // 加载下一页
        adapter?.setOnLoadMoreListener({
            // Uses the counter as the last success left it, e.g. page 2 once the first page has
            // arrived.
            presenter.loadHoldingAccounts(
                symbolName,
                page,
                pageSize,
                1
            )
        })
        adapter?.addChildClickViewIds(
            R.id.btn_attention,
            R.id.ipt_parent,
        )
        // 子元素点击
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as? NewPositionTraderResponse.ItemsBean
            when (view.id) {
                R.id.btn_attention -> {
                    // Without a login the tap ends here and no request is sent.
                    if (!UserManager.checkLogin()) {
                        return@setOnItemChildClickListener
                    }
                    // The position travels with the request so addOrCancelAttentionSuccess knows
                    // which row to update.
                    bean?.let { presenter.toggleAttention(it.userId, position) }
                }
                R.id.ipt_parent -> {
                    bean?.let {
                        ActivityRouterHelper.openTraderDetailByIndexTab(
                            context,
                            bean.nickname,
                            bean.userId,
                            bean.accountIndex,
                            1
                        )
                    }
                }
            }
        }
    }

    /**
     * 获取第一页数据
     */
    private fun refreshData() {
        // 禁止加载更多
        adapter?.loadMoreModule?.isEnableLoadMore = false
        // Load-more is switched off before the counter goes back to 1, so a scroll cannot request
        // a later page while the first page is being refetched.
        page = 1

        presenter.loadHoldingAccounts(
            symbolName,
            page,
            pageSize,
            1
        )
    }

    /**
     * 初始化基础数据
     */
    override fun initData() {
        // A missing or null argument becomes an empty string.
        symbolName = arguments?.getString(symbolNameKey, "") ?: ""
        initRecyclerView()
        binding?.swipeRefreshLayout?.run {
            setColorSchemeColors(ResUtils.getColor(R.color.color_ff6200))
            setOnRefreshListener { refreshData() }
            // The spinner is turned on by hand because this first load does not come from a swipe.
            isRefreshing = true
        }
        presenter.loadHoldingAccounts(
            symbolName,
            page,
            pageSize,
            1
        )
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun loadData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.layout_recyclerview_with_refresh
    }

    /**
     * 添加或取消关注失败
     */
    override fun addOrCancelAttentionFailed(message: String?) {
        message?.let {
            CustomToastUtils.showCustomShortView(context, it)
        }
    }

    /**
     * 添加或取消关注成功
     */
    override fun addOrCancelAttentionSuccess(position: Int, response: CommentSocial2Response) {
        adapter?.data?.get(position)?.let {
            // The flag still holds the state from before the toggle, so true means the user has
            // just unfollowed; the matching toast is chosen, then the flag is flipped.
            if (it.relationships.isAttentionHe) {
                CustomToastUtils.showCustomShortView(
                    context,
                    ResUtils.getFormattedString(
                        R.string.social_you_cancel_collect_name,
                        it.nickname
                    )
                )
            } else {
                CustomToastUtils.showCustomShortView(
                    context,
                    ResUtils.getFormattedString(
                        R.string.social_you_collect_name,
                        it.nickname
                    )
                )
            }
            it.relationships.isAttentionHe = !it.relationships.isAttentionHe
        }

        adapter?.notifyItemChanged(position)
    }

    override fun getSymbolPositionListFailed(message: String?) {
        binding?.swipeRefreshLayout?.isRefreshing = false
        // Turns load-more back on after refreshData disabled it; page is unchanged, so a retry
        // asks for the same page.
        adapter?.setEnableLoadMore(true)
        // 加载失败
        adapter?.loadMoreFail()
    }

    override fun getSymbolPositionListSuccess(
        items: List<NewPositionTraderResponse.ItemsBean>,
        total: Int
    ) {
        binding?.swipeRefreshLayout?.isRefreshing = false
        adapter?.loadMoreModule?.isEnableLoadMore = true

        // 刷新
        if (page == 1) {
            adapter?.setList(items)
        } else {
            // 加载下一页
            adapter?.addData(items)
        }

        // With 40 traders the responses hold 15, 15 and 10 items; the third has fewer than 15 and
        // ends load-more. With exactly 30, a third request returns 0 items and ends it. The total
        // argument is not used.
        if (items.size < pageSize) {
            adapter?.loadMoreEnd()
        } else {
            adapter?.loadMoreComplete()
        }

        // Runs even when the last page was reached.
        page++
    }
}
