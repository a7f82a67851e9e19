/*
 * Shows brand rankings as tabs in a ViewPager2, with a ShiftyNavigator-driven indicator strip
 * above it. initData builds two fixed BrandRankFragment pages and the navigator, then asks the
 * presenter for more tabs. tabsDataSuccess appends one page and one label for each returned tab
 * whose rankType is not 0. The navigator adapter reads titles while the pager reads fragments, so
 * both lists must change together and stay index-aligned. After every update, a global layout
 * listener keeps asking the navigator to remeasure until it reports done, then shows the indicator
 * and removes itself.
 */
package com.solvator.componentsocial.ui.activity.broker

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.base.oldBase.ViewPager2Adapter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.kotlin.bindToViewPager2
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.net.model.newmodel.response.BrandTabsResponse
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.indicator.ShiftyNavigator
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivityBrandListBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.mvp.presenter.BrandTopListPresenter
import com.solvator.componentsocial.ui.fragment.broker.BrandRankFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 *
 * @ClassName:      BrandTopListActivity
 * @Description:     品牌排行榜
 */
@Route(path = "/social/brand_rank", name = "交易商榜单")
class BrandTopListActivity : MActivity<BrandTopListPresenter, SocialActivityBrandListBinding>(), BrandTopListPresenter.View {

