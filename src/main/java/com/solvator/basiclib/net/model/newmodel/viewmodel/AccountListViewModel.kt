/*
 * Turns an account-list response into row models for a multi-type list adapter, with one row per
 * returned account. fromResponse copies fields from each item, formats the balance, and marks the
 * row matching the caller's selected index. It also derives the row type, tag pictures, agent flag
 * and role label through AccountManager and UserManager. Each row's itemType reads the type field
 * that fromResponse fills, so the adapter's layout choice follows the demo-broker check.
 */
package com.solvator.basiclib.net.model.newmodel.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.AccountOtherListModel
import com.solvator.basiclib.utils.DoubleUtil

class AccountListViewModel : ViewModel(), MultiItemEntity, java.io.Serializable {

    companion object {
        const val ITEM_TYPE_HEADER = 0
        const val ITEM_TYPE_ACCOUNT = 1
        const val ITEM_TYPE_GROUP = 2

        /**
         * Throws RuntimeException for any non-zero response code; with code 0 but null data or
         * null items it returns an empty list. isMySelf decides whether the account login is
         * copied, and selectedAccountIndex is compared with each item's accountIndex, so only rows
         * with an equal index come back selected.
         */
        fun fromResponse(res: Response<AccountOtherListModel>, selectedAccountIndex: Int, isMySelf: Boolean): List<AccountListViewModel> {
            if (res.code != 0) {
                throw RuntimeException("failed")
            } else {
                val list = mutableListOf<AccountListViewModel>()
                res.data?.items?.forEach { accountModel ->
                    val model = AccountListViewModel()
                    model.accountIndex = accountModel.accountIndex
                    model.accountName = if (isMySelf) accountModel.account else ""
                    model.serverName = accountModel.serverName
                    model.logo = accountModel.logo
                    model.equity = accountModel.equity

                    //状态不为3时显示余额
                    if(accountModel.status != 3) {
                        // For status 3 the balance is neither formatted nor shown, so balanceText
                        // keeps its default "0" and balanceShown stays false.
                        model.balanceText = DoubleUtil.format2DecimalAndSetComma(accountModel.moneyClose) + " USD"
                        model.balanceShown = true
                    }
                    model.selected = accountModel.accountIndex == selectedAccountIndex

                    // Tags with an empty or null picture are dropped, and a null tag list leaves
                    // tagPictures empty.
                    model.tagPictures.clear()
                    // Demo brokers get type 1 and all others 0; itemType returns this value.
                    model.type = if(AccountManager.isDemoBroker(accountModel.brokerID)) 1 else 0
                    accountModel.tags?.filter { tagsBean ->
                        !TextUtils.isEmpty(tagsBean.picture)
                    }?.forEach { tagsBean ->
                        model.tagPictures.add(tagsBean.picture)
                    }
                    // agent comes from the user type alone, while the role label combines account
                    // type and user type.
                    model.agent = UserManager.isTraderType(accountModel.userType)
                    model.accountTypeText = AccountManager.getRoleLabel(accountModel.accountType, accountModel.userType)
                    model.brokerId = accountModel.brokerID
                    model.userId = accountModel.userID
                    model.brokerName = accountModel.brokerName
                    list.add(model)

                }
                return list
            }
        }
    }

    /**
     * 账户类型
     */
    var type: Int = 0

    override val itemType: Int
        get() = type

    /**
     * 是否被选中
     */
    var selected: Boolean = false

    /**
     * 账户索引
     */
    var accountIndex: Int = 0

    /**
     * 账户名称
     */
    var accountName: String = ""

    /**
     * 服务器名称
     */
    var serverName: String = ""

    /**
     * logo
     */
    var logo: String = ""

    /**
     * 净值（Equity）
     */
    var equity: Double = 0.0

    /**
     * 余额文本，仅保留两位小数
     */
    var balanceText: CharSequence = "0"

    /**
     * 是否DEMO账户
     */
    var demoAccount: Boolean = false

    /**
     * 是否显示余额
     */
    var balanceShown: Boolean = false

    /**
     * 是否主要账户
     */
    var primary: Boolean = false

    /**
     * 是否可见订阅者
     */
    var visible: Boolean = false

    /**
     * 标签图片
     */
    var tagPictures: MutableList<String> = mutableListOf()

    /**
     * 是否信号源
     */
    var agent: Boolean = false

    /**
     * 账户类型文本
     */
    var accountTypeText: CharSequence = ""

    /**
     * 交易商id
     */
    var brokerId: Int = 0

    /**
     * 用户id
     */
    var userId: Int = 0

    var brokerName: CharSequence = ""
}
