/*
 * Runs the trader-list screen for route /social/brand_trader as an activity whose only visible
 * content is a bottom popup hosting BrandTraderListFragment. The popup's lifecycle drives the
 * activity: every dismissal, whether by back press or by tapping outside, ends in finish().
 */
package com.solvator.componentsocial.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.widget.CommonBottomPopup
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivityBrandTraderBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.ui.fragment.BrandTraderListFragment

@Route(name = "交易商榜单", path = "/social/brand_trader")
class BrandTraderListActivity : MActivity<EPresenter, SocialActivityBrandTraderBinding>() {

    override fun getLayoutId(): Int = R.layout.social_activity_brand_trader


    override fun injectComponent(component: ActivityComponent) {
        // Hands this activity to the Dagger component so that injected members are populated.
        component.inject(this)
    }
    override fun initData() {
        val listFragment = BrandTraderListFragment.newInstance()
        val popup = CommonBottomPopup(this, listFragment, supportFragmentManager)
        // This is set on XPopup itself rather than on the builder, so the 300 value is configured
        // before this popup is built and shown.
        XPopup.setAnimationDuration(300)
        XPopup.Builder(this)
            .setPopupCallback(object : SimpleCallback() {
                // Returning true consumes the back press. The popup is dismissed instead, and
                // onDismiss then finishes the activity.
                override fun onBackPressed(): Boolean {
                    popup.dismiss()
                    return true
                }

                // Finishing here keeps a bare activity from remaining once the popup is gone.
                override fun onDismiss() {
                    finish()
                }

            })
            .dismissOnTouchOutside(true)
            .asCustom(popup)
            .show()
    }



}
