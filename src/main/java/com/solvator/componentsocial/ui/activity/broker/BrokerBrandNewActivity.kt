/*
 * Runs a broker brand profile screen: a collapsing header with avatar, cover, follow button and
 * counters, a tab pager of brand fragments, a floating post menu, and live quote updates. initData
 * sets up the header, status bar, tab strip, pull-to-refresh, popups and click handlers, then asks
 * the presenter for the brand data and the top ad. The presenter's callbacks fill the fields, and
 * the first successful load also builds the tabs through initFragments. The fragments and this
 * activity share brandInfoEvent and the symbols list, which price events change in place before
 * the quote views are refreshed. A price subscription is sent only after webSocketSuccess has
 * stored the broker, account and symbols, and it is sent again whenever the socket reconnects.
 */
package com.solvator.componentsocial.ui.activity.broker

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cretin.tools.fanpermission.FanPermissionListener
import com.cretin.tools.fanpermission.FanPermissionUtils
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.behavior.AppBarLayoutBehavior
import com.solvator.basiclib.bridge.ServiceBridgeManager
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel
import com.solvator.basiclib.data.viewmodel.PhotoModel
import com.solvator.basiclib.data.viewmodel.ShareModel
import com.solvator.basiclib.data.viewmodel.symbol.BrokerSymbol
import com.solvator.basiclib.event.NotifyBrandInfoEvent
import com.solvator.basiclib.event.SocketOnConnectEvent
import com.solvator.basiclib.expand.qmui.createMessageTipDialog
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.dismissDialogAfter
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.checkLoginThen
import com.solvator.basiclib.expand.view.loadCircleAvatar
import com.solvator.basiclib.expand.view.setAccountRoleIcon
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.response.BrokerBrandTopModel
import com.solvator.basiclib.net.model.newmodel.response.BrokerSymbolsResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.UserPriceEventResponse
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.indicator.ShiftyNavigator
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmNoTitlePop
import com.solvator.basiclib.widget.popupwindow.CustomCommonBottomPop
import com.solvator.basiclib.widget.popupwindow.SendBlogPop
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.stackview.DiscussionAvatarView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.TagBrokerMedalsAdapter
import com.solvator.componentsocial.databinding.SocialActivityBrandBrokerBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.mvp.presenter.BrokerBrandNewPresenter
import com.solvator.componentsocial.ui.fragment.broker.BrandBaseFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandCommentNewFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandHomeNewFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandQuoteFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandSignalFragment
import com.solvator.componentsocial.ui.fragment.broker.BriefIntroductionFragment
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment
import com.solvator.componentsocial.widget.CenterAlignImageSpan
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import java.io.File
import kotlin.math.abs
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The Route path registers this screen with ARouter, and the two Autowired fields below are filled
 * from the extras of that route.
 */
