/*
 * Supplies a CommonNavigator with one text tab per entry in titles and, unless showIndicator is
 * false, an orange underline indicator. Each tab is a NotificationMessageTitleView: a centred row
 * holding the title and a spinner that starts hidden. The navigator's selection callbacks recolour
 * the title and make it bold, and NotificationMessageNavigator shows or hides the spinner through
 * setConnecting. A click only reports the tab's index to the onClickListener lambda; any page
 * switch is up to that lambda.
 */
package com.solvator.basiclib.widget.indicator

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 文字 tab，选中时加粗变色；每个 tab 可显示“连接中”的小菊花（见 NotificationMessageNavigator）
 */
class NotificationMessageAdapter(
    private val titles: List<String>,
    private val textSize: Float = 16f,
    private val defaultLeftPadding: Int = 0,
    private val isBold: Boolean = true,
    private val showIndicator: Boolean = true,
    private val onClickListener: (Int) -> Unit,
) : CommonNavigatorAdapter() {

    /**
     * The navigator asks for one title view per index from 0 to this count minus one, so every
     * index passed to getTitleView is within titles.
     */
    override fun getCount(): Int = titles.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = NotificationMessageTitleView(context, isBold)
        titleView.titleText.text = titles[index]
        titleView.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        // The extra padding applies to the first tab only, so the row starts away from the edge.
        if (index == 0 && defaultLeftPadding > 0) {
            // Only the left padding is replaced. The right padding set in the title view's init
            // block is kept, and top and bottom stay 0 as they were.
            titleView.setPadding(defaultLeftPadding, 0, titleView.paddingRight, 0)
        }
        // The lambda captures this tab's index, so the callback receives the tab's position, not a
        // view.
        titleView.setOnClickListener { onClickListener(index) }
        return titleView
    }

    /**
     * Returning null leaves the navigator with no indicator line at all.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        if (!showIndicator) {
            return null
        }
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY keeps the line at lineWidth whatever the tab's width, so every tab gets the
        // same short underline.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.yOffset = ResUtils.getDimension2(R.dimen.y8)
        indicator.setColors(ResUtils.getColor(R.color.color_ff6200))
        indicator.lineWidth = ResUtils.getDimension2(R.dimen.x48)
        indicator.lineHeight = ResUtils.getDimension2(R.dimen.y6)
        indicator.roundRadius = ResUtils.getDimension2(R.dimen.x3)
        // Different interpolators move the line's two ends at different rates, so it stretches and
        // then shrinks while it moves between tabs.
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        return indicator
    }

    /**
     * tab 的标题：文字 + “连接中”菊花
     */
    class NotificationMessageTitleView(context: Context, private val isBold: Boolean) : CommonPagerTitleView(context) {

        /**
         * Kept public so the adapter can set the title text and size after it builds the view.
         */
        val titleText: TextView = TextView(context)
        private val progressBar: ProgressBar = ProgressBar(context)

        init {
            // The same horizontal padding goes on both sides; the adapter may later replace the
            // left padding of the first tab.
            val padding = ResUtils.getDimensionPixelOffset2(R.dimen.x30)
            setPadding(padding, 0, padding, 0)
            val content = LinearLayout(context)
            content.orientation = LinearLayout.HORIZONTAL
            content.gravity = Gravity.CENTER
            titleText.setTextColor(ResUtils.getColor(R.color.color_999999))
            titleText.setSingleLine()
            content.addView(titleText, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            val size = ResUtils.getDimensionPixelOffset2(R.dimen.x28)
            val lp = LinearLayout.LayoutParams(size, size)
            lp.leftMargin = ResUtils.getDimensionPixelOffset2(R.dimen.x8)
            progressBar.isIndeterminate = true
            // GONE, not INVISIBLE, so the hidden spinner takes no width and the title stays
            // centred in the tab.
            progressBar.visibility = View.GONE
            content.addView(progressBar, lp)
            // The row wraps its width but fills the tab's height and is centred, so text and
            // spinner sit in the middle of the tab.
            setContentView(content, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
            onPagerTitleChangeListener = object : OnPagerTitleChangeListener {
                override fun onSelected(index: Int, totalCount: Int) {
                    titleText.setTextColor(ResUtils.getColor(R.color.color_333333))
                    if (isBold) {
                        // With isBold false, a selected tab only changes colour.
                        titleText.typeface = Typeface.DEFAULT_BOLD
                    }
                }

                override fun onDeselected(index: Int, totalCount: Int) {
                    titleText.setTextColor(ResUtils.getColor(R.color.color_999999))
                    // The typeface is reset to DEFAULT whether or not bold was applied, so a
                    // deselected tab is always plain.
                    titleText.typeface = Typeface.DEFAULT
                }

                // These stay empty, so colour and weight switch at the moment of selection rather
                // than fading during a swipe.
                override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                }

                override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                }
            }
        }

        /**
         * 显示/隐藏“连接中”
         */
        fun setConnecting(connecting: Boolean) {
            progressBar.visibility = if (connecting) View.VISIBLE else View.GONE
        }

        /**
         * The state is read back from the spinner's visibility, so no separate flag has to be kept
         * in sync with setConnecting.
         */
        fun isConnecting(): Boolean = progressBar.visibility == View.VISIBLE
    }
}
