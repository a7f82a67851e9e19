/*
 * Gives the provider-based multi-type adapter the same flat controls over its load-more module,
 * item animation and header/footer-with-empty flags. A default LoadMoreView is set in the
 * constructor only when the concrete subclass implements LoadMoreModule. The load-more methods all
 * reach the module through getLoadMoreModule(), as the constructor does, so they are meant for
 * such subclasses. The library's load-more callback is forwarded to an OnWrapLoadMoreListener
 * stored in a field.
 */
package com.solvator.quickadapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 一些module默认实现,方便业务开发
 */

public abstract class ProviderMultiAdapterWrap<T> extends BaseProviderMultiAdapter<T> {
    /**
     * Read when each load-more event fires, so only the latest listener is called, and a null
     * value silences the events.
     */
    private OnWrapLoadMoreListener loadMoreListener;


    public ProviderMultiAdapterWrap() {
        // The instanceof test sees the concrete subclass, so the default view is installed only
        // for adapters declaring LoadMoreModule.
        if (this instanceof LoadMoreModule){
            setLoadMoreView(new LoadMoreView());
        }
    }

    public void closeLoadAnimation(){
        super.setAnimationEnable(false);
    }

    public void disableLoadMoreIfNotFullPage() {
        super.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();
    }

    public boolean isLoading() {
        return super.getLoadMoreModule().isLoading();
    }

    public void loadMoreComplete() {
        super.getLoadMoreModule().loadMoreComplete();
    }

    public void loadMoreEnd() {
        super.getLoadMoreModule().loadMoreEnd();
    }

    public void loadMoreFail() {
        super.getLoadMoreModule().loadMoreFail();
    }

    public void setEnableLoadMore(boolean enable) {
        super.getLoadMoreModule().setEnableLoadMore(enable);
    }

    /**
     * Sets header and footer visibility during the empty state separately; neither flag affects
     * the other.
     */
    public void setHeaderFooterEmpty(boolean headerEmpty, boolean footerEmpty) {
        super.setHeaderWithEmptyEnable(headerEmpty);
        super.setFooterWithEmptyEnable(footerEmpty);
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        super.getLoadMoreModule().setLoadMoreView(loadMoreView);
    }

    public void setOnLoadMoreListener(OnWrapLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        // A new bridge is registered on each call and replaces the module's earlier listener; it
        // looks up the field when the event fires.
        super.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                OnWrapLoadMoreListener listener = ProviderMultiAdapterWrap.this.loadMoreListener;
                if (listener != null) {
                    listener.onLoadMore();
                }
            }
        });
    }

    public void setPreLoadNumber(int preLoadNumber) {
        super.getLoadMoreModule().setPreLoadNumber(preLoadNumber);
    }

    /**
     * Forwards gone unchanged, while the no-argument overload uses the library default.
     */
    public void loadMoreEnd(boolean gone) {
        super.getLoadMoreModule().loadMoreEnd(gone);
    }


}
