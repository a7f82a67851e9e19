/*
 * Creates trade-module fragments through ARouter by path string, packing each caller's arguments
 * into the route's extras under fixed keys and casting the navigation result to Fragment. The
 * methods hold no state, and the target fragment must read the same key strings and value types
 * used here.
 */
package com.solvator.basiclib.base.router;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solvator.basiclib.net.model.newmodel.request.TraderDetailTransferBean;

/**
 * Fragment路由工具类
 */
public class FragmentRouterHelper {

    public static Fragment createCustomOrderFragment(TraderDetailTransferBean bean , int pageType) {
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/trade/fragment/customorder")
                .withParcelable("trader_detail_transfer_bean",bean)
                .withInt("page_type", pageType)
                .navigation();
        return fragment;
    }

    /**
     * Extras are looked up by key, so the parameter order differing from the put order has no
     * effect; here type travels as a String.
     */
    public static Fragment createSubscribeDetailBillFragment(int userId ,int subId,int targetUserId,int subscribeAccountIndex,int myAccountIndex,String type,boolean isTrader) {
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/trade/fragment/subscribedetailbill")
                .withInt("userId", userId)
                .withInt("subId", subId)
                .withInt("subscribeAccountIndex", subscribeAccountIndex)
                .withInt("myAccountIndex", myAccountIndex)
                .withInt("targetUserId", targetUserId)
                .withString("type",type)
                .withBoolean("isTrader", isTrader)
                .navigation();
        return fragment;
    }

    public static Fragment createSubscribeDetailOrderFragment(int myAccountIndex,  int targetUserId,
            int subscribeAccountIndex, int subscribeBrokerId, int myBrokerId,  boolean type,boolean isTrader) {
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/trade/fragment/subscribedetailorder")
                .withInt("myAccountIndex", myAccountIndex)
                .withInt("subscribeAccountIndex", subscribeAccountIndex)
                .withInt("targetUserId", targetUserId)
                .withInt("subscribeBrokerId", subscribeBrokerId)
                .withInt("myBrokerId",myBrokerId)
                .withInt("type", type?1:0)
                .withBoolean("isTrader", isTrader)
                .navigation();
        return fragment;
    }

}
