/*
 * Runs the launch screen: every time the activity starts it checks the storage permissions, and
 * every permission outcome except "retry" then calls showSplash, which picks the next screen. A
 * first install goes to the guide. A logged-out user goes to a login page. A logged-in user sees a
 * four-second skip countdown that opens the main screen with customUrl, while a start-up ad is
 * loaded over the background. Each route finishes this activity when navigation arrives.
 * countDownTimer, jumpedToLink and adDisposable are shared between the countdown, the ad click
 * handlers and onDestroy, so that only one route to the main screen fires and no callback outlives
 * the activity.
 */
package com.solvator.followme.ui

import android.Manifest.permission
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.config.DemoCache
import com.solvator.basiclib.event.LoginSuccessEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import com.solvator.basiclib.net.model.oldmodel.GetAppNoticeRequestDataType
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.followme.R
import com.solvator.followme.databinding.ActivitySplashBinding
import com.solvator.followme.di.component.ActivityComponent
import com.solvator.followme.di.other.MActivity
import com.solvator.widget.dialog.MessageDialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

@Route(path = "/app/splashActivity", name = "欢迎页面")
@RuntimePermissions
class SplashActivity :
    MActivity<EPresenter, ActivitySplashBinding>() {

    /**
     * Replaced on every showSplash call, which cancels the previous timer first; cancelled by ad
     * clicks and in onDestroy.
     */
    private var countDownTimer: CountDownTimer?=null

    /**
     * Holds the pending ad request; it is disposed before a new request and in onDestroy, so a
     * late response cannot touch a destroyed view.
     */
    private var adDisposable:  Disposable?=null

    @Inject
    lateinit var socialApi: SocialApi

    /**
     * Set once a click has opened the main screen, so the countdown's onFinish does not navigate a
     * second time.
     */
    private var jumpedToLink: Boolean = false

    /**
     * Filled by the ARouter injector from the "customUrl" intent extra, and stays empty when the
     * extra is missing; it is passed to openMainLink by both the skip button and the countdown.
     */
    @JvmField
    @Autowired
    var customUrl = ""


    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * For a logged-in user whose saved IM id or token is blank, this starts the IM login again; if
     * both values are present, nothing is done.
     */
    override fun initData() {
        UserManager.isLoggedIn()
        if (UserManager.isLoggedIn()) {
            val savedImId = SPUtils.getInstance().getString("im_wildfirechat_id", "")
            val savedImToken = SPUtils.getInstance().getString("im_wildfirechat_token", "")
            if (savedImId.isNullOrBlank() || savedImToken.isNullOrBlank()) {
                FMLoggerWrap.logSocket("wfc_im_tag_","SplashActivity开始登陆im==${UserManager.isLoggedIn()}")
                UserStatusChangeEvent(1).loginIm()
            }
        }
    }

    /**
     * Back closes the splash directly by finishing it here.
     */
    override fun isBackAllowed(): Boolean {
        finish()
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    /**
     * The timer and the ad request are stopped before super so that neither can navigate or update
     * views after destruction.
     */
    override fun onDestroy() {
        adDisposable?.dispose()
        if (countDownTimer!=null){
            countDownTimer!!.cancel()
        }
        super.onDestroy()
        Glide.get(this).clearMemory()
        DemoCache.setDemoEnabled(false)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Another screen reporting a successful login closes the splash.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginSuccessEvent) {
        finish()
    }

    /**
     * The result is forwarded to the dispatcher extension, which maps it to the granted, denied or
     * never-ask handlers.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        handleRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear() // 不保留任何已保存的状态
    }

    /**
     * This runs on every start, not only on creation, so returning to the activity re-checks
     * permissions and runs showSplash again.
     */
    override fun onStart() {
        super.onStart()
        startPermissionCheck()
    }

    /**
     * Both saved records must be empty to reach the login/register route; if either one exists,
     * the last-login page is opened.
     */
    private fun navigateToLogin() {
        val lastAccount = SPUtils.getInstance().getString("last_login_account")
        val authResultInfo = SPUtils.getInstance().getString("auth_result_info")
        // 没有登录记录，跳转登录注册页
        if (lastAccount.isNullOrEmpty() && authResultInfo.isNullOrEmpty()) {
            ARouter.getInstance().build("/app/welcomeLogin_register")
                .navigation(this, object : NavCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        finish()
                    }
                })
        } else { // 有登录记录，跳转上次登录页
            ARouter.getInstance().build("/user/last_login")
                .navigation(this, object : NavCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        finish()
                    }
                })
        }
    }

    /**
     * The link may be empty (the default customUrl); either way the activity finishes once the
     * main screen is reached.
     */
    private fun openMainLink(mainLink: String) {
        ActivityRouterHelper.openMainFragmentCustomUrl(this, mainLink, object : NavCallback() {
            override fun onArrival(postcard: Postcard?) {
                finish()
            }
        })
    }

    private fun showSplash() {
        // Cancels the timer from a previous showSplash call so that two countdowns never run at
        // once.
        if (countDownTimer!=null){
            countDownTimer!!.cancel()
        }
        mBinding.splashBg.visibility = View.VISIBLE
        // The flag is cleared before navigating, so the guide is shown on the first launch only;
        // later launches read false.
        val firstInstall = SPUtils.getInstance().getBoolean("is_first_install", true)
        // 首次安装，显示引导页
        if (firstInstall) {
            SPUtils.getInstance().put("is_first_install", false)
        }
        if (firstInstall) {
            ARouter.getInstance()
                    .build("/app/guideActivity")
                    .navigation(this, object : NavCallback() {
                        override fun onArrival(postcard: Postcard?) {
                            finish()
                        }
                    })
            return
        }
        // 非首次安装 — 未登录，跳转登录
        if(!UserManager.isLoggedIn()){
            navigateToLogin()
            return
        }
        // 非首次安装 — 已登录，倒计时后跳转主页，并加载广告
        mBinding.splashJump.setOnClickWithInterval {
            jumpedToLink = true
            openMainLink(customUrl)
        }
        mBinding.splashJump.text =
            String.format(ResUtils.getString(R.string.jump_second), 3)
        mBinding.splashJump.visibility = View.VISIBLE
        // A 4000 ms countdown that ticks every 1000 ms; the label starts at 3, set just above.
        countDownTimer = object : CountDownTimer(4 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds are found by integer division; for example, 2500 ms left gives 2,
                // and anything under 1000 ms would give 0, so it is shown as 1 instead.
                var waitSeconds = (millisUntilFinished / 1000).toInt()
                if (waitSeconds < 1) {
                    waitSeconds = 1
                }
                mBinding.splashJump.text =
                    String.format(ResUtils.getString(R.string.jump_second), waitSeconds)
            }

            override fun onFinish() {
                // Only navigates if neither the skip button nor a cached-ad click has already done
                // so.
                if (!jumpedToLink) {
                    openMainLink(customUrl)
                }
            }
        }
        mBinding.splashJump.visibility = View.VISIBLE
        countDownTimer?.start()

        loadSplashAd()
    }

    /**
     * 启动页面.
     */
    private fun startSplash() {
        showSplash()
    }

    // Checks the storage permissions before the splash is shown
    private fun startPermissionCheck() {
        requestStoragePermission()
    }

    /**
     * A cached ad image is shown at once, and its stored link is made clickable. A fresh ad is
     * then fetched and its image and link are saved for the next launch. The fresh image is
     * displayed now only when nothing was cached.
     */
    private fun loadSplashAd() {
        val cachedImage = SPUtils.getInstance().getString("splash_ad_image")
        if (!cachedImage.isNullOrEmpty()) {
            GlideApp.with(this).load(cachedImage).apply(RequestOptions().centerCrop())
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .into(mBinding.splashBg)
            val cachedMainLink = SPUtils.getInstance().getString("splash_ad_main_link")
            if (cachedMainLink.isNotEmpty()) {
                // Clicking the cached ad stops the countdown and opens the main screen with the
                // cached link instead of customUrl.
                mBinding.splashBg.setOnClickListener {
                    countDownTimer?.cancel()
                    jumpedToLink = true
                    openMainLink(cachedMainLink)
                }
            }
        }

        // Drops any earlier in-flight ad request before a new one starts.
        adDisposable?.dispose()
        val noticeRequestDataType = GetAppNoticeRequestDataType()
        val requestData = GetAppNoticeRequestDataType.GetAppNoticeRequestData()
        requestData.androidMarket = FollowMeApp.getInstance().flavorMarket
        requestData.appVersion = Config.VERSION_NAME.toString()
        noticeRequestDataType.requestType = 149
        noticeRequestDataType.requestData = requestData
        // The request runs on the IO scheduler and its result is handled on the main thread,
        // because the callback writes to views; errors are only printed.
        adDisposable =  socialApi.getSingleAd("App_Start", 0)
            .subscribeOn(RxUtils.getSchedulerIO())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: Response<*> ->
                // Save to SPUtils
                SPUtils.getInstance().put("splash_ad_image", (response.data as AdInfoModel).image)
                SPUtils.getInstance().put("splash_ad_main_link", (response.data as AdInfoModel).mainLink)

                // cachedImage is the value read before the request, so on a first run the fresh ad
                // is shown right away, while later runs keep showing the cached one.
                if (TextUtils.isEmpty(cachedImage)) {
                    // The Glide cache signature is an MD5 of expiredTime, image and id, so a
                    // change in any of them loads a new image instead of the cached one.
                    val cacheKeyTool = EncryptUtils.encryptMD5ToString("${(response.data as AdInfoModel).expiredTime}${(response.data as AdInfoModel).image}${(response.data as AdInfoModel).id}")
                    GlideApp.with(this).load((response.data as AdInfoModel).image)
                        .apply(RequestOptions().signature(ObjectKey(cacheKeyTool)).centerCrop())
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .into(mBinding.splashBg)
                    mBinding.splashBg.setOnClickListener {
                        countDownTimer?.cancel()
                        if ((response.data as AdInfoModel).mainLink?.isNullOrEmpty() == false) {
                            val link = (response.data as AdInfoModel).mainLink
                            // If no main-fragment activity exists, the link opens the main screen
                            // and suppresses the countdown jump; otherwise it is opened in the web
                            // view.
                            if (!FollowMeApp.isContainsMainFragmentActivity()) {
                                jumpedToLink = true
                                openMainLink(link)
                            } else {
                                WebviewUrlHelper.launchUrl(this, link)
                            }
                        }
                    }
                }
            }, { e -> e.printStackTrace() })

    }

    /**
     * Called by the dispatcher once both storage permissions are held; the splash continues from
     * here.
     */
    @NeedsPermission(permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE)
    fun onStoragePermissionGranted() {
        startSplash()
    }

    /**
     * Never-ask-again does not block start-up; it continues the splash just like a grant.
     */
    @OnNeverAskAgain(permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE)
    fun onStoragePermissionNeverAskAgain() {
        onStoragePermissionGranted()
    }

    @OnPermissionDenied(permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE)
    fun onStoragePermissionDenied() {
        // Cancel continues the splash without the permission, while Sure asks again, which can
        // bring this dialog back if the request is denied once more.
        val dialog = MessageDialogBuilder(this)
            .setMessage(R.string.permission_desc)
            .addAction(R.string.cancel) { dialog, _ -> // 取消请求
                onStoragePermissionGranted()
                dialog.dismiss()
            }
            .addAction(R.string.sure) { dialog, _ -> // 继续请求
                requestStoragePermission()
                dialog.dismiss()
            }
            .create()
        dialog.setOnCancelListener { // 点击外部取消时继续启动
            onStoragePermissionGranted()
        }
        dialog.show()
    }
}
