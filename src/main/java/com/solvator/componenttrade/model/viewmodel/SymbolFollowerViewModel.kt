/*
 * Describes one user in a follower list, with avatar, name, styled info text and whether each
 * follows the other. ConvertModel wraps a count, a success flag and a possibly null list of them.
 */
package com.solvator.componenttrade.model.viewmodel

import android.text.SpannableStringBuilder

data class SymbolFollowerViewModel(
    var userId: Int,
    var headImg: String = "",
    var nickName: String = "",
    var userInfo: SpannableStringBuilder = SpannableStringBuilder(),
    var userIntro: String = "",
    var isFollowHim: Boolean = false,
    var isFollowMe: Boolean = false,
) {
    data class ConvertModel(
        val count: Int,
        val success: Boolean,
        val list: List<SymbolFollowerViewModel>?,
    )
}
