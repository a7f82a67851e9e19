/*
 * Shows a ranking list of users from the social API, with each row holding a rank badge, avatar,
 * role icon, nickname, like count and latest note title. initData builds the adapter over
 * praiseList, and loadData requests page 1 with 50 entries. bindRankResponse then refills that
 * same list in place and notifies the adapter, so the adapter should exist before a response
 * arrives. Tapping a row's description opens the blog detail, while tapping elsewhere on the row
 * opens the user's page.
 */
package com.solvator.componentsocial.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadCircleAvatar
import com.solvator.basiclib.expand.view.setAccountRoleIcon
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.SocialRankModel
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.FragmentTradenotesPraiselistBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.quickadapter.AdapterWrap

class PraiseListFragment : MFragment<EPresenter, FragmentTradenotesPraiselistBinding>() {

    /**
     * The adapter is built on this same list object, so rows change only by mutating this list and
     * then notifying the adapter.
     */
    private val praiseList = arrayListOf<PraiseListBean>()
    private var adapter: PraiseAdapter? = null

    /**
     * Flattened from one SocialRankModel item: a missing id or role becomes -1 and a missing
     * string becomes "".
     */
    data class PraiseListBean(
        val blogId: Int,
        val userId: Int,
        val nickName: String,
        val avatarUrl: String,
        val accountRole: Int,
        val lickCount: Int,
        val title: String
    )

    private class PraiseAdapter(data: MutableList<PraiseListBean>) :
        AdapterWrap<PraiseListBean, BaseViewHolder>(R.layout.social_item_praiselist_all, data), LoadMoreModule {

        override fun convert(helper: BaseViewHolder, item: PraiseListBean) {
            val ivV = helper.getView<ImageView>(R.id.ivV)
            setAccountRoleIcon(item.accountRole, ivV)

            val imageView: ImageView = helper.getView(R.id.avatar)
            imageView.loadCircleAvatar(item.avatarUrl, this, true, true, -1, -1, R.mipmap.followme_v2_my_head_h)

            val tvRank = helper.getView<TextView>(R.id.tvRank)
            // The rank comes from the adapter position, not from the item, so position 0 shows "1"
            // and the order is that of the response.
            tvRank.text = (helper.position + 1).toString()

            // The first three ranks get a highlighted badge
            if (helper.position < 3) {
                tvRank.setTextColor(ResUtils.getColor(R.color.white))
                tvRank.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                when (helper.position) {
                    0 -> tvRank.setBackgroundResource(R.mipmap.icon_rank_one)
                    1 -> tvRank.setBackgroundResource(R.mipmap.icon_rank_two)
                    2 -> tvRank.setBackgroundResource(R.mipmap.icon_rank_three)
                }
            } else {
                // Row views are recycled, so this branch must undo the white bold text and badge
                // set for the top three, or a reused holder would keep a stale badge.
                tvRank.setTextColor(ResUtils.getColor(R.color.color_B8B8B8))
                tvRank.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                // A fully transparent colour replaces any badge drawable left as background.
                tvRank.setBackgroundColor(Color.argb(0, 0, 0, 0))
            }

            helper.setText(R.id.tvTitle, item.nickName)
            helper.getView<TextView>(R.id.tvLikeCount)?.text = item.lickCount.toString()
            helper.setText(R.id.tvDesc, item.title)

            // The description area consumes its own taps, so it opens the blog while taps
            // elsewhere on the row fall through to the item view and open the user page.
            helper.getView<LinearLayout>(R.id.ll_desc).setOnClickListener { onItemClick(item, this@PraiseAdapter, it) }
            helper.itemView.setOnClickListener { onAvatarClick(this@PraiseAdapter, item, it) }
        }

        fun navigateToUser(userId: Int, nickName: String) {
            ActivityRouterHelper.openTraderDetailByNickAndIndex(context, nickName, userId, 0)
        }

        companion object {
            private fun onItemClick(item: PraiseListBean, adapter: PraiseAdapter, v: View) {
                // An item without a newest blog carries blogId -1, which is passed on unchanged.
                val blogDetail = BlogDetailModel(
                    item.blogId,
                    0,
                    "index/recommend",
                    false,
                    "",
                    false,
                    false,
                    null
                )

                // The cast requires the adapter's context to be an Activity, or it throws
                // ClassCastException.
                ActivityRouterHelper.openDetailWeb(adapter.context as Activity, blogDetail, 0)
            }

            private fun onAvatarClick(adapter: PraiseAdapter, item: PraiseListBean, v: View) {
                adapter.navigateToUser(item.userId, item.nickName)
            }
        }
    }

    private fun setupRecyclerView() {
        // Must run before loadData's response arrives, since bindRankResponse notifies whatever
        // adapter exists at that moment.
        adapter = PraiseAdapter(praiseList)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(mActivity)
        adapter?.setEnableLoadMore(true)
        adapter?.loadMoreComplete()
        binding?.recyclerView?.adapter = adapter
    }

    override fun initData() {
        setupRecyclerView()
    }

    @SuppressLint("CheckResult")
    override fun loadData() {
        // Results arrive through the host's lifecycle binding and RxUtils schedulers. Success goes
        // to bindRankResponse, and errors go to logError.
        HttpManager.getInstance().socialApi
            .getRank(50, 1)
            .compose(context.bindToLifecycle())
            ?.compose(RxUtils.applySchedulers())
            ?.subscribe({ bean -> bindRankResponse(bean) }
            ) { t -> logError(t) }
    }

    /**
     * The list is cleared first, so a null response, null data or null items leaves an empty list
     * rather than stale rows.
     */
    private fun bindRankResponse(bean: Response<SocialRankModel?>?) {
        praiseList.clear()
        bean?.data?.items?.forEach { item ->
            praiseList.add(
                PraiseListBean(
                    blogId = item.newestTradeNoteBlog?.id ?: -1,
                    userId = item.userInfo?.userId ?: -1,
                    nickName = item.userInfo?.nickName ?: "",
                    avatarUrl = item.userInfo?.avatarUrl ?: "",
                    accountRole = item.userInfo?.accountRole ?: -1,
                    lickCount = item.likeCount,
                    title = item.newestTradeNoteBlog?.title ?: ""
                )
            )
        }
        // Every row is redrawn, because the whole list may have been replaced.
        adapter?.notifyDataSetChanged()
    }

    private fun logError(t: Throwable) {
        // Failures are only printed, so the list keeps whatever it held before the request.
        t.printStackTrace()
    }

    override fun getLayoutId(): Int = R.layout.fragment_tradenotes_praiselist

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        // No dependency injection (NO DI)
    }
}
