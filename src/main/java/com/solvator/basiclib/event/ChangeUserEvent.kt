package com.solvator.basiclib.event

/**
 * 用户资料修改
 */
class ChangeUserEvent {
    var nickName: String? = null
    var introduction: String? = null
    var birthday: String? = null
    var city: String? = null
    var country: String? = null
    var avatarUrl: String? = null
    var coverUrl: String? = null
    var gender: Int = 0
}
