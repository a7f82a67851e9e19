/*
 * Builds MagicIndicator tab bars from a list of titles, plus one helper that relays ViewPager2
 * page events to a MagicIndicator. Most functions create a CommonNavigator whose anonymous adapter
 * reports titleList.size as the tab count, makes one ColorTransitionPagerTitleView per index
 * tagged with that index, and returns a LinePagerIndicator or null. The navigator is then assigned
 * to the MagicIndicator. Clicks report the tab index to the caller's onClickListener, and several
 * variants also make the selected tab bold by looping over the navigator's title views and
 * comparing each tag with that index. The remaining functions are thin wrappers that fix some
 * arguments and delegate to a fuller variant.
 */
package com.solvator.basiclib.expand.kotlin

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.parseToInt
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 作用：MagicIndicator类的扩展函数
 */
fun MagicIndicator.bindToViewPager2(viewPager: ViewPager2?) {
    // Each call registers a new callback and nothing here unregisters it, so binding the same
    // pager twice forwards every event twice. A null pager leaves the indicator unbound, and the
    // indicator only moves when these forwarded calls arrive.
    viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Relaying the scroll state lets the indicator know when a drag starts and when it
            // settles.
            this@bindToViewPager2.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Forwarding the fractional offset lets the title colors and the line follow the
            // finger between pages instead of jumping only on selection.
            this@bindToViewPager2.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        // Selection is forwarded separately from scrolling, so a programmatic page change without
        // a drag still updates the indicator.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            this@bindToViewPager2.onPageSelected(position)
        }
    })
}


/**
 * 作用：Context类的扩展函数
 */
fun Context.bindBoldColorTabs(
    magicIndicator: MagicIndicator,
    titleList: List<CharSequence>,
    textSize: Float = ResUtils.getDimension2(R.dimen.x32),
    isAdjustMode: Boolean = false,
    tabColors: IntArray = intArrayOf(ResUtils.getColor(R.color.color_666666), ResUtils.getColor(R.color.color_ff6200)),
    onClickListener: (Int) -> Unit,
) {

    // Builds a tab bar where every title is bold and there is no indicator line, so only the title
    // colors mark the selection.
    val commonNavigator = CommonNavigator(this)
    commonNavigator.isAdjustMode = isAdjustMode//如果设为true，则每个tab将会平分屏幕宽度
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            // The captured list is read whenever the navigator asks, so the count reflects the
            // list's size at that moment rather than when it was passed in.
            return titleList.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
            // tabColors[0] is the unselected color and tabColors[1] the selected one. An array
            // with fewer than two entries throws when the first title view is built, and any
            // entries past the second are ignored.
            colorTransitionPagerTitleView.normalColor = tabColors[0]
            colorTransitionPagerTitleView.selectedColor = tabColors[1]
            // The size is applied in raw pixels, so textSize must already be a pixel value, like
            // the ResUtils dimension used as the default.
            colorTransitionPagerTitleView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSize
            )
            colorTransitionPagerTitleView.text = titleList[index]
            colorTransitionPagerTitleView.typeface = Typeface.DEFAULT_BOLD
            // The index is captured per view, so each listener reports its own tab. Nothing here
            // switches pages; that is left to onClickListener.
            colorTransitionPagerTitleView.setOnClickListener {
                onClickListener(index)
            }
            // The tag records the tab position. Bold-switching code elsewhere in this file finds a
            // title view by comparing its tag with an index.
            colorTransitionPagerTitleView.tag = index
            return colorTransitionPagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            // Returning null means nothing is drawn under the tabs.
            return null
        }
    }

    // The navigator takes effect only once it is assigned to the indicator; the adapter above is
    // not asked for views before this point.
    magicIndicator.navigator = commonNavigator
}

/**
 * 作用：Context类的扩展函数
 */
