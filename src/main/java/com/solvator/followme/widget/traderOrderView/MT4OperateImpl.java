/*
 * Sends MT4 order commands over the shared AppSocket and keeps trade-panel price views in step
 * with live quotes. The order actions (open, close, delete, set stop loss or take profit) each
 * build an MT4GuadanOrderRequest, serialize it with Gson and emit it on the "order" event. The
 * setRealPrice overloads paint the views once, then register a "q" listener that decodes each
 * pushed quote and, for the order's symbol, re-runs the matching setEditTextValue through a
 * Handler. Prices and symbol settings are read from the static maps in MT4TraderMainFragment, and
 * cancelPriceListener detaches whichever listeners this instance registered.
 */
package com.solvator.followme.widget.traderOrderView;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.httpprotocol.request.onlinetransaction.MT4GuadanOrderRequest;
import com.solvator.followme.httpprotocol.response.onlinetransaction.PriceEventResponse;
import com.solvator.followme.httpprotocol.socketio.AppSocket;
import com.solvator.followme.model.mine.onlinetx.MT4Symbol;
import com.solvator.followme.model.trader.TraderOrderItem;
import com.solvator.followme.ui.fragment.mt4trade.MT4TraderMainFragment;
import com.solvator.basiclib.utils.ArithUtils;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.utils.OnlineTradeUtil;
import com.solvator.followme.utils.Protobuf2Model;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.editText.EditTextWithControl;
import com.google.gson.Gson;

import io.socket.emitter.Emitter;

/**
 * <p>
 * 操作 mt4
 */

public class MT4OperateImpl implements OrderOperate {

    /**
     * One Gson instance serializes every outgoing request built by this object.
     */
    private Gson mGson = new Gson();

    /**
     * Set by setRealPrice and kept so that cancelPriceListener can pass the same listener objects
     * to off("q", ...).
     */
    private Emitter.Listener listener1;
    private Emitter.Listener listener2;

    /**
     * Commands 0, 2 and 4 count as buy; every other value, including negatives, counts as sell.
     */
    private boolean isBuy(int cmd) {
        return cmd == 0 || cmd == 4 || cmd == 2;
    }

    private boolean isBuy(TraderOrderItem item) {
        return item.getCMD() == 0 || item.getCMD() == 4 || item.getCMD() == 2;
    }

    /**
     * 获取当前价格
     *
     * @param priceEventResponse 推送的实时价格
     * @param symbolItem         产品信息
     */
    private void setCurrentPrice(TraderOrderItem orderItem, PriceEventResponse priceEventResponse,
                                 MT4Symbol symbolItem, TextView currentPriceTv) {
        if (orderItem == null) return;
        // Buy orders show the ask and sell orders the bid; when both sources are non-null,
        // symbolItem is written last, so its price is the one left on screen.
        if (isBuy(orderItem.getCMD())) {
            if (priceEventResponse != null)
                currentPriceTv.setText(priceEventResponse.getAsk());
            if (symbolItem != null)
                currentPriceTv.setText(symbolItem.getAsk());

        } else {
            if (priceEventResponse != null)
                currentPriceTv.setText(priceEventResponse.getBid());
            if (symbolItem != null)
                currentPriceTv.setText(symbolItem.getBid());
        }
    }

    /**
     * 设置挂单的实时价格 等于当前价格
     *
     * @param orderItem        订单数据
     * @param currentPriceTv   当前价格
     */
    final void setEditTextValue(TraderOrderItem orderItem, TextView currentPriceTv) {
        // Here the order is reversed from setCurrentPrice: the pushed price event is applied last,
        // so it overrides the symbol snapshot when both exist.
        MT4Symbol marketItem = MT4TraderMainFragment.symbols.get(orderItem.getSYMBOL());
        PriceEventResponse priceEventResponse = MT4TraderMainFragment.priceEvents.get(orderItem.getSYMBOL());

        if (isBuy(orderItem)) {
            if (marketItem != null)
                currentPriceTv.setText(marketItem.getAsk());
            if (priceEventResponse != null)
                currentPriceTv.setText(priceEventResponse.getAsk());
        } else {
            if (marketItem != null)
                currentPriceTv.setText(marketItem.getBid());
            if (priceEventResponse != null)
                currentPriceTv.setText(priceEventResponse.getBid());
        }
    }

