package com.solvator.basiclib.manager.socketio

/**
 * Receives the pushes of ActiveValueSocket for the codes it was added with.
 */
interface ActiveSocketReceiveListener<T> {
    fun receivePush(code: Int, value: T?)
}
