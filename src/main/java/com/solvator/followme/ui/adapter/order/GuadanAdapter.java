/*
 * Binds one TraderOrderItem row on top of the binding done by OrderAdapter. The row shows the
 * ticket, symbol, buy or sell icon, volume with the hand string, order and current price,
 * expiration, open time, and stop loss and take profit. The operate button appears only for a
 * broker account, and the delete button also needs mode to be 2. Deleting opens a confirmation
 * dialog built from the item's data, and only its confirm button calls deleteOrder on the order
 * operate from TradeOperateFactory. An exception anywhere in binding is printed and the rest of
 * the row is not set.
 */
package com.solvator.followme.ui.adapter.order;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.model.trader.TraderOrderItem;
import com.solvator.followme.ui.adapter.ViewHolder;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.solvator.followme.widget.TraderBuyInIcon;
import com.solvator.followme.widget.traderOrderView.TradeOperateFactory;
import com.solvator.followme.widget.traderOrderView.TraderOrderOperateButton;

import java.util.List;

public class GuadanAdapter extends OrderAdapter {

    /**
     * Set by the caller; here it only decides, when it is 2, that the delete button can show.
     */
    private int mode;

    public GuadanAdapter(Context context, List list, int mode) {
        super(context, list, R.layout.item_order_guadan);
        this.mode = mode;
    }

    @Override
    public void convert(ViewHolder holder, final Object obj, int position) {
        // The parent binds first, so anything below that touches the same views wins.
        super.convert(holder, obj, position);
        try {
            final TraderOrderItem item = (TraderOrderItem) obj;
            // Runs before the price text below reads get_currentPrice.
            refreshPrice(item);

            holder.setText2(R.id.ticket_value, String.valueOf(item.getTICKET()));
            holder.setText2(R.id.trader_type, item.getSYMBOL());
            // 买入卖出图标
            TraderBuyInIcon traderBuyInIcon = (TraderBuyInIcon) holder.findView(R.id.trader_in_or_out);
            // The icon picks its look from the item's CMD value.
            traderBuyInIcon.setCMD(item.getCMD());
            // 手数
            holder.setText2(R.id.number, DoubleUtil.doubleTrans(item.getBizVOLUME()) + context.getString(R.string.hand));

            TextView profitTextView = (TextView) holder.findView(R.id.profit);
            // The order price is formatted with the item's digits. The current price is shown as
            // returned, or -- before its first quote.
            profitTextView.setText(TextUtils.concat("委托  ", StringUtils.getStringByDigits(item.getOPEN_PRICE(), item.getDIGITS()), "\n", "当前  ", item.get_currentPrice() == null ? "--" : item.get_currentPrice()));
            // 有效期
            holder.setText2(R.id.vality_value, item.getEXPIRATION());
            // 开仓时间
            holder.setText2(R.id.kcsj_value, item.getBizOpenTime());
            // 止损止盈
            int digits = item.getDIGITS();
            holder.setText2(R.id.stop_lose_value, formatPriceDigits(item.getSL(), digits));
            holder.setText2(R.id.stop_win_value, formatPriceDigits(item.getTP(), digits));

            TraderOrderOperateButton traderOrderOperateButton = holder.findView(R.id.trader_order_operate_button);
            // The button gets the whole item and is marked for this kind of order before its
            // visibility is set.
            traderOrderOperateButton.setData(item);
            traderOrderOperateButton.setGuadan(true);
            // Visibility is set on every bind, both ways, so a recycled row never keeps the state
            // of an earlier item.
            if (FollowMeApplication.isBrokerAccount()) {
                traderOrderOperateButton.setVisibility(View.VISIBLE);
            } else {
                traderOrderOperateButton.setVisibility(View.GONE);
            }

            ImageButton deleteGuadan = holder.findView(R.id.delete_guadan);
            // Both conditions must hold; for example, a broker account with mode 1 still hides the
            // button.
            if (mode == 2 && FollowMeApplication.isBrokerAccount()) {
                deleteGuadan.setVisibility(View.VISIBLE);
            } else {
                deleteGuadan.setVisibility(View.GONE);
            }
            // The listener is replaced on every bind and captures the final item, so a reused
            // row's button acts on the order bound last.
            deleteGuadan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Inflated with no parent because it becomes the dialog's content view.
                    View confirmView = LayoutInflater.from(context).inflate(R.layout.view_trader_operate_dialog_pingcang_dialog_confirm, null);

                    TextView tradeType = (TextView) confirmView.findViewById(R.id.trade_typ);
                    TraderBuyInIcon buyInIcon = (TraderBuyInIcon) confirmView.findViewById(R.id.buy_icon);
                    TextView hand = (TextView) confirmView.findViewById(R.id.hand);
                    TextView kaicangJiage = (TextView) confirmView.findViewById(R.id.kcjg_value);
                    TextView title = (TextView) confirmView.findViewById(R.id.title);

                    tradeType.setText(item.getSYMBOL());
                    buyInIcon.setCMD(item.getCMD());
                    hand.setText(DoubleUtil.doubleTrans(item.getBizVOLUME()) + context.getString(R.string.hand));
                    // The open price here is getBizOPEN_PRICE as returned, without the digit
                    // formatting used in the row.
                    kaicangJiage.setText(context.getString(R.string.kaicang) + item.getBizOPEN_PRICE());
                    title.setText(R.string.sure_to_delete_order);

                    new CustomPromptDialog.Builder(context)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The dialog closes before deleteOrder runs; the cancel button
                                    // below only closes it.
                                    dialog.dismiss();
                                    TradeOperateFactory.getInstance().getOrderOperate().deleteOrder(item);
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setContentView(confirmView)
                            .create().show();
                }
            });

        } catch (Exception e) {
            // Catches any exception, not only a NullPointerException, so a bad cast or missing
            // view also just skips the rest of the row.
            e.printStackTrace();
        }

    }

}