    /**
     * Built in initViewPager, and the adapter is created on the same fragments instance;
     * tabsDataSuccess updates it through a null-safe call.
     */
    private var pagerAdapter: ViewPager2Adapter? = null
    /**
     * Pages in display order. Entry i must describe the same tab as titles[i].
     */
    private var fragments: MutableList<Fragment> = mutableListOf()
    private var navigator: ShiftyNavigator? = null
    /**
     * Labels read by the navigator adapter on every getCount and getTitleView. They start as the
     * two fixed labels that match the two pages from initViewPager.
     */
    private var titles: MutableList<String> = mutableListOf(
        ResUtils.getString2(R.string.all),
        ResUtils.getString2(R.string.social_brand_indicator_link)
    )
    /**
     * Added again after every tab update. It runs on each layout pass of the indicator until the
     * navigator's remeasure is finished.
     */
    val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Once the remeasure is finished, the indicator is shown and the listener unregisters
            // itself. Otherwise another reMeasure is requested, and the next layout pass checks
            // again.
            if (navigator != null && navigator!!.isReMeasureFinish) {
                binding?.tabIndicator?.visibility = View.VISIBLE
                // 移除监听
                binding?.tabIndicator?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            } else {
                navigator?.reMeasure()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.social_activity_brand_list

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * A toast appears only for non-empty text. Pages and titles are left untouched, so the two
     * fixed tabs stay in place.
     */
    override fun tabsDataFail(message: String) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message)
        }
    }

    override fun tabsDataSuccess(data: List<BrandTabsResponse>) {
        // Any count other than 2 (for example 5 after an earlier load) resets the lists to exactly
        // the two fixed pages. This keeps a repeated load from appending server tabs twice. With
        // exactly 2 pages, the existing ones are kept.
        if (fragments.size != 2) {
            fragments.clear()
            titles.clear()
            // Notifying while the lists are empty lets the indicator and pager drop their old
            // items before the fixed pair is added back.
            binding?.tabIndicator?.navigator?.notifyDataSetChanged()
            binding?.viewPager?.adapter?.notifyDataSetChanged()
            titles.add(ResUtils.getString2(R.string.all))
            fragments.add(
                BrandRankFragment.newInstance(1, 0)
            )
            titles.add(
                ResUtils.getString2(R.string.social_brand_indicator_link)
            )
            fragments.add(
                BrandRankFragment.newInstance(1, 1)
            )
        }

        // Each tab with a rankType other than 0 becomes a page. The first argument follows the two
        // flags: both true gives 0, rank only gives 3, score only gives 2, and neither gives 1.
        // The second argument is always 2.
        for (chartTab in data) {
            if (chartTab.rankType != 0) {
                val fragment = if (chartTab.isShowRank && chartTab.isShowScore) {
                    BrandRankFragment.newInstanceWithTexts(
                        0,
                        2,
                        chartTab.rankType,
                        chartTab.title,
                        chartTab.description,
                        chartTab.brokerDesc,
                        chartTab.brokerRank
                    )
                } else if (chartTab.isShowRank && !chartTab.isShowScore) {
                    BrandRankFragment.newInstanceWithTexts(
                        3,
                        2,
                        chartTab.rankType,
                        chartTab.title,
                        chartTab.description,
                        chartTab.brokerDesc,
                        chartTab.brokerRank
                    )
                } else if (!chartTab.isShowRank && chartTab.isShowScore) {
                    BrandRankFragment.newInstanceWithTexts(
                        2,
                        2,
                        chartTab.rankType,
                        chartTab.title,
                        chartTab.description,
                        chartTab.brokerDesc,
                        chartTab.brokerRank
                    )
                } else {
                    BrandRankFragment.newInstanceWithTexts(
                        1,
                        2,
                        chartTab.rankType,
                        chartTab.title,
                        chartTab.description,
                        chartTab.brokerDesc,
                        chartTab.brokerRank
                    )
                }
                fragments.add(
                    fragment
                )
                // The label is added in the same step as its page, so indexes stay aligned.
                titles.add(chartTab.tab)
            }
        }
        // The adapter gets the new page list, and the navigator then rebuilds its titles from
        // titles.
        pagerAdapter?.updateFragments(fragments)
        binding?.tabIndicator?.navigator?.notifyDataSetChanged()
        // Keeps every page alive off screen. For example, 2 fixed pages plus 3 server tabs gives a
        // limit of 5.
        binding?.viewPager?.offscreenPageLimit = fragments.size
        // Clearing the flag makes the layout listener remeasure the new title widths before the
        // indicator is shown.
        navigator?.isReMeasureFinish = false
        // Removing before adding keeps the listener from being registered twice when a new update
        // arrives while an earlier one is still waiting.
        binding?.tabIndicator?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        binding?.tabIndicator?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Puts a search icon in the header's share slot, requests the tabs, then builds the pager and
     * the indicator. The indicator comes after the pager because it binds to the pager and selects
     * page 1, which needs the adapter in place.
     */
    override fun initData() {
        binding!!.settingHeader.share.setImageResource(R.mipmap.ic_brand_search)
        binding!!.settingHeader.setShareVisible(View.VISIBLE)
        mPresenter.loadBrandTabs()
        initViewPager()
        initMagicIndicator()
    }

    /**
     *
     * 说明 ：初始化ViewPage
     */
    private fun initViewPager() {
        // Replaces the list instead of clearing it. The adapter below is built on this new
        // instance.
        fragments = mutableListOf(
            BrandRankFragment.newInstance(1, 0),
            BrandRankFragment.newInstance(1, 1)
        )
        pagerAdapter = ViewPager2Adapter(this, fragments)
        binding?.viewPager!!.adapter = pagerAdapter
    }

    /**
     *
     * 说明 ：初始化导航栏
     */
    private fun initMagicIndicator() {
        binding?.tabIndicator?.setBackgroundColor(Color.WHITE)
        // Kept in a field because the layout listener and the title callbacks query its remeasure
        // state and title widths.
        navigator = ShiftyNavigator(context = this@BrandTopListActivity, isFirstFullScreen = true)
        navigator!!.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The count comes from titles, not fragments, so the two lists must have the same
                // length.
                return titles.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val textView = TextView(context)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT
                )
                // Outer tabs get the wider x30 padding on their outer edge. Index 0 is matched
                // first, so a lone tab gets the first-tab layout. With two tabs, index 1 takes the
                // last-tab layout.
                when (index) {
                    0 -> textView.setPadding(ResUtils.getDimension2(R.dimen.x30).toInt(), 0, ResUtils.getDimension2(R.dimen.x25).toInt(), 0)
                    titles.size - 1 -> textView.setPadding(ResUtils.getDimension2(R.dimen.x25).toInt(), 0, ResUtils.getDimension2(R.dimen.x30).toInt(), 0)
                    else -> textView.setPadding(ResUtils.getDimension2(R.dimen.x25).toInt(), 0, ResUtils.getDimension2(R.dimen.x25).toInt(), 0)
                }
                textView.gravity = Gravity.CENTER
                textView.layoutParams = layoutParams
                textView.isSingleLine = true
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x32))
                textView.text = titles[index]
                commonPagerTitleView.setContentView(textView)
                commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        setTitleStyle(textView, true)
                        if (navigator != null) {
                            // A width of 0 means the title has not been measured yet, so the line
                            // keeps its previous width.
                            if (navigator!!.getTitleWidth(index) == 0) {
                                // 说明标题尚未加载完成
                            } else {
                                // Otherwise the indicator line is set to the selected title's
                                // measured width.
                                navigator?.getIndicator()?.setLineWidth(
                                    (navigator?.getTitleWidth(index) ?: 0).toFloat()
                                )
                            }
                        }
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        setTitleStyle(textView, false)
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

                    }
                }
                // Tapping a title moves the pager to that title's index.
                commonPagerTitleView.setOnClickListener {
                    binding!!.viewPager.currentItem = index
                }
                commonPagerTitleView.tag = index
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                //x轴方向的偏移量，用来对齐宽度
                linePagerIndicator.xOffset = ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x20)
                linePagerIndicator.setColors(ResUtils.getColor(com.solvator.basiclib.R.color.color_FF7241))
                linePagerIndicator.lineWidth = ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x48)
                linePagerIndicator.lineHeight = ResUtils.getDimension2(com.solvator.basiclib.R.dimen.y6)
                linePagerIndicator.roundRadius = ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x3)
                // The start edge accelerates and the end edge decelerates, so the line stretches
                // and then catches up while sliding between tabs.
                linePagerIndicator.startInterpolator = AccelerateInterpolator()
                linePagerIndicator.endInterpolator = DecelerateInterpolator(2.0f)
                return linePagerIndicator
            }
        })
        binding?.tabIndicator?.navigator = navigator
        // 绑定ViewPager
        binding?.viewPager?.let { viewPager ->
            binding?.tabIndicator?.let { it.bindToViewPager2(viewPager) }
        }
        // Opens on the second fixed tab without animation. Index 1 exists because initViewPager
        // already set an adapter with two pages.
        binding?.viewPager?.setCurrentItem(1, false)
        // The search button uses the interval-guarded click before opening broker search.
        binding!!.settingHeader.share.setOnClickWithInterval {
            ActivityRouterHelper.openBrokerSearch(this)
        }
    }

    /**
     *
     * 说明 ：控制标题的选中状态
     */
    private fun setTitleStyle(text: TextView, isSelect: Boolean) {
        // Called from onSelected and onDeselected with each tab's own TextView. Selected tabs get
        // color_ff6200 in bold, others get color_666666 in normal weight.
        text.setTextColor(ResUtils.getColor(if (isSelect) com.solvator.basiclib.R.color.color_ff6200 else com.solvator.basiclib.R.color.color_666666))
        text.typeface = Typeface.defaultFromStyle(if (isSelect) Typeface.BOLD else Typeface.NORMAL)

    }
}
