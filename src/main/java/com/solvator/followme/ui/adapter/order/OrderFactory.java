/*
 * Chooses and builds the order list adapter for a screen and offers the shared profit-colour
 * helper. The holder class creates the singleton instance lazily, but create and setProfitColor
 * are static and need no instance.
 */
package com.solvator.followme.ui.adapter.order;

import android.content.Context;
import android.widget.TextView;

import com.solvator.basiclib.utils.TextViewUtil;

import java.util.List;

/**
 * 持仓显示的Factory
 */

public class OrderFactory {

  private OrderFactory() {

  }

  private static class SingletonHolder{
    public static final OrderFactory INSTANCE = new OrderFactory();
  }

  public static OrderFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * 根据是否当前订单、订单类型和mode选择adapter, context为null时返回null
   */
  public static OrderAdapter create(Context context, boolean isCurrent, int orderType, int mode,
      List data) {
    if (context == null) {
      return null;
    }

    // For current orders, type 1 with mode 1 gives OrderAdapter4 and type 1 with any other mode
    // gives OrderAdapter3. Any other type gives OrderAdapter2, and showOperate is always true on
    // this path. For past orders, type 1 gives OrderAdapter5 and any other type gives
    // OrderAdapter8.
    if (isCurrent) {
      if (orderType == 1) {
        return mode == 1 ? new OrderAdapter4(context, data, mode, isCurrent)
            : new OrderAdapter3(context, data, mode);
      }

      return new OrderAdapter2(context, data, mode, isCurrent);
    } else {
      return orderType == 1 ? new OrderAdapter5(context, data, mode)
          : new OrderAdapter8(context, data, mode);
    }

  }

  public static void setProfitColor(Context context, TextView tv, double profit) {
    TextViewUtil.setColorWithDollar(context, tv, profit, true, false);
  }

}
