/*
 * Shows a brand page as a ViewPager2 of six pages: a reviews page first, then five
 * RecommendFragment pages for the same userId. A custom MagicIndicator navigator draws a styled
 * text tab for each title above the pager. initData reads userId, builds the sort popup, fills the
 * parallel titles and fragments lists, and only then builds the indicator, whose adapter counts
 * and reads those titles. Tapping the first tab while it is already showing opens the popup. Each
 * popup choice renames that tab and tells the reviews page which page to show.
 */
package com.solvator.componentsocial.ui.fragment.broker

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.solvator.basiclib.base.oldBase.ViewPager2Adapter
import com.solvator.basiclib.expand.kotlin.bindToViewPager2
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.CustomBottomBrandCommentPop
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialFragmentBrandHomeBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.mvp.presenter.BrandHomeNewPresenter
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment
import com.solvator.basiclib.R as BasicR
import com.solvator.widget.R as WidgetR

import kotlin.lazy

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 品牌首页
 */
class BrandHomeFragment : BrandBaseFragment<BrandHomeNewPresenter, SocialFragmentBrandHomeBinding>(){
    companion object{
        /**
         * The id goes into the arguments under "userId", which is the key initData reads back.
         * Being in the arguments, it survives when the system recreates the fragment.
         */
        fun newInstance(userId: Int): BrandHomeFragment {
            return BrandHomeFragment().apply {
                arguments = Bundle().apply {
                    putInt("userId", userId)
                }
            }
        }
    }
    private var userId = 0

    private var viewPagerAdapter: ViewPager2Adapter? = null

