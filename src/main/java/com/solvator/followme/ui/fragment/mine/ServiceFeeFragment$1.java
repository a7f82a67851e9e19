package com.solvator.followme.ui.fragment.mine;

import android.widget.ListView;

import com.solvator.followme.ui.adapter.trader.ServiceFeeAdapter;
import com.solvator.followme.widget.XListWithLoadingEx;

import java.util.List;

class ServiceFeeFragment$1 implements XListWithLoadingEx.AddAdapterListener {
    final ServiceFeeFragment outer;

    ServiceFeeFragment$1(ServiceFeeFragment fragment) {
        super();
        this.outer=fragment;
    }

    @Override
    public void addAdapter(ListView listView, List list) {
        // Each call replaces feeList and builds a new adapter. A non-null serviceFeeAdapter also
        // stops setUserVisibleHint from reloading.
        outer.feeList = list;
        outer.serviceFeeAdapter = new ServiceFeeAdapter(outer.getActivity(), outer.feeList, outer.feeType);
        outer.xList.setAdapter(outer.serviceFeeAdapter);
    }
}
