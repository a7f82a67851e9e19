/*
 * Shows a user's profile page with a collapsing header and a two-page pager, where page 0 is
 * UserShowHomeFragment and page 1 is UserShowAccountFragment. The user id, nickname, account index
 * and start tab come from router extras or from query parameters of the intent URI. initData
 * clamps the tab and asks UserShowActivityPresenter to load data, and results come back through
 * View callbacks such as getUserInfoSuccess. Each result is merged into one UserViewModel, which
 * the header view, sharing and pager setup all read. The pager is built on the first successful
 * load, and account switches reach the fragments through OnDataCallback.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.palette.graphics.Palette

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.oldBase.SimpleFragmentStatePagerAdapter
import com.solvator.basiclib.behavior.AppBarLayoutBehavior
import com.solvator.basiclib.callback.BackToTopCallBack
import com.solvator.basiclib.callback.TabCallback
import com.solvator.basiclib.event.ChangeUserEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.qmui.FmQMUITipDialog
import com.solvator.basiclib.expand.qmui.showUserShowGuide
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.expand.view.setOnClickWithIntervalIfLogin
import com.solvator.basiclib.expand.view.setOnDoubleClick
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.net.model.newmodel.response.ShareCustomModel
import com.solvator.basiclib.net.model.newmodel.viewmodel.AccountListViewModel
import com.solvator.basiclib.utils.BitmapUtil
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.widget.popupwindow.AccountExpirePop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.ActivityUserShowPageBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.presenter.UserShowActivityPresenter
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowAccountFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowHomeFragment
import com.solvator.componentfollowtraders.viewModel.usershow.SubscribeButtonModel
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel
import com.solvator.componentfollowtraders.widget.usershow.UserInfoWrapperView
import com.solvator.widget.popup.GuidePop
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar

import kotlin.math.abs

import org.greenrobot.eventbus.Subscribe

/**
 * 用户详情页面
 */
