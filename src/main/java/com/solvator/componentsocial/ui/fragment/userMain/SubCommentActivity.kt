/*
 * Hosts the sub-comment screen as a bottom popup over the activity. ARouter fills the four route
 * fields from the intent. initData then sets up the status and navigation bars and builds
 * SubCommentFragment from those fields inside a BottomPopup, which is shown after a short delay.
 * Closing the popup finishes the activity, and finish posts NotifyFinishEvent on EventBus.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.event.NotifyFinishEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.widget.BottomPopup
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.ActivityFansBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus

@Route(path = "/social/sub_comment")
class SubCommentActivity : MActivity<EPresenter, ActivityFansBinding>() {

    @Autowired
    @JvmField
    var blog: String? = ""

    @Autowired
    @JvmField
    var commentItem: String? = ""

    /**
     * Stays -1 when the intent carries no userId. The value reaches the fragment as blogUserId.
     */
    @Autowired
    @JvmField
    var userId: Int? = -1

    @Autowired
    @JvmField
    var blogId: Int? = -1

    override fun initData() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .navigationBarColor(com.solvator.basiclib.R.color.white)
            .autoNavigationBarDarkModeEnable(true)
            .init()
        showCommentPopup()
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    private fun showCommentPopup() {
        val fragment = SubCommentFragment.newInstance(
            blogId = blogId ?: -1,
            blog = blog,
            commentItem = commentItem,
            blogUserId = userId ?: -1
        )
        val popup = BottomPopup(this, fragment, supportFragmentManager, 2)

        // The popup is shown 500 ms later through the decor view's message queue. If window or its
        // decor view is null, nothing is posted and no popup appears.
        window?.decorView?.postDelayed({ showPopup(this, popup) }, 500L)
    }

    override fun finish() {
        super.finish()
        // The event is posted after super.finish. The exit animation is set last so that it
        // applies to this finish.
        EventBus.getDefault().post(NotifyFinishEvent())
        overridePendingTransition(R.anim.not, R.anim.transparent_exit)
    }

    companion object {
        private fun showPopup(activity: SubCommentActivity, popup: BottomPopup) {
            XPopup.setAnimationDuration(300)
            XPopup.Builder(activity)
                .enableDrag(true)
                .setPopupCallback(object : SimpleCallback() {
                    // Every dismissal, whether by drag, outside touch or back press, ends by
                    // finishing the activity.
                    override fun onDismiss() {
                        super.onDismiss()
                        activity.finish()
                    }

                    // Back press only dismisses the popup and returns true. The activity then
                    // finishes through onDismiss.
                    override fun onBackPressed(): Boolean {
                        popup.dismiss()
                        return true
                    }

                    override fun onCreated() {
                        super.onCreated()
                        popup.setTitle(ResUtils.getString(R.string.comment_detail))
                    }
                })
                .dismissOnTouchOutside(true)
                .asCustom(popup)
                .show()
        }
    }

    override fun getLayoutId() = R.layout.activity_fans

    override fun useImmersionBar(): Boolean {
        return true
    }
}
