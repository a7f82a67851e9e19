/*
 * Binds an order row without trade controls. It casts the item and fills symbol, direction,
 * volume, profit, points, open time, stop levels and close time. mode then decides whether the
 * close price and close-time views appear, and the delete button is always hidden.
 */
package com.solvator.followme.ui.adapter.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.model.trader.TraderOrderItem;
import com.solvator.followme.ui.adapter.ViewHolder;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.widget.TraderBuyInIcon;

import java.util.List;

/**
 * 订单adapter
 * mode: 0. 显示平仓列; 其他. 不显示平仓列
 */

public class OrderAdapter5 extends OrderAdapter {

  private int mode;

  public OrderAdapter5(Context context, List data,  int mode ) {
    super(context, data, R.layout.item_order_5);
    this.mode = mode;
  }

  @Override
  public final void convert(ViewHolder vh, Object obj, int position) {
    super.convert(vh, obj, position);

    try {
      TraderOrderItem item = (TraderOrderItem) obj;
      vh.setText2(R.id.trader_type, item.getSYMBOL());
      ((TraderBuyInIcon) vh.findView(R.id.trader_in_or_out)).setCMD(item.getCMD());
      // Writes the raw BizVOLUME to the error log on every bind.
      LogUtils.e(item.getBizVOLUME() + "");
      vh.setText2(R.id.number,
          DoubleUtil.doubleTrans(item.getBizVOLUME()) + context.getString(R.string.hand));
      TextView tvProfit = (TextView) vh.findView(R.id.profit);
      OrderFactory.setProfitColor(context, tvProfit, item.getPROFIT());
      vh.setText2(R.id.point, DoubleUtil.format2Decimal(item.getPoint()) + context.getString(R.string.dot));
      vh.setText2(R.id.kcsj_value, item.getBizOpenTime());

      int digit = item.getDIGITS();
      vh.setText2(R.id.stop_lose_value, formatPriceDigits(item.getSL(), digit));
      vh.setText2(R.id.stop_win_value, formatPriceDigits(item.getTP(), digit));
      vh.setText2(R.id.pcsj_value, item.getBizCloseTime());

      // Mode 0 shows "open - close" in the price cell and both close-time views; any other mode
      // shows the open price alone and sets those views to GONE, so they take no space.
      if (mode == 0) {
        vh.setText2(R.id.kcjg_pcjg,
            item.getBizOpenPrice() + " - " + item.getBizClosePrice());
        vh.findView(R.id.pcsj).setVisibility(View.VISIBLE);
        vh.findView(R.id.pcsj_value).setVisibility(View.VISIBLE);
      } else  {
        vh.setText2(R.id.kcjg_pcjg, item.getBizOpenPrice());
        vh.findView(R.id.pcsj).setVisibility(View.GONE);
        vh.findView(R.id.pcsj_value).setVisibility(View.GONE);
      }

      // The shared layout has a delete button, but this adapter never shows it.
      vh.findView(R.id.delete_guadan).setVisibility(View.GONE);

    } catch (Exception e) {
      // Exceptions, including a failed cast, are logged, and whatever was already set on the row
      // stays.
      LogUtils.e(e.toString());
    }

  }

}
