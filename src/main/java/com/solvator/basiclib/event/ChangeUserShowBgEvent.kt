/*
 * Holds only the background image URL, which is null until set.
 */
package com.solvator.basiclib.event

/**
 * 用户背景图修改；也作为背景图上传接口的返回数据
 */
class ChangeUserShowBgEvent {
    var url: String? = null
}
