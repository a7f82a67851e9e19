/*
 * Leaf node of a tree list that holds two display names, chart data and two colour and drawable
 * pairs for styling a detail row. The colours start from resource defaults, and
 * SubscriberHeaderItemBean.createHeaderItems overwrites them for each row.
 */
package com.solvator.componentfollowtraders.viewModel

import android.graphics.drawable.Drawable
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.usershow.ComSubscribeChartModel

/**
 * 下级列表的子项
 */
class SubscriberDetailItemBean(val sid: Int) : BaseNode() {
    /**
     * Nullable and starts as false; read and written only through the explicit getter and setter
     * below.
     */
    private var expanding: Boolean? = false
    var primaryName: CharSequence? = null
    var secondaryName: CharSequence? = null
    var highlightColor = ResUtils.getColor(R.color.color_ff7241)
    var normalColor = ResUtils.getColor(R.color.color_576780)
    var highlightDrawable: Drawable = ResUtils.getDrawable2(R.drawable.selector_profit_ff7241)
    var normalDrawable: Drawable = ResUtils.getDrawable2(R.drawable.selector_profit_576780)

    var chartModel: ComSubscribeChartModel? = null

    fun isExpanding(): Boolean? {
        return expanding
    }

    fun setExpanding(expanding: Boolean?) {
        this.expanding = expanding
    }

    /**
     * Returning null marks this node as a leaf with nothing to expand.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
}
