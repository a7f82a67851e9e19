/*
 * Shows a refreshable, paginated list of users in one of several list modes chosen by the fragment
 * arguments, and lets the viewer follow or unfollow each listed user. initData reads the
 * arguments, builds the adapter over the users list and asks the presenter to reload. Results come
 * back through loadDataSuccess and loadDataFail, which change users in place and notify the
 * adapter. A follow or unfollow goes through requestAttention, which calls the attention API, then
 * updates the clicked item's relation fields, adjusts the local fan count and posts EventBus
 * events that make instances of other list types reload.
 */
package com.solvator.componentsocial.ui.fragment

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.ResponseCallback
import com.solvator.basiclib.databinding.LayoutRecyclerviewWithRefreshBinding
import com.solvator.basiclib.event.FansAttentionUserChange
import com.solvator.basiclib.event.NotifyFansAndAttentionDataChangeEvent
import com.solvator.basiclib.event.NotifyOpenNotificationEvent
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.checkLoginThen
import com.solvator.basiclib.expand.view.showBottomSheetDialog
import com.solvator.basiclib.expand.view.showPromptDialog
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton
import com.solvator.basiclib.widget.button.attentionbutton.OnAttentionButtonClickListener
import com.solvator.basiclib.widget.imageview.AvatarViewPlus
import com.solvator.componentsocial.R
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.model.viewModel.CommonUseViewModel
import com.solvator.componentsocial.mvp.presenter.NewFansAndAttentionPresenter
import com.solvator.quickadapter.AdapterWrap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The list type drives both the row controls (type 2 uses a text label, the others an
 * AttentionButton) and how a finished follow request is applied to the item.
 */
