/*
 * Binds an order row that also names its owner. It fills symbol, direction, volume,
 * dollar-formatted profit, open time and price and stop levels, plus the customer's nickname,
 * avatar and broker badge from the user type. The close-time view follows the item's own isClose
 * flag rather than any mode.
 */
package com.solvator.followme.ui.adapter.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.model.trader.TraderOrderItem;
import com.solvator.followme.ui.adapter.ViewHolder;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.followme.widget.AvatarImage;
import com.solvator.followme.widget.BrokerTypeImage;
import com.solvator.followme.widget.TraderBuyInIcon;

import java.util.List;

/**
 * 订单adapter(含头像昵称)
 */

public class OrderAdapter6 extends OrderAdapter {


  public OrderAdapter6(Context context, List data) {
    super(context, data, R.layout.item_order_6);
  }

  @Override
  public final void convert(ViewHolder vh, Object obj, int position) {
    super.convert(vh, obj, position);

    // No try/catch surrounds the binding, so an obj that is not a TraderOrderItem makes convert
    // throw a ClassCastException to its caller.
    TraderOrderItem item = (TraderOrderItem) obj;

    vh.setText2(R.id.trader_type, item.getSYMBOL());
    ((TraderBuyInIcon) vh.findView(R.id.trader_in_or_out)).setCMD(item.getCMD());
    vh.setText2(R.id.number,
        DoubleUtil.doubleTrans(item.getBizVOLUME()) + context.getString(R.string.hand));
    TextView tvProfit = (TextView) vh.findView(R.id.profit);
    TextViewUtil.setColorWithDollar(context, tvProfit, item.getPROFIT());
    vh.setText2(R.id.kcsj_value, item.getBizOpenTime());

    // Uses formatPrice without the item's DIGITS, unlike the adapters that call formatPriceDigits.
    vh.setText2(R.id.stop_lose_value, formatPrice(item.getSL()));
    vh.setText2(R.id.stop_win_value, formatPrice(item.getTP()));
    vh.setText2(R.id.kcjg_value, item.getBizOpenPrice());

    vh.setText2(R.id.nickname, item.getCustomerNickName());
    AvatarImage avatarImage = (AvatarImage) vh.findView(R.id.avatar_image);
    avatarImage.setAvatar(item.getCustomerUserId(), item.getCustomerNickName(),
        item.getUserType(), -1);
    avatarImage.setUserTypeVisibility(View.VISIBLE);

    // INVISIBLE hides the view but keeps its space in the layout, unlike GONE.
    int fPcsj = (item.isClose() ? View.VISIBLE : View.INVISIBLE);
    vh.findView(R.id.pcsj).setVisibility(fPcsj);

    BrokerTypeImage brokerImage = (BrokerTypeImage) vh.findView(R.id.broker);
    brokerImage.setType(item.getUserType());

  }

}
