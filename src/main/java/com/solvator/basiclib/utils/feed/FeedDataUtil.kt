/*
 * Maps an account role to a badge image resource id: role 1, roles 2 to 4 and role 5 each get
 * their own badge, and any other role returns -1.
 */
package com.solvator.basiclib.utils.feed

import com.solvator.basiclib.R

/**
 * @description: 动态相关业务工具类
 */
class FeedDataUtil {

    companion object {

        /**
         * 交易员etc标签
         * @param accountRole
         */
        fun getIdentityImage(accountRole: Int): Int =
            when (accountRole) {
                1 -> R.mipmap.ic_certification_official //官方账户
                2, 3, 4 -> R.mipmap.ic_certification//认证账户
                5 -> R.mipmap.icon_lvv//lvv账户
                else -> -1
            }

    }
}
