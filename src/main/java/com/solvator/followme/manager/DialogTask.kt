package com.solvator.followme.manager

/**
 * 弹框队列中的一个弹框: DialogManager prepares its data off the main thread, then shows it on the main
 * thread.
 */
interface DialogTask<T> {

    /**
     * Loads what the dialog needs; runs on the IO scheduler.
     */
    fun prepare(): T?

    /**
     * Shows the dialog with the prepared data; returns false when it did not show, so the next one
     * is asked for.
     */
    fun show(data: T?): Boolean
}
