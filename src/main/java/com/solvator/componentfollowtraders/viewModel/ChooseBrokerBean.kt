/*
 * Row entity for a multi-type list adapter: itemType returns type, so the adapter picks each row's
 * layout from that value.
 */
package com.solvator.componentfollowtraders.viewModel

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ChooseBrokerBean(
    var title: String,
    var isSelected: Boolean = false,
    var type: Int,
    var brokerId: Int,
    var value: String = ""
) : MultiItemEntity {
    companion object {
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
        const val TYPE_THREE = 3
    }

    override val itemType: Int
        get() = type
}