fun Context.bindLineIndicatorTabs(
    normalColorRes: Int, selectedColorRes: Int,
    magicIndicator: MagicIndicator,
    titleList: ArrayList<String>,
    isAdjustMode: Boolean,
    textSize: Float = ResUtils.getDimension2(R.dimen.x32),
    onClickListener: (Int) -> Unit,
) {

    // Same shape as bindBoldColorTabs, but the colors arrive as resource IDs, a fixed-width
    // underline is added, and titles keep the default typeface.
    val commonNavigator = CommonNavigator(this)
    commonNavigator.isAdjustMode = isAdjustMode//如果设为true，则每个tab将会平分屏幕宽度
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titleList.size
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            // MODE_EXACTLY draws the line at the fixed lineWidth set below instead of matching the
            // title's width.
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            // yOffset lifts the line up from the bottom edge of the bar.
            indicator.yOffset = ResUtils.getDimension2(R.dimen.y8)
            indicator.setColors(ResUtils.getColor(R.color.color_ff6200))
            indicator.lineWidth = ResUtils.getDimension2(R.dimen.x48)
            indicator.lineHeight = ResUtils.getDimension2(R.dimen.y6)
            indicator.roundRadius = ResUtils.getDimension2(R.dimen.x3)
            // The line's start and end edges follow different curves while a page scrolls, so the
            // line stretches toward the next tab and then contracts.
            indicator.startInterpolator = AccelerateInterpolator()
            indicator.endInterpolator = DecelerateInterpolator(2.0f)
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
            // Both arguments are color resource IDs, not color values. They are resolved through
            // ResUtils again for every title view.
            colorTransitionPagerTitleView.normalColor = ResUtils.getColor(normalColorRes)
            colorTransitionPagerTitleView.selectedColor = ResUtils.getColor(selectedColorRes)
            colorTransitionPagerTitleView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSize
            )
            colorTransitionPagerTitleView.text = titleList[index]
            colorTransitionPagerTitleView.setOnClickListener {
                onClickListener(index)
            }
            colorTransitionPagerTitleView.tag = index
            return colorTransitionPagerTitleView
        }
    }

    magicIndicator.navigator = commonNavigator
}

/**
 * 作用：Context类的扩展函数
 */
