/*
 * Shows one account's details as a tabbed pager of child fragments and keeps a socket subscription
 * for that account while the page is in use. getAccountData copies account fields from an
 * activity-scoped UserViewModel, rebuilds the tabs and refreshes the subscription; loadData and
 * onAccountChanged both lead to it. The subscription is refreshed on lazy load and on socket
 * connect events, and dropped when the page is hidden, when the account changes and on destroy.
 * Tab queries and backToTop are forwarded to whichever child the pager currently shows.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.solvator.basiclib.base.oldBase.SimpleFragmentStatePagerAdapter
import com.solvator.basiclib.callback.BackToTopCallBack
import com.solvator.basiclib.callback.TabCallback
import com.solvator.basiclib.event.ShowSocketConnectingProgressEvent
import com.solvator.basiclib.event.SocketOnConnectEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.expand.kotlin.bindCompactLineTabs
import com.solvator.basiclib.expand.qmui.FmQMUITipDialog
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FragmentUserShowAccountBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.UserShowBaseFragment
import com.solvator.componentfollowtraders.presenter.UserShowAccountPresenter
import com.solvator.componentfollowtraders.ui.traderDetail.activity.OnDataCallback
import com.solvator.componentfollowtraders.ui.traderDetail.activity.OnSwitchTabListener
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserShowAccountFragment : UserShowBaseFragment<UserShowAccountPresenter, FragmentUserShowAccountBinding>()
    , UserShowAccountPresenter.View, OnDataCallback {

    /**
     * These values are compared with what child fragments return from TabCallback.getTab();
     * TAB_ORDER decides when the disconnected warning is shown on a tab click.
     */
    companion object {
        const val TAB_CHARTS = "charts"
        const val TAB_SCORE = "score"
        const val TAB_SUBSCRIBE = "subscribe"
        const val TAB_ORDER = "order"

        fun newInstance() = UserShowAccountFragment()
    }

    private var switchTabListener: OnSwitchTabListener? = null
    private var followCount = 0
    private var fansCount = 0
    /**
     * Stays 0, with accountId blank, until initViewModel runs, so refreshSocketSubscription does
     * nothing before account data is loaded.
     */
    private var userId = 0
    private var isTrader = false

    private var viewModel : UserViewModel? = null

    private var fragments: MutableList<Fragment> = mutableListOf()
    private var tabTitles: MutableList<String> = mutableListOf()
    private var accountId = ""
    private var traderName = ""

    private fun subscribeAccount() {
        // Skips the socket call when both ids equal the pair from UserManager.getBrokerId2() and
        // getAccount(); differing in either one is enough to subscribe.
        if (userId != UserManager.getBrokerId2() || accountId != UserManager.getAccount()) {
            NewAppSocket.Manager.instance.observer?.subscribe(userId, accountId)
        }
    }

    private fun unsubscribeAccount() {
        // Uses the same condition as subscribeAccount, so an account that was never subscribed
        // here is not unsubscribed either.
        if (userId != UserManager.getBrokerId2() || accountId != UserManager.getAccount()) {
            NewAppSocket.Manager.instance.observer?.unsubscribe(userId, accountId)
        }
    }

    private fun refreshSocketSubscription() {
        // Guards against the defaults (0 and blank), so calls made before getAccountData are
        // no-ops.
        if (userId > 0 && accountId.isNotBlank()) {
            NewAppSocket.Manager.instance.observer?.refreshSubscription(userId, accountId)
        }
    }

    private fun setCurrentTab(position: Int) {
        // Only moves the pager when the position differs, and without animation.
        if (binding?.viewPager?.currentItem != position) {
            binding?.viewPager?.setCurrentItem(position, false)
        }
    }

    private fun findTabPosition(subTabType: String?) : Int{
        // Returns the first child whose getTab() equals subTabType; with three tabs, a match on
        // the third child gives 2, while no match or a null type gives -1, which becomes 0 (the
        // first tab).
        var tabPosition = fragments.indexOfFirst { (it as? TabCallback)?.getTab() == subTabType }
        if (tabPosition < 0) {
            tabPosition = 0
        }

        return tabPosition
    }

    private fun getCurrentTab(): String {
        val index = binding?.viewPager?.currentItem ?: 0 % fragments.size
        return (fragments[index] as? TabCallback)?.getTab() ?: ""
    }

    private fun initViewModel() {
        // The explicit key and the activity scope give this fragment the same UserViewModel
        // instance that other users of that key in the activity see.
        viewModel = ViewModelProviders.of(requireActivity()).get("user_show_view_model",UserViewModel::class.java)
        viewModel?.let {
            followCount = it.uid
            fansCount = it.accountIndex
            isTrader = it.accountType == 1
            traderName = it.nickname
            userId = it.brokerId
            accountId = it.accountNo
        }
    }

    /**
     * 图表，评分，跟单交易员/带单交易员列表 交易厅
     */
    private fun initTabs() {
        // Clearing the list and notifying the adapter before rebuilding lets a second call, such
        // as after an account change, replace the old pages instead of appending to them.
        if (fragments.size>0){
            fragments.clear()
            binding?.viewPager?.adapter?.notifyDataSetChanged()
        }
        // Titles and fragments are built in the same order, so index i of each refers to the same
        // tab: three tabs without the subscription tab, four with it, and the order tab always
        // last.
        val isDv = viewModel?.showSubscribe?:false
        tabTitles.clear()
        tabTitles.add(ResUtils.getString2(R.string.graph))
        tabTitles.add(ResUtils.getString2(R.string.score))
        if (isDv) {
            tabTitles.add(ResUtils.getString2(R.string.subscription_singular))
        }
        tabTitles.add(ResUtils.getString2(R.string.order_singular))


        fragments.add(UserShowChartFragment.newInstance())
        fragments.add(UserShowScoreFragment.newInstance())
        if (isDv) {
            // The subscription tab uses the trader variant when the view model's accountType is 1,
            // and the follower variant otherwise.
            if (isTrader) {
                fragments.add(UserShowSubscribeTraderFragment.newInstance())
            } else {
                fragments.add(UserShowSubscribeFollowerFragment.newInstance())
            }
        }
        fragments.add(UserShowOrderFragment.newInstance())

        ViewPagerHelper.bind(binding?.indicator, binding?.viewPager)

        binding?.viewPager?.adapter = SimpleFragmentStatePagerAdapter(childFragmentManager, fragments, tabTitles)
        // Setting the limit to the number of pages keeps every child page alive while the user
        // swipes between tabs.
        binding?.viewPager?.offscreenPageLimit = fragments.size

        activityInstance.bindCompactLineTabs(binding?.indicator,tabTitles,14f,false,true, intArrayOf(ResUtils.getColor(com.solvator.basiclib.R.color.color_666666),ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241)),ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241)){
            // Clicking the order tab while the view model reports connected == false shows a
            // three-second error tip, but the tab still switches below.
            if (viewModel?.connected==false&&(fragments[it] as? TabCallback)?.getTab() == TAB_ORDER){
                val mTipDialog = createFmTipDialog(
                    context,
                    ResUtils.getString2(R.string.followtraders_order_error_tip3),
                    FmQMUITipDialog.Builder.TYPE_ERROR
                )
                showDialogForDuration(mTipDialog, 3000)
            }

            setCurrentTab(it)
        }

        // The signature names a tab to open first; it is cleared once used, so later rebuilds stay
        // on the first tab.
        if (!viewModel?.signature.isNullOrBlank()){
            setCurrentTab(findTabPosition(viewModel?.signature))
            viewModel?.signature = ""
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_show_account
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun backToTop() {
        super.backToTop()
        if (fragments.isNotEmpty()){
            // The modulo keeps the index inside the list if the pager position is out of range for
            // it.
            val index = (binding?.viewPager?.currentItem ?: 0) % fragments.size
            (fragments[index] as? BackToTopCallBack)?.backToTop()
        }
    }

    private fun onDataLoaded() {
    }

    override fun getAccountData() {
        initViewModel()
        initTabs()
        refreshSocketSubscription()
    }

    override fun initData() {
        onDataLoaded()
    }

    override fun getTab(): String {
        // With no pages built yet, the result is an empty string rather than an index error; the
        // two methods below follow the same rule.
        return if (fragments.isEmpty()) {
            ""
        } else {
            val index = (binding?.viewPager?.currentItem ?: 0) % fragments.size
            (fragments[index] as? TabCallback)?.getTab() ?: ""
        }
    }
    override fun getTabContent(): String {
        return if (fragments.isEmpty()) {
            ""
        } else {
            val index = (binding?.viewPager?.currentItem ?: 0) % fragments.size
            (fragments[index] as? TabCallback)?.getTabContent() ?: ""
        }
    }

    override fun getTabTitle(): String {
        return if (fragments.isEmpty()) {
            ""
        } else {
            val index = (binding?.viewPager?.currentItem ?: 0) % fragments.size
            (fragments[index] as? TabCallback)?.getTabTitle() ?: ""
        }
    }

    override fun onUserInvisible() {
        super.onUserInvisible()
        unsubscribeAccount()
    }

    override fun loadData() {
        // When the attached activity answers true to getAccountInfo(), loading is left to it; with
        // no listener, the data loads here.
        if (switchTabListener?.getAccountInfo() == true){
            return
        }
        getAccountData()
    }

    override fun tryLazyLoad() {
        super.tryLazyLoad()
        // Reconnects first so that the subscription refresh below has a live socket to use.
        if (!NewAppSocket.Manager.instance.isConnected){
            NewAppSocket.Manager.instance.reconnectSocket()
        }

        refreshSocketSubscription()
    }

    override fun onAccountChanged() {
        // Unsubscribing must come before getAccountData, because that call overwrites userId and
        // accountId with the new account.
        unsubscribeAccount()
        getAccountData()
    }

    override fun onDestroy() {
        unsubscribeAccount()
        super.onDestroy()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The listener is kept only when the host activity implements OnSwitchTabListener;
        // otherwise it stays null.
        if (activity is OnSwitchTabListener) {
            switchTabListener = activity
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every result on to all child fragments, because a request started from a child
        // page returns through this fragment.
        for (it in childFragmentManager.fragments) {
            it.onActivityResult(requestCode,resultCode,data)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnConnectEvent) {
        // After a reconnect, the subscription is restored only if data was already loaded and the
        // page is visible, so hidden pages stay unsubscribed.
        if (dataLoaded && isVisibleToUser()) {
            refreshSocketSubscription()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnDisconnectEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowSocketConnectingProgressEvent) {
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun isAutoLoadDisabled(): Boolean = false
}
