/*
 * Shows the followers of one topic in a popup list and lets the user follow or unfollow each
 * listed trader. start() packs the symbol name, follower count and topic id into the intent.
 * initData builds the popup and then asks the presenter for the first page. The presenter answers
 * through setCount and setTraderList, which store the rows, show the popup on the first answer and
 * advance currentPage, which the presenter can read through getCurrentPage. Follow taps go from
 * onFollowClick, optionally through a confirmation sheet, to presenter.attentionUser, and the
 * outcome comes back in onFollowResult; dismissing the popup ends the activity.
 */
package com.solvator.componenttrade.ui.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.solvator.basiclib.event.NotifyOpenNotificationEvent
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.showBottomSheetDialog
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BasePopupView
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeActivitySymbolFollowerBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.model.viewmodel.SymbolFollowerViewModel
import com.solvator.componenttrade.ui.presenter.SymbolFollowerPresenter
import com.solvator.componenttrade.widget.SymbolFollowerPop
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus

class SymbolFollowerActivity :
    MActivity<SymbolFollowerPresenter, TradeActivitySymbolFollowerBinding>(),
    SymbolFollowerPresenter.View, SymbolFollowerPop.PopListener {

    /**
     * Popup wrapper built in initPopup; setTraderList shows it when data first arrives, and its
     * dismissal finishes the activity.
     */
    private var popupView: BasePopupView? = null

    /**
     * Row whose follow button was tapped last, kept so the confirmation sheet and onFollowResult
     * know which user the request concerned.
     */
    private var selectedFollower: SymbolFollowerViewModel? = null

    /**
     * Set when a page comes back short; onCreated re-applies it in case the popup is created after
     * the last page has loaded.
     */
    private var noMoreData: Boolean = false

    /**
     * Starts from the intent extra and is replaced by setCount; it is drawn on the popup only when
     * the count text is rebuilt.
     */
    private var followerCount: Int = 0

    private var symbolName: String = ""

    /**
     * -1 marks a missing extra, which makes initPopup finish the activity.
     */
    private var topicId: Int = -1

    private var followerPop: SymbolFollowerPop? = null

    /**
     * Next page to request, starting at 1; it advances only after a full page arrives.
     */
    private var currentPage = 1

    /**
     * All pages loaded so far, in arrival order; a page-1 response replaces the contents.
     */
    private val traderList = mutableListOf<SymbolFollowerViewModel>()

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * Part of the presenter view contract, returning the page the next request should fetch.
     */
    override fun getCurrentPage(): Int {
        return currentPage
    }

    /**
     * currentPage is left unchanged, so a load-more retry asks for the same page again.
     */
    override fun loadFailed() {
        followerPop?.adapter?.loadMoreFail()
        followerPop?.adapter?.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        // Disables the transition animation when this screen goes away.
        overridePendingTransition(0, 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.trade_activity_symbol_follower
    }

    private fun loadFollowers() {
        presenter.requestTopicFollower(topicId)
    }

    /**
     * 关注结果
     */
    override fun onFollowResult(isSuccess: Boolean) {
        if (isSuccess) {
            // This event is posted only on a successful follow, and it is posted before the local
            // state is updated, so isFollowHim still holds the state from before the request.
            if (selectedFollower?.isFollowHim != true) {
                EventBus.getDefault().post(
                    NotifyOpenNotificationEvent(
                        ResUtils.getString(R.string.notify_attention_success),
                        "last_noti_time_attention"
                    )
                )
            }
            // The row is matched by userId, so the list entry is updated even if it is a different
            // object than selectedFollower.
            val follower = traderList.firstOrNull { item ->
                selectedFollower?.userId == item.userId
            }
            if (follower != null) {
                // The state is flipped locally instead of reloading; e.g. a row with isFollowHim
                // true becomes false and the cancel-success tip is shown.
                follower.isFollowHim = !follower.isFollowHim
                followerPop?.adapter?.notifyDataSetChanged()
                if (!follower.isFollowHim) {
                    showDialogForDuration(
                        createTipDialog(this, ResUtils.getString(R.string.cancel_attention_success), QMUITipDialog.Builder.ICON_TYPE_SUCCESS),
                        1000L
                    )
                } else {
                    showDialogForDuration(
                        createTipDialog(this, ResUtils.getString(R.string.attention_success), QMUITipDialog.Builder.ICON_TYPE_SUCCESS),
                        1000L
                    )
                }
            } else {
                // When the user is not in the list, a failure tip is shown, chosen from
                // selectedFollower's own follow state.
                if (selectedFollower != null) {
                    if (selectedFollower?.isFollowHim == true) {
                        showDialogForDuration(
                            createTipDialog(
                                this,
                                ResUtils.getString(R.string.cancel_attention_fail),
                                QMUITipDialog.Builder.ICON_TYPE_FAIL
                            ), 1000L
                        )
                    } else {
                        showDialogForDuration(
                            createTipDialog(
                                this,
                                ResUtils.getString(R.string.attention_fail),
                                QMUITipDialog.Builder.ICON_TYPE_FAIL
                            ), 1000L
                        )
                    }
                }
            }
        } else {
            // The tip follows the state before the request: true means an unfollow failed, false
            // means a follow failed.
            if (selectedFollower != null) {
                if (selectedFollower?.isFollowHim == true) {
                    showDialogForDuration(
                        createTipDialog(
                            this,
                            ResUtils.getString(R.string.cancel_attention_fail),
                            QMUITipDialog.Builder.ICON_TYPE_FAIL
                        ), 1000L
                    )
                } else {
                    showDialogForDuration(
                        createTipDialog(
                            this,
                            ResUtils.getString(R.string.attention_fail),
                            QMUITipDialog.Builder.ICON_TYPE_FAIL
                        ), 1000L
                    )
                }
            }
        }
    }

    /**
     * 点击关注按钮
     */
    override fun onFollowClick(follower: SymbolFollowerViewModel) {
        selectedFollower = follower
        // Unfollowing needs confirmation through a one-option bottom sheet, while following is
        // sent at once; the same presenter call serves both directions.
        if (follower.isFollowHim) {
            val list = mutableListOf<Int>()
            list.add(R.string.cancel_attention)
            this.showBottomSheetDialog(list, this::confirmCancelAttention)
        } else {
            presenter.attentionUser(selectedFollower?.userId)
        }
    }

    /**
     * Signature required by showBottomSheetDialog; it acts only when the picked item is the
     * cancel_attention string resource id.
     */
    private fun confirmCancelAttention(dialog: Dialog?, adapter: View?, position: Int, data: Any?) {
        dialog?.dismiss()
        if (data is Int && data == R.string.cancel_attention) {
            presenter.attentionUser(selectedFollower?.userId)
        }
    }

    /**
     * Only stored here; the popup shows it the next time setTraderList builds the count text.
     */
    override fun setCount(count: Int) {
        followerCount = count
    }

    override fun setTraderList(traders: List<SymbolFollowerViewModel>) {
        val followerCountStr = NumberTransKUtils.numberIntToStringWithK1Digit(followerCount)
        val followerCountFullStr =
            followerCountStr + ResUtils.getString(R.string.trade_symbol_attent_count)
        // The spans cover only the number part; e.g. a 4-character count string gets bold and
        // color on indices 0 to 4, and the suffix keeps the default style.
        val countTextSpannable = SpannableStringBuilder(followerCountFullStr)
        countTextSpannable.setSpan(
            ForegroundColorSpan(ResUtils.getColor(R.color.color_333333)),
            0,
            followerCountStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //加粗
        countTextSpannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            followerCountStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        followerPop?.setFollowerCount(countTextSpannable)
        // Page 1 replaces the list, so a fresh load does not append to stale rows; later pages
        // append.
        if (currentPage == 1) {
            traderList.clear()
        }
        traderList.addAll(traders)

        // Both branches hand over the list, and only a popup that is not yet showing is shown, so
        // the first response makes it appear.
        if (popupView?.isShow == true) {
            followerPop?.setFollowerData(traderList)
        } else {
            followerPop?.setFollowerData(traderList)
            popupView?.show()
        }

        // A page of fewer than 15 rows is treated as the last one; e.g. 15 rows move currentPage
        // from 1 to 2, while 7 rows end loading and leave the page unchanged.
        if (traders.size < 15) {
            followerPop?.adapter?.loadMoreEnd()
            noMoreData = true
        } else {
            noMoreData = false
            followerPop?.adapter?.loadMoreComplete()
            currentPage++
        }
    }

    override fun initData() {
        // Makes the status bar transparent and the navigation bar white, with dark navigation
        // icons chosen automatically.
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .navigationBarColor(com.solvator.basiclib.R.color.white)
            .autoNavigationBarDarkModeEnable(true)
            .init()

        // The popup must exist before loading starts, because setTraderList fills and shows it.
        initPopup()
        loadFollowers()
    }

    private fun initPopup() {
        // Missing extras fall back to an empty name, a count of 0 and topic id -1.
        symbolName = intent.getStringExtra(getSymbolNameKey()) ?: ""
        followerCount = intent.getIntExtra(getAttentionCountKey(), 0)
        topicId = intent.getIntExtra(getTopicIdKey(), -1)

        if (topicId == -1) {
            finish()
        }

        followerPop = SymbolFollowerPop(this)
        followerPop?.popListener = this
        popupView = XPopup.Builder(this)
            .setPopupCallback(object : SimpleCallback() {
                // Runs once the popup view exists; it sets the title with the symbol wrapped in #
                // and builds the count text from the current followerCount.
                override fun onCreated() {
                    followerPop?.setTitle(
                        String.format(
                            ResUtils.getString(R.string.trade_optional_symbol),
                            "#$symbolName#"
                        )
                    )
                    val followerCountStr =
                        NumberTransKUtils.numberIntToStringWithK1Digit(followerCount)
                    val followerCountFullStr =
                        followerCountStr + ResUtils.getString(R.string.trade_symbol_attent_count)
                    val countTextSpannable = SpannableStringBuilder(followerCountFullStr)
                    countTextSpannable.setSpan(
                        ForegroundColorSpan(ResUtils.getColor(R.color.color_333333)),
                        0,
                        followerCountStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    //加粗
                    countTextSpannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        followerCountStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    followerPop?.setFollowerCount(countTextSpannable)
                    // Load-more reuses the same presenter call; which page it fetches depends on
                    // currentPage.
                    followerPop?.adapter?.setOnLoadMoreListener {
                        presenter.requestTopicFollower(topicId)
                    }

                    if (noMoreData) {
                        followerPop?.adapter?.loadMoreEnd()
                    }
                }

                // The popup is the whole visible screen, so closing it in any way ends the
                // activity.
                override fun onDismiss() {
                    finish()
                }

                // Back closes the popup, and onDismiss then finishes the activity; returning true
                // consumes the event.
                override fun onBackPressed(): Boolean {
                    followerPop?.dismiss()
                    return true
                }
            })
            .dismissOnTouchOutside(true)
            .moveUpToKeyboard(false)
            .asCustom(followerPop)
    }

    /**
     * Intent extra keys shared by start() and initPopup, so writer and reader always use the same
     * names.
     */
    companion object {
        private val symbolNameKey = "symbol_name"
        private val attentionCountKey = "attention_count"
        private val topicIdKey = "topic_id"

        fun getSymbolNameKey(): String = symbolNameKey

        fun getAttentionCountKey(): String = attentionCountKey

        fun getTopicIdKey(): String = topicIdKey

        /**
         * Starts the screen for one topic; attentionCount is only the initial count shown before
         * the presenter reports one.
         */
        fun start(context: Context, symbolName: String, attentionCount: Int, topicId: Int) {
            val intent = Intent(context, SymbolFollowerActivity::class.java)
            intent.putExtra(getSymbolNameKey(), symbolName)
            intent.putExtra(getAttentionCountKey(), attentionCount)
            intent.putExtra(getTopicIdKey(), topicId)
            context.startActivity(intent)
        }
    }
}
