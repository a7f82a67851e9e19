/*
 * Lets a developer pick which backend environment the app talks to, then restart the app with it.
 * On start, initData loads any saved dev-node and dev-hybrid overrides into Config.BaseUrlManager,
 * writes them into the three radio labels, and checks the radio that matches the saved url_type.
 * Changing the radio only clears local caches and updates type. Nothing is applied until the
 * header subtitle is tapped, which resets the request URL holder, sets and persists the
 * environment, and relaunches the app. Long-pressing the second radio chains two dialogs, node
 * then hybrid, and each one saves an override and refreshes the labels.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.constants.HttpConstants
import com.solvator.basiclib.data.objectbox.FirstEntity
import com.solvator.basiclib.data.sharepreference.CacheSharePreference
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityChooseUrlBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import io.objectbox.Box
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

@Route(path = "/user/choose_url", name = "选择环境")
class ChooseUrlActivity : MActivity<EPresenter, UserActivityChooseUrlBinding>() {

    /**
     * Null when the app has no box store; in that case the cache clear below skips the ObjectBox
     * removal.
     */
    private val firstEntityBox: Box<FirstEntity>? = FollowMeApp.getBoxStore()?.boxFor(FirstEntity::class.java)
    /**
     * Environment code: 0 for choose_url_release, 1 for choose_url_debug, and 2 for any other
     * checked id. It is persisted only when the subtitle is tapped, not on each radio change.
     */
    var type = 0

    /**
     * Holds the cache-clearing subscriptions so onDestroy can dispose any that are still running.
     */
    private val compositeDisposable = CompositeDisposable()

    companion object {

        // Navigates by route path, so it reaches this screen only through the path registered in
        // the annotation above; the context may be null and is passed through as is.
        fun start(context: Context? = null) {
            ARouter.getInstance().build("/user/choose_url").navigation(context)
        }
    }

    /**
     * Reads the saved overrides back into the global Config.BaseUrlManager DEV fields, falling
     * back to their current values, so the dev label and both dialogs show what was last saved.
     * This changes shared config even if the user never taps enter.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshUrlLabels() {
        Config.BaseUrlManager.DEV_MAPI_URL =
            SPUtils.getInstance().getString("url_personal_node", Config.BaseUrlManager.DEV_MAPI_URL)
        Config.BaseUrlManager.DEV_HYBRID_URL =
            SPUtils.getInstance().getString("url_personal_hybrid", Config.BaseUrlManager.DEV_HYBRID_URL)
        mBinding?.radioThird?.text = "正式环境\n" +
                "node:\n https://mapi.prod-env.example/ \n" +
                "hybrid:\n ${Config.BaseUrlManager.getDefaultHybridUrl()}"
        mBinding?.radioFirst?.text = "alibeta环境\n" +
                "node:\n https://mapi.beta-env.example/ \n" +
                "hybrid:\n https://hybrid.beta-env.example"
        mBinding?.radioSecond?.text = "dev环境\n" +
                "node:\n ${Config.BaseUrlManager.DEV_MAPI_URL} \n" +
                "hybrid:\n ${Config.BaseUrlManager.DEV_HYBRID_URL}"
    }

    /**
     * Second step after the node dialog, pre-filled with the current dev hybrid URL. Empty or null
     * text keeps the dialog open and shows a toast.
     */
    private fun showHybridUrlDialog() {
        val builder = QMUIDialog.EditTextDialogBuilder(this)
        builder.setPlaceholder("Hybrid Url")
            .setDefaultText(Config.BaseUrlManager.DEV_HYBRID_URL)
            .setInputType(InputType.TYPE_CLASS_TEXT)
            .addAction("取消") { dialog, _ -> dialog.dismiss() }
            .addAction("确定") { dialog, _ ->
                val text = builder.editText.text
                // Elvis binds tighter than >, so this reads (length or 0) > 0, and a null text
                // counts as empty.
                if (text?.length ?: 0 > 0) {
                    // The true flag commits the write synchronously, so refreshUrlLabels reads the
                    // new value straight away.
                    SPUtils.getInstance().put("url_personal_hybrid", text.toString(), true)
                    refreshUrlLabels()
                    dialog.dismiss()
                    KeyboardUtils.hideSoftInput(this)
                } else {
                    ToastUtils.show("不能为空")
                }
            }
            .create(com.qmuiteam.qmui.R.style.QMUI_Dialog)
            .show()
    }

    /**
     * First step of the long-press edit. The node URL is trimmed before saving, and on success the
     * hybrid dialog opens next.
     */
    private fun showNodeUrlDialog() {
        val builder = QMUIDialog.EditTextDialogBuilder(this)
        builder.setPlaceholder("Node Url")
            .setDefaultText(Config.BaseUrlManager.DEV_MAPI_URL)
            .setInputType(InputType.TYPE_CLASS_TEXT)
            .addAction("取消") { dialog, _ -> dialog.dismiss() }
            .addAction("确定") { dialog, _ ->
                val text = builder.editText.text
                if (!TextUtils.isEmpty(text)) {
                    SPUtils.getInstance().put("url_personal_node", text.toString().trim(), true)
                    refreshUrlLabels()
                    dialog.dismiss()
                    showHybridUrlDialog()
                } else {
                    ToastUtils.show("不能为空")
                }
            }
            .create(com.qmuiteam.qmui.R.style.QMUI_Dialog)
            .show()
    }

    /**
     * Wipes all FirstEntity rows and the signal version cache off the calling flow. The single
     * empty-string item only triggers map once. Failures are only printed, so the radio change
     * itself never fails.
     */
    private fun clearCachesAsync() {
        val observable = Observable.just("").map {
            // clear cache of object box.
            firstEntityBox?.removeAll()

            // clear cache of signal.
            SettingSharePrefernce.clearSignalCache("sigal_version_name")
        }

        val disposable = observable.subscribeIoObserveMain()
                .subscribe({
                }, {
                    it.printStackTrace()
                })
        disposable.addToComposite(compositeDisposable)
    }

    override fun onDestroy() {
        // Disposes every subscription still in the container before the activity is destroyed.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId() = R.layout.user_activity_choose_url

    override fun initData() {

        mBinding?.header?.apply {
            setOnBackClickListener {
                onBackPressed()
            }
            setMainTitle("Choose Url")
            setSubtitleText("enter")

            // Applies the choice: drops the cached request URL holder and the Chinese list cache
            // so nothing built for the old environment is kept, then sets and saves type.
            setSubtitleOnClick {
                HttpConstants.RequestUrl.clearInstance()
                CacheSharePreference.clearChineseListCache()

                Config.BaseUrlManager.setEnvironment(type)
                SPUtils.getInstance().put("url_type", type, true)

                // The relaunch is posted 200 ms later on the view's message queue rather than run
                // inside the click handler.
                window.decorView.postDelayed({
                    AppUtils.relaunchApp(true)
                }, 200)
            }
        }

        refreshUrlLabels()

        // The default of 1 selects the debug radio when nothing is saved; for example, a saved 2
        // checks choose_url_personal.
        type = SPUtils.getInstance().getInt("url_type", 1)
        // The saved choice is checked before the listener is attached, so restoring it does not
        // clear caches.
        mBinding?.radioGroup?.check(
            if (type == 0) R.id.choose_url_release else if (type == 1) R.id.choose_url_debug else R.id.choose_url_personal
        )
        // Every change, even one back to the starting choice, clears caches at once, while type
        // takes effect only on enter.
        mBinding?.radioGroup?.setOnCheckedChangeListener { _, _ ->
            clearCachesAsync()

            val checkedRadioButtonId = mBinding?.radioGroup?.checkedRadioButtonId
            type =
                if (checkedRadioButtonId == R.id.choose_url_release) {
                    0
                } else if (checkedRadioButtonId == R.id.choose_url_debug) {
                    1
                } else {
                    2
                }
        }


        // Returning true consumes the long press, so no click follows it.
        mBinding?.radioSecond?.setOnLongClickListener {
            showNodeUrlDialog()
            true
        }
    }
}
