/*
 * Holds one selectable symbol row in the change-symbol picker, with a fixed symbol view type, the
 * symbol it wraps and whether it is selected.
 */
package com.solvator.componenttrade.model.viewmodel

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.componenttrade.ui.adapter.ChangeSymbolAdapter

/**切换品种model**/
class ChangeSymbolItemBean :MultiItemEntity{

    override val itemType: Int
        get() = ChangeSymbolAdapter.ITEM_TYPE_SYMBOL
    /**
     * Null until the caller assigns a symbol.
     */
    var symbolItem :BaseSymbolModel? = null
    var checked :Boolean = false//默认没有被选中
}
