package com.solvator.componentsocial.ui.fragment.newblogs

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvator.basiclib.callback.blog.OnBlogRecyclerViewListener
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.RecommendUserAdapter
import com.solvator.componentsocial.databinding.SocialFragmentAttentionBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedRecommendUserWrapper
import com.solvator.componentsocial.mvp.presenter.SocialAttentionPresenter

/**
 * 关注 tab：关注的人发的 Blog。
 *
 * The blogs are shown by a RecommendFragment of blog type 1 (the following feed) put in
 * frameLayout. Logged out, the page shows unloginStatusLayout instead. When the following feed
 * cannot be loaded (for example a user who follows nobody), recommended users are listed in
 * recyclerView, each with a follow button.
 */
class AttentionFragment : MFragment<SocialAttentionPresenter, SocialFragmentAttentionBinding>(),
    SocialAttentionPresenter.View {

    private var blogRecyclerListener: OnBlogRecyclerViewListener? = null

    private var feedFragment: RecommendFragment? = null

    private val recommendUsers = ArrayList<FeedRecommendUserWrapper>()

    private val userAdapter = RecommendUserAdapter(recommendUsers)

    /**
     * Passed on to the feed, so the host sees the feed's scrolling.
     */
    fun setBlogRecyclerListener(listener: OnBlogRecyclerViewListener?) {
        blogRecyclerListener = listener
        feedFragment?.setBlogRecyclerViewListener(listener)
    }

    override fun getLayoutId(): Int {
        return R.layout.social_fragment_attention
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun initData() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = userAdapter
        userAdapter.addChildClickViewIds(R.id.ab_attention)
        userAdapter.setOnItemChildClickListener { _, _, position ->
            recommendUsers.getOrNull(position)?.let { presenter.toggleAttention(position, it) }
        }
        binding?.swipeRefreshLayout?.setOnRefreshListener { presenter.loadRecommendUsers() }
        showPage()
    }

    override fun loadData() {
        showPage()
    }

    /**
     * Tapping the tab again reloads the feed from its first page.
     */
    fun refreshData() {
        if (!UserManager.isLoggedIn()) {
            return
        }
        if (feedFragment == null) {
            showPage()
        } else {
            feedFragment?.refreshData("")
        }
    }

    private fun showPage() {
        val loggedIn = UserManager.isLoggedIn()
        binding?.unloginStatusLayout?.visibility = if (loggedIn) View.GONE else View.VISIBLE
        val showUsers = loggedIn && feedFragment != null &&
            binding?.swipeRefreshLayout?.visibility == View.VISIBLE
        binding?.frameLayout?.visibility = if (loggedIn && !showUsers) View.VISIBLE else View.GONE
        binding?.swipeRefreshLayout?.visibility = if (showUsers) View.VISIBLE else View.GONE
        if (!loggedIn || feedFragment != null) {
            return
        }
        val fragment = RecommendFragment.newInstance(1, UserManager.getUserId())
        fragment.setBlogRecyclerViewListener(blogRecyclerListener)
        fragment.setFeedDataLoadCallback(object : RecommendFragment.OnFeedDataLoadCallback {
            override fun onFeedDataLoadComplete(success: Boolean) {
                if (success) {
                    binding?.swipeRefreshLayout?.visibility = View.GONE
                    binding?.frameLayout?.visibility = View.VISIBLE
                } else {
                    presenter.loadRecommendUsers()
                }
            }
        })
        feedFragment = fragment
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commitAllowingStateLoss()
    }

    override fun loadUsersSuccess(t: List<FeedRecommendUserWrapper>?) {
        binding?.swipeRefreshLayout?.isRefreshing = false
        recommendUsers.clear()
        t?.let { recommendUsers.addAll(it) }
        userAdapter.notifyDataSetChanged()
        // The users take the feed's place only when there are some to show.
        val showUsers = recommendUsers.isNotEmpty()
        binding?.swipeRefreshLayout?.visibility = if (showUsers) View.VISIBLE else View.GONE
        binding?.frameLayout?.visibility = if (showUsers) View.GONE else View.VISIBLE
    }

    override fun loadUsersFail() {
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    override fun operateSuccess(userBean: FeedRecommendUserWrapper, position: Int) {
        userAdapter.notifyItemChanged(position)
        // Following someone fills the following feed, so it is loaded again.
        if (userBean.isAttentionHe) {
            feedFragment?.refreshData("")
        }
    }

    override fun operateFailed(message: String?) {
        message?.let { CustomToastUtils.showCustomShortView(context, it) }
    }
}
