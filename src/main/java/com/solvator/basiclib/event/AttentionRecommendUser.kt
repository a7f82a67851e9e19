package com.solvator.basiclib.event

/**
 * EventBus 通知事件：推荐用户卡片上点了关注，带用户 id 和点击前是否已关注
 */
class AttentionRecommendUser {
    var userId: String? = null
    var isAttention: Boolean = false
}
