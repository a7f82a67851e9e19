/*
 * Holds an Int method code and a read-only argument list together as one immutable event object.
 */
package com.solvator.basiclib.webview

class WebCallNativeEvent(
        val methodCode: Int,
        val list: List<Any> ){

}
