/*
 * Drives a user profile screen by running network requests through HttpManager's socialApi and
 * pushing results into the View contract declared at the bottom. Each request reads the user id
 * and account index from the view at the moment it starts, so loadUserIdByNickname calls setUserId
 * before it starts the other loads, which read that id. Every subscription is added to
 * mCompositeDisposable, and each callback reaches the view through mView?., so a missing view
 * turns updates into no-ops. Failures are logged, and depending on the call they fall back to
 * default values, show a tip dialog or close the activity.
 */
package com.solvator.componentfollowtraders.presenter

import android.annotation.SuppressLint
import android.graphics.Typeface
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.event.AttentionUser
import com.solvator.basiclib.event.NotifyOpenNotificationEvent
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.withTipDialogView
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.expand.qmui.showDialogForDurationWithListener
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.FmException
import com.solvator.basiclib.net.model.newmodel.request.BlockUserRequest
import com.solvator.basiclib.net.model.newmodel.request.UserVisitSetRequest
import com.solvator.basiclib.net.model.newmodel.viewmodel.AccountListViewModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.TranslateUtils
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.usershow.SubscribeButtonModel
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class UserShowActivityPresenter @Inject constructor() : WPresenter<UserShowActivityPresenter.View>() {


    /**
     * 关注他人
     */
    @SuppressLint("CheckResult")
    fun toggleAttention(userId: Int, isAttention: Boolean) {

        // The same addOrCancelAttention endpoint serves both follow and unfollow, and only userId
        // is sent; isAttention is the caller's intended new state and only chooses which events
        // are posted and which tip texts are shown.
        HttpManager.getInstance().socialApi
            .addOrCancelAttention(userId)
            ?.withTipDialogView(mView)
            ?.map { it.data.isResult }
            ?.compose(RxUtils.applySchedulers())
            ?.subscribe({
                //关注后立即开始接受消息提醒

                //Alert Notification
                if (isAttention) {
                    // Posted only when following, carrying the success text and the key
                    // "last_noti_time_attention" for whatever subscriber handles notification
                    // prompts.
                    EventBus.getDefault().post(
                        NotifyOpenNotificationEvent(
                            ResUtils.getString2(R.string.notify_attention_success), "last_noti_time_attention"
                        )
                    )
                }
                //Notifty follow trader
                EventBus.getDefault().post(AttentionUser("$userId", isAttention))

                //关注接口刷新
                mView?.attentionHim(isAttention)
                // Each outcome tip stays up for 1000 ms; when the view or its context is null, no
                // tip is shown.
                if (isAttention) {
                    mView?.context?.let { context ->
                        createTipDialog(
                            context, ResUtils.getString2(R.string.attention_success), QMUITipDialog.Builder.ICON_TYPE_SUCCESS
                        )?.showDialogForDuration(1000L)
                    }
                } else {
                    mView?.context?.let { context ->
                        createTipDialog(
                            context, ResUtils.getString2(R.string.cancel_attention_success), QMUITipDialog.Builder.ICON_TYPE_SUCCESS
                        )?.showDialogForDuration(1000L)
                    }
                }
            }, {
                // On error, no event is posted and attentionHim is not called, so the screen keeps
                // its previous follow state and only shows a failure tip.
                it.printStackTrace()
                if (isAttention) {
                    mView?.context?.let { context ->
                        createTipDialog(
                            context, ResUtils.getString2(R.string.attention_fail), QMUITipDialog.Builder.ICON_TYPE_FAIL
                        )?.showDialogForDuration(1000L)
                    }
                } else {
                    mView?.context?.let { context ->
                        createTipDialog(
                            context, ResUtils.getString2(R.string.cancel_attention_fail), QMUITipDialog.Builder.ICON_TYPE_FAIL
                        )?.showDialogForDuration(1000L)
                    }
                }
            })?.addToComposite(mCompositeDisposable)
    }

    /**
     * 是否关注屏蔽按钮
     */
    fun loadAttentionButton() {
        // The user id falls back to 0 when no view is attached.
        HttpManager.getInstance().socialApi
            .attentionButton(mView?.getUserId() ?: 0)
            .map {
                //code 非0 直接报错哦
                if (it.code != 0) {
                    // Throwing here routes a non-zero response code into the error callback, which
                    // resets the buttons.
                    throw RuntimeException("get account info failed")
                }
                // The order is attention-he, attention-me, blocked, matching the parameter order
                // of getAttentionButton.
                Triple(it.data.isAttentionHe, it.data.isAttentionMe, it.data.isBlocked)
            }
            ?.subscribeIoObserveMain()
            ?.subscribe({
                mView?.getAttentionButton(it.first, it.second, it.third)
            }, {
                it.printStackTrace()
                // Any failure is shown as not following, not followed and not blocked.
                mView?.getAttentionButton(false, false, false)
            })
            ?.addToComposite(mCompositeDisposable)
    }

    /**
     * Holds only the most recent closed-profit request, so a new call can cancel the one before
     * it.
     */
    var profitDisposable: Disposable? = null

    /**
     * 单独刷新利润
     */
    fun loadClosedProfit(accountIndex: Int) {
        // Disposing first keeps only the newest accountIndex request alive; for example, switching
        // from account 1 to 2 quickly drops the request for account 1.
        profitDisposable?.dispose()

        profitDisposable = HttpManager.getInstance().socialApi.getClosedProfit(
            mView?.getUserId() ?: 0,
            accountIndex
        )
            .map {
                //code 非0 直接报错哦
                if (it.code != 0) {
                    throw RuntimeException("get account info failed")
                }
                // Builds the styled line: the total-revenue label in gray at size 14 with the
                // second setFontSize argument set to true, a gap taken from the x4 dimension, then
                // the profit formatted by DoubleUtil with " USD" appended, set in the DIN font
                // loaded from assets, bold and dark gray.
                val totalProfitStr = SpanUtils().append(ResUtils.getString2(R.string.total_revenue))
                    .setFontSize(14, true)
                    .setForegroundColor(ResUtils.getColor(R.color.color_999999)).appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x4)).append(
                        DoubleUtil.format2DecimalAndSetCommaEndSmall(it.data.profit, 12).append(" USD")
                    ).setTypeface(
                        Typeface.createFromAsset(FollowMeApp.instance.applicationContext.assets, "fonts/dinot_medium_ttf.ttf")
                    ).setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()

                // Emits the raw profit together with the styled text.
                Pair(it.data.profit, totalProfitStr)
            }
            ?.subscribeIoObserveMain()
            ?.subscribe({

            }, {
                it.printStackTrace()

            })
        // Also added to mCompositeDisposable so that it is tracked alongside the presenter's other
        // requests.
        profitDisposable?.addToComposite(mCompositeDisposable)
    }

    /**
     * Sends a visit record for userId; errors are only logged and the view is never told.
     */
    fun recordVisit(userId: Int) {
        val request = UserVisitSetRequest()
        request.userId = userId
        HttpManager.getInstance().socialApi
            .userVisitSet(request)
            .compose(RxUtils.applySchedulers())
            .subscribe({

            }, {
                it.printStackTrace()
            })
            .addToComposite(mCompositeDisposable)
    }

    /**
     * Resolves a nickname to a user id; only a response with code 0 and a uid above 0 counts as
     * success.
     */
    fun loadUserIdByNickname(nickname: String) {
        HttpManager.getInstance().socialApi.getUserIdByNickName(nickname)
            ?.map {
                if (it.code == 0 && it.data.uid > 0) {
                    it.data.uid
                } else {
                    // A zero or negative uid is treated the same as a failed response, so it leads
                    // to the error dialog.
                    throw RuntimeException("get account info failed")
                }
            }
            ?.subscribeIoObserveMain()
            ?.subscribe({
                // Must come first, because every call below reads the id back through getUserId.
                mView?.setUserId(it)
                // Falls back to an index of -1, which loadUserInfo handles through its
                // default-account path.
                loadUserInfo(mView?.getAccountIndex() ?: -1, false)
                checkNeedTranslate()
                recordVisit(it)
                getAccountList()
            }, {
                it.printStackTrace()
                // The error text stays up for 2000 ms, and then the activity is finished.
                mView?.showErrorDialog(ResUtils.getString2(R.string.user_info_error), 2000L) {
                    mView?.activityInstance?.finish()
                }
            })
            ?.addToComposite(mCompositeDisposable)
    }

    /**
     * 根据账号索引获取用户信息
     */
    fun loadUserInfo(accountIndex: Int, changeAccount: Boolean? = false, reLoad: Boolean? = false) {
        // The user id falls back to -1. Besides validating the response, the map step below also
        // pushes tab, account index, header type and nickname into the view before it builds the
        // UserViewModel.
        HttpManager.getInstance().socialApi.getUserInfo(mView?.getUserId() ?: -1, accountIndex)
            ?.compose(RxUtils.applySchedulers())
            ?.map {
                if (it.code != 0 || null == it.data) {
                    throw FmException(it.code, it.message)
                }
                //切换账号获取不到账号信息，说明无账号信息了
                if (accountIndex <= 0) {
                    // An index of 0 or below means no specific account was requested, so the view
                    // goes to tab 0 with a reload and takes the user's defaultIndex, or -1 when
                    // that is missing.
                    mView?.setTabIndex(0, true)
                    mView?.setAccountIndex(it.data?.user?.defaultIndex ?: -1)
                } else {
                    // A positive index whose account data is missing fails with code -100 when
                    // switching accounts. Otherwise it falls back to the default account; for
                    // example, index 3 with a null account and changeAccount false selects tab 0
                    // and the defaultIndex.
                    if (it.data?.account == null) {
                        if (changeAccount == true) {
                            throw FmException(-100, ResUtils.getString2(R.string.no_account))
                        } else {
                            mView?.setTabIndex(0, true)
                            mView?.setAccountIndex(it.data?.user?.defaultIndex ?: -1)
                        }
                    }
                }
                //只用来判断头部样式
                if (it.data?.account?.type != null) {
                    // A type of 1 selects the trader-style header; when the account has no type,
                    // the user's defaultAccountType decides.
                    mView?.setType(it.data?.account?.type == 1)
                } else {
                    mView?.setType(it.data?.user?.defaultAccountType == 1)
                }

                // Fills the nickname only when the view's nickname is blank, so a nickname already
                // shown is not replaced.
                if (mView?.getNickName().isNullOrBlank()) {
                    mView?.setNickName(it.data?.user?.nickname ?: "")
                }

                UserViewModel.fromUserInfo(it.data)
            }
            ?.subscribeIoObserveMain()
            ?.subscribe({
                // The changeAccount flag decides which success callback receives the model.
                if (changeAccount == true) {
                    mView?.changeAccountSuccess(it)
                } else {
                    mView?.getUserInfoSuccess(it)
                }

                // Checks the accountIndex parameter, not the index the map step may have set on
                // the view, so default-account loads skip the subscribe button.
                if (accountIndex > 0) {
                    //获取交易策略的手续费;
                    loadSubscribeButton()
                    reserved()
                }
            }, {
                it.printStackTrace()
                //找不到用户信息的时候直接finish

                val (code, message) = if (it is FmException) {
                    // An FmException keeps its code, and a blank message is replaced with the
                    // load_fail text; any other error becomes code -1 with load_fail.
                    it.code to if (it.message.isNullOrBlank()) ResUtils.getString2(R.string.load_fail) else it.message
                } else {
                    -1 to ResUtils.getString2(R.string.load_fail)
                }

                // Code -100 comes only from the missing-account branch above, and the screen stays
                // open with changeAccountFailed.
                if (code == -100) {
                    mView?.changeAccountFailed(message!!)
                    return@subscribe
                }

                // changeAccount is checked before reLoad, so a failed switch never closes the
                // activity.
                if (changeAccount == true) {
                    mView?.changeAccountFailed(message!!)
                    return@subscribe
                } else {
                    // A failed reload returns the screen to its main page and shows the tip, while
                    // a failed first load shows the tip for 1000 ms and then finishes the
                    // activity.
                    if (reLoad == true) {
                        mView?.switchToMainPage()
                        mView?.activityInstance?.let {
                            createTipDialog(it, message!!, QMUITipDialog.Builder.ICON_TYPE_FAIL)?.showDialogForDuration(1000L)
                        }
                    } else {
                        mView?.activityInstance?.let {
                            createTipDialog(it, message!!, QMUITipDialog.Builder.ICON_TYPE_FAIL)?.showDialogForDurationWithListener(1000L) {
                                mView?.activityInstance?.finish()
                            }
                        }
                    }
                }

            })
            ?.addToComposite(mCompositeDisposable)
    }

    fun checkNeedTranslate() {

        // The user id falls back to 0; on error, translation is reported as not needed.
        TranslateUtils.isNeedTranslate2(mView?.getUserId() ?: 0)
            ?.subscribeIoObserveMain()
            ?.subscribe({
                mView?.isNeedTranslate(it.flag)
            }, {
                mView?.isNeedTranslate(false)
                it.printStackTrace()
            })
            ?.addToComposite(mCompositeDisposable)
    }


    private fun reserved() {
        // intentionally empty
    }

    /**
     * 设置订阅按钮状态
     */
    private fun loadSubscribeButton() {
        // Requests the button only when the view reports isTrader, with the account index falling
        // back to 0; errors are only logged, so the button keeps its earlier state.
        if (mView?.isTrader() == true) {
            HttpManager.getInstance().socialApi
                .subscribeButton(mView?.getUserId() ?: 0, mView?.getAccountIndex() ?: 0)
                .map {
                    if (it.code != 0) {
                        throw RuntimeException("get account info failed")
                    }
                    // A non-zero code is thrown above, so only a code-0 response's data is turned
                    // into the SubscribeButtonModel.
                    SubscribeButtonModel.fromResponse(it.data)
                }
                ?.subscribeIoObserveMain()
                ?.subscribe({
                    mView?.getSubscribePriceAndButton(it)
                }, {
                    it.printStackTrace()
                })
                ?.addToComposite(mCompositeDisposable)
        }
    }

    /**
     * 屏蔽用户（解除屏蔽、申请屏蔽）
     */
    fun blockUser2(flag: Int, toUser: Int) {
        // The flag is sent as-is and is handed back to shieldUserRelationSuccess.
        val request = BlockUserRequest()
        request.flag = flag
        request.toUser = toUser
        HttpManager.getInstance().socialApi
            .blockUser(request)
            .compose(RxUtils.applySchedulers())
            .subscribe({
                // A non-zero code passes the server message to shieldUserRelationFailed, while a
                // transport error is only logged and the view is not told.
                if (it.code == 0) {
                    mView?.shieldUserRelationSuccess(flag)
                } else {
                    mView?.shieldUserRelationFailed(it.message)
                }
            }, {
                it.printStackTrace()
            })
            .addToComposite(mCompositeDisposable)
    }


    fun getAccountList() {
        HttpManager.getInstance().socialApi.getOtherAccount(mView?.getUserId() ?: 0)?.map {
            // Builds the list with the view's current account index, falling back to -1, and a
            // flag that is true when the profile's user id equals the logged-in user's id from
            // UserManager.
            AccountListViewModel.fromResponse(it, mView?.getAccountIndex() ?: -1, mView?.getUserId() == UserManager.getUserId())
        }
            ?.subscribeIoObserveMain()
            ?.subscribe({
                mView?.getAccountList(it)
            }, {
                it.printStackTrace()
            })
            ?.addToComposite(mCompositeDisposable)
    }


    /**
     * The screen contract: the getters are read when each request starts, and setUserId,
     * setTabIndex, setAccountIndex, setType and setNickName are called by the presenter while
     * results are handled.
     */
    interface View : IView {
        fun getUserInfoSuccess(userInfo: UserViewModel)

        fun changeAccountSuccess(item: UserViewModel)

        fun accountError(error: Boolean)

        fun getAccountIndex(): Int

        fun getAccountList(accountList: List<AccountListViewModel>)

        fun switchToMainPage()

        fun changeAccountFailed(msg: String)

        fun getUserId(): Int

        fun isNeedTranslate(need: Boolean)

        fun setUserId(userId: Int)

        fun setTabIndex(tabIndex: Int, needReload: Boolean)

        fun attentionHim(isAttention: Boolean)

        fun getAttentionButton(isAttentionHe: Boolean, isAttentionMe: Boolean, isBlockedHe: Boolean)

        fun getSubscribePriceAndButton(model: SubscribeButtonModel)

        fun setAccountIndex(accountIndex: Int)

        fun dismissAccountPop()

        fun shieldUserRelationSuccess(flag: Int)

        fun shieldUserRelationFailed(message: String?)

        fun getNickName(): String

        fun setNickName(nickName: String)

        fun isTrader(): Boolean

        fun setType(isTrader: Boolean)
    }
}
