/*
 * Picks the order-operation implementation for the current broker: FXCMOperateImpl for a special
 * broker, MT4OperateImpl otherwise, served through a lazily created single factory.
 */
package com.solvator.followme.widget.traderOrderView;

import com.solvator.followme.FollowMeApplication;

/**
 * 创建交易 界面的 操作 工厂
 */

public class TradeOperateFactory {

    private static TradeOperateFactory tradeOperateFactory = null;

    private TradeOperateFactory() {
    }

    public static TradeOperateFactory getInstance() {
        // Created on first call and reused afterwards.
        if (tradeOperateFactory == null) {
            tradeOperateFactory = new TradeOperateFactory();
        }
        return tradeOperateFactory;
    }

    /**
     * 获取操作基础平台 订单操作对象
     *
     * @return OrderOperate
     */
    public OrderOperate getOrderOperate() {
        // Returns a fresh object on every call, so listeners must be cancelled on the same
        // instance that registered them.
        if (FollowMeApplication.isSpecialBroker()) {
            return new FXCMOperateImpl();
        }
        return new MT4OperateImpl();
    }
}