fun Context.bindConfigurableTabs(
    magicIndicator: MagicIndicator?,
    viewPager: ViewPager? = null,
    titleList: List<CharSequence>,
    textSize: Float = ResUtils.getDimension2(R.dimen.x32),
    yOffset: Float = ResUtils.getDimension2(R.dimen.y8),
    needBold: Boolean = false,
    isAdjustMode: Boolean = false,
    options: Map<String, Any?>?,
    onClickListener: (Int) -> Unit,
) {

    // This is the most configurable variant. String keys in options can override the title colors,
    // the indicator color, the indicator width mode and the title padding, and a plain ViewPager
    // can drive bold switching. When options is null, every lookup below falls back to its
    // default.
    val commonNavigator = CommonNavigator(this)
    commonNavigator.isAdjustMode = isAdjustMode//如果设为true，则每个tab将会平分屏幕宽度
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titleList.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
            // The key being present is not enough. Padding is cleared only when the value is the
            // Boolean true, so a string "true" or a false value leaves the horizontal padding
            // unchanged.
            if (options?.containsKey("left_right_padding_0") == true) {
                if (options?.get("left_right_padding_0") == true) {
                    // Only the left and right padding are cleared; top and bottom keep the view's
                    // current values.
                    colorTransitionPagerTitleView.setPadding(
                        0,
                        colorTransitionPagerTitleView.paddingTop,
                        0,
                        colorTransitionPagerTitleView.paddingBottom
                    )
                }
            }
            // Whatever value is stored under this key is turned into a string with toString and
            // passed to parseToInt. A key mapped to null is therefore stringified as "null" before
            // parsing.
            if (options?.containsKey("normalColor") == true) {
                colorTransitionPagerTitleView.normalColor =
                    options?.get("normalColor").toString().parseToInt()
            } else {
                // Without the key, the unselected color is color_999999, and below the selected
                // color is color_333333. These defaults differ from the color pairs used by the
                // other functions in this file.
                colorTransitionPagerTitleView.normalColor = ResUtils.getColor(R.color.color_999999)
            }
            if (options?.containsKey("selectedColor") == true) {
                colorTransitionPagerTitleView.selectedColor =
                    options?.get("selectedColor").toString().parseToInt()
            } else {
                colorTransitionPagerTitleView.selectedColor = ResUtils.getColor(R.color.color_333333)
            }
            colorTransitionPagerTitleView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSize
            )
            colorTransitionPagerTitleView.text = titleList[index]
            // With needBold, tab 0 starts bold and every other tab regular, whatever page is
            // current when the bar is built.
            if (needBold) {
                if (index == 0) {
                    colorTransitionPagerTitleView.typeface = Typeface.DEFAULT_BOLD
                } else {
                    colorTransitionPagerTitleView.typeface = Typeface.DEFAULT
                }
            }
            colorTransitionPagerTitleView.setOnClickListener {
                // The caller's callback runs before the typefaces are updated, so any typeface it
                // reads still reflects the previous selection.
                onClickListener(index)
                // 选中的tab加粗，其余恢复常规字体
                if (needBold) {
                    // Each title view is fetched from the navigator and cast, which relies on
                    // every view having come from getTitleView above. Tag equality works because
                    // the tag holds the boxed Int index. For example, clicking tab 2 of 4 bolds
                    // the view tagged 2 and sets views 0, 1 and 3 to regular.
                    for (i in 0 until getCount()) {
                        if ((commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).tag == index) {
                            (commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).typeface =
                                Typeface.DEFAULT_BOLD
                        } else {
                            (commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).typeface =
                                Typeface.DEFAULT
                        }
                    }
                }
            }
            // The tag is set after the listener is attached, which is fine because the listener
            // reads tags only when a click happens.
            colorTransitionPagerTitleView.tag = index
            return colorTransitionPagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            // Only the key's presence counts here, so even a false or null value selects
            // MODE_WRAP_CONTENT. In that mode the line follows the title's content width rather
            // than the fixed lineWidth.
            if (options?.containsKey("indicator_width_wrap_content") == true) {
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
            } else {
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
            }
            // The line-style variants without this parameter read R.dimen.y8 directly. Here the
            // offset comes from the parameter, which defaults to that same dimension.
            indicator.yOffset = yOffset
            if (options?.containsKey("indicatorColor") == true) {
                // The value goes through the same toString-then-parseToInt path as the title
                // colors. Without the key, the line uses color_ff6200.
                indicator.setColors(options?.get("indicatorColor").toString().parseToInt())
            } else {
                indicator.setColors(ResUtils.getColor(R.color.color_ff6200))
            }
            indicator.lineWidth = ResUtils.getDimension2(R.dimen.x48)
            indicator.lineHeight = ResUtils.getDimension2(R.dimen.y6)
            indicator.roundRadius = ResUtils.getDimension2(R.dimen.x3)
            indicator.startInterpolator = AccelerateInterpolator()
            indicator.endInterpolator = DecelerateInterpolator(2.0f)
            return indicator
        }
    }

    // A null magicIndicator leaves the navigator unattached, but the ViewPager listener below is
    // still added.
    magicIndicator?.navigator = commonNavigator

    // This listener only changes typefaces and passes no scroll or selection events to
    // magicIndicator, so it does not move the indicator. Each call adds another listener to the
    // pager.
    viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(
            position: Int,  //当前页面，及你点击滑动的页面
            positionOffset: Float, //当前页面偏移的百分比
            positionOffsetPixels: Int //当前页面偏移的像素位置
        ) {}

        override fun onPageSelected(position: Int) {
            if (needBold) {
                // The count comes from the navigator's adapter, which returns the same
                // titleList.size as getCount above.
                val count = commonNavigator.adapter.count
                for (index in 0 until count) {
                    // The title whose tag equals the new page position is bolded, so swiping and
                    // clicking both leave a single bold tab. A position with no matching tag
                    // leaves every tab regular.
                    if ((commonNavigator.getPagerTitleView(index) as ColorTransitionPagerTitleView).tag == position) {
                        (commonNavigator.getPagerTitleView(index) as ColorTransitionPagerTitleView).typeface =
                            Typeface.DEFAULT_BOLD
                    } else {
                        (commonNavigator.getPagerTitleView(index) as ColorTransitionPagerTitleView).typeface =
                            Typeface.DEFAULT
                    }
                }
            }
        }
    })
}

/**
 * 作用：Context类的扩展函数
 */
