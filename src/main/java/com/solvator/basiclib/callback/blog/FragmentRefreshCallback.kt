/*
 * Lets a host register a refresh hook and reload with a new search key.
 */
package com.solvator.basiclib.callback.blog

/**
 * 外部注入刷新回调（加载更多前触发）
 */
interface FragmentRefreshCallback {

    fun addOnRefreshCallback(refreshCallback: (() -> Unit))

    /**
     * 以新的搜索关键字刷新数据
     */
    fun refreshData(newSearchKey: String?)
}
