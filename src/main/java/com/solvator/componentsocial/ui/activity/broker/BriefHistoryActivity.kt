/*
 * Shows a brand's page in a web view inside a bottom-sheet panel, which slides out before the
 * activity closes. The route supplies brandId, and initData uses it to choose the URL to load.
 * Both the back press and the close icon run the out animation. The animation's listener calls
 * finish, so the activity closes only when the animation ends. The status bar is transparent, so
 * the panel is pushed down by the status bar height.
 */
package com.solvator.componentsocial.ui.activity.broker

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.solvator.basiclib.di.module.NetworkModule
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.utils.animator.BottomSheetAnimationHelper
import com.solvator.basiclib.webview.WebListener
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivityBriefHistoryBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.mvp.presenter.BriefHistoryPresenter
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/social/brand_brief_history", name = "品牌故事")
class BriefHistoryActivity : MActivity<BriefHistoryPresenter, SocialActivityBriefHistoryBinding>() {

    /**
     * The route's injector fills this from the intent extra of the same name; it stays 0 if that
     * extra is absent.
     */
    @Autowired
    @JvmField
    var brandId = 0

    private val animationHelper = BottomSheetAnimationHelper()

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * super is not called, so back never closes the activity directly; the out animation's
     * listener does that instead.
     */
    override fun onBackPressed() {
        animationHelper.doAnimationOut()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .navigationBarColor(com.solvator.basiclib.R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .init()
        animationHelper.initAnimationHeight(mBinding?.viewBg, mBinding?.popLayout)
        animationHelper.setAnimationOutListener {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        //去掉过度动画
        overridePendingTransition(0, 0);
    }

    override fun getLayoutId(): Int = R.layout.social_activity_brief_history

    override fun initData() {
        mBinding?.ivClose?.setOnClickListener {
            animationHelper.doAnimationOut()
        }

        var url = UrlManager.getBrandUrl(brandId)
        // This cast requires popLayout's parent to be a ConstraintLayout; any other parent, or a
        // null value, makes it throw.
        val params = mBinding?.popLayout?.layoutParams as ConstraintLayout.LayoutParams
        // The status bar is transparent and windows are not fitted, so this top margin keeps the
        // panel below it. For example, a 72px status bar gives a 72px top margin.
        params.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0)
        mBinding?.popLayout?.layoutParams = params
        val resultCallBack: WebListener
        resultCallBack = object : WebListener() {
            override fun onPageFinished() {
                super.onPageFinished()
                mBinding?.webView?.loadUrl(url, NetworkModule.getCommonHeaders())
            }
        }

        initWebView(mBinding?.webView!!, null, resultCallBack)
        mBinding?.webView?.loadUrl(url, NetworkModule.getCommonHeaders())
    }
}
