package com.solvator.componentsocial.model

/**
 * Mutable holder for one brand ranking entry. Every field has a non-null default.
 */
class BrandRankModel {

    var value: Double = 0.0

    var SocialUserId: Int = 0

    var BrandInfoId: Int = 0

    //品牌类型，是否入驻
    var connectStatus: Int = 0

    //评分
    var EvaluationAvgScore = 0.0

    //品牌名称
    var brokerName = ""

    //品牌头像
    var avatar = ""

    //实盘账户数
    var RealAccountCountStr = ""

    //活动发布
    var activityOrBlog = ""

    //监管
    var Supervision = ""

    var IsAuthStatus = false

    var rankScoreType = 0
}
