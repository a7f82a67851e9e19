package com.solvator.basiclib.callback.blog

import androidx.recyclerview.widget.RecyclerView

/**
 * Passes a feed list's scroll events and the end of its refresh on to the page that hosts it.
 */
interface OnBlogRecyclerViewListener {
    fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int)

    fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int)

    /**
     * The list has finished refreshing (successfully or not).
     */
    fun onRefreshEnd()
}
