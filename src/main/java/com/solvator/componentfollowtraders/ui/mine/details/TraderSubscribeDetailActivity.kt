/*
 * Shows the detail screen for one follow subscription: three tabs (historical transactions,
 * holding orders, subscription detail) in a pager, summary figures, a chart and an action bar for
 * refund, continue or cancel. The route's extras are copied into the @Autowired fields, and
 * initData derives the trader flag from userType, builds the tabs and then asks the presenter to
 * load the details. The presenter answers through the View callbacks, which dismiss the shared
 * loading dialog and fill the binding. getSubscriptionStatusAndButton sets up the buttons, and
 * their clicks go back to the presenter or open other screens. After a cancel or a refund the
 * button status is loaded again, so the bar shows the new state.
 */
package com.solvator.componentfollowtraders.ui.mine.details

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.base.oldBase.SimpleFragmentStatePagerAdapter
import com.solvator.basiclib.base.router.FragmentRouterHelper
import com.solvator.basiclib.event.NotifyPageRefreshEvent
import com.solvator.basiclib.expand.kotlin.bindLineTabsWithColors
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.SubscribeModel
import com.solvator.basiclib.net.model.newmodel.response.NewTraderSubscribeDetailsModel
import com.solvator.basiclib.net.model.newmodel.response.ResultOnlyModel
import com.solvator.basiclib.net.model.newmodel.response.SubscribeDetailButtonResponse
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.widget.dialog.FMLoadingDialog
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmCancelPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersActivityTraderFollowManagerDetailBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.ui.SubscribeCancelSmsActivity
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.LineDataSet
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.greenrobot.eventbus.EventBus

/**
 * 跟单单详情
 */
