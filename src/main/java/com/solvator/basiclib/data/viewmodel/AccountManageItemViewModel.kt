/*
 * Holds one account list row for an adapter that picks the row layout from itemType, which returns
 * mItemType. data is the row's account of any type and may be null, and every display field starts
 * empty or false.
 */
package com.solvator.basiclib.data.viewmodel

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 账户管理列表的一行：data 是这一行的账户，mItemType 决定行布局（头部、申请中、异常、失效、
 * 正常、模拟账户等），其余是行上显示的文字和状态。
 */
class AccountManageItemViewModel<T>(
    var data: T?,
    var mItemType: Int
) : MultiItemEntity {

    /** 分组头的文字 */
    var headType: String = ""

    /** 账户序号，如 "#3"；0 号显示 "--" */
    var index: String = ""

    var title: String = ""

    /** 交易员账户（标签橙色），否则跟随者（蓝色） */
    var trader: Boolean = false

    /**
     * isTrader only mirrors trader.
     */
    val isTrader: Boolean
        get() = trader

    var brokerName: String = ""

    var netValue: String = ""

    var inCome: String = ""

    var subCount: String = ""

    /** 可以左滑解绑 */
    var isCanUnBind: Boolean = false

    /** 当前正在使用的账户 */
    var isUse: Boolean = false

    override val itemType: Int
        get() = mItemType
}
