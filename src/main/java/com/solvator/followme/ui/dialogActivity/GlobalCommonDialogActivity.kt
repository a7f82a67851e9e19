/*
 * Shows a route-driven popup image sized to the full screen width. Tapping the image hands jumpUrl
 * to WebviewUrlHelper and closes the popup, and the close button also closes it. ARouter fills the
 * four fields from the launch extras. initData first wires the clicks, then closes at once if
 * either dimension is 0, and otherwise scales the image view and loads imageUrl with Glide. A new
 * intent runs initData again.
 */
package com.solvator.followme.ui.dialogActivity

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.databinding.ActivityGlobalCommonDialogBinding
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.followme.R
import com.solvator.followme.di.component.ActivityComponent
import com.solvator.followme.di.other.MActivity
import kotlin.jvm.JvmField

@Route(path = "/app/globalCommonDialog", name = "全局通用Socket公共弹窗")
class GlobalCommonDialogActivity : MActivity<EPresenter, ActivityGlobalCommonDialogBinding>() {

    @JvmField
    @Autowired
    var imageWidth: Int?=0

    @JvmField
    @Autowired
    var imageHeight: Int?=0

    @JvmField
    @Autowired
    var imageUrl: String?=""

    @JvmField
    @Autowired
    var jumpUrl: String?=""


    override fun getLayoutId(): Int = R.layout.activity_global_common_dialog

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun initData() {
        binding?.run {
            closeImage.setOnClickListener {
                finish()
            }
            picImage.setOnClickListener {
                WebviewUrlHelper.launchUrl(this@GlobalCommonDialogActivity,jumpUrl)
                finish()
            }
        }
        // Both dimensions are needed for the aspect ratio, and finishing here keeps a zero width
        // out of the division below.
        if (imageHeight==0||imageWidth==0){
            finish()
            return
        }
        // image fills the screen width, height keeps the image's aspect ratio
        val windowsWidth=ScreenUtils.getScreenWidth()
        val imageParams=binding!!.picImage.layoutParams
        imageParams.width=windowsWidth
        // The height is scaled by screen width over image width, so a 750 x 1000 image on a 1080
        // px screen gives 1000 * 1.44 = 1440 px.
        imageParams.height=(1.0f*imageHeight!!*(windowsWidth.toFloat()/imageWidth!!)).toInt()
        binding?.picImage?.layoutParams=imageParams
        GlideApp.with(this).load(imageUrl).into(binding?.picImage!!)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.not, R.anim.transparent_exit)
    }

    /**
     * Runs initData again, so the listeners, size and image are reapplied using the field values
     * at that moment.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initData()
    }
}
