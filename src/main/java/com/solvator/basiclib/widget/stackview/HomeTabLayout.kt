/*
 * Horizontally scrolling row of text tabs that follows a ViewPager and enlarges, colors and bolds
 * the selected title. setDataList stores the titles. setupWithViewPager then takes the tab count
 * and current page from the pager's adapter, registers TabPagerChanger and builds one TextView per
 * page through notifyDataSetChanged. While pages are dragged, onPageScrolled blends text size,
 * color and weight between the left and right pages and resets every other tab. Titles must be set
 * before setup, because the rebuild indexes mDataList by the adapter's count.
 */
package com.solvator.basiclib.widget.stackview

import android.animation.ArgbEvaluator
import android.animation.IntEvaluator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.Utils
import com.solvator.basiclib.R
import com.solvator.basiclib.utils.DisplayUtils
import com.solvator.basiclib.utils.MultiLanguageUtil
import kotlin.math.abs

/**
 * viewpager的Tab 带元素缩放功能
 */
class HomeTabLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val mTabContainer = LinearLayout(context)

    /**
     * Field defaults are 17 sp normal and 22 sp selected, in pixels; init replaces them by
     * language before they serve as XML fallbacks.
     */
    private var DEFAULT_NORMAL_TEXT_SIZE_SP = DisplayUtils.sp2px(Utils.getApp().applicationContext, 17f)
    var mNormalTextSize: Int = DEFAULT_NORMAL_TEXT_SIZE_SP
    private var DEFAULT_SELECT_TEXT_SIZE_SP = DisplayUtils.sp2px(Utils.getApp().applicationContext, 22f)
    var mSelectTextSize: Int = DEFAULT_SELECT_TEXT_SIZE_SP

    private val DEFAULT_NORMAL_TEXT_COLOR = ContextCompat.getColor(Utils.getApp().applicationContext, R.color.color_999999)
    private val DEFAULT_SELECT_TEXT_COLOR = ContextCompat.getColor(Utils.getApp().applicationContext, R.color.color_333333)

    //viewpager
    private var mCurrentTabPosition = 0
    private var mViewPager: ViewPager? = null
    private var mTabCount = 0
    private val mDataList = mutableListOf<String>()

    private val argbEvaluator = ArgbEvaluator()
    private val intEvaluator = IntEvaluator()
    /**
     * Right padding in pixels (20 dp, set in init) that onPageScrolled applies to every tab it
     * styles.
     */
    var maxPaddingHorizontal = 0

    init {
        maxPaddingHorizontal = DisplayUtils.dip2px(context, 20f)

        // The language is compared to exactly "en-US". That value gets the smaller 15/18 sp sizes,
        // and any other value keeps 17/22 sp.
        if (MultiLanguageUtil.getInstance().currentLanguageType == "en-US") {
            DEFAULT_NORMAL_TEXT_SIZE_SP = DisplayUtils.sp2px(Utils.getApp().applicationContext, 15f)
            DEFAULT_SELECT_TEXT_SIZE_SP = DisplayUtils.sp2px(Utils.getApp().applicationContext, 18f)
        }else{
            DEFAULT_NORMAL_TEXT_SIZE_SP = DisplayUtils.sp2px(Utils.getApp().applicationContext, 17f)
            DEFAULT_SELECT_TEXT_SIZE_SP = DisplayUtils.sp2px(Utils.getApp().applicationContext, 22f)
        }

        // Copied again because the property initializers above ran before the language check.
        mNormalTextSize = DEFAULT_NORMAL_TEXT_SIZE_SP
        mSelectTextSize = DEFAULT_SELECT_TEXT_SIZE_SP


        // Runs after the language defaults, so XML tab_normal_textSize and tab_select_textSize
        // override them, and the language-based sizes apply when the attributes are absent.
        initStyle(context, attrs)

        // fillViewport stretches the wrap_content tab container to the view's width when the
        // titles are narrower than it.
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        addView(mTabContainer, 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private fun createTextView(): TextView {
        return TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mNormalTextSize.toFloat())
            // Bottom gravity keeps titles of different sizes on a shared bottom edge as they grow
            // and shrink.
            gravity = Gravity.BOTTOM
        }
    }

    private fun initStyle(context: Context, attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.HomeTabLayout, 0, 0)
        mNormalTextSize = typedArray.getDimensionPixelSize(R.styleable.HomeTabLayout_tab_normal_textSize, DEFAULT_NORMAL_TEXT_SIZE_SP)
        mSelectTextSize = typedArray.getDimensionPixelSize(R.styleable.HomeTabLayout_tab_select_textSize, DEFAULT_SELECT_TEXT_SIZE_SP)
        typedArray.recycle()
    }

    private fun setSelectedTabView(position: Int) {
        mCurrentTabPosition = position
        // Loops over mTabCount rather than the child count, and skips any child that is not a
        // TextView.
        for (i in 0 until mTabCount) {
            val tabView = mTabContainer.getChildAt(i)
            if (tabView is TextView) {
                tabView.isSelected = position == i
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        (if (position == i) mSelectTextSize else mNormalTextSize).toFloat())
                tabView.typeface = if (position == i) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                tabView.setTextColor(if (position == i) DEFAULT_SELECT_TEXT_COLOR else DEFAULT_NORMAL_TEXT_COLOR)
                tabView.setPadding(0, 0, DisplayUtils.dip2px(context, 10f), DisplayUtils.dip2px(context, 20f))
            }
        }
    }

    fun notifyDataSetChanged() {
        // Each rebuild discards the previous tabs and their listeners, then makes one TextView per
        // adapter page, titled from mDataList at the same index; mDataList therefore needs at
        // least mTabCount entries.
        mTabContainer.removeAllViews()
        for (i in 0 until mTabCount) {
            val tabView = createTextView().apply {
                text = mDataList[i]
                setOnClickListener { v ->
                    mViewPager!!.currentItem = i
                    callback?.onclick(i)
                }
            }
            mTabContainer.addView(tabView,
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // Restores styling for the remembered page, which onPageSelected keeps up to date between
        // rebuilds.
        setSelectedTabView(mCurrentTabPosition)
    }

    /**
     * Only stores titles; tabs are not rebuilt until notifyDataSetChanged or setupWithViewPager
     * runs.
     */
    fun setDataList(dataList: List<String>) {
        mDataList.clear()
        mDataList.addAll(dataList)
    }

    fun setListener(callback: OnTabClickListener) {
        this.callback = callback
    }

    fun setupWithViewPager(viewPager: ViewPager?) {
        // Stored before the null check, so a null argument is kept and then the call throws; a
        // pager without an adapter throws as well.
        mViewPager = viewPager
        if (viewPager == null) {
            throw IllegalArgumentException("viewpager not is null")
        }
        val pagerAdapter = viewPager.adapter
                ?: throw IllegalArgumentException("pagerAdapter not is null")
        mViewPager!!.addOnPageChangeListener(TabPagerChanger())
        // The tab count comes from the adapter, not from the title list.
        mTabCount = pagerAdapter.count
        mCurrentTabPosition = viewPager.currentItem
        notifyDataSetChanged()
    }

    private inner class TabPagerChanger : ViewPager.OnPageChangeListener {

        /**
         * position is the page on the left of the drag, and positionOffset runs from 0 toward 1 as
         * the next page comes in; current and next tab change in mirror image. Both casts expect
         * every child to be a TextView and a child to exist at position.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val currentTab = mTabContainer.getChildAt(position) as TextView
            val nextTab = if (position + 1 < mTabContainer.childCount) mTabContainer.getChildAt(position + 1) as TextView else null
            // Size falls linearly from selected to normal. With 66px selected and 51px normal, an
            // offset of 0.4 gives 66 - 15*0.4 = 60px here and 51 + 15*0.4 = 57px on the next tab.
            currentTab.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mSelectTextSize - (mSelectTextSize - mNormalTextSize) * positionOffset)
            // ArgbEvaluator blends the two resource colors by the offset, and offset 0 yields the
            // pure selected color.
            var color = when {
                positionOffset == 0f -> DEFAULT_SELECT_TEXT_COLOR
                positionOffset > 1 -> DEFAULT_NORMAL_TEXT_COLOR
                else -> argbEvaluator.evaluate(positionOffset, DEFAULT_SELECT_TEXT_COLOR, DEFAULT_NORMAL_TEXT_COLOR)
            } as Int
            currentTab.setTextColor(color)
            currentTab.setPadding(0, 0, maxPaddingHorizontal,
                    DisplayUtils.dip2px(context, when {
                        positionOffset == 0f || positionOffset > 1 -> 10
                        else -> intEvaluator.evaluate(positionOffset, 10, 10)
                    }.toFloat()))
            // Bold passes to the next tab at the halfway point: this tab stays bold up to 0.5, and
            // the next one turns bold above it.
            currentTab.typeface = if (positionOffset > 0.5) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
            if (nextTab != null) {
                nextTab.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        (mNormalTextSize + (mSelectTextSize - mNormalTextSize) * positionOffset))
                color = when {
                    positionOffset == 0f -> DEFAULT_NORMAL_TEXT_COLOR
                    positionOffset > 1 -> DEFAULT_SELECT_TEXT_COLOR
                    else -> argbEvaluator.evaluate(positionOffset, DEFAULT_NORMAL_TEXT_COLOR, DEFAULT_SELECT_TEXT_COLOR)
                } as Int
                nextTab.setTextColor(color)

                nextTab.setPadding(0, 0, maxPaddingHorizontal,
                        DisplayUtils.dip2px(context, when {
                            positionOffset == 0f || positionOffset > 1 -> 10
                            else -> intEvaluator.evaluate(positionOffset, 10, 10)
                        }.toFloat()))
                nextTab.typeface = if (abs(positionOffset) > 0.5) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
            // Every other tab is reset on each callback, so tabs left styled by an earlier drag or
            // by a jump across several pages return to the normal look.
            for (i in 0 until mTabContainer.childCount) {
                val tabView = mTabContainer.getChildAt(i)
                if (tabView != currentTab && tabView != nextTab) {
                    val tv = tabView as TextView
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNormalTextSize.toFloat())
                    tv.typeface = Typeface.DEFAULT
                    tv.setTextColor(DEFAULT_NORMAL_TEXT_COLOR)
                    tv.setPadding(0, 0, maxPaddingHorizontal,
                            DisplayUtils.dip2px(context, 10f))
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}

        /**
         * Styling relies on onPageScrolled alone, and mCurrentTabPosition follows the selected
         * page.
         */
        override fun onPageSelected(position: Int) {
            mCurrentTabPosition = position
        }
    }

    interface OnTabClickListener {
        fun onclick(position: Int)
    }

    /**
     * Called with the tab index after a tab click has set the pager's page; when null, a click
     * only changes the page.
     */
    var callback: OnTabClickListener? = null
}
