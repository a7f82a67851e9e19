/*
 * Holds a header row for the change-symbol picker, which always reports the title view type and
 * carries only its text.
 */
package com.solvator.componenttrade.model.viewmodel

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.componenttrade.ui.adapter.ChangeSymbolAdapter

/**切换品种model 标题**/
class ChangeSymbolTitleItemBean : MultiItemEntity{
    var title : String ? = null
    override val itemType: Int
        get() = ChangeSymbolAdapter.ITEM_TYPE_TITLE
}
