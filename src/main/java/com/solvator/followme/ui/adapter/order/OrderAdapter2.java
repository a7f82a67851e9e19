/*
 * Binds order rows using item_order_2. After the base expand binding, it refreshes the order's
 * price from the cached quotes and fills ticket, symbol, side, volume, points, profit, times, stop
 * levels, commission and swaps. In mode2 0 the row shows the close price and close time; other
 * values show the live price and hide the close time. In mode2 1, with delete enabled and a broker
 * account, a close button appears whose tap follows the quick-close setting. Any exception during
 * binding is logged and leaves the row partly filled.
 */
package com.solvator.followme.ui.adapter.order;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.data.shareprefernce.SettingSharePrefernce;
import com.solvator.followme.model.trader.TraderOrderItem;
import com.solvator.followme.ui.adapter.ViewHolder;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.solvator.followme.widget.TraderBuyInIcon;
import com.solvator.followme.widget.traderOrderView.TradeOperateFactory;
import com.solvator.followme.widget.traderOrderView.TraderOrderOperateButton;

import java.util.List;

public class OrderAdapter2 extends OrderAdapter {
    /**
     * Display mode from the constructor. 0 shows closed-order fields, any other value shows live
     * fields, and 1 also allows the close button. It is separate from the base class's price mode
     * set by setMode.
     */
    private int mode2;
    /**
     * The swaps label and value are hidden only when this is false.
     */
    private boolean taxesVisible = true;
    /**
     * The close and operate buttons appear only when this is true, mode2 is 1 and the app reports
     * a broker account.
     */
    private boolean deleteEnabled = false;

    /**
     * Private; instances are made through the public constructor, which also takes deleteEnabled.
     */
    private OrderAdapter2(Context context, List datas, int mode) {
        super(context, datas, R.layout.item_order_2);
        taxesVisible = true;
        mode2 = mode;
    }

