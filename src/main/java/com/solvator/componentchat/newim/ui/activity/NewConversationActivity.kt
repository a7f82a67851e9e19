/*
 * Screen for starting a new conversation. It passes the routed type and the shared content into a
 * ViewModel, then hosts a conversation fragment and a search fragment in one container. Both
 * fragments are first looked up by tag, so instances restored by the fragment manager are reused
 * instead of being added a second time. As the search text changes, empty or blank input shows the
 * conversation fragment. Any other input shows the search fragment and hands it the trimmed query.
 */
package com.solvator.componentchat.newim.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProviders
import cn.wildfirechat.message.MessageContent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ChatFollowmeActivityNewConversationBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.componentchat.newim.model.viewmodel.NewConversationViewModel
import com.solvator.componentchat.newim.ui.fragment.NewConversationFragment
import com.solvator.componentchat.newim.ui.fragment.NewConversationSearchFragment

@Route(name = "新建会话", path = "/chat/new_conversation")
class NewConversationActivity : MActivity<EPresenter, ChatFollowmeActivityNewConversationBinding>() {

    /**
     * Filled from the "type" extra by the ARouter injector. It stays 0 when the extra is absent.
     */
    @Autowired(name = "type")
    @JvmField
    var conversationType: Int = 0

    /**
     * Filled from the "content" extra. It is null when nothing was passed.
     */
    @Autowired(name = "content")
    @JvmField
    var shareContent: MessageContent? = null

    private var viewModel: NewConversationViewModel? = null

    private var conversationFragment: NewConversationFragment? = null

    private var searchFragment: NewConversationSearchFragment? = null

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId() = R.layout.chat_followme_activity_new_conversation

    override fun initData() {
        // The ViewModel is stored under the route path as its key, so any other lookup from this
        // activity with the same key and class gets this same instance.
        viewModel = ViewModelProviders.of(this).get("/chat/new_conversation", NewConversationViewModel::class.java)
        viewModel?.setConversationType(conversationType)
        viewModel?.setShareContent(shareContent)
        // For type 3, the header title is replaced with the select string.
        if (conversationType == 3) {
            binding?.headerView?.setMainTitle(ResUtils.getString2(R.string.select))
        }
        if (conversationFragment == null) {
            conversationFragment = supportFragmentManager.findFragmentByTag("conversation") as? NewConversationFragment
                ?: NewConversationFragment.newInstance()
        }
        if (searchFragment == null) {
            searchFragment = supportFragmentManager.findFragmentByTag("search") as? NewConversationSearchFragment
                ?: NewConversationSearchFragment.newInstance()
        }
        // Adds the fragment only if it is not already attached, for example after a restore where
        // the tag lookup found it. This avoids two copies in fl_container.
        if (!conversationFragment!!.isAdded) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fl_container, conversationFragment!!, "conversation")
                .show(conversationFragment!!)
                .commitAllowingStateLoss()
        }
        if (!searchFragment!!.isAdded) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fl_container, searchFragment!!, "search")
                .commitAllowingStateLoss()
        }
        // Sets the starting state whether the fragments were just added or restored: conversation
        // visible, search hidden. commitAllowingStateLoss lets these transactions commit even
        // after state has been saved.
        supportFragmentManager
            .beginTransaction()
            .show(conversationFragment!!)
            .hide(searchFragment!!)
            .commitAllowingStateLoss()
        binding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //输入为空显示selectFragment,隐藏searchFragment
                if (TextUtils.isEmpty(s?.trim().toString())) {
                    conversationFragment?.let {
                        // If the fragment is not attached it is added again, this time without a
                        // tag.
                        if (!it.isAdded) {
                            supportFragmentManager
                                .beginTransaction()
                                .add(R.id.fl_container, it)
                                .commitAllowingStateLoss()
                        }
                        supportFragmentManager
                            .beginTransaction()
                            .show(it)
                            .hide(searchFragment!!)
                            .commitAllowingStateLoss()
                    }
                } else { //输入框不为空，显示searchFragment，隐藏selectFragment
                    searchFragment?.let {
                        if (!it.isAdded) {
                            supportFragmentManager
                                .beginTransaction()
                                .add(R.id.fl_container, it)
                                .commitAllowingStateLoss()
                        }
                        // The search fragment is shown and the conversation fragment is hidden
                        // before the query is passed on.
                        supportFragmentManager
                            .beginTransaction()
                            .show(it)
                            .hide(conversationFragment!!)
                            .commitAllowingStateLoss()
                        // Every text change starts a new search with the trimmed text, for example
                        // " ab " searches "ab".
                        it.search(s?.trim().toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
