package com.solvator.followme.ui.fragment.mine;

class MineTraderDetailFragment$2 implements Runnable {
    final MineTraderDetailFragment outer;

    MineTraderDetailFragment$2(MineTraderDetailFragment fragment) {
        super();
        this.outer=fragment;
    }

    @Override
    public void run() {
        // Runs 500 ms after an OrderRefreshEvent, then clears and reloads the list.
        this.outer.xList.refreshWithClearData();
    }
}
