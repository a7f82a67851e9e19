package com.solvator.quickadapter;

/**
 * 加载更多回调，由各 AdapterWrap 转发 BRVAH 的 OnLoadMoreListener
 */
public interface OnWrapLoadMoreListener {
    void onLoadMore();
}
