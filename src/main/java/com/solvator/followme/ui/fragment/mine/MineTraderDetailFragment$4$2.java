package com.solvator.followme.ui.fragment.mine;

import com.solvator.followme.httpprotocol.response.CommonListResponse;
import com.solvator.followme.model.trader.TraderOrderItem;
import com.google.gson.reflect.TypeToken;

/**
 * Subclass that keeps CommonListResponse<TraderOrderItem> available at runtime for Gson, because
 * type arguments are otherwise erased.
 */
class MineTraderDetailFragment$4$2 extends TypeToken<CommonListResponse<TraderOrderItem>> {
    final MineTraderDetailFragment$4 outer;

    MineTraderDetailFragment$4$2(MineTraderDetailFragment$4 listener) {
        super();
        this.outer=listener;
    }
}
