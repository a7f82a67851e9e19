package com.solvator.basiclib.event;

import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse;

/**
 * 模拟账户的报价推送，字段与 PriceEventResponse 相同，单独的类型让订阅者区分模拟与真实报价
 */
public class DemoPriceEventResponse extends PriceEventResponse {
}
