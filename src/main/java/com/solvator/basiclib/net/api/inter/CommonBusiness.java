package com.solvator.basiclib.net.api.inter;

import com.solvator.basiclib.base.BaseBusiness;

/**
 * 通用业务
 */
public interface CommonBusiness extends BaseBusiness {
}
