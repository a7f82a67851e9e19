/*
 * Holds plain page state set and read by callers: account type, user info, a loading flag and
 * detail info, with no logic of its own.
 */
package com.solvator.componentfollowtraders.viewModel

import androidx.lifecycle.ViewModel
import com.solvator.basiclib.net.model.newmodel.response.UserInfo

/**
 * 带单详情页的vm
 */
class TradeDetailViewModel : ViewModel() {

    var accountType = 0
    var userInfo: UserInfo? = null
    var isLoading: Boolean = false

    /** 用户详情 */
    var userDetailInfo: UserDetailInfo? = null
}
