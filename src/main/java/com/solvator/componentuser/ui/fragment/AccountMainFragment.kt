/*
 * Shows the current trading account's summary header above a web view that loads that account's
 * order-history URL, plus a popup for switching accounts. initData reads the user copy's account
 * list into accountListModel and currentAccountUrl, renders the header and sets up the web view.
 * The URL is then loaded from loadData, onPageFinished or the account-list refresh event. A switch
 * starts in the popup's check callback and goes to the presenter; the later UserStatusChangeEvent
 * refreshes the stored state and sends a JSON message to the page. EventBus handlers on the main
 * thread keep the popup's list and net values current.
 */
package com.solvator.componentuser.ui.fragment

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.data.jsmodel.AccountChangeModel
import com.solvator.basiclib.data.jsmodel.CommentRefreshModel
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.event.UserAccountListRefreshFinishEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserInfoManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.viewmodel.ChangeAccountModel
import com.solvator.basiclib.net.model.newmodel.viewmodel.MainViewModel
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.webview.M_WebFragment
import com.solvator.basiclib.webview.WebListener
import com.solvator.basiclib.widget.dialog.FMLoadingDialog
import com.solvator.basiclib.widget.popupwindow.FinalChangeAccountPop
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.viewpager.FmDrawerLayout
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.FragmentAccountMainBinding
import com.solvator.componentuser.di.helper.ComponentHelper
import com.solvator.componentuser.mvp.presenter.AccountMainPresenter
import com.google.gson.Gson
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 账户信息界面
 */
