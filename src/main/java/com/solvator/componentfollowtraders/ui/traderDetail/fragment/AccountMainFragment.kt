/*
 * Shows the current trading account's header, an ad banner and a four-page tabbed pager, and lets
 * the user switch accounts or reset a demo account. initData builds the pager adapter and the tab
 * indicator first, and then setupTabs refreshes the header, asks the presenter for fCash and ads,
 * and rebuilds the titles and pages unless the account has expired. Presenter callbacks
 * (checkFcash, getAdSuccess, resetDemoSuccess) feed their results back into fields and views.
 * EventBus events delivered on the main thread re-run setupTabs when the account list or the
 * active account changes. They also update the switch-account popup, which is kept in
 * changeAccountPop for as long as it exists.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.oldBase.FeedPagerAdapter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.bridge.ServiceBridgeManager
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.event.UserAccountListRefreshFinishEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithIntervalIfLogin
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserInfoManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import com.solvator.basiclib.net.model.newmodel.viewmodel.ChangeAccountModel
import com.solvator.basiclib.net.model.newmodel.viewmodel.MainViewModel
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.indicator.ShiftyNavigator
import com.solvator.basiclib.widget.popupwindow.FinalChangeAccountPop
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.viewpager.FmDrawerLayout
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentAccountMainBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment
import com.solvator.componentfollowtraders.presenter.AccountMainPresenter
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel
import com.solvator.componentfollowtraders.widget.ResetDemoAccountPop
import com.gyf.immersionbar.ImmersionBar
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主页-账户
 */
