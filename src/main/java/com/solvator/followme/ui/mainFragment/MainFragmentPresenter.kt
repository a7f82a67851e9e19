/*
 * Presenter for the main screen that starts a batch of startup requests and pushes their results
 * into preferences, the view or dialogs. start() hops onto an IO thread and calls each step once,
 * in a fixed order. Each step subscribes its own request and adds the disposable to the shared
 * mCompositeDisposable, so all of them are kept in one place with the presenter. updateManager is
 * created by checkUpgrade and reused by reInstall, so reInstall only has something to cancel after
 * start() has run the upgrade check.
 */
package com.solvator.followme.ui.mainFragment

import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.observeOnIo
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.ActiveValueSocket
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.net.api.impl.ConfigBusinessImpl
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.api.impl.UserBusinessImpl
import com.solvator.basiclib.net.api.inter.TradeBusiness
import com.solvator.basiclib.net.api.inter.UserBusiness
import com.solvator.basiclib.net.model.newmodel.response.BrandListResponse
import com.solvator.basiclib.utils.NotificationsUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.dynamic.DynamicManagerHelper
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils
import com.solvator.followme.R
import com.solvator.followme.manager.GetNoticeDialogManager
import com.google.gson.Gson
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject

class MainFragmentPresenter @Inject constructor() : WebPresenter<MainFragmentPresenter.View>(Gson()) {
    private val mTradeBusiness: TradeBusiness = TradeBusinessImpl()
    private val mUserBusinessImpl: UserBusiness = UserBusinessImpl()
    private var updateManager: GetNoticeDialogManager? = null

    /**
     * The lock covers only building and subscribing the chain. The steps themselves run later on
     * the IO thread, outside the lock.
     */
    @Synchronized
    fun start() {
        // The empty string only triggers one emission so the steps run off the main thread. If any
        // step throws, the steps after it are skipped and the error is only printed.
        Observable.just("")
            .observeOnIo()
            .map {

                getCurrentUserInfo()

                //检查更新
                checkUpgrade()

                getSamConfig()

                getFastCloseOpenConfig()

                ActiveValueSocket.connect()

                getBrandPopInfo()

                getDefaultKey()

                setNotifications()
            }
            .subscribe({ }) { error: Throwable -> error.printStackTrace() }
            .addToComposite(mCompositeDisposable)
    }

    private fun getSamConfig() {
    }

    /**
     * 跟单开仓，跟单平仓配置的获取
     */
    private fun getFastCloseOpenConfig() {
        val configBusiness = ConfigBusinessImpl()
        // The view is cast to LifecycleProvider because both config calls take one. Each result is
        // written to settings as soon as it arrives, independently of the other.
        configBusiness.getFastClose(mView as LifecycleProvider<*>)
                .subscribe({ isOpen ->
                    SettingSharePrefernce.setQuickPosition(mView?.activityInstance, isOpen)
                }) { it.printStackTrace() }.addToComposite(mCompositeDisposable)

        configBusiness.getFastOpen(mView as LifecycleProvider<*>)
                .subscribe({ isOpen ->
                    SettingSharePrefernce.setQuickTakeOrder(mView?.activityInstance, isOpen)
                }) { it.printStackTrace() }.addToComposite(mCompositeDisposable)
    }

    fun getDefaultKey() {
        HttpManager.getInstance().socialApi
                .defaultKey.subscribeIoObserveMain()
                .subscribe({
                    // The view gets the server keyword only when the response is non-null, marked
                    // successful and the keyword is non-empty. For example, "gold" is passed
                    // through, while an empty keyword or a failed response falls back to the
                    // basic_search_followme string.
                    mView?.getDefaultKeySuccess(if (it != null && it.isSuccess && !TextUtils.isEmpty(it.data.keyword)) it.data.keyword
                            ?: "" else ResUtils.getString(R.string.basic_search_followme))
                }) {
                    it.printStackTrace()
                    // The error path sends the same fallback, so each call ends in exactly one
                    // getDefaultKeySuccess.
                    mView?.getDefaultKeySuccess(ResUtils.getString(R.string.basic_search_followme))
                }.addToComposite(mCompositeDisposable)
    }

    private fun getIsManager() {
        val disposable = HttpManager.getInstance().socialApi.isManager()
                .subscribeOn(RxUtils.Schedulers_io())
                .subscribe({ }, {
                    it.printStackTrace()
                })
        mCompositeDisposable.add(disposable)
    }

