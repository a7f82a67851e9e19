/*
 * Declares the service-fee calls: paged commission detail and apply-history lists bounded by start
 * and end date Strings, a commission summary, an apply request and the user's bank card. The two
 * paged lists report to the list widget's own ResponseCallBack, and the other calls use a typed
 * ResponseCallback.
 */
package com.solvator.basiclib.net.api.inter;

import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.net.model.newmodel.request.CommissionSummary;
import com.solvator.basiclib.net.model.newmodel.request.ServiceFeeApplyRequest;
import com.solvator.basiclib.net.model.newmodel.response.ServiceFeeApplyResponse;
import com.solvator.basiclib.net.model.newmodel.response.UserBankModel;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * 服务费
 */

public interface ServiceFeeBusiness {

    void getCommissionsDetail(LifecycleProvider lifecycleProvider, int page, int size, String startDate, String endDate, XRecyclerViewWithLoadingEx.ResponseCallBack callBack);

    void getCommissionApplyHistories(LifecycleProvider lifecycleProvider, int page, int size, String startDate, String endDate, XRecyclerViewWithLoadingEx.ResponseCallBack callBack);

    void getCommissionSummary(LifecycleProvider lifecycleProvider, ResponseCallback<CommissionSummary> callback);

    /**
     * Overload that adds a traderUserId; the overload above names no user.
     */
    void getCommissionSummary(LifecycleProvider lifecycleProvider, int traderUserId, ResponseCallback<CommissionSummary> callback);

    void applyCommission(LifecycleProvider lifecycleProvider, ServiceFeeApplyRequest request, ResponseCallback<ServiceFeeApplyResponse> callback);

    void getBankCardByUser(LifecycleProvider lifecycleProvider, ResponseCallback<UserBankModel> callBack);

}
