/*
 * A fun interface, so Kotlin callers may pass a lambda.
 */
package com.solvator.basiclib.expand.view.listener

/**
 * 提示框“确定”按钮的回调
 */
fun interface ConfirmListener {
    fun onConfirmClick()
}
