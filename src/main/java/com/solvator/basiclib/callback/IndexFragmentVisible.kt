package com.solvator.basiclib.callback

/**
 * 首页 tab 是否选中，供 tab 内的 fragment 判断自身是否可见
 */
interface IndexFragmentVisible {

    fun isSelected(index: Int): Boolean
}
