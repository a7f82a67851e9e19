/*
 * Holds the display fields of one account row alongside the wrapped original model, and reports
 * type as itemType so the adapter can choose a layout. Because original is the only constructor
 * property, equals, hashCode and copy consider only it, and copies start with every other field at
 * its default.
 */
package com.solvator.basiclib.widget.dialog.accountdialog

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class ChangeAccountItemViewModel<T>(val original:T): Serializable, MultiItemEntity {
    //title只有提示账号的标题，拼接的有时候放在adapter处理
    var title :CharSequence =""
    //账户id
    var id =""
    //角标
    var index=0

    //账户类型
    //accountType
    var accountType=0

    //收益率
    var roi = 0.0

    //净值
    var Equity=0.0

    //持仓利润
    var Profit=0.0

    //追随状态的页面中，每个跟单账户的跟单额
    var followMoney=0.0

    //追随状态的页面中，每个跟单账户的跟单收益率
    var followRoi=0.0
    //是否跟单某个交易员
    var isTrader=false

    //是否为当前选中的账户
    var isSelected = false

    //经纪商id
    var brokerId = 3
    //经纪商名称
    var brokerName :CharSequence =""
    //列表项类型：DEMO_ACCOUNT 或 NORMAL_ACCOUNT
    var type = 0
    //mt4编号
    var MT4Account :CharSequence  = ""

    //开始时间
    var startTime = 0L
    //结束时间
    var endTime = 0L

    var userId =0
    //评分：实力评分或者信用评分
    var gradeScore:CharSequence =""
    //是否有返现保证金
    var guarantee = false

    //交易员账号还是跟单账号
    var userType =0
    //是否为PTA账号
    var IsPTA = false

    var isNormalAccount = true

    /**
     * type defaults to 0, so a row that never sets it renders as DEMO_ACCOUNT; isNormalAccount has
     * no effect on the layout.
     */
    override val itemType: Int get() {
        return type
    }


    companion object {
        const val DEMO_ACCOUNT = 0
        const val NORMAL_ACCOUNT = 1
    }
}
