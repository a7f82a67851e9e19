/*
 * Shows one user's follow-star data on two swipeable pages, team profile first and trading second,
 * under a tab strip and a shared filter view. Callers launch it through the companion starters,
 * which put the user id, display name and optional page flags into the intent. initData reads
 * these extras, sets the title from the name or fetches the nickname, and builds both fragments
 * with the same userId and hasNext. It then wires the tabs and listeners and moves to the
 * requested page. Filter clicks go only to the fragment on the visible page, and page changes tell
 * the filter view which page is showing.
 */
package com.solvator.componentuser.ui.activity.followstart

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.basiclib.expand.kotlin.bindConfigurableTabs
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.withTipDialogAutoDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.ActivityFollowStarFriendListBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarTeamProfileFragment
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarTradingFragment
import com.solvator.componentuser.widget.FollowStarFilterView
import com.gyf.immersionbar.ImmersionBar

import net.lucode.hackware.magicindicator.ViewPagerHelper

@Route(path = "/user/followstar/friend_list", name = "FollowStar好友列表")
class FollowStarFriendListActivity : MActivity<EPresenter, ActivityFollowStarFriendListBinding>() {

    /**
     * The id of the user whose data is shown; initData overwrites it with the "userId" extra,
     * which falls back to 0.
     */
    @Autowired
    @JvmField
    var userId: Int? = 0

    /**
     * Index of the page to open first, where 0 is team profile and 1 is trading.
     */
    @Autowired
    @JvmField
    var position: Int? = 0

    /**
     * Both fragment references are kept so the filter listener can call the visible page's
     * fragment directly; they are null until initData runs.
     */
    private var teamProfileFragment: FollowStarTeamProfileFragment? = null
    private var tradingFragment: FollowStarTradingFragment? = null

    /**
     * Passed to both fragments when they are created; an absent extra or a null value becomes
     * true.
     */
    @Autowired(name = "hasNext")
    @JvmField
    var hasNext: Boolean? = true

