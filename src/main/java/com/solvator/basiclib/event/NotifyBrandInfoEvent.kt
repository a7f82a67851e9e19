/*
 * Serializable holder of brand fields. The numeric ids default to 0, the strings to null and the
 * flags to false until a caller fills them in.
 */
package com.solvator.basiclib.event

import java.io.Serializable

/**
 * EventBus 通知事件：品牌主页的品牌信息，也作为参数交给各个品牌页签
 */
class NotifyBrandInfoEvent : Serializable {
    var userId: Int = 0
    var brandId: Int = 0
    var brandName: String? = null
    var AuthStatus: Int = 0
    var BrandType: Int = 0
    var CompanyWebsite: String? = null
    var CompanyEmail: String? = null
    var SimpleDesc: String? = null
    var Enable: Boolean = false
    var canEvaluate: Boolean = false
    var brokerId: Int = 0
}
