package com.solvator.followme.ui.fragment.mine;

import android.widget.AbsListView;

class MineTraderDetailFragment$1 implements AbsListView.OnScrollListener {
    final MineTraderDetailFragment outer;

    MineTraderDetailFragment$1(MineTraderDetailFragment fragment) {
        super();
        this.outer=fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // State 2 is AbsListView.SCROLL_STATE_FLING. Touch scrolling and idle clear the flag, so
        // price updates pause only during a fling.
        outer.isScrolling = (scrollState == 2 ? true : false);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
