package com.solvator.basiclib.net.api.inter;

import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.response.BrandListResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

/**
 * 配置相关: 快速开平仓开关, 推送开关, 品牌弹窗
 */
public interface ConfigBusiness {

    /**
     * 快速平仓是否开启
     */
    Observable<Boolean> getFastClose(LifecycleProvider lifecycleProvider);

    /**
     * 快速开仓是否开启
     */
    Observable<Boolean> getFastOpen(LifecycleProvider lifecycleProvider);

    /**
     * 上报推送开关
     */
    void updatePushSwitch(boolean push);

    /**
     * 品牌弹窗
     *
     * @param isMineBroker 1 只看我的经纪商, 0 全部
     */
    Observable<Response<BrandListResponse>> getBrandPop(int isMineBroker);
}
