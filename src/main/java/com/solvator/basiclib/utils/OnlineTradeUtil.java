/*
 * Static helpers behind an order form that handles two instrument models, Symbol and MT4Symbol,
 * both BaseSymbolModel subtypes with BaseSymbolModel overloads that dispatch on runtime type. The
 * setGuadan and setOrder methods write a bound into the stop-loss and win labels as a comparison
 * char plus a formatted price, and set the digits, step and empty value of the matching edit
 * controls. checkStopLimit later parses those same labels back, so a set method must run before
 * the check. The volume checks write errors onto the edit control and may post
 * ShowOnlineOrderPopupWindowEvent on EventBus. Price, change and exchange lookups read the
 * OnlineOrderDataManager singleton maps keyed by symbol name, or quotes passed in or held by the
 * NewAppSocket observer, and the profit methods write the computed point back onto the order item.
 */
package com.solvator.basiclib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel;
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol;
import com.solvator.basiclib.data.viewmodel.symbol.Symbol;
import com.solvator.basiclib.event.ShowOnlineOrderPopupWindowEvent;
import com.solvator.basiclib.manager.OnlineOrderDataManager;
import com.solvator.basiclib.manager.socketio.NewAppSocket;
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse;
import com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem;
import com.solvator.basiclib.net.model.oldmodel.FollowTraderOrderItem;
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse;
import com.solvator.basiclib.widget.editText.EditTextWithControl;

import java.math.BigDecimal;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Has no fields, so results depend only on the arguments and on what OnlineOrderDataManager and
 * the socket observer hold at call time.
 */
public class OnlineTradeUtil {
    /**
     * Builds bounds around a price the caller passes in, not the live quote. For a buy, the stop
     * bound is price minus the spread minus condDistEntryStop, and the win bound is price plus
     * condDistEntryLimit. A sell mirrors both. Both distances are cut to whole numbers by intValue
     * before use. Example with a buy: price 1.2000, ask 1.2002, bid 1.2000 and a stop distance of
     * 0 give a spread of 0.0002 and a stop label of about "<1.1998".
     */
    public static void setGuadanStopLoseWin(Symbol symbol,
                                            double price,
                                            TextView tvStopLossPrice,
                                            TextView tvWinPrice,
                                            EditTextWithControl etStopControl,
                                            EditTextWithControl etWinControl, boolean isBuyOrder) {
        // getAsk and getBid are parsed with Double.valueOf and nothing here catches the result, so
        // a quote that is not a number throws out of the method before any label is touched.
        double spread = ArithUtils.sub(Double.valueOf(symbol.getAsk()), Double.valueOf(symbol.getBid()));

        // Both edits take the symbol's digits and a step derived from those digits, so the arrows
        // move the value by one price unit of this instrument.
        etStopControl.setDigitsAfterZero(symbol.getDigits());
        etWinControl.setDigitsAfterZero(symbol.getDigits());

        etStopControl.setStep((float) DoubleUtil.getPointsizeByDigits(symbol.getDigits()));
        etWinControl.setStep((float) DoubleUtil.getPointsizeByDigits(symbol.getDigits()));
        if (isBuyOrder) {
            // The stop bound only subtracts the spread on the buy side and only adds it on the
            // sell side, so the bound is pushed one spread further away from the price.
            tvStopLossPrice.setText(String.format("<%s", StringUtils.getStringByDigits(ArithUtils.sub(ArithUtils.sub(price, spread), symbol.getCondDistEntryStop().intValue()), symbol.getDigits())));
            tvWinPrice.setText(">" + StringUtils.getStringByDigits(ArithUtils.add(price, symbol.getCondDistEntryLimit().intValue()), symbol.getDigits()));
            // substring(1) drops the leading comparison char before the number goes to
            // DoubleUtil.subLast; a label shorter than one char would throw here. Buy pairs
            // subLast with the stop and addLast with the win, and the sell branch swaps them.
            etStopControl.setEmptyValue(DoubleUtil.subLast(tvStopLossPrice.getText().toString().trim().substring(1)));
            etWinControl.setEmptyValue(DoubleUtil.addLast(tvWinPrice.getText().toString().trim().substring(1)));
        } else {
            tvStopLossPrice.setText(String.format(">%s", StringUtils.getStringByDigits(ArithUtils.add(ArithUtils.add(price, spread), symbol.getCondDistEntryStop().intValue()), symbol.getDigits())));
            tvWinPrice.setText("<" + StringUtils.getStringByDigits(ArithUtils.sub(price, symbol.getCondDistEntryLimit().intValue()), symbol.getDigits()));
            etStopControl.setEmptyValue(DoubleUtil.addLast(tvStopLossPrice.getText().toString().trim().substring(1)));
            etWinControl.setEmptyValue(DoubleUtil.subLast(tvWinPrice.getText().toString().trim().substring(1)));
        }
    }

