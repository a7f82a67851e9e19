/*
 * Read-only profile header data: the counters arrive as ready-made CharSequences, and newFansCount
 * and registerArea take defaults when callers leave them out.
 */
package com.solvator.componentuser.model

data class MineViewModel(
    val avatarUrl: String,
    val nick: String,
    val showAccountRole: Boolean,
    val accountRoleRes: Int,
    val tagList: List<String>,
    val weibo: CharSequence,
    val fans: CharSequence,
    val attention: CharSequence,
    val showCurrency:Boolean,
    val rewardPool: CharSequence,
    val inviteReward: CharSequence,
    val coupon: CharSequence,
    val collection: CharSequence,
    val newFansCount: Int = 0,
    val registerArea: String = "",
)
