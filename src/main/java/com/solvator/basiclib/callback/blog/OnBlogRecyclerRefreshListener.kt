package com.solvator.basiclib.callback.blog

import androidx.recyclerview.widget.RecyclerView

/**
 * Tells the page hosting a feed list that the user pulled the list to refresh.
 */
interface OnBlogRecyclerRefreshListener {
    fun onRefresh(view: RecyclerView?)
}