fun Context.bindConfigurableTabsNoOptions(
    magicIndicator: MagicIndicator?,
    viewPager: ViewPager? = null,
    titleList: List<CharSequence>,
    textSize: Float = ResUtils.getDimension2(R.dimen.x32),
    yOffset: Float = ResUtils.getDimension2(R.dimen.y8),
    needBold: Boolean = false,
    isAdjustMode: Boolean = false,
    onClickListener: (Int) -> Unit,
) {
    // Passing null options sends every lookup in bindConfigurableTabs to its default: padding is
    // kept, the title colors are color_999999 and color_333333, and the line is fixed-width in
    // color_ff6200.
    bindConfigurableTabs(
        magicIndicator,
        viewPager,
        titleList,
        textSize,
        yOffset,
        needBold,
        isAdjustMode,
        null,
        onClickListener
    )
}

/**
 * 作用：Context类的扩展函数
 */
fun Context.bindConfigurableTabsNoPager(
    magicIndicator: MagicIndicator,
    titleList: List<CharSequence>,
    textSize: Float = ResUtils.getDimension2(R.dimen.x32),
    yOffset: Float = ResUtils.getDimension2(R.dimen.y8),
    needBold: Boolean = false,
    isAdjustMode: Boolean = false,
    onClickListener: (Int) -> Unit,
) {
    // No pager is passed, so only clicks update which tab is bold.
    bindConfigurableTabsNoOptions(
        magicIndicator,
        null,
        titleList,
        textSize,
        yOffset,
        needBold,
        isAdjustMode,
        onClickListener
    )
}

/**
 * 作用：Context类的扩展函数
 */
fun Context.bindSimpleLineTabs(
    magicIndicator: MagicIndicator,
    titleList: List<CharSequence>,
    textSize: Float = ResUtils.getDimension2(R.dimen.x32),
    onClickListener: (Int) -> Unit,
) {
    // This fixes needBold and isAdjustMode to false and passes the same two colors that
    // bindLineTabsWithColors uses by default.
    bindLineTabsWithColors(
        magicIndicator, titleList, textSize, false, false,
        intArrayOf(ResUtils.getColor(R.color.color_666666), ResUtils.getColor(R.color.color_ff6200)),
        onClickListener
    )
}

/**
 * 作用：Context类的扩展函数
 */
fun Context.bindLineTabsWithColors(
    magicIndicator: MagicIndicator,
    titleList: List<CharSequence>,
    textSize: Float = ResUtils.getDimension2(R.dimen.x32),
    needBold: Boolean = false,
    isAdjustMode: Boolean = false,
    tabColors: IntArray = intArrayOf(ResUtils.getColor(R.color.color_666666), ResUtils.getColor(R.color.color_ff6200)),
    onClickListener: (Int) -> Unit,
) {

    // Builds an underline tab bar whose title colors come from tabColors.
    val commonNavigator = CommonNavigator(this)
    commonNavigator.isAdjustMode = isAdjustMode//如果设为true，则每个tab将会平分屏幕宽度
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titleList.size
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.yOffset = ResUtils.getDimension2(R.dimen.y8)
            indicator.setColors(ResUtils.getColor(R.color.color_ff6200))
            indicator.lineWidth = ResUtils.getDimension2(R.dimen.x48)
            indicator.lineHeight = ResUtils.getDimension2(R.dimen.y6)
            indicator.roundRadius = ResUtils.getDimension2(R.dimen.x3)
            indicator.startInterpolator = AccelerateInterpolator()
            indicator.endInterpolator = DecelerateInterpolator(2.0f)
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
            colorTransitionPagerTitleView.normalColor = tabColors[0]
            colorTransitionPagerTitleView.selectedColor = tabColors[1]
            colorTransitionPagerTitleView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSize
            )
            colorTransitionPagerTitleView.text = titleList[index]
            // Only the initial state is set: tab 0 bold and the rest regular. The click listener
            // below does not touch typefaces, so the first title stays bold after another tab is
            // selected.
            if (needBold) {
                if (index == 0) {
                    colorTransitionPagerTitleView.typeface = Typeface.DEFAULT_BOLD
                } else {
                    colorTransitionPagerTitleView.typeface = Typeface.DEFAULT
                }
            }
            colorTransitionPagerTitleView.setOnClickListener {
                onClickListener(index)
            }
            colorTransitionPagerTitleView.tag = index
            return colorTransitionPagerTitleView
        }
    }

    magicIndicator.navigator = commonNavigator
}

/**
 * 作用：Context类的扩展函数
 */
