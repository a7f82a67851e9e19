package com.solvator.componentfollowtraders.viewModel

import com.solvator.basiclib.net.model.newmodel.response.TagByUserResponse

import java.io.Serializable

/**
 * @Description:用户详情的扩展业务数据
 */
class UserDetailInfo(
    /**
     * 用户的昵称
     */
    var nickName: String,
    /**
     * 简介
     */
    var introduction: String,
    /**
     * 账户角色
     */
    var accountRole: Int,
    /**
     * 用户的标签
     */
    var medal: ArrayList<TagByUserResponse>,
    /**
     * 用户的地区信息
     */
    var location: String,
    /**
     * 注册时间
     */
    var registerTime: String,
    /**
     * 用户性别
     */
    var gender: String,
    /**
     * 用户生日时间
     */
    var birthday: String,
) : Serializable
