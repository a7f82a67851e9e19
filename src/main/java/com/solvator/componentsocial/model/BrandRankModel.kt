/*
 * Plain holder for one brand's ranking row, with every field defaulting to zero, empty or false.
 */
package com.solvator.componentsocial.model

class BrandRankModel {

    var value: Double = 0.0

    var socialUserId: Int = 0

    var brandInfoId: Int = 0

    //品牌类型，是否入驻
    var connectStatus: Int = 0

    //评分
    var evaluationAvgScore = 0.0

    //品牌名称
    var brokerName = ""

    //品牌头像
    var avatar = ""

    //实盘账户数
    var realAccountCountStr = ""

    //活动发布
    var activityOrBlog = ""

    //监管
    var supervision = ""

    var isAuthStatus = false

    var rankScoreType = 0
}
