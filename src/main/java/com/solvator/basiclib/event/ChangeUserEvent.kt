/*
 * Holds a user's profile fields and is Serializable. Nullable fields stay null and gender stays 0
 * until set.
 */
package com.solvator.basiclib.event

import java.io.Serializable

/**
 * 用户资料修改
 */
class ChangeUserEvent : Serializable {
    var nickName: String? = null
    var introduction: String? = null
    var birthday: Long? = null
    var city: String? = null
    var country: String? = null
    var avatarUrl: String? = null
    var coverUrl: String? = null
    var gender: Int = 0
}
