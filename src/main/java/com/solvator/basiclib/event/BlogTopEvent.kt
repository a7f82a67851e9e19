package com.solvator.basiclib.event

/**
 * 微博置顶状态变化
 */
class BlogTopEvent(var blogId: Int, var isPersonalTop: Boolean)