    /**
     * 初始化输入框的值
     *
     * @param orderItem        订单数据
     * @param currentTv        当前价格
     * @param takeProfitTV     最大值
     * @param stopLossTV       最小值
     * @param etTakeProfit     止盈输入框
     * @param etStopLoss       止损输入框
     * @param isChangeValue 是否默认赋值
     */
    final void setEditTextValue(TraderOrderItem orderItem, TextView currentTv, EditTextWithControl etTakeProfit,
                                EditTextWithControl etStopLoss, TextView takeProfitTV, TextView stopLossTV,
                                boolean isChangeValue) {
        PriceEventResponse priceEventResponse = MT4TraderMainFragment.priceEvents.get(orderItem.getSYMBOL());
        MT4Symbol marketItem = MT4TraderMainFragment.symbols.get(orderItem.getSYMBOL());
        // Requires the symbol to be in MT4TraderMainFragment.symbols, because its digits and stops
        // level drive every bound below.
        int digits = marketItem.getDigits();
        // Minimum distance in price units, for example a stops level of 30 with 5 digits gives 30
        // × 10^-5 = 0.0003.
        double diff = marketItem.getStops_level() * Math
                .pow(10, -1 * digits);

        //设置当前价格
        setCurrentPrice(orderItem, priceEventResponse, marketItem, currentTv);

        // Each step of the spinner controls moves one point for the symbol's precision, and values
        // are shown with the same number of decimals.
        etStopLoss.setStep((float) DoubleUtil.getPointsizeByDigits(digits));
        etTakeProfit.setStep((float) DoubleUtil.getPointsizeByDigits(digits));

        etStopLoss.setDigitsAfterZero(digits);
        etTakeProfit.setDigitsAfterZero(digits);

        // When editing, the bounds are measured from the open price; for a buy opened at 1.10000
        // with diff 0.0003 the stop loss label reads "<1.09970" and the take profit label
        // ">1.10030".
        if (isChangeValue) {//在修改数值
            double openPrice = orderItem.getOPEN_PRICE();
            if (isBuy(orderItem)) {
                stopLossTV.setText(String.format("<%s",
                        StringUtils.getStringByDigits(ArithUtils.sub(openPrice, diff), digits)));
                takeProfitTV.setText(">" + StringUtils
                        .getStringByDigits(ArithUtils.add(openPrice, diff), digits));
            } else {
                stopLossTV.setText(String.format(">%s",
                        StringUtils.getStringByDigits(ArithUtils.add(openPrice, diff), digits)));
                takeProfitTV.setText("<" + StringUtils
                        .getStringByDigits(ArithUtils.sub(openPrice, diff), digits));
            }



        } else {//在查看数值

            // When viewing, bounds are measured from the live market price instead: bid for buy
            // orders, ask for sell orders.
            if (isBuy(orderItem)) {//买单止损值小于卖价-diff
                stopLossTV.setText(String.format("<%s",
                        StringUtils.getStringByDigits(
                                ArithUtils.sub(Double.valueOf(marketItem.getBid()), diff), digits)));
                takeProfitTV.setText(">" + StringUtils
                        .getStringByDigits(
                                ArithUtils.add(Double.valueOf(marketItem.getBid()), diff), digits));
            } else {
                stopLossTV.setText(String.format(">%s",
                        StringUtils.getStringByDigits(
                                ArithUtils.add(Double.valueOf(marketItem.getAsk()), diff), digits)));
                takeProfitTV.setText("<" + StringUtils
                        .getStringByDigits(
                                ArithUtils.sub(Double.valueOf(marketItem.getAsk()), diff), digits));
            }
        }

        // With no stop loss on the order, the field gets only a placeholder built from the bound
        // label; it is passed through subLast for buys and addLast for sells.
        if (orderItem.getSL() == 0 && stopLossTV.getText().length() > 0) {
            if (isBuy(orderItem)) {//买单末尾-
                // substring(1) strips the leading "<" or ">" added above so only the number
                // reaches DoubleUtil.
                etStopLoss.setEmptyValue(DoubleUtil.subLast(stopLossTV.getText().toString().trim().substring(1)));
            } else {//卖单末尾+
                etStopLoss.setEmptyValue(DoubleUtil.addLast(stopLossTV.getText().toString().trim().substring(1)));

            }
        } else if (etStopLoss.getValue() == 0) {
            // Formatted with the order's own DIGITS rather than the symbol's digits used for the
            // bounds.
            etStopLoss.setValue(StringUtils.getStringByDigits(orderItem.getSL(), orderItem.getDIGITS()));
        }
        // Take profit follows the same rules as stop loss, with addLast for buys and subLast for
        // sells.
        if (orderItem.getTP() == 0 && takeProfitTV.getText().length() > 0) {
            if (isBuy(orderItem)) {//买单末尾+
                etTakeProfit.setEmptyValue(DoubleUtil.addLast(takeProfitTV.getText().toString().trim().substring(1)));
            } else {//卖单末尾-
                etTakeProfit.setEmptyValue(DoubleUtil.subLast(takeProfitTV.getText().toString().trim().substring(1)));
            }
        } else if (etTakeProfit.getValue() == 0) {
            etTakeProfit.setValue(StringUtils.getStringByDigits(orderItem.getTP(), orderItem.getDIGITS()));
        }
    }

