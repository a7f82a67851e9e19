/*
 * Shows one broker's user comments by placing a RecommendFragment in fl_container under a
 * formatted title. start packs four extras into an Intent, and initData reads them back using the
 * same keys and falls back to 0 or "" when one is missing. The key strings in start and initData
 * must match, or the fields silently keep their defaults.
 */
package com.solvator.componentsocial.ui.activity.broker

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivityUserCommentBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment

@Route(name = "用户点评列表", path = "/social/user_comment")
class UserCommentActivity : MActivity<EPresenter, SocialActivityUserCommentBinding>() {

    /**
     * Filled from the "brokerId" extra in initData and passed on to the fragment.
     */
    var brokerId: Int = 0
    /** 用户类型 */
    var userType = 0
    /** Private so no getUserId() is generated that would override Context.getUserId(). */
    private var userId: Int = 0
    /** 用户名 */
    var userName = ""

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.social_activity_user_comment
    }

    override fun initData() {
        intent?.apply {
            // getStringExtra returns null when the extra is absent, so the name falls back to an
            // empty string.
            userName = getStringExtra("userName") ?: ""
            brokerId = getIntExtra("brokerId", 0)
            userType = getIntExtra("userType", 0)
            userId = getIntExtra("userId", 0)
        }
        // The string resource acts as a format pattern, and userName is substituted into it.
        binding?.settingHeader?.setMainTitle(String.format(ResUtils.getString2(R.string.social_broker_brand_comment_title), userName))
        // The fragment receives brokerId and userId. commit() schedules the transaction rather
        // than running it immediately.
        supportFragmentManager.beginTransaction().add(R.id.fl_container, RecommendFragment.newInstanceForBroker(11, 9, brokerId, userId, true)).commit()

    }

    companion object {
        /**
         * Any Context can start this activity, and the keys set here are the ones initData reads.
         */
        fun start(context: Context, userName: String, brokerId: Int, userType: Int, userId: Int) {
            val intent = Intent()
            intent.putExtra("userName", userName)
            intent.putExtra("brokerId", brokerId)
            intent.putExtra("userType", userType)
            intent.putExtra("userId", userId)
            intent.setClass(context, UserCommentActivity::class.java)
            context.startActivity(intent)
        }
    }
}
