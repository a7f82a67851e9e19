/*
 * Runs a drawer panel for the current user: a profile summary with counts, menu rows that open
 * other screens, and an optional ad image. initData wires the click handlers, shows a default
 * profile, builds the brand popup and applies the market-verify visibility. The presenter sends
 * results back through setMineData, setUserBrandType, showFCoins and getAdSuccess. Network loading
 * waits until onCallBack receives true and clears firstOpen, a flag kept across recreation in the
 * saved-instance bundle. Taps that leave the screen set returningFromNav, so onStop can shut the
 * drawer without animation; onResume and tryLazyLoad clear the flag.
 */
package com.solvator.componentuser.ui.fragment.mineFragment

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.bridge.ServiceBridgeManager
import com.solvator.basiclib.callback.CallBack
import com.solvator.basiclib.event.MarketVerifyEvent
import com.solvator.basiclib.event.NewsLetterTopicEvent
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadCircleAvatar
import com.solvator.basiclib.expand.view.setOnClickWithIfLogin
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.ConfigModel
import com.solvator.basiclib.net.model.newmodel.response.UserBrandTypeModel
import com.solvator.basiclib.net.model.newmodel.viewmodel.MainViewModel
import com.solvator.basiclib.utils.global.GlobalConfig
import com.solvator.basiclib.utils.helper.TraderTagHelper
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmPop
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.viewpager.FmDrawerLayout
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.FragmentDrawerMineBinding
import com.solvator.componentuser.di.component.FragmentComponent
import com.solvator.componentuser.di.other.MFragment
import com.solvator.componentuser.model.MineViewModel
import com.solvator.componentuser.ui.activity.setting.suggestionfeedback.SuggestionFeedBackActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions

/**
 * Takes a Boolean status through CallBack, where only true starts loading, and serves as the
 * presenter's View for its results.
 */