    /**
     * The popup is created in initCommentPop. The tab click handler and the popup callbacks reach
     * it only through null-safe calls.
     */
    private var commentPop: CustomBottomBrandCommentPop? = null

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.social_fragment_brand_home
    }

    override fun initData() {
        // Missing arguments or a missing key both leave userId at 0, so the pages are built for id
        // 0.
        userId = arguments?.getInt("userId") ?: 0
        // The order matters. initPagers must fill titles and set the pager adapter before
        // initIndicator, or the navigator adapter would report zero tabs.
        initCommentPop()
        initPagers()
        initIndicator()
    }

    override fun backToTop() {
    }

    override fun refreshContent() {
    }

    override fun loadContent() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun loadData() {
    }

    /**
     * The navigator is built lazily, on first use in initIndicator, so it is not created when the
     * fragment is constructed, before it has a context.
     */
    private val navigatorLazy = lazy{
        CommonNavigator(context)
    }

    private val navigator get() = navigatorLazy.value

    /**
     * 标题
     */
    private val titles : MutableList<String> = mutableListOf()
    /**
     * This list stays index-aligned with titles: entry i is the page shown for tab i.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    /**
     * 初始化指示器及配置
     */
    private fun initIndicator(){
        // With adjust mode off, tabs keep their own widths and the strip scrolls, instead of
        // splitting the width evenly.
        navigator.isAdjustMode = false
        navigator.leftPadding = ResUtils.getDimensionPixelOffset2(WidgetR.dimen.x30)
        navigator.rightPadding = ResUtils.getDimensionPixelOffset2(WidgetR.dimen.x30)
        navigator.adapter = object : CommonNavigatorAdapter(){
            override fun getCount(): Int {
                return titles.size
            }

            // Each tab is a plain TextView placed inside a CommonPagerTitleView, so the style is
            // set by hand in updateTabStyle rather than by a built-in colour-transition title.
            override fun getTitleView(ctx: Context?, i: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(ctx)
                val colorTransitionPagerTitleView = TextView(ctx)
                val layoutParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // The outer right padding of x20 spaces the tabs apart. With six titles, tabs 0 to
                // 4 get the gap and tab 5, the last, gets none.
                commonPagerTitleView.setPadding(0, 0, if (i == titles.size -1) 0
                else ResUtils.getDimension2(WidgetR.dimen.x20).toInt(), 0)
                val padding = ResUtils.getDimension2(WidgetR.dimen.x30).toInt()
                // The text has a left padding of x30. Its right padding is x24 on the first tab
                // and x30 on the others.
                colorTransitionPagerTitleView.setPadding(padding, 0
                    , ResUtils.getDimension2(if (i == 0) WidgetR.dimen.x24 else WidgetR.dimen.x30).toInt(), 0)
                colorTransitionPagerTitleView.gravity = Gravity.CENTER
                colorTransitionPagerTitleView.layoutParams = layoutParam
                colorTransitionPagerTitleView.isSingleLine = true
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                colorTransitionPagerTitleView.text = titles[i]
                commonPagerTitleView.setContentView(colorTransitionPagerTitleView)
                // The first tab is drawn selected from the start, matching the pager's starting
                // position set in initIndicator.
                updateTabStyle(colorTransitionPagerTitleView, i == 0, i)
                commonPagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener{
                    override fun onSelected(index: Int, totalCount: Int) {
                        updateTabStyle(colorTransitionPagerTitleView, true, index)
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        updateTabStyle(colorTransitionPagerTitleView, false, index)
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }

                })
                commonPagerTitleView.setOnClickListener {
                    // If the view binding is already gone, the tap does nothing.
                    val current = binding?.viewPager?.currentItem ?: return@setOnClickListener
                    // 在第一个标签上再次点击时弹出排序弹窗
                    if (i == 0 && current == 0) {
                        commentPop?.show()
                    }

                    // commentClickCount counts taps on the first tab in a row; tapping any other
                    // tab resets it to 0.
                    if (i != 0) {
                        commentClickCount = 0
                    } else {
                        commentClickCount++
                    }
                    // The smooth page change makes the navigator send onSelected and onDeselected,
                    // which restyle the tabs.
                    binding?.viewPager?.setCurrentItem(i, true)
                }
                commonPagerTitleView.tag = i
                return commonPagerTitleView
            }

            // No indicator is drawn, so the selected tab is marked only by its background, text
            // colour, weight and, for tab 0, its icon.
            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }

        }
        // The indicator is bound to the pager before the navigator is attached, then the pager is
        // moved to the first page.
        binding?.viewPager?.let { binding?.feedIndicator?.bindToViewPager2(it) }
        binding?.viewPager?.setCurrentItem(0, true)
        binding?.feedIndicator?.navigator = navigator
    }
    /**
     * The two arrow icons are loaded once, when the fragment is constructed, and reused on every
     * restyle of the first tab.
     */
    private val selectedIcon = ResUtils.getDrawable2(R.mipmap.icon_select_down)
    private val unselectedIcon = ResUtils.getDrawable2(R.mipmap.icon_unselect_down)
    /**
     * Selection sets the background, the text colour (ff7241 when selected, 666666 when not) and
     * bold or normal weight. Only index 0 gets a right-hand arrow icon; other tabs have it
     * cleared.
     */
    private fun updateTabStyle(pagerTitleView: TextView, isSelected: Boolean, index: Int = 0) {
        val bg = ResUtils.getDrawable2(if (isSelected) R.drawable.social_shape_border_fff0ec
        else R.drawable.social_shape_border_f5f6f7)
        val textColor = ResUtils.getColor(if (isSelected) BasicR.color.color_ff7241 else BasicR.color.color_666666)
        val typeface = Typeface.defaultFromStyle(if (isSelected) {
            Typeface.BOLD
        } else {
            Typeface.NORMAL
        })
        // 第一个标签根据选中状态显示不同图标
        val drawableRight: Drawable? = if (index == 0) {
            if (isSelected) selectedIcon else unselectedIcon
        } else {
            null
        }

        // If the weight and colour already match, nothing is applied. A repeated onSelected for a
        // tab that is already selected therefore leaves its background and icon unchanged.
        if (pagerTitleView.typeface == typeface && pagerTitleView.currentTextColor == textColor) {
            return
        }

        pagerTitleView.background = bg
        pagerTitleView.typeface = typeface
        pagerTitleView.setTextColor(textColor)
        pagerTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)
    }

    /**
     * Option 1 sets the first tab's title to "newest" and shows reviews page 0. Option 2 sets it
     * to "hottest" and shows reviews page 1. Each choice first closes the popup and marks its own
     * option in ff7241.
     */
    private fun initCommentPop(){
        commentPop = CustomBottomBrandCommentPop(context)
        commentPop?.setOnConfirmClickListener(object : CustomBottomBrandCommentPop.OnItemClickListener{
            override fun onCancelClick() {
                commentPop?.dismiss()
            }

            override fun onItem1Click() {
                commentPop?.dismiss()
                commentPop?.setItem1Selected(ResUtils.getColor(R.color.color_ff7241))
                updateFirstTitle(ResUtils.getString2(R.string.basic_brand_reviews_newest))
                reviewsFragment?.switchToPage(0)
            }

            override fun onItem2Click() {
                commentPop?.dismiss()
                commentPop?.setItem2Selected(ResUtils.getColor(R.color.color_ff7241))
                updateFirstTitle(ResUtils.getString2(R.string.basic_brand_reviews_hottest))
                reviewsFragment?.switchToPage(1)

            }
        })
        // When the popup is first created, option 1 is marked, which matches the "newest" title
        // the first tab starts with in initPagers.
        XPopup.Builder(context)
            .moveUpToKeyboard(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onCreated() {
                    commentPop?.setItem1Selected(ResUtils.getColor(R.color.color_ff7241))
                }
            })
            .asCustom(commentPop)
    }

    /**
     * The reviews page is kept here so the popup's sort choice can be passed to it through
     * switchToPage.
     */
    private var reviewsFragment: BrandReviewsFragment? = null
    private var commentClickCount = 1
    /**
     * Both lists are cleared first, so calling this again replaces the six tabs instead of adding
     * to them. Each title is added right next to its fragment to keep the indexes paired.
     */
    private fun initPagers(){
        titles.clear()
        fragments.clear()
        titles.add(ResUtils.getString2(R.string.basic_brand_reviews_newest))
        reviewsFragment = BrandReviewsFragment.newInstance(userId)
        fragments.add(reviewsFragment!!)
        titles.add(ResUtils.getString2(R.string.basic_user_comment_excellent))
        // Each of the five pages after the reviews page passes a different second argument, 4
        // through 8, with the other arguments unchanged.
        fragments.add(RecommendFragment.newInstanceForBroker(11, 4, userId, 0, false))
        titles.add(ResUtils.getString2(R.string.basic_user_comment_great))
        fragments.add(RecommendFragment.newInstanceForBroker(11, 5, userId, 0, false))
        titles.add(ResUtils.getString2(R.string.basic_user_comment_average))
        fragments.add(RecommendFragment.newInstanceForBroker(11, 6, userId, 0, false))
        titles.add(ResUtils.getString2(R.string.basic_user_comment_poor))
        fragments.add(RecommendFragment.newInstanceForBroker(11, 7, userId, 0, false))
        titles.add(ResUtils.getString2(R.string.basic_user_comment_bad))
        fragments.add(RecommendFragment.newInstanceForBroker(11, 8, userId, 0, false))
        viewPagerAdapter = ViewPager2Adapter(this, fragments)
        binding?.viewPager?.adapter = viewPagerAdapter
        // The offscreen limit equals the page count (6), so every page stays loaded once created
        // instead of being rebuilt when tabs change.
        binding?.viewPager?.offscreenPageLimit = titles.size
    }

    /**
     * Replacing entry 0 and notifying the navigator rebuilds the title views through getTitleView,
     * which reads the new text from titles[0].
     */
    private fun updateFirstTitle(title: String) {
        titles.removeAt(0)
        titles.add(0, title)
        binding?.feedIndicator?.navigator?.notifyDataSetChanged()
    }
}