class AccountMainFragment : M_WebFragment<AccountMainPresenter, FragmentAccountMainBinding>(),
        FinalChangeAccountPop.OnCheckedChangeListener, AccountMainPresenter.View {

    /**
     * App-scoped view model whose loading-state LiveData toggles settingsImage.
     */
    private var mainViewModel: MainViewModel? = null
    /**
     * A new popup is created on each showAccountPop call; until then it is null, so the event
     * handlers that touch it do nothing.
     */
    private var changeAccountPop: FinalChangeAccountPop? = null
    /**
     * Filled by getCurrentAccountModel only when accountIndex > 0, or by onReceivedError;
     * updateAccountInfo renders from it.
     */
    private var accountListModel: AccountListModel? = null

    @Inject
    lateinit var mPresenter: AccountMainPresenter

    var refreshingView: ImageView? = null
    var checkBox: CheckBox? = null

    private val loadingDialog: FMLoadingDialog by lazy {
        FMLoadingDialog(mActivity)
    }

    /**
     * Starts as "", so loadData skips loading until an account with a positive index has been
     * read.
     */
    var currentAccountUrl: String? = ""

    companion object {
        private const val TAG = "AccountMainFragment"
    }

    /**
     * A list with accountIndex 0 or below changes nothing, e.g. on first run with index 0
     * currentAccountUrl stays "". The second log line records the URL in either case.
     */
    private fun getCurrentAccountModel() {
        val model = UserManager.getUserCopy()?.accountList
        if (model != null && model.accountIndex > 0) {
            accountListModel = model
            currentAccountUrl = UrlManager.getOrderHistoryUrl(model.accountIndex, false)
            FMLoggerWrap.logSocket("$TAG ${UserManager.getAccount()}_${UserManager.getAccountIndex2()}", "getCurrentAccountModel==$currentAccountUrl")

        }
        FMLoggerWrap.logSocket("$TAG ${UserManager.getAccount()}_${UserManager.getAccountIndex2()}", "getCurrentAccountModel222 ==$currentAccountUrl")
    }

    override fun initView() {
        // Injection must run before createPresenter is consulted, since createPresenter returns
        // null while mPresenter is uninitialized.
        ComponentHelper.getFragmentComponent().inject(this)
    }

    override fun initData() {
        mainViewModel = FollowMeApp.getAppViewModel(MainViewModel::class.java)
        // The observer is tied to this fragment's lifecycle.
        mainViewModel?.ensureLoadingState()?.observe(this, Observer { show -> binding?.settingsImage?.setVisibleOrGone(show) })

        // Reading the model first is required, because updateAccountInfo renders from
        // accountListModel.
        getCurrentAccountModel()
        updateAccountInfo()

        bindClickListeners()

        initWebView(binding?.webView, loadingDialog, object : WebListener() {

            override fun onUrlChanged(url: String?) {
                super.onUrlChanged(url)
            }

            // Unlike getCurrentAccountModel, this takes the account even when its index is not
            // positive, so the next onPageFinished loads that URL.
            override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
                UserManager.getUserCopy()?.accountList?.let {
                    currentAccountUrl = UrlManager.getOrderHistoryUrl(it.accountIndex, false)
                    accountListModel = it
                }
                FMLoggerWrap.logSocket("$TAG ${UserManager.getAccount()}_${UserManager.getAccountIndex2()}", "getCurrentAccountModel onReceiveError==$failingUrl $description $errorCode")
                super.onReceivedError(errorCode, description, failingUrl)
            }

            // After every finished page, currentAccountUrl is requested again through
            // loadUrlIfNeeded.
            override fun onPageFinished() {
                super.onPageFinished()
                loadUrlIfNeeded(currentAccountUrl)
            }
        })
    }

    override fun createPresenter(): AccountMainPresenter? = if (::mPresenter.isInitialized) mPresenter else null

    /**
     * loadData only loads a non-blank URL, so the initial "" is skipped.
     */
    override fun loadData() {
        //非tryLoad首次 默认空字符串
        currentAccountUrl?.let {
            if (it.isNotBlank())
                loadUrlIfNeeded(currentAccountUrl)
        }
    }

    override fun tryLazyLoad() {
        super.tryLazyLoad()

        // Each lazy-load attempt sends this fixed message code to the page as JSON through the
        // presenter.
        val commentRefreshModel = CommentRefreshModel()
        val detailBean = CommentRefreshModel.DetailBean()
        detailBean.code = "msg-50002001"
        commentRefreshModel.detail = detailBean
        mPresenter.callWebMethod(Gson().toJson(commentRefreshModel))
    }

    /**
     * Any non-null url, even a blank one, goes to loadWebUrl; a null or blank url also flushes
     * FMLoggerWrap.
     */
    private fun loadUrlIfNeeded(url: String?) {
        url?.let {
            loadWebUrl(it)
        }
        if (url.isNullOrBlank()) {
            FMLoggerWrap.flush()
        }
    }

    /**
     * 停止刷新动画，恢复勾选框
     */
    private fun stopRefreshing() {
        // Ends the spinner and brings the checkbox back, then drops both references so later calls
        // leave those views alone.
        refreshingView?.clearAnimation()
        refreshingView?.visibility = View.GONE
        checkBox?.visibility = View.VISIBLE
        refreshingView = null
        checkBox = null
    }

    private fun showAccountPop() {
        // The popup starts with AccountManager.accounts and a create-account footer; when it
        // shows, the presenter fetches a fresh list that arrives in showAccountPopAccountList.
        changeAccountPop = FinalChangeAccountPop(activityInstance)
        XPopup.Builder(activityInstance)
                .moveUpToKeyboard(false)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onShow() {
                        mPresenter.getAccountList()
                    }
                })
                .asCustom(changeAccountPop?.isAddFooterOfCreateAccountView(true)?.setOriginList(AccountManager.accounts)?.setOnCheckedChangeListener(this@AccountMainFragment))
                .show()
    }

    private fun bindClickListeners() {
        //显示侧滑菜单
        binding?.headLayout?.setOnClickListener {
            (activityInstance as? FmDrawerLayout.DrawerController)?.openDrawer()
        }
        //显示账户选择
        binding?.contentLayout?.setOnClickListener {
            showAccountPop()
        }
    }

    override fun onDismiss(item: ChangeAccountModel?) {}

    override fun onCheckedChanged(item: ChangeAccountModel, isChecked: Boolean, ivRefreshing: ImageView?, checkBox: CheckBox?) {
        // Forwards the chosen account, its row's spinner and checkbox, and the popup to the
        // presenter, which performs the switch.
        mPresenter.changeAccount(item.accountModel, ivRefreshing, checkBox, changeAccountPop)
    }

    /**
     * 用户账号切换成功刷新账户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        // Only account switches are handled. The popup's selection, the stored model and the
        // header are updated first, then the page is told the new account and index.
        if (event.isChangeAccount) {
            changeAccountPop?.setCurrentIndex(UserManager.getAccountIndex2())
            getCurrentAccountModel()
            updateAccountInfo()
            FMLoggerWrap.logSocket("$TAG ${UserManager.getAccount()}_${UserManager.getAccountIndex2()}", "getCurrentAccountModel isChangeAccount==$currentAccountUrl")
            val accountChangeModel = AccountChangeModel()
            val detail = AccountChangeModel.DetailBean()
            val data = AccountChangeModel.DetailBean.DataBean()
            detail.code = "msg-60000001"
            data.account = UserManager.getAccount()
            data.index = UserManager.getAccountIndex2()
            detail.data = data
            accountChangeModel.detail = detail
            presenter.callWebMethod(Gson().toJson(accountChangeModel))
        }
    }

    /**
     * 账户信息刷新完毕
     * @param event UserAccountListRefreshFinishEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserAccountListRefreshFinishEvent) {
        // Runs only while no valid account is stored (null model or index 0 or below). Once one is
        // known, later refreshes skip the reload and only update an open popup.
        if ((accountListModel?.accountIndex ?: 0) <= 0) {
            getCurrentAccountModel()
            updateAccountInfo()
            FMLoggerWrap.logSocket("$TAG ${UserManager.getAccount()}_${UserManager.getAccountIndex2()}", "getCurrentAccountModel UserAccountListRefreshFinishEvent==$currentAccountUrl")
            loadUrlIfNeeded(currentAccountUrl)
        }
        changeAccountPop?.run {
            // The popup list is replaced only while it is showing.
            if (changeAccountPop?.isShow == true) {
                setOriginList(AccountManager.accounts, true)
            }
        }
    }

    /**
     * 刷新 账户信息
     * @param changeModel OrderDataChange
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(changeModel: OrderDataChange) {
        // Pushes the new net value into the popup's items.
        changeAccountPop?.notifyItemNetValue(changeModel.netValue, true)
    }

    override fun isEventBusEnabled(): Boolean = true

    /**
     * 获取账户信息成功回调
     */
    override fun showAccountPopAccountList(list: List<AccountListModel>) {
        // A fetched list is applied, and user info refreshed, only while the popup is open;
        // otherwise the result is dropped.
        if (changeAccountPop?.isShow == true) {
            changeAccountPop?.setOriginList(list, true)
            UserInfoManager.getInstance().refresh()
        }
    }

    private fun updateAccountInfo() {
        accountListModel?.run {
            // Demo brokers show two fixed strings. Other accounts show "#index", a divider image
            // and the account in bold, with serverName below.
            if (AccountManager.isDemoBroker(brokerID)) {
                binding?.balancePrice?.text = ResUtils.getString2(R.string.demo_account)
                binding?.frozenPrice?.text = ResUtils.getString2(R.string.follow_me)
            } else {
                binding?.balancePrice?.text = SpanUtils().append("#$accountIndex").setBold()
                        .appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x10))
                        .appendImage(R.drawable.shape_divider_vertical, 2)
                        .appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x10))
                        .append(account ?: "").setBold().create()
                binding?.frozenPrice?.text = serverName ?: ""
            }
        }
    }

    override fun preventDefault(request: Boolean) {
        // When true, the web view's parents are asked not to intercept touch events, so the page's
        // own gestures keep working.
        binding?.webView?.requestDisallowInterceptTouchEvent(request)
    }

    override fun getLayoutId(): Int = R.layout.fragment_account_main
}