@RuntimePermissions
class DrawerMineFragment :
    MFragment<DrawerMinePresenter, FragmentDrawerMineBinding>(),
    CallBack<Boolean?>,
    DrawerMinePresenter.View {
    /**
     * Set only by setUserBrandType and false until then, so a brand-row tap before that result
     * arrives shows the confirm popup.
     */
    private var isBrandUser = false
    private var confirmPop: CustomBottomConfirmPop? = null
    /**
     * Set by click handlers that navigate away and read in onStop; without the reset in onResume,
     * a plain backgrounding after an earlier tap would also close the drawer.
     */
    private var returningFromNav = false

    /**
     * While true, loadData requests nothing and the market-verify refresh skips getAd;
     * onCallBack(true) is the only place that clears it.
     */
    private var firstOpen = true

    /**
     * App-wide view model that may be null, in which case the settings dot is never updated.
     */
    private val mainViewModel: MainViewModel? = FollowMeApp.getAppViewModel(
        MainViewModel::class.java
    )

    /**
     * Gates presenter.getAd in loadData; cleared when market verify is off or the user closes the
     * ad, set again when verify is on.
     */
    private var adEnabled = true


    /**
     * Typed Unit, so reading the property is only a way to run this visibility refresh; initData
     * and onEvent read it for that effect.
     */
    private val isMarketVerify: Unit
        /**
         * 获取审核状态
         */
        get() {
            if (!UmengOnlineConfigAgentUtils.isMarketVerify()) {
                adEnabled = false
                binding?.button?.setVisibleOrGone(false)
                binding?.drawerAdLayout?.setVisibleOrGone(false)
                // When off, the connect button, ad block and F-coin row are all hidden, and
                // adEnabled stops later ad requests.
                binding?.itemFCoin?.setVisibleOrGone(false)
            } else {
                adEnabled = true
                binding?.button?.setVisibleOrGone(true)
                // The ad block is not made visible here; getAdSuccess shows it only once a usable
                // ad arrives.
                binding?.itemFCoin?.setVisibleOrGone(true)

                // Before the first open the ad is left to the first loadData, which runs getAd
                // itself once firstOpen is false.
                if (!firstOpen) {
                    presenter.getAd()
                }
            }
        }

    private fun handleRegisterArea(registerArea: String?) {
    }

    private fun updatePartnerItem(bean: ConfigModel.appSwitchBean) {
        binding?.itemPartner?.setVisibleOrGone(bean.partner)


        // Picks the title from bit 8 of the user's flag: flag 12 gives 12 and 8 = 8, so
        // user_come_partner; flag 4 or no user gives user_to_partner.
        binding?.itemPartner?.setTitle(
            ResUtils.getString2(
                if (((UserManager.getUserCopy()?.flag ?: 0) and 8) == 8) R.string.user_come_partner else R.string.user_to_partner
            )
        )
    }

    private fun observeAppSwitch() {
        // Each app-switch result passed to this callback re-applies the partner row's visibility
        // and title.
        GlobalConfig.getAppSwitch { bean ->
            updatePartnerItem(bean)
        }
    }

    private fun initListeners() {
        // msg dot show
        mainViewModel?.ensureNetworkState()?.observe(this, object : Observer<Boolean> {
            // True shows the dot on the settings row, false hides it.
            override fun onChanged(aBoolean: Boolean) {
                updateNewsDot(aBoolean)
            }
        })

        binding?.closeImage?.setOnClickWithInterval {
            // If the host activity is not a DrawerController the safe cast yields null and the tap
            // does nothing.
            val drawerLayout: FmDrawerLayout.DrawerController? =
                activityInstance as? FmDrawerLayout.DrawerController
            drawerLayout?.closeDrawer()
        }
        binding?.avatar?.setOnClickWithInterval {
            returningFromNav = true
            ActivityRouterHelper.openTraderDetailBySource(
                mActivity,
                UserManager.getUserId(),
                "我的"
            )
        }
        binding?.scanImage?.setOnClickWithInterval {
            returningFromNav = true
            checkCameraPermission()
        }
        binding?.fansText?.setOnClickWithIfLogin {
            ActivityRouterHelper.openFansList(mActivity, 0, -1, 1)
        }
        binding?.attentionText?.setOnClickWithIfLogin { v ->
            ARouter.getInstance()
                .build("/social/fansandattention_new")
                .withInt("userId", UserManager.getUserId())
                .navigation(this@DrawerMineFragment.getContext())
        }

        binding?.itemSelfData?.setOnClickWithIfLogin {
            returningFromNav = true
            ActivityRouterHelper.openTraderDetailBySource(
                mActivity,
                UserManager.getUserId(),
                "我的"
            )
        }
        binding?.collectText?.setOnClickWithIfLogin {
            ActivityRouterHelper.openFansList(mActivity, 0, UserManager.getUserId(), 4)
        }

        binding?.itemBrand?.setOnClickWithInterval {
            returningFromNav = true
            // Brand users open their brand page; everyone else gets the confirm popup built in
            // initConfirmPop.
            if (isBrandUser) {
                ActivityRouterHelper.openBrokerBrandNew(
                    getActivity(),
                    UserManager.getUserId(),
                    "其他"
                )
            } else {
                confirmPop?.show()
            }
        }

        binding?.itemFCoin?.setOnClickWithInterval {
            returningFromNav = true
            // Opened for a result, as the partner and invite rows are below, each with its own
            // request number.
            NormalWebActivity.openWebPageForResult(
                UrlManager.getPersonalUrl(),
                54001001
            )
        }

        binding?.itemToBeTrader?.setOnClickWithInterval {
            returningFromNav = true
            // Traders get the hybrid page with share title and text; other users go through
            // openLastLoginThrottled.
            if (UserManager.isTrader()) {
                NormalWebActivity.openWebPage(
                    UrlManager.getHybridPageUrl(),
                    48202001,
                    "",
                    ResUtils.getString2(R.string.share_tobe_trader_title),
                    ResUtils.getString2(R.string.share_tobe_trader_content)
                )
            } else {
                ActivityRouterHelper.openLastLoginThrottled(getContext())
            }
        }
        val tobeTrade = binding?.itemToBeTrader
        // Set once here: the market-verify getter does not touch this row, so a later
        // MarketVerifyEvent leaves its visibility as set at setup.
        if (UmengOnlineConfigAgentUtils.isMarketVerify()) {
            tobeTrade?.setVisibility(View.VISIBLE)
        } else {
            tobeTrade?.setVisibility(View.GONE)
        }

        binding?.itemPartner?.setOnClickWithInterval {
            NormalWebActivity.openWebPageForResult(
                UrlManager.getUserCenterUrl(),
                63001001
            )
        }

        binding?.itemReport?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onReportClick(v)
            }
        })
        binding?.itemTools?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onNewsletterClick(v)
            }
        })
        binding?.itemInviteFriend?.setOnClickWithInterval {
            NormalWebActivity.openWebPageForResult(
                UrlManager.getVipPageUrl(),
                63001002
            )
        }
        binding?.itemFeedback?.setOnClickWithInterval {
            returningFromNav = true
            SuggestionFeedBackActivity.start(mActivity)
        }
        binding?.itemSetting?.setOnClickWithIfLogin {
            returningFromNav = true
            ActivityRouterHelper.openSettingActivity(mActivity)
        }

        binding?.drawerAdCloseImage?.setOnClickWithIfLogin {
            // Hides the ad and clears adEnabled, so later loadData calls skip getAd until a
            // market-verify refresh turns it back on.
            binding?.drawerAdLayout?.setVisibility(View.GONE)
            adEnabled = false
        }
    }

    private fun onNewsletterClick(v: View?) {
        returningFromNav = true
        ActivityRouterHelper.openNewsletterTopic(
            getContext(),
            NewsLetterTopicEvent(-1, "", "")
        )
    }

    private fun onReportClick(v: View?) {
        returningFromNav = true
        // An empty configured report URL falls back to a fixed address.
        val url: String =
            if (!TextUtils.isEmpty(GlobalConfig.getReportUrl())) GlobalConfig.getReportUrl() else "https://www.report-center.example/report"
        NormalWebActivity.openWebPageForResult(
            url,
            0
        )
    }

    private fun updateNewsDot(hasNews: Boolean) {
        binding?.itemSetting?.showDot(hasNews)
    }

    private fun setupConnectButton() {
        // Builds the label as icon, a gap of the x8 dimension, then the text, with the
        // vertical-align setting applied to the span.
        val builder: SpanUtils = SpanUtils()
            .appendImage(R.mipmap.icon_add_account, 2)
            .appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x8))
            .append(ResUtils.getString2(R.string.connect_account_mine_fragment))
            .setVerticalAlign(2)
        binding?.button?.setText(builder.create())

        binding?.button?.setOnClickWithIfLogin {
            returningFromNav = true
            // The tracking event fires before navigation; a null trackBridge only skips tracking.
            ServiceBridgeManager.trackBridge
                ?.fireBaseTrackEvent("app_click", "open_account", "user_center_top")
            ActivityRouterHelper.openOpenAccountWeb(mActivity)
        }
    }

    override fun initData() {
        initListeners()
        setupConnectButton()
        // Shows the presenter's default profile right away, since real data waits for firstOpen to
        // clear.
        setMineData(presenter.getDefMineViewModel())

        // Built after initListeners, but the brand handler reads confirmPop only at tap time, so
        // the order is harmless.
        initConfirmPop()

        // Applies market-verify visibility now; with firstOpen still true on a first start no ad
        // is fetched yet.
        isMarketVerify

        observeAppSwitch()
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun getAdSuccess(
        url: String?,
        link: String?,
        imageWidth: Int,
        imageHeight: Int
    ) {
        // An empty URL or a non-positive size hides the block; this also keeps imageWidth from
        // being zero in the division below.
        if (TextUtils.isEmpty(url) || imageWidth <= 0 || imageHeight <= 0) {
            binding?.drawerAdLayout?.setVisibility(View.GONE)
            return
        }

        binding?.drawerAdLayout?.setVisibility(View.VISIBLE)
        val drawerAdImage: ImageView? = binding?.drawerAdImage

        if (drawerAdImage != null) {
            var layoutParams = drawerAdImage.getLayoutParams()
            if (layoutParams != null) {
                // Fills the screen minus two x40 margins, with height kept to the image ratio.
                // Example: screen 1080, x40 = 40 gives width 1000; an image 750 by 300 gives 1000
                // × 300 / 750 = 400.
                layoutParams.width = ScreenUtils.getScreenWidth() - (2 * ResUtils.getDimension2(R.dimen.x40)).toInt()
                // The 1f factor does the multiply and divide in float, so width times a large
                // image height cannot overflow Int.
                layoutParams.height = (1f * layoutParams.width * imageHeight / imageWidth).toInt()
            }
            drawerAdImage.setLayoutParams(layoutParams)
            GlideApp.with(activityInstance)
                .load(url)
                .apply(
                    RequestOptions()
                        .centerCrop()
                        .transform(
                            CenterCrop(), RoundedCornersTransformation(
                                ResUtils.getDimensionPixelOffset2(R.dimen.x12),
                                0
                            )
                        )
                )
                .into(drawerAdImage)
            drawerAdImage.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // An empty link leaves the tap doing nothing.
                    if (!TextUtils.isEmpty(link)) {
                        WebviewUrlHelper.launchUrl(getContext(), link)
                    }
                }
            })
        }
    }

    override fun loadData() {
        // Nothing is requested until onCallBack has cleared firstOpen; the ad is fetched only
        // while adEnabled holds.
        if (!this.firstOpen) {
            presenter.getMineData()
            if (adEnabled) {
                presenter.getAd()
            }
        }
    }

    override fun tryLazyLoad() {
        super.tryLazyLoad()
        // Clears the navigation flag before reloading, the same reset onResume does.
        this.returningFromNav = false
        loadData()
    }

    override fun onCreate(bundle: Bundle?) {
        // Restores firstOpen before super.onCreate; with no saved state it stays true, so a
        // recreated panel that was already opened does not wait for another callback.
        if (bundle != null) {
            firstOpen = bundle.getBoolean(firstOpenKey)
        }
        super.onCreate(bundle)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MarketVerifyEvent) {
        isMarketVerify
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the two-argument overload, which PermissionsDispatcher uses to
        // route a camera grant to showCameraScanner.
        onRequestPermissionsResult(
            requestCode,
            grantResults
        )
    }

    override fun onResume() {
        super.onResume()
        this.returningFromNav = false
    }

    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)
        // Stored under firstOpenKey and read back in onCreate.
        state.putBoolean(firstOpenKey, this.firstOpen)
    }

    override fun onStop() {
        super.onStop()
        // The drawer closes without animation only after this fragment started a navigation and
        // ActivityUtils.getTopActivity() no longer returns the hosting activity. On return the drawer is then
        // already shut.
        if (this.returningFromNav && (ActivityUtils.getTopActivity() != activityInstance)) {
            val drawerLayout: FmDrawerLayout.DrawerController? =
                activityInstance as? FmDrawerLayout.DrawerController
            // Closes without animation so the drawer is already shut when the user comes back from
            // the opened screen.
            drawerLayout?.closeDrawer(false)
        }
    }

    override fun setMineData(mineViewModel: MineViewModel) {
        binding?.avatar?.loadCircleAvatar(
            mineViewModel.avatarUrl, this,
            true, false,
            R.color.color_e6e6e6,
            ResUtils.getDimensionPixelOffset2(R.dimen.x4)
        )

        binding?.nicknameText?.setText(mineViewModel.nick)

        // The role badge shows only when the model asks for it and supplies a resource other than
        // -1.
        if (mineViewModel.showAccountRole && mineViewModel.accountRoleRes != -1) {
            binding?.mineAccountRole?.setVisibility(View.VISIBLE)
            binding?.mineAccountRole?.setImageResource(mineViewModel.accountRoleRes)
        } else {
            binding?.mineAccountRole?.setVisibility(View.GONE)
        }

        binding?.attentionText?.setText(mineViewModel.attention)
        binding?.fansText?.setText(mineViewModel.fans)
        binding?.collectText?.setText(mineViewModel.collection)

        // Tags are rendered into tagText; a null binding passes null here.
        TraderTagHelper.setTags(
            getActivityInstance(),
            mineViewModel.tagList,
            binding?.tagText
        )
    }

    override fun setUserBrandType(userBrandTypeModel: UserBrandTypeModel) {
        // True only when the user is a brand-pages user and the brand status is 10 or 20; a null
        // UserBrand gives false.
        this.isBrandUser =
            userBrandTypeModel.IsBrandPagesUser &&
                (userBrandTypeModel.UserBrand?.Status == 10 || userBrandTypeModel.UserBrand?.Status == 20)
        if (this.isBrandUser) {
            binding?.itemBrand?.setTitle(ResUtils.getString2(R.string.social_brand_my_page_home))
        } else {
            binding?.itemBrand?.setTitle(ResUtils.getString2(R.string.user_mine_brand_create))
        }
    }

    override fun showFCoins(fcoin: CharSequence?) {
        // A null value clears the row's content rather than leaving the old amount.
        binding?.itemFCoin?.setContent(fcoin ?: "")
    }

    override fun onCallBack(status: Boolean?) {
        // Null and false are both ignored.
        if (status == true) {
            ServiceBridgeManager.trackBridge
                ?.fireBaseTrackEvent("app_click", "menu_click", "user_center_page")
            // Cleared before loadData so its firstOpen guard lets the profile and ad requests
            // through.
            this.firstOpen = false
            loadData()
        }
    }

    /**
     * Runs only once camera permission is granted, opening the QR scanner.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    fun showCameraScanner() {
        ActivityRouterHelper.openScanQrCode(getActivityInstance())
    }

    override fun getLayoutId(): Int = R.layout.fragment_drawer_mine

    override fun isLazyLoadDisabled(): Boolean {
        return true
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    private fun initConfirmPop() {
        // The two item clicks have empty handlers, so the cancel action is the only one that
        // responds.
        this.confirmPop = CustomBottomConfirmPop(getContext())

        confirmPop!!.setOnConfirmClickListener(object : CustomBottomConfirmPop.OnItemClickListener {
            override fun onItem1Click() {
            }

            override fun onItem2Click() {
            }

            override fun onCancelClick() {
                confirmPop?.dismiss()
            }
        })

        XPopup.Builder(getContext())
            .moveUpToKeyboard(false)
            .setPopupCallback(object : SimpleCallback() {
                // Before every show, both items and the divider are hidden and the content shown,
                // leaving the text and cancel.
                override fun beforeShow() {
                    super.beforeShow()
                    confirmPop?.setItem1Visibility(View.GONE)
                    confirmPop?.setItem2Visibility(View.GONE)
                    confirmPop?.setDividerVisibility(View.GONE)
                    confirmPop?.setContentVisibility(View.VISIBLE)
                }
            })
            .asCustom(confirmPop)
    }

    companion object {
        /**
         * Bundle key shared by onSaveInstanceState and onCreate for the firstOpen flag.
         */
        const val firstOpenKey: String = "isFirstOpen"


        @JvmStatic
        fun newInstance(): DrawerMineFragment {
            return DrawerMineFragment()
        }
    }
}
