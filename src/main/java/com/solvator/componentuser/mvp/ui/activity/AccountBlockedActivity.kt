/*
 * Shows blocked users in a paged list with pull-to-refresh and lets each one be unblocked. `page`
 * is the shared state: refresh resets it to 1, load-more increments it, and the presenter's
 * callbacks read it to decide whether to replace or append to `blockedUsers`, the list the adapter
 * wraps. A failed load rolls `page` back so the same page is requested again. Unblocking sends a
 * request with flag 0 and, on success, removes that row.
 */
package com.solvator.componentuser.mvp.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.request.BlockUserRequest
import com.solvator.basiclib.net.model.newmodel.response.BlockedUser
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.recyclerview.CustomLoadMoreView
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityAccountBlockedBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.BlockedAccountPresenter
import com.solvator.componentuser.mvp.ui.adapter.AccountBlockedAdapter

@Route(path = "/user/setting_AccountBlocked", name = "已屏蔽帐号")
class AccountBlockedActivity : MActivity<BlockedAccountPresenter, UserActivityAccountBlockedBinding>(), BlockedAccountPresenter.View {
    /**
     * 1-based number of the last requested page; both list callbacks interpret their result
     * relative to it.
     */
    private var page = 1
    /**
     * The adapter is built on this same instance, so changes here are what it shows after a
     * notify.
     */
    private var blockedUsers: MutableList<BlockedUser> = mutableListOf()
    private val adapter: AccountBlockedAdapter by lazy {
        AccountBlockedAdapter(blockedUsers)
    }

    /**
     * Not attached to the recycler; the parent only supplies layout params.
     */
    private fun createEmptyView() = layoutInflater.inflate(R.layout.user_layout_account_blocked_empty, mBinding.recycler, false)

    private fun setupRecyclerView() {
        mBinding.recycler.layoutManager = LinearLayoutManager(this)
        mBinding.recycler.adapter = adapter
        // load first page
        presenter.loadBlockedList(page)
        adapter.setLoadMoreView(CustomLoadMoreView("-THE END-"))
        adapter.setEmptyView(createEmptyView())
        mBinding.srRefreshLayout.setColorSchemeColors(ResUtils.getColor(R.color.color_ff6200))
        // Spinner for the first request; both list callbacks turn it off.
        mBinding.srRefreshLayout.isRefreshing = true
        adapter.setOnLoadMoreListener {
            // load next page
            ++page
            presenter.loadBlockedList(page)
        }
        mBinding.srRefreshLayout.setOnRefreshListener {
            // load first page
            page = 1
            presenter.loadBlockedList(page)
        }
        adapter.addChildClickViewIds(R.id.tv_register)
        adapter.setOnItemChildClickListener { _, _, position ->
            // unblock click
            val item = blockedUsers[position]
            val request = BlockUserRequest().apply {
                // Flag 0 with `toUser` set to the item's `userId` parsed to Int forms the unblock
                // request.
                flag = 0
                toUser = item.userId.parseToInt()
            }
            presenter.blockUser(request, position)
        }
    }

    override fun blockedListSuccess(list: List<BlockedUser>, hasMore: Boolean) {
        // Refresh with page 1 drops the old rows before adding the new ones; a load-more with page
        // 3 just appends.
        if (page == 1) {
            blockedUsers.clear()
        }
        blockedUsers.addAll(list)
        // If `hasMore` is false, the "-THE END-" footer is shown and no further load-more fires.
        if (hasMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
        adapter.notifyDataSetChanged()
        mBinding.srRefreshLayout.isRefreshing = false
    }

    override fun blockedListFailed() {
        // Page 1 is never decremented. A failed page 3 drops back to 2, so the next load-more asks
        // for 3 again.
        if (page > 1) {
            page--
        }
        mBinding.srRefreshLayout.isRefreshing = false
        adapter.loadMoreFail()
        adapter.notifyDataSetChanged()
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId() = R.layout.user_activity_account_blocked

    override fun initData() {
        setupRecyclerView()
    }

    override fun unBlockedSuccess(position: Int) {
        // Removes the row through the adapter, which updates the shared list and the display
        // together.
        adapter.removeAt(position)
        ToastUtils.show(ResUtils.getString(R.string.user_setting_unblock))
    }

    override fun unBlockedFailed(message: String?) {
        // Shows the presenter's message as given, which may be null.
        ToastUtils.show(message)
    }
}
