/*
 * Shows one list fragment inside a bottom popup over an otherwise empty activity, with the route
 * arguments marked @Autowired deciding which fragment and which titles appear. initData picks the
 * fragment from mType, wraps it in a BottomPopup and then calls showPopupDelayed, which shows the
 * popup through XPopup after 500 ms. Dismissing the popup finishes the activity, and a back press
 * dismisses the popup rather than leaving directly. While the popup is open,
 * FansAttentionUserChange events on the main thread refresh its title and count.
 */
package com.solvator.componentsocial.ui.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.event.FansAttentionUserChange
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.widget.BottomPopup
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.ActivityFansBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.ui.fragment.CommonThemeListFragment
import com.solvator.componentsocial.ui.fragment.CommonUserListFragment
import com.solvator.componentsocial.ui.fragment.NewPositionTraderFragment
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(name = "我的粉丝", path = "/social/fans")
class FansActivity : MActivity<EPresenter, ActivityFansBinding>() {

    /**
     * Set once in initData from mType and handed to the BottomPopup; the popup is only built when
     * this is non-null.
     */
    var currentFragment: Fragment? = null

    /**
     * Null until initData builds it, which is why onEvent and the popup callbacks reach it only
     * through safe calls.
     */
    var bottomPopup: BottomPopup? = null

    @Autowired
    @JvmField
    var fansCount: Int = 0

    @Autowired
    @JvmField
    public var mUserId: Int = -1

    @Autowired
    @JvmField
    public var mType: Int = -1

    @Autowired
    @JvmField
    var mBlogId: Int = -1

    @Autowired
    @JvmField
    var mTopicId: Int = -1

    @Autowired
    @JvmField
    var symbolName: String? = ""

    var isShowed: Boolean? = false

    override fun useEventBus(): Boolean {
        return true
    }

    fun isSwipeBackEnable(): Boolean {
        return false
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(com.solvator.basiclib.R.color.black)
            .autoNavigationBarDarkModeEnable(true)
            .transparentStatusBar()
            .init()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fans
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(change: FansAttentionUserChange) {
        // Negative counts are clamped and written back into the event, e.g. -3 becomes 0, before
        // they are saved or shown.
        val title: String
        val count = change.count
        change.count = if (count < 0) 0 else count

        // Only types 0 to 4 get a title here; any other type returns early, so events leave the
        // theme and trader popups untouched.
        when (mType) {
            0 -> title = ResUtils.getString2(R.string.attention)
            1 -> {
                if (change.type == mType) {
                    // Saved only on the fans screen for a fans event, under a key that ends with
                    // the current user's id.
                    SPUtils.getInstance().put("last_fans_count${UserManager.getUserId()}", change.count)
                }
                title = ResUtils.getString2(R.string.fans)
            }
            2 -> title = ResUtils.getString2(R.string.social_latest_visitors)
            3 -> title = ResUtils.getString2(R.string.blog)
            4 -> title = ResUtils.getString2(R.string.collection)
            else -> return
        }

        // The title is set for any event while mType is 0 to 4, even when the event's type differs
        // from mType.
        bottomPopup?.setTitle(title)
        //内容也刷新
        if (change.type == mType && mType != 2) {
            bottomPopup?.setCount(change.count)
        }
    }

    override fun onPause() {
        super.onPause()
        // Passing 0 for both animations removes the transition, including when finish runs after
        // the popup is dismissed.
        overridePendingTransition(0, 0)
    }

    override fun initData() {
        currentFragment = when (mType) {
            10000 -> {
                // With mType 10000, a user id other than -1 takes precedence over mBlogId.
                if (mUserId != -1) {
                    CommonThemeListFragment.newInstanceOfUser(mUserId, false)
                } else {
                    CommonThemeListFragment.newInstanceOfBlog(mBlogId)
                }
            }
            10001 -> {
                CommonThemeListFragment.newInstanceOfOwner(mUserId)
            }
            // Types 0, 1 and 2 share one factory call and differ only in the mType they pass
            // through.
            2 -> {
                CommonUserListFragment.newInstance(mUserId, mType, false)
            }
            1 -> {
                CommonUserListFragment.newInstance(mUserId, mType, false)
            }
            0 -> {
                CommonUserListFragment.newInstance(mUserId, mType, false)
            }
            10002 -> {
                CommonThemeListFragment.newInstanceOfTopic(mTopicId)
            }
            10003 -> {
                NewPositionTraderFragment.newInstance(symbolName)
            }
            else -> {
                // Every other type, including 3 and 4, falls through to RecommendFragment.
                RecommendFragment.newInstance(mType, mUserId)
            }
        }
        if (currentFragment != null) {
            bottomPopup = BottomPopup(
                context = this,
                fragment = currentFragment!!,
                manager = supportFragmentManager
            )
        }

        showPopupDelayed()
    }

    private fun showPopupDelayed() {
        // Posting to the decor view delays showing the popup by 500 ms after initData returns.
        window.decorView.postDelayed({
            XPopup.setAnimationDuration(300)

            XPopup.Builder(this@FansActivity)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onCreated() {
                        // Only the theme types, type 2 and 10003 get a title here; other types
                        // receive theirs when onEvent handles an event.
                        when (this@FansActivity.mType) {
                            10000, 10001, 10002 -> {
                                this@FansActivity.bottomPopup?.setTitle(
                                    ResUtils.getString2(R.string.social_tips_related_theme)
                                )
                            }
                            2 -> {
                                this@FansActivity.bottomPopup?.setTitle(
                                    ResUtils.getString2(R.string.social_latest_visitors)
                                )
                            }
                            10003 -> {
                                this@FansActivity.bottomPopup?.setTitle(
                                    ResUtils.getString2(R.string.position_trader)
                                )
                            }
                        }
                    }

                    override fun onDismiss() {
                        // Closing the popup by any route ends the activity, so the popup and the
                        // activity always close together.
                        this@FansActivity.finish()
                    }

                    override fun onBackPressed(): Boolean {
                        //点击物理后退按钮或虚拟后退按钮
                        // 拦截回退键的默认响应
                        this@FansActivity.bottomPopup?.dismiss()
                        // Returning true consumes the back key; the dismiss call then reaches
                        // onDismiss, which finishes the activity.
                        return true
                    }

                    override fun onShow() {
                    }

                })
                .dismissOnTouchOutside(true)
                .asCustom(this@FansActivity.bottomPopup)
                .show()
        }, 500)
    }
}
