/*
 * Builds the header of a user profile page, showing either the user's main social data or one
 * trading account's data, chosen by the type passed to setData. setData stores the UserViewModel,
 * binds the avatar, role icon, nickname, main section and account section, and then shows the
 * matching view group. setAccountModel and changeAccount rebind only the account section when
 * another account is picked. The view model is shared state that every click handler and event
 * handler reads, and each of them does nothing while it is null. Follow, subscribe and
 * account-choice actions are handed to the host through the two listener interfaces, and socket
 * events on EventBus recompute the shown total revenue.
 */
package com.solvator.componentfollowtraders.widget.usershow

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.solvator.basiclib.activity.PhotoActivity
import com.solvator.basiclib.base.BaseActivity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.BackToTopCallBack
import com.solvator.basiclib.event.ChangeUserEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.withTipDialogActivity
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.expand.qmui.showUserShowGuide
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.isVisible
import com.solvator.basiclib.expand.view.loadAvatarWithBorder
import com.solvator.basiclib.expand.view.setAccountRoleIcon
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.im.ImHelper
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.UserInfoResponse
import com.solvator.basiclib.net.model.newmodel.viewmodel.AccountListViewModel
import com.solvator.basiclib.net.model.oldmodel.mt4.SignalEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.UserSignalEventResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.TranslateUtils
import com.solvator.basiclib.utils.helper.TraderTagHelper
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton
import com.solvator.basiclib.widget.line.DividerLine
import com.solvator.basiclib.widget.popupwindow.UserShowAccountListPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.LayoutUserShowHeaderBinding
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel
import com.solvator.widget.dialog.BottomSheetTextDialog
import com.solvator.widget.popup.GuidePop
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import java.util.Locale

/**
 * 个人主页 用户信息
 */
@SuppressLint("CheckResult")
class UserInfoWrapperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    UserShowAccountListPop.OnAccountChangeListener {

    /**
     * Inflated in init with attachToRoot true, so the header layout becomes this view's child.
     * Every other member reaches its widgets through this binding.
     */
    private val binding: LayoutUserShowHeaderBinding
    /**
     * A new popup is created on each switch-account click. It is kept so that a second click while
     * it is showing does nothing, and so that changeAccount and dismissAccountPop can close it.
     */
    private var accountListPop: UserShowAccountListPop? = null
    /**
     * Stays null until setData or setAccountModel runs. Handlers null-check it instead of failing.
     */
    private var viewModel: UserViewModel? = null
    /**
     * Stored by setData and passed to setViewVisible: 0 shows the main page group, 1 shows the
     * account page group, and any other value, including null, hides this whole view.
     */
    private var viewType: Int? = 0
    var onBtnClickListener: OnBtnClickListener? = null
    var onAccountChangeListener: OnAccountChangeListener? = null
    /**
     * Built once in initDialogs and shown each time the attention button is tapped while it is
     * already in the followed state.
     */
    private var bottomSheet: QMUIBottomSheet? = null
    private var textDialog: BottomSheetTextDialog? = null
    /**
     * changeAccount disposes both handles, so a translation request still in flight for the
     * previous account no longer reaches its subscriber.
     */
    var mDisposableNeedTranslate: Disposable? = null
    var mDisposableTranslate: Disposable? = null

