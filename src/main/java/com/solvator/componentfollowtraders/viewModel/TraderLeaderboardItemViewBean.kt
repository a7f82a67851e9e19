/*
 * Carries one trader leaderboard row's values, mostly as String or CharSequence text, plus chart
 * axes (axisX numbers, axisY labels) and the isShowSubscription flag.
 */
package com.solvator.componentfollowtraders.viewModel

data class TraderLeaderboardItemViewBean(
    val id: Int,
    val accountIndex: Int,
    val brokerId: Int,
    val avatarUrl: String,     // 头像
    val name: String,         // 名字
    val index: String,         // 指数
    val broker: String,
    val axisX: List<Double>,
    val axisY: List<String>,

    val power: String,
    val powerValue: String,
    val equity: String,
    val withdrawal: CharSequence,
    val numberOfPeople: String,
    val price: CharSequence,
    val activityPrice: CharSequence,
    val isShowSubscription: Boolean,
)