    private fun setNotifications() {
        // The current system notification permission is reported to the server as the push_state
        // setting: "1" when enabled, "0" when not.
        val state = if (NotificationsUtil.isNotificationEnabled(FollowMeApp.instance)) "1" else "0"
        HttpManager.getInstance().socialApi.updateUserSetting("push_state", state)
                .compose(RxUtils.applySchedulers())
                .subscribe({ }) {
                    it.printStackTrace()
                }.addToComposite(mCompositeDisposable)

    }

    private fun getCurrentUserInfo() {
        // Accounts are fetched only after the user info fetch succeeds. A failure skips them.
        UserManager.fetchMeInfo()
                .subscribe({ AccountManager.fetchAccounts() }) { it.printStackTrace() }.addToComposite(mCompositeDisposable)
    }

    fun getDynamicStringXml() {
        DynamicManagerHelper.getDynamicStringXml(mView?.activityInstance, object : DynamicManagerHelper.OnDownloadListener {
            override fun onFail() {
            }

            override fun onProgress(percent: Int) {
            }

            override fun onSuccess(file: File) {
            }
        })
    }

    override fun onDestroy() {
        NewAppSocket.Manager.instance.cancelSubscriber()
    }

    private fun checkUpgrade() {
        // The manager is created on first use and kept, so reInstall cancels the same instance
        // that ran the check.
        if (updateManager == null) {
            updateManager = GetNoticeDialogManager()
        }
        updateManager?.checkUpdate(mView?.activityInstance, false)
    }

    fun reInstall() {
        // When no upgrade check has run yet, nothing is cancelled.
        if (updateManager != null) {
            updateManager?.cancelUpdate()
        }
    }

    /**
     * 获取品牌列表弹窗
     */
    @Synchronized
    private fun getBrandPopInfo() {
        // The brand popup runs only when isMarketVerify() is true. After the popup has been shown
        // once, it is requested again only for a logged-in user, with the shown flag sent as 1
        // instead of 0.
        if (!UmengOnlineConfigAgentUtils.isMarketVerify()) {
            return
        }
        val isBrandGuide: Boolean = SPUtils.getInstance("guide").getBoolean("brand_pop_guide", false)
        if (isBrandGuide && !UserManager.isLoggedIn()) {
            return
        }
        //登录弹一次， 未登录弹一次
        ConfigBusinessImpl().getBrandPop(if (isBrandGuide) 1 else 0)
                .subscribeOn(RxUtils.getSchedulerIO())
                .observeOn(RxUtils.getSchedulerIO())
                .subscribe({
                    if (it != null && it.data.isIsShowPop) {
                        SPUtils.getInstance("guide").put("brand_pop_guide", true)
                        val broker = ArrayList<BrandListResponse.ItemsBean>()
                        val createString = StringBuffer()
                        // Seen broker ids are kept as one string of "{id}" tokens. The braces keep
                        // id 1 from matching inside "{12}".
                        val brandSaveBrokerIds = SPUtils.getInstance("guide").getString("brand_pop_guide_id_list", "")
                        createString.append(brandSaveBrokerIds)
                        // For example, with saved "{3}{7}" and items 3, 7, 9, 11, 12, 15: ids 9,
                        // 11 and 12 go into the dialog. All four new ids, including 15, are
                        // appended to the saved string. So ids past the first three unseen are
                        // marked seen without ever being shown.
                        it.data.items.forEach { bean ->
                            if (!brandSaveBrokerIds.contains("{${bean.brokerId}}")) {
                                if (broker.size < 3) {
                                    broker.add(bean)
                                }
                                createString.append("{")
                                createString.append(bean.brokerId)
                                createString.append("}")
                            }
                        }
                        SPUtils.getInstance("guide").put("brand_pop_guide_id_list", createString.toString())
                        if (broker.isNotEmpty()) {
                            //弹窗逻辑
                            mView?.activityInstance?.runOnUiThread {
                                ActivityRouterHelper.openBrandListDialog(broker)
                            }
                        }
                    }
                }) { it.printStackTrace() }.addToComposite(mCompositeDisposable)
    }

    /**
     * Callbacks the screen must implement. getDefaultKeySuccess receives the search hint chosen by
     * getDefaultKey on both its success and error paths.
     */
    interface View : WebPresenter.View {
        fun getDefaultKeySuccess(keyWord: String)

        fun showFMLoadingView(loadingContent: String)

        fun dismissFMLoadingView()

        fun updateUserInfo()

        fun updateServiceType()
    }
}
