package com.solvator.basiclib.base;

import com.solvator.basiclib.net.model.basemodel.BaseResponse;

/**
 * 业务接口基类
 */
public interface BaseBusiness {

    /**
     * 把网络异常转换为 BaseResponse
     */
    BaseResponse parseThrowable(Throwable t);
}
