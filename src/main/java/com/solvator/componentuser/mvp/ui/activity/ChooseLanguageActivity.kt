/*
 * Lists the languages loaded by LanguagePresenter and lets the user switch the app to one of them.
 * currentType holds the language active on first access and currentLanguage holds the pick, which
 * defaults to "en-US". The header confirm button is enabled only while the two differ. Confirming
 * saves the pick, fetches JS URL data and stores it, and reloads local strings. It then applies
 * the language and relaunches the main screen through a deep link that clears the task.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.withTipDialogAutoDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.RetryObservable
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.net.api.JsApi
import com.solvator.basiclib.net.model.newmodel.response.LanguageResponse
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.VersionUtil
import com.solvator.basiclib.utils.dynamic.internal.DynamicStringsUtils
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityChooseLanguageBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.LanguagePresenter
import com.solvator.componentuser.ui.adapter.LanguageListAdapter
import javax.inject.Inject

class ChooseLanguageActivity : MActivity<LanguagePresenter, UserActivityChooseLanguageBinding>(), LanguagePresenter.View {

    /**
     * Because it is lazy, the value is read once and then stays fixed for this screen, even after
     * the pick is saved.
     */
    private val currentType: String by lazy { MultiLanguageUtil.getInstance().currentLanguageType }

    private var currentLanguage: String = "en-US"
    private var adapter: LanguageListAdapter? = null

    @Inject
    lateinit var jsApi: JsApi

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_choose_language
    }

    override fun initData() {

        initRecyclerView()
        initListeners()
        requirePresenter().loadLanguageList()
    }

    private fun initListeners() {
        binding.backContainer.setOnClickWithInterval{
            finish()
        }

        // The header subtitle serves as the confirm button; the pick is written to preferences
        // before the request starts.
        binding.headerTextSubtitleContainer.setOnClickWithInterval {
            SPUtils.getInstance().put("followme_language", currentLanguage)
            // The request uses whatever language MultiLanguageUtil reports at this moment, since
            // updateLanguage runs only after success. For each emitted value, the URLs are saved
            // and then local strings are reloaded, both before the subscriber callbacks run.
            jsApi.getJsUrl(MultiLanguageUtil.getInstance().currentLanguage, "fmApp", "android", FollowMeApp.instance.flavorMarket, VersionUtil.getVersionName(FollowMeApp.getInstance()).toString())
                    .map { it.data }
                    .retryWhen(RetryObservable(3, 0))
                    .doOnNext { UrlManager.Url.saveUrlModels(it)} // 下载js加载的url存入
                    .doOnNext { DynamicStringsUtils.loadLocalStrings(this) }
                    .subscribeIoObserveMain()
                    .withTipDialogAutoDismiss(this)
                    .subscribe({
                        // The language is applied and the order data manager is notified before
                        // the main screen is relaunched.
                        MultiLanguageUtil.getInstance().updateLanguage(currentLanguage)
                        OnlineOrderDataManager.getInstance().onLanguageChanged()
                        launchMain()
                    }, {
                        // On failure the pick stays saved in preferences, but the language is not
                        // applied, a failure toast is shown, and this screen stays open.
                        SPUtils.getInstance().put("followme_language", currentLanguage)
                        it.printStackTrace()
                        ToastUtils.show(R.string.data_load_fail)
                    })
        }
    }

    private fun initRecyclerView() {
        adapter = LanguageListAdapter(R.layout.user_item_rv_language).apply {
            setOnItemClickListener { _, _, position ->
                currentLanguage = adapter?.data?.get(position)?.fullCode ?: "en-US"
                adapter?.setSelectedPosition(position)
                updateNextButton(currentType != currentLanguage)
            }
        }

        binding.chooseLanguageRv.layoutManager = LinearLayoutManager(this)
        binding.chooseLanguageRv.adapter = adapter
        // Confirm starts out disabled until a language different from currentType is picked.
        updateNextButton(false)
    }

    private fun updateNextButton(enable: Boolean) {
        binding.headerTextSubtitleContainer.isEnabled = enable
        // The text colour follows the enabled state: orange when enabled and a third-level text
        // colour when disabled.
        binding.viewHeaderTextSubtitle.setTextColor(ResUtils.getColor(if (enable) com.solvator.basiclib.R.color.main_color_orange else com.solvator.basiclib.R.color.third_text_color))
    }

    private fun launchMain() {
        val callIntent = Intent()
        callIntent.action = "android.intent.action.VIEW"
        callIntent.data = Uri.parse("followmeapp://main")
        callIntent.setPackage(packageName)
        // NEW_TASK combined with CLEAR_TASK removes the existing task, so the main screen starts
        // fresh. setPackage keeps the deep link inside this app.
        callIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(callIntent)
    }

    override fun languageListFailed(msg: String?) {
        ToastUtils.show(msg)
    }

    override fun languageListSuccess(languageList: List<LanguageResponse.LanguageBean>) {
        adapter?.setList(languageList)
        // indexOfFirst returns -1 when the current language is not in the list, and that -1 is
        // passed to setSelectedPosition unchanged.
        adapter?.setSelectedPosition(languageList.indexOfFirst { it.fullCode == currentType })
    }


}