    /**
     * Does nothing when no user is logged in; code 215 is sent when isAmend is true and 212
     * otherwise, and only one of tp or sl is filled per request.
     */
    private void setST_SL(TraderOrderItem orderItem, boolean isAmend, double price, boolean isTP) {
        if (FollowMeApplication.isLoggedIn()) {
            MT4GuadanOrderRequest mt4GuadanOrderRequest = new MT4GuadanOrderRequest();
            mt4GuadanOrderRequest.setCode(isAmend ? 215 : 212);
            mt4GuadanOrderRequest.setTicket(orderItem.getTICKET());
            mt4GuadanOrderRequest.setToken(AppSocket.getToken());
            mt4GuadanOrderRequest.setUserID(FollowMeApplication.currentUser.getId());
            if (isTP) {
                // A price of 0 is sent as null, which Gson leaves out of the JSON by default.
                mt4GuadanOrderRequest.setTp(price == 0 ? null : price);
            } else {
                mt4GuadanOrderRequest.setSl(price == 0 ? null : price);
            }
            String json = mGson.toJson(mt4GuadanOrderRequest);
            LogUtils.i("Set TP : " + json);
            AppSocket.getInstance().emit("order", json);
        }
    }

    /**
     * 取消价格实时监听
     */
    @Override
    public void cancelPriceListener() {
        // Each listener is null until its setRealPrice overload has run, so calling this first is
        // harmless.
        if (listener1 != null)
            AppSocket.getInstance().off("q", listener1);
        if (listener2 != null)
            AppSocket.getInstance().off("q", listener2);
    }

    @Override
    public boolean checkStopLimit(TraderOrderItem orderItem, EditTextWithControl etTakeProfit,
                                  EditTextWithControl etStopLoss, TextView takeProfitTV, TextView stopLossTV,
                                  boolean isChangeValue) {
        // The buy flag comes from the order's CMD, so pending buy types 2 and 4 are checked as
        // buys.
        return OnlineTradeUtil.checkStopLimit(etStopLoss, etTakeProfit, stopLossTV, takeProfitTV, isBuy(orderItem));

    }

    /**
     * 平仓
     *
     * @param orderItem 订单数据
     * @param volume    手数
     * @param cmd       买卖方向
     */
    @Override
    public void closeOrder(TraderOrderItem orderItem, int volume, int cmd) {
        // Like the other order actions, sends nothing when logged out.
        if (FollowMeApplication.isLoggedIn()) {
            final MT4GuadanOrderRequest mt4GuadanOrderRequest = new MT4GuadanOrderRequest();
            mt4GuadanOrderRequest.setToken(AppSocket.getToken());
            mt4GuadanOrderRequest.setUserID(FollowMeApplication.currentUser.getId());
            mt4GuadanOrderRequest.setCode(211);
            // The three buy command values collapse to 0 and everything else to 1 before sending.
            mt4GuadanOrderRequest.setCmd(isBuy(cmd) ? 0 : 1);
            mt4GuadanOrderRequest.setSymbol(orderItem.getSYMBOL());
            mt4GuadanOrderRequest.setVolume(volume);
            mt4GuadanOrderRequest.setTicket(orderItem.getTICKET());
            // The current time in milliseconds serves as the request's tqid.
            mt4GuadanOrderRequest.setTqid(String.valueOf(System.currentTimeMillis()));

            String json = mGson.toJson(mt4GuadanOrderRequest);
            LogUtils.d("close order info : " + json);
            AppSocket.getInstance().emit("order", json);
        }
    }

    /**
     * 取消挂单
     *
     * @param orderItem 挂单数据
     */
    @Override
    public void deleteOrder(TraderOrderItem orderItem) {
        // Only the ticket, token and user ID identify the pending order; code 214 is used.
        if (FollowMeApplication.isLoggedIn()) {
            MT4GuadanOrderRequest mt4GuadanOrderRequest = new MT4GuadanOrderRequest();
            mt4GuadanOrderRequest.setCode(214);
            mt4GuadanOrderRequest.setTicket(orderItem.getTICKET());
            mt4GuadanOrderRequest.setToken(AppSocket.getToken());
            mt4GuadanOrderRequest.setUserID(FollowMeApplication.currentUser.getId());
            String json = mGson.toJson(mt4GuadanOrderRequest);
            AppSocket.getInstance().emit("order", json);
        }
    }

