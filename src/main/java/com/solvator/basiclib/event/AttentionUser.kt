package com.solvator.basiclib.event

/**
 * 关注/取消关注用户
 */
class AttentionUser(var userId: String, var isAttention: Boolean)
