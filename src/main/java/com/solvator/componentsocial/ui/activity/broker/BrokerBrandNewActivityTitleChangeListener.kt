/*
 * Styles one pager tab title through the activity's applyTabTextStyle as the tab is selected or
 * deselected. On selection, it also sets the navigator indicator's line width to that tab's title
 * width. For example, a title 120 wide gives a line width of 120f. A reported width of 0 leaves
 * the indicator as it was. Scroll progress has no effect.
 */
package com.solvator.componentsocial.ui.activity.broker

import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class BrokerBrandNewActivityTitleChangeListener(val activity: BrokerBrandNewActivity,
private val textView: TextView
) : CommonPagerTitleView.OnPagerTitleChangeListener
{
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onSelected(index: Int, totalCount: Int) {
        activity.applyTabTextStyle(textView, true)
        if (activity.navigator?.getTitleWidth(index) != 0) {
            activity.navigator?.getIndicator()?.lineWidth = (activity.navigator?.getTitleWidth(index) ?: 0).toFloat()
        }
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        activity.applyTabTextStyle(textView, false)
    }
}