fun Context.bindLineTabsWithTabColors(
    magicIndicator: MagicIndicator,
    titleList: List<CharSequence>,
    textSize: Float = ResUtils.getDimension2(R.dimen.x32),
    tabColors: IntArray,
    onClickListener: (Int) -> Unit,
) {
    // This fixes needBold and isAdjustMode to false and requires the caller's colors, with index 0
    // as unselected and index 1 as selected.
    bindLineTabsWithColors(magicIndicator, titleList, textSize, false, false, tabColors, onClickListener)
}

/**
 * 作用：Context类的扩展函数，绑定 ViewPager2
 */
fun Context.bindLineTabsWithPadding(
    magicIndicator: MagicIndicator,
    viewPager: ViewPager2? = null,
    titleList: List<CharSequence>,
    textSize: Float = ResUtils.getDimension2(R.dimen.x32),
    yOffset: Float = ResUtils.getDimension2(R.dimen.y8),
    horizontalPadding: Int = ResUtils.getDimensionPixelOffset2(R.dimen.x20),
    needBold: Boolean = false,
    isAdjustMode: Boolean = false,
    onClickListener: (Int) -> Unit,
) {

    // Builds a variant for ViewPager2 with adjustable horizontal title padding and pixel-sized
    // text. Bold switching follows both clicks and pager selection.
    val commonNavigator = CommonNavigator(this)
    commonNavigator.isAdjustMode = isAdjustMode//如果设为true，则每个tab将会平分屏幕宽度
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titleList.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
            // Top and bottom padding are forced to 0, and both sides get horizontalPadding, which
            // is an integer pixel offset.
            colorTransitionPagerTitleView.setPadding(horizontalPadding, 0, horizontalPadding, 0)
            colorTransitionPagerTitleView.normalColor = ResUtils.getColor(R.color.color_666666)
            colorTransitionPagerTitleView.selectedColor = ResUtils.getColor(R.color.color_ff6200)
            colorTransitionPagerTitleView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSize
            )
            colorTransitionPagerTitleView.text = titleList[index]
            if (needBold) {
                if (index == 0) {
                    colorTransitionPagerTitleView.typeface = Typeface.DEFAULT_BOLD
                } else {
                    colorTransitionPagerTitleView.typeface = Typeface.DEFAULT
                }
            }
            colorTransitionPagerTitleView.setOnClickListener {
                onClickListener(index)
                // 选中的tab加粗，其余恢复常规字体
                if (needBold) {
                    // This uses the same tag comparison as the pager callback below, so the
                    // clicked tab becomes the only bold title.
                    for (i in 0 until getCount()) {
                        if ((commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).tag == index) {
                            (commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).typeface =
                                Typeface.DEFAULT_BOLD
                        } else {
                            (commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).typeface =
                                Typeface.DEFAULT
                        }
                    }
                }
            }
            colorTransitionPagerTitleView.tag = index
            return colorTransitionPagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.yOffset = yOffset
            indicator.setColors(ResUtils.getColor(R.color.color_ff6200))
            indicator.lineWidth = ResUtils.getDimension2(R.dimen.x48)
            indicator.lineHeight = ResUtils.getDimension2(R.dimen.y6)
            indicator.roundRadius = ResUtils.getDimension2(R.dimen.x3)
            indicator.startInterpolator = AccelerateInterpolator()
            indicator.endInterpolator = DecelerateInterpolator(2.0f)
            return indicator
        }
    }

    magicIndicator.navigator = commonNavigator

    // Only onPageSelected is overridden. Like the ViewPager listener in bindConfigurableTabs, it
    // does not forward scrolling to magicIndicator, which bindToViewPager2 does. A null pager
    // means nothing is registered.
    viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (needBold) {
                val count = commonNavigator.adapter.count
                // Each selection resets every title view. For example, selecting page 1 of 3 bolds
                // the view tagged 1 and makes views 0 and 2 regular.
                for (index in 0 until count) {
                    if ((commonNavigator.getPagerTitleView(index) as ColorTransitionPagerTitleView).tag == position) {
                        (commonNavigator.getPagerTitleView(index) as ColorTransitionPagerTitleView).typeface =
                            Typeface.DEFAULT_BOLD
                    } else {
                        (commonNavigator.getPagerTitleView(index) as ColorTransitionPagerTitleView).typeface =
                            Typeface.DEFAULT
                    }
                }
            }
        }
    })
}

/**
 * 作用：Context类的扩展函数
 */
