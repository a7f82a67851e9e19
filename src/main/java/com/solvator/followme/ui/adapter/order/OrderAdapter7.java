/*
 * Binds a closed-order row together with its owner. It fills symbol, direction, volume,
 * dollar-formatted profit, open and close time and price, nickname, avatar and broker badge. Every
 * field is set unconditionally, with no mode or visibility switching.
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

public class OrderAdapter7 extends OrderAdapter {


  public OrderAdapter7(Context context, List data) {
    super(context, data, R.layout.item_order_7);
  }

  @Override
  public final void convert(ViewHolder vh, Object obj, int position) {
    super.convert(vh, obj, position);

    // No try/catch wraps the binding, so a non-TraderOrderItem obj ends convert with a
    // ClassCastException.
    TraderOrderItem item = (TraderOrderItem) obj;
    vh.setText2(R.id.trader_type, item.getSYMBOL());
    ((TraderBuyInIcon) vh.findView(R.id.trader_in_or_out)).setCMD(item.getCMD());
    vh.setText2(R.id.number,
        DoubleUtil.doubleTrans(item.getBizVOLUME()) + context.getString(R.string.hand));
    TextView tvProfit = (TextView) vh.findView(R.id.profit);
    TextViewUtil.setColorWithDollar(context, tvProfit, item.getPROFIT());
    vh.setText2(R.id.kcsj_value, item.getBizOpenTime());
    vh.setText2(R.id.kcjg_value, item.getBizOpenPrice());
    vh.setText2(R.id.pcjg_value, item.getBizClosePrice());
    vh.setText2(R.id.pcsj_value, item.getBizCloseTime());
    vh.setText2(R.id.nickname, item.getCustomerNickName());
    AvatarImage avatarImage = (AvatarImage) vh.findView(R.id.avatar_image);
    // User id, nickname and user type all come from the customer fields, so the avatar, the
    // nickname text and the broker badge describe the same user.
    avatarImage.setAvatar(item.getCustomerUserId(), item.getCustomerNickName(),
        item.getUserType(), -1);
    avatarImage.setUserTypeVisibility(View.VISIBLE);
    BrokerTypeImage brokerImage = (BrokerTypeImage) vh.findView(R.id.broker);
    brokerImage.setType(item.getUserType());

  }

}
