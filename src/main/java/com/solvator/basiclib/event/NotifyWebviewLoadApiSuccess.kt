/*
 * Names a page class and defaults to an empty string until set.
 */
package com.solvator.basiclib.event

/**
 * 网页预请求接口完成
 */
class NotifyWebviewLoadApiSuccess {
    var className: String = ""
}
