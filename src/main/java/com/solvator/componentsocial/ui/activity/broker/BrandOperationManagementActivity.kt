/*
 * Sets up a brand operation management screen with two click actions. The item row opens a web
 * page from UrlManager's step URL, but only for a logged-in user. The image view closes the
 * screen.
 */
package com.solvator.componentsocial.ui.activity.broker

import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivityBrandOperationManagementBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity

/**
 * @description：品牌的运营管理
 */
@Route(path = "/social/brand_operation_management", name = "运营管理")
class BrandOperationManagementActivity : MActivity<EPresenter, SocialActivityBrandOperationManagementBinding>() {

    override fun getLayoutId(): Int = R.layout.social_activity_brand_operation_management

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun initData() {
        // Both handlers use binding!!, so initData needs the binding to already exist or it
        // throws.
        binding?.tableViewItem!!.setOnClickListener {
            // A logged-out user goes to the last-login route, and the web page is not opened until
            // they come back and tap again.
            if (!UserManager.isLogin()) {
                ActivityRouterHelper.openLastLoginDefault()
                return@setOnClickListener
            }
            WebviewUrlHelper.launchUrlWithSource(this, UrlManager.getStepUrl(1), "", false)
        }
        binding?.imageView!!.setOnClickListener {
            finish()
        }
    }

}
