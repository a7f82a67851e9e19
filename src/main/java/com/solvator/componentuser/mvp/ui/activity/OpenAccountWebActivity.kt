/*
 * Hosts an account-opening flow in a WebView, with a title bar that shows the current step and a
 * top sheet listing all steps. The url, brokerId and userType fields are filled from router
 * extras; initData then sets fallbackAllowed from the url, asks the presenter for the broker's
 * process only when it is false, attaches the WebView listener and loads the page. While browsing,
 * a link whose local-host status differs from fallbackAllowed opens a new instance of this page
 * instead of loading in place. The presenter calls back through the View methods to update broker
 * info, build the step sheet, start the bind-status service or open other screens. Broker info
 * pushed to CustomerWrap is reset on destroy.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.activity.ChooseAreaCodeActivity
import com.solvator.basiclib.activity.PhotoActivity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.event.NotifyPageCloseEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.net.model.newmodel.response.BrokerProcessRulerBean
import com.solvator.basiclib.sdkwrap.CustomerWrap
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.webview.WebListener
import com.solvator.basiclib.webview.loadUrlInWebView
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityOpenAccountWebBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.OpenAccountPresenter
import com.solvator.componentuser.service.CheckBindStatusService
import com.solvator.widget.dialog.MessageDialogBuilder
import com.solvator.widget.popup.TopSheetPop
import com.solvator.widget.progress.ProcessView
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.Subscribe

/**
 * 开户页面
 */