@Route(path = "/followtraders/follow_detail", name = "订阅详情")
class TraderSubscribeDetailActivity :
    MActivity<SubscribeDetailPresenter, FollowtradersActivityTraderFollowManagerDetailBinding>(),
    SubscribeDetailPresenter.View {

    /**
     * Stored when the presenter delivers it through getSubscribeModel; nothing in this class reads
     * it back.
     */
    private var subscribeModel: SubscribeModel? = null

    /**
     * Set from the title passed to loadDataSuccess and used as the cancel popup's title; if the
     * cancel button is tapped before details arrive, the default cancel string is shown instead.
     */
    private var cancelTitle: String? = null

    /**
     * These fields are filled from the route's extras by name, and an initializer stays in place
     * when its extra is absent; each null Int is replaced by 0, or by the user's account index, at
     * the point of use.
     */
    @Autowired(name = "subId")
    @JvmField
    var subId: Int? = 0

    @Autowired(name = "subscribeBrokerId")
    @JvmField
    var subscribeBrokerId: Int? = 0

    @Autowired(name = "myBrokerId")
    @JvmField
    var myBrokerId: Int? = 0

    @Autowired(name = "subscribeAccountIndex")
    @JvmField
    var subscribeAccountIndex: Int? = 0

    @Autowired(name = "myAccountIndex")
    @JvmField
    var myAccountIndex: Int? = 0

    /**
     * Passed to loadSubscribeDetails with null turned into an empty string, but handed to the bill
     * fragment as it is.
     */
    @Autowired(name = "type")
    @JvmField
    var type: String? = "isfollow"

    /**
     * Only read in initData, where UserManager.isTraderType turns it into the trader flag.
     */
    @Autowired(name = "userType")
    @JvmField
    var userType: Int? = -1

    @Autowired(name = "targetUserId")
    @JvmField
    var targetUserId: Int? = 0

    /**
     * Must be set before initIndicator runs, because createPagerAdapter passes isTrader() to every
     * fragment.
     */
    var trader: Boolean? = true


    /**
     * Created on first use in initData and shared by every load, cancel and chart callback that
     * dismisses it.
     */
    private val loadingView: FMLoadingDialog by lazy {
        FMLoadingDialog(this)
    }

    /**
     * Filled by loadDataSuccess and sent with refund requests, with 0 used if no details have
     * loaded.
     */
    private var detailType: Int? = 0

    /**
     * The indicator and the adapter share this list, so its order must match the fragment order
     * built in createPagerAdapter.
     */
    private val tabTitles = listOf(
        ResUtils.getString(R.string.historical_transaction),
        ResUtils.getString(R.string.holding_orders),
        ResUtils.getString(R.string.subscribe_detail),
    )

    /**
     * The first two fragments differ only in the boolean argument: false for the history tab and
     * true for the holding-orders tab, in line with tabTitles.
     */
    private fun createPagerAdapter(): SimpleFragmentStatePagerAdapter {
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(
            FragmentRouterHelper.createSubscribeDetailOrderFragment(
                myAccountIndex ?: 0,
                targetUserId ?: 0,
                subscribeAccountIndex ?: 0,
                subscribeBrokerId ?: 0,
                myBrokerId ?: 0,
                false,
                isTrader()
            )
        )
        fragmentList.add(
            FragmentRouterHelper.createSubscribeDetailOrderFragment(
                myAccountIndex ?: 0,
                targetUserId ?: 0,
                subscribeAccountIndex ?: 0,
                subscribeBrokerId ?: 0,
                myBrokerId ?: 0,
                true,
                isTrader()
            )
        )
        // The fifth argument falls back to the user's account index only when myAccountIndex is
        // null; in that case the first argument receives 0 instead.
        fragmentList.add(
            FragmentRouterHelper.createSubscribeDetailBillFragment(
                myAccountIndex ?: 0,
                subId ?: 0,
                targetUserId ?: 0,
                subscribeAccountIndex ?: 0,
                myAccountIndex ?: UserManager.getAccountIndex2(),
                type,
                isTrader()
            )
        )

        return SimpleFragmentStatePagerAdapter(
            supportFragmentManager, fragmentList, tabTitles
        )
    }


    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.followtraders_activity_trader_follow_manager_detail
    }

    override fun useImmersionBar(): Boolean {
        return true
    }

    override fun useEventBus(): Boolean {
        return false
    }

    /**
     * Order matters: the dialog is shown first and is closed by a load callback, and trader is
     * computed before initIndicator so the fragments get the right role.
     */
    override fun initData() {
        loadingView.show()

        trader = UserManager.isTraderType(userType ?: -1)
        initIndicator()
        initBackListener()

        // The account index falls back to the current user's index, and the subscription id falls
        // back to 0.
        presenter.loadSubscribeDetails(myAccountIndex ?: UserManager.getAccountIndex2(), subId ?: 0, type ?: "")
    }


    private fun initIndicator() {
        mBinding?.traderFollowerDetailsViewPager?.adapter = createPagerAdapter()
        // With three pages, a limit of 3 keeps every page alive after it is created, so switching
        // tabs does not rebuild the fragments.
        mBinding?.traderFollowerDetailsViewPager?.offscreenPageLimit = 3
        // The !! requires the binding to be inflated before initData runs; tapping a tab moves the
        // pager to that index.
        bindLineTabsWithColors(
            mBinding?.traderFollowerDetailsIndicator!!,
            tabTitles,
            ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x32),
            false, isAdjustMode = MultiLanguageUtil.getInstance().isEnglish,
            tabColors = intArrayOf(
                ResUtils.getColor(com.solvator.basiclib.R.color.color_666666),
                Color.BLACK // 黑色
            ),
        ) { index ->
            mBinding?.traderFollowerDetailsViewPager?.currentItem = index
        }
        // Links pager swipes back to the indicator, which together with the tab click callback
        // keeps both in step.
        ViewPagerHelper.bind(
            mBinding?.traderFollowerDetailsIndicator,
            mBinding?.traderFollowerDetailsViewPager
        )
    }

    private fun initBackListener() {
        mBinding?.openAccountBack?.setOnClickListener {
            this.finish()
        }
    }


    /**
     * Shared by the presenter's success callback and by the result of the SMS screen. It posts a
     * refresh event with code 1001, hides the action bar at once so stale buttons can't be tapped,
     * and then reloads the button status, which may show the bar again.
     */
    private fun onCancelSubscribeSuccess() {
        EventBus.getDefault().post(NotifyPageRefreshEvent(1001))
        showSuccessDialog(getString(R.string.followtraders_cancel_subscribe_success), 1500) {
        }
        mBinding?.subscribe?.visibility = View.GONE
        presenter.loadButtonStatus(
            myAccountIndex ?: UserManager.getAccountIndex2(),
            subId ?: 0
        )
    }

    override fun cancelSubscribeSuccess(data: ResultOnlyModel?) {
        loadingView.dismiss()
        onCancelSubscribeSuccess()
    }


    /**
     * Unlike the cancel path, this posts no refresh event and does not dismiss the loading dialog.
     */
    override fun refundSuccess() {
        showSuccessDialog(
            getString(R.string.follow_status_has_refund_fcash),
            1500
        ) {
        }
        mBinding?.subscribe?.visibility = View.GONE
        presenter.loadButtonStatus(
            myAccountIndex ?: UserManager.getAccountIndex2(),
            subId ?: 0
        )
    }

    override fun refundFail(msg: String) {
        showMessage(msg)
    }


    override fun cancelSubscribeFail(msg: String?) {
        loadingView.dismiss()
        showMessage(msg ?: "")
    }


    /**
     * Maps profit to netValueText, amount to balanceText and hands to totalProfitText; the type is
     * kept for refunds and the title for the cancel popup, while the data model is not used here.
     */
    override fun loadDataSuccess(
        profit: CharSequence, amount: CharSequence, hands: CharSequence,
        title: CharSequence,
        type: Int,
        data: NewTraderSubscribeDetailsModel
    ) {
        loadingView.dismiss()
        mBinding?.netValueText?.text = profit
        mBinding?.balanceText?.text = amount
        mBinding?.totalProfitText?.text = hands
        detailType = type
        this.cancelTitle = title.toString()
    }

    override fun loadDataFail(msg: String) {
        loadingView.dismiss()
        showMessage(msg)
    }

    override fun getSubscribeModel(subscribeModel: SubscribeModel) {
        this.subscribeModel = subscribeModel
    }

    /**
     * Traders never see the action bar, whatever the response says.
     */
    override fun getSubscriptionStatusAndButton(data: SubscribeDetailButtonResponse) {
        // 直接隐藏
        if (isTrader()) {
            mBinding?.subscribe?.visibility = View.GONE
            return
        }

        mBinding?.tvMainBtn?.text = data.mainButtonText
        mBinding?.tvMainBtn?.setChangeAlphaWhenPress(true)
        // Status 2 shows a disabled button with orange text on a light tint, status 3 shows an
        // enabled button with white text on orange, and any other value hides it; for example
        // status 3 makes the main button tappable.
        when (data.mainButtonStatus) {
            // The background is hard-cast, so the layout must give tvMainBtn a
            // QMUIRoundButtonDrawable background.
            2 -> {
                mBinding?.tvMainBtn?.visibility = View.VISIBLE
                mBinding?.tvMainBtn?.isEnabled = false
                mBinding?.tvMainBtn?.setTextColor(ResUtils.getColor(R.color.color_ff7241))
                (mBinding?.tvMainBtn?.background as QMUIRoundButtonDrawable).setColor(
                    ResUtils.getColor(R.color.color_1aff7241)
                )
            }
            3 -> {
                mBinding?.tvMainBtn?.visibility = View.VISIBLE
                mBinding?.tvMainBtn?.isEnabled = true
                mBinding?.tvMainBtn?.setTextColor(ResUtils.getColor(R.color.white))
                (mBinding?.tvMainBtn?.background as QMUIRoundButtonDrawable).setColor(
                    ResUtils.getColor(R.color.color_ff7241)
                )
            }
            else -> {
                mBinding?.tvMainBtn?.visibility = View.GONE
            }

        }
        mBinding?.tvSecondBtn?.text = data.secondButtonText
        // The bar is visible if either button is; tvSecondBtn's visibility is not changed here, so
        // it keeps the value from the layout or an earlier call.
        mBinding?.subscribe?.visibility =
            if (mBinding?.tvMainBtn?.visibility == View.VISIBLE || mBinding?.tvSecondBtn?.visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // 主要按钮
        mBinding?.tvMainBtn?.setOnClickListener {

            // Refund takes priority over continue when both flags are set, and a refund is only
            // sent when myAccountIndex is non-null.
            if (data.attributes.isIsShowRefund) {
                myAccountIndex?.let {
                    presenter.refundSubscribe(subId ?: 0, detailType ?: 0, it)
                }
            } else if (data.attributes.isIsShowContinue) {
                // The subscriber list page opens only when both account indexes are positive; that
                // check also means neither is null for the !! below.
                if ((myAccountIndex ?: 0) > 0 && (subscribeAccountIndex ?: 0) > 0) {
                    NormalWebActivity.openWebPage(
                        UrlManager.getSubscriberListUrl(
                            targetUserId ?: 0,
                            subscribeAccountIndex!!, myAccountIndex!!
                        ), 54001007
                    )
                }
            }
        }

        // 第二按钮
        mBinding?.tvSecondBtn?.setOnClickListener {
            // The second button does nothing unless the response allows cancelling.
            if (data.attributes.isIsShowCancel) {
                XPopup.Builder(this)
                    .moveUpToKeyboard(false)
                    .asCustom(
                        CustomBottomConfirmCancelPop(this)
                            .setTitle(cancelTitle ?: ResUtils.getString(R.string.follow_status_cancel_subscribe))
                            .setConfirmTitle(ResUtils.getString(R.string.sure))
                            .setCancelTitle(ResUtils.getString(R.string.giveup))
                            .setTitleGravity(Gravity.START)
                            .setOnConfirmClickListener(object : CustomBottomConfirmCancelPop.OnConfirmClickListener {
                                override fun setOnConfirmClickListener(pop: CustomBottomConfirmCancelPop) {
                                    pop.dismiss()

                                    // Users with a mobile number confirm through the SMS screen,
                                    // started for a result with REQUEST_CANCEL_SUCCESS; others
                                    // cancel directly, and the presenter reports back through
                                    // cancelSubscribeSuccess or cancelSubscribeFail.
                                    if (UserManager.hasMobile()) {
                                        SubscribeCancelSmsActivity.navigate(
                                            subId ?: 0,
                                            myAccountIndex ?: 0, this@TraderSubscribeDetailActivity,
                                            REQUEST_CANCEL_SUCCESS
                                        )
                                    } else {
                                        presenter.cancelSubscribe(
                                            subId ?: 0, myAccountIndex
                                                ?: 0
                                        )
                                    }
                                }
                            })
                    )
                    .show()
            }
        }
    }


    /**
     * A null flag counts as not a trader.
     */
    override fun isTrader(): Boolean {
        return trader == true
    }

    /**
     * Draws two line series sharing the listX labels: listY labelled with description1, and
     * listEquity labelled with description2.
     */
    override fun loadChartDataSuccess(
        listY: List<Double>,
        listX: List<String>,
        description1: String,
        listEquity: List<Double>,
        description2: String
    ) {
        loadingView.dismiss()
        mBinding?.chart?.setDataWithAvoidXAixClip(
            listY,
            listX,
            description1,
            listEquity,
            description2,
            Legend.LegendHorizontalAlignment.CENTER,
            LineDataSet.Mode.LINEAR,
            Legend.LegendForm.CIRCLE
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This branch tests only the result code, so a result of 100 runs the cancel-success path
        // whatever the request code was; the refresh branch needs both REQUEST_REFRESH and
        // RESULT_OK and only reloads the buttons.
        if (resultCode == REQUEST_CANCEL_SUCCESS) {
            onCancelSubscribeSuccess()
        } else if (requestCode == REQUEST_REFRESH && resultCode == Activity.RESULT_OK) {
            presenter.loadButtonStatus(
                myAccountIndex ?: UserManager.getAccountIndex2(),
                subId ?: 0
            )
        }

    }


    companion object {
        /**
         * Used as the request code when the SMS screen is launched and also as the result code
         * that onActivityResult treats as a completed cancel.
         */
        const val REQUEST_CANCEL_SUCCESS = 100
        const val RESULT_OTHER = 200
        const val REQUEST_REFRESH = 1638

    }
}
