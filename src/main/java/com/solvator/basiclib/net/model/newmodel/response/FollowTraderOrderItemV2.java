package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.oldmodel.FollowTraderOrderItem;

/** An order of the follower order list (api/v1-app/trade/orders), under the names of the old order item it becomes. */
public class FollowTraderOrderItemV2 extends FollowTraderOrderItem {

    /** The same order as the old item the order lists and the detail page show. */
    public FollowTraderOrderItem convertToFollowTraderOrderItem() {
        return this;
    }
}