@Route(path = "/social/broker_brand_new")
class BrokerBrandNewActivity : MActivity<BrokerBrandNewPresenter, SocialActivityBrandBrokerBinding>(),
    BrokerBrandNewPresenter.View, View.OnClickListener, BrandViewRoot, DiscussionAvatarView.AvatarOnClickListener, SendBlogPop.SendBlogPopListener {

    @JvmField
    @Autowired(name = "userId")
    var x = 0

    @JvmField
    @Autowired(name = "source")
    var y: String = ""

    /**
     * Implements the binding property that BrandViewRoot requires by returning the base class's
     * mBinding, so code that holds this activity through that interface reaches the same views.
     */
    override val binding: SocialActivityBrandBrokerBinding
        get() = mBinding

    /**
     * tabTitles and fragments are parallel lists: title i labels page i. initFragments clears and
     * refills both together. Tab lookups elsewhere (tracking, sharing, selectTab, refresh) match
     * the localized title strings rather than fixed indices, because which tabs exist depends on
     * the brand.
     */
    private var tabTitles: ArrayList<String> = ArrayList()
    private var fragments: ArrayList<Fragment> = ArrayList()

    /**
     * Stays 1 until loadTopicDataSuccess overwrites it. A value of 1 adds the quote and opinion
     * tabs and the account-binding menu, and a value of 2 hides the account counters.
     */
    private var brandType = 1
    /**
     * Decides where a cropped upload goes: 2 is the cover image, and any other value (1 is set
     * from the avatar click) is the avatar. Each entry point sets it before opening the picker,
     * and onActivityResult and uploadImageSuccess read it afterwards.
     */
    private var uploadType = 2

    /**
     * Both values are written by the app bar offset listener in initData and exposed through the
     * BrandViewRoot getters. appBarAtTop is true only when the bar is fully collapsed.
     */
    private var appBarAtTop = false
    private var appBarVerticalOffset: Int = 0

    /**
     * Expected to hold 1 to 4. 1 and 2 draw the followed style, 3 and 4 draw the follow style, and
     * attentionSuccess flips it to the opposite group.
     */
    private var relationStatus = 0
    private var brokerId = 0
    private var brandInfoId = 0

    private var traderEnabled = false
    private var brandName: String = ""
    private var brandSimpleDesc: String = ""

    /**
     * Inputs for subscribeBrokerPrices, stored by webSocketSuccess. No subscription is sent while
     * socketBrokerId is 0 or the list is null or empty.
     */
    private var socketBrokerId = 0
    private var socketSymbolList: List<String>? = null

    /**
     * Seconds since the epoch, since every use compares it with System.currentTimeMillis() / 1000.
     */
    private var authEndTime: Long = 0
    private var authStatus: Int = 0

    /**
     * One instance for the activity's lifetime: each successful load writes into it in place, and
     * initFragments passes it to several fragments when the tabs are first built.
     */
    private var brandInfoEvent: NotifyBrandInfoEvent = NotifyBrandInfoEvent()
    /**
     * Makes initFragments run only on the first successful load. Later refreshes update the header
     * but keep the tab set built from the first response.
     */
    private var firstLoad = true
    /**
     * The load-failure code that makes loadTopicDataFail show the empty view with the header
     * chooser instead of closing the screen.
     */
    private var serverErrorCode = 5420008
    private var loadingDialog: QMUITipDialog? = null
    /**
     * Merged symbol list built by brokerTypeSuccess, whose fees are copied from the quote setting.
     * updateSymbolPrices then changes these same objects, and the home fragment gets only the
     * first six of them.
     */
    private var symbols: ArrayList<BrokerSymbol> = ArrayList()
    private var changeBackgroundPop: CustomBottomConfirmNoTitlePop? = null
    private var homeFragment: BrandHomeNewFragment? = null
    private var commentFragment: BrandCommentNewFragment? = null
    /**
     * Internal rather than private so other code in the module can reach the tab navigator;
     * initFragments waits on its isReMeasureFinish flag.
     */
    internal var navigator: ShiftyNavigator? = null
    private var sendBlogPop: SendBlogPop? = null
    private var quoteFragment: BrandQuoteFragment? = null
    private var labelId: Int = 0
    private var labelName: String = ""

    private var mt4Account: String = ""
    private var tradeQuoteSetting: BrokerBrandTopModel.TradeQuoteSettingBean? = null

    /**
     * Returns the backing list itself, not a copy, so anything a caller does to it also changes
     * what the indicator counts.
     */
    fun getTabTitles():ArrayList<String>{
        return tabTitles
    }

    fun getBrokerId():Int{
        return brokerId
    }

    fun setBrokerId(brokerId: Int) {
        this.brokerId = brokerId
    }

    fun getCommentFragment():BrandCommentNewFragment?{
        return commentFragment
    }

    fun setCommentFragment(commentFragment: BrandCommentNewFragment?) {
        this.commentFragment = commentFragment
    }

    fun getHomeFragment():BrandHomeNewFragment?{
        return homeFragment
    }

    fun setHomeFragment(homeFragment: BrandHomeNewFragment?) {
        this.homeFragment = homeFragment
    }


    //根据授权时间来判定现在的用户等级
    private fun getAuthDayLevel(): Int {
        // Integer division truncates toward zero. For example, if authEndTime is 10 days ahead,
        // time is -864000, day is -10 and the result is 3. If it expired 25 days ago, day is 25
        // and the result is 1. Any day value from -29 to 21 gives 3.
        val now = System.currentTimeMillis() / 1000
        val time = now - authEndTime
        val day: Long = time / (24 * 60 * 60)
        if (day in 1..21 || day > -30 && day <= 0) {
            return 3
        } else {
            return 1
        }
    }

    /**
     * Installs the custom AppBarLayoutBehavior on the app bar. The cover height is also set to the
     * status bar height plus y200, because initData makes the status bar transparent with
     * fitsSystemWindows(false), so the cover extends underneath it.
     */
    private fun initHeaderLayout() {
        val params = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
        params.behavior = AppBarLayoutBehavior()
        binding.appBar.layoutParams = params

        val bgLayoutParams = binding.bgImage.layoutParams as ConstraintLayout.LayoutParams
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        bgLayoutParams.height = statusBarHeight + ResUtils.getDimensionPixelOffset2(R.dimen.y200)
        binding.bgImage.layoutParams = bgLayoutParams
    }

    fun getBrandInfoId(): Int {
        return brandInfoId
    }

    fun setBrandInfoId(brandInfoId: Int) {
        this.brandInfoId = brandInfoId
    }

    fun getQuoteFragment(): BrandQuoteFragment? {
        return quoteFragment
    }

    fun setQuoteFragment(quoteFragment: BrandQuoteFragment?) {
        this.quoteFragment = quoteFragment
    }

    /**
     * Builds the tab strip from tabTitles, which is still empty here, so no titles are drawn until
     * initFragments calls notifyDataSetChanged. It then binds the strip to the pager so that
     * swipes move the indicator.
     */
    private fun initMagicIndicator() {
        navigator = ShiftyNavigator(this, true)
        navigator!!.setAdapter(object : CommonNavigatorAdapter() {
            // Reads the list on each call rather than caching its size, which is how the
            // notifyDataSetChanged call in initFragments picks up the real tab count.
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val text = TextView(context)
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The first tab gets the wider x30 inset on the left and the last tab gets it on
                // the right, with x25 elsewhere. With a single tab, the index-0 branch wins, so
                // its right inset is x25.
                if (index == 0) {
                    text.setPadding(ResUtils.getDimension2(R.dimen.x30).toInt(), 0, ResUtils.getDimension2(R.dimen.x25).toInt(), 0)
                } else if (index == tabTitles.size - 1) {
                    text.setPadding(ResUtils.getDimension2(R.dimen.x25).toInt(), 0, ResUtils.getDimension2(R.dimen.x30).toInt(), 0)
                } else {
                    text.setPadding(ResUtils.getDimension2(R.dimen.x25).toInt(), 0, ResUtils.getDimension2(R.dimen.x25).toInt(), 0)
                }
                text.gravity = Gravity.CENTER
                text.layoutParams = layoutParams
                text.isSingleLine = true
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x32))
                text.text = tabTitles[index]
                commonPagerTitleView.contentView = text
                commonPagerTitleView.setOnPagerTitleChangeListener(object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    // Selection styling only changes color and weight through applyTabTextStyle;
                    // onLeave and onEnter are left empty, so the style switches at once instead of
                    // fading during a swipe.
                    override fun onSelected(index: Int, totalCount: Int) {
                        applyTabTextStyle(text, true)
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        applyTabTextStyle(text, false)
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }
                })

                // Logs the click under the tab's title before switching pages, so trackTabClick
                // reads the title of the tab that was tapped.
                commonPagerTitleView.setOnClickListener {
                    trackTabClick(index)
                    binding.viewPager.currentItem = index
                }
                commonPagerTitleView.tag = index
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the underline at the fixed x48 width set below instead of
                // matching the title width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(ResUtils.getColor(com.solvator.basiclib.R.color.color_FF7241))
                indicator.lineWidth = ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x48)
                indicator.lineHeight = ResUtils.getDimension2(com.solvator.basiclib.R.dimen.y6)
                indicator.roundRadius = ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x3)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                return indicator
            }
        })
        binding.indicator.setNavigator(navigator)
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)
    }

    /**
     * Prepares both bottom popups. The cover popup is shown later from onClick, only for the
     * owner. sendBlogPop is shown directly by the floating button, and its beforeShow callback
     * fetches banner data before every showing.
     */
    private fun initPop() {
        changeBackgroundPop = CustomBottomConfirmNoTitlePop(this)
        val title = ResUtils.getString2(R.string.change_background_pic)
        changeBackgroundPop!!.setConfirmTitle(title)
        changeBackgroundPop?.setOnConfirmClickListener(
            object : CustomBottomConfirmNoTitlePop.OnConfirmClickListener {
                override fun setOnConfirmClickListener(pop: CustomBottomConfirmNoTitlePop) {
                    pop.dismiss()
                    // Setting uploadType to 2 before the picker opens marks the upload as the
                    // cover image. The cropped image should come back through onActivityResult
                    // under REQUEST_CROP, which reads this value when it uploads.
                    uploadType = 2
                    FanPermissionUtils
                        .with(this@BrokerBrandNewActivity).addPermissions(Manifest.permission.CAMERA)
                        .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .setPermissionsCheckListener(object : FanPermissionListener {
                            override fun permissionRequestSuccess() {
                                PhotoVideoSelectWrap.getInstance().openCropPicker(this@BrokerBrandNewActivity, 1, 1, true)
                            }

                            override fun permissionRequestFail(grantedPermissions: Array<String>, deniedPermissions: Array<String>, forceDeniedPermissions: Array<String>) {
                                // Only the shared permission-denied message is shown, and the
                                // picker is not opened.
                                ToastUtils.show(ResUtils.getString2(R.string.permission_deny_message))
                            }
                        }).createConfig().setForceAllPermissionsGranted(false).buildConfig().startCheckPermission()
                }
            }
        )?.setOnCancelClickListener(object : CustomBottomConfirmNoTitlePop.OnCancelClickListener {
            override fun setOnCancelClickListener(pop: CustomBottomConfirmNoTitlePop) {
                pop.dismiss()
            }
        })
        //弹窗
        XPopup.Builder(this)
            .moveUpToKeyboard(false)
            .asCustom(changeBackgroundPop)


        sendBlogPop = SendBlogPop(this)
        sendBlogPop!!.setSendBlogPopListener(this)

        XPopup.Builder(this)
            .moveUpToKeyboard(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun beforeShow() {
                    sendBlogPop?.getBannerData()
                }
            })
            .asCustom(sendBlogPop)

        binding.floatingButton.setOnClickListener {
            trackPostMenuClick()
            sendBlogPop?.show()
        }
    }

    /**
     * Tab order is Home, Comment, then Quote (brandType 1, authStatus 20 and at least one symbol
     * item), then Signal (trader enabled and authStatus 20), then Opinion (brandType 1), and
     * finally Intro. For example, brandType 1, authStatus 20, three symbol items and no trader
     * gives five tabs. brandType 2 with another status gives Home, Comment and Intro.
     */
    private fun initFragments() {
        tabTitles.clear()
        fragments.clear()
        tabTitles.add(ResUtils.getString2(R.string.home))
        homeFragment = BrandHomeNewFragment.newInstance(brandInfoEvent)
        fragments.add(homeFragment!!)
        tabTitles.add(ResUtils.getString2(R.string.social_broker_brand_comment))
        commentFragment = BrandCommentNewFragment.newInstance(brandInfoEvent)
        fragments.add(commentFragment!!)
        if (brandType == 1 && authStatus == 20) {
            // Treats a missing setting or a missing item list as zero symbols, so the Quote tab is
            // left out.
            val symCount = if (tradeQuoteSetting?.symbolItems != null) tradeQuoteSetting?.symbolItems?.size ?: 0 else 0
            if (symCount > 0) {
                tabTitles.add(ResUtils.getString2(R.string.social_broker_brand_quote))
                // quoteFragment is assigned only when this tab exists. Otherwise it stays null,
                // and the null-safe calls in the quote and price callbacks skip it.
                quoteFragment = BrandQuoteFragment()
                fragments.add(quoteFragment!!)
            }
        }
        if (traderEnabled && authStatus == 20) {
            tabTitles.add(ResUtils.getString2(R.string.signal))
            fragments.add(BrandSignalFragment.newInstance(brandInfoEvent))
        }
        if (brandType == 1) {
            tabTitles.add(ResUtils.getString2(R.string.social_broker_brand_opinion))
            // RecommendFragment is not a BrandBaseFragment, which is why the refresh listener
            // checks for the Opinion title and calls stopRefresh instead of casting that page.
            fragments.add(RecommendFragment.newInstanceWithRefresh(22, brokerId, false))
        }
        tabTitles.add(ResUtils.getString2(R.string.social_broker_brand_intro))
        fragments.add(BriefIntroductionFragment.newInstance(brandInfoEvent))

        // Keeps every page alive, so the fragment instances held in fragments, homeFragment and
        // quoteFragment stay the ones attached to the pager.
        binding.viewPager.offscreenPageLimit = fragments.size
        // getItem hands back the instances already built above rather than creating new ones, so
        // the fields pointing at them stay valid.
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }
        // Tells the navigator from initMagicIndicator that tabTitles is now filled, so it creates
        // one title view per tab.
        binding.indicator.navigator.notifyDataSetChanged()


        // Clears the navigator's finished flag before the layout listener below starts polling it.
        navigator?.isReMeasureFinish = false

        binding.indicator.getViewTreeObserver().addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // On each layout pass this calls reMeasure until the navigator reports that it is
            // finished. Only then is the indicator made visible and the listener removed, so the
            // strip is not shown with half-measured titles.
            override fun onGlobalLayout() {
                if (navigator != null && navigator!!.isReMeasureFinish) {
                    binding.indicator.visibility = View.VISIBLE
                    binding.indicator.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this)
                } else {
                    navigator?.reMeasure()
                }
            }
        })
    }

    fun getBrandName(): String {
        return brandName
    }

    fun setBrandName(brandName: String) {
        this.brandName = brandName
    }

    fun getBrandInfoEvent(): NotifyBrandInfoEvent {
        return brandInfoEvent
    }

    fun getFragmentList(): ArrayList<Fragment> {
        return fragments
    }

    fun getLoadingDialog(): QMUITipDialog? {
        return loadingDialog
    }
    fun setLoadingDialog(dialog:QMUITipDialog?){
        this.loadingDialog = dialog
    }


    /**
     * Called from webSocketSuccess and after every socket reconnect, so the subscription is sent
     * by whichever of the two happens once all inputs exist. If the socket observer is null,
     * nothing is sent.
     */
    private fun subscribeBrokerPrices() {
        if (socketBrokerId > 0
            && !TextUtils.isEmpty(mt4Account)
            && socketSymbolList != null
            && socketSymbolList!!.isNotEmpty()
        ) {
            val subscriber = NewAppSocket.Manager.instance.observer
            subscriber?.subscribeSymbols(socketSymbolList!!, socketBrokerId, mt4Account)
        }
    }

    /**
     * Statuses 3 and 4 draw the same orange follow button. A value outside 1 to 4 leaves the
     * button unchanged.
     */
    private fun updateAttentionButton() {
        if (relationStatus == 1) {
            //互相关注
            binding.followBrandText.text = ResUtils.getString2(R.string.has_attention_eachother)
            binding.followBrandText.setTextColor(ResUtils.getColor(R.color.color_666666))
            binding.followBrandText.setBackgroundResource(R.drawable.corner_e6e6e6_stroke_round)
        } else if (relationStatus == 2) {
            //已关注
            binding.followBrandText.text = ResUtils.getString2(R.string.has_attention)
            binding.followBrandText.setTextColor(ResUtils.getColor(R.color.color_666666))
            binding.followBrandText.setBackgroundResource(R.drawable.corner_e6e6e6_stroke_round)
        } else if (relationStatus == 3) {
            //未关注
            binding.followBrandText.text = ResUtils.getString2(R.string.activity_trader_detail_attention)
            binding.followBrandText.setTextColor(ResUtils.getColor(R.color.color_ff7241))
            binding.followBrandText.setBackgroundResource(R.drawable.corner_ff7241_stroke_round)
        } else if (relationStatus == 4) {
            //未关注
            binding.followBrandText.text = ResUtils.getString2(R.string.activity_trader_detail_attention)
            binding.followBrandText.setTextColor(ResUtils.getColor(R.color.color_ff7241))
            binding.followBrandText.setBackgroundResource(R.drawable.corner_ff7241_stroke_round)
        }
    }

    /**
     * Used by the tab titles' selection listener: a selected tab gets color_ff6200 in bold, and
     * other tabs get color_666666 in normal weight.
     */
    internal fun applyTabTextStyle(text: TextView, isSelect: Boolean) {
        text.setTextColor(
            ResUtils.getColor(
                if (isSelect) com.solvator.basiclib.R.color.color_ff6200 else com.solvator.basiclib.R.color.color_666666
            )
        )
        text.typeface = Typeface.defaultFromStyle(if (isSelect) Typeface.BOLD else Typeface.NORMAL)
    }

    private fun dismissBlogPop() {
        sendBlogPop?.dismiss()
    }

    private fun dismissArticlePop() {
        sendBlogPop?.dismiss()
    }

    private fun dismissVideoPop() {
        sendBlogPop?.dismiss()
    }

    /**
     * The share target depends on the visible tab. When its title equals the signal string, the
     * link uses type 1 and the signal title and description. Otherwise the link uses type 0 with
     * the brand name and short description. getOrNull avoids a crash before any tabs exist.
     */
    private fun shareBrand() {
        ServiceBridgeManager.trackBridge?.fireBaseTrackEvent("app_click","submenu_click","brand_page_share_menu_$brandInfoId")
        val share = ShareModel()
        if (tabTitles.getOrNull(binding.viewPager.currentItem) == ResUtils.getString2(R.string.signal)) {
            //信号
            share.url = UrlManager.getUserBlogUrl(x.toString(), 1)
            share.title = ResUtils.getFormattedString(R.string.social_brand_share_signal_title, brandName)
            share.text = ResUtils.getFormattedString(R.string.social_brand_share_signal_desc, brandName)
        } else {
            //名称 + 标题
            share.url = UrlManager.getUserBlogUrl(x.toString(), 0)
            share.title = (brandName + " " + ResUtils.getString2(R.string.social_brand_share_home_title))
            share.text = brandSimpleDesc
        }
        ShareActivity.launchWithHideIm(this, share.url, share.title, share.text, "", true)
    }

    fun getBrandType(): Int {
        return brandType
    }

    fun setBrandType(brandType: Int) {
        this.brandType = brandType
    }

    /**
     * Matches the tapped tab's title against each localized string. Any title that matches none of
     * them, including the Intro tab, is logged as the bio event.
     */
    private fun trackTabClick(index: Int) {
        val name = tabTitles[index]
        when(name){
            ResUtils.getString2(R.string.home) ->{
                ServiceBridgeManager.trackBridge?.fireBaseTrackEvent("app_click","submenu_click","brand_page_home_menu_$brandInfoId")
            }
            ResUtils.getString2(R.string.social_broker_brand_comment) ->{
                ServiceBridgeManager.trackBridge?.fireBaseTrackEvent("app_click","submenu_click","brand_page_comment_menu_$brandInfoId")
            }
            ResUtils.getString2(R.string.social_broker_brand_quote) ->{
                ServiceBridgeManager.trackBridge?.fireBaseTrackEvent("app_click","submenu_click","brand_page_rates_menu_$brandInfoId")
            }
            ResUtils.getString2(R.string.signal) ->{
                ServiceBridgeManager.trackBridge?.fireBaseTrackEvent("app_click","submenu_click","brand_page_signal_menu_$brandInfoId")
            }
            ResUtils.getString2(R.string.social_broker_brand_opinion) ->{
                ServiceBridgeManager.trackBridge?.fireBaseTrackEvent("app_click","submenu_click","brand_page_reputation_menu_$brandInfoId")
            }
            else ->{
                ServiceBridgeManager.trackBridge?.fireBaseTrackEvent("app_click","submenu_click","brand_page_bio_menu_$brandInfoId")
            }
        }
    }


    private fun trackPostMenuClick() {
        ServiceBridgeManager.trackBridge?.fireBaseTrackEvent("app_click","submenu_click","brand_page_post_menu_$brandInfoId")
    }

    fun getUploadType(): Int {
        return uploadType
    }

    fun setUploadType(uploadType: Int) {
        this.uploadType = uploadType
    }

    /**
     * A null or empty link does nothing, so an ad without a link stays clickable but inert.
     */
    private fun openBannerLink(mainLink: String?, activity: BrokerBrandNewActivity, view: View) {
        if (mainLink == null || mainLink.isEmpty()) {
            return
        }
        WebviewUrlHelper.launchUrl(activity, mainLink)
    }

    /**
     * Passes the current relationStatus through unchanged, after checkLoginThen, so the presenter
     * can tell from it whether this is a follow or an unfollow.
     */
    private fun requestAttention(i: Int, themeId: String) {
        checkLoginThen {
            presenter.attentionBrand(i, themeId)
        }
    }

    /**
     * Returns silently while brandInfoId is still 0, which is the case until loadTopicDataSuccess
     * has run. A logged-out user is sent to the last-login screen instead.
     */
    fun openSendBrandBlog(rbYesNo: Boolean) {
        if (UserManager.isLoggedIn()) {
            if (brandInfoId == 0) {
                return
            }
            val model = LabelsSelectViewModel("", "1", "", null, true, false)
            model.isShowSettle = false
            model.isShowArrow = false
            model.isShowClose = false
            model.ownerId = x
            ActivityRouterHelper.openSendBlogWithLabel(this, -1, "", model, x, 1, brandInfoId, brokerId, 11, brandName, true, true, false, 3)
        } else {
            ActivityRouterHelper.openLastLogin(this)
        }
    }

    override fun attentionFail() {
        // relationStatus has not changed yet, so 3 or 4 means a follow was attempted and any other
        // value means an unfollow failed. The status itself is left as it was.
        showMessage(ResUtils.getString2(if (relationStatus == 3 || relationStatus == 4) R.string.attention_fail else R.string.cancel_attention_fail))
    }

    override fun attentionSuccess() {
        // The message is chosen from the old status before the flip below. For example, status 2
        // shows the cancel-success tip and then becomes 3, which turns the button back into the
        // orange follow style.
        if (relationStatus == 3 || relationStatus == 4) {
            createTipDialog(
                    this,
                    ResUtils.getString2(R.string.attention_success),
                    QMUITipDialog.Builder.ICON_TYPE_SUCCESS
                ).showDialogForDuration(1000)
        } else {
            createTipDialog(
                    this,
                    ResUtils.getString2(R.string.cancel_attention_success),
                    QMUITipDialog.Builder.ICON_TYPE_SUCCESS
                ).showDialogForDuration(1000)
        }
        when (relationStatus) {
            1 -> relationStatus = 4
            2 -> relationStatus = 3
            3 -> relationStatus = 2
            4 -> relationStatus = 1
        }
        updateAttentionButton()
    }

    override fun brokerIsTopPopular(isPopular: Boolean) {
        binding.medalIcon.setVisibleOrGone(isPopular)
    }

    /**
     * An empty list hides the medal row entirely rather than leaving an empty adapter.
     */
    override fun brokerMedals(mears: List<String>) {
        if (mears.size > 0) {
            binding.flowLayout.visibility = View.VISIBLE
            binding.flowLayout.adapter = TagBrokerMedalsAdapter(mears)
        } else {
            binding.flowLayout.visibility = View.GONE
        }
    }

    /**
     * Passes a null response with whatever symbols are already in the list (empty before any
     * success), so both quote views can draw their fallback state.
     */
    override fun brokerTypeFail(tradeQuoteSettingBean: BrokerBrandTopModel.TradeQuoteSettingBean?) {
        homeFragment?.updateTradeQuote(null, tradeQuoteSettingBean, symbols.take(6).toMutableList())
        quoteFragment?.showBrokerSymbols(null, tradeQuoteSettingBean, symbols)
    }

    /**
     * Rebuilds symbols from the response and copies fee from any setting item with the same symbol
     * name; if several items match, the last one wins. The home fragment and the quote fragment
     * receive the same BrokerSymbol objects, so later price updates reach both.
     */
    override fun brokerTypeSuccess(t: BrokerSymbolsResponse, tradeQuoteSettingBean: BrokerBrandTopModel.TradeQuoteSettingBean) {
        symbols.clear()
        for (sym in t.items) {
            tradeQuoteSettingBean.symbolItems?.forEach {
                if (TextUtils.equals(sym.symbol, it.symbol)) {
                    sym.fee = it.fee
                }
            }
            symbols.add(sym)
        }
        homeFragment?.updateTradeQuote(t, tradeQuoteSettingBean, symbols.take(6).toMutableList())
        quoteFragment?.showBrokerSymbols(t, tradeQuoteSettingBean, symbols)
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getAdSuccess(
        imgUrl: String?,
        mainLink: String?,
        adWidth: Int,
        adHeight: Int
    ) {
        // Hides the ad when there is no image or when either size is 0 or negative, which also
        // protects the division below.
        if (imgUrl == null || imgUrl.isEmpty() || adWidth <= 0 || adHeight <= 0) {
            binding.addBrokerBrandIcon.visibility = View.GONE
            return
        }
        binding.addBrokerBrandIcon.visibility = View.VISIBLE
        val params = binding.addBrokerBrandIcon.getLayoutParams()
        if (params != null) {
            params.width = ScreenUtils.getScreenWidth()
            // Keeps the ad's aspect ratio at full screen width. For example, a 750x300 ad on a
            // 1080 px wide screen gets a height of 1080 * 300 / 750 = 432.
            params.height = ((params.width * 1f * adHeight) / adWidth).toInt()
        }
        binding.addBrokerBrandIcon.setLayoutParams(params)
        GlideApp.with(getActivityInstance()).load(imgUrl)
            .into(binding.addBrokerBrandIcon)
        binding.addBrokerBrandIcon.setOnClickListener { v ->
            openBannerLink(mainLink, this, v)
        }
    }


    /**
     * These four getters give BrandViewRoot users the app bar, the coordinator and the scroll
     * state that the offset listener in initData keeps current.
     */
    override fun getAppBarLayout(): AppBarLayout {
        return binding.appBar
    }

    override fun getAppBarVerticalOffset(): Int {
        return appBarVerticalOffset
    }

    override fun getCooLayout(): CoordinatorLayout {
        return binding.coordinatorLayout
    }

    override fun isAppBarTop(): Boolean {
        return appBarAtTop
    }

    override fun loadRecentVisitorsResult(visitorAvatars: List<String>?) {
        // A null or empty result leaves the previously shown avatars in place.
        if (visitorAvatars != null && visitorAvatars.size > 0) {
            binding.visitorAvatarView.initDatas(visitorAvatars)
        }
    }

    /**
     * The loading dialog is dismissed on every failure. serverErrorCode swaps the page for the
     * empty view with the header chooser bound to this activity, and any other code shows an error
     * dialog and closes the screen after 2000 ms.
     */
    override fun loadTopicDataFail(code: Int) {
        loadingDialog?.dismiss()
        if (code == serverErrorCode) {
            binding.refreshLayout.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            binding.chooseHeaderView.visibility = View.VISIBLE
            binding.emptyView.setTipsMsg(ResUtils.getString2(R.string.social_broker_error_server_area_desc))
            binding.emptyView.setViewType(0)
            binding.chooseHeaderView.bindActivity(this)
        } else {
            val msg = ResUtils.getString2(R.string.social_can_not_find_topic)
            showErrorDialog(msg, 2000) {
                finish()
            }
        }
    }


    /**
     * Copies the response into fields and into brandInfoEvent, sets the owner or visitor controls,
     * builds the tabs on the first call only, and then fills the header. The loading dialog is
     * dismissed at the very end.
     */
    override fun loadTopicDataSuccess(brandTopModel: BrokerBrandTopModel) {
        brandType = brandTopModel.brandType
        brandName = brandTopModel.brandName
        relationStatus = brandTopModel.relationStatus
        authStatus = brandTopModel.authStatus
        brandSimpleDesc = brandTopModel.simpleDesc
        labelId = brandTopModel.labelInfo?.labelId ?: 0
        // A missing label gives labelId 0 but labelName "0" as text.
        labelName = brandTopModel.labelInfo?.labelName ?:"0"
        tradeQuoteSetting = brandTopModel.tradeQuoteSetting
        // A missing trader setting counts as disabled, which keeps the Signal tab out.
        traderEnabled = brandTopModel.traderSetting?.isEnable ?:false

        authEndTime = brandTopModel.authEndTime

        brandInfoEvent.BrandType = brandTopModel.brandType
        brandInfoEvent.brandId = brandTopModel.brandInfoId
        brandInfoId = brandTopModel.brandInfoId
        brandInfoEvent.brandName = brandTopModel.brandName
        brandInfoEvent.AuthStatus = brandTopModel.authStatus
        brandInfoEvent.userId = brandTopModel.userId
        brandInfoEvent.CompanyWebsite = brandTopModel.companyWebsite
        brandInfoEvent.CompanyEmail = brandTopModel.companyEmail
        brandInfoEvent.SimpleDesc = brandTopModel.simpleDesc
        // Enable and canEvaluate are written only when their sections are present, so a response
        // without them keeps the values from an earlier load.
        if (brandTopModel.imGroupSetting != null) {
            brandInfoEvent.Enable = brandTopModel.imGroupSetting.isEnable
        }
        if (brandTopModel.myEvaluationInfo != null) {
            brandInfoEvent.canEvaluate = brandTopModel.myEvaluationInfo.isCanEvaluate
        }
        // brokerId also keeps its previous value when brokerInfo is null, and the Opinion tab and
        // the send-blog route are given that value.
        if (brandTopModel.brokerInfo != null) {
            brandInfoEvent.brokerId = brandTopModel.brokerInfo.brokerId
            brokerId = brandTopModel.brokerInfo.brokerId
        }
        // For the owner, the follow button is hidden and the avatar camera icon is shown. The tool
        // text is shown when authStatus is not 20 or fewer than 30 whole days remain; for example,
        // 20 days left gives day 20, so it is shown. Nothing here hides it again.
        if (x == UserManager.getUserId()) {
            val leftTime: Long = authEndTime - System.currentTimeMillis() / 1000
            val day = leftTime / (24 * 60 * 60)
            if (authStatus != 20 || day < 30) {
                binding.toolText.visibility = View.VISIBLE
            }
            binding.setAvatarIcon.visibility = View.VISIBLE
            binding.followBrandText.visibility = View.GONE
        } else {
            binding.followBrandText.visibility = View.VISIBLE
        }

        //品牌类型为2时不显示账户数量
        if (brandType == 2) {
            binding.brandAccountView.visibility = View.GONE
            binding.brandAccountPrice.visibility = View.GONE
            binding.brandAccountText.visibility = View.GONE
        }
        // initFragments must run after the fields above are set, because it reads brandType,
        // authStatus, tradeQuoteSetting, traderEnabled and brokerId.
        if (firstLoad) {
            initFragments()
        }
        firstLoad = false
        // With the setting enabled and both counts above 0, the button opens a menu with the "add
        // new" and "connect existing" items. With only the bind count above 0, it opens the broker
        // page in a web view. With the setting enabled and only the open count above 0, the menu
        // has just "add new". Otherwise the button is not made visible here.
        if (brandTopModel.brokerInfo != null && brandType == 1) {
            val accountConnect = brandTopModel.accountConnectSetting
            //用户是否有绑定账户
            val isBindAccount =  accountConnect != null
                    && accountConnect.isEnable
                    && brandTopModel.brokerInfo.brokerIdHasOpenAccountEnable > 0
                    && brandTopModel.brokerInfo.brokerIdHasBindAccountEnable > 0

            val isBrandBinded = brandTopModel.brokerInfo.brokerIdHasBindAccountEnable > 0
            // 用户还没有账户
            val isNeedBindAccount = accountConnect != null
                    && accountConnect.isEnable
                    && brandTopModel.brokerInfo.brokerIdHasOpenAccountEnable > 0
            val brandBottomPop = CustomCommonBottomPop(this).createBuilder()
            if (isBindAccount) {//用户有绑定账户
                binding.addSignText.visibility = View.VISIBLE
                brandBottomPop.addItem(getString(R.string.social_add_new_account), true)
                    .addLine()
                    .addItem(getString(R.string.social_connect_exist_account), false, true)
            } else {
                if (isBrandBinded) {
                    binding.addSignText.visibility = View.VISIBLE
                } else {
                    if (isNeedBindAccount) {//用户没有绑定账户
                        binding.addSignText.visibility = View.VISIBLE
                        brandBottomPop.addItem(
                            getString(R.string.social_add_new_account),
                            true,
                            true
                        )
                    }
                }
            }
            val subBrokerIds = brandTopModel.brokerInfo.subBrokerIds
            val subBrokerIdsStr = subBrokerIds.joinToString()
            // The listener captures this load's flags and popup builder and is replaced on every
            // load. Each tap builds and shows the menu again.
            binding.addSignText.setOnClickWithInterval {
                if (isBindAccount || isNeedBindAccount) {
                    brandBottomPop.build().show()
                } else if (isBrandBinded) {
                    // The sub-broker ids are joined with Kotlin's default ", " separator and
                    // passed to the broker URL.
                    WebviewUrlHelper.openUrl(this, 54002001, UrlManager.getBrokerUrl(brandTopModel.brokerInfo.brokerId.toString(), subBrokerIdsStr), "", false, null)
                }
            }
        }

        val icon: Drawable = if (brandTopModel.authStatus == 20) {
            ResUtils.getDrawable2(R.mipmap.icon_broker_certification)
        } else {
            ResUtils.getDrawable2(R.mipmap.social_icon_gray_feed_label_broker)
        }
        // The trailing space is a placeholder character that the image span replaces, putting the
        // badge right after the name. This local copy is used only for the spanned text.
        var brandName = brandTopModel.brandName + " "
        val sb = SpannableString(brandName)
        // ImageSpan draws within the drawable's bounds, so without setting them the badge would
        // have zero size.
        icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
        val imageSpan = CenterAlignImageSpan(icon)
        imageSpan.setMargins(ResUtils.getDimension2(R.dimen.x10).toInt(), 0)
        sb.setSpan(imageSpan, sb.length - 1, sb.length, 1)
        binding.topBrokerNameText.text = sb
        binding.topBarBrokerNameText.text = brandTopModel.brandName

        binding.avatarImage.loadCircleAvatar(brandTopModel.avatar,
            this,
            false,
            true,
            R.color.white,
            3,
            R.mipmap.social_icon_brand_avatar_empty
        )
        val accountRole = brandTopModel.statisticsInfo.baseInfo.accountRole
        setAccountRoleIcon(accountRole, binding.avatarRoleImage)

        // The cover URL is also saved under "brand_cover_" plus x, and initData loads that saved
        // URL first so a revisit shows the last cover before this response arrives.
        GlideApp.with(this).load(brandTopModel.backgroundImage).diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.mipmap.social_icon_brand_bg)
            .into(binding.bgImage)
        SPUtils.getInstance().put("brand_cover_$x", brandTopModel.backgroundImage)
        updateAttentionButton()

        brandTopModel.brokerInfo?.let {
            binding.brandAccountPrice.text = NumberTransKUtils.numberIntToStringDownK1Digit(it.realAccountCount)
        }
        brandTopModel.statisticsInfo?.let {
            binding.brandVisitPrice.text = NumberTransKUtils.numberIntToStringDownK1Digit(it.visitCount.parseToInt())
            binding.brandFansPrice.text = NumberTransKUtils.numberIntToStringDownK1Digit(it.fansCount.parseToInt())

            // Builds the collapsed bar's summary: formatted visit count and label, formatted fan
            // count and label, and then, only when brokerInfo exists, the raw real-account count
            // and its label without the formatter.
            var topBarBrokerInfo = ""
            topBarBrokerInfo = NumberTransKUtils.numberIntToStringDownK1Digit(it.visitCount.parseToInt()) + "  " + ResUtils.getString2(R.string.social_watch_str) +     //浏览量
                    "  " + NumberTransKUtils.numberIntToStringDownK1Digit(it.fansCount.parseToInt()) + "  " + ResUtils.getString2(R.string.fans) +//粉丝数
                    "  " + if (brandTopModel.brokerInfo != null) brandTopModel.brokerInfo.realAccountCount.toString() + " " + ResUtils.getString2(R.string.account) else ""//用户真实账户数量
            binding.topBarBrokerIntroText.text = topBarBrokerInfo
        }
        loadingDialog?.dismiss()
    }

    /**
     * Results other than RESULT_OK are ignored. A crop result uploads the first photo's file, read
     * fully into memory, as avatar or cover according to uploadType. A photo pick result is
     * forwarded to the send-blog screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            PhotoVideoSelectWrap.REQUEST_CROP -> {
                val photoList = PhotoVideoSelectWrap.getInstance().parseResult(data)
                val photo: PhotoModel = photoList[0] ?: return
                val localPath = photo.originalPath
                val image = File(localPath)
                val bytes: ByteArray = FileUtil.File2byte(image)
                presenter.uploadImageFile(uploadType, bytes, image)
            }
            PhotoVideoSelectWrap.REQUEST_PICK_PHOTO -> {
                ActivityRouterHelper.openSendBlogWithPhotos(PhotoVideoSelectWrap.getInstance().parseResult(data))
            }
        }
    }

    /**
     * The tapped avatar's position is not used: any tap on the visitor stack opens the same fans
     * list as the visitor text.
     */
    override fun onCLick(position: Int) {
        //跳转到所有看过TA的人列表
        ActivityRouterHelper.openFansList(this, 0, x, 2)
    }


    /**
     * Clicks needing a signed-in user send logged-out users to the last-login screen first. Avatar
     * and cover changes are further limited to the owner, and for anyone else they do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            //拍照
            R.id.iv_avatar -> {
                if (!UserManager.isLoggedIn()) {
                    ActivityRouterHelper.openLastLoginDefault()
                    return
                }
                if (x == UserManager.getUserId()) {
                    uploadType = 1
                    FanPermissionUtils
                        .with(this).addPermissions(Manifest.permission.CAMERA)
                        .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .setPermissionsCheckListener(object : FanPermissionListener {
                            override fun permissionRequestSuccess() {
                                PhotoVideoSelectWrap.getInstance().openCropPicker(this@BrokerBrandNewActivity, 1, 1, true)
                            }

                            override fun permissionRequestFail(grantedPermissions: Array<String>, deniedPermissions: Array<String>, forceDeniedPermissions: Array<String>) {
                                ToastUtils.show(ResUtils.getString2(R.string.permission_deny_message))
                            }
                        }).createConfig().setForceAllPermissionsGranted(false).buildConfig().startCheckPermission()
                }
            }
            //关注
            R.id.tv_follow_brand -> {
                // Blocks following while the route gave no positive value for x.
                if (x <= 0) {
                    return
                }
                if (!UserManager.isLoggedIn()) {
                    ActivityRouterHelper.openLastLoginDefault()
                    return
                }
                requestAttention(relationStatus, x.toString())
            }
            //topbar back
            R.id.iv_top_bar_back -> {
                finish()
            }

            //分享
            R.id.iv_broker_share -> {
                if (!UserManager.isLoggedIn()) {
                    ActivityRouterHelper.openLastLoginDefault()
                    return
                }
                shareBrand()
            }
            //换背景
            R.id.iv_bg, R.id.iv_bg_mask -> {
                if (!UserManager.isLoggedIn()) {
                    ActivityRouterHelper.openLastLoginDefault()
                    return
                }
                if (x == UserManager.getUserId()) {
                    XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .asCustom(changeBackgroundPop)
                        .show()
                }
            }
            //看过Ta的人
            R.id.tv_top_visitor_info
            -> ActivityRouterHelper.openFansList(this, 0, x, 2)

            R.id.tv_tool -> {
                if (!UserManager.isLoggedIn()) {
                    ActivityRouterHelper.openLastLoginDefault()
                    return
                }
                // getAuthDayLevel turns the time since authEndTime into 3 or 1, and that level
                // picks the step page opened in the web view.
                WebviewUrlHelper.launchUrlWithSource(this, UrlManager.getStepUrl(getAuthDayLevel()), "", false)
            }
        }
    }

    /**
     * Each send option opens its screen first and closes the post popup 500 ms later through a
     * delayed post on clRoot.
     */
    override fun onSendArticleClick() {
        ActivityRouterHelper.openSendLongBlog(this, 103)
        binding.clRoot.postDelayed({
            dismissArticlePop()
        }, 500)
    }

    override fun onSendBlogClick() {
        ActivityRouterHelper.openSendBlogForResult(this, "", -1, 123)
        binding.clRoot.postDelayed({
            dismissBlogPop()
        }, 500)
    }

    override fun onSendVideoClick() {
        // Opens the media picker with no preselected items and a limit of 9.
        PhotoVideoSelectWrap.getInstance().openPickerWithLimit(this, arrayListOf(), 9)

        binding.clRoot.postDelayed({
            dismissVideoPop()
        }, 500)
    }

    override fun getLayoutId(): Int {
        return R.layout.social_activity_brand_broker
    }

    /**
     * The loading dialog shown first is dismissed only by loadTopicDataSuccess or
     * loadTopicDataFail. initMagicIndicator runs here, before the load request, so the navigator
     * exists when initFragments later notifies it.
     */
    override fun initData() {
        loadingDialog = createTipDialog(this, "", QMUITipDialog.Builder.ICON_TYPE_LOADING)
        loadingDialog?.show()
        initHeaderLayout()
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .transparentStatusBar()
            .navigationBarColor(com.solvator.basiclib.R.color.white)
            .autoNavigationBarDarkModeEnable(true)
            .fitsSystemWindows(false)
            .init() //初始化
        ImmersionBar.setTitleBar(this, binding.titleBar)
        initMagicIndicator()
        // Shows the cover saved by the last successful load straight away, if there is one, until
        // the network version arrives.
        val bgImg = SPUtils.getInstance().getString("brand_cover_$x")
        if (!TextUtils.isEmpty(bgImg)) {
            GlideApp.with(this).load(bgImg).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.bgImage)
        }
        // Pull-to-refresh is allowed only while the header is fully expanded (offset 0). The
        // collapse fraction fades in the top bar texts and darkens the mask. For example, with a
        // range of 400, an offset of -100 gives 0.25, so the texts get alpha 0.5 and the mask
        // 0.175. Between 0.5 and 1.0 the text alpha is not updated.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.refreshLayout.isEnabled = verticalOffset >= 0
            appBarVerticalOffset = verticalOffset
            appBarAtTop = abs(verticalOffset) == appBarLayout.totalScrollRange
            val totalScrollRange = binding.appBar.totalScrollRange//加AppbarLayout中高度相加的值
            val percentage = abs(verticalOffset).toFloat() / totalScrollRange
            if (percentage <= 0.5) {
                binding.topBarBrokerNameText.alpha = percentage * 2
                binding.topBarBrokerIntroText.alpha = percentage * 2
            } else if (percentage >= 1.0f) {
                binding.topBarBrokerNameText.alpha = 1.0f
                binding.topBarBrokerIntroText.alpha = 1.0f
            }
            binding.bgMaskView.alpha = percentage * 0.7F
        })
        binding.refreshLayout.setColorSchemeResources(R.color.main_color_orange)
        binding.refreshLayout.isEnabled = true
        binding.refreshLayout.setOnRefreshListener {
            // The reload asks for quotes only if a Quote tab exists. It never rebuilds the tabs,
            // because firstLoad is already false.
            mPresenter.loadBrandData(x, tabTitles.contains(ResUtils.getString2(R.string.social_broker_brand_quote)))
            // Disabled until stopRefresh turns it back on, so a second pull cannot start while one
            // is running.
            binding.refreshLayout.isEnabled = false
            if (fragments.isEmpty() || tabTitles.isEmpty()) {
                return@setOnRefreshListener
            }
            // Every page except Opinion is cast to BrandBaseFragment and asked to refresh its
            // content. The Opinion page is not that type, so the spinner is stopped at once
            // instead.
            if (tabTitles[binding.viewPager.currentItem] != ResUtils.getString2(R.string.social_broker_brand_opinion)) {
                (fragments[binding.viewPager.currentItem] as BrandBaseFragment<*, *>).refreshContent()
            } else {
                stopRefresh()
            }
        }
        initPop()
        binding.bgImage.setOnClickListener(this)
        binding.bgMaskView.setOnClickListener(this)
        binding.avatarImage.setOnClickListener(this)
        binding.topBarBackIcon.setOnClickListener(this)
        binding.brokerShareIcon.setOnClickListener(this)
        binding.followBrandText.setOnClickListener(this)
        binding.brandFansPrice.setOnClickListener(this)
        binding.topVisitorInfoText.setOnClickListener(this)
        binding.toolText.setOnClickListener(this)
        binding.visitorAvatarView.addClickListener(this)

        // Local placeholder images for the avatar, its mask and the camera icon are drawn before
        // any network data arrives. loadTopicDataSuccess later replaces the avatar.
        binding.avatarImage.loadCircleAvatar(ResUtils.getDrawable2(R.mipmap.social_icon_brand_avatar_empty),
            this,
            false,
            true,
            R.color.white,
            3,
            R.mipmap.social_icon_brand_avatar_empty
        )

        binding.avatarMaskImage.loadCircleAvatar(ResUtils.getDrawable2(R.mipmap.social_icon_brand_avatar_mask),
            this,
            false,
            true,
            R.color.white,
            6,
            R.mipmap.social_icon_brand_avatar_empty
        )

        binding.setAvatarIcon.loadCircleAvatar(ResUtils.getDrawable2(R.mipmap.social_icon_brand_avatar_camera),
            this,
            false,
            true,
            R.color.white,
            3,
            R.mipmap.social_icon_brand_avatar_empty
        )
        // The first load always passes true, since the tabs, and so a Quote tab, do not exist yet.
        mPresenter.loadBrandData(x,true)
        presenter.requestTopAd(x)
    }

    /**
     * Acts only while the spinner is running. In that case refresh is re-enabled, undoing the
     * disable done by the refresh listener.
     */
    fun stopRefresh() {
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.isRefreshing = false
            binding.refreshLayout.isEnabled = true
        }
    }

    /**
     * indexOf returns -1 for an unknown title, and ViewPager clamps a negative item to 0, so an
     * unknown title selects the first tab.
     */
    fun selectTab(tabTitle: String) {
        binding.viewPager.currentItem = (tabTitles.indexOf(tabTitle))
    }

    override fun uploadImageFailed(msg: String?) {
        // Uses the server's message when there is one, otherwise the generic upload-failure
        // string.
        val showMsg: String = if (!TextUtils.isEmpty(msg)) {
            msg ?: ""
        } else {
            ResUtils.getString2(R.string.upload_picture_fail)
        }
        createMessageTipDialog(showMsg).dismissDialogAfter()
    }

    override fun uploadImageSuccess(url: String) {
        // uploadType still holds the value set when the picker was opened, so it decides whether
        // the new URL goes to the cover or the avatar.
        if (uploadType == 2) {
            GlideApp.with(this).load(url)
                .error(R.mipmap.social_icon_brand_bg).into(binding.bgImage)
        } else {
            //替换头像
            binding.avatarImage.loadCircleAvatar(url,
                this,
                false,
                true,
                R.color.white,
                6,
                R.mipmap.social_icon_brand_avatar_empty
            )
        }
    }

    /**
     * Stores all three subscription inputs before calling subscribeBrokerPrices, whose guard needs
     * all of them.
     */
    override fun webSocketSuccess(
        brokerId: Int,
        mT4Account: String,
        symbolList: List<String>
    ) {
        socketBrokerId = brokerId
        this.mt4Account = mT4Account
        socketSymbolList = symbolList
        subscribeBrokerPrices()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PriceEventResponse) {
        // Applies a general price event only when this brand's quote setting has the same broker
        // and account as the logged-in user.
        if (tradeQuoteSetting != null
            && tradeQuoteSetting!!.brokerId == UserManager.getBrokerId2()
            && tradeQuoteSetting!!.getMT4Account() == UserManager.getAccount()
        ) {
            updateSymbolPrices(event)

        }
    }

    // 详情页报价
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserPriceEventResponse) {
        // Applies a per-user price event only when its broker and account match this brand's quote
        // setting.
        if (tradeQuoteSetting != null
            && tradeQuoteSetting!!.brokerId == event.brokerId
            && tradeQuoteSetting!!.getMT4Account() == event.mt4Account
        ) {
            updateSymbolPrices(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnConnectEvent) {
        subscribeBrokerPrices()
    }



    override fun onRecentVisitorsInfo(s: String) {
        binding.topVisitorInfoText.text = s
    }

    /**
     * For each symbol whose name matches, bidChange is taken against the old bid before it is
     * overwritten, so the order of these lines matters. For example, an old bid of 1.1000 and a
     * new "1.1005" give a change of about 0.0005. Both views are refreshed even when no symbol
     * matched.
     */
    private fun updateSymbolPrices(response: PriceEventResponse) {
        for (symbol in symbols) {
            if (symbol.symbol == response.offersymb) {
                symbol.bidChange = response.bid.toDouble() - symbol.getBid()
                symbol.setBid(DoubleUtil.parseDouble(response.bid))
                symbol.setAsk(DoubleUtil.parseDouble(response.ask))
                symbol.isGray = false
            }
        }
        homeFragment?.refreshSymbolsIfVisible()
        quoteFragment?.refreshSymbolList()
    }

    override fun onResume() {
        super.onResume()
        // Only starts a reconnect when the shared socket is down. The SocketOnConnectEvent handler
        // then sends the price subscription again.
        if (!NewAppSocket.Manager.instance.isConnected) {
            NewAppSocket.Manager.instance.reconnectSocket()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

}
