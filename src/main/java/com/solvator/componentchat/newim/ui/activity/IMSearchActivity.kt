// BaseQuickAdapter.data only exposes an internal setter
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.solvator.componentchat.newim.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.remote.ChatManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.net.model.newmodel.viewmodel.ContactMoreDataModel
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ChatFollowmeActivitySearchAllBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.componentchat.newim.model.datamodel.ChatRecordDataModel
import com.solvator.componentchat.newim.model.datamodel.ContactDataModel
import com.solvator.componentchat.newim.model.viewmodel.GroupViewModel
import com.solvator.componentchat.newim.presenter.IMSearchPresenter
import com.solvator.componentchat.newim.ui.adpter.ChatRecordSearchAdapter
import com.solvator.componentchat.newim.ui.adpter.RecentContactAdapter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 搜索页面
 */
@Route(path = "/chat/search/all", name = "搜索页面")
class IMSearchActivity : MActivity<IMSearchPresenter, ChatFollowmeActivitySearchAllBinding>(),
    View.OnClickListener, IMSearchPresenter.View {

    /**
     * Adapter for the people section; null until initAdapters runs from initData, then filled by
     * onSearchPeopleResult.
     */
    private var peopleAdapter: RecentContactAdapter? = null //人
    /**
     * Adapter for the group section, using the same adapter type as people; its contents come from
     * onSearchGroupResult.
     */
    private var groupAdapter: RecentContactAdapter? = null //群
    /**
     * Adapter for matching chat messages; its contents come from onSearchChatRecordResult.
     */
    private var chatRecordAdapter: ChatRecordSearchAdapter? = null //聊天记录
    /**
     * Subscription of the delayed keyboard timer started in initAdapters; kept so onDestroy can
     * cancel it if the screen closes before it fires.
     */
    private var delayDisposable: Disposable? = null


    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }
    override fun getLayoutId(): Int {
        return R.layout.chat_followme_activity_search_all
    }

    /**
     * Wires the back and clear views, starts searching as the user types, then builds the three
     * result lists.
     */
    override fun initData() {
        binding?.firstText?.setOnClickWithInterval { finish() }
        binding?.leadingIcon?.setOnClickListener(this)
        binding?.searchEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Trimming makes whitespace-only input count as empty, so typing "  " hides the
                // results, while " ab " searches for "ab".
                val key: String = s?.trim().toString()
                if (!TextUtils.isEmpty(key)) {
                    binding?.leadingIcon?.visibility = View.VISIBLE
                    // Every edit that leaves non-blank text starts a new search; the results come
                    // back through the onSearch...Result callbacks below.
                    presenter.search(key)
                } else {
                    // An empty query hides the clear icon and all three result sections with their
                    // divider lines; the adapters keep their old rows until the next result
                    // replaces them.
                    binding?.leadingIcon?.visibility = View.GONE
                    binding?.secondLayout?.visibility = View.GONE
                    binding?.secondLine?.visibility = View.GONE
                    binding?.thirdLayout?.visibility = View.GONE
                    binding?.fifthLine?.visibility = View.GONE
                    binding?.firstLayout?.visibility = View.GONE
                }
            }

        })
        initAdapters()



    }

    /** 初始化Adapter */
    private fun initAdapters() {
        // Each adapter starts with an empty list, and each result callback later swaps in a new
        // list.
        peopleAdapter = RecentContactAdapter(ArrayList())
        groupAdapter = RecentContactAdapter(ArrayList())
        chatRecordAdapter = ChatRecordSearchAdapter(ArrayList())

        binding?.secondList?.adapter = peopleAdapter
        // Nested scrolling is off on all three lists so they do not scroll on their own inside the
        // page.
        binding?.secondList?.isNestedScrollingEnabled = false
        binding?.secondList?.layoutManager = LinearLayoutManager(this)
        binding?.thirdList?.adapter = groupAdapter
        binding?.thirdList?.isNestedScrollingEnabled = false
        binding?.thirdList?.layoutManager = LinearLayoutManager(this)
        binding?.firstList?.adapter = chatRecordAdapter
        binding?.firstList?.isNestedScrollingEnabled = false
        binding?.firstList?.layoutManager = LinearLayoutManager(this)

        // Tapping a person opens a one-to-one chat with that user id and closes the search; rows
        // that are not ContactDataModel or have an empty userId do nothing.
        peopleAdapter?.setOnItemClickListener { _, _, position ->
            val contactDataModel = peopleAdapter?.data?.get(position) as? ContactDataModel
            if (contactDataModel != null && !TextUtils.isEmpty(contactDataModel.userId)) {
                val conversation =
                    Conversation(Conversation.ConversationType.Single, contactDataModel.userId)
                ActivityRouterHelper.openChatWithContext(conversation, activityInstance)
                finish()
            }
        }
        // Tapping a group first loads its members to decide whether to open the chat or the join
        // screen.
        groupAdapter?.setOnItemClickListener { _, _, position ->
            val contactDataModel = groupAdapter?.data?.get(position) as? ContactDataModel
            // ViewModelProviders.of(this) scopes the GroupViewModel to this activity, so repeated
            // taps reuse the same instance.
            val groupViewModel = ViewModelProviders.of(this)[GroupViewModel::class.java]
            groupViewModel.loadGroupMembers(
                contactDataModel?.userId, true
            ).observe(this) { userInfoList ->
                // 3: the current user is already a member, 1: not a member yet
                contactDataModel?.statusCode =
                    if (userInfoList?.find { it.uid == ChatManager.Instance().userId } != null) 3 else 1
                // Branches on the code set just above: 1 opens the join flow, 3 opens the group
                // chat.
                when (contactDataModel?.statusCode) {
                    1 -> {
                        // Opens the apply-to-join screen for this group id and closes the search.
                        ActivityRouterHelper.openApplyGroupInfo(this, contactDataModel?.userId, "71", "", -1)
                        finish()
                    }
                    2 -> {
                        CustomToastUtils.showCustomShortView(
                            this, ResUtils.getString2(R.string.chat_followme_group_full_tip)
                        )
                    }
                    3 -> {
                        // Even for a member, a blank group id cannot build a Conversation, so a
                        // failure toast is shown and the page stays open.
                        if(!TextUtils.isEmpty(contactDataModel?.userId)) {
                            val conversation = Conversation(
                                Conversation.ConversationType.Group, contactDataModel?.userId
                            )
                            ActivityRouterHelper.openChatWithContext(conversation, activityInstance)
                            finish()
                        } else{
                            CustomToastUtils.showCustomShortView(this, ResUtils.getString2(R.string.chat_weibo_item_get_group_info_fail))
                        }
                    }
                    else -> {}
                }
            }
        }
        // Tapping a matched message opens its conversation positioned at that messageId, then
        // closes the search.
        chatRecordAdapter?.setOnItemClickListener { _, _, position ->
            val chatRecordDataModel = chatRecordAdapter?.data?.get(position) as? ChatRecordDataModel
            chatRecordDataModel?.let { chatRecordDataModel ->
                val conversation = chatRecordDataModel.conversation
                val messageId = chatRecordDataModel.messageId
                startActivity(ConversationActivity.buildIntent(this, conversation, null, messageId))
                finish()
            }
        }
        // Both views route to onClick, which acts only on the ids it matches.
        binding?.fourthLine?.setOnClickListener (this)
        binding?.fourthText?.setOnClickListener (this)

        // Shows the soft keyboard on the search field after 500 ms.
        delayDisposable =
            Observable.timer(500, TimeUnit.MILLISECONDS).compose(RxUtils.applySchedulers()).subscribe {
                binding?.searchEditText?.let { KeyboardUtils.showSoftInput(it) }
            }
    }

    /**
     * Dispatches taps by view id: clear the query, or open the full "more" lists for people or
     * groups.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_clear -> {
                // Setting empty text fires afterTextChanged, which hides the clear icon and every
                // result section, so no separate reset is needed here.
                binding?.searchEditText?.setText("")
            }
            R.id.tv_following_more -> {
                val contactMoreDataModel = ContactMoreDataModel()
                // Status 2 with count 1 and the current query as title requests the full people
                // list on the contact-more screen.
                contactMoreDataModel.status = 2
                contactMoreDataModel.count = 1
                contactMoreDataModel.title = binding?.searchEditText?.text.toString()
                ActivityRouterHelper.openContactMore(this,contactMoreDataModel)
            }
            R.id.tv_group_more -> {
                val contactMoreDataModel = ContactMoreDataModel()
                // Same request as above but with status 3, for the full group list.
                contactMoreDataModel.status = 3
                contactMoreDataModel.count = 1
                contactMoreDataModel.title = binding?.searchEditText?.text.toString()
                ActivityRouterHelper.openContactMore(this,contactMoreDataModel)
            }
        }
    }

    /**
     * Cancels the pending keyboard timer so its callback cannot run against a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Disposing only when the subscription exists and is still live means a timer that already
        // fired, or was never created, is left alone.
        if (delayDisposable != null && !delayDisposable!!.isDisposed) {
            delayDisposable!!.dispose()
        }
    }

    /**
     * Shows or hides the people section's "more" text together with its line, so the two always
     * share the same visibility.
     */
    override fun isShowPeopleMore(isShow: Boolean) {
        if(isShow){
            binding?.secondText?.visibility = View.VISIBLE
            binding?.fourthLine?.visibility = View.VISIBLE
        }else{
            binding?.secondText?.visibility = View.GONE
            binding?.fourthLine?.visibility = View.GONE
        }
    }

    /**
     * Same pairing for the group section: the "more" text and its line are shown or hidden
     * together.
     */
    override fun isShowGroupMore(isShow: Boolean) {
        if(isShow){
            binding?.fourthText?.visibility = View.VISIBLE
            binding?.seventhLine?.visibility = View.VISIBLE
        }else{
            binding?.fourthText?.visibility = View.GONE
            binding?.seventhLine?.visibility = View.GONE
        }
    }

    /**
     * A null or empty result hides the message section; a non-empty one shows it and replaces the
     * adapter's rows with the new list.
     */
    override fun onSearchChatRecordResult(chatRecordModels: List<ChatRecordDataModel>?) {
        if (chatRecordModels != null && chatRecordModels.isNotEmpty()) {
            binding?.firstLayout?.visibility = View.VISIBLE
            // The cast lets the received list be passed to setNewInstance, which takes a
            // MutableList.
            chatRecordAdapter?.setNewInstance(chatRecordModels as MutableList<ChatRecordDataModel>)
            chatRecordAdapter?.notifyDataSetChanged()
        } else {
            binding?.firstLayout?.visibility = View.GONE
        }
    }

    /**
     * Non-empty group results show the section and its divider and replace the rows; null or empty
     * hides both.
     */
    override fun onSearchGroupResult(groupModels: List<MultiItemEntity>?) {
        if (groupModels != null && groupModels.isNotEmpty()) {
            binding?.fifthLine?.visibility = View.VISIBLE
            binding?.thirdLayout?.visibility = View.VISIBLE
            groupAdapter?.setNewInstance(groupModels as MutableList<MultiItemEntity>)
            groupAdapter?.notifyDataSetChanged()
        } else {
            binding?.thirdLayout?.visibility = View.GONE
            binding?.fifthLine?.visibility = View.GONE
        }
    }

    /**
     * Non-empty people results show the section and its divider and replace the rows; null or
     * empty hides both, as when the query is cleared.
     */
    override fun onSearchPeopleResult(peopleModels: List<MultiItemEntity>?) {
        if (peopleModels != null && peopleModels.isNotEmpty()) {
            binding?.secondLine?.visibility = View.VISIBLE
            binding?.secondLayout?.visibility = View.VISIBLE
            peopleAdapter?.setNewInstance(peopleModels as MutableList<MultiItemEntity>)
            peopleAdapter?.notifyDataSetChanged()
        } else {
            binding?.secondLayout?.visibility = View.GONE
            binding?.secondLine?.visibility = View.GONE
        }
    }



}