fun Context.bindCompactLineTabs(
    magicIndicator: MagicIndicator?,
    titleList: List<CharSequence>,
    textSize: Float = 15f,
    needBold: Boolean = false,
    isAdjustMode: Boolean = true,
    tabColors: IntArray = intArrayOf(ResUtils.getColor(R.color.color_666666), ResUtils.getColor(R.color.color_ff6200)),
    indicatorColor: Int = ResUtils.getColor(R.color.color_ff6200),
    onClickListener: (Int) -> Unit,
) {

    // Builds a compact variant with no title padding, adjust mode on by default and a short line
    // in indicatorColor. Unlike most functions here, the text size is taken in scaled pixels.
    val commonNavigator = CommonNavigator(this)
    commonNavigator.isAdjustMode = isAdjustMode//如果设为true，则每个tab将会平分屏幕宽度
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titleList.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
            // All padding is cleared so titles sit edge to edge, and with adjust mode each tab
            // gets an equal share of the width.
            colorTransitionPagerTitleView.setPadding(0, 0, 0, 0)
            colorTransitionPagerTitleView.normalColor = tabColors[0]
            colorTransitionPagerTitleView.selectedColor = tabColors[1]
            // TextView reads the one-argument setTextSize as scaled pixels, so the default 15f
            // means 15sp. Most other functions here pass pixels with COMPLEX_UNIT_PX.
            colorTransitionPagerTitleView.setTextSize(textSize)
            colorTransitionPagerTitleView.text = titleList[index]
            if (needBold) {
                if (index == 0) {
                    colorTransitionPagerTitleView.typeface = Typeface.DEFAULT_BOLD
                } else {
                    colorTransitionPagerTitleView.typeface = Typeface.DEFAULT
                }
            }
            colorTransitionPagerTitleView.setOnClickListener {
                onClickListener(index)
                // 选中的tab加粗，其余恢复常规字体
                if (needBold) {
                    // The clicked tab becomes the only bold title, found by comparing each view's
                    // tag with the clicked index.
                    for (i in 0 until getCount()) {
                        if ((commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).tag == index) {
                            (commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).typeface =
                                Typeface.DEFAULT_BOLD
                        } else {
                            (commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).typeface =
                                Typeface.DEFAULT
                        }
                    }
                }
            }
            colorTransitionPagerTitleView.tag = index
            return colorTransitionPagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            // Only the height and color are set. The mode, width, offset and interpolators keep
            // the library defaults, unlike the other line indicators in this file.
            indicator.lineHeight = ResUtils.getDimension2(R.dimen.y5)
            indicator.setColors(indicatorColor)
            return indicator
        }
    }
    // A null magicIndicator makes the call do nothing beyond building a navigator that is never
    // attached.
    if (magicIndicator != null) {
        magicIndicator.navigator = commonNavigator
    }
}

/**
 * 作用：Context类的扩展函数，指示器高度为0
 */
fun Context.bindPaddedLineTabs(
    magicIndicator: MagicIndicator?,
    titleList: List<CharSequence>,
    textSize: Float = 13f,
    needBold: Boolean = false,
    isAdjustMode: Boolean = true,
    tabColors: IntArray = intArrayOf(ResUtils.getColor(R.color.color_666666), ResUtils.getColor(R.color.color_ff6200)),
    indicatorColor: Int = ResUtils.getColor(R.color.color_ff6200),
    onClickListener: (Int) -> Unit,
) {

    // Works like bindCompactLineTabs, but with left-only padding and a zero-height line, so
    // selection shows only through title color and optional bold.
    val commonNavigator = CommonNavigator(this)
    commonNavigator.isAdjustMode = isAdjustMode//如果设为true，则每个tab将会平分屏幕宽度
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titleList.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
            // Only the left side gets the offset, which shifts each title right within its cell.
            colorTransitionPagerTitleView.setPadding(ResUtils.getDimensionPixelOffset2(R.dimen.x40), 0, 0, 0)
            colorTransitionPagerTitleView.normalColor = tabColors[0]
            colorTransitionPagerTitleView.selectedColor = tabColors[1]
            // This is scaled pixels again, so the default 13f means 13sp.
            colorTransitionPagerTitleView.setTextSize(textSize)
            colorTransitionPagerTitleView.text = titleList[index]
            if (needBold) {
                if (index == 0) {
                    colorTransitionPagerTitleView.typeface = Typeface.DEFAULT_BOLD
                } else {
                    colorTransitionPagerTitleView.typeface = Typeface.DEFAULT
                }
            }
            colorTransitionPagerTitleView.setOnClickListener {
                onClickListener(index)
                // 选中的tab加粗，其余恢复常规字体
                if (needBold) {
                    // Same tag loop as the other click handlers: the clicked tab becomes the only
                    // bold title.
                    for (i in 0 until getCount()) {
                        if ((commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).tag == index) {
                            (commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).typeface =
                                Typeface.DEFAULT_BOLD
                        } else {
                            (commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).typeface =
                                Typeface.DEFAULT
                        }
                    }
                }
            }
            colorTransitionPagerTitleView.tag = index
            return colorTransitionPagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            // The indicator still exists and tracks the selection, but with zero height it draws
            // nothing visible.
            indicator.lineHeight = 0f
            indicator.setColors(indicatorColor)
            return indicator
        }
    }
    // Without a MagicIndicator the built navigator is discarded.
    if (magicIndicator != null) {
        magicIndicator.navigator = commonNavigator
    }
}