    /**
     * Turning off clipping lets child drawing extend past this view's padding and bounds.
     */
    init {
        clipToPadding = false
        clipChildren = false
        // The binding must exist before initListeners, because that method attaches click handlers
        // to the binding's views.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_user_show_header, this, true
        )
        initDialogs()
        // EventBus registration happens here, once, at construction. onDetachedFromWindow is the
        // only place that unregisters.
        initListeners()
    }

    /**
     * Builds the unfollow confirmation sheet with three items. The first is the message, tagged
     * with its own String. The second is labelled with the confirm string and tagged btn_submit.
     * The third is labelled with the cancel string and tagged btn_cancel. The click listener acts
     * only on Int tags, so tapping the message item neither reports anything nor closes the sheet.
     */
    private fun initDialogs() {
        textDialog = BottomSheetTextDialog(context)
        val msg = ResUtils.getString2(R.string.no_attention_this_user)
        val cancel = ResUtils.getString2(R.string.confirm)
        val submit = ResUtils.getString2(R.string.cancel)
        textDialog?.addTextItem(
            msg,
            ResUtils.getColor(R.color.second_text_color),
            ResUtils.getDimension2(com.solvator.widget.R.dimen.x34),
            ResUtils.getColor(R.color.color_f4f5f8),
            msg
        )
            ?.addTextItemWithStateColorAndTag(
                cancel, resources?.getColorStateList(com.solvator.basiclib.R.color.color_common_popupwindow),
                ResUtils.getDimension2(com.solvator.widget.R.dimen.x34), Color.WHITE, R.id.btn_submit
            )
            ?.addTextItemWithStateColorAndTag(
                submit, resources?.getColorStateList(com.solvator.basiclib.R.color.color_common_popupwindow),
                ResUtils.getDimension2(com.solvator.widget.R.dimen.x34), Color.WHITE, R.id.btn_cancel
            )
            ?.setItemClickWithTagListener { dialog, _, _, tag ->
                if (tag is Int) {
                    // Only the btn_submit item reports an unfollow, as onAttentionClick(false).
                    // The btn_cancel item simply closes the sheet.
                    if (tag == R.id.btn_submit) {
                        onBtnClickListener?.onAttentionClick(false)
                    }
                    dialog?.dismiss()
                }
            }?.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
        bottomSheet = textDialog?.create()
    }

    /**
     * The third argument to loadAvatarWithBorder is true only when the shown account index equals
     * UserManager's current account index. updateUserInfo repeats the same call when the avatar
     * changes.
     */
    private fun UserViewModel.loadAvatar() {
        binding.ivAvatar.loadAvatarWithBorder(
            this.avatarUrl,
            context,
            this.accountIndex == UserManager.getAccountIndex2(),
            true,
            R.color.white,
            4
        )
    }

    @SuppressLint("SetTextI18n")
    private fun UserViewModel.setAccountData() {
        // The translation view is hidden first. setExpandableContent checks this view to decide
        // whether the translate suffix is still tappable, so a fresh bind begins in the
        // untranslated state.
        binding.tvStrategyTranslation.setVisibleOrGone(false)

        val countryTags = this.accountTags

        binding.tvTagsAccount.setTagsHelper(countryTags)

        showCountryTags(countryTags, this.countryUrl, binding.tvAccountCountry, binding.lineAccountCountry)

        // The malicious-account tip is never shown to users viewing their own profile.
        binding.tvAccountTipMaliciously.setVisibleOrGone(this.isAccountMalicious && this.userId != UserManager.getUserId())

        if (this.userAccount.isNullOrBlank().not()) {
            binding.tvUserAccount.text = this.userAccount
            binding.tvUserAccount.setVisibleOrGone(true)
        } else {
            binding.tvUserAccount.text = ""
            binding.tvUserAccount.setVisibleOrGone(false)
        }

        // 更换交易账户
        binding.btnSwitchAccount.text = this.accountName
        this.updateSwitchAccountButton()

        binding.tvScore.background = this.scoreBackground

        // 头衔
        binding.tvScore.setValue(this.score)
        // The count-up duration scales with the score's share of maxScore. For example, score 80
        // and maxScore 100 give 1000 * 80 / 100 = 800 ms.
        binding.tvScore.setDuration((1000 * this.score / this.maxScore).toInt())
        // A negative score shows "--" in place of the number. Otherwise the animated value is
        // shown with one decimal, bold and white, followed by "/" and maxScore as an integer at
        // 12sp in a lighter color. For example, 72.4 with maxScore 100 reads "72.4/100".
        binding.tvScore.setIValueFormatter { value, _ ->
            val sqs = SpanUtils()
            if (this.score < 0) {
                sqs.append("--")
            } else {
                sqs.append(DoubleUtil.formatDecimal(value, 1))
            }
            sqs.setBold().setForegroundColor(ResUtils.getColor(R.color.white)).append("/${this.maxScore.toInt()}")
                .setFontSize(12, true).setForegroundColor(ResUtils.getColor(R.color.color_50_ffffff)).create()

        }
        // start is called only after the value, duration and formatter are all set, so the
        // animation uses the current account's numbers.
        binding.tvScore.start()

        // 总收益率
        binding.tvTotalRevenue.text = this.totalRevenue

        // Type 1 accounts show four figures. Other types reuse tvAccountData to hold maxDrawdown
        // and hide the other three.
        if (this.accountType == 1) {
            binding.tvSubscribeCount.text = this.subscribeText
            binding.tvAccountData.text = this.accountData
            binding.tvMaxDd.text = this.maxDrawdown
            binding.tvFollowAmount.text = this.followAmount

            binding.tvMaxDd.setVisibleOrGone(true)
            binding.tvFollowAmount.setVisibleOrGone(true)
            binding.tvSubscribeCount.setVisibleOrGone(true)
        } else {
            binding.tvAccountData.text = this.maxDrawdown

            binding.tvMaxDd.setVisibleOrGone(false)
            binding.tvFollowAmount.setVisibleOrGone(false)
            binding.tvSubscribeCount.setVisibleOrGone(false)
        }

        if (this.linkTime.isNullOrBlank().not()) {
            binding.tvLinkTime.text = this.linkTime
            binding.tvLinkTime.setVisibleOrGone(true)
        } else {
            binding.tvLinkTime.setVisibleOrGone(false)
        }

        if (this.brokerName.isNullOrBlank().not()) {
            binding.tvBroker.text = this.brokerName
            // The broker is grey when neither account id is set (both 0 or below). The click handler
            // on tvBroker opens a page only for an id above 0, and prefers the trader account.
            if (this.traderAccountId <= 0 && this.followerAccountId <= 0) {
                binding.tvBroker.setTextColor(ResUtils.getColor(R.color.color_747F8F))
            } else {
                binding.tvBroker.setTextColor(ResUtils.getColor(R.color.color_ff7241))
            }
            binding.tvBroker.setVisibleOrGone(true)
        } else {
            binding.tvBroker.setVisibleOrGone(false)
        }
        // When the account is disconnected, the link time and broker are hidden even if they were
        // just filled above, and the disconnected tip takes their place.
        if (this.isConnected.not()) {
            binding.tvLinkTime.setVisibleOrGone(false)
            binding.tvBroker.setVisibleOrGone(false)
            binding.tvTipDisconnected.setVisibleOrGone(true)
        }

        // The row container is shown only if at least one of its three children is visible, so no
        // empty row remains.
        binding.layUserBasicContainer.setVisibleOrGone(
            binding.tvLinkTime.isVisible() || binding.tvBroker.isVisible() || binding.tvTipDisconnected.isVisible()
        )

        // A blank strategy is passed on as well, and setExpandableContent then hides tvStrategy.
        this.strategy.let {
            binding.tvStrategy.setExpandableContent(it, binding.tvStrategyTranslation)
        }
        this.userId
        UserManager.getUserId()
    }

    /**
     * Passes only each tag's picture URL to TraderTagHelper. Null tags are passed on as a null
     * list.
     */
    private fun TextView.showTags(tags: List<UserInfoResponse.Social.TagsBean>?) {
        TraderTagHelper.setTags(this@UserInfoWrapperView.context, tags?.map { it.picture }, this)
    }

    private fun TextView.setTagsHelper(tags: List<UserInfoResponse.Social.TagsBean>?) {
        showTags(tags)
    }

    /**
     * Fills the main social section: tags, country, follow relation, counts, visitors, profile
     * facts, introduction, and the buttons that depend on whether the profile belongs to the
     * viewer.
     */
    private fun UserViewModel.setMainData() {
        binding.tvIntroductionTranslation.setVisibleOrGone(false)

        val countryTags = this.mainTags
        binding.tvTagsMain.setTagsHelper(countryTags)

        showCountryTags(countryTags, this.countryUrl, binding.tvCountry, binding.lineCountry)

        binding.tvMainTipMaliciously.setVisibleOrGone(this.isMainMalicious && this.userId != UserManager.getUserId())

        // setAttentionRelationWithBlog also sets the button's visibility from viewModel. setData
        // assigns viewModel before binding, so that check reads the current user.
        setAttentionRelationWithBlog(
            attentionHe = this.isAttentionHe,
            attentionMe = this.isAttentionMe,
            isBlogHe = this.isBlogHe
        )

        binding.tvAttentionCount.text = this.attentionCount
        binding.tvFansCount.text = this.fansCount
        binding.tvLikeCount.text = this.likeCount

        // Visitors with a blank avatar are skipped. If none remain, the avatar strip is hidden and
        // gets no click listener.
        val visitorList = mutableListOf<String>()
        this.visitors?.forEach {
            if (!it.avatar.isNullOrBlank()) {
                visitorList.add(it.avatar)
            }
        }
        binding.davVisitorPeopleIcon.initDatas(visitorList)
        if (visitorList.isNotEmpty()) {
            binding.davVisitorPeopleIcon.setVisibleOrGone(true)
            binding.davVisitorPeopleIcon.addClickListener(VisitAvatarClickListener(this, this@UserInfoWrapperView))
        } else {
            binding.davVisitorPeopleIcon.setVisibleOrGone(false)
        }
        if (this.visitorCount.isNullOrBlank().not()) {
            binding.tvVisitorCount.setVisibleOrGone(true)
            binding.tvVisitorCount.text = this.visitorCount
        } else {
            binding.tvVisitorCount.setVisibleOrGone(false)
        }
        if (this.settingTime.isNullOrBlank().not()) {
            binding.tvSettingTime.setVisibleOrGone(true)
            binding.tvSettingTime.text = this.settingTime
        } else {
            binding.tvSettingTime.setVisibleOrGone(false)
        }
        if (this.location.isNullOrBlank().not()) {
            binding.tvLocation.setVisibleOrGone(true)
            binding.tvLocation.text = this.location
        } else {
            binding.tvLocation.setVisibleOrGone(false)
        }
        if (this.birthday.isNullOrBlank().not()) {
            binding.tvBirthday.setVisibleOrGone(true)
            binding.tvBirthday.text = this.birthday
        } else {
            binding.tvBirthday.setVisibleOrGone(false)
        }
        this.introduction.let {
            binding.tvIntroduction.setExpandableContent(it, binding.tvIntroductionTranslation)
        }

        // 编辑和昵称修改头像修改等
        binding.btnEditSelf.setVisibleOrGone(this.userId == UserManager.getUserId())
        // 联系用户
        binding.btnToChat.setVisibleOrGone(this.userId != UserManager.getUserId())
        // 关注按钮
        binding.btnAttention.setVisibleOrGone(this.userId != UserManager.getUserId())
    }

    /**
     * 用户订阅 推荐对方
     */
    fun refreshSubscribeButton() {
        // Does nothing while no model is set. The fcoin label is shown only for non-blank text and
        // is never hidden here. resetSubscribeState hides it and resets it to "--".
        viewModel?.let {
            if (it.subscribeButtonModel?.fcoinText.isNullOrBlank().not()) {
                binding.tvFcoin.text = it.subscribeButtonModel?.fcoinText
                binding.tvFcoin.setVisibleOrGone(true)
            }

            // If subscribeButtonModel is null, the text color falls back to 0, which is fully
            // transparent in Android's ARGB, the background becomes null, and the button is
            // hidden.
            binding.btnSubscribe.setTextColor(it.subscribeButtonModel?.textColor ?: 0)
            binding.btnSubscribe.background = it.subscribeButtonModel?.background
            binding.btnSubscribe.text = it.subscribeButtonModel?.text
            binding.btnSubscribe.setVisibleOrGone(it.subscribeButtonModel?.isShow ?: false)
        }
    }

    /**
     * With no model set, userId falls back to 0. The button then stays visible unless UserManager
     * also reports 0.
     */
    fun setAttentionRelationWithBlog(
        attentionHe: Boolean,
        attentionMe: Boolean,
        isBlogHe: Boolean = false
    ) {
        binding.btnAttention.setRelation(
            AttentionButton.wrapRelation(attentionHe, attentionMe, isBlogHe)
        )
        binding.btnAttention.setVisibleOrGone((viewModel?.userId ?: 0) != UserManager.getUserId())
    }

    /**
     * Changes only the relation state. Unlike setAttentionRelationWithBlog, it leaves the button's
     * visibility alone.
     */
    fun setAttentionRelation(isAttentionHe: Boolean, isAttentionMe: Boolean) {
        binding.btnAttention.setRelation(
            AttentionButton.wrapRelation(isAttentionHe, isAttentionMe)
        )
    }

    /**
     * Runs on the main thread when the login state changes. The current user id may have changed,
     * so the own-profile and other-profile buttons and the subscribe button are recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        viewModel?.let {
            it.userId
            UserManager.getUserId()
            // 编辑和昵称修改头像修改等
            binding.btnEditSelf.setVisibleOrGone(it.userId == UserManager.getUserId())
            // 联系用户
            binding.btnToChat.setVisibleOrGone(it.userId != UserManager.getUserId())
            // 关注按钮
            binding.btnAttention.setVisibleOrGone(it.userId != UserManager.getUserId())
            // 刷新按钮状态
            refreshSubscribeButton()
        }
    }

    /**
     * A null account list leaves the button exactly as it is. A blank account name or an empty
     * list hides it. Because setAccountData calls this on every bind, the guide is scheduled again
     * on each bind for as long as the "guide" preference key reads true, which is its default.
     */
    private fun UserViewModel.updateSwitchAccountButton() {
        if (this.accountList == null)
            return
        val showSwitch = this.accountName.isNullOrBlank()
            .not() && this.accountList?.isEmpty() == false
        binding.btnSwitchAccount.setVisibleOrGone(showSwitch)
        if (!showSwitch) {
            return
        }
        val switchButton = binding.btnSwitchAccount
        val tipShow = SPUtils.getInstance("guide")
            .getBoolean("user_show_switch_account_tip", true)
        if (tipShow) {
            // The host is asked to scroll back to the top only if the context implements
            // BackToTopCallBack. The guide is then posted 300 ms later, anchored to the button.
            val backToTopCallBack = context as? BackToTopCallBack
            backToTopCallBack?.backToTop()
            postDelayed({
                setSwitchAccountListTip(switchButton)
            }, 300L)
        }
    }

    /**
     * Shows the switch-account guide bubble anchored to the given view. It passes the same
     * preference key that updateSwitchAccountButton reads, together with a negative vertical
     * offset taken from the y30 dimension.
     */
    private fun setSwitchAccountListTip(view: TextView) {
        view.showUserShowGuide(
            "user_show_switch_account_tip",
            GuidePop.GuideBean(
                0,
                view,
                ResUtils.getString2(R.string.followtraders_trade_switch_account_page),
                "",
                "",
                0,
                0,
                -ResUtils.getDimensionPixelOffset2(R.dimen.y30)
            ),
            1
        )
    }

    /**
     * Rebinds only the account section. The main section and the group visibility set by
     * setViewVisible are left as they are.
     */
    fun setAccountModel(userViewModel: UserViewModel?) {
        viewModel = userViewModel
        userViewModel?.setAccountData()
    }

    private fun initListeners() {
        EventBus.getDefault().register(this)
        // 点击头像 查看大图
        binding.ivAvatar.setOnClickWithInterval {
            viewModel?.let {
                if (it.bigAvatarUrl.isNotEmpty()) {
                    PhotoActivity.start(it.bigAvatarUrl, context)
                }
            }
        }
        // 发私信
        binding.btnToChat.setOnClickWithInterval {
            viewModel?.let {
                ActivityRouterHelper.toChat(ImHelper.toWfcUserId(it.userId), 0)
            }
        }
        // 关注用户
        binding.btnAttention.setOnClickWithInterval {
            // A blocked button reports onAttentionClick(false, true). A button not yet followed
            // reports onAttentionClick(true). A followed button opens the confirmation sheet, and
            // the unfollow is reported from there.
            if (binding.btnAttention.isBlocked()) {
                onBtnClickListener?.onAttentionClick(false, true)
                return@setOnClickWithInterval
            }
            if (!binding.btnAttention.isAttentioned()) {
                onBtnClickListener?.onAttentionClick(true)
            } else {
                bottomSheet?.show()
            }
        }
        // 跟单用户
        binding.btnSubscribe.setOnClickWithInterval {
            // Nothing happens without a model or a subscribeButtonModel. When subscribing is not
            // allowed, a failure tip appears only if errorMessage is non-blank; otherwise the tap
            // is silent.
            viewModel?.let {
                it.subscribeButtonModel?.let {
                    // 用户订阅相关
                    if (!it.canSubscribe) {
                        val errorMessage = it.errorMessage
                        if (!errorMessage.isNullOrBlank()) {
                            // 是否能订阅errorMessage不为空则表示不能订阅
                            (context as? Activity)?.createTipDialog(errorMessage, QMUITipDialog.Builder.ICON_TYPE_FAIL)
                                ?.showDialogForDuration()
                        }
                        return@setOnClickWithInterval
                    }
                    onBtnClickListener?.onSubscribeClick()
                    return@setOnClickWithInterval
                }
            }
        }
        // 切换交易账户
        binding.btnSwitchAccount.setOnClickWithInterval {
            // The builder is created before the guard checks. A popup that is already showing, or
            // a null or empty account list, ends the click. Otherwise a fresh popup opens with the
            // footer turned off, this view as its listener, and the model's accountIndex (or 0) as
            // the current index.
            val xPopup = XPopup.Builder(context)
            if (accountListPop?.isShow() == true) {
                return@setOnClickWithInterval
            }
            viewModel?.accountList.let {
                if (it.isNullOrEmpty()) {
                    return@setOnClickWithInterval
                }
            }
            accountListPop = UserShowAccountListPop(context)
            xPopup.moveUpToKeyboard(false)
                .asCustom(accountListPop?.isAddFooterOfCreateAccountView(false)?.setOnCheckedChangeListener(this)
                        ?.setCurrentIndex(
                    viewModel?.accountIndex ?: 0
                )?.originList(
                    viewModel?.accountList ?: mutableListOf()
                ))
                .show()
        }
        // 关注
        binding.tvAttentionCount.setOnClickWithInterval {
            viewModel?.let {
                ARouter.getInstance()
                    .build("/social/fansandattention_new")
                    .withInt("userId", it.userId).navigation(context)
            }
        }
        // 粉丝
        binding.tvFansCount.setOnClickWithInterval {
            viewModel?.let {
                ActivityRouterHelper.toFansPage(context, 0, it.userId, 1)
            }
        }
        // 编辑页面
        binding.btnEditSelf.setOnClickWithInterval {
            // The cast requires the context to be an Activity and throws otherwise. The result
            // arrives with request code 1001.
            ActivityRouterHelper.toEditUserInfo(context as Activity, 1001)
        }
        // 跳转完善资料链接
        binding.btnUserLink.setOnClickWithInterval {
            viewModel?.let {
                // The URL depends on the shown account's index.
                val userLinkUrl = UrlManager.getOrderHistoryUrl(it.accountIndex)
                NormalWebActivity.openWebPageWithCode(userLinkUrl, 54601102)
            }
        }
        // 跳转跟单账户界面
        binding.tvBroker.setOnClickWithInterval {
            viewModel?.let {
                if (it.traderAccountId > 0) {
                    ActivityRouterHelper.toTraderAccountPage(context, it.traderAccountId, "个人主页")
                } else if (it.followerAccountId > 0) {
                    ActivityRouterHelper.toFollowerAccountPage(context, it.followerAccountId, "个人主页")
                }

            }
        }
    }

    fun setViewVisible(type: Int? = 0) {
        // Type 1 reveals tvUserAccount only if setAccountData has already put non-blank text in
        // it. Neither branch shows this view again once the else branch has hidden it.
        when (type) {
            0 -> {
                binding.groupMainPage.setVisibleOrGone(true)
                binding.groupAccountPage.setVisibleOrGone(false)
                binding.tvUserAccount.setVisibleOrGone(false)
            }
            1 -> {
                binding.groupMainPage.setVisibleOrGone(false)
                binding.groupAccountPage.setVisibleOrGone(true)
                if (binding.tvUserAccount.text.isNullOrBlank().not()) {
                    binding.tvUserAccount.setVisibleOrGone(true)
                }
            }
            else -> {
                this.setVisibleOrGone(false)
            }

        }
    }

    /**
     * The order matters. setViewVisible must run after bindUserData, because type 1 reads
     * tvUserAccount's text and type 0 hides the tvUserAccount that setAccountData may have shown.
     */
    fun setData(type: Int = 0, userViewModel: UserViewModel?) {
        viewType = type
        viewModel = userViewModel
        bindUserData()
        setViewVisible(viewType)
    }

    /**
     * ======================================
     * 绑定数据
     * ======================================
     */

    @SuppressLint("SetTextI18n")
    private fun bindUserData() {
        // Runs with the model as receiver, so the extension members bind from it. A null model
        // leaves every view untouched.
        viewModel?.run {
            loadAvatar()

            // 角色图标
            setAccountRoleIcon(accountRole, binding.ivAvatarRole)

            // 用户昵称
            binding.tvNickName.text = nickName

            setMainData()

            setAccountData()
        }
    }

    /**
     * 获取昵称高度
     */
    fun getNameTop() = binding.tvNickName.run {
        // Adds half the avatar's measured height and the y20 dimension to the nickname's top,
        // truncated to Int. For example, a top of 300, an avatar 120 tall and a y20 of 20 give 300
        // + 60 + 20 = 380. The result is meaningful only after layout.
        top + binding.ivAvatar.measuredHeight / 2 + ResUtils.getDimension2(R.dimen.y20).toInt()
    }

    /**
     * 获取昵称高度
     */
    fun getScrollTotalDistance(): Int {
        // Returns 0 until the nickname has been measured.
        return binding.tvNickName.measuredHeight
    }

    /**
     * Steps run in this order: close the popup, stop pending translation work, clear the old
     * subscribe state, then bind the new account. resetSubscribeState also hides the disconnected
     * tip, and setAccountData shows it again if the new account is disconnected.
     */
    fun changeAccount(it: UserViewModel) {
        accountListPop?.dismiss()
        mDisposableNeedTranslate?.dispose()
        mDisposableTranslate?.dispose()
        resetSubscribeState()
        setAccountModel(it)
    }

    fun dismissAccountPop() {
        accountListPop?.dismiss()
    }

    /**
     * Forwards only the chosen item. The checked flag and the row views are ignored, and the popup
     * stays open until changeAccount or dismissAccountPop closes it.
     */
    override fun onAccountSelected(
        item: AccountListViewModel,
        isChecked: Boolean,
        ivRefreshing: ImageView?,
        checkBox: CheckBox?
    ) {
        onAccountChangeListener?.onAccountSelected(item)
    }

    override fun onDismiss(item: AccountListViewModel?) {
    }

    /**
     * Public entry that re-runs the switch-button check for the current model, including the guide
     * scheduling.
     */
    fun updateSwitchAccountButton() {
        viewModel?.updateSwitchAccountButton()
    }

    /**
     * Hides the subscribe button, fcoin label and disconnected tip until refreshSubscribeButton or
     * a rebind shows them again.
     */
    fun resetSubscribeState() {
        binding.btnSubscribe.setVisibleOrGone(false)
        binding.tvFcoin.text = "--"
        binding.tvFcoin.setVisibleOrGone(false)
        binding.tvTipDisconnected.setVisibleOrGone(false)
    }

    fun refreshNickname() {
        viewModel?.let {
            binding.tvNickName.text = it.nickName
        }
    }

    /**
     * Unlike setAccountData, this can also show the link time and broker again once the connection
     * returns, provided their text is non-blank. It changes only visibility, not text.
     */
    fun refreshConnectState() {
        viewModel?.let {
            binding.tvTipDisconnected.setVisibleOrGone(!it.isConnected)
            binding.tvLinkTime.setVisibleOrGone(it.isConnected && it.linkTime.isNullOrBlank().not())
            binding.tvBroker.setVisibleOrGone(it.isConnected && it.brokerName.isNullOrBlank().not())
            binding.layUserBasicContainer.setVisibleOrGone(
                binding.tvLinkTime.isVisible() || binding.tvBroker.isVisible() || binding.tvTipDisconnected.isVisible()
            )
        }
    }

    /**
     * Rebuilds both expandable texts. Whether the translate suffix appears follows the model's
     * current isDisplayed value.
     */
    fun refreshTranslation() {
        viewModel?.let {
            binding.tvIntroduction.setExpandableContent(it.introduction, binding.tvIntroductionTranslation)
            binding.tvStrategy.setExpandableContent(it.strategy, binding.tvStrategyTranslation)
        }
    }

    /**
     * Applies only the fields the event carries as non-blank, or positive for birthday, writing
     * each to the model and to its view. Missing fields leave both unchanged.
     */
    fun updateUserInfo(event: ChangeUserEvent) {
        if (!event.nickName.isNullOrBlank()) {
            viewModel?.nickName = event.nickName.orEmpty()
            binding.tvNickName.text = viewModel?.nickName
        }

        if (!event.introduction.isNullOrBlank()) {
            viewModel?.introduction = event.introduction.orEmpty()
            binding.tvIntroduction.setExpandableContent(
                viewModel?.introduction.orEmpty(),
                binding.tvIntroductionTranslation
            )
        }

        if (!event.avatarUrl.isNullOrBlank()) {
            viewModel?.avatarUrl = event.avatarUrl.orEmpty()
            binding.ivAvatar.loadAvatarWithBorder(
                viewModel?.avatarUrl,
                context,
                viewModel?.accountIndex == UserManager.getAccountIndex2(),
                true,
                R.color.white,
                4
            )
        }

        if (event.birthday != null && (event.birthday ?: 0L) > 0) {
            // Birthday arrives in seconds and is multiplied by 1000 for DateTime's milliseconds.
            // It is formatted as a two-digit day and an English short month, followed by the birth
            // string.
            viewModel?.birthday = "${DateTime((event.birthday ?: 0L) * 1000).toString("dd MMM", Locale.US)} ${ResUtils.getString2(R.string.birth)}"

            binding.tvBirthday.setVisibleOrGone(true)
            binding.tvBirthday.text = viewModel?.birthday.orEmpty()
        }

        // A comma is added only when both country and city are present: country "A" and city "B"
        // give "A,B", and city "B" alone gives "B". When both are blank, the old location stays.
        var country = event.country.orEmpty()

        if (country.isNotBlank() && !event.city.isNullOrBlank()) {
            country += ","
        }

        val countryCity = country + event.city.orEmpty()

        if (countryCity.isNotBlank()) {
            viewModel?.location = countryCity
            binding.tvLocation.setVisibleOrGone(true)
            binding.tvLocation.text = viewModel?.location
        }
    }

    /**
     * socket 监听 全局的用户总收益
     */
    @Subscribe
    fun onEvent(event: SignalEventResponse) {
        // Uses EventBus's default posting thread. The update applies only when the shown account's
        // broker id and account equal the logged-in user's current ones.
        viewModel?.let { viewModel ->
            if (viewModel.brokerId == UserManager.getBrokerId2() && viewModel.account == UserManager.getAccount()) {
                // A missing profit counts as 0.0, so the total then shows the stored profit alone.
                val profit = event.newSocketSignalResponse?.asset?.profit ?: 0.0
                showTotalRevenue(profit)
            }
        }
    }

    /**
     * socket 监听 指定账户
     */
    @Subscribe
    fun onEvent(event: UserSignalEventResponse) {
        // Same as above, except the shown account is matched against the identity carried in the
        // event rather than the logged-in account.
        viewModel?.let { viewModel ->
            if (viewModel.brokerId == event.newSocketSignalResponse?.identity?.brokerID &&
                viewModel.account == event.newSocketSignalResponse?.identity?.account
            ) {
                val profit = event.newSocketSignalResponse?.asset?.profit ?: 0.0
                showTotalRevenue(profit)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Unregistering here stops socket and status events from reaching a detached view.
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     *  总收益率
     */
    @SuppressLint("CheckResult")
    private fun showTotalRevenue(newFloatProfit: Double) {
        // Adds the stored profit and the floating profit, each first formatted to two decimals and
        // parsed back, then formats the sum with commas and appends " USD". For example, 1200.5
        // and 30.25 sum to 1230.75. The result is shown after a grey 14sp label.
        viewModel?.let {
            val floatProfit = DoubleUtil.parseDouble(DoubleUtil.format2Decimal(newFloatProfit))
            val valueUSD = DoubleUtil.format2DecimalAndSetCommaEndSmall(
                DoubleUtil.parseDouble(DoubleUtil.format2Decimal(it.profit)) + floatProfit, 12
            )

            val revenueText = SpanUtils().append(ResUtils.getString2(R.string.total_revenue))
                .setFontSize(14, true)
                .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                .appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x4))
                .append(valueUSD.append(" USD")).setTypeface(it.totalRevenueTextSize)
                .setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()

            // The handlers may run off the main thread, so the text is set through the view's
            // post.
            binding.tvTotalRevenue.post {
                binding.tvTotalRevenue.text = revenueText
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun showCountryTags(
        countryTags: List<UserInfoResponse.Social.TagsBean>?,
        countryUrl: String,
        tvCountry: AppCompatTextView,
        container: DividerLine
    ) {
        // Only the single country URL is drawn. Whether the divider container shows is decided
        // separately, from whether the tag list is non-empty.
        TraderTagHelper.setTags(context, listOf(countryUrl), tvCountry, false, ResUtils.getDimensionPixelOffset2(com.solvator.basiclib.R.dimen.y28))

        container.setVisibleOrGone(countryTags?.isNotEmpty())
    }

    /**
     * Shows content in an expandable text view whose tail is a tappable translate suffix, but only
     * while the model's isDisplayed is true. Blank content hides the view and installs no
     * listener.
     */
    private fun SuperExpandTextView.setExpandableContent(content: String?, tvTranslation: TextView) {
        if (content.isNullOrBlank()) {
            this.setVisibleOrGone(false)
            return
        }

        // The suffix is a space followed by the translate string. The span ranges below, length -
        // translate.length + 1 to length, cover the suffix without that space. For example, a
        // 50-character text with a 10-character suffix gives 41..50.
        val translate = " " + ResUtils.getString2(com.solvator.basiclib.R.string.translate_v)

        this.setVisibleOrGone(true)
        // The listener restyles each text the view produces. Blank text, or text produced while
        // isDisplayed is not true, is returned unstyled.
        setSetTextViewContentListener {
            try {
                if (it.isNullOrBlank() || viewModel?.isDisplayed != true) {
                    return@setSetTextViewContentListener it
                }

                var handleTranslation = false
                // 显示翻译再肯定是需要翻译高亮的
                if (tvTranslation.isVisible() && tvTranslation.text.isNullOrBlank().not()) {
                    handleTranslation = true
                    it?.setSpan(
                        ForegroundColorSpan(ResUtils.getColor(R.color.color_999999)),
                        it.length - translate.length + 1, it.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                // When no translation is showing, the collapsed state colours the expand label and
                // the expanded state colours the translate suffix, both orange.
                if (!handleTranslation) {
                    // 没有立即翻译，但是又展开了，展开按钮文案加高亮
                    if (this.isHide) {
                        it?.setSpan(
                            ForegroundColorSpan(ResUtils.getColor(R.color.color_ff7241)),
                            it.length - this.expandString.length + 1, it.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    } else {
                        it?.setSpan(
                            ForegroundColorSpan(ResUtils.getColor(R.color.color_ff7241)),
                            it.length - translate.length + 1, it.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }

                // The clickable range is always the translate-suffix range, and underlining is
                // turned off in updateDrawState.
                it?.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // A translation that is already shown is not fetched again.
                        if (tvTranslation.isVisible() && tvTranslation.text.isNullOrBlank().not()) {
                            return
                        }
                        // The casts require the context to be both a LifecycleProvider and a
                        // BaseActivity and throw otherwise. The request is bound to that lifecycle
                        // and shows a tip dialog while it runs.
                        mDisposableTranslate = TranslateUtils.getTranslate(content)
                            ?.compose((this@UserInfoWrapperView.context as LifecycleProvider<*>).bindToLifecycle())
                            ?.withTipDialogActivity(this@UserInfoWrapperView.context as BaseActivity<*>)
                            ?.subscribeIoObserveMain()
                            ?.subscribe({
                                // Only a non-blank result is shown. The text is then rebuilt with
                                // the suffix and expanded, so the listener above re-colours the
                                // suffix grey.
                                if (it.value.isNullOrBlank().not()) {
                                    tvTranslation.text = it.value
                                    tvTranslation.setVisibleOrGone(true)

                                    this@setExpandableContent.setContent(content + translate)
                                    this@setExpandableContent.expand()
                                }
                            }, {
                                it.printStackTrace()
                                // A failed request hides the translation view, which keeps the
                                // suffix tappable for another try.
                                tvTranslation.setVisibleOrGone(false)
                            })
                    }
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }, it.length - translate.length + 1, it.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                return@setSetTextViewContentListener it
            } catch (e: Exception) {
                // Any exception while styling is printed, and the text falls through unstyled.
                e.printStackTrace()
            }

            it
        }

        this.setNeedShowCopyView(false)

        // Content is set on the view's post, after the listener is installed. The suffix is
        // appended only while isDisplayed is true.
        this.post {
            if (viewModel?.isDisplayed == true) {
                this.setContent(content + translate)
            } else {
                this.setContent(content)
            }
        }
    }

    /**
     * Actions reported to the host. attention is true to follow and false to unfollow from the
     * confirmation sheet. isBlogHe is true only when the button was in the blocked state.
     */
    interface OnBtnClickListener {
        fun onAttentionClick(attention: Boolean, isBlogHe: Boolean = false)
        fun onSubscribeClick()
    }

    /**
     * Reports the account picked in the popup. changeAccount is the method here that closes the
     * popup and rebinds the account section.
     */
    interface OnAccountChangeListener {
        fun onAccountSelected(item: AccountListViewModel)
    }
}
