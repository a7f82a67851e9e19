/*
 * Row model for a multi-type account chooser. type is returned as itemType, and the companion
 * lists four row kinds including a divider, while an AccountListModel carries the account together
 * with selected, checked and enabled flags.
 */
package com.solvator.basiclib.net.model.newmodel.viewmodel

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel

class ChangeAccountModel : MultiItemEntity {

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ACCOUNT = 1
        const val TYPE_GROUP = 2
        const val TYPE_DIVIDER = 3
    }

    /**
     * 账户类型
     */
    var type: Int = 0

    override val itemType: Int
        get() = type

    var accountModel: AccountListModel = AccountListModel()

    var isSelected: Boolean = false

    var isChecked: Boolean = false

    var isEnabled: Boolean = false


}