class AccountMainFragment : MFragment<AccountMainPresenter, FollowtradersFragmentAccountMainBinding>(), FmDrawerLayout.DrawerConsumer, FinalChangeAccountPop.OnCheckedChangeListener,
    AccountMainPresenter.View {
    /**
     * Fetched from the activity's ViewModelProvider under the key "user_show_view_model", so other
     * fragments of the same activity that use this key get the same instance; refreshUserViewModel
     * copies the current user identity into it.
     */
    private var userViewModel: UserViewModel? = null
    private var mainViewModel: MainViewModel? = null
    /**
     * Replaced by a new popup on every showChangeAccountPop call and null until the first one; the
     * event handlers use it to push list, net value and current-index updates while it is open.
     */
    private var changeAccountPop: FinalChangeAccountPop? = null
    /**
     * Only loadAccountListModel assigns this, and only with an account whose accountIndex is above
     * 0; otherwise the previous value stays, and it is never set back to null.
     */
    private var accountListModel: AccountListModel? = null

    /**
     * Latest value delivered by the presenter through checkFcash; while it is still null, both
     * reset popups take the recreate path rather than the wallet path.
     */
    private var fCash: Double? = null

    /**
     * The popup starts from the cached AccountManager.accounts list. Once it is on screen, the
     * presenter reloads the account list, and the UserAccountListRefreshFinishEvent handler then
     * pushes the fresh list into it while isShow is true.
     */
    private fun showChangeAccountPop() {
        changeAccountPop = FinalChangeAccountPop(activityInstance)
        XPopup.Builder(activityInstance)
            .moveUpToKeyboard(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow() {
                    presenter.getAccountList()
                }
            })
            .asCustom(
                changeAccountPop?.isAddFooterOfCreateAccountView(true)
                    ?.setOriginList(AccountManager.accounts)
                    ?.setOnCheckedChangeListener(this)
            )
            .show()
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    private var pagerAdapter: FeedPagerAdapter? = null
    private var navigator: ShiftyNavigator? = null
    private var adImageView: ImageView? = null
    fun getAdImageView(): ImageView? {
        return adImageView
    }

    fun setAdImageView(adImageView: ImageView?) {
        this.adImageView = adImageView
    }

    private var checkBox: CheckBox? = null
    fun getCheckBox(): CheckBox? {
        return checkBox
    }

    fun setCheckBox(checkBox: CheckBox?) {
        this.checkBox = checkBox
    }

    /**
     * Example: a user copy whose account has accountIndex 0 leaves accountListModel unchanged, so
     * the header keeps showing the earlier account.
     */
    private fun loadAccountListModel() {
        val userCopy = UserManager.getUserCopy()
        if (userCopy != null) {
            userCopy.accountList?.let {
                if (it.accountIndex > 0) {
                    accountListModel = it
                }
            }
        }
    }

    /**
     * Inflated once, on first use, with no parent and then reused for every reset toast; the safe
     * cast yields null if the layout root is not a TextView.
     */
    private val newToastView: TextView? by lazy {
        layoutInflater.inflate(R.layout.layout_toast_feed, null) as? TextView
    }

    private val toastView: TextView?
        get() = newToastView

    private var titles: MutableList<String> = ArrayList()
    private var fragments: MutableList<Fragment> = ArrayList()
    /**
     * On each global layout, asks the navigator to re-measure until it reports isReMeasureFinish.
     * Then it makes the indicator visible and unregisters itself. setupTabs clears the flag and
     * registers it again after each rebuild.
     */
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val shiftyNavigator = navigator
            if (shiftyNavigator != null && shiftyNavigator.isReMeasureFinish) {
                binding?.tabMagicIndicator?.visibility = View.VISIBLE
                binding?.tabMagicIndicator?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            } else {
                navigator?.reMeasure()
            }
        }
    }

    fun getLayoutListener(): ViewTreeObserver.OnGlobalLayoutListener {
        return layoutListener
    }

    /**
     * Order matters: the header and the fCash request run even for an expired account. The expired
     * branch returns early and shows the demo overlay. In that case ads are not requested and the
     * existing titles and pages are left as they were.
     */
    private fun setupTabs() {
        refreshHeaderInfo()

        //fcash查询
        presenter.checkFcash()

        if (UserManager.isAccountExpired) {
            binding?.includedDemo?.root?.setVisibleOrGone(true)
            return
        } else {
            binding?.includedDemo?.root?.setVisibleOrGone(false)
        }
        //广告
        presenter.getAdData()

        // The navigator adapter reads the titles property each time it is called, so reassigning
        // it below is enough for getCount and getTitleView to see the new list.
        titles.clear()
        fragments.clear()

        //标题
        titles = mutableListOf(
            ResUtils.getString2(R.string.performance),
            ResUtils.getString2(R.string.subscribe),
            ResUtils.getString2(R.string.account_general),
            ResUtils.getString2(R.string.order)
        )

        //页面
        val accountManagerOrderFragment = ServiceBridgeManager.tradeBridge?.getAccountManagerOrderFragment() ?: Fragment()
        // Both web pages use the same accountIndex: the second tab gets the position-list URL and
        // the third gets the position URL. Without an account list, an empty string is passed.
        val strPositionList = UserManager.getUserCopy()?.accountList?.let { UrlManager.getPositionListUrl(it.accountIndex) } ?: ""
        val strOrderList = UserManager.getUserCopy()?.accountList?.let { UrlManager.getPositionUrl(it.accountIndex) } ?: ""
        // Pages are added in the same order as the four titles, so title index i belongs to page
        // i.
        fragments.addAll(
            listOf(
                UserShowChartFragment.newInstance(),
                AccountManagerWebFragment.newInstance(strPositionList),
                AccountManagerWebFragment.newInstance(strOrderList),
                accountManagerOrderFragment
            )
        )

        // The adapter was built in initViewPager over the earlier list objects, so the new lists
        // reach it only through this updateData call.
        pagerAdapter?.updateData(fragments, titles)

        binding?.tabMagicIndicator?.navigator?.notifyDataSetChanged()
        // Setting the limit to the page count keeps all four pages alive, so switching tabs does
        // not recreate the chart or the web pages.
        binding?.viewpager?.offscreenPageLimit = fragments.size
        navigator?.isReMeasureFinish = false
        // Removing before adding stops repeated setupTabs calls from registering the same listener
        // more than once.
        binding?.tabMagicIndicator?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        binding?.tabMagicIndicator?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        // Each rebuild returns to the first tab, which is also the only tab where drawerAble
        // allows the drawer.
        binding?.viewpager?.currentItem = 0

    }

    private fun initListeners() {
        // Opens the drawer only when the host activity implements FmDrawerLayout.DrawerController;
        // otherwise the click does nothing.
        binding?.clMenu?.setOnClickListener {
            (activityInstance as? FmDrawerLayout.DrawerController)?.openDrawer()
        }
        binding?.clTopContent?.setOnClickListener {
            showChangeAccountPop()
        }
        binding?.tvDemoEquity?.setOnClickWithIntervalIfLogin {
            // isDeposit is true only when fCash is known and below 5.0. Example: fCash 3.2 shows
            // the wallet text and opens the personal page. fCash null or 5.0 shows the recreate
            // text and resets the demo.
            val isDeposit = fCash != null && (fCash ?: 0.0).toDouble() < 5.0
            val btnText =
                if (isDeposit)
                    ResUtils.getString2(R.string.followtraders_to_wallet)
                else
                    ResUtils.getString2(R.string.followtraders_title_recreate_demo)

            XPopup.Builder(activityInstance)
                .asCustom(ResetDemoAccountPop(activityInstance)
                    .withBtnText(btnText)
                    .withOnClickListener { popup ->
                        if (isDeposit) {
                            NormalWebActivity.openWebPageWithCode(UrlManager.getPersonalUrl(), 54001001)
                        } else {
                            // The 2 comes back as resetType in resetDemoSuccess, where only this
                            // value makes the header refresh after the account list reloads.
                            presenter.resetDemo(2)
                        }
                        popup.dismiss()
                    })
                .show()
        }
        binding?.btnOpenAccount?.setOnClickWithIntervalIfLogin {
            ActivityRouterHelper.openOpenAccountWeb(activityInstance)
        }
        binding?.includedDemo?.btnOpenAccount.setOnClickWithIntervalIfLogin {
            ActivityRouterHelper.openOpenAccountWeb(activityInstance)
        }
        // Same wallet-or-reset choice as the equity prompt above, but it passes 1, so a successful
        // reset from the demo overlay shows the toast without calling refreshHeaderInfo.
        binding?.includedDemo?.btnReset.setOnClickWithIntervalIfLogin {
            val isDeposit = fCash != null && (fCash ?: 0.0).toDouble() < 5.0
            val btnText =
                if (isDeposit)
                    ResUtils.getString2(R.string.followtraders_to_wallet)
                else
                    ResUtils.getString2(R.string.followtraders_title_recreate_demo)

            XPopup.Builder(activityInstance)
                .asCustom(ResetDemoAccountPop(activityInstance)
                    .withBtnText(btnText)
                    .withOnClickListener { popup ->
                        if (isDeposit) {
                            NormalWebActivity.openWebPageWithCode(UrlManager.getPersonalUrl(), 54001001)
                        } else {
                            presenter.resetDemo(1)
                        }
                        popup.dismiss()
                    })
                .show()
        }
    }

    /**
     * Built over the lists as they stand before setupTabs fills them; later changes reach the
     * adapter only through updateData.
     */
    private fun initViewPager() {
        pagerAdapter = FeedPagerAdapter(childFragmentManager, fragments, titles)
        binding?.viewpager?.adapter = pagerAdapter
    }

    /**
     * If loadAccountListModel leaves accountListModel null, only the open-account button changes.
     * A demo broker gets fixed labels plus an equity-based reset prompt. Any other broker shows
     * "#index", a vertical divider and the account number, all in bold, with the server name
     * below.
     */
    private fun refreshHeaderInfo() {

        //开户按钮状态
        binding?.btnOpenAccount?.setVisibleOrGone(UserManager.hasSingleAccount())
        loadAccountListModel()
        accountListModel?.let {
            if (AccountManager.isDemoBroker(it.brokerID)) {
                binding?.tvAccount?.text = ResUtils.getString2(R.string.demo_account)
                binding?.tvNetvalue?.text = ResUtils.getString2(R.string.follow_me)
                val value = UserManager.getUserCopy()?.accountList?.equity ?: 0.0
                // A missing equity counts as 0.0. Example: 80.0 or no value shows the reset
                // prompt, and 100.0 hides it.
                if (value < 100.0) {
                    binding?.tvDemoEquity?.text = SpanUtils()
                        .appendLine(ResUtils.getString2(R.string.followtraders_to_reset_equity))
                        .append(ResUtils.getString2(R.string.followtraders_to_reset_equity_go))
                        .setBold()
                        .appendSpace(5)
                        .appendImage(R.mipmap.icon_right_go_reset)
                        .setVerticalAlign(2)
                        .create()
                    binding?.tvDemoEquity?.setVisibleOrGone(true)
                } else {
                    binding?.tvDemoEquity?.setVisibleOrGone(false)
                }
            } else {
                binding?.tvDemoEquity?.setVisibleOrGone(false)
                binding?.tvAccount?.text =
                    SpanUtils().append("#${it.accountIndex}")
                        .setBold()
                        .appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x10))
                        .appendImage(R.drawable.shape_divider_vertical, 2)
                        .appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x10))
                        .append(it.account ?: "")
                        .setBold()
                        .create()

                binding?.tvNetvalue?.text = it.serverName ?: ""
            }
        }

    }

    /**
     * Runs after the base presenter attach; userViewModel must be assigned here before
     * refreshUserViewModel can fill it.
     */
    override fun attachPresenter() {
        super.attachPresenter()
        userViewModel = ViewModelProviders.of(activityInstance).get("user_show_view_model", UserViewModel::class.java)
        refreshUserViewModel()

        mainViewModel = FollowMeApp.getAppViewModel(MainViewModel::class.java)
        // The ad image's visibility follows this app-wide LiveData, observed with this fragment as
        // the lifecycle owner.
        mainViewModel?.ensureLoadingState()?.observe(this) {
            binding?.ivAd?.setVisibleOrGone(it)
        }
    }

    /**
     * Copies uid, accountIndex, brokerId and account number from UserManager. It is called again
     * whenever the active account changes, so pages reading the shared view model see the new
     * account.
     */
    private  fun refreshUserViewModel() {
        userViewModel?.run {
            uid = UserManager.getUserId()
            accountIndex = UserManager.getAccountIndex2()
            brokerId = UserManager.getBrokerId2()
            accountNo = UserManager.getAccount()
        }
    }

    override fun onViewInflated() {
        super.onViewInflated()
        // Replaces only the top padding with the status-bar height so the header is drawn below
        // the status bar; the other paddings are kept.
        binding?.clHeadProfit?.run {
            setPadding(
                paddingLeft,
                ImmersionBar.getStatusBarHeight(this@AccountMainFragment.context),  //设置顶部状态栏高度padding
                paddingRight,
                paddingBottom
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.followtraders_fragment_account_main
    }

    /**
     * Left empty; loading happens in initData, tryLazyLoad and onActivityCreated instead.
     */
    override fun loadData() {}

    /**
     * Runs once the (lazily inflated) view exists. Order matters: the adapter and navigator must
     * exist before setupTabs, which updates the adapter and resets the navigator's measure flag.
     */
    override fun initData() {
        initViewPager()
        initMagicIndicator()
        setupTabs()
        initListeners()
    }
    /**
     * The drawer may open only while the first page is shown, so horizontal swipes on the other
     * pages go to the pager.
     */
    override fun drawerAble(): Boolean {
        return binding?.viewpager?.currentItem == 0
    }

    override fun getAdSuccess(ads: AdInfoModel) {
        binding?.run {
            ivAd?.let { imageView ->
                val maxWidth = ScreenUtils.getScreenWidth() - ResUtils.getDimensionPixelOffset2(R.dimen.x80)
                // Keeps the ad's aspect ratio at the available width. Example: a 1000 px slot and
                // a 750x300 image give 1000 * 300 / 750 = 400 px.
                val maxHeight = (maxWidth * 1f * ads.imageHeight / ads.imageWidth).toInt()
                GlideApp.with(this@AccountMainFragment)
                    .load(ads.image)
                    .override(maxWidth, maxHeight)
                    .centerCrop()
                    .transform(CenterCrop(), RoundedCornersTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x12), 0))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // On failure the ad and its separator line are hidden. Returning false
                            // leaves Glide's own failure handling in place.
                            imageView.setVisibleOrGone(false)
                            this@AccountMainFragment.binding?.adLine?.setVisibleOrGone(false)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The separator line is shown only together with a loaded ad, so the
                            // layout does not keep an empty gap.
                            imageView.setVisibleOrGone(true)
                            this@AccountMainFragment.binding?.adLine?.setVisibleOrGone(true)
                            return false
                        }

                    })
                    .into(imageView)

                // Opens the ad's main link in the web view through the login-checked click helper.
                ivAd?.setOnClickWithIntervalIfLogin {
                    WebviewUrlHelper.launchUrlWithSource(activityInstance, ads.mainLink, "", false)
                }
            }
        }
    }

    /**
     * fCash is refreshed on lazy load only for supported brokers, while onActivityCreated requests
     * it without that check.
     */
    override fun tryLazyLoad() {
        super.tryLazyLoad()
        if (UserManager.isCurrentBrokerSupported()) {
            //fcash刷新
            presenter.checkFcash()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //fcash刷新
        presenter.checkFcash()
    }

    override fun onCheckedChanged(
        item: ChangeAccountModel,
        isChecked: Boolean,
        ivRefreshing: ImageView?,
        ivChecked: CheckBox?
    ) {
        // Hands the selected account, the row's refreshing icon and checkbox, and the popup itself
        // to the presenter, which performs the switch.
        presenter.changeAccount(item.accountModel, ivRefreshing, ivChecked, changeAccountPop)
    }

    override fun onDismiss(item: ChangeAccountModel?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun checkFcash(fCash: Double) {
        // Only caches the value; it takes effect the next time a reset popup is opened, and no
        // view is redrawn here.
        this.fCash = fCash
    }

    /**
     * A failed reset does nothing. After a success, the account list is reloaded and the toast is
     * shown whether or not that reload worked. The header is refreshed only when the reload
     * succeeded and resetType is 2.
     */
    override fun resetDemoSuccess(isResetSuccess: Boolean, resetType: Int) {
        LogUtils.e("AccountMainFragment=====resetDemoSuccess0000")
        if (isResetSuccess) {
            presenter.getAccountList { _, isGetAccountListSuccess ->
                LogUtils.e("AccountMainFragment=====resetDemoSuccess111111")
                toastView?.text = ResUtils.getString2(R.string.followtraders_demo_reset_done)
                CustomToastUtils.showCustomShortView(toastView)
                if (isGetAccountListSuccess) {
                    if (resetType == 2) {
                        refreshHeaderInfo()
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserAccountListRefreshFinishEvent) {
        // Tabs are rebuilt from this event only while no account with a positive index has been
        // loaded. Example: a null accountListModel counts as 0, so the first list refresh builds
        // the tabs.
        if ((accountListModel?.accountIndex ?: 0) <= 0) {
            refreshUserViewModel()
            setupTabs()
        }

        // While the switch popup is open, it receives the refreshed account list and the user info
        // is reloaded.
        if (changeAccountPop?.isShow == true) {
            changeAccountPop?.setOriginList(AccountManager.accounts, true)

            UserInfoManager.getInstance().refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(changeModel: OrderDataChange) {
        // Forwards each order-driven net-value change to the popup; if the popup was never shown,
        // the safe call does nothing.
        changeAccountPop?.notifyItemNetValue(changeModel.netValue, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        // Only events flagged as account changes refresh the view model, move the popup's checked
        // index and rebuild the tabs; other status changes are ignored.
        if (event.isChangeAccount) {
            LogUtils.e("AccountMainFragment=====${event.isChangeAccount}")
            refreshUserViewModel()
            changeAccountPop?.setCurrentIndex(UserManager.getAccountIndex2())
            setupTabs()
        }
    }

    @JvmField
    val findViewCache: MutableMap<Int, View> = LinkedHashMap()
    override fun clearViewCache() {
        findViewCache.clear()
    }

    /**
     * Only successful lookups are cached, so a missing id is looked up again on each call.
     * onDestroyView clears the cache so that views from a destroyed hierarchy are not returned.
     */
    override fun findCachedView(id: Int): View? {
        var view = findViewCache[id]
        if (view == null) {
            view = getView()?.findViewById<View>(id)
            if (view != null) {
                findViewCache[id] = view
            }
        }
        return view
    }

    private fun initMagicIndicator() {

        binding?.tabMagicIndicator?.setBackgroundColor(Color.WHITE)
        // Assigned before setupTabs runs, because setupTabs resets the navigator's
        // isReMeasureFinish flag and the layout listener calls reMeasure on it.
        navigator = ShiftyNavigator(context, false)
        navigator?.apply {
            setAdapter(object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return titles.size
                }

                override fun getIndicator(context: Context?): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineHeight =
                        ResUtils.getDimension2(R.dimen.y5)

                    indicator.setColors(ResUtils.getColor(R.color.color_ff6200))
                    return indicator
                }

                override fun getTitleView(context: Context?, i: Int): IPagerTitleView {
                    val commonPagerTitleView = CommonPagerTitleView(context)
                    val tvText = TextView(context)
                    val lp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    tvText.setPadding(
                        ResUtils.getDimension2(R.dimen.x30)
                            .toInt(),
                        0,
                        ResUtils.getDimension2(R.dimen.x30)
                            .toInt(),
                        0
                    )
                    tvText.setGravity(Gravity.CENTER)
                    tvText.layoutParams = lp
                    tvText.isSingleLine = true
                    tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    tvText.text = titles[i]
                    commonPagerTitleView.contentView = tvText
                    // Every title is first drawn with only index 0 selected; later selection
                    // changes come through the listener below.
                    updateTitle(tvText, i == 0, i)
                    commonPagerTitleView.onPagerTitleChangeListener =
                        object : CommonPagerTitleView.OnPagerTitleChangeListener {
                            override fun onSelected(index: Int, totalCount: Int) {
                                updateTitle(tvText, true, index)
                            }

                            override fun onDeselected(index: Int, totalCount: Int) {
                                updateTitle(tvText, false, index)
                            }

                            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                            }

                            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                            }
                        }
                    // Tapping a title moves the pager to that title's index; the bound indicator
                    // then updates the selection.
                    commonPagerTitleView.setOnClickListener {
                        binding?.viewpager?.currentItem = i
                    }
                    commonPagerTitleView.tag = i
                    return commonPagerTitleView
                }

                // A selected title is orange and bold, and any other title is gray and normal.
                // When the navigator reports a non-zero width for that index, selection also sets
                // the indicator line to that width so the underline matches the title.
                private fun updateTitle(textView: TextView, isSelect: Boolean, i: Int = 0) {
                    textView.setTextColor(
                        ResUtils.getColor(
                            if (isSelect) R.color.color_ff6200 else R.color.color_666666,
                        )
                    )
                    textView.typeface =
                        if (isSelect) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(
                            Typeface.NORMAL
                        )
                    if (navigator?.getTitleWidth(i) != 0) {
                        if (isSelect) {
                            navigator?.getIndicator()?.lineWidth = (navigator?.getTitleWidth(i) ?: 0).toFloat()
                        }
                    }

                }
            })
        }
        binding?.tabMagicIndicator?.navigator = navigator
        // Links the indicator to the pager so that swipes and page selection drive the title and
        // underline state.
        ViewPagerHelper.bind(binding?.tabMagicIndicator, binding?.viewpager)

    }

}