    /**
     * The MT4 form uses one distance, getStopsLevel, on both sides of the given price and adds no
     * spread. The empty values are the bound text as shown, without subLast or addLast. Any
     * exception is logged and the remaining steps are skipped, so a label can be left set while
     * its edit's empty value is not.
     */
    public static void setGuadanStopLoseWin(MT4Symbol symbol,
                                            double price,
                                            TextView tvStopLossPrice,
                                            TextView tvWinPrice,
                                            EditTextWithControl etStopControl,
                                            EditTextWithControl etWinControl, boolean isBuyOrder) {

        etStopControl.setDigitsAfterZero(symbol.getDigits());
        etWinControl.setDigitsAfterZero(symbol.getDigits());

        etStopControl.setStep((float) DoubleUtil.getPointsizeByDigits(symbol.getDigits()));
        etWinControl.setStep((float) DoubleUtil.getPointsizeByDigits(symbol.getDigits()));
        try {
            double stopsDistance = getStopsLevel(symbol);

            if (isBuyOrder) {
                tvStopLossPrice.setText(String.format("<%s", StringUtils.getStringByDigits(ArithUtils.sub(price, stopsDistance), symbol.getDigits())));
                tvWinPrice.setText(">" + StringUtils.getStringByDigits(ArithUtils.add(price, stopsDistance), symbol.getDigits()));
                etStopControl.setEmptyValue(tvStopLossPrice.getText().toString().trim().substring(1));
                etWinControl.setEmptyValue(tvWinPrice.getText().toString().trim().substring(1));
            } else {
                tvStopLossPrice.setText(String.format(">%s", StringUtils.getStringByDigits(ArithUtils.add(price, stopsDistance), symbol.getDigits())));
                tvWinPrice.setText("<" + StringUtils.getStringByDigits(ArithUtils.sub(price, stopsDistance), symbol.getDigits()));
                etStopControl.setEmptyValue(tvStopLossPrice.getText().toString().trim().substring(1));
                etWinControl.setEmptyValue(tvWinPrice.getText().toString().trim().substring(1));
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Builds bounds from the live quote. A buy works from the bid and a sell from the ask, with
     * condDistStopForTrade and condDistLimitForTrade taken as doubles. Example with a buy: bid
     * 1.1000 and a stop distance of 0.0010 give a stop label of about "<1.0990", and a win
     * distance of 0.0010 gives about ">1.1010".
     */
    @SuppressLint("SetTextI18n")
    public static void setOrderStopLoseWin(Symbol symbol, TextView tvStopLossPrice, TextView tvWinPrice, EditTextWithControl etStopControl, EditTextWithControl etWinControl, boolean isBuyOrder) {

        etStopControl.setDigitsAfterZero(symbol.getDigits());
        etWinControl.setDigitsAfterZero(symbol.getDigits());

        etStopControl.setStep((float) DoubleUtil.getPointsizeByDigits(symbol.getDigits()));
        etWinControl.setStep((float) DoubleUtil.getPointsizeByDigits(symbol.getDigits()));

        if (isBuyOrder) {
            // DoubleUtil.parseDouble is used here instead of Double.valueOf, and unlike the MT4
            // overload there is no try block around the labels.
            tvStopLossPrice.setText(String.format("<%s", StringUtils.getStringByDigits(ArithUtils.sub(DoubleUtil.parseDouble(symbol.getBid()), symbol.getCondDistStopForTrade().doubleValue()), symbol.getDigits())));
            tvWinPrice.setText(">" + StringUtils.getStringByDigits(ArithUtils.add(DoubleUtil.parseDouble(symbol.getBid()), symbol.getCondDistLimitForTrade().doubleValue()), symbol.getDigits()));
            etStopControl.setEmptyValue(DoubleUtil.subLast(tvStopLossPrice.getText().toString().trim().substring(1)));
            etWinControl.setEmptyValue(DoubleUtil.addLast(tvWinPrice.getText().toString().trim().substring(1)));
        } else {
            tvStopLossPrice.setText(String.format(">%s", StringUtils.getStringByDigits(ArithUtils.add(DoubleUtil.parseDouble(symbol.getAsk()), symbol.getCondDistStopForTrade().doubleValue()), symbol.getDigits())));
            tvWinPrice.setText("<" + StringUtils.getStringByDigits(ArithUtils.sub(DoubleUtil.parseDouble(symbol.getAsk()), symbol.getCondDistLimitForTrade().doubleValue()), symbol.getDigits()));
            etStopControl.setEmptyValue(DoubleUtil.addLast(tvStopLossPrice.getText().toString().trim().substring(1)));
            etWinControl.setEmptyValue(DoubleUtil.subLast(tvWinPrice.getText().toString().trim().substring(1)));
        }

    }

    /**
     * Returns false without showing anything when either argument is null. Otherwise it checks
     * three things in order: the minimum, which is the larger of min and step; the maximum; and
     * whether the value is a whole multiple of the step. Only the first failure is reported.
     */
    public static boolean volumeCheck(Symbol symbol, EditTextWithControl etTakeLot) {
        if (symbol == null)
            return false;

        if (etTakeLot == null)
            return false;

        Context context = etTakeLot.getContext();
        double minVolume = symbol.getMinNum();
        double maxVolume = symbol.getMaxNum();
        double stepVolume = symbol.getStepNum();
        // Example: min 0.01 and step 0.1 give a minimum of 0.1, so 0.05 is rejected even though it
        // is above min.
        double finalMinVolume = Math.max(minVolume, stepVolume);
        double take = etTakeLot.getValue();
        // Both BigDecimals are built from the double's decimal string, so 0.1 stays exactly 0.1
        // and the remainder test is not spoiled by binary fractions.
        BigDecimal value = new BigDecimal("" + take);
        BigDecimal value2 = new BigDecimal("" + stepVolume);

        // The remainder is taken before the range checks. A step of zero therefore makes
        // divideAndRemainder throw ArithmeticException, and no error is shown on the field.
        BigDecimal[] decimals = value.divideAndRemainder(value2);
        if (take < finalMinVolume) {
            etTakeLot.setError(context.getString(R.string.error_min_shoushu));
            etTakeLot.showError();
            return false;
        } else if (take > maxVolume) {
            etTakeLot.setError(context.getString(R.string.error_max_shoushu));
            etTakeLot.showError();
            return false;
        }
        // compareTo ignores scale, so a remainder of 0.00 counts as zero. Example: step 0.01 and a
        // value of 0.015 leave a remainder of 0.005, which fails.
        if (decimals[1].compareTo(new BigDecimal(0)) != 0) {
            // The same formatted message, with the step filled in, goes both to the popup event
            // and to the inline error of the field.
            EventBus.getDefault().post(new ShowOnlineOrderPopupWindowEvent(etTakeLot.getContext().getString(R.string.hands_format_error, "" + stepVolume)));
            etTakeLot.setError(etTakeLot.getContext().getString(R.string.hands_format_error, "" + stepVolume));
            etTakeLot.showError();
            return false;
        }

        return true;
    }

    /**
     * Returns true for every input. The BaseSymbolModel dispatcher routes MT4Symbol here together
     * with its type.
     */
    public static boolean mmrCheck(Context context, MT4Symbol mt4Symbol, int type, double value) {
        return true;
    }

    public static boolean mmrCheck(Context context, Symbol symbol, double value) {
        return true;
    }

    /**
     * Same three checks as the Symbol overload, on the MT4Symbol min, max and step. Only the
     * symbol is null-checked, so a null edit control throws at getContext.
     */
    public static boolean volumeCheck(MT4Symbol mt4Symbol, EditTextWithControl etTakeLot) {
        if (mt4Symbol == null)
            return false;

        Context context = etTakeLot.getContext();
        double minVolume = mt4Symbol.getMinNum();
        double maxVolume = mt4Symbol.getMaxNum();
        double stepVolume = mt4Symbol.getStepNum();
        double finalMinVolume = Math.max(minVolume, stepVolume);
        double take = etTakeLot.getValue();
        BigDecimal value = new BigDecimal("" + take);
        BigDecimal value2 = new BigDecimal("" + stepVolume);

        BigDecimal[] decimals = value.divideAndRemainder(value2);
        if (take < finalMinVolume) {
            etTakeLot.setError(context.getString(R.string.error_min_shoushu));
            etTakeLot.showError();
            return false;
        } else if (take > maxVolume) {
            etTakeLot.setError(context.getString(R.string.error_max_shoushu));
            etTakeLot.showError();
            return false;
        }
        if (decimals[1].compareTo(new BigDecimal(0)) != 0) {
            EventBus.getDefault().post(new ShowOnlineOrderPopupWindowEvent(etTakeLot.getContext().getString(R.string.hands_format_error, "" + stepVolume)));
            etTakeLot.setError(etTakeLot.getContext().getString(R.string.hands_format_error, "" + stepVolume));
            etTakeLot.showError();
            return false;
        }
        return true;
    }

    /**
     * Turns stops_level, counted in price units, into a price distance. Example: 30 with 5 digits
     * gives 30 × 10^-5 = 0.0003, within floating-point rounding.
     */
    public static double getStopsLevel(MT4Symbol selectedSymbol) {
        return selectedSymbol.getStops_level() * Math.pow(10, -selectedSymbol.getDigits());
    }

    /**
     * Scales lot_min, lot_max and lot_step by dividing each by 100. The lower bound is lot_min/100
     * on its own, not raised to the step. Example: lot_min 1, lot_max 10000 and lot_step 1 allow
     * 0.01 to 100 in steps of 0.01, so 0.015 fails the step test.
     */
    public static boolean shoushuCheck(MT4Symbol mt4Symbol, EditTextWithControl etTakeLot) {
        if (mt4Symbol == null)
            return false;
        Context context = etTakeLot.getContext();
        double minVolume = mt4Symbol.getLot_min();
        double maxVolume = mt4Symbol.getLot_max();
        double stepVolume = mt4Symbol.getLot_step();
        // Despite its name, finalMinVolume holds lot_max/100 and serves as the upper bound.
        double finalMinVolume = maxVolume / 100;
        double finalStepVolume = stepVolume / 100;
        double take = etTakeLot.getValue();

        BigDecimal value = new BigDecimal("" + take);
        BigDecimal value2 = new BigDecimal("" + finalStepVolume);

        // As in volumeCheck, a scaled step of zero makes this division throw before any range
        // check.
        BigDecimal[] decimals = value.divideAndRemainder(value2);
        if (take < minVolume / 100) {
            etTakeLot.setError(context.getString(R.string.error_min_shoushu));
            etTakeLot.showError();
            return false;
        } else if (take > finalMinVolume) {
            etTakeLot.setError(context.getString(R.string.error_max_shoushu));
            etTakeLot.showError();
            return false;
        }
        if (decimals[1].compareTo(new BigDecimal(0)) != 0) {
            // The message quotes the scaled step, for example 0.01, rather than the raw lot_step.
            EventBus.getDefault().post(new ShowOnlineOrderPopupWindowEvent(etTakeLot.getContext().getString(R.string.hands_format_error, "" + finalStepVolume)));
            etTakeLot.setError(etTakeLot.getContext().getString(R.string.hands_format_error, "" + finalStepVolume));
            etTakeLot.showError();
            return false;
        }
        return true;
    }

    /**
     * Checks only the range, with no step test. The bounds are quantity / baseUnitSize / 100 on
     * int values. Example: min 100000, max 10000000 and base unit 1000 allow 1 to 100. The symbol
     * is not null-checked.
     */
    public static boolean shoushuCheck(Symbol symbol, EditTextWithControl etTakeLot) {
        Context context = etTakeLot.getContext();
        double take = etTakeLot.getValue();

        double minVolume = symbol.getMinQuantity().intValue();
        double maxVolume = symbol.getMaxQuantity().intValue();
        double stepVolume = symbol.getBaseUnitSize().intValue();
        // minV is the upper bound and minMin the lower one. The math is in double, so a base unit
        // of 0 gives Infinity or NaN instead of throwing, and any comparison with NaN is false.
        double minV = maxVolume * 1.0 / stepVolume / 100;
        double minMin = minVolume * 1.0 / stepVolume / 100;

        if (take < minMin) {
            etTakeLot.setError(context.getString(R.string.error_min_shoushu));
            etTakeLot.showError();
            return false;
        } else if (take > minV) {
            etTakeLot.setError(context.getString(R.string.error_max_shoushu));
            etTakeLot.showError();
            return false;
        }
        return true;
    }

    /**
     * Returns 0 when the name is not in the symbol map. For cmd 0, priceType 2 picks the ask
     * change and any other type picks the bid change. Every other cmd swaps the two.
     */
    public static double getExchange(String symbName, int cmd, int priceType) {
        Symbol symbol = OnlineOrderDataManager.getInstance().getSymbolMap().get(symbName);
        if (symbol == null) return 0L;

        if (cmd == 0) {
            return priceType == 2 ? symbol.getAskChange() : symbol.getBidChange();
        }

        return priceType == 2 ? symbol.getBidChange() : symbol.getAskChange();
    }

    /**
     * Treats cmd 0, 2 and 4 as buy; every other code, 6 included, counts as not buy.
     */
    public static boolean isBuy(int cmd) {
        return cmd == 0 || cmd == 4 || cmd == 2;
    }

    public static boolean isBuy(TraderOrderItem orderDetailsItem) {
        return orderDetailsItem.isBuy();
    }

    /**
     * A POINT of exactly 0.0 returns getBizPoint as it is. A non-zero type prints a whole POINT
     * without decimals, so 12.0 becomes "12". Every other case goes through formatDecimal with 2
     * places, so type 0 and 12.0 still take that path.
     */
    public static String getPointString(TraderOrderItem orderDetailsItem, int type) {
        double point = orderDetailsItem.getPOINT();
        if (point == 0.0) {
            return orderDetailsItem.getBizPoint();
        }
        if (type != 0) {
            // whole numbers are shown without decimals
            if (orderDetailsItem.getPOINT() == (int) orderDetailsItem.getPOINT()) {
                return "" + (int) orderDetailsItem.getPOINT();
            }
            point = orderDetailsItem.getPOINT();
        }
        return DoubleUtil.formatDecimal(point, 2);
    }

    /**
     * 用于当前价格，需要考虑ask 类型
     * 买入是ask 卖出是bid
     * 1 bid   @param type
     * 2 ask(限价单不考虑这个类型 取反)
     * 3 bid
     */
    public static SpannableString getCurrentPriceWithIcon(Context context, boolean isAsk, OrderPositionResponse.TradePositionOrder order, int type) {
        // An unknown symbol gives an empty span. With type 2, isAsk alone picks the ask or bid
        // text, while cmd 0 pairs it with the ask change and any other cmd with the bid change.
        // Other types show the bid for cmd 0 and the ask otherwise, each with its own change.
        Symbol symbol = OnlineOrderDataManager.getInstance().getSymbolMap().get(order.getSymbol());
        if (symbol == null) return SpannableString.valueOf("");
        int digits = symbol.getDigits();
        if (order.getCmd() == 0) {
            if (type == 2)
                return SpannableUtil.getOnlinePriceStringWithIcon(context, StringUtils.getStringByDigits(isAsk ? symbol.getAsk() : symbol.getBid(), digits), symbol.getAskChange());
            else
                return SpannableUtil.getOnlinePriceStringWithIcon(context, StringUtils.getStringByDigits(symbol.getBid(), digits), symbol.getBidChange());
        }

        if (type == 2)
            return SpannableUtil.getOnlinePriceStringWithIcon(context, StringUtils.getStringByDigits(isAsk ? symbol.getAsk() : symbol.getBid(), digits), symbol.getBidChange());
        else
            return SpannableUtil.getOnlinePriceStringWithIcon(context, StringUtils.getStringByDigits(symbol.getAsk(), digits), symbol.getAskChange());

    }

    /**
     * With type 2, both cmd branches reduce to isAsk choosing ask or bid, so cmd only matters for
     * other types: bid for cmd 0 and ask otherwise. An unknown symbol gives "".
     */
    public static String getCurrentPrice(OrderPositionResponse.TradePositionOrder order, boolean isAsk, int type) {
        Symbol symbol = OnlineOrderDataManager.getInstance().getSymbolMap().get(order.getSymbol());
        if (symbol == null) return "";
        int digits = symbol.getDigits();
        if (order.getCmd() == 0) {
            if (type == 2)
                return StringUtils.getStringByDigits(isAsk ? symbol.getAsk() : symbol.getBid(), digits);
            else
                return StringUtils.getStringByDigits(symbol.getBid(), digits);
        }

        if (type == 2)
            return StringUtils.getStringByDigits(isAsk ? symbol.getAsk() : symbol.getBid(), digits);
        else
            return StringUtils.getStringByDigits(symbol.getAsk(), digits);
    }

    /**
     * Same selection as the order-based overload, with the name and cmd passed in directly instead
     * of read from an order.
     */
    public static String getCurrentPrice(String symbName, int cmd, boolean isAsk, int type) {
        Symbol symbol = OnlineOrderDataManager.getInstance().getSymbolMap().get(symbName);
        if (symbol == null) return "";
        int digits = symbol.getDigits();
        if (cmd == 0) {
            if (type == 2)
                return StringUtils.getStringByDigits(isAsk ? symbol.getAsk() : symbol.getBid(), digits);
            else
                return StringUtils.getStringByDigits(symbol.getBid(), digits);
        }

        if (type == 2)
            return StringUtils.getStringByDigits(isAsk ? symbol.getAsk() : symbol.getBid(), digits);
        else
            return StringUtils.getStringByDigits(symbol.getAsk(), digits);
    }

    /**
     * Looks up the MT4 map by the item's SYMBOL and shows a span without an icon. A buy shows the
     * ask for type 2 and the bid otherwise; a sell shows the reverse. Each text is paired with the
     * change of the same side.
     */
    public static SpannableString getMT4CurrentPrice(Context context, TraderOrderItem orderDetailsItem, int type) {
        MT4Symbol symbol = OnlineOrderDataManager.getInstance().getMT4SymbolMap().get(orderDetailsItem.getSYMBOL());
        if (symbol == null) return SpannableString.valueOf("");
        int digits = symbol.getDigits();
        if (orderDetailsItem.isBuy()) {
            if (type == 2)
                return SpannableUtil.getOnlinePriceString(context, StringUtils.getStringByDigits(symbol.getAsk(), digits), symbol.getAskChange());
            else
                return SpannableUtil.getOnlinePriceString(context, StringUtils.getStringByDigits(symbol.getBid(), digits), symbol.getBidChange());
        } else {
            if (type == 2)
                return SpannableUtil.getOnlinePriceString(context, StringUtils.getStringByDigits(symbol.getBid(), digits), symbol.getBidChange());
            else
                return SpannableUtil.getOnlinePriceString(context, StringUtils.getStringByDigits(symbol.getAsk(), digits), symbol.getAskChange());
        }
    }

    /**
     * Same choice as getMT4CurrentPrice, but it reads the Symbol map, so an item whose name is
     * only in the MT4 map gives an empty span.
     */
    public static SpannableString getCurrentPrice(Context context, TraderOrderItem orderDetailsItem, int type) {
        Symbol symbol = OnlineOrderDataManager.getInstance().getSymbolMap().get(orderDetailsItem.getSYMBOL());
        if (symbol == null) return SpannableString.valueOf("");
        int digits = symbol.getDigits();
        if (orderDetailsItem.isBuy()) {
            if (type == 2)
                return SpannableUtil.getOnlinePriceString(context, StringUtils.getStringByDigits(symbol.getAsk(), digits), symbol.getAskChange());
            else
                return SpannableUtil.getOnlinePriceString(context, StringUtils.getStringByDigits(symbol.getBid(), digits), symbol.getBidChange());
        } else {
            if (type == 2)
                return SpannableUtil.getOnlinePriceString(context, StringUtils.getStringByDigits(symbol.getBid(), digits), symbol.getBidChange());
            else
                return SpannableUtil.getOnlinePriceString(context, StringUtils.getStringByDigits(symbol.getAsk(), digits), symbol.getAskChange());
        }


    }

    /**
     * Returns only the change value, with the same cmd and type choice as getExchange, and 0 for
     * an unknown symbol.
     */
    public static double getCurrentPriceExchange(OrderPositionResponse.TradePositionOrder order, int type) {
        Symbol symbol = OnlineOrderDataManager.getInstance().getSymbolMap().get(order.getSymbol());
        if (symbol == null) return 0L;
        int digits = symbol.getDigits();

        if (order.getCmd() == 0) {
            if (type == 2)
                return symbol.getAskChange();
            else
                return symbol.getBidChange();
        }

        if (type == 2)
            return symbol.getBidChange();
        else
            return symbol.getAskChange();
    }

    /**
     * The shown side depends only on cmd: codes 2, 4 and 6 show the ask with its change, and every
     * other code, 0 included, shows the bid.
     */
    public static SpannableString getCurrentPricePending(Context context, OrderPositionResponse.TradePositionOrder order, int type) {
        Symbol symbol = OnlineOrderDataManager.getInstance().getSymbolMap().get(order.getSymbol());
        if (symbol == null) return SpannableString.valueOf("");

        int digits = symbol.getDigits();
        //0 buy/2 buy limit/4 buy stop/6 buy stop Limit -1 all
        if (order.getCmd() == 2 || order.getCmd() == 4 || order.getCmd() == 6)
            return SpannableUtil.getOnlinePriceString(context, StringUtils.getStringByDigits(symbol.getAsk(), digits), symbol.getAskChange());
        else
            return SpannableUtil.getOnlinePriceString(context, StringUtils.getStringByDigits(symbol.getBid(), digits), symbol.getBidChange());
    }

    /**
     * Same as the isAsk overload, except that type 2 fixes the side: the ask for cmd 0 and the bid
     * for any other cmd.
     */
    public static SpannableString getCurrentPriceWithIcon(Context context, OrderPositionResponse.TradePositionOrder order, int type) {
        Symbol symbol = OnlineOrderDataManager.getInstance().getSymbolMap().get(order.getSymbol());
        if (symbol == null) return SpannableString.valueOf("");
        int digits = symbol.getDigits();
        if (order.getCmd() == 0) {
            if (type == 2)
                return SpannableUtil.getOnlinePriceStringWithIcon(context, StringUtils.getStringByDigits(symbol.getAsk(), digits), symbol.getAskChange());
            else
                return SpannableUtil.getOnlinePriceStringWithIcon(context, StringUtils.getStringByDigits(symbol.getBid(), digits), symbol.getBidChange());
        }

        if (type == 2)
            return SpannableUtil.getOnlinePriceStringWithIcon(context, StringUtils.getStringByDigits(symbol.getBid(), digits), symbol.getBidChange());
        else
            return SpannableUtil.getOnlinePriceStringWithIcon(context, StringUtils.getStringByDigits(symbol.getAsk(), digits), symbol.getAskChange());

    }

    //region checkStopLimit
    public static boolean checkStopLimit(EditTextWithControl etStopControl,
                                         EditTextWithControl etLimitEditControl,
                                         TextView tvStopLossPrice,
                                         TextView tvWinPrice) {
        // Reads each label's first char as the direction and the rest, with commas removed, as the
        // bound. An empty label or a bound that is not a number throws, and the catch returns
        // false without marking either field. The stop is checked before the limit, so a failing
        // stop hides any limit error.
        try {
            char getStopSymb = tvStopLossPrice.getText().toString().trim().charAt(0);
            char getLimitSymb = tvWinPrice.getText().toString().trim().charAt(0);
            double getStopPrice = Double.valueOf(tvStopLossPrice.getText().toString().trim().substring(1).replace(",", ""));
            double getLimitPrice = Double.valueOf(tvWinPrice.getText().toString().trim().substring(1).replace(",", ""));

            // A raw entry of "0." is rejected outright on either field, before any bound
            // comparison.
            if (TextUtils.equals(etStopControl.getValueStr(), "0.")) {
                etStopControl.showError();
                return false;
            }
            if (TextUtils.equals(etLimitEditControl.getValueStr(), "0.")) {
                etLimitEditControl.showError();
                return false;
            }

            double setStopPrice = etStopControl.getValue();
            double setLimitPrice = etLimitEditControl.getValue();
            LogUtils.d("checkStopLimit: " + getStopSymb + "," + getLimitSymb + "," + getStopPrice + "," + getLimitPrice + "," + setStopPrice + "," + setLimitPrice);
            if (getStopSymb == '>') {
                // For '>', the entry must exceed the bound, but 0 is let through. Example:
                // ">1.1010" rejects 1.1000 and accepts 0.
                if (!(setStopPrice > getStopPrice) && setStopPrice != 0) {
                    etStopControl.showError();
                    return false;
                }
            } else if (getStopSymb == '<') {
                // For '<', the entry must be below the bound and not negative. Example: "<1.0990"
                // rejects 1.1000 and accepts 0 when the bound is positive.
                if (!(setStopPrice < getStopPrice) || !(setStopPrice >= 0)) {
                    etStopControl.showError();
                    return false;
                }
            }

            if (getLimitSymb == '>') {
                if (!(setLimitPrice > getLimitPrice) && setLimitPrice != 0) {
                    etLimitEditControl.showError();
                    return false;
                }
            } else if (getLimitSymb == '<') {
                if (!(setLimitPrice < getLimitPrice) || !(setLimitPrice >= 0)) {
                    etLimitEditControl.showError();
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    //endregion
    public static double getPoint(OrderPositionResponse.TradePositionOrder tradePositionOrder, PriceEventResponse priceEventResponse) {
        // For cmd 0 the current bid is compared with the open price; every other cmd compares the
        // ask the other way round. The difference is scaled by 10^(digits-1).
        double currentPrice;
        if (tradePositionOrder.getCmd() == 0) {
            currentPrice = DoubleUtil.parseDouble(priceEventResponse.getBid());
        } else {
            currentPrice = DoubleUtil.parseDouble(priceEventResponse.getAsk());
        }
        // Example: 5 digits give 10^4, so a bid of 1.10050 against an open of 1.10000 gives 0.0005
        // × 10000 = 5.
        double point = Math.pow(10, tradePositionOrder.getDigits() - 1);
        if (tradePositionOrder.getCmd() == 0) {
            return ArithUtils.mul(ArithUtils.sub(currentPrice, tradePositionOrder.getOpenPrice()), point);
        } else {
            return ArithUtils.mul(ArithUtils.sub(tradePositionOrder.getOpenPrice(), currentPrice), point);
        }
    }

    // Also stores the computed point on the order item
    public static double getProfitAfterChange(PriceEventResponse priceEventResponse, TraderOrderItem orderDetailsItem) {
        // Without a matching Symbol, point size and pip cost stay 1, so the point equals the raw
        // price difference. A Symbol without a point size takes the one its digits give.
        double pointsize = 1L;
        // The map lookup uses the quote's offersymb, not the order's own SYMBOL.
        double pipCost = 1L;
        if (OnlineOrderDataManager.getInstance().getSymbolMap().containsKey(priceEventResponse.getOffersymb())) {
            Symbol symbol = OnlineOrderDataManager.getInstance().getSymbolMap().get(priceEventResponse.getOffersymb());
            pointsize = symbol.getPointsize() != null ? symbol.getPointsize() : DoubleUtil.getPointsizeByDigits(symbol.getDigits());
            int digits = symbol.getDigits();
            pipCost = symbol.getPipCost();
        }

        // OPEN_PRICE is parsed outside the try and throws on bad text. A bad quote keeps the
        // item's previous point.
        double openPrice = Double.valueOf(orderDetailsItem.getOPEN_PRICE());
        double bid = 0L;
        try {
            // The variable named bid holds the ask for a sell, so each side is valued at the price
            // it would close at.
            bid = Double.valueOf(orderDetailsItem.isBuy() ? priceEventResponse.getBid() : priceEventResponse.getAsk());
        } catch (Exception e) {
            LogUtils.e(e.toString());
            // The fallback profit reuses the POINT stored by an earlier call. An item that never
            // had one gives whatever getPOINT returns by default.
            double lastProfit = ArithUtils.mul(orderDetailsItem.getVOLUME(), 100.0, orderDetailsItem.getPOINT(), pipCost);
            return Double.isInfinite(lastProfit) ? 1 : lastProfit;
        }

        double point;
        if (orderDetailsItem.isBuy()) {
            // Example for a buy: open 1.1000, bid 1.1025 and a point size of 0.0001 give 25
            // points. With volume 0.1 and pipCost 1, the profit is 0.1 × 100 × 25 × 1 = 250. The 3
            // is passed to ArithUtils.div as its scale.
            point = ArithUtils.div((bid - openPrice), pointsize, 3);
        } else {
            //卖出/卖入限价/卖出止损 (openPrice-bid)/pointsize
            point = ArithUtils.div((openPrice - bid), pointsize, 3);
        }
        orderDetailsItem.setPOINT(point);
        double profit = ArithUtils.mul(orderDetailsItem.getVOLUME(), 100.0, point, pipCost);
        // An infinite product comes back as 1. NaN is not infinite and passes through unchanged.
        return Double.isInfinite(profit) ? 1 : profit;
    }

    /**
     * Same point and profit math as getProfitAfterChange, but the lots argument replaces the
     * item's VOLUME. The computed point is still written onto the item.
     */
    public static double getProfitAfterChangeByLot(PriceEventResponse priceEventResponse, TraderOrderItem tradeOrderItem, double lots){
        double pointsize = 1L;
        double pipCost = 1L;
        if (OnlineOrderDataManager.getInstance().getSymbolMap().containsKey(priceEventResponse.getOffersymb())) {
            Symbol symbol = OnlineOrderDataManager.getInstance().getSymbolMap().get(priceEventResponse.getOffersymb());
            pointsize = symbol.getPointsize() != null ? symbol.getPointsize() : DoubleUtil.getPointsizeByDigits(symbol.getDigits());
            pipCost = symbol.getPipCost();
        }

        double openPrice = Double.valueOf(tradeOrderItem.getOPEN_PRICE());
        double bid = 0L;
        try {
            bid = Double.valueOf(tradeOrderItem.isBuy() ? priceEventResponse.getBid() : priceEventResponse.getAsk());
        } catch (Exception e) {
            LogUtils.e(e.toString());
            // The fallback also uses the lots argument, multiplied by the POINT stored earlier.
            double lastProfit = ArithUtils.mul(lots, 100.0, tradeOrderItem.getPOINT(), pipCost);
            return Double.isInfinite(lastProfit) ? 1 : lastProfit;
        }
        double point;
        if (tradeOrderItem.isBuy()) {
            point = ArithUtils.div((bid - openPrice), pointsize, 3);
        } else {
            //卖出/卖入限价/卖出止损 (openPrice-bid)/pointsize
            point = ArithUtils.div((openPrice - bid), pointsize, 3);
        }
        tradeOrderItem.setPOINT(point);
        double profit = ArithUtils.mul(lots, 100.0, point, pipCost);
        return Double.isInfinite(profit) ? 1 : profit;

    }

    /**
     * Uses the same codes as isBuy(int): 0, 2 and 4 are buy.
     */
    public static boolean isBuy(FollowTraderOrderItem orderDetailsItem) {
        return orderDetailsItem.getCMD() == 0 || orderDetailsItem.getCMD() == 4 || orderDetailsItem.getCMD() == 2;
    }

    /**
     * A non-empty bizPoint wins. Otherwise the point is formatted to 2 places. Any exception
     * thrown on the way is printed and the method returns an empty string.
     */
    public static String getPointString(FollowTraderOrderItem orderDetailsItem, int type) {

        try {
            if (!TextUtils.isEmpty(orderDetailsItem.getBizPoint())) {
                return orderDetailsItem.getBizPoint();
            } else if (!TextUtils.isEmpty(String.valueOf(orderDetailsItem.getPoint()))) {
                return String.valueOf(DoubleUtil.formatDecimal(Double.valueOf(orderDetailsItem.getPoint()), 2));
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Both labels are parsed and both "0." tests run, but only one field's bound is compared,
     * chosen by isStop. Unlike the four-argument overload, 0 does not pass '>' and '<' needs a
     * strictly positive entry. Example: with ">1.1010", an entry of 0 fails here but passes there.
     */
    public static boolean checkStopLimit(EditTextWithControl etStopControl,
                                         EditTextWithControl etLimitEditControl,
                                         TextView tvStopLossPrice,
                                         TextView tvWinPrice, boolean isStop) {
        try {
            char getStopSymb = tvStopLossPrice.getText().toString().trim().charAt(0);
            char getLimitSymb = tvWinPrice.getText().toString().trim().charAt(0);
            double getStopPrice = Double.valueOf(tvStopLossPrice.getText().toString().trim().substring(1).replace(",", ""));
            double getLimitPrice = Double.valueOf(tvWinPrice.getText().toString().trim().substring(1).replace(",", ""));

            if (TextUtils.equals(etStopControl.getValueStr(), "0.")) {
                etStopControl.showError();
                return false;
            }
            if (TextUtils.equals(etLimitEditControl.getValueStr(), "0.")) {
                etLimitEditControl.showError();
                return false;
            }

            double setStopPrice = etStopControl.getValue();
            double setLimitPrice = etLimitEditControl.getValue();
            LogUtils.d("checkStopLimit: " + getStopSymb + "," + getLimitSymb + "," + getStopPrice + "," + getLimitPrice + "," + setStopPrice + "," + setLimitPrice);
            if (isStop) {
                if (getStopSymb == '>') {
                    if (!(setStopPrice > getStopPrice)) {
                        etStopControl.showError();
                        return false;
                    }
                } else if (getStopSymb == '<') {
                    if (!(setStopPrice < getStopPrice) || !(setStopPrice > 0)) {
                        etStopControl.showError();
                        return false;
                    }
                }
            } else {
                if (getLimitSymb == '>') {
                    if (!(setLimitPrice > getLimitPrice)) {
                        etLimitEditControl.showError();
                        return false;
                    }
                } else if (getLimitSymb == '<') {
                    if (!(setLimitPrice < getLimitPrice) || !(setLimitPrice > 0)) {
                        etLimitEditControl.showError();
                        return false;
                    }
                }
            }

        } catch (Exception e) {
            return false;
        }
        return true;
    }


    /**
     * Uses the same distance as getStopsLevel, on both sides of the bid for a buy and of the ask
     * for a sell. Example: stops_level 30, 5 digits and bid 1.10000 give "<1.09970" and
     * ">1.10030". Parse errors are logged and the rest of the setup is skipped.
     */
    public static void setOrderStopLoseWin(MT4Symbol symbol, TextView tvStopLossPrice, TextView tvWinPrice, EditTextWithControl etStopControl, EditTextWithControl etWinControl, boolean isBuyOrder) {
        etStopControl.setDigitsAfterZero(symbol.getDigits());
        etWinControl.setDigitsAfterZero(symbol.getDigits());
        etStopControl.setStep((float) DoubleUtil.getPointsizeByDigits(symbol.getDigits()));
        etWinControl.setStep((float) DoubleUtil.getPointsizeByDigits(symbol.getDigits()));


        try {
            double stopsDistance = symbol.getStops_level() * Math.pow(10, -symbol.getDigits());
            if (isBuyOrder) {
                tvStopLossPrice.setText(String.format("<%s", StringUtils.getStringByDigits(Double.valueOf(symbol.getBid()) - stopsDistance, symbol.getDigits())));
                tvWinPrice.setText(">" + StringUtils.getStringByDigits(Double.valueOf(symbol.getBid()) + stopsDistance, symbol.getDigits()));
                etStopControl.setEmptyValue(DoubleUtil.subLast(tvStopLossPrice.getText().toString().trim().substring(1)));
                etWinControl.setEmptyValue(DoubleUtil.addLast(tvWinPrice.getText().toString().trim().substring(1)));
            } else {
                tvStopLossPrice.setText(String.format(">%s", StringUtils.getStringByDigits(Double.valueOf(symbol.getAsk()) + stopsDistance, symbol.getDigits())));
                tvWinPrice.setText("<" + StringUtils.getStringByDigits(Double.valueOf(symbol.getAsk()) - stopsDistance, symbol.getDigits()));
                etStopControl.setEmptyValue(DoubleUtil.addLast(tvStopLossPrice.getText().toString().trim().substring(1)));
                etWinControl.setEmptyValue(DoubleUtil.subLast(tvWinPrice.getText().toString().trim().substring(1)));
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    /**
     * Dispatches on runtime type. Null or any other subtype leaves the labels and edits untouched.
     */
    public static void setOrderStopLoseWin(BaseSymbolModel baseSymbolModel, TextView tvStopLossPrice, TextView tvWinPrice, EditTextWithControl etStopControl, EditTextWithControl etWinControl, boolean isBuyOrder) {
        if (baseSymbolModel instanceof Symbol) {
            setOrderStopLoseWin((Symbol) baseSymbolModel, tvStopLossPrice, tvWinPrice, etStopControl, etWinControl, isBuyOrder);
        } else if (baseSymbolModel instanceof MT4Symbol) {
            setOrderStopLoseWin((MT4Symbol) baseSymbolModel, tvStopLossPrice, tvWinPrice, etStopControl, etWinControl, isBuyOrder);
        }

    }

    /**
     * The step of the price edit follows getPointsize only when that is set; otherwise its step
     * stays as it was. The price edit's current value then becomes the base price for the bounds.
     */
    public static void setGuadanStopLoseWin(Symbol symbol,
                                            EditTextWithControl etStepControl,
                                            TextView tvStopLossPrice,
                                            TextView tvWinPrice,
                                            EditTextWithControl etStopControl,
                                            EditTextWithControl etWinControl, boolean isBuyOrder) {

        if (symbol.getPointsize() != null)
            etStepControl.setStep(symbol.getPointsize().floatValue());
        setGuadanStopLoseWin(symbol, etStepControl.getValue(), tvStopLossPrice, tvWinPrice, etStopControl, etWinControl, isBuyOrder);

    }

    /**
     * The MT4 form always derives the price edit's step from digits before reading its value as
     * the base price.
     */
    public static void setGuadanStopLoseWin(MT4Symbol symbol,
                                            EditTextWithControl etStepControl,
                                            TextView tvStopLossPrice,
                                            TextView tvWinPrice,
                                            EditTextWithControl etStopControl,
                                            EditTextWithControl etWinControl, boolean isBuyOrder) {

        etStepControl.setStep((float) DoubleUtil.getPointsizeByDigits(symbol.getDigits()));

        setGuadanStopLoseWin(symbol, etStepControl.getValue(), tvStopLossPrice, tvWinPrice, etStopControl, etWinControl, isBuyOrder);

    }

    /**
     * Dispatches on runtime type. Null or any other subtype does nothing.
     */
    public static void setGuadanStopLoseWin(BaseSymbolModel baseSymbolModel,
                                            double price,
                                            TextView tvStopLossPrice,
                                            TextView tvWinPrice,
                                            EditTextWithControl etStopControl,
                                            EditTextWithControl etWinControl, boolean isBuyOrder) {
        if (baseSymbolModel instanceof Symbol) {
            setGuadanStopLoseWin((Symbol) baseSymbolModel, price, tvStopLossPrice, tvWinPrice, etStopControl, etWinControl, isBuyOrder);
        } else if (baseSymbolModel instanceof MT4Symbol) {
            setGuadanStopLoseWin((MT4Symbol) baseSymbolModel, price, tvStopLossPrice, tvWinPrice, etStopControl, etWinControl, isBuyOrder);
        }

    }

    /**
     * Returns 1.0 for an unknown symbol or an infinite rate. A rate of 1 over a zero price is
     * caught by that infinite test.
     */
    public static double getExchangeMT4(String Symb, String PAccountCurrency, String role) {
        Map<String, MT4Symbol> all_symbol_list = OnlineOrderDataManager.getInstance().getMT4SymbolMap();

        double exchangeRate = 1.0;
        MT4Symbol mt4SymbolData = all_symbol_list.get(Symb);
        if (mt4SymbolData == null) {
            return 1.0;
        }
        // With profitMode 0, a name starting with USD uses 1 over its own price, and a name with
        // USD later on gives 1. Any other name is a cross: example, for "EURGBP" it tries "USDGBP"
        // and takes 1 over its price, or else uses the "GBPUSD" price directly.
        if (mt4SymbolData.getProfitMode() == 0) {
            // substring(0, 3) throws on names shorter than 3 chars, and the cross branch needs at
            // least 6.
            if (Symb.substring(0, 3).equals("USD")) {
                exchangeRate = 1 / getValue(Symb, role);
            } else if (Symb.indexOf("USD") > 0) {
                exchangeRate = 1;
            } else {
                String leftBuy = getLikeSymb("USD" + Symb.substring(3, 6));
                String leftProfit = getLikeSymb(Symb.substring(3, 6) + "USD");
                // getLikeSymb returns its input when nothing matches, so this null test sends an
                // unlisted USD-first name to the other pair, whose price may itself fall back to
                // 1.0.
                if (all_symbol_list.get(leftBuy) == null) {
                    exchangeRate = getValue(leftProfit, role);
                } else {
                    exchangeRate = 1 / getValue(leftBuy, role);
                }
            }
        } else {
            // Other profit modes convert through the account currency instead. An empty value or
            // USD gives 1; otherwise the same USD-first then USD-last lookup applies.
            if (TextUtils.isEmpty(PAccountCurrency) || PAccountCurrency.equals("USD")) {
                exchangeRate = 1;
            } else {
                String leftBuy = getLikeSymb("USD" + PAccountCurrency);
                String leftProfit = getLikeSymb(PAccountCurrency + "USD");
                if (all_symbol_list.get(leftBuy) == null) {
                    exchangeRate = getValue(leftProfit, role);
                } else {
                    exchangeRate = 1 / getValue(leftBuy, role);
                }
            }
        }

        if (Double.isInfinite(exchangeRate)) {
            return 1.0;
        }
        return exchangeRate;
    }

    /**
     * "B" reads the bid and "S" the ask; any other role returns 1.0. The socket observer's live
     * quote comes first, then the Symbol map, then the MT4 map. A name found nowhere gives 1.0,
     * which makes callers' 1 / value equal 1.
     */
    public static double getValue(String symbol, String role) {
        PriceEventResponse subscribePrice = null;
        if (NewAppSocket.Manager.Companion.getInstance().getObserver() != null) {
            subscribePrice = NewAppSocket.Manager.Companion.getInstance().getObserver().getPriceResponses().get(symbol);
        }
        double value = 1.0;
        // Once a socket quote exists, the maps are not consulted, even if the role matches neither
        // "B" nor "S".
        if (subscribePrice != null) {
            if ("B".equals(role)) {
                value = DoubleUtil.parseDouble(subscribePrice.getBid());
            } else if ("S".equals(role)) {
                value = DoubleUtil.parseDouble(subscribePrice.getAsk());
            }
        } else {
            Symbol nowSymbol = OnlineOrderDataManager.getInstance().getSymbolMap().get(symbol);
            MT4Symbol mt4Symbol = OnlineOrderDataManager.getInstance().getMT4SymbolMap().get(symbol);
            if (nowSymbol != null) {
                if ("B".equals(role)) {
                    value = DoubleUtil.parseDouble(nowSymbol.getBid());
                } else if ("S".equals(role)) {
                    value = DoubleUtil.parseDouble(nowSymbol.getAsk());
                }
            } else if (mt4Symbol != null) {
                if ("B".equals(role)) {
                    value = DoubleUtil.parseDouble(mt4Symbol.getBid());
                } else if ("S".equals(role)) {
                    value = DoubleUtil.parseDouble(mt4Symbol.getAsk());
                }
            }
        }
        return value;
    }

    /**
     * An exact key in the MT4 map is returned at once. Otherwise the first MT4 symbol whose name
     * contains the text wins, in the map's iteration order; example, "USDJPY" could match a listed
     * "USDJPYx". With no match, the input comes back unchanged.
     */
    public static String getLikeSymb(String symbol) {
        String ret = symbol;
        Map<String, MT4Symbol> symbol_list = OnlineOrderDataManager.getInstance().getMT4SymbolMap();
        MT4Symbol sym = symbol_list.get(ret);
        if (sym != null) {
            return ret;
        }
        for (MT4Symbol updateSymble : symbol_list.values()) {
            if (updateSymble.getSymbol().indexOf(symbol) != -1) {
                ret = updateSymble.getSymbol();
                break;
            }
        }
        return ret;
    }

    /**
     * Returns false for null or any model that is neither Symbol nor MT4Symbol, without showing an
     * error.
     */
    public static boolean shoushuCheck(BaseSymbolModel model, EditTextWithControl etTakeLot) {
        if (model instanceof Symbol) {
            return shoushuCheck((Symbol) model, etTakeLot);
        } else if (model instanceof MT4Symbol) {
            return shoushuCheck((MT4Symbol) model, etTakeLot);
        }
        return false;
    }

    /**
     * The type value is only passed on for MT4Symbol. Null or any other model gives false.
     */
    public static boolean mmrCheck(Context context, BaseSymbolModel baseSymbol, int type, double t) {
        if (baseSymbol instanceof Symbol) {
            return mmrCheck(context, (Symbol) baseSymbol, t);
        } else if (baseSymbol instanceof MT4Symbol) {
            return mmrCheck(context, (MT4Symbol) baseSymbol, type, t);
        }
        return false;
    }

    /**
     * Returns null when the name is not a key of the MT4 map.
     */
    public static MT4Symbol getMT4SymbolFromName(String symb) {
        return OnlineOrderDataManager.getInstance().getMT4SymbolMap().get(symb);
    }

    /**
     * Returns null when the name is not a key of the Symbol map.
     */
    public static Symbol getSymbolFromName(String symb) {
        return OnlineOrderDataManager.getInstance().getSymbolMap().get(symb);
    }
}