@Route(path = "/followtraders/traderdetail", name = "用户详情页面")
class UserShowActivity : MActivity<UserShowActivityPresenter, ActivityUserShowPageBinding>(),
    OnSwitchTabListener, UserShowActivityPresenter.View, UserInfoWrapperView.OnAccountChangeListener,
    UserInfoWrapperView.OnBtnClickListener, UserShowViewRoot, BackToTopCallBack {
    /**
     * A value above 0 means data is loaded by id; otherwise the id is looked up by nickName.
     */
    @Autowired(name = "mUserId")
    @JvmField
    var userId = 0
    @Autowired
    @JvmField
    var nickName: String? = null
    /**
     * -1 means no account is chosen. getUserInfoSuccess only notifies fragments when this is 0 or
     * more, and a URI value other than -1 forces page 1.
     */
    @Autowired
    @JvmField
    var accountIndex = -1
    /**
     * Pager page to show, where 0 is the home fragment and 1 is the account fragment. initData
     * clamps incoming values into this range.
     */
    @Autowired
    @JvmField
    var tabIndex = TAB_ACCOUNT
    /**
     * Copied into UserViewModel.signature during initData; null becomes an empty string.
     */
    @Autowired
    @JvmField
    var subTabType: String? = ""
    private var isTrader = false
    /**
     * Page currently shown, set by switch_. Sharing and backToTop ask it for TabCallback and
     * BackToTopCallBack data, and fall back to empty values when it is null or lacks the
     * interface.
     */
    private var currentFragment: Fragment? = null
    /**
     * An empty list means the pager has not been built yet. getUserInfoSuccess relies on this to
     * build the pager only on the first load.
     */
    private var fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Presenter results are merged into this instance with copyFrom rather than replacing it.
     */
    private var userViewModel: UserViewModel? = null
    /**
     * True when the page opens on tab 0. While it is set, getAccountInfo reloads user info and the
     * first load tells the fragments to fetch account data.
     */
    private var needReload = true
    /**
     * Set by onAppBarOffsetChanged; true only while the header is fully collapsed.
     */
    private var appBarTop = false
    override fun isCanScrollToTop(): Boolean {
        return true
    }

    /**
     * UI控件
     */
    private var toastView: TextView? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_user_show_page
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 已恢复的页面先设为不可见
        supportFragmentManager.fragments.forEach {
            if (it is UserShowHomeFragment || it is UserShowAccountFragment) {
                it.userVisibleHint = false
            }
        }
    }

    public override fun initData() {
        initAppBar()
        // Inflated once and reused by shieldUserRelationFailed for centred custom toasts. It is
        // null if the layout root is not a TextView.
        toastView = layoutInflater.inflate(R.layout.layout_toast_feed, null) as? TextView
        userViewModel =
            ViewModelProviders.of(this).get(USER_VIEW_MODEL_KEY, UserViewModel::class.java)
        userViewModel?.signature = subTabType ?: ""
        initStatusBar()
        initListeners()
        // Must be computed before clamping, so only a tab that was exactly 0 on arrival enables
        // reloading.
        needReload = tabIndex == TAB_ACCOUNT
        // Clamp into the two pages, e.g. 5 becomes 1 and -2 becomes 0.
        if (tabIndex > 1) tabIndex = TAB_INDEX
        if (tabIndex < 0) tabIndex = 0
        loadInitialData()
    }

    override fun initWidgets() {
        super.initWidgets()
        try {
            // Link query parameters override the router extras. A non-numeric value makes toInt
            // throw, and the catch keeps whatever was assigned before the failure, e.g. userid=abc
            // leaves both userId and accountIndex unchanged.
            val data = intent.data
            if (data != null) {
                val userIdStr = data.getQueryParameter("userid") ?: "0"
                userId = userIdStr.toInt()
                val accountIndexStr = data.getQueryParameter("accountIndex") ?: "-1"
                accountIndex = accountIndexStr.toInt()
                // Any explicit account index in the link, e.g. 3, opens page 1.
                if (accountIndex != -1) tabIndex = TAB_INDEX
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadInitialData() {
        // With a known id, the translation check, user info, a visit record and the account list
        // are requested together. Otherwise the id is resolved from the nickname, using an empty
        // string when none was given.
        if (userId > 0) {
            mPresenter.checkNeedTranslate()
            mPresenter.loadUserInfo(accountIndex)
            mPresenter.recordVisit(userId)
            mPresenter.getAccountList()
        } else {
            mPresenter.loadUserIdByNickname(nickName ?: "")
        }
        // The placeholder stays until getUserInfoSuccess hides it.
        mBinding.ivBgPlaceholder.setVisibleOrGone(true)
    }

    override fun getAccountList(accountList: List<AccountListViewModel>) {
        // Stored before the header update so the switch-account button can read the new list.
        userViewModel?.accountList = accountList
        mBinding.userInfoWrapperView.updateSwitchAccountButton()
    }

    override fun getUserId(): Int {
        return userId
    }

    override fun getAccountIndex(): Int {
        return accountIndex
    }

    override fun getAccountInfo(): Boolean {
        // The flag is returned so the caller knows whether a reload was started.
        if (needReload) {
            mPresenter.loadUserInfo(accountIndex, changeAccount = false, reLoad = true)
        }
        return needReload
    }

    override fun changeAccountFailed(msg: String) {
        mBinding.userInfoWrapperView.dismissAccountPop()
        createFmTipDialog(msg, FmQMUITipDialog.Builder.TYPE_ERROR).showDialogForDuration()
    }

    public override fun isAppBarTop(): Boolean {
        return appBarTop
    }

    override fun setAccountIndex(accountIndex: Int) {
        this.accountIndex = accountIndex
    }

    override fun getNickName(): String {
        return nickName ?: ""
    }

    override fun setNickName(nickName: String) {
        this.nickName = nickName
    }

    override fun switch_(tabIndex: Int) {
        if (fragments.isNotEmpty()) {
            // The modulo keeps any index inside the pager, e.g. 3 with two pages selects page 1.
            // Smooth scrolling is off.
            mBinding.viewPager.setCurrentItem(tabIndex % fragments.size, false)
            currentFragment = fragments[tabIndex % fragments.size]
        }
        // The subtitle and button label follow the selected page. Page 0 hides the subtitle and
        // shows the trading-account label.
        mBinding.tvIndex.setVisibleOrGone(tabIndex != TAB_ACCOUNT)
        if (tabIndex == TAB_ACCOUNT) {
            mBinding.btnChangePage.text = ResUtils.getString2(R.string.trade_account)
        } else {
            mBinding.btnChangePage.text = ResUtils.getString2(R.string.index_page)
        }
        mBinding.userInfoWrapperView.setViewVisible(tabIndex)
    }

    /**
     * Shows page 0 without changing tabIndex.
     */
    override fun switchToMainPage() {
        switch_(0)
    }

    override fun accountError(accountError: Boolean) {}
    override fun getAppBarLayout(): AppBarLayout {
        return mBinding.appBar
    }

    /**
     * 初始化
     */
    private fun initAppBar() {
        // Installs AppBarLayoutBehavior; enableAppBarDrag later reads this behavior back from the
        // same params.
        val params = mBinding.appBar.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = AppBarLayoutBehavior()
        params.behavior = behavior
        mBinding.appBar.layoutParams = params
        //背景高度
        val bgParams = mBinding.ivBg.layoutParams as ConstraintLayout.LayoutParams
        // The background height is the status bar height plus a fixed dimension, so the image also
        // lies under the transparent status bar.
        bgParams.height = ImmersionBar.getStatusBarHeight(this) + ResUtils.getDimensionPixelOffset2(
            R.dimen.y200
        )
        mBinding.ivBg.layoutParams = bgParams
    }

    private fun initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(com.solvator.basiclib.R.color.black)
            .autoNavigationBarDarkModeEnable(true).transparentStatusBar().init()
        // Pads the title bar by the status bar height so its content sits below the transparent
        // status bar.
        ImmersionBar.setTitleBar(this, mBinding.titleBar)
    }

    private fun initPager() {
        // Clearing and notifying first lets the adapter drop its pages before the list is rebuilt.
        if (fragments.isNotEmpty()) {
            fragments.clear()
            mBinding.viewPager.adapter?.notifyDataSetChanged()
        }
        // Restored fragments are reused instead of duplicated. Each one's onAccountChanged is
        // posted, so it runs after the current pass, once the adapter is attached.
        supportFragmentManager.fragments.forEach {
            if (it is UserShowHomeFragment || it is UserShowAccountFragment) {
                fragments.add(it)
                mBinding.viewPager.post { (it as? OnDataCallback)?.onAccountChanged() }
            }
        }
        // On a fresh start the home page is added first and the account page second, matching tab
        // values 0 and 1. The role comes from the user info just copied into the ViewModel, or 0
        // if there is none.
        if (fragments.isEmpty()) {
            fragments.add(UserShowHomeFragment.newInstance(userId, userViewModel?.role ?: 0))
            fragments.add(UserShowAccountFragment.newInstance())
        }
        // Keeps every page alive, so switching pages never recreates a fragment.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        mBinding.viewPager.adapter =
            SimpleFragmentStatePagerAdapter(supportFragmentManager, fragments, emptyList())
    }

    private fun initListeners() {
        mBinding.ivBack.setOnClickWithInterval {
            finish()
        }
        mBinding.titleBar.setOnDoubleClick {
            backToTop()
        }
        mBinding.btnChangePage.setOnClickListener { onSwitchClicked() }
        // Posted so it runs after the current layout pass, on the behavior installed by
        // initAppBar.
        mBinding.btnChangePage.post(this::enableAppBarDrag)
        mBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
            onAppBarOffsetChanged(appBar, verticalOffset)
        })
        // Sharing goes through the login-gated, rate-limited click helper.
        mBinding.mineMore.setOnClickWithIntervalIfLogin {
            shareProfile()
        }
        mBinding.userInfoWrapperView.onAccountChangeListener = this
        mBinding.userInfoWrapperView.onBtnClickListener = this
    }

    /**
     * 在主页与交易账户页之间切换
     */
    private fun onSwitchClicked() {
        // From page 0, the switch to page 1 is refused unless accountIndex is above 0, so -1 and 0
        // both leave the page unchanged and skip the vibration. From page 1 the switch always
        // returns to page 0.
        if (tabIndex == TAB_ACCOUNT) {
            if (accountIndex <= 0) return
            tabIndex = TAB_INDEX
        } else {
            tabIndex = TAB_ACCOUNT
        }
        VibratorUtil.Vibrate(this, 70L)
        switch_(tabIndex)
    }

    override fun attentionHim(attention: Boolean) {
        // Only the "he" side of the relation is set here; the header then redraws with both flags
        // from the ViewModel.
        userViewModel?.run {
            attentionHe = attention
            mBinding.userInfoWrapperView.setAttentionRelation(isAttentionHe, isAttentionMe)
        }
    }

    /**
     * 绑定标签
     */
    private fun bindUserInfo(userInfo: UserViewModel) {
        mBinding.tvNickname.text = userInfo.nickname
        mBinding.tvIndex.text = userInfo.subtitleText
        val bgUrl = userInfo.bgUrl
        // A blank URL keeps the current background. The image is only loaded while ivBg has no
        // tag; otherwise loadBackground returns at once.
        if (!bgUrl.isNullOrBlank()) {
            loadBackground(bgUrl, mBinding.ivBg.tag == null)
        }
    }

    private fun shareProfile() {
        val shareCustomModel: ShareCustomModel
        val shareContent: String
        val vm = userViewModel
        // Page 1 shares the account, using its strategy text and the account-tab URL. Page 0
        // shares the profile intro and a tab URL. Both take the tab key, content and title from
        // the current fragment if it implements TabCallback.
        if (tabIndex == TAB_INDEX) {
            shareContent = TextUtils.concat(
                ResUtils.getString2(
                    R.string.trade_strategy
                ), vm?.strategy ?: ""
            ).toString()
            val shareUrl = UrlManager.getAccountTabUrl(
                userId,
                accountIndex,
                (currentFragment as? TabCallback)?.tab ?: ""
            )
            shareCustomModel = ShareCustomModel(
                shareUrl,
                (currentFragment as? TabCallback)?.tabContent ?: "",
                (currentFragment as? TabCallback)?.tabTitle ?: "",
                vm?.avatar ?: ""
            )
        } else {
            shareContent = TextUtils.concat(
                ResUtils.getString2(
                    R.string.people_intro
                ), vm?.intro ?: ""
            ).toString()
            shareCustomModel = ShareCustomModel(
                UrlManager.getTabUrl(userId, (currentFragment as? TabCallback)?.tab ?: ""),
                (currentFragment as? TabCallback)?.tabContent ?: "",
                (currentFragment as? TabCallback)?.tabTitle ?: "",
                vm?.avatar ?: ""
            )
        }
        shareCustomModel.type = 10004
        val shareParams = shareCustomModel.params
        shareParams["userId"] = userId.toString()
        // These values may be null when the ViewModel or its fields are missing; the map receives
        // them as they are.
        shareParams["nickname"] = nickName
        shareParams["intro"] = shareContent
        shareParams["blogCount"] = vm?.blogs?.toString()
        shareParams["popularityCount"] = vm?.popularity?.toString()
        shareParams["fansCount"] = vm?.fans?.toString()
        shareParams["subTabType"] = (currentFragment as? TabCallback)?.tab
        shareParams["accountRole"] = vm?.role?.toString()
        shareParams["subscriptions"] = vm?.subscribingCount?.toString()
        val medalList: MutableList<String> = ArrayList()
        // Only each social tag's picture is shared, serialized by Gson as a JSON array of strings.
        vm?.socialTags?.forEach {
            medalList.add(it.picture)
        }
        shareParams["medalList"] = Gson().toJson(medalList)
        // Account figures are added only on page 1.
        if (tabIndex == TAB_INDEX) {
            // A null ViewModel or a negative score gives 0.0, e.g. a score of -1.0 is formatted as
            // 0.0.
            val starScore =
                if ((vm?.ratingScore ?: 0.0) >= 0 && vm != null) vm.ratingScore else 0.0
            shareParams["userType"] = vm?.accountType?.toString()
            shareParams["accountIndex"] = accountIndex.toString()
            shareParams["grade"] = DoubleUtil.formatDecimal(starScore, 1)
            // Missing profit and equity default to 0.0 before formatting.
            shareParams["closeProfit"] = DoubleUtil.format2Decimal(vm?.profit ?: 0.0)
            shareParams["equity"] = DoubleUtil.format2Decimal(vm?.equity ?: 0.0)
        }
        ShareActivity.launchWithCustomModel(this, shareCustomModel, false)
    }

    override fun getSubscribePriceAndButton(subscribeButtonModel: SubscribeButtonModel) {
        // Nothing happens before the ViewModel exists.
        userViewModel?.run {
            subscribeButton = subscribeButtonModel
            mBinding.userInfoWrapperView.refreshSubscribeButton()
        }
    }

    override fun getUserInfoSuccess(userInfo: UserViewModel) {
        userViewModel?.run {
            // Merged into the existing ViewModel, so every holder of that instance sees the new
            // data.
            copyFrom(userInfo)
            // The pager is built on the first success only; later loads reuse it and keep the
            // current page.
            if (fragments.isEmpty()) {
                initPager()
                switch_(tabIndex)
            }
            bindUserInfo(this)
            // On page 0 the switch button and guide depend on showAccount; on page 1 they are
            // always shown.
            if (tabIndex == TAB_ACCOUNT) {
                showSwitchGuide(showAccount)
            } else {
                showSwitchGuide(true)
            }
            if (needReload && accountIndex >= 0) {
                // Posted so fragments just added by initPager are attached before they are asked
                // for account data.
                mBinding.btnChangePage.post { notifyAccountData() }
            }
            mBinding.userInfoWrapperView.setData(tabIndex, this)
        }
        mBinding.ivBgPlaceholder.setVisibleOrGone(false)
    }

    private fun loadBackground(bgUrl: String, setStatusBarColor: Boolean) {
        // With false the background is left as it is and nothing is loaded.
        if (!setStatusBarColor) return
        GlideApp.with(activityInstance)
            .asBitmap()
            .load(bgUrl)
            .listener(object : RequestListener<Bitmap> {
                // Returning false leaves the failure to Glide's normal handling.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    e?.printStackTrace()
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    if (resource == null) return false
                    // Only a strip at the top of the image, as tall as the status bar, is sampled,
                    // because that strip lies under the status bar text.
                    Palette.from(
                        BitmapUtil.cropBitmap(
                            resource,
                            resource.width,
                            ImmersionBar.getStatusBarHeight(activityInstance)
                        )
                    )
                        .generate {
                            // Light colours get dark status-bar text and dark colours get light
                            // text, e.g. white (luminance 1.0) gives dark text and black (0.0)
                            // gives light text. If Palette finds no dominant swatch, the current
                            // setting stays.
                            it?.dominantSwatch?.let { swatch ->
                                if (androidx.core.graphics.ColorUtils.calculateLuminance(swatch.rgb) >= 0.4) {
                                    ImmersionBar.with(activityInstance).statusBarDarkFont(true).init()
                                } else {
                                    ImmersionBar.with(activityInstance).statusBarDarkFont(false).init()
                                }
                            }
                        }
                    // Returning false lets Glide still place the bitmap into ivBg.
                    return false
                }
            })
            .into(mBinding.ivBg)
    }

    private fun showSwitchGuide(show: Boolean) {
        // The switch button is shown only together with its guide.
        mBinding.btnChangePage.setVisibleOrGone(show)
        if (show) {
            GuidePop.GuideBean(0,
                mBinding.btnChangePage, ResUtils.getString2(
                    R.string.followtraders_trade_switch_main_account_page
                ), "", "", 0, 0, 0).also {
                mBinding.btnChangePage.showUserShowGuide("user_show_switch_page_tip", it, 1)
            }
        }
    }

    /**
     * Called from the presenter. The values take effect where tabIndex and needReload are next
     * read, such as getUserInfoSuccess and getAccountInfo.
     */
    override fun setTabIndex(tabIndex: Int, needReload: Boolean) {
        this.tabIndex = tabIndex
        this.needReload = needReload
    }

    override fun setType(isTrader: Boolean) {
        this.isTrader = isTrader
    }

    override fun isTrader(): Boolean {
        return isTrader
    }

    override fun setUserId(userId: Int) {
        this.userId = userId
    }

    override fun getAttentionButton(
        isAttentionHe: Boolean,
        isAttentionMe: Boolean,
        isBlockedHe: Boolean
    ) {
        mBinding.userInfoWrapperView.setAttentionRelationWithBlog(
            isAttentionHe, isAttentionMe, isBlockedHe
        )
    }

    override fun dismissAccountPop() {
        mBinding.userInfoWrapperView.dismissAccountPop()
    }

    override fun changeAccountSuccess(userInfo: UserViewModel) {
        // After an account switch, the activity takes the ViewModel's accountIndex. Then the
        // header and every fragment implementing OnDataCallback are refreshed.
        userViewModel?.copyFrom(userInfo)
        userViewModel?.let {
            accountIndex = it.accountIndex
            bindUserInfo(it)
            mBinding.userInfoWrapperView.changeAccount(it)
            fragments.forEach { frag ->
                (frag as? OnDataCallback)?.onAccountChanged()
            }
        }
    }

    override fun finish() {
        // When no main activity is open, one is started before this page closes.
        if (!FollowMeApp.isContainsMainFragmentActivity()) {
            FollowMeApp.toMainFragmentActivity(this)
        }
        super.finish()
    }

    private fun notifyAccountData() {
        // Only fragments implementing OnDataCallback are asked; the others are skipped.
        fragments.forEach { if (it is OnDataCallback) it.getAccountData() }
    }

    override fun isNeedTranslate(transition: Boolean) {
        userViewModel?.run {
            displayed = transition
            mBinding.userInfoWrapperView.refreshTranslation()
        }
    }

    override fun useImmersionBar(): Boolean {
        return true
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun onSubscribeClick() {
        // With no visible trading accounts, a popup suggests adding one. Otherwise the follower
        // list for this user and account opens in the web activity with a request code.
        if (AccountManager.getVisibleAccounts().isEmpty()) {
            val pop = AccountExpirePop(this)
            pop.setType(2)?.setTitle(
                ResUtils.getString2(
                    R.string.demo_account_expired_new_change
                )
            )
                ?.setHit(ResUtils.getString2(R.string.subscribe_add_acount_tip))?.setSure(
                    ResUtils.getString2(R.string.app_add)
                )
                ?.setCancel(ResUtils.getString2(R.string.next_time))
            XPopup.Builder(this).dismissOnTouchOutside(true)
                .moveUpToKeyboard(false).asCustom(pop).show()
        } else {
            NormalWebActivity.openWebPageWithCode(UrlManager.getFollowerListUrl(userId, accountIndex), 54001002)
        }
    }

    override fun onAttentionClick(attentionHim: Boolean, isBlogHe: Boolean) {
        // When the user is blocked, the click goes to blockUser2 with this user's id instead of
        // toggling attention.
        if (isBlogHe) {
            mPresenter.blockUser2(0, userId)
        } else {
            mPresenter.toggleAttention(userId, attentionHim)
        }
    }

    @Subscribe
    fun onEvent(event: UserStatusChangeEvent) {
        // A user status change refreshes only the translation state and the follow button, not the
        // whole profile.
        mPresenter.checkNeedTranslate()
        mPresenter.loadAttentionButton()
    }

    override fun onAccountSelected(item: AccountListViewModel) {
        // The second argument is the changeAccount flag, set here because another account was
        // picked.
        mPresenter.loadUserInfo(item.accountIndex, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results from the change-user screen are handled. The event is read back
        // as a Serializable extra stored under its class name.
        if (resultCode != RESULT_OK) return
        if (requestCode == REQUEST_CODE_CHANGE_USER) {
            val event = data?.getSerializableExtra(ChangeUserEvent::class.java.name) as? ChangeUserEvent
            event?.let {
                // A new cover forces the image load and the status-bar recolour, whatever the ivBg
                // tag holds.
                if (!it.coverUrl.isNullOrBlank()) loadBackground(it.coverUrl.orEmpty(), true)
                mBinding.userInfoWrapperView.updateUserInfo(it)
            }
        }
    }

    /**
     * Scrolls the current page to its top if it supports that, then fully expands the header.
     */
    override fun backToTop() {
        (currentFragment as? BackToTopCallBack)?.backToTop()
        mBinding.appBar.setExpanded(true)
    }

    override fun shieldUserRelationSuccess(status: Int) {
        // Success shows its message through the same centred toast used for failures. It then
        // clears the follow flag and the blocked state in the header.
        shieldUserRelationFailed(
            ResUtils.getFormattedString(
                R.string.cancel_shlied_name,
                getNickName()
            )
        )
        userViewModel?.let {
            it.attentionHe = false
            mBinding.userInfoWrapperView.setAttentionRelationWithBlog(
                it.isAttentionHe,
                it.isAttentionMe,
                false
            )
        }
    }

    override fun shieldUserRelationFailed(message: String?) {
        // A null message shows nothing.
        if (message != null) {
            toastView?.text = message
            CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
            CustomToastUtils.showCustomShortView(toastView)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    private fun enableAppBarDrag() {
        val layoutParams = mBinding.appBar.layoutParams as CoordinatorLayout.LayoutParams
        // With a nullable cast, no drag callback is set when the params carry no behavior.
        val behavior = layoutParams.behavior as AppBarLayout.Behavior?
        behavior?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            // Returning true lets the header be dragged directly at all times.
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return true
            }
        })
    }

    /**
     * verticalOffset runs from 0 when the header is expanded to minus totalScrollRange when it is
     * collapsed.
     */
    private fun onAppBarOffsetChanged(appBar: AppBarLayout, verticalOffset: Int) {
        //总高度
        val rangOfScreen = appBar.totalScrollRange
        //背景alpha
        val scrollPercentOfAlpha = abs(verticalOffset * 1.0f) / rangOfScreen
        //起点值
        val originAlpha = 0.5f
        // Background alpha grows with the scrolled fraction up to 0.5, e.g. a range of 400 and an
        // offset of -200 give a fraction of 0.5 and an alpha of 0.25 on color_333333.
        val bgAlpha = ColorUtils.setAlphaComponent(
            ResUtils.getColor(
                R.color.color_333333
            ), originAlpha * scrollPercentOfAlpha
        )
        //滑动距离
        val scrollHeight = abs(verticalOffset * 1.0f)
        //头部信息滑动下移的距离
        val infoTranslation = scrollHeight - mBinding.userInfoWrapperView.getNameTop()
        // Progress measures how far the scroll has passed the name's top, relative to the header's
        // scroll distance. For example, scroll 200, name top 150 and distance 100 give 0.5. A
        // negative value means the name is still visible in the header.
        val progress = infoTranslation / mBinding.userInfoWrapperView.getScrollTotalDistance()
        //设置透明度
        if (progress >= 0) {
            // Doubled so the collapsed title reaches full opacity halfway, e.g. 0.5 gives alpha
            // 1.0.
            mBinding.tvNickname.alpha = progress * 2
            mBinding.tvIndex.alpha = progress * 2
        }

        //设置标题的显示隐藏
        mBinding.tvNickname.setVisibleOrGone(progress >= 0)
        // The subtitle appears in the collapsed bar only on page 1.
        mBinding.tvIndex.setVisibleOrGone(tabIndex == TAB_INDEX && progress >= 0)

        // True only when the offset equals the full scroll range.
        appBarTop = abs(verticalOffset) == appBar.totalScrollRange
    }

    override fun onDestroy() {
        // Glide requests are paused and its memory cache cleared only while the activity still
        // counts as alive.
        if (ActivityUtils.isActivityAlive(this)) {
            GlideApp.with(this).pauseRequests()
            Glide.get(this).clearMemory()
        }
        super.onDestroy()
    }

    companion object {
        const val TAB_KEY = "tab"
        /**
         * Key for the activity-scoped UserViewModel.
         */
        const val USER_VIEW_MODEL_KEY = "user_show_view_model"
        /**
         * Pager positions: 0 is the home fragment and 1 is the account fragment.
         */
        const val TAB_ACCOUNT = 0
        const val TAB_INDEX = 1
        /**
         * Request code under which onActivityResult reads a ChangeUserEvent.
         */
        const val REQUEST_CODE_CHANGE_USER = 1001
    }
}