    companion object {
        /**
         * Puts no hasNext or position extras, so the screen opens on page 0 with hasNext true.
         */
        fun start(context: Context, userId: Int, name: String) {
            val intent = Intent(context, FollowStarFriendListActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("name", name)

            context.startActivity(intent)
        }

        fun startWithPosition(
                context: Context, userId: Int, name: String,
                hasNext: Boolean, position: Int
        ) {
            val intent = Intent(context, FollowStarFriendListActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("name", name)
            intent.putExtra("hasNext", hasNext)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }

    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * The translucent status flag is set first, and ImmersionBar then colours the bars and fits
     * content to the system windows.
     */
    override fun initImmersionBar() {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        ImmersionBar.with(this)//初始化，可以在Activity、Fragment、Dialog、Window、DialogFragment
            .statusBarColor(R.color.color_f4f4f4)
            .statusBarDarkFont(true)
            .navigationBarColor(com.solvator.basiclib.R.color.white)
            .autoNavigationBarDarkModeEnable(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_follow_star_friend_list
    }

    @Suppress("DEPRECATION")
    override fun initData() {
        val intent = intent

        // A missing or empty name triggers a network lookup for the nickname. That lookup runs
        // before the extras are copied below, so it uses whatever userId holds at this point.
        val name = intent?.getStringExtra("name")
        if (TextUtils.isEmpty(name)) {
            loadUserInfo()
        } else {
            binding?.tvTitle?.text = name
        }


        // getIntExtra already returns 0 for a missing key, so the elvis only matters when there is
        // no intent.
        this.userId = intent?.getIntExtra("userId", 0) ?: 0
        // hasNext stays null only without an intent, and the fragment constructors below treat
        // that as true.
        this.hasNext = intent?.getBooleanExtra("hasNext", true)
        this.position = intent?.getIntExtra("position", 0) ?: 0


        // The tab titles must keep the same order as the fragments list, because the adapter pairs
        // them by index.
        val indicators = arrayListOf(
            ResUtils.getString2(R.string.user_follow_star_indicator_01_new),
            ResUtils.getString2(R.string.user_follow_star_indicator_02_new)
        )
        val fragments: MutableList<Fragment> = ArrayList()

        teamProfileFragment = FollowStarTeamProfileFragment.newInstance(this.hasNext ?: true, this.userId ?: 0)
        tradingFragment = FollowStarTradingFragment.newInstance(this.hasNext ?: true, this.userId ?: 0)
        fragments.add(teamProfileFragment!!)
        fragments.add(tradingFragment!!)

        binding?.viewpager
            ?.adapter = SimpleFragmentPagerAdapter(supportFragmentManager, fragments, indicators)
        // With two pages and a limit of 2, both fragments stay attached, so switching tabs does
        // not rebuild them.
        binding?.viewpager?.offscreenPageLimit = fragments.size

        val colors = mapOf(
            "normalColor" to Color.parseColor("#797C86"),
            "selectedColor" to Color.parseColor("#3C455F"),
            "indicatorColor" to Color.parseColor("#38425F")
        )

        bindConfigurableTabs(
            magicIndicator = binding?.viewPagerIndicator,
            viewPager = binding?.viewpager,
            titleList = indicators,
            textSize = ResUtils.getDimension2(R.dimen.x32),
            yOffset = 0f,
            needBold = true,
            isAdjustMode = true,
            options = colors
        ) {
            // Tapping a tab moves the pager to that tab's index.
            binding?.viewpager?.currentItem = it
        }

        // Forwards pager scroll and selection events to the indicator so the tab highlight follows
        // swipes.
        ViewPagerHelper.bind(binding?.viewPagerIndicator, binding?.viewpager)

        initListeners()
        // Listeners are registered first, so moving to a nonzero position also reaches
        // onPageSelected and refreshes the filter mode.
        binding?.viewpager?.currentItem = position ?: 0
        binding?.filterView?.setMainPage(false)
    }

    /**
     * The title changes only when the response succeeds and carries a non-null user. Errors are
     * only printed, so the title stays blank. A tip dialog covers the request, and the
     * subscription is bound to the activity lifecycle.
     */
    private fun loadUserInfo() {
        HttpManager.getInstance().socialApi.getUserInfo(userId.toString(), "0")
            .subscribeIoObserveMain()
            .withTipDialogAutoDismiss(this)
            .compose(bindToLifecycle())
            .subscribe({
                if (it.isSuccess) {
                    if (it.data != null && it.data.user != null) {
                        binding?.tvTitle?.text = it.data.user.nickName
                    }
                }
            }) { it.printStackTrace() }
    }

    private fun initListeners() {

        binding?.filterView?.setListener(object : FollowStarFilterView.OnViewItemClick {
            override fun onViewClick(view: View?, type: Int, extra: Map<String, Any>?) {
                // Only the visible page is reloaded with the filter, using the viewed user's id
                // and a page size of 15. A missing extras map or key turns into the text "null".
                if (binding?.viewpager?.currentItem == 0) {
                    teamProfileFragment?.resetAndLoad(
                        userId = this@FollowStarFriendListActivity.userId ?: 0,
                        FollowStarFilterView.getTimeRange(extra?.get(FollowStarFilterView.getTimeTypeKey()).toString()),
                        15,
                        extra?.get("OrderBy").toString(),
                        true
                    )
                } else if (binding?.viewpager?.currentItem == 1) {
                    tradingFragment?.setFilter(
                        userId = this@FollowStarFriendListActivity.userId ?: 0,
                        FollowStarFilterView.getTimeRange(extra?.get(FollowStarFilterView.getTimeTypeKey()).toString()),
                        15,
                        extra?.get("OrderBy").toString(),
                        true
                    )
                }
            }
        })

        // The back icon closes the screen.
        binding?.ivBack?.setOnClickListener { finish() }
        binding?.viewpager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the filter view's mode in step with the page now shown.
            override fun onPageSelected(position: Int) {
                binding?.filterView?.refreshFilterMode(position,false)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }
}
