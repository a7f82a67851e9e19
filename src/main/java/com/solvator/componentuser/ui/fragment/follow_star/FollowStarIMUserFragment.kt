/*
 * Lists the current user's team members in a bottom popup, loading them page by page from the
 * follow-star API and filtering them by nickname as the user types; tapping a row opens a
 * one-to-one chat. requestMembers appends each page to allItems and advances pageIndex.
 * applyFilter rebuilds items, the list the adapter shows, from allItems and keyword. initData and
 * the load-more callback both call requestMembers, and the search field calls applyFilter.
 */
package com.solvator.componentuser.ui.fragment.follow_star

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.im.ImHelper
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.custom.FollowStarFilterCacheInfoHelper
import com.solvator.basiclib.net.model.newmodel.response.FollowStarTeamChildrenModel
import com.solvator.basiclib.widget.CommonBottomPopup
import com.solvator.basiclib.widget.imageview.AvatarViewPlus
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.FragmentFollowStarImuserBinding
import com.solvator.componentuser.di.component.FragmentComponent
import com.solvator.componentuser.di.other.MFragment
import com.solvator.componentuser.widget.FollowStarsView
import com.solvator.quickadapter.AdapterWrap
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.disposables.Disposable

/**
 * Follow Star 团队成员私聊弹窗：列出自己团队的成员，可按昵称搜索，点击成员打开单聊。
 */
class FollowStarIMUserFragment : MFragment<EPresenter, FragmentFollowStarImuserBinding>() {

    private var popup: CommonBottomPopup? = null

    private var adapter: RecyclerViewAdapter? = null

    /**
     * Next page to request, starting at 1. It moves up only after a successful page, so a failed
     * load is retried with the same index.
     */
    private var pageIndex = 1

    /**
     * A page shorter than this marks the end of the list.
     */
    private val pageSize = 15

    /** 已加载的全部成员 */
    private val allItems: MutableList<FollowStarTeamChildrenModel.ItemsBean> = ArrayList()

    /** 按搜索词过滤后显示的成员 */
    private val items: MutableList<FollowStarTeamChildrenModel.ItemsBean> = ArrayList()

    /**
     * Trimmed search text; when it is empty, every loaded member is shown.
     */
    private var keyword = ""

    /**
     * Kept so that starting a request disposes of any request still running.
     */
    private var requestDisposable: Disposable? = null

    override fun getLayoutId(): Int = R.layout.fragment_follow_star_imuser

    override fun loadData() {}

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun initData() {
        setupRecyclerView()
        binding?.backImage?.setOnClickListener { popup?.dismiss() }
        binding?.clearImage?.setOnClickListener { binding?.searchInput?.setText("") }
        // The field starts empty, so the clear icon starts hidden.
        binding?.clearImage?.visibility = View.GONE
        binding?.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                keyword = s?.toString()?.trim() ?: ""
                // Visibility is based on the untrimmed text, so a field holding only spaces still
                // shows the clear icon while the filter treats it as empty.
                binding?.clearImage?.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
                applyFilter()
            }
        })
        requestMembers()
    }

    /**
     * Given by the host after the popup is shown, so the back icon can close it.
     */
    fun setPopup(popup: CommonBottomPopup) {
        this.popup = popup
    }

    private fun setupRecyclerView() {
        // The adapter is given the items list itself, so the in-place clear and add in applyFilter
        // are what appear on screen.
        adapter = RecyclerViewAdapter(items)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(mActivity)
        binding?.recyclerView?.adapter = adapter
        adapter?.setEnableLoadMore(true)
        adapter?.setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_common_empty_top_normal, binding?.recyclerView, false))
        adapter?.setOnLoadMoreListener { requestMembers() }
        // position indexes the filtered items, not allItems, which matches the rows on screen.
        adapter?.setOnItemClickListener { _, _, position ->
            // 打开与该成员的单聊
            ActivityRouterHelper.openChatByType(ImHelper.toWfcUserId(items[position].userId), 0)
        }
    }

    /**
     * Loads the next page of the current user's team over all time; the owner row (the user
     * itself) is left out.
     */
    private fun requestMembers() {
        requestDisposable?.dispose()
        requestDisposable = HttpManager.getInstance().followStarApi.getTeamChildren(
            UserManager.getUserId(),
            0,
            0,
            pageIndex,
            pageSize,
            FollowStarFilterCacheInfoHelper.getCache().groupSortByTag,
            true
        ).subscribeIoObserveMain()
            .compose((mActivity as LifecycleProvider<*>).bindToLifecycle())
            .subscribe({
                if (it.isSuccess) {
                    // Page 1 replaces the cached members; later pages append to them.
                    if (pageIndex == 1) allItems.clear()
                    // Owner rows are dropped, but the end check below uses the server's full page;
                    // for example, a page of 15 with one owner adds 14 members and still allows
                    // more pages.
                    allItems.addAll(it.data.items.filter { member -> !member.isIsOwner })
                    if (it.data.items.size < pageSize) {
                        adapter?.loadMoreEnd()
                    } else {
                        adapter?.loadMoreComplete()
                    }
                    pageIndex++
                    applyFilter()
                } else {
                    adapter?.loadMoreFail()
                    showMessage(it.message)
                }
            }, {
                // Network or parse errors only mark load-more as failed; no message is shown.
                adapter?.loadMoreFail()
            })
    }

    private fun applyFilter() {
        items.clear()
        // Matching ignores case, and a member with no nickname is shown only when the keyword is
        // empty; for example, the keyword ab matches the nickname xAby.
        items.addAll(allItems.filter { TextUtils.isEmpty(keyword) || it.nickName?.contains(keyword, true) == true })
        adapter?.notifyDataSetChanged()
    }

    inner class RecyclerViewAdapter(data: List<FollowStarTeamChildrenModel.ItemsBean>?) :
        AdapterWrap<FollowStarTeamChildrenModel.ItemsBean, BaseViewHolder>(R.layout.item_recyclerview_follow_star_team_profile, data), LoadMoreModule {
        override fun convert(helper: BaseViewHolder, item: FollowStarTeamChildrenModel.ItemsBean) {
            // Each row shows the member's stars, avatar, nickname and child count as text.
            helper.getView<FollowStarsView>(R.id.follow_stars).setStars(item.getLevel())
            helper.getView<AvatarViewPlus>(R.id.avatar_view).setAvatarUrl(item.avatarUrl)
            helper.setText(R.id.tv_name, item.nickName)
                .setText(R.id.tv_num, item.getChildCount().toString())
        }
    }
}
