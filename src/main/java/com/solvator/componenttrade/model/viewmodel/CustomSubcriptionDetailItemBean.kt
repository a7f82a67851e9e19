/*
 * Holds one row of a subscription-detail list, with id, payment method, price and time as display
 * text. itemType is always 0.
 */
package com.solvator.componenttrade.model.viewmodel

import com.chad.library.adapter.base.entity.MultiItemEntity

class CustomSubcriptionDetailItemBean (
        var id :CharSequence ? ,
        var payWay :CharSequence ? = "" ,
        var price :CharSequence ? = "" ,
        var time :CharSequence ? = "" ,
        ): MultiItemEntity {
    override val itemType: Int
        get() = 0
}
