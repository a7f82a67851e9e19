/*
 * Shows a four-page onboarding pager with a dot indicator and sends the user on to the main, login
 * or register screen, finishing itself each time. initData builds the pages, adapter and navigator
 * first, then wires the click handlers and registers this activity as the page-change listener, so
 * the listener attaches to a pager that already has its adapter. The page callbacks show the enter
 * button only while index 3, the last page, is current. While a stored flag is still true, a
 * privacy agreement popup is queued: declining ends the process, and accepting clears the flag so
 * the popup is not shown again.
 */
package com.solvator.followme.ui.guide

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.clickWithInterval
import com.solvator.basiclib.manager.SequenceExecutorManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.widget.GuideView
import com.solvator.basiclib.widget.indicator.CircleNavigator
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.followme.R
import com.solvator.followme.databinding.ActivityGuideBinding
import com.solvator.followme.di.component.ActivityComponent
import com.solvator.followme.di.other.MActivity
import com.solvator.followme.ui.widget.PrivacyAgreementPopupView
import com.gyf.immersionbar.ImmersionBar
import net.lucode.hackware.magicindicator.ViewPagerHelper
import kotlin.system.exitProcess

/**
 * 引导页
 */
@Route(name = "引导页面", path = "/app/guideActivity")
class GuideActivity : MActivity<EPresenter, ActivityGuideBinding>(),
    ViewPager.OnPageChangeListener {

    /**
     * Skip and enter both lead to the main screen, while login and register open their own screen;
     * every path closes the guide.
     */
    private fun initListeners() {
        (binding?.tvSkip).clickWithInterval {
            navigateToHomeAndFinish()
        }
        (binding?.enterApp).clickWithInterval {
            navigateToHomeAndFinish()
        }
        (binding?.btnLogin).clickWithInterval {
            ActivityRouterHelper.toLoginActivity(this)
            finish()
        }
        (binding?.btnRegister).clickWithInterval {
            ActivityRouterHelper.toRegisterActivity(this)
            finish()
        }
        // This runs after initPages has set the adapter, because initData calls initPages first.
        binding?.viewPager!!.addOnPageChangeListener(this)
    }

    /**
     * 初始化页面
     */
    private fun initPages() {
        // Insertion order is page order, so the fourth view added is index 3, the page the scroll
        // callbacks check for.
        val pageViews = ArrayList<View>()
        pageViews.add(
            GuideView(this)
                .logo(ResUtils.getDrawable(R.mipmap.guide_logo_1))
                .title(ResUtils.getString(R.string.guide_title_social))
                .content(
                    ResUtils.getFormattedString(
                        R.string.guide_content_social,
                        ResUtils.getString(R.string.app_country_count),
                        ResUtils.getString(R.string.app_user_count)
                    )
                )
        )
        pageViews.add(
            GuideView(this)
                .logo(ResUtils.getDrawable(R.mipmap.guide_logo_2))
                .title(ResUtils.getString(R.string.guide_title_account))
                .content(
                    ResUtils.getFormattedString(
                        R.string.guide_content_account,
                        ResUtils.getString(R.string.app_broker_count)
                    )
                )
        )
        pageViews.add(
            GuideView(this)
                .logo(ResUtils.getDrawable(R.mipmap.guide_logo_3))
                .title(ResUtils.getString(R.string.guide_title_copy_trade))
                .content(
                    ResUtils.getFormattedString(
                        R.string.guide_content_copy_trade,
                        ResUtils.getString(R.string.app_copy_trade)
                    )
                )
        )
        pageViews.add(
            GuideView(this)
                .logo(ResUtils.getDrawable(R.mipmap.guide_logo_4))
                .title(ResUtils.getString(R.string.trader_application_new_change))
                .content(ResUtils.getString(R.string.guide_content_trader))
        )

        val adapter = MyPagerAdapter(pageViews)
        binding?.viewPager!!.adapter = adapter
        // With four pages, a limit of 4 keeps every view attached once it is created, so pages are
        // not removed and re-added while swiping.
        binding?.viewPager!!.offscreenPageLimit = 4

        val navigator = CircleNavigator(this)
        // The dot count follows the list size, but the hard-coded index 3 in the page callbacks
        // does not change with it.
        navigator.circleCount = pageViews.size
        navigator.circleColor = ResUtils.getColor(R.color.color_ff7241)
        navigator.setNormalColor(ResUtils.getColor(R.color.color_e6e6e6))
        navigator.setRadius(ResUtils.getDimensionPixelOffset(R.dimen.x10))
        navigator.setCircleClickListener { pageIndex -> selectPage(pageIndex) }
        binding?.indicator!!.navigator = navigator
        // The bind keeps the indicator in step with swipes, and dot taps move the pager through
        // selectPage.
        ViewPagerHelper.bind(binding?.indicator, binding?.viewPager)

        // The default of true makes the popup appear on first launch, and only an accept writes
        // false.
        if (SPUtils.getInstance().getBoolean("is_show_privacy_policy", true)) {

            SequenceExecutorManager.enqueue(object : Runnable {
                override fun run() {
                    // Back presses and outside taps are turned off, so the dialog closes through
                    // its own controls and the listener.
                    XPopup.Builder(this@GuideActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            PrivacyAgreementPopupView(activityInstance)
                                .withListener { _, isForward ->
                                    if (!isForward) {
                                        // Declining ends the process with status 0 and leaves the
                                        // flag true, so the popup returns on the next launch.
                                        exitProcess(0)
                                    } else {
                                        // Inside the lambda, this still refers to the anonymous
                                        // Runnable, so it is the queued entry that gets removed.
                                        SequenceExecutorManager.remove(this)
                                        SPUtils.getInstance().put("is_show_privacy_policy", false)
                                    }
                                }
                        )
                        .show()
                }
            })
        }
    }

    /**
     * 选择某个Page
     */
    private fun selectPage(pageIndex: Int) {
        binding?.viewPager!!.currentItem = pageIndex
    }

    /**
     * Pages and adapter must exist before initListeners dereferences the pager and adds the
     * listener.
     */
    override fun initData() {
        initPages()
        initListeners()
    }

    private fun navigateToHomeAndFinish() {
        ActivityRouterHelper.toMainActivity(this)
        finish()
    }

    override fun useImmersionBar(): Boolean = false

    /**
     * Each touch goes to the ViewPager first and then through normal dispatch, so the pager sees
     * every event even when it lands on views drawn above it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        binding?.viewPager!!.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.black)
            .autoNavigationBarDarkModeEnable(true)
            .transparentStatusBar()
            .init()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * Back finishes the guide directly and returns false to the base class.
     */
    override fun isBackAllowed(): Boolean {
        finish()
        return false
    }

    /**
     * The adapter serves a fixed list of prebuilt views, and each item's key is the view itself,
     * which isViewFromObject compares by identity. Because getCount equals the list size, position
     * % size is always just position.
     */
    class MyPagerAdapter(private var viewLists: ArrayList<View>) : PagerAdapter() {


        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(viewLists[position % viewLists.size])
        }

        override fun getCount(): Int {
            return viewLists.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(viewLists[position % viewLists.size])
            return viewLists[position % viewLists.size]
        }
    }

    override fun onDestroy() {
        // Glide's in-memory image cache is cleared when the guide is destroyed.
        Glide.get(this).clearMemory()
        super.onDestroy()
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // During a drag, position is the left-hand page. Dragging from 3 back toward 2 reports 2
        // at once and hides the button, while dragging from 2 to 3 reports 2 until the pager
        // settles on 3.
        if (position == 3) {
            binding?.enterApp!!.visibility = View.VISIBLE
        } else {
            binding?.enterApp!!.visibility = View.GONE
        }
    }

    override fun onPageSelected(position: Int) {
        // The same rule is applied when a page settles or is picked with a dot.
        if (position == 3) {
            binding?.enterApp!!.visibility = View.VISIBLE
        } else {
            binding?.enterApp!!.visibility = View.GONE
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * 保存状态
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super discards everything super saved, including view state, so a
        // recreated activity starts fresh.
        outState.clear()
    }
}
