package com.solvator.basiclib.event

/**
 * 粉丝/关注数量变化
 */
class FansAttentionUserChange(var type: Int, var count: Int)
