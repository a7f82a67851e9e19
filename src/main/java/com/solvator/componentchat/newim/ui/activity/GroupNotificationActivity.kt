/*
 * Shows a paged list of group notifications and sends the user's refuse or agree choice for an
 * item to the presenter. initData builds the adapter and asks for page 1; the presenter answers
 * through the View callbacks, which replace or extend the list and drive the adapter's load-more
 * state. Button taps build a call from the tapped item, and the success callbacks then rewrite
 * that item in place, open a group chat or close the screen with RESULT_OK. pageIndex is the
 * shared state: load-more raises it, a failed load lowers it and applyIntoGroupSuccess() resets it
 * to 1.
 */
package com.solvator.componentchat.newim.ui.activity

import android.app.Activity
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.wildfirechat.model.Conversation

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.im.GroupApplyRequest
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.widget.recyclerview.CustomLoadMoreView
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ChatFollowmeActivityGroupNotificationBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.componentchat.newim.model.datamodel.GroupNotificationDataModel
import com.solvator.componentchat.newim.presenter.GroupNotificationPresenter
import com.solvator.componentchat.newim.ui.adpter.GroupNotificationAdapter

/**
 * 群消息页面
 */
@Route(path = "/chat/group_notification", name = "群消息页面")
class GroupNotificationActivity : MActivity<GroupNotificationPresenter, ChatFollowmeActivityGroupNotificationBinding>()
    , GroupNotificationPresenter.View,OnItemChildClickListener{

    companion object{
        const val REQUEST_CODE = 51
    }
    /**
     * Page last requested, starting at 1; getGroupNotificationData treats 1 as a fresh load.
     */
    private var pageIndex = 1
    /**
     * Created in initData; every use goes through ?. so calls made before that do nothing.
     */
    private var adapter:GroupNotificationAdapter? = null
    override fun getLayoutId(): Int = R.layout.chat_followme_activity_group_notification

    override fun initData() {
        val data = mutableListOf<GroupNotificationDataModel>()
        adapter = GroupNotificationAdapter(data)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        presenter.loadSystemMessages(pageIndex)
        adapter?.setOnLoadMoreListener {
            pageIndex++
            presenter.loadSystemMessages(pageIndex)
        }
        // Only these two child views trigger onItemChildClick.
        adapter?.addChildClickViewIds(R.id.tv_refuse,R.id.tv_agree)
        adapter?.setOnItemChildClickListener(this)
        adapter?.setLoadMoreView(CustomLoadMoreView(ResUtils.getString(R.string.load_more_view_end)))
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent!!.inject(this)
    }

    /**
     * Page 1 also refreshes the unread count and clears old items before appending. A page with
     * fewer than 15 items ends load-more: page 2 with 12 items appends them and stops, while 15
     * items keeps load-more on.
     */
    override fun getGroupNotificationData(list: List<GroupNotificationDataModel>) {
        if (pageIndex == 1) {
            presenter.loadUnreadCount()
            adapter?.data?.clear()
        }
        adapter?.loadMoreComplete()
        if (list.isEmpty() || list.size < 15) {
            adapter?.loadMoreEnd()
        }
        adapter?.data?.addAll(list)
        adapter?.notifyDataSetChanged()
    }



    /**
     * Undoing the increment makes the retry ask for the same page: a failure on page 3 sets it to
     * 2 and the next load-more goes back to 3. Page 1 stays 1.
     */
    override fun getGroupNotificationFailed() {
        if (pageIndex > 1) {
            --pageIndex
        }
        adapter?.loadMoreFail()
    }

    /**
     * Resetting to 1 makes the response clear and rebuild the whole list.
     */
    override fun applyIntoGroupSuccess() {
        pageIndex = 1
        presenter.loadSystemMessages(pageIndex)
    }

    override fun applyIntoGroupFailed(msg: String) {
        CustomToastUtils.showCustomShortView(this, msg)
    }

    /**
     * Branches on the presenter's result string. "1" shows a toast, returns RESULT_OK and closes.
     * "2" and "6" only show a toast. "3" or "4" set the item's isRead to false and replace its
     * content, then open a group chat and finish. Any other value does nothing.
     */
    override fun applyIntoGroupSuccess(msg: String, position: Int) {
        when {
            TextUtils.equals(msg, "1") -> {
                CustomToastUtils.showCustomShortView(this, ResUtils.getString(R.string.chat_followme_wate_for_apply))
                setResult(Activity.RESULT_OK)
                finish()
            }
            TextUtils.equals(msg, "2") -> {
                CustomToastUtils.showCustomShortView(this, ResUtils.getString(R.string.chat_followme_symbol_full_more))
            }
            TextUtils.equals(msg, "6") -> {
                CustomToastUtils.showCustomShortView(this, ResUtils.getString(R.string.has_apply))
            }
            TextUtils.equals(msg, "4") || TextUtils.equals(msg, "3") -> {
                adapter?.data?.get(position)?.apply {
                    isRead = false
                }
                adapter?.data?.get(position)?.apply {
                    content = ResUtils.getString(R.string.chat_followme_group_notification_has_agreed)
                }
                adapter?.notifyDataSetChanged()
                // The conversation target is the item's avatarUrl, the same value sent as groupId
                // in onItemChildClick.
                ActivityRouterHelper.openChatWithContext(Conversation(Conversation.ConversationType.Group,adapter?.data?.get(position)?.avatarUrl),this)
                finish()
            }
        }
    }

    /**
     * The same in-place update as the "3"/"4" branch, with the refused text.
     */
    override fun ignoreSuccess(position: Int) {
        adapter?.data?.get(position)?.apply {
            isRead = false
        }
        adapter?.data?.get(position)?.apply {
            content = ResUtils.getString(R.string.chat_followme_group_notification_has_refused)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun ignoreFail(msg: String) {
        CustomToastUtils.showCustomShortView(this,msg)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A safe cast, so an item of another type gives null.
        val messageInfo:GroupNotificationDataModel? = adapter.data[position] as? GroupNotificationDataModel
        when(view.id){
            R.id.tv_refuse->{
                // The check passes unless avatarUrl is known to be empty. A null item or a null
                // avatarUrl reaches the else branch below, where the let skips the call.
                if(messageInfo?.avatarUrl?.isEmpty() != true){
                    // A count of 160006 selects the request-based call, with detail as the single
                    // operated user and avatarUrl as groupId; other items go by avatarUrl alone.
                    if(messageInfo?.count == 160006){
                        val request = GroupApplyRequest()
                        val list = ArrayList<String>()
                        list.add(messageInfo.detail.toString())
                        request.groupId = messageInfo.avatarUrl
                        request.operateUsers = list
                        presenter.rejectGroupOwnerInvitation(request,position)
                    }else{
                        messageInfo?.avatarUrl?.let { presenter.rejectInvitation2(it, position) }
                    }
                }else{
                    CustomToastUtils.showCustomShortView(this,ResUtils.getString(R.string.op_fail))
                }
            }
            R.id.tv_agree->{
                // Same checks and split as the refuse branch.
                if(messageInfo?.avatarUrl?.isEmpty() != true){
                    if(messageInfo?.count == 160006){
                        val request = GroupApplyRequest()
                        val list = ArrayList<String>()
                        list.add(messageInfo.detail.toString())
                        request.groupId = messageInfo.avatarUrl
                        request.operateUsers = list
                        presenter.agreeGroupOwnerInvitation(request,position)
                    }else{
                        messageInfo?.avatarUrl?.let {
                            // Also passes the item's extra and a fixed "1"; the result comes back
                            // through applyIntoGroupSuccess(msg, position).
                            presenter.applyIntoGroup2(it, messageInfo.extra, "1", position)
                        }
                    }
                }else{
                    CustomToastUtils.showCustomShortView(this,ResUtils.getString(R.string.op_fail))
                }
            }
        }
    }
}
