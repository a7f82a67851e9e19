package com.solvator.followme.ui.fragment.mine;

import com.solvator.followme.widget.XListWithLoadingEx;

class ServiceFeeFragment$2 implements XListWithLoadingEx.RequestDataListener {
    final ServiceFeeFragment outer;

    ServiceFeeFragment$2(ServiceFeeFragment fragment) {
        super();
        this.outer=fragment;
    }

    @Override
    public void requestData(int pageIndex) {
        // pageIndex is ignored, because loadCommissionData reads the page from xList itself.
        outer.loadCommissionData();
    }
}
