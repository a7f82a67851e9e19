/*
 * Hosts the message tab as a two-page pager, conversations first and notifications second, with
 * the tabs bound to the pager so a tap switches pages and a swipe moves the indicator. It receives
 * unread system notification counts from the event bus on the main thread and forwards them to the
 * notification page only after that page has reported one successful load through its listener.
 * Events that arrive before that load are dropped.
 */
package com.solvator.componentchat.newim.ui.fragment

import androidx.fragment.app.Fragment
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.basiclib.event.SystemMsgUnreadEvent
import com.solvator.basiclib.expand.kotlin.bindConfigurableTabsNoOptions
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ChatFragmentMessageMainBinding
import com.solvator.componentchat.di.component.FragmentComponent
import com.solvator.componentchat.di.other.MFragment
import com.solvator.componentchat.newim.presenter.MessageMainPresenter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页消息 tab：会话列表与通知两页
 */
class MessageMainFragment : MFragment<MessageMainPresenter, ChatFragmentMessageMainBinding>(),
    MessageMainPresenter.View, NotificationFragment.OnNotificationListener {

    private var messageFragment: MessageFragment? = null
    private var notificationFragment: NotificationFragment? = null
    /**
     * Set true by onNotificationSuccess and never reset here, so once set it stays set for this
     * fragment.
     */
    private var notificationsLoaded = false

    override fun getLayoutId(): Int {
        return R.layout.chat_fragment_message_main
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun initData() {
        val titles = listOf<CharSequence>(
            ResUtils.getString2(R.string.chat_followme_tab_message),
            ResUtils.getString2(R.string.chat_followme_tab_notification)
        )

        // Tapping tab index it sets the pager's current item; with the titles order, index 0 is
        // the conversations page and 1 the notifications page.
        mActivity.bindConfigurableTabsNoOptions(
            binding?.tabLayout,
            binding?.viewPager,
            titles,
            needBold = true
        ) {
            binding?.viewPager?.currentItem = it
        }

        messageFragment = MessageFragment.newInstance()
        // The listener is set before the page is handed to the pager, so its first load result
        // already reaches onNotificationSuccess.
        notificationFragment = NotificationFragment.newInstance().apply {
            setNotificationListener(this@MessageMainFragment)
        }

        // The order must match titles: conversations first, then notifications.
        val fragments = arrayOf<Fragment>(messageFragment!!, notificationFragment!!)
        // childFragmentManager is used because both pages live inside this fragment.
        binding?.viewPager?.adapter = SimpleFragmentPagerAdapter(childFragmentManager, fragments)
        ViewPagerHelper.bind(binding?.tabLayout, binding?.viewPager)
    }

    override fun loadData() {

    }

    override fun isEventBusEnabled() = true

    /**
     * The unread system notifications make the notification page reload when it is shown again; its first
     * showing loads them anyway.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SystemMsgUnreadEvent) {
        // Before the first load an event is ignored: a groupUnreadCount of 3 arriving then changes
        // nothing on the page.
        if (notificationsLoaded) notificationFragment?.setUnreadCount(event.groupUnreadCount)
    }

    /**
     * Once the notifications are loaded they count as read.
     */
    override fun onNotificationSuccess() {
        notificationsLoaded = true
        notificationFragment?.setUnreadCount(0)
    }
}
