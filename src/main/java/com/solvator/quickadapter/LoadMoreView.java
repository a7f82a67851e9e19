/*
 * Delegates every BaseLoadMoreView member to a single SimpleLoadMoreView, so the load-more row
 * uses the library's stock layout and status views. Each instance holds its own delegate, and
 * AdapterWrap installs a new instance for every adapter that implements LoadMoreModule.
 */
package com.solvator.quickadapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 各 AdapterWrap 共用的加载更多视图，使用 BRVAH 自带的加载更多布局
 */
public class LoadMoreView extends BaseLoadMoreView {

    /**
     * One delegate per instance, used for the root view and for all four status views.
     */
    private final SimpleLoadMoreView simpleLoadMoreView = new SimpleLoadMoreView();

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        // The root view is built by the delegate inside the given parent.
        return simpleLoadMoreView.getRootView(parent);
    }

    @NonNull
    @Override
    public View getLoadingView(@NonNull BaseViewHolder holder) {
        return simpleLoadMoreView.getLoadingView(holder);
    }

    @NonNull
    @Override
    public View getLoadComplete(@NonNull BaseViewHolder holder) {
        return simpleLoadMoreView.getLoadComplete(holder);
    }

    @NonNull
    @Override
    public View getLoadEndView(@NonNull BaseViewHolder holder) {
        return simpleLoadMoreView.getLoadEndView(holder);
    }

    @NonNull
    @Override
    public View getLoadFailView(@NonNull BaseViewHolder holder) {
        return simpleLoadMoreView.getLoadFailView(holder);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, int position, @NonNull LoadMoreStatus loadMoreStatus) {
        // The holder, position and status are passed on unchanged, so the delegate decides which
        // status view the row shows.
        simpleLoadMoreView.convert(holder, position, loadMoreStatus);
    }
}
