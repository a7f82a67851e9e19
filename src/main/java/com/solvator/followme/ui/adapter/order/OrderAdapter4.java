/*
 * Binds one order row that can carry trade controls. Each convert call casts the item to
 * TraderOrderItem, refreshes its price, and fills symbol, direction, volume, profit, points, stop
 * levels, swaps and commission, then wires the delete button. Field mode picks what the price cell
 * shows. showOperate together with the broker-account check decides whether the buttons are made
 * visible. The delete button's listener reads the quick-position settings on each click, then
 * shows a one-time prompt, closes the order at once, or hands over to the operate button's delete
 * dialog.
 */
package com.solvator.followme.ui.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.data.shareprefernce.SettingSharePrefernce;
import com.solvator.followme.model.trader.TraderOrderItem;
import com.solvator.followme.ui.adapter.ViewHolder;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.solvator.followme.widget.TraderBuyInIcon;
import com.solvator.followme.widget.traderOrderView.TradeOperateFactory;
import com.solvator.followme.widget.traderOrderView.TraderOrderOperateButton;

import java.util.List;

/**
 * 订单adapter(包含交易按钮, 可以平仓、删除)
 */

public class OrderAdapter4 extends OrderAdapter {

  /**
   * 0 shows open and close price in the price cell; any other value shows open and current price.
   */
  private int    mode;
  private boolean showOperate = false;

  public OrderAdapter4(Context context, List data, int mode, boolean showOperate) {
    super(context, data, R.layout.item_order_4);
    this.mode = mode;
    this.showOperate = showOperate;

  }

  @Override
  public final void convert(ViewHolder vh, Object obj, int position) {
    super.convert(vh, obj, position);

    try {
      TraderOrderItem item = (TraderOrderItem) obj;

      refreshPrice(item);

      vh.setText2(R.id.ticket_value, item.getTICKET() + "");

      vh.setText2(R.id.trader_type, item.getSYMBOL());
      ((TraderBuyInIcon) vh.findView(R.id.trader_in_or_out)).setCMD(item.getCMD());
      vh.setText2(R.id.number, DoubleUtil.doubleTrans(item.getBizVOLUME()) + context.getString(R.string.hand));
      TextView tvProfit = (TextView) vh.findView(R.id.profit);
      OrderFactory.setProfitColor(context, tvProfit, item.getPROFIT());
      vh.setText2(R.id.point, DoubleUtil.format2Decimal(item.getPoint()) + context.getString(R.string.dot));
      vh.setText2(R.id.kcsj_value, item.getBizOpenTime());

      int digit = item.getDIGITS();
      vh.setText2(R.id.stop_lose_value, formatPriceDigits(item.getSL(), digit));
      // Zero is written as the literal "0.00"; any other value uses Java's default string
      // conversion, so it is not padded to two decimals the way zero is.
      vh.setText2(R.id.taxes_value,
          item.getSWAPS() == 0 ? "0.00" : item.getSWAPS() + "");
      vh.setText2(R.id.stop_win_value, formatPriceDigits(item.getTP(), digit));
      vh.setText2(R.id.commission_value, DoubleUtil.format2Decimal(item.getCOMMISSION()));

      // A blank nickname shows the zzxd view and hides the follow container, and a non-blank one
      // does the reverse, so exactly one of the two is visible.
      boolean followed = StringUtils.isBlank(item.getBizNickName());
      int fFollow = followed ? View.VISIBLE : View.GONE;
      int fZdxd = followed ? View.GONE : View.VISIBLE;
      View zzxd = vh.findView(R.id.zzxd);
      View follow = vh.findView(R.id.follow_container);
      zzxd.setVisibility(fFollow);
      follow.setVisibility(fZdxd);
      vh.setText2(R.id.follow_value, item.getBizNickName());

      if (mode == 0) {
        vh.setText2(R.id.kcjg_pcjg,
            item.getBizOpenPrice() + " - " + item.getBizClosePrice());
      } else {
        // A null current price is shown as "--", so an open price of 1.2345 with no current price
        // gives "1.2345 - --".
        vh.setText2(R.id.kcjg_pcjg, TextUtils.concat(item.getBizOpenPrice() + " - ",
            item.get_currentPrice() == null ? "--" : item.get_currentPrice() + ""));
      }

      final TraderOrderOperateButton operateButton =
          (TraderOrderOperateButton) vh.findView(R.id.trader_order_operate_button);
      operateButton.setData(item);
      final ImageButton btnDel = (ImageButton) vh.findView(R.id.delete_guadan);
      // Only this branch changes the two views' visibility; when the condition fails they keep
      // whatever visibility they already had, from the layout or an earlier bind of this row.
      if (showOperate && FollowMeApplication.isBrokerAccount()) {
        btnDel.setVisibility(View.VISIBLE);
        operateButton.setVisibility(View.VISIBLE);
        operateButton.setData(item);
      }

      //是否是第一次进行快捷下单
      final CustomPromptDialog orderDialog = createQuickOrderDialog(btnDel);
      // Settings are read when the click happens, not at bind time. If first-position is set and
      // quick mode is off, the dialog is shown and the hint is marked done. If quick mode is on,
      // the order is closed directly with its raw VOLUME and CMD rather than the displayed
      // BizVOLUME. Otherwise the operate button's delete dialog flow continues.
      btnDel.setOnClickListener(v -> {
        if (SettingSharePrefernce.isFirstPosition(context)
            && !SettingSharePrefernce.isQuickPosition(context)) {
          orderDialog.show();
          SettingSharePrefernce.markFirstPositionDone(context); //标记已完成快捷下单的设置提示
        } else if (SettingSharePrefernce.isQuickPosition(context)) {
          TradeOperateFactory.getInstance().getOrderOperate().closeOrder(item, item.getVOLUME(),
              item.getCMD());
        } else {
          operateButton.createDeleteDialogNextStep();
        }
      });

    } catch (Exception e) {
      // Any failure, including a ClassCastException when obj is not a TraderOrderItem, is only
      // printed, and the row stays partly bound.
      e.printStackTrace();
    }
  }


}
