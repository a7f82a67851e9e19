/*
 * Shows recommended groups as title rows (itemType 1) and group rows (itemType 0), loaded through
 * FindTeamPresenter. initData builds the adapter and starts a load, and pull-to-refresh and every
 * onResume load again. loadDataSuccess refills the one data list that both the adapter and the row
 * click listener read. Tapping a group row or its join label starts joining when status is 1 or
 * opens the group page when status is 3.
 */
package com.solvator.componentchat.ui.session.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.FindTeamViewModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickListenerWithIfLogin
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.utils.im.JoinTeamHelper
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ActivityFindTeamBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.quickadapter.MultiAdapterWrap

@Route(path = "/chat/find_team", name = "发新群")
class FindTeamActivity : MActivity<FindTeamPresenter, ActivityFindTeamBinding>(), FindTeamPresenter.View {

    private var adapter: RecyclerViewAdapter? = null
    /**
     * The adapter is given this same list instance, so it must be changed in place, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private var data = mutableListOf<FindTeamViewModel>()

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    private fun setupRecyclerView() {
        adapter = RecyclerViewAdapter(data)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter?.setEnableLoadMore(false)
        adapter?.setEmptyView(R.layout.layout_common_empty)
        // position indexes data directly. Title rows and statuses other than 1 and 3 do nothing on
        // tap.
        adapter?.setOnItemClickListener { adapter, _, position ->
            val findTeamViewModel = data[position]
            if (findTeamViewModel.itemType == 0) {
                when (findTeamViewModel.status) {
                    // A row tap calls joinTeamAfterDialog with title, desc, audit flag and member
                    // count, whereas the join label calls joinTeam with only the id.
                    1 -> JoinTeamHelper.joinTeamAfterDialog(this@FindTeamActivity, findTeamViewModel.title,
                            findTeamViewModel.desc, findTeamViewModel.audit, findTeamViewModel.teamId, "", "51",
                            findTeamViewModel.count)
                    3 -> {
                        JoinTeamHelper.jumpToTeamPage(findTeamViewModel.teamId.toString())
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_find_team
    }

    override fun initData() {
        setupRecyclerView()
        // onResume also calls loadRecommendGroups, so entering the screen can send this request
        // more than once.
        presenter.loadRecommendGroups()

        binding.swipeRefresh.setColorSchemeColors(ResUtils.getColor(R.color.color_ff6200))
        // The spinner is stopped in both loadDataSuccess and loadDataFail, so every refresh ends
        // it.
        binding.swipeRefresh.setOnRefreshListener {
            presenter.loadRecommendGroups()
        }
    }

    override fun loadDataSuccess(list: MutableList<FindTeamViewModel>) {
        // Clearing and refilling keeps the list reference the adapter holds. An empty result
        // therefore empties the list and shows the empty view.
        data.clear()
        data.addAll(list)
        adapter?.notifyDataSetChanged()
        binding.swipeRefresh.isRefreshing = false
    }

    override fun loadDataFail() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        // Reloads whenever the screen comes back, so statuses such as joined (3) are fetched
        // again.
        presenter?.loadRecommendGroups()
    }

    inner class RecyclerViewAdapter(data: MutableList<FindTeamViewModel>) :
            MultiAdapterWrap<FindTeamViewModel, BaseViewHolder>(data), LoadMoreModule {

        init {
            // These keys must match the itemType values the presenter builds: 0 for group rows, 1
            // for title rows.
            addItemType(0, R.layout.item_recyclerview_find_team_content)
            addItemType(1, R.layout.item_recyclerview_find_team_title)
        }

        override fun convert(helper: BaseViewHolder, item: FindTeamViewModel) {
            if (item.itemType == 1) {
                // Only the first title row hides its divider. The else branch restores it because
                // views are recycled.
                if (helper.adapterPosition == 0) {
                    helper.getView<View>(R.id.view_line).visibility = View.GONE
                } else {
                    helper.getView<View>(R.id.view_line).visibility = View.VISIBLE
                }
                helper.setText(R.id.tv_title, item.title)
            } else {
                GlideApp.with(context).load(item.avatar).into(helper.getView<ImageView>(R.id.iv_avatar))
                helper.setText(R.id.tv_desc, item.desc)
                // Bold title followed by a grey member count, e.g. "Cats" plus " (12)". A null
                // title becomes an empty string.
                helper.getView<TextView>(R.id.tv_title).text = SpanUtils().append(item.title ?: "")
                        .setBold()
                        .append(" (" + item.count + ")")
                        .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                        .create()

                val tvJoin = helper.getView<TextView>(R.id.tv_join)
                // Status picks the label: 1 is join in orange with an arrow, 2 is full, 3 is
                // joined, anything else is the others text. The non-1 branches clear the drawable
                // a recycled view may still carry.
                when (item.status) {
                    1 -> {
                        tvJoin.text = ResUtils.getString2(R.string.user_invite_join_team)
                        tvJoin.setTextColor(ResUtils.getColor(R.color.color_ff6200))
                        tvJoin.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                ResUtils.getDrawable2(R.mipmap.arraw_right_common), null)
                    }
                    2 -> {
                        tvJoin.text = ResUtils.getString2(R.string.user_invite_is_full)
                        tvJoin.setTextColor(ResUtils.getColor(R.color.color_b8b8b8))
                        tvJoin.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    }
                    3 -> {
                        tvJoin.text = ResUtils.getString2(R.string.user_invite_has_joined)
                        tvJoin.setTextColor(ResUtils.getColor(R.color.color_b8b8b8))
                        tvJoin.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    }
                    else -> {
                        tvJoin.text = ResUtils.getString2(R.string.user_invite_others)
                        tvJoin.setTextColor(ResUtils.getColor(R.color.color_b8b8b8))
                        tvJoin.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    }
                }
                // The label only acts after the login check: status 1 joins directly and status 3
                // opens the group page.
                tvJoin.setOnClickListenerWithIfLogin {
                    if (item.status == 1) {
                        JoinTeamHelper.joinTeam(this@FindTeamActivity, item.teamId, "", "51")
                    } else if (item.status == 3) {
                        JoinTeamHelper.jumpToTeamPage(item.teamId.toString())
                    }
                }
                // Only the last row gets extra bottom padding. Other rows reset it to 0 because a
                // recycled view may have had it.
                if (helper.adapterPosition == this@FindTeamActivity.data.size - 1) {
                    helper.getView<TextView>(R.id.tv_desc).setPadding(0, 0, 0,
                            ResUtils.getDimension2(R.dimen.y40).toInt())
                } else {
                    helper.getView<TextView>(R.id.tv_desc).setPadding(0, 0, 0, 0)
                }
            }
        }

    }
}
