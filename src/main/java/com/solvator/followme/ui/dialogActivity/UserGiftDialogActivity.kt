/*
 * Shows a newcomer-reward popup whose background image depends on type, sized to the screen width
 * minus side margins. launch opens the route with a type extra, which ARouter copies into the type
 * field. The companion exposes the two accepted values through getters. Tapping the reward text
 * opens the notice page and closes the popup, and the close icon goes through onBackPressed.
 * finish plays the not/transparent_exit transition.
 */
package com.solvator.followme.ui.dialogActivity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.followme.R
import com.solvator.followme.databinding.ActivityUserGiftDialogBinding
import com.solvator.followme.di.component.ActivityComponent
import com.solvator.followme.di.other.MActivity
import kotlin.jvm.JvmField

@Route(path = "/app/userGiftDialog", name = "新手有礼公共弹窗")
class UserGiftDialogActivity : MActivity<EPresenter, ActivityUserGiftDialogBinding>() {

    @JvmField
    @Autowired
    var type: Int? = 0

    companion object {

        /**
         * The extra key "type" matches the field name, which is how the value reaches the type
         * field.
         */
        fun launch(type: Int) {
            ARouter.getInstance().build("/app/userGiftDialog")
                .withInt("type", type).navigation()
        }

        private val OPEN_ACCOUNT_TYPE = 1
        private val REGISTER_SUCCESS_TYPE = 2

        /**
         * The constants are private, so callers get the values to pass to launch from these
         * getters.
         */
        fun getRegisterSuccessType(): Int {
            return REGISTER_SUCCESS_TYPE
        }

        fun getOpenAccountType(): Int {
            return OPEN_ACCOUNT_TYPE
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_user_gift_dialog

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun initData() {
        binding?.run {
            closeImageView.setOnClickListener {
                onBackPressed()
            }
            rewardText.setOnClickListener {
                // Opens UrlManager's notice URL with code 410001 and an empty string, then closes
                // the popup.
                NormalWebActivity.openWebPageWithCode(UrlManager.getNoticeUrl(), 410001, "", false, this@UserGiftDialogActivity)
                finish()
            }
        }

        val margin = ResUtils.getDimension2(R.dimen.x34)
        // For example, a 1080 px screen with a 34 px margin gives 1080 - 68 = 1012 px, and the
        // height below keeps a 680:650 ratio: 1012 * 650 / 680 = 967 px after truncation.
        val width = (ScreenUtils.getScreenWidth() - 2 * margin).toInt()
        val imageParams = binding!!.rewardContainer.layoutParams
        imageParams.width = width
        imageParams.height = (width * 650f / 680).toInt()
        binding?.rewardContainer?.layoutParams = imageParams

        // Any type other than 1 or 2, including the default 0, loads no image. Both Glide caches
        // are skipped, so each load decodes the drawable again.
        when (type) {
            OPEN_ACCOUNT_TYPE -> {
                GlideApp.with(this).load(R.mipmap.open_account_bg).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding?.picImageView!!)
            }
            REGISTER_SUCCESS_TYPE -> {
                GlideApp.with(this).load(R.mipmap.register_success_bg).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding?.picImageView!!)
            }
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish to set the closing transition for this popup.
        overridePendingTransition(R.anim.not, R.anim.transparent_exit)
    }
}