/**
 * bindPaddedLineTabs 的非扩展写法
 * @param isAverage 为 true 时各 tab 平分宽度
 * @param autoFitTextSize 为 true 时标题放不下会缩小字号（单行）
 * @param selectedIndex 初始选中的 tab
 */
fun bindPaddedLineTabs(
    context: Context?,
    magicIndicator: MagicIndicator?,
    titleList: List<CharSequence>,
    textSize: Float = 13f,
    adjustMode: Boolean = true,
    isAverage: Boolean = false,
    autoFitTextSize: Boolean = false,
    selectedIndex: Int = 0,
    onClickListener: (Int) -> Unit,
) {
    // A null context returns before anything is bound, so the indicator keeps whatever navigator
    // it had.
    context ?: return
    // isAverage is folded into adjust mode, so either flag turns it on; for example, adjustMode
    // false with isAverage true still splits the width evenly. needBold, tabColors and
    // indicatorColor keep the extension's defaults.
    context.bindPaddedLineTabs(magicIndicator, titleList, textSize, isAdjustMode = adjustMode || isAverage, onClickListener = onClickListener)
    // This reads back the navigator just attached. When magicIndicator is null, the extension
    // attached nothing and this returns, skipping auto-fit and the initial selection.
    val navigator = magicIndicator?.navigator as? CommonNavigator ?: return
    if (autoFitTextSize) {
        // Title views are fetched by index right after attachment, and the as? cast skips any
        // index that does not yield a TextView.
        for (i in titleList.indices) {
            (navigator.getPagerTitleView(i) as? TextView)?.let {
                // Limiting the title to one line makes long text shrink instead of wrapping.
                it.maxLines = 1
                // Auto-size runs from 8sp up to the given size in 1sp steps, using the same sp
                // unit the extension applied to textSize. The maximum is raised to at least 9 so
                // it stays above the minimum. For example, 13f gives 8..13, while 8.5f truncates
                // to 8 and becomes 8..9.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(it, 8, textSize.toInt().coerceAtLeast(9), 1, TypedValue.COMPLEX_UNIT_SP)
            }
        }
    }
    // Out-of-range values such as -1 or titleList.size are ignored. An in-range index is passed to
    // the indicator as a page selection, without calling onClickListener.
    if (selectedIndex in titleList.indices) {
        magicIndicator.onPageSelected(selectedIndex)
    }
}

/**
 * 作用：无tab指示器
 */
fun Context.bindPlainTabs(
    magicIndicator: MagicIndicator,
    titleList: List<String>,
    textSize: Float = ResUtils.getDimension2(R.dimen.x27),
    adjustMode: Boolean = true,
    onClickListener: (Int) -> Unit,
) {

    // Builds indicator-free tabs with fixed colors color_999999 and color_ff6200, a pixel text
    // size and adjust mode on by default. titleList accepts only Strings.
    val commonNavigator = CommonNavigator(this)
    commonNavigator.isAdjustMode = adjustMode//如果设为true，则每个tab将会平分屏幕宽度
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titleList.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
            colorTransitionPagerTitleView.normalColor = ResUtils.getColor(R.color.color_999999)
            colorTransitionPagerTitleView.selectedColor = ResUtils.getColor(R.color.color_ff6200)
            colorTransitionPagerTitleView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSize
            )
            colorTransitionPagerTitleView.text = titleList[index]
            colorTransitionPagerTitleView.tag = index
            colorTransitionPagerTitleView.setOnClickListener {
                onClickListener(index)
            }
            colorTransitionPagerTitleView.tag = index
            return colorTransitionPagerTitleView
        }

        // With no indicator, the selected tab is marked only by its color.
        override fun getIndicator(context: Context): IPagerIndicator? {
            return null
        }
    }

    magicIndicator.navigator = commonNavigator
}