class CommonUserListFragment :
    MFragment<NewFansAndAttentionPresenter, LayoutRecyclerviewWithRefreshBinding>(),
    NewFansAndAttentionPresenter.View {
    /**
     * Owner of the list being shown; 0 when the argument is missing, as for keyword instances.
     */
    private var userId = 0
    private var listType = 0 //0 我关注的人,1=关注我的(粉丝)，2=粉丝访客,3=关注别人页面搜索关注
    /**
     * True only for type 3; it turns off fan count updates and the own-list removal branch in
     * requestAttention.
     */
    private var searchMode = false
    /**
     * Stays 0 until the presenter reports a total; updateAttentionCount then moves it up or down
     * by one per follow action.
     */
    private var fansCount = 0
    /**
     * The adapter is built over this list, and loadDataSuccess and requestAttention change it in
     * place before notifying the adapter.
     */
    private var users: MutableList<CommonUseViewModel> = ArrayList()
    private var adapter: RecyclerViewAdapter? = null
    /**
     * Only newKeywordInstance sets it; otherwise empty, and it is passed to every presenter call
     * either way.
     */
    private var keyword:String = ""
    /**
     * Null when there are no arguments; setupRecyclerView compares with true, so null acts as
     * false.
     */
    private var needHeaderDivider:Boolean? = true
    /**
     * Set when the cancel sheet opens and read later by the confirm callback, so it always points
     * at the row of the most recent cancel click.
     */
    private var clickedPosition = 0

    companion object {
        /**
         * The bundle keys written here must match the ones initData reads.
         */
        fun newInstance(userId: Int,
                        whichType: Int,
                        needHeaderDivider:Boolean = true): CommonUserListFragment {
            val newFansAndAttentionFragment = CommonUserListFragment()
            val args = Bundle()
            args.putInt("user_id", userId)
            args.putInt("type", whichType)
            args.putBoolean("needHeaderDivider", needHeaderDivider)
            newFansAndAttentionFragment.arguments = args
            return newFansAndAttentionFragment
        }

        /**
         * Forces type 3 so initData turns on searchMode; user_id is absent, so userId reads as 0.
         */
        fun newKeywordInstance(keyword: String): CommonUserListFragment {
            val newFragment = CommonUserListFragment()
            val args = Bundle()
            args.putString("keyword", keyword)
            args.putInt("type", 3)
            newFragment.arguments = args
            return newFragment
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_recyclerview_with_refresh

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun isEventBusEnabled(): Boolean = true


    /**
     * requestAttention posts this event with its own listType, so the posting instance and any
     * other with the same type skip the reload (their rows were already patched locally), while
     * lists of other types reload.
     */
    @Subscribe
    fun event(eventData: NotifyFansAndAttentionDataChangeEvent) {
        if (eventData.type != listType){
            presenter.reload(userId, listType,keyword)
        }
    }

    /**
     * Arguments are read before setupRecyclerView because needHeaderDivider decides whether a
     * header row is added; the first request is sent last, with the spinner already showing.
     */
    override fun initData() {
        userId = arguments?.getInt("user_id", 0) ?: 0
        // Without a "type" key this reads 0, so such an instance behaves as list type 0.
        listType = arguments?.getInt("type") ?: 0
        keyword = arguments?.getString("keyword").orEmpty()

        if (listType == 3) {
            searchMode = true
        }
        needHeaderDivider = arguments?.getBoolean("needHeaderDivider",true)

        setupRecyclerView()

        binding?.swipeRefreshLayout?.setColorSchemeColors(ResUtils.getColor(R.color.color_ff6200))
        binding?.swipeRefreshLayout?.setOnRefreshListener { refreshData() }
        // The spinner is cleared again by either loadDataSuccess or loadDataFail.
        binding?.swipeRefreshLayout?.isRefreshing = true

        presenter.reload(userId, listType, keyword)
    }

    /**
     * This total is the base that updateAttentionCount adjusts.
     */
    override fun getTotalNumSuccess(totalNum: Int) {
        //获取当前用户的粉丝数
        fansCount = totalNum
    }

    override fun loadData() = Unit

    /**
     * Leaves users untouched; it only stops the spinner and marks the load-more footer as failed.
     */
    override fun loadDataFail() {
        binding?.swipeRefreshLayout?.isRefreshing = false
        adapter?.loadMoreFail()
        adapter?.notifyDataSetChanged()
    }

    /**
     * clearData replaces the list and otherwise appends. For example, a reload of 20 items with
     * hasMore true leaves 20 rows and keeps load-more active; a next page of 5 with hasMore false
     * makes 25 rows and ends loading.
     */
    override fun loadDataSuccess(
        clearData: Boolean,
        hasMore: Boolean,
        models: List<CommonUseViewModel>
    ) {
        if (clearData) {
            users.clear()
        }
        users.addAll(models)
        if (hasMore) {
            adapter?.loadMoreComplete()
        } else {
            adapter?.loadMoreEnd()
        }
        adapter?.notifyDataSetChanged()
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * The empty view is shown while users is empty; load-more calls loadMoreData.
     */
    private fun setupRecyclerView() {
        adapter = RecyclerViewAdapter(users)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(mActivity)
        binding?.recyclerView?.adapter = adapter
        adapter?.setEmptyView(
            LayoutInflater.from(context).inflate(
                R.layout.layout_common_empty,
                binding?.recyclerView,
                false
            )
        )
        adapter?.setEnableLoadMore(true)
        adapter?.setOnLoadMoreListener { loadMoreData() }
        // The header takes adapter position 0, which is why requestAttention adds
        // headerLayoutCount when it notifies single rows.
        if (needHeaderDivider == true) {
            val headerView = View(mActivity)
            headerView.setBackgroundColor(ResUtils.getColor(R.color.color_e6e6e6))
            headerView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ResUtils.getDimension2(R.dimen.y20).toInt()
            )
            adapter?.setHeaderView(headerView)
        }
    }

    /**
     * Pull-to-refresh uses reload with the same arguments as the first load.
     */
    private fun refreshData() {
        presenter.reload(userId, listType, keyword)
    }

    /**
     * The load-more listener uses loadData instead of reload; its results arrive through
     * loadDataSuccess.
     */
    private fun loadMoreData() {
        presenter.loadData(userId, listType, keyword)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Acts only for types 0 and 2 outside search, and only when the list owner is the logged-in
     * user. For example, with fansCount 10 a follow makes 11 and posts
     * FansAttentionUserChange(listType, 11); in any other case nothing happens.
     */
    private fun updateAttentionCount(isAttention: Boolean) {
        if ((listType == 0 || listType == 2) && !searchMode) {
            //当前是关注列表，并且点击的是自己

            //不是自己
            if (userId != UserManager.getUserId()) {
                return
            }

            if (isAttention) {
                fansCount++
            } else {
                fansCount--
            }
            EventBus.getDefault().post(FansAttentionUserChange(listType, fansCount))
        }
    }

    /**
     * 关注、取消关注
     */
    private fun requestAttention(userId: Int, position: Int) {
        // The same API call serves both follow and unfollow. Which one happened is taken from the
        // item's previous local relation, not from the response value, which is never read.
        MicroBlogBusinessImpl().attentionUser(
            activity, userId,
            object : ResponseCallback<Boolean?> {
                public override fun onSuccess(response: Boolean?) {
                    EventBus.getDefault().post(
                        NotifyOpenNotificationEvent(
                            ResUtils.getString2(R.string.notify_attention_success),
                            "last_noti_time_attention"
                        )
                    )
                    // Posted with this instance's listType so that only lists of other types
                    // reload (see the event handler).
                    EventBus.getDefault().post(NotifyFansAndAttentionDataChangeEvent(listType))
                    val user: CommonUseViewModel = users[position]
                    if (listType == 2) {
                        // The type-2 codes toggle in pairs, 1↔4 and 2↔3. Leaving 1 or 2 counts as
                        // an unfollow, and leaving 3 or 4 counts as a follow with a success tip;
                        // any other code changes nothing, but the row is still refreshed.
                        when (user.relationshipWithObserver) {
                            1 -> {
                                //互相关注
                                updateAttentionCount(false)
                                user.relationshipWithObserver = 4
                            }
                            2 -> {
                                //关注他
                                updateAttentionCount(false)
                                user.relationshipWithObserver = 3
                            }
                            3 -> {
                                //关注他
                                updateAttentionCount(true)
                                user.relationshipWithObserver = 2
                                createTipDialog(
                                    mActivity,
                                    ResUtils.getString2(R.string.attention_success),
                                    QMUITipDialog.Builder.ICON_TYPE_SUCCESS
                                ).showDialogForDuration(1000)
                            }
                            4 -> {
                                //未关注
                                user.relationshipWithObserver = 1
                                updateAttentionCount(true)
                                createTipDialog(
                                    mActivity,
                                    ResUtils.getString2(R.string.attention_success),
                                    QMUITipDialog.Builder.ICON_TYPE_SUCCESS
                                ).showDialogForDuration(1000)
                            }
                            else -> {
                            }
                        }
                        // Adds the header offset; for example, index 3 with the divider header is
                        // adapter position 4.
                        adapter?.notifyItemChanged(position + (adapter?.headerLayoutCount ?: 0))
                    } else {
                        //区别 传递参数 当前用户是否关注的是该用户

                        user.relation =
                            AttentionButton.wrapRelation(!user.relation.isAttentionHe, user.relation.isAttentionMe)
                        // The listed user's own fan number moves one step in the new direction;
                        // for example, 12 becomes 13 after a follow.
                        user.fansNum = user.fansNum + if (user.relation.isAttentionHe) 1 else -1

                        // The relation was toggled just above, so true here means this request was
                        // a follow.
                        if (user.relation.isAttentionHe) {
                            updateAttentionCount(true)
                            createTipDialog(
                                mActivity,
                                ResUtils.getString2(R.string.attention_success),
                                QMUITipDialog.Builder.ICON_TYPE_SUCCESS
                            ).showDialogForDuration(1000)

                            //关注成功 首先更新本地 反馈给用户
                            users[position] = user
                            adapter?.notifyDataSetChanged()
                        } else {
                            updateAttentionCount(false)

                            createTipDialog(
                                mActivity,
                                ResUtils.getString2(R.string.cancel_attention_success),
                                QMUITipDialog.Builder.ICON_TYPE_SUCCESS
                            ).showDialogForDuration(1000)

                            // Applies only outside search, when the logged-in user is viewing
                            // their own list (userId 0 or below, or equal to the current user id).
                            if (!searchMode && UserManager.isLoggedIn() &&
                                (this@CommonUserListFragment.userId <= 0 || this@CommonUserListFragment.userId == UserManager.getUserId())
                            ) {
                                //当前用户取消关注成功
                                if (listType == 0) {
                                    //如果这个列表页面，移除当前用户
                                    users.removeAt(position)
                                    // The item is removed from users before the removal is
                                    // notified, with the same header offset as the other row
                                    // updates.
                                    adapter?.notifyItemRemoved(position + (adapter?.headerLayoutCount ?: 0))
                                } else {
                                    //更改当前的用户关注状态
                                    users[position].relation.isAttentionHe = false
                                    // In the viewer's own fan lists the row stays and only the
                                    // follow flag is cleared.
                                    adapter?.notifyItemChanged(position + (adapter?.headerLayoutCount ?: 0))
                                }
                            } else {
                                // On other users' lists or in search, the row keeps the toggled
                                // relation and fan number.
                                users[position] = user
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }

                // Local state is not changed, so the row keeps its previous relation.
                public override fun onFail(e: Throwable) {
                    showMessage(ResUtils.getString2(R.string.opera_fail))
                }
            })
    }

    /**
     * Inner class so it can read listType, users and clickedPosition from the fragment and call
     * requestAttention.
     */
    inner class RecyclerViewAdapter(data: MutableList<CommonUseViewModel>) :
        AdapterWrap<CommonUseViewModel, BaseViewHolder>(
            R.layout.item_recyclerview_new_fans_and_attention,
            data
        ), LoadMoreModule {

        /**
         * The first branch builds the controls for the current list type; the code after it
         * (avatar, item click, badge, nickname, new flag) runs for every type.
         */
        override fun convert(helper: BaseViewHolder, item: CommonUseViewModel) {
            // Type 2 hides the AttentionButton and shows the tv_attention label, styled from
            // relationshipWithObserver.
            if (listType == 2) {
                //是粉丝访客，将签名部分用冗余的字段。
                helper.setText(
                    R.id.tv_info,
                    if ((TextUtils.isEmpty(item.signature))) ResUtils.getString2(R.string.social_fan_visitors_desc) else item.signature
                )

                //头像
                val avatarImageIv = helper.getView<AvatarViewPlus>(R.id.avatar_image)
                // The avatar is set again after the branch for all types.
                avatarImageIv.setAvatarUrl(item.avatarUrl,item.userId)

                helper.setGone(R.id.attention, true)

                // The viewer's own row hides the label, so no follow action is offered on oneself.
                if (item.userId != UserManager.getUserId()) {
                    helper.setVisible(R.id.tv_attention, true)
                } else {
                    helper.setGone(R.id.tv_attention, true)
                }

                // Codes 1 and 2 show a grey "already following" style; codes 3 and 4 show the same
                // orange follow prompt.
                when (item.relationshipWithObserver) {
                    1 -> {
                        //互相关注
                        helper.setText(R.id.tv_attention, R.string.has_attention_eachother)
                            ?.setTextColor(R.id.tv_attention, ResUtils.getColor(R.color.color_999999))
                            ?.setBackgroundResource(
                                R.id.tv_attention,
                                R.drawable.corner_gray_stroke_round
                            )
                    }
                    2 -> {
                        //关注他
                        helper.setText(R.id.tv_attention, R.string.has_attention)
                            ?.setTextColor(R.id.tv_attention, ResUtils.getColor(R.color.color_999999))
                            ?.setBackgroundResource(
                                R.id.tv_attention,
                                R.drawable.corner_gray_stroke_round
                            )
                    }
                    3 -> {
                        helper.setText(R.id.tv_attention, R.string.activity_trader_detail_attention)
                            ?.setTextColor(R.id.tv_attention, ResUtils.getColor(R.color.color_ff6200))
                            ?.setBackgroundResource(
                                R.id.tv_attention,
                                R.drawable.corner_oragne_stroke_round
                            )
                    }
                    4 -> {
                        //未关注
                        helper.setText(R.id.tv_attention, R.string.activity_trader_detail_attention)
                            ?.setTextColor(R.id.tv_attention, ResUtils.getColor(R.color.color_ff6200))
                            ?.setBackgroundResource(
                                R.id.tv_attention,
                                R.drawable.corner_oragne_stroke_round
                            )
                    }
                }

                // The listener is set on every bind so that it holds the item currently bound to
                // this holder.
                helper.getView<AppCompatTextView>(R.id.tv_attention)
                    .setOnClickListener {
                        onAttentionTextClick(item,it)
                    }
            } else {
                // Shows the item's following and fan counts joined by a space.
                val info = (
                        ResUtils.getFormattedString(R.string.attention_people, item.attentionNum)
                                + " " + ResUtils.getFormattedString(R.string.fans_people, item.fansNum)
                        )
                helper.setText(R.id.tv_info, info)
                // Falls back to the no-introduction text when the signature is empty.
                val introduce = StringBuilder(ResUtils.getString2(R.string.personal_introduce) + "：")
                if (TextUtils.isEmpty(item.signature)) {
                    introduce.append(ResUtils.getString2(R.string.no_write_introduction))
                } else {
                    introduce.append(item.signature)
                }
                helper.setText(R.id.tv_signature, introduce)

                val attentionView = helper.getView<AttentionButton>(R.id.attention)

                // Hidden on the viewer's own row, visible on all others.
                if (UserManager.getUserId() == item.userId) {
                    attentionView.visibility = View.GONE
                } else {
                    attentionView.visibility = View.VISIBLE
                }

                // The button draws the item's current relation, which requestAttention replaces
                // after a follow or unfollow.
                attentionView.setRelation(item.relation)

                if (UserManager.getUserId() != item.userId) {
                    attentionView.visibility = View.VISIBLE
                }
                helper.setGone(R.id.tv_attention, true)

                // A tap on a not-followed user follows at once; a tap on a followed user opens a
                // one-entry sheet and then a confirm prompt before the unfollow request.
                attentionView.setOnAttentionButtonListener(object : OnAttentionButtonClickListener {
                    override fun onButtonClick(relation: AttentionButton.Relation, view: View) {
                        checkLoginThen {
                            if (!item.relation.isAttentionHe) {
                                //未关注点击 则关注
                                requestAttention(item.userId, users.indexOf(item))
                            } else {
                                //取消关注提示
                                //dialog
                                val position = users.indexOf(item)
                                // Saved because the prompt callback runs after this block has
                                // returned.
                                clickedPosition = position
                                val testList = java.util.ArrayList<Int>()
                                testList.add(R.string.cancel_attention)
                                mActivity.showBottomSheetDialog(testList) { dialog, itemView, position, tag ->
                                    if (null != dialog) {
                                        dialog.dismiss()
                                    }
                                    // The sheet holds only the cancel string id, and the tap
                                    // counts only when the returned tag equals that id.
                                    var cancelAttention: Boolean = tag is Int && tag == R.string.cancel_attention
                                    if (cancelAttention) {
                                        mActivity.showPromptDialog(
                                            ResUtils.getString2(R.string.social_confirm_cancel_attention_user),
                                            {
                                                requestAttention(users[clickedPosition].userId,
                                                    clickedPosition)
                                            })
                                    }
                                }
                            }
                        }
                    }
                })
            }


            //头像
            helper.getView<AvatarViewPlus>(R.id.avatar_image).setAvatarUrl(item.avatarUrl,item.userId)

            //进入详情页面
            helper.getView<ConstraintLayout>(R.id.user_container).setOnClickListener {
                // Opens the detail page for the row's user id.
                onUserItemClick(this,item,it)
            }

            //认证标识
            if (item.flag == 2) {
                // Flag 2 gets the brand icon; every other flag uses the role icon for accountRole.
                helper.getView<ImageView>(R.id.renzheng_account).setImageResource(R.mipmap.social_icon_brand_settled_blue)
            } else {
                helper.getView<ImageView>(R.id.renzheng_account).setImageResource(UserManager.getRoleIcon(item.accountRole))
            }

            //昵称
            val name = item.nickName
            // The nickname is parsed as HTML, so markup in it is rendered and not shown as text.
            helper.setText(R.id.tv_nickname, Html.fromHtml(name))
            // flag_new is shown only when the item is marked new.
            helper.setVisible(R.id.flag_new,item.isNew)
        }

        /**
         * Codes 1 and 2 need confirmation through the sheet and prompt before unfollowing, codes 3
         * and 4 follow at once, and any other code does nothing. All of this runs only after the
         * login check passes.
         */
        private fun onAttentionTextClick(item:CommonUseViewModel, view: View){
            checkLoginThen {
                when (item.relationshipWithObserver) {
                    1,2->{
                        clickedPosition = users.indexOf(item)
                        //取消关注提示
                        //dialog
                        val testList = java.util.ArrayList<Int>()
                        testList.add(R.string.cancel_attention)
                        mActivity.showBottomSheetDialog(testList) { dialog, itemView, position, tag ->
                            if (null != dialog) {
                                dialog.dismiss()
                            }
                            var cancelAttention: Boolean = tag is Int && tag == R.string.cancel_attention
                            if (cancelAttention) {
                                mActivity.showPromptDialog(
                                    ResUtils.getString2(R.string.social_confirm_cancel_attention_user),
                                    {
                                        requestAttention(users[clickedPosition].userId,
                                            clickedPosition)
                                    })
                            }
                        }
                    }
                    3,4 ->{
                        requestAttention(item.userId, users.indexOf(item))
                    }
                }

            }
        }
        private fun onUserItemClick(adapter:RecyclerViewAdapter,item:CommonUseViewModel,view:View){
            // Uses the adapter's context and the item's user id; the clicked view is not used.
            ActivityRouterHelper.openTraderDetailByUser(adapter.context, item.userId)
        }
    }
}
