/*
 * Leaf node of the history list holding a title, a value and a position; it returns no children.
 */
package com.solvator.basiclib.data.viewmodel

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Description: 历史页第二级，标题名，值，位置
 */

class HistorySecondNodeModel(var title :String, var value :String, var position :Int) : BaseNode() {
    override val childNode: MutableList<BaseNode>? get() {
        return null
    }

}
