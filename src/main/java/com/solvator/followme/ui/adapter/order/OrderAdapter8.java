/*
 * Binds an order row with points and commission. It fills symbol, direction, volume, points,
 * profit colour, open time, stop levels at the item's digit count, close time and commission. It
 * then applies mode and the follow-source views. Mode 0 shows the combined open and close price
 * with the close-time views; other modes show the open price alone and hide those views.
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
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.widget.TraderBuyInIcon;

import java.util.List;

/**
 * 订单adapter
 * mode: 0. 显示平仓列; 其他. 不显示平仓列
 */

public class OrderAdapter8 extends OrderAdapter {

  private int mode;

  public OrderAdapter8(Context context, List data,  int mode ) {
    super(context, data, R.layout.item_order_8);
    this.mode = mode;
  }

  @Override
  public final void convert(ViewHolder vh, Object obj, int position) {
    super.convert(vh, obj, position);
    try {
      TraderOrderItem item = (TraderOrderItem) obj;
      vh.setText2(R.id.trader_type, item.getSYMBOL());
      ((TraderBuyInIcon) vh.findView(R.id.trader_in_or_out)).setCMD(item.getCMD());
      vh.setText2(R.id.number,
          DoubleUtil.doubleTrans(item.getBizVOLUME()) + context.getString(R.string.hand));
      vh.setText2(R.id.point, DoubleUtil.format2Decimal(item.getPoint()) + context.getString(R.string.dot));
      TextView tvProfit = (TextView) vh.findView(R.id.profit);
      OrderFactory.setProfitColor(context, tvProfit, item.getPROFIT());
      vh.setText2(R.id.kcsj_value, item.getBizOpenTime());

      int digit = item.getDIGITS();
      vh.setText2(R.id.stop_lose_value, formatPriceDigits(item.getSL(), digit));
      vh.setText2(R.id.stop_win_value, formatPriceDigits(item.getTP(), digit));
      vh.setText2(R.id.pcsj_value, item.getBizCloseTime());
      vh.setText2(R.id.commission_value, DoubleUtil.format2Decimal(item.getCOMMISSION()));

      // Picks the text of the price cell; for example, open 1.10 and close 1.12 in mode 0 give
      // "1.10 - 1.12".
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

      // Applies the same mode test again, so the close-time views end with the same visibility the
      // branch above already gave them.
      int fPcsj = (mode == 0) ? View.VISIBLE : View.GONE;
      vh.findView(R.id.pcsj).setVisibility(fPcsj);
      vh.findView(R.id.pcsj_value).setVisibility(fPcsj);

      // A blank nickname shows zzxd and removes the follow container; otherwise the follow
      // container shows the nickname and zzxd is gone.
      boolean followed = StringUtils.isBlank(item.getBizNickName());
      int fFollow = followed ? View.VISIBLE : View.GONE;
      int fZdxd = followed ? View.GONE : View.VISIBLE;
      View zzxd = vh.findView(R.id.zzxd);
      View follow = vh.findView(R.id.follow_container);
      zzxd.setVisibility(fFollow);
      follow.setVisibility(fZdxd);
      vh.setText2(R.id.follow_value, item.getBizNickName());

    } catch (Exception e) {
      // Failures are logged through LogUtils and leave the row partly bound.
      LogUtils.e(e.toString());
    }

  }

}
