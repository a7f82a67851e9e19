package com.solvator.basiclib.event

/**
 * 粉丝/关注列表数据变化
 */
class NotifyFansAndAttentionDataChangeEvent(var type: Int)
