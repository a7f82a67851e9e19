/*
 * Binds order rows using item_order_3. After the base expand binding, it fills ticket, symbol,
 * side, volume, profit, times, stop levels, swaps, points and commission. Its own mode shows the
 * stored close price when 0, otherwise the current price or the open price. Mode 2 shows a delete
 * button whose confirmation dialog sends a delete request over AppSocket. Unlike OrderAdapter2, it
 * does not refresh prices from the cached quotes while binding.
 */
package com.solvator.followme.ui.adapter.order;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.request.onlinetransaction.DeleteGuaDanEventRequest;
import com.solvator.followme.httpprotocol.socketio.AppSocket;
import com.solvator.followme.model.trader.TraderOrderItem;
import com.solvator.followme.ui.adapter.ViewHolder;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.solvator.followme.widget.TraderBuyInIcon;
import com.google.gson.Gson;

import java.util.List;

public class OrderAdapter3 extends OrderAdapter {
    /**
     * This mode belongs to this class alone and is separate from the base class's price mode set
     * by setMode.
     */
    private int mode;

    public OrderAdapter3(Context context, List datas, int mode) {
        super(context, datas, R.layout.item_order_3);
        this.mode = mode;
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object item, int position) {
        // Runs first so the row's expand state and toggle handler are bound before its fields are
        // filled.
        super.convert(viewHolder, item, position);
        try {
            final TraderOrderItem traderOrderItem = (TraderOrderItem) item;

            // 持仓序号
            viewHolder.setText2(R.id.ticket_value, String.valueOf(traderOrderItem.getTICKET()));

            // 品种
            viewHolder.setText2(R.id.trader_type, traderOrderItem.getSYMBOL());

            // 买入买出
            TraderBuyInIcon icon = (TraderBuyInIcon) viewHolder.findView(R.id.trader_in_or_out);
            icon.setCMD(traderOrderItem.getCMD());

            // 手数
            viewHolder.setText2(R.id.number, DoubleUtil.doubleTrans(traderOrderItem.getBizVOLUME()) + context.getString(R.string.hand));

            // 实时盈亏
            TextView tv = (TextView) viewHolder.findView(R.id.profit);
            OrderFactory.setProfitColor(context, tv, traderOrderItem.getPROFIT());

            // 开仓时间
            viewHolder.setText2(R.id.kcsj_value, traderOrderItem.getBizOpenTime());

            // 交易位数
            int mTradeDigits = traderOrderItem.getDIGITS();

            // 止损
            viewHolder.setText2(R.id.stop_lose_value, formatPriceDigits(traderOrderItem.getSL(), mTradeDigits));

            // 征税
            viewHolder.setText2(R.id.taxes_value, String.valueOf(traderOrderItem.getSWAPS() == 0 ? "0.00" : traderOrderItem.getSWAPS()));

            // 止盈
            viewHolder.setText2(R.id.stop_win_value, formatPriceDigits(traderOrderItem.getTP(), mTradeDigits));

            // 平仓时间
            viewHolder.setText2(R.id.pcsj_value, traderOrderItem.getBizCloseTime());

            // 点数
            viewHolder.setText2(R.id.point, DoubleUtil.format2Decimal(traderOrderItem.getPoint()) + context.getString(R.string.dot));

            // 手续费
            viewHolder.setText2(R.id.commission_value, DoubleUtil.format2Decimal(traderOrderItem.getCOMMISSION()));

            // 开仓价格<strong>-</strong>平仓价格
            if (mode == 0) {
                // Mode 0 shows the open price and the stored close price.
                viewHolder.setText2(R.id.kcjg_pcjg, traderOrderItem.getBizOpenPrice() + " - " + traderOrderItem.getBizClosePrice());
            } else {
                // Other modes show the current price, falling back to the open price before any
                // quote has been applied, so the text reads like "1.1 - 1.1".
                viewHolder.setText2(R.id.kcjg_pcjg, traderOrderItem.getBizOpenPrice() + " - "
                        + (traderOrderItem.get_currentPrice() == null ? traderOrderItem.getBizOpenPrice() : traderOrderItem.get_currentPrice()));
            }

            // 平仓时间
            int visibility2 = traderOrderItem.isClose() ? View.VISIBLE : View.INVISIBLE;
            // Close time visibility follows the order's isClose() flag; INVISIBLE keeps the space
            // so the layout does not shift.
            viewHolder.findView(R.id.pcsj).setVisibility(visibility2);
            viewHolder.findView(R.id.pcsj_value).setVisibility(visibility2);

            // 删除挂单
            ImageButton ibDelete = (ImageButton) viewHolder.findView(R.id.delete_guadan);
            // Only mode 2 makes the button visible; the click handler below is attached in every
            // mode.
            if (mode == 2) {
                ibDelete.setVisibility(View.VISIBLE);
            }

            ibDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap inflates a fresh confirmation layout showing the symbol, side icon,
                    // full getVOLUME() amount and getBizOPEN_PRICE open price.
                    View view = LayoutInflater.from(context).inflate(R.layout.view_trader_operate_dialog_pingcang_dialog_confirm, null);
                    TextView tradeType = (TextView) view.findViewById(R.id.trade_typ);
                    TraderBuyInIcon icon = (TraderBuyInIcon) view.findViewById(R.id.buy_icon);
                    TextView hand = (TextView) view.findViewById(R.id.hand);
                    TextView kcjg = (TextView) view.findViewById(R.id.kcjg_value);
                    TextView hint = (TextView) view.findViewById(R.id.title);

                    tradeType.setText(traderOrderItem.getSYMBOL());

                    icon.setCMD(traderOrderItem.getCMD());
                    hand.setText(traderOrderItem.getVOLUME() + context.getString(R.string.hand));
                    kcjg.setText(context.getString(R.string.kaicang) + traderOrderItem.getBizOPEN_PRICE());
                    hint.setText(R.string.sure_to_delete_order);
                    new CustomPromptDialog.Builder(context)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The dialog closes before the request is sent, and no reply
                                    // is handled here.
                                    dialog.dismiss();

                                    // The request carries the ticket as the order id, the socket
                                    // token, the current user id and type 5, and Gson serialises
                                    // it to JSON.
                                    DeleteGuaDanEventRequest deleteGuaDanEventRequest = new DeleteGuaDanEventRequest();
                                    deleteGuaDanEventRequest.setOrdid(String.valueOf(traderOrderItem.getTICKET()));
                                    deleteGuaDanEventRequest.setToken(AppSocket.getToken());
                                    deleteGuaDanEventRequest.setUserID(String.valueOf(FollowMeApplication.currentUser.getId()));
                                    deleteGuaDanEventRequest.setType(5);
                                    String param = new Gson().toJson(deleteGuaDanEventRequest);
                                    // The request is emitted on the "order" event only when a
                                    // socket instance exists; otherwise the tap does nothing
                                    // visible.
                                    if (AppSocket.getInstance() != null) {
                                        LogUtils.i("socket delete order " + traderOrderItem.getTICKET());
                                        AppSocket.getInstance().emit("order", param);
                                    }

                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setContentView(view)
                            .create()
                            .show();
                }
            });
        } catch (Exception e) {
            // Any exception stops binding for this row at that point and is only printed.
            e.printStackTrace();
        }
    }
}