    @Override
    public void setRealPrice(final TraderOrderItem orderItem, final TextView currentPriceTv) {
        // Paints once right away so the view shows a price before the first push arrives.
        setEditTextValue(orderItem, currentPriceTv);

        // A Handler created without a Looper binds to the calling thread, so socket callbacks
        // reach the view on that thread instead of the socket's.
        Handler handler2 = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                setEditTextValue(orderItem, currentPriceTv);
            }
        };
        listener2 = args -> {
            // The first argument of a "q" event is a protobuf byte array holding one quote.
            PriceEventResponse priceEventResponse = Protobuf2Model.convertPriceEventResponse((byte[]) args[0]);
            // Quotes for other symbols are ignored; String.valueOf also covers a null symbol,
            // which never matches.
            if (String.valueOf(orderItem.getSYMBOL()).equals(priceEventResponse.getOffersymb())) {
                handler2.sendEmptyMessage(0);
            }

        };
        AppSocket.getInstance().on("q", listener2);

    }

    @Override
    public void setRealPrice(final TraderOrderItem orderItem, final TextView currentPriceTv,
                             final EditTextWithControl etTakeProfit, final EditTextWithControl etStopLoss, final TextView takeProfitTV, final TextView stopLossTV, final boolean isChangeValue) {
        // Same flow as the two-argument overload, but each matching tick recomputes the bounds and
        // input fields as well as the current price.
        setEditTextValue(orderItem, currentPriceTv, etTakeProfit, etStopLoss, takeProfitTV, stopLossTV, isChangeValue);

        Handler handler1 = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                setEditTextValue(orderItem, currentPriceTv, etTakeProfit, etStopLoss, takeProfitTV, stopLossTV, isChangeValue);
            }
        };

        listener1 = args -> {
            PriceEventResponse priceEventResponse = Protobuf2Model.convertPriceEventResponse((byte[]) args[0]);
            if (String.valueOf(orderItem.getSYMBOL()).equals(priceEventResponse.getOffersymb())) {
                handler1.sendEmptyMessage(0);
            }
        };

        AppSocket.getInstance().on("q", listener1);

    }

    @Override
    public void setStopLose(TraderOrderItem orderItem, double stopLoss, boolean isAmend) {
        // The false flag routes the price into the request's sl field.
        setST_SL(orderItem, isAmend, stopLoss, false);
    }

    @Override
    public void setStopWin(TraderOrderItem orderItem, double stopProfit, boolean isAmend) {
        // The true flag routes the price into the request's tp field.
        setST_SL(orderItem, isAmend, stopProfit, true);
    }

    /**
     * 下单
     *
     * @param symbolName          产品名称
     * @param volumeAmendEditText 手数
     * @param isBuy               买卖方向
     */
    @Override
    public boolean takeOrder(Context context, String symbolName, EditTextWithControl volumeAmendEditText, boolean isBuy) {
        // Builds the request first, then runs the volume and margin checks; the order is emitted
        // only if both pass, and any exception is logged and reported as false.
        try {
            MT4GuadanOrderRequest mt4GuadanOrderRequest = new MT4GuadanOrderRequest();
            mt4GuadanOrderRequest.setCode(210);
            mt4GuadanOrderRequest.setSymbol(symbolName);
            mt4GuadanOrderRequest.setToken(AppSocket.getToken());
            mt4GuadanOrderRequest.setTqid("" + System.currentTimeMillis());
            mt4GuadanOrderRequest.setUserID(FollowMeApplication.currentUser.getId());
            double value = volumeAmendEditText.getValue();
            // Rounded to whole hundredths, e.g. 1.25 lots is sent as 125 and 0.29 as 29.
            mt4GuadanOrderRequest.setVolume((int) Math.round(value * 100));
            int cmd;
            // Market orders use only 0 for buy and 1 for sell.
            if (isBuy) {
                cmd = 0;
            } else {
                cmd = 1;
            }
            mt4GuadanOrderRequest.setCmd(cmd);

            MT4Symbol item = MT4TraderMainFragment.symbols.get(symbolName);
            // Returns false without emitting when the symbol is missing or the volume is rejected
            // by shoushuCheck.
            if (!OnlineTradeUtil.shoushuCheck(item, volumeAmendEditText)) {
                return false;
            }

            // The margin check receives the unscaled lot value, not the hundredths sent in the
            // request.
            if (!OnlineTradeUtil.mmrCheck(context, item, cmd, volumeAmendEditText.getValue())) {
                return false;
            }

            String json = mGson.toJson(mt4GuadanOrderRequest);
            AppSocket.getInstance().emit("order", json);
            return true;
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        return false;
    }
}
