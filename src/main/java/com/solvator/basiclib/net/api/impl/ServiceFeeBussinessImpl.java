/*
 * Forwards service-fee calls from SocialApi to two helpers of the base class. The two paged lists
 * go through requestPage with an XRecyclerViewWithLoadingEx callback, and the single-object calls
 * go through requestWithLifecycle with a typed ResponseCallback. Each method only builds the
 * SocialApi call and hands it, together with the lifecycle provider, to one of those helpers.
 */
package com.solvator.basiclib.net.api.impl;

import com.solvator.basiclib.base.BaseBusinessImpl;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.net.api.inter.ServiceFeeBusiness;
import com.solvator.basiclib.net.model.newmodel.request.CommissionSummary;
import com.solvator.basiclib.net.model.newmodel.request.ServiceFeeApplyRequest;
import com.solvator.basiclib.net.model.newmodel.response.ServiceFeeApplyResponse;
import com.solvator.basiclib.net.model.newmodel.response.UserBankModel;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * 服务费. startDate and endDate are sent as the sort field and order of the paged lists, the way
 * SocialApi names its two optional paging parameters; a null value is left out of the query.
 */
public class ServiceFeeBussinessImpl extends BaseBusinessImpl implements ServiceFeeBusiness {

    @Override
    public void getCommissionsDetail(LifecycleProvider lifecycleProvider, int page, int size, String startDate, String endDate,
                                     XRecyclerViewWithLoadingEx.ResponseCallBack callBack) {
        // The arguments go in the same order as in getCommissionApplyHistories, and only the
        // endpoint differs.
        requestPage(lifecycleProvider, HttpManager.getInstance().getSocialApi().getCommissionsDetail(page, size, startDate, endDate), callBack);
    }

    @Override
    public void getCommissionApplyHistories(LifecycleProvider lifecycleProvider, int page, int size, String startDate, String endDate,
                                            XRecyclerViewWithLoadingEx.ResponseCallBack callBack) {
        requestPage(lifecycleProvider, HttpManager.getInstance().getSocialApi().getCommissionApplyHistories(page, size, startDate, endDate), callBack);
    }

    @Override
    public void getCommissionSummary(LifecycleProvider lifecycleProvider, ResponseCallback<CommissionSummary> callback) {
        requestWithLifecycle(lifecycleProvider, HttpManager.getInstance().getSocialApi().getCommissionSummary(), callback);
    }

    /**
     * This overload passes traderUserId to the one-argument SocialApi getCommissionSummary, while
     * the version above calls the overload with no arguments.
     */
    @Override
    public void getCommissionSummary(LifecycleProvider lifecycleProvider, int traderUserId, ResponseCallback<CommissionSummary> callback) {
        requestWithLifecycle(lifecycleProvider, HttpManager.getInstance().getSocialApi().getCommissionSummary(traderUserId), callback);
    }

    @Override
    public void applyCommission(LifecycleProvider lifecycleProvider, ServiceFeeApplyRequest request, ResponseCallback<ServiceFeeApplyResponse> callback) {
        // The request is sent exactly as the caller built it, with no checks added here.
        requestWithLifecycle(lifecycleProvider, HttpManager.getInstance().getSocialApi().applyCommission(request), callback);
    }

    @Override
    public void getBankCardByUser(LifecycleProvider lifecycleProvider, ResponseCallback<UserBankModel> callBack) {
        // No user id is passed, so which account's card comes back is not chosen in this method.
        requestWithLifecycle(lifecycleProvider, HttpManager.getInstance().getSocialApi().getBankCardByUser(), callBack);
    }
}