    public OrderAdapter2(Context context, List datas, int mode, boolean deleteEnabled) {
        this(context, datas, mode);
        this.mode2 = mode;
        this.deleteEnabled = deleteEnabled;
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object item, int position) {
        // Runs first so the row's expand state and toggle handler are bound before its fields are
        // filled.
        super.convert(viewHolder, item, position);
        try {
            final TraderOrderItem traderOrderItem = (TraderOrderItem) item;
            // Applies any cached quote before profit and current price are read below; through
            // onPriceEvent this can also redraw the list.
            refreshPrice(traderOrderItem);

            // 持仓序号
            viewHolder.setText2(R.id.ticket_value, String.valueOf(traderOrderItem.getTICKET()));

            // 品种
            viewHolder.setText2(R.id.trader_type, traderOrderItem.getSYMBOL());

            // 买入买出
            TraderBuyInIcon icon = (TraderBuyInIcon) viewHolder.findView(R.id.trader_in_or_out);
            icon.setCMD(traderOrderItem.getCMD());

            // 手数
            viewHolder.setText2(R.id.number, DoubleUtil.doubleTrans(traderOrderItem.getBizVOLUME()) + context.getString(R.string.hand));

            // 点数
            viewHolder.setText2(R.id.point, DoubleUtil.format2Decimal(traderOrderItem.getPoint()) + context.getString(R.string.dot));

            // 实时盈亏
            TextView tv = (TextView) viewHolder.findView(R.id.profit);
            OrderFactory.setProfitColor(context, tv, traderOrderItem.getPROFIT());

            // 开仓时间
            viewHolder.setText2(R.id.kcsj_value, traderOrderItem.getBizOpenTime());

            // 交易位数
            int mTradeDigits = traderOrderItem.getDIGITS();

            // 止损
            viewHolder.setText2(R.id.stop_lose_value, formatPriceDigits(traderOrderItem.getSL(), mTradeDigits));

            // 止盈
            viewHolder.setText2(R.id.stop_win_value, formatPriceDigits(traderOrderItem.getTP(), mTradeDigits));

            // 平仓时间
            viewHolder.setText2(R.id.pcsj_value, traderOrderItem.getBizCloseTime());

            // 手续费
            viewHolder.setText2(R.id.commission_value, DoubleUtil.format2Decimal(traderOrderItem.getCOMMISSION()));

            // 征税
            View taxes = viewHolder.findView(R.id.taxes);
            TextView taxesView = (TextView) viewHolder.findView(R.id.taxes_value);

            // 开仓价格<strong>-</strong>平仓价格
            if (mode2 == 0) {
                // Mode 0 shows the stored close price. Other modes show the live current price, or
                // "--" until a quote has been applied.
                viewHolder.setText2(R.id.kcjg_pcjg, traderOrderItem.getBizOpenPrice() + " - " + traderOrderItem.getBizClosePrice());
            } else {
                viewHolder.setText2(R.id.kcjg_pcjg, traderOrderItem.getBizOpenPrice() + " - " + (traderOrderItem.get_currentPrice() == null ? "--" : traderOrderItem.get_currentPrice()));
            }

            // 平仓时间
            int visibility2 = (mode2 == 0) ? View.VISIBLE : View.GONE;
            viewHolder.findView(R.id.pcsj).setVisibility(visibility2);
            viewHolder.findView(R.id.pcsj_value).setVisibility(visibility2);

            // 跟单显示
            int zxdVisibility = StringUtils.isBlank(traderOrderItem.getBizNickName()) ? View.VISIBLE : View.GONE;
            int followVisibility = !StringUtils.isBlank(traderOrderItem.getBizNickName()) ? View.VISIBLE : View.GONE;
            viewHolder.findView(R.id.zzxd).setVisibility(zxdVisibility);
            viewHolder.findView(R.id.follow_container).setVisibility(followVisibility);
            viewHolder.setText2(R.id.follow_value, traderOrderItem.getBizNickName());

            // When taxes are turned off, both the label and the value are hidden.
            if (!taxesVisible) {
                taxes.setVisibility(View.GONE);
                taxesView.setVisibility(View.GONE);
            }

            // Zero swaps shows the fixed text "0.00"; any other value goes through
            // DoubleUtil.doubleTrans.
            taxesView.setText(traderOrderItem.getSWAPS() == 0 ? "0.00" : DoubleUtil.doubleTrans(traderOrderItem.getSWAPS()));

            final TraderOrderOperateButton traderOrderOperateButton = (TraderOrderOperateButton) viewHolder.findView(R.id.trader_order_operate_button);
            ImageButton deleteButton = (ImageButton) viewHolder.findView(R.id.delete_guadan);
            if (this.deleteEnabled && mode2 == 1
                    && FollowMeApplication.isBrokerAccount()) {
                deleteButton.setVisibility(View.VISIBLE);
                // The dialog is built once per binding with the delete button as its replay
                // target, so accepting or postponing runs this click handler again.
                final CustomPromptDialog dialog = createQuickOrderDialog(deleteButton);
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // First tap with quick mode off: the setup dialog opens and the first-use
                        // flag is marked, so later taps skip it. With quick mode on, the full
                        // getVOLUME() amount is closed at once. Otherwise the operate button's own
                        // next-step dialog handles the close.
                        if (SettingSharePrefernce.isFirstPosition(context) && !SettingSharePrefernce.isQuickPosition(context)) {
                            dialog.show();
                            SettingSharePrefernce.markFirstPositionDone(context);
                        } else if (SettingSharePrefernce.isQuickPosition(context)) {
                            TradeOperateFactory.getInstance().getOrderOperate()
                                    .closeOrder(traderOrderItem, traderOrderItem.getVOLUME(), traderOrderItem.getCMD());
                        } else {
                            traderOrderOperateButton.createDeleteDialogNextStep();
                        }
                    }
                });
                traderOrderOperateButton.setVisibility(View.VISIBLE);
                traderOrderOperateButton.setData(traderOrderItem);
            }
        } catch (Exception e) {
            // Any exception stops binding for this row at that point and is only logged.
            LogUtils.e(e.toString());
        }
    }
}
