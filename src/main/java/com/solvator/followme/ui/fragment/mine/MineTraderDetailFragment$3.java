package com.solvator.followme.ui.fragment.mine;

import android.widget.ListView;

import com.solvator.followme.event.PositionOrderChange;
import com.solvator.followme.ui.adapter.order.GuadanAdapter;
import com.solvator.followme.ui.adapter.order.OrderFactory;
import com.solvator.followme.widget.XListWithLoadingEx;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds a new adapter each time the list hands over its data. The adapter kind depends on
 * orderType.
 */
class MineTraderDetailFragment$3 implements XListWithLoadingEx.AddAdapterListener {
    final MineTraderDetailFragment outer;

    MineTraderDetailFragment$3(MineTraderDetailFragment fragment) {
        super();
        this.outer=fragment;
    }

    @Override
    public void addAdapter(ListView listView, List list) {
        if(outer.orderType == 2) {
            // Type 2 always uses GuadanAdapter, whatever the account type or position mode.
            outer.orderAdapter = new GuadanAdapter(outer.getActivity(), list, outer.orderType);
            outer.orderAdapter.setMode(outer.orderType);
            outer.xList.setAdapter(outer.orderAdapter);
        }
        else {
            outer.orderAdapter = OrderFactory.getInstance().create(outer.getActivity(), outer.isPositionMode, outer.accountType, outer.orderType, list);
            outer.orderAdapter.setMode(outer.orderType);
            outer.xList.setAdapter(outer.orderAdapter);
            if(outer.orderType == 1 && outer.isPositionMode) {
                // A null list is reported as zero orders.
                EventBus.getDefault().post(new PositionOrderChange((list == null ? 0 : list.size())));
            }
        }
    }
}
