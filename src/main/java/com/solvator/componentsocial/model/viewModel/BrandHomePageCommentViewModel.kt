/*
 * Holds the display values of one comment on a brand home page with no logic, and each field
 * starts at a default such as an empty string, 0, or "0" for start.
 */
package com.solvator.componentsocial.model.viewModel

/**
 * 品牌主页评论实体
 */
class BrandHomePageCommentViewModel {

    var start: String = "0"
    var title: String = ""


    var blogId: Int = 0
    var commentCount: Int = 0
    var time: String = ""

    /**来源id*/
    var sourceId: String = ""

    /** 作者id*/
    var userId: String = ""

    /**  作者昵称 */
    var name: String = ""

    /** 图片地址*/
    var imageUrl: String = ""

    /** 评论描述*/
    var comment: String = ""

    /** 推荐语*/
    var recommend: String = ""

    /** 自定义身份图标*/
    var identityImage: Int = 0

    var identityVisible: Int = 0

    var lots: String = ""

    /**点赞数*/
    var likeCount: Int = 0
}