@Route(name = "h5 开户页面", path = "/user/open_account_web")
class OpenAccountWebActivity()
    : MActivity<OpenAccountPresenter, UserActivityOpenAccountWebBinding>(), OpenAccountPresenter.View {

    /**
     * Filled from the "url" extra; when empty, loadWebPage substitutes the top-up URL.
     */
    @Autowired
    @JvmField
    var url = ""

    @Autowired
    @JvmField
    var brokerId :  Int = 0

    @Autowired
    @JvmField
    var userType : Int = 0

    /**
     * Set to the URL last loaded by loadWebPage or accepted in shouldOverrideUrl.
     */
    private var currentUrl = ""

    /**
     * Null until the presenter calls setProcessView, so tapping the title before then shows
     * nothing.
     */
    private var topSheetPop: TopSheetPop? = null

    companion object {
        /**
         * Passes every default, so the page opens with an empty url and falls back to the top-up
         * URL.
         */
        fun launch(context: Context? = null) {
            start(context = context)
        }

        fun start(url:String = "", brokerId:Int = 0, userType:Int = 0, context: Context? = null) {
            ARouter.getInstance().build("/user/open_account_web")
                .withString("url",url)
                .withInt("brokerId",brokerId)
                .withInt("userType",userType)
                .navigation(context)
        }
    }

    override fun getLayoutId(): Int = R.layout.user_activity_open_account_web

    override fun useImmersionBar(): Boolean = false

    override fun useEventBus(): Boolean = true

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun initData() {
        // With an empty url the flag is not recomputed here, and the substituted top-up URL in
        // loadWebPage is not checked either.
        if (!TextUtils.isEmpty(url)){
            fallbackAllowed = isLocalHostUrl(url)
        }

        // fallbackAllowed must be set before this call and before the listener is attached, since
        // both branch on it; the listener is attached before loadWebPage so the first page's
        // callbacks are caught.
        loadBrokerProcess()
        initWebView()
        initListeners()
        loadWebPage()
    }

    override fun judgeJump() {
        // True only when originalUrl is non-null and contains "appId", e.g. "…?appId=1" closes the
        // page; a null or other URL opens the home tab instead.
        if (mBinding.openAccountWeb.originalUrl?.isBlank() != true && mBinding.openAccountWeb.originalUrl?.contains("appId") == true){
            finish()//链接带 appId 时直接关闭页面
        }else{
            //其它情况直接进入首页
            ActivityRouterHelper.openMainFragmentTab(this, "app-module/home")
        }
    }

    /**
     * 打开开户申请列表
     */
    private fun openAccountApplyList() {
        AccountApplyListActivity.start(true, this)
    }

    /**
     * 打开券商开户指南
     */
    private fun openBrokerGuide() {
        // A brokerId of 0 means none was supplied or resolved, so there is no guide to open.
        if (brokerId == 0) {
            return
        }
        PhotoActivity.start(Config.BaseUrlManager.getKaihuPdfUrl(brokerId), this)
    }

    /**
     * 加载网页
     */
    private fun loadWebPage() {
        if (TextUtils.isEmpty(url)) {
            url = UrlManager.getTopUpUrl()
            // The title bar is shown or hidden only on this fallback path; a caller-supplied url
            // leaves its visibility unchanged.
            mBinding.openAccountTitleBg.visibility = if (UrlManager.Url.isShowTitleForKey(50002001)) View.VISIBLE else View.GONE
        }
        // fallbackAllowed picks the loadUrlInWebView extension; otherwise the WebView's own
        // loadUrl is used.
        if (fallbackAllowed) {
            mBinding.openAccountWeb.loadUrlInWebView(url)
        } else {
            mBinding.openAccountWeb.loadUrl(url)
        }
        currentUrl = url
    }


    /**
     * 显示开户对话框
     */
    private fun showOpenAccountDialog() {
        MessageDialogBuilder(this)
            .setTitle(getString(R.string.user_open_account_dialog_title))
            .setMessage(getString(R.string.user_open_account_dialog_msg))
            .addAction(getString(R.string.user_open_account_go_on)) { d, _ -> d.dismiss() }
            .addAction(getString(R.string.user_open_account_look)) { d, _ ->
                openAccountApplyList()
                // Dismisses before finishing so the dialog is not left attached to a finished
                // activity.
                d.dismiss()
                finish()
            }
            .create()
            .show()
    }

    /**
     * 显示顶部弹窗
     */
    private fun showTopSheetPop() {
        topSheetPop?.show(mBinding.openAccountTitleBg)
    }

    /**
     * 更新步骤指示器
     */
    private fun updateStepIndicator(currentStep: Int, totalSteps: Int, stepName: String) {
        // SpanUtils styles the text appended just before each setter, so the grey colour and
        // smaller size apply only to "/total ". For example, step 2 of 5 named Verify renders "2/5
        // Verify" followed by the icon.
        mBinding.openAccountTitle.text = SpanUtils()
            .append(currentStep.toString())
            .append("/$totalSteps ")
            .setForegroundColor(ResUtils.getColor(R.color.grey_99))
            .setFontSize(ResUtils.getDimensionPixelOffset2(R.dimen.x20))
            .append(stepName)
            .append("  ")
            .appendImage(R.mipmap.icon_forgetpw_zk, 2)
            .create()
    }

    /**
     * 更新按钮可见性
     */
    private fun updateButtonVisibility() {
        // Both buttons belong to the broker-process mode, so they stay hidden whenever
        // fallbackAllowed is true.
        mBinding.openAccountIsFinish.visibility = if (fallbackAllowed) View.GONE else View.VISIBLE
        mBinding.openAccountGuide.visibility =
            if(!fallbackAllowed && isBrokerRequiringGuide()) View.VISIBLE else View.GONE
    }

    /**
     * 检查是否需要展示开户指南按钮
     */
    private fun isBrokerRequiringGuide(): Boolean {
        // Only the listed broker ids show the guide button.
        return brokerId == 4 || brokerId == 5 || brokerId == 7 ||
                brokerId == 103 ||  brokerId == 104 || brokerId == 105 || brokerId == 106
    }

    /**
     * 加载券商流程
     */
    private fun loadBrokerProcess() {
        // In fallback mode there is no broker process, so no step indicator or top sheet is built.
        if (fallbackAllowed) {
            return
        }
        presenter.getBrokerProcess(brokerId, userType)
    }

    /**
     * 初始化监听器
     */
    private fun initListeners() {
        mBinding.openAccountBack.setOnClickWithInterval { finish() }
        mBinding.openAccountGuide.setOnClickWithInterval { openBrokerGuide() }
        mBinding.openAccountIsFinish.setOnClickWithInterval { showOpenAccountDialog() }
        // Uses a plain listener, and the sheet opens only outside fallback mode, where
        // setProcessView may have built it.
        mBinding.openAccountTitle.setOnClickListener {
            if (!fallbackAllowed) {
                showTopSheetPop()
            }
        }
    }

    /**
     * 初始化WebView
     */
    private fun initWebView() {
        initWebView(mBinding.openAccountWeb, null, object : WebListener() {
            override fun onPageFinished() {
                super.onPageFinished()
                loadWebPage()
            }

            override fun onReceivedTitle(title: String?) {
                super.onReceivedTitle(title)
                // Takes the title from the current back/forward history entry rather than from the
                // title argument.
                val currentHistoryItem = mBinding.openAccountWeb.copyBackForwardList().currentItem
                setMainTitle(currentHistoryItem?.title ?: "")
            }

            override fun shouldOverrideUrl(url: String?): Boolean {
                // A null URL is never overridden, so the WebView handles it.
                val isLocalUrl = isLocalHostUrl(url ?: return false)
                // Overrides when the link's kind differs from this page's mode. For example, with
                // fallbackAllowed false, a local-host link gives true != false, so it opens in a
                // new page carrying the same brokerId and userType.
                val shouldOverride = isLocalUrl != fallbackAllowed

                if (shouldOverride) {
                    start(url ?: return false, brokerId, userType)
                } else {
                    currentUrl = url ?: return false
                }

                return shouldOverride
            }

            override fun onUrlChanged(url: String?) {
                super.onUrlChanged(url)
                // Recomputed on every URL change so the buttons track fallbackAllowed.
                updateButtonVisibility()
            }
        })
    }

    override fun updateBrokerInfo(brokerId: String, userType: String) {
        // Keeps int copies for the guide and process requests, while CustomerWrap receives the raw
        // strings.
        this.brokerId = brokerId.parseToInt()
        this.userType = userType.parseToInt()
        CustomerWrap.setBrokerInfo(brokerId, userType)
    }

    override fun setMainTitle(title: String) {
        super.setMainTitle(title)
        mBinding.openAccountTitle.text = title
    }

    override fun setProcessView(list: List<BrokerProcessRulerBean.RulesBean>) {
        val processView = ProcessView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setBackgroundColor(Color.WHITE)
        }

        // Labels are numbered by list position starting at 1. The header uses the matching rule's
        // own stepIndex with the list size as the total; if several rules match, the last one sets
        // the header.
        list.forEachIndexed { index, bean ->
            val isSelected = "openBrokerAccount" == bean.stepAction
            if (isSelected) {
                updateStepIndicator(
                    bean.stepIndex,
                    list.size,
                    bean.stepName
                )
            }
            processView.addItemWithSelection(
                "${index + 1}、${bean.stepName}",
                isSelected
            )
        }
        // Called once, after every item has been added.
        processView.rebuildChildViews()

        // Each call replaces any earlier sheet with one that holds the new step list.
        topSheetPop = TopSheetPop(this)
            .setContentView(processView)
    }

    override fun startBindStateService(mt4Account: String) {
        Intent(this, CheckBindStatusService::class.java).apply {
            // The service receives the account under the "mt4Account" key.
            putExtra("mt4Account", mt4Account)
            startService(this)
        }
    }

    override fun toEditIntroduceActivity(title: String, accountIndex: Int) {
        StrategySettingActivity.launch(title, accountIndex)
    }

    override fun toChooseAreaCode() {
        ChooseAreaCodeActivity.startForResult(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Parsed for every request; only a non-empty dial code reaches the presenter.
        val dialCode = ChooseAreaCodeActivity.parseResultDialCode(
            requestCode, resultCode, data
        )
        if (!TextUtils.isEmpty(dialCode)) {
            presenter.setAreaCode(dialCode)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the broker info set in updateBrokerInfo so it does not persist after this page
        // closes.
        CustomerWrap.setBrokerInfo("", "")
    }

    @Subscribe
    fun onEvent(event: NotifyPageCloseEvent) {
        // Matches only this exact class name, so events aimed at other pages are ignored.
        if (event.className == "OpenAccountWebActivity") {
            finish()
        }
    }

}