/**
 * 作用：Context类的扩展函数
 */
fun Context.bindBoldTabsNoIndicator(
    magicIndicator: MagicIndicator,
    titleList: List<CharSequence>,
    textSize: Float = ResUtils.getDimension2(R.dimen.x32),
    needBold: Boolean = false,
    isAdjustMode: Boolean = false,
    tabColors: IntArray = intArrayOf(ResUtils.getColor(R.color.color_666666), ResUtils.getColor(R.color.color_ff6200)),
    onClickListener: (Int) -> Unit,
) {

    // Builds bold tabs with no indicator. Without needBold every title stays bold; with needBold
    // only the clicked tab is bold.
    val commonNavigator = CommonNavigator(this)
    commonNavigator.isAdjustMode = isAdjustMode//如果设为true，则每个tab将会平分屏幕宽度
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titleList.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
            colorTransitionPagerTitleView.normalColor = tabColors[0]
            colorTransitionPagerTitleView.selectedColor = tabColors[1]
            colorTransitionPagerTitleView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSize
            )
            colorTransitionPagerTitleView.text = titleList[index]
            // Every title is set bold first, and the needBold branch below then replaces that,
            // leaving only tab 0 bold at the start.
            colorTransitionPagerTitleView.typeface = Typeface.DEFAULT_BOLD
            if (needBold) {
                if (index == 0) {
                    colorTransitionPagerTitleView.typeface = Typeface.DEFAULT_BOLD
                } else {
                    colorTransitionPagerTitleView.typeface = Typeface.DEFAULT
                }
            }
            colorTransitionPagerTitleView.setOnClickListener {
                onClickListener(index)
                // 选中的tab加粗，其余恢复常规字体
                if (needBold) {
                    // Only clicks re-bold a tab. No pager listener is registered here, so
                    // selection changes made any other way leave the bold state where it was.
                    for (i in 0 until getCount()) {
                        if ((commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).tag == index) {
                            (commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).typeface =
                                Typeface.DEFAULT_BOLD
                        } else {
                            (commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).typeface =
                                Typeface.DEFAULT
                        }
                    }
                }
            }
            colorTransitionPagerTitleView.tag = index
            return colorTransitionPagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            return null
        }
    }

    magicIndicator.navigator = commonNavigator
}

/**
 * 作用：Context类的扩展函数
 */
fun Context.bindColorTabsNoIndicator(
    magicIndicator: MagicIndicator,
    titleList: List<CharSequence>,
    textSize: Float = ResUtils.getDimension2(R.dimen.x32),
    isAdjustMode: Boolean = false,
    tabColors: IntArray = intArrayOf(ResUtils.getColor(R.color.color_666666), ResUtils.getColor(R.color.color_ff6200)),
    onClickListener: (Int) -> Unit,
) {

    // Same as bindBoldColorTabs, except titles keep the default typeface and the colors come from
    // tabColors alone.
    val commonNavigator = CommonNavigator(this)
    commonNavigator.isAdjustMode = isAdjustMode//如果设为true，则每个tab将会平分屏幕宽度
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titleList.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
            colorTransitionPagerTitleView.normalColor = tabColors[0]
            colorTransitionPagerTitleView.selectedColor = tabColors[1]
            colorTransitionPagerTitleView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSize
            )
            colorTransitionPagerTitleView.text = titleList[index]
            colorTransitionPagerTitleView.setOnClickListener {
                onClickListener(index)
            }
            colorTransitionPagerTitleView.tag = index
            return colorTransitionPagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            // No indicator is drawn, so the tab colors alone show which tab is selected.
            return null
        }
    }

    magicIndicator.navigator = commonNavigator
}
