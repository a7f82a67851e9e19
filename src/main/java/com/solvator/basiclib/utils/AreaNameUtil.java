/*
 * Wraps the area-name request so callers receive only the payload. Failed or empty responses are
 * dropped by the filter, so the Observable can complete without emitting anything.
 */
package com.solvator.basiclib.utils;

import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.net.model.newmodel.response.AreaNameBean;

import io.reactivex.Observable;

/**
 * 当前用户所在的服务区域名称
 */
public class AreaNameUtil {

    /**
     * 请求服务区域名称；只有成功且有数据的回应才会发出，io 线程请求、主线程接收
     */
    public static Observable<AreaNameBean> getAreaName() {
        return HttpManager.getInstance().getSocialApi().getAreaName()
                .filter(response -> response.isSuccess() && response.getData() != null)
                .map(response -> response.getData())
                .compose(RxUtils.applySchedulers());
    }
}
