/*
 * Holds one filter option row whose layout type doubles as itemType. @JvmOverloads lets Java
 * callers pass only a prefix of the arguments, e.g. (title, true) leaves type 0 and uid "".
 */
package com.solvator.basiclib.data.viewmodel

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 筛选/分组弹窗里的一个选项：显示的 title、是否选中、选项的值 uid，以及统计用的 buriedPointName。
 * type 决定在 ArrangementAdapter 里用哪种行布局，也作为 itemType。
 */
class ArrangementBean @JvmOverloads constructor(
    var title: CharSequence = "",
    var isSelected: Boolean = false,
    var type: Int = 0,
    var uid: String? = "",
    var buriedPointName: String? = ""
) : MultiItemEntity {

    override val itemType: Int
        get() = type
}
