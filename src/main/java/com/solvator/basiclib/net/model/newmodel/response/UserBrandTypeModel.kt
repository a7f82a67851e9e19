/*
 * Holds whether a user has brand pages, plus nested brand details that stay null until set.
 */
package com.solvator.basiclib.net.model.newmodel.response

/**
 * 查询用户品牌类型
 */
class UserBrandTypeModel {
    var IsBrandPagesUser = false
    var UserBrand: UserBrandBean? = null

    class UserBrandBean {
        var Status = 0
        var BrandType = 0
        var BrandInfoId: String = ""
    }
}
