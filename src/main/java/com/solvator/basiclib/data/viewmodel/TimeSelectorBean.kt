/*
 * Describes one choice in a time selector list, where type serves as the adapter's item type.
 * Equality and hashing ignore isSelected.
 */
package com.solvator.basiclib.data.viewmodel

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TimeSelectorBean(
        //显示的文字
        var title:String = "",
        // 是否被选中
        var isSelected: Boolean = false,
        // 类型
        var type: Int = 0,
) : MultiItemEntity {


    override val itemType: Int
        get() = type

    /**
     * Compares only title and type, so toggling isSelected never changes equality. hashCode
     * matches this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeSelectorBean) return false

        if (title != other.title) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + type
        return result
    }
}
