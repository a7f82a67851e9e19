/*
 * A plain interface, so Kotlin callers implement it with an object expression.
 */
package com.solvator.basiclib.expand.view.listener

/**
 * 提示框“取消”按钮的回调
 */
interface CancelListener {
    fun onCancelClick()
}
