/*
 * Exposes configuration switches from SocialApi. The fast open and fast close flags become a
 * lifecycle-bound Observable<Boolean>, the push switch is reported once and not followed up, and
 * the brand popup list comes back as the raw Observable with no lifecycle or schedulers.
 */
package com.solvator.basiclib.net.api.impl;

import com.solvator.basiclib.base.BaseBusinessImpl;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.net.api.inter.ConfigBusiness;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.response.BrandListResponse;
import com.solvator.basiclib.net.model.newmodel.response.FastOpenCloseOrderResponse;
import com.solvator.basiclib.utils.RxUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

public class ConfigBusinessImpl extends BaseBusinessImpl implements ConfigBusiness {

    /**
     * A failed response or one without data reads as switched off.
     */
    private static boolean isEnabled(Response<FastOpenCloseOrderResponse> response) {
        // For example, a failing code with enable true gives false, and a success with null data
        // also gives false, so subscribers get false instead of an error; network errors still
        // reach onError.
        return response != null && response.isSuccess() && response.getData() != null
                && response.getData().isEnable();
    }

    @Override
    public Observable<Boolean> getFastClose(LifecycleProvider lifecycleProvider) {
        return HttpManager.getInstance().getSocialApi().getFastCloseStatus()
                .map(ConfigBusinessImpl::isEnabled)
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    @Override
    public Observable<Boolean> getFastOpen(LifecycleProvider lifecycleProvider) {
        return HttpManager.getInstance().getSocialApi().getFastOpenStatus()
                .map(ConfigBusinessImpl::isEnabled)
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    /**
     * Fire and forget: the local push state is already switched by the caller, errors are only
     * printed.
     */
    @Override
    public void updatePushSwitch(boolean push) {
        // The switch is sent as the string "1" or "0" under the key PushSwitch, and the response
        // body is not read.
        HttpManager.getInstance().getSocialApi().updateUserSetting("PushSwitch", push ? "1" : "0")
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                }, Throwable::printStackTrace);
    }

    @Override
    public Observable<Response<BrandListResponse>> getBrandPop(int isMineBroker) {
        // Nothing is composed here, so the caller chooses the threads and the lifecycle.
        return HttpManager.getInstance().getSocialApi().getBrokerInfoPop(isMineBroker);
    }
}
