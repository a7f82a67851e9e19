/*
 * Static helpers behind the order-entry and position screens for two kinds of instruments:
 * `Symbol` quotes, read from `TraderMainFragment.symbolMap` and `priceMap`, and `MT4Symbol`
 * quotes, read from `MT4TraderMainFragment.symbols` and `priceEvents`. They check the price and
 * lot-size inputs typed into `EditTextWithControl` fields. They also write "<" or ">" bound hints
 * for stop-loss and take-profit into `TextView`s, then read those hints back to set each editor's
 * empty value. On each price event they recompute an order's points and floating profit, convert
 * amounts to USD through `getValue`, and compare the required margin with
 * `OrderFragment.availableMargin`. All of this reads static maps held by those fragments, so the
 * quotes must be loaded there before any method here is called.
 */
package com.solvator.followme.utils;

import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.ArithUtils;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.StringUtils;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.onlinetransaction.PriceEventResponse;
import com.solvator.followme.model.mine.onlinetx.MT4Symbol;
import com.solvator.followme.model.mine.onlinetx.Symbol;
import com.solvator.followme.model.trader.TraderOrderItem;
import com.solvator.followme.ui.fragment.mt4trade.MT4TraderMainFragment;
import com.solvator.followme.ui.fragment.onlinetrade.OrderFragment;
import com.solvator.followme.ui.fragment.onlinetrade.TraderMainFragment;
import com.solvator.basiclib.widget.editText.EditTextWithControl;
import com.solvator.followme.widget.FollowMeToast;

import java.util.Iterator;
import java.util.Map;

/**
 * Holds no state of its own; every member is static and works on the fragments' shared static maps
 * and on the views passed in.
 */
public class OnlineTradeUtil {
    /**
     * 检查bid,ask的数量被不超过100万
     */
    public static boolean checkStopLimit(EditTextWithControl etWithControlAsk, EditTextWithControl etWithControlBid, double ask, double bid, boolean isBuy) {
        // Each branch below assigns the result and calls `showError` on the first field that
        // fails, so at most one field is marked per call.
        boolean result;
        // The exact text "0." is a value that is still being typed and is rejected before
        // `getValue` is read.
        if (TextUtils.equals(etWithControlAsk.getValueStr(), "0.")) {
            result = false;
            etWithControlAsk.showError();
        } else if (TextUtils.equals(etWithControlBid.getValueStr(), "0.")) {
            result = false;
            etWithControlBid.showError();
        } else {
            double valueAsk = etWithControlAsk.getValue();
            double valueBid = etWithControlBid.getValue();
            if (isBuy) {
                // `&&` binds tighter than `||`, so a zero value is accepted as "not set", while a
                // negative value or one of 1E06 or more always fails. For a buy with market ask
                // 1.2000, entering 1.1990 passes and entering 1.2000 fails.
                if (valueAsk >= ask && valueAsk != 0 || valueAsk >= 1E06 || valueAsk < 0) {
                    result = false;
                    etWithControlAsk.showError();
                } else if (valueBid <= bid && valueBid != 0 || valueBid >= 1E06 || valueBid < 0) {
                    result = false;
                    etWithControlBid.showError();
                } else {
                    result = true;
                }
            } else if (valueAsk <= ask && valueAsk != 0 || valueAsk >= 1E06 || valueAsk < 0) {
                result = false;
                etWithControlAsk.showError();
            } else if (valueBid >= bid && valueBid != 0 || valueBid >= 1E06 || valueBid < 0) {
                result = false;
                etWithControlBid.showError();
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Reads the current prices from label text and then applies the numeric overload above.
     */
    public static boolean checkStopLimit(EditTextWithControl etWithControlAsk, EditTextWithControl etWithControlBid, TextView tvAsk, TextView tvBid, boolean isBuy) {
        // `substring(1)` drops the one-character prefix and the commas are removed, so ">1,234.50"
        // parses as 1234.50. Label text that is not a prefix followed by a number makes
        // `Double.valueOf` throw.
        double ask = Double.valueOf(tvAsk.getText().toString().trim().substring(1).replace(",", ""));
        double bid = Double.valueOf(tvBid.getText().toString().trim().substring(1).replace(",", ""));
        return checkStopLimit(etWithControlAsk, etWithControlBid, ask, bid, isBuy);
    }

    public static void setGuadanStopLoseWin(Symbol symbol, EditTextWithControl etWithControlBid, TextView tvStopLose, TextView tvTakeProfit, EditTextWithControl etWithControlTakeProfit,
                                            EditTextWithControl etWithControlStoploseAsk, boolean buy) {
        // With a null point size the editor keeps whatever step it already had.
        if (symbol.getPointsize() != null) {
            etWithControlBid.setStep(symbol.getPointsize().floatValue());
        }
        // The price currently in the pending-price editor becomes the trade price for the
        // `Symbol`/double overload at the end of the class. The two editors passed in take that
        // overload's stop-side and limit-side roles in the order given.
        setGuadanStopLoseWin(symbol, etWithControlBid.getValue(), tvStopLose, tvTakeProfit, etWithControlTakeProfit, etWithControlStoploseAsk, buy);
    }


    /**
     * 买入：止损 < bid，止盈 > ask
     * 卖出：止损 > ask，止盈 < bid
     */
    public static void setOrderStopLoseWin(Symbol symbol, TextView tvStopLose, TextView tvTakeProfit, EditTextWithControl etWithControlTakeProfit,
                                           EditTextWithControl etWithControlStoploseAsk, boolean buy) {
        // Both editors get the symbol's digit count, and the step if a point size exists, before
        // any value is derived from them.
        etWithControlTakeProfit.setDigitsAfterZero(symbol.getDigits());
        etWithControlStoploseAsk.setDigitsAfterZero(symbol.getDigits());
        if (symbol.getPointsize() != null) {
            etWithControlTakeProfit.setStep(symbol.getPointsize().floatValue());
            etWithControlStoploseAsk.setStep(symbol.getPointsize().floatValue());
        }
        if (buy) {//买入
            // Buy hints are "<bid" for stop-loss and ">ask" for take-profit. With bid 1.1000, ask
            // 1.1002 and 4 digits this gives "<1.1000" and ">1.1002".
            tvStopLose.setText(String.format("<%s", StringUtils.getStringByDigits(Double.valueOf(symbol.getBid()), symbol.getDigits())));
            tvTakeProfit.setText(">" + StringUtils.getStringByDigits(Double.valueOf(symbol.getAsk()), symbol.getDigits()));
            // Each hint is read back from its `TextView` without the first character and passed
            // through `DoubleUtil`. The editor named for take-profit gets the value derived from
            // the stop-loss hint, and the other editor gets the value from the take-profit hint.
            etWithControlTakeProfit.setEmptyValue(DoubleUtil.subLast(tvStopLose.getText().toString().trim().substring(1)));
            etWithControlStoploseAsk.setEmptyValue(DoubleUtil.addLast(tvTakeProfit.getText().toString().trim().substring(1)));
        } else {//卖出
            // Sell swaps the sides: stop-loss must be above ask and take-profit below bid, and
            // `addLast`/`subLast` swap accordingly.
            tvStopLose.setText(String.format(">%s", StringUtils.getStringByDigits(Double.valueOf(symbol.getAsk()), symbol.getDigits())));
            tvTakeProfit.setText("<" + StringUtils.getStringByDigits(Double.valueOf(symbol.getBid()), symbol.getDigits()));
            etWithControlTakeProfit.setEmptyValue(DoubleUtil.addLast(tvStopLose.getText().toString().trim().substring(1)));
            etWithControlStoploseAsk.setEmptyValue(DoubleUtil.subLast(tvTakeProfit.getText().toString().trim().substring(1)));
        }
    }

    /**
     * The symbol must be present in `TraderMainFragment.symbolMap`. For buy-side orders, type 2
     * shows the ask and any other type shows the bid; sell-side orders show the opposite price.
     * Each price comes with its change value so `SpannableUtil` can style it.
     */
    public static SpannableString getCurrentPrice(Context context, TraderOrderItem orderItem, int type) {
        Symbol symbol = TraderMainFragment.symbolMap.get(orderItem.getSYMBOL());
        int digits = symbol.getDigits();
        return isBuy(orderItem) ? (type == 2 ?
                SpannableUtil.getOnlinePriceString(context, StringUtils.getStringByDigits(symbol.getAsk(), digits), symbol.getAskChange()) :
                SpannableUtil.getOnlinePriceString(context, StringUtils.getStringByDigits(symbol.getBid(), digits), symbol.getBidChange())) :
                (type == 2 ? SpannableUtil.getOnlinePriceString(context, StringUtils.getStringByDigits(symbol.getBid(), digits), symbol.getBidChange()) :
                        SpannableUtil.getOnlinePriceString(context, StringUtils.getStringByDigits(symbol.getAsk(), digits), symbol.getAskChange()));
    }

    /**
     * Recomputes one order's points and profit from a new price event and stores the rounded
     * points on the order as a side effect.
     */
    public static double getProfitAfterChange(PriceEventResponse priceEvent, TraderOrderItem orderItem) {
        double usdex;
        // An event for a symbol missing from `symbolMap` falls back to 0 digits, which makes the
        // point multiplier below 10^-1 = 0.1.
        int digits = TraderMainFragment.symbolMap.containsKey(priceEvent.getOffersymb()) ?
                TraderMainFragment.symbolMap.get(priceEvent.getOffersymb()).getDigits() :
                0;
        double openPrice = orderItem.getOPEN_PRICE();
        double cmdPrice = 0;
        try {
            // CMD 0 is valued at the event bid and any other CMD at the ask. A parse failure is
            // only logged, which leaves `cmdPrice` at 0.
            cmdPrice = Double.valueOf(orderItem.getCMD() == 0 ?
                    priceEvent.getBid() :
                    priceEvent.getAsk());
        } catch (Exception ex) {
            LogUtils.e(ex.toString());
        }
        double poit;
        // XAU/USD uses a fixed multiplier of 100 and the listed index names use 1. Every other
        // symbol uses 10^(digits-1): with 5 digits, a move of 0.00123 becomes 0.00123 × 10000 =
        // 12.3 points.
        if (priceEvent.getOffersymb().equals("XAU/USD")) {
            poit = 100;
        } else if ("UK100,USDOLLAR,GER30,FRA40,US30,".indexOf(priceEvent.getOffersymb() + ",") >= 0) {
            poit = 1;
        } else {
            poit = Math.pow(10, digits - 1);
        }
        double point;
        if (orderItem.getCMD() == 0) {//买入
            point = DoubleUtil.round2Decimal(poit * (cmdPrice - openPrice));
        } else {//卖出
            point = DoubleUtil.round2Decimal(poit * (openPrice - cmdPrice));
        }
        orderItem.setPoint(point);
        // Per-point value per volume unit: 50 for XAG/USD, 100 for USDOLLAR, 10 otherwise.
        if (priceEvent.getOffersymb().equals("XAG/USD")) {
            usdex = 50;
        } else if (priceEvent.getOffersymb().equals("USDOLLAR")) {
            usdex = 100;
        } else {
            usdex = 10;
        }
        // Profit = points × volume × per-point value × USD rate. For example 12.3 points × 1 × 10
        // × 1.0 = 123.0. An infinite product is replaced by 1.
        double returnValue = point * orderItem.getBizVOLUME() * usdex * getExchange(priceEvent, orderItem);
        if (Double.isInfinite(returnValue)) {
            return 1;
        } else {
            return returnValue;
        }
    }


    /**
     * 真实账户获取汇率
     */
    public static double getExchange(PriceEventResponse priceEvent, TraderOrderItem orderItem) {
        // The event's `pconcur` is the target currency. CMD 0 reads rates on the "B" (bid) side
        // and every other CMD on the "S" (ask) side.
        String curs = priceEvent.getPconcur();
        return getExchange(priceEvent.getOffersymb(), curs, orderItem.getCMD() == 0 ? "B" : "S");

    }

    /**
     * CMD values 0, 2 and 4 count as buy-side and any other value as sell-side. This choice
     * decides which price side the current-price display methods pick.
     */
    public static boolean isBuy(TraderOrderItem orderItem) {
        return orderItem.getCMD() == 0 || orderItem.getCMD() == 4 || orderItem.getCMD() == 2;
    }


    /**
     * Same price-side selection as `getCurrentPrice`, but reads the symbol from
     * `MT4TraderMainFragment.symbols`, where it must be present.
     */
    public static SpannableString getMT4CurrentPrice(Context context, TraderOrderItem orderItem, int type) {
        MT4Symbol symbol = MT4TraderMainFragment.symbols.get(orderItem.getSYMBOL());
        int digits = symbol.getDigits();
        return isBuy(orderItem) ? (type == 2 ?
                SpannableUtil.getOnlinePriceString(context, StringUtils.getStringByDigits(symbol.getAsk(), digits), symbol.getAskChange()) :
                SpannableUtil.getOnlinePriceString(context, StringUtils.getStringByDigits(symbol.getBid(), digits), symbol.getBidChange())) :
                (type == 2 ? SpannableUtil.getOnlinePriceString(context, StringUtils.getStringByDigits(symbol.getBid(), digits), symbol.getBidChange()) :
                        SpannableUtil.getOnlinePriceString(context, StringUtils.getStringByDigits(symbol.getAsk(), digits), symbol.getAskChange()));
    }


    /**
     * The event symbol must exist in `MT4TraderMainFragment.symbols`. CMD 0 is priced at the bid
     * and other CMDs at the ask; a bad price string throws, because this parse is not caught.
     */
    public static double getMT4ProfitAfterChange(PriceEventResponse priceEvent, TraderOrderItem orderItem) {
        MT4Symbol symbol = MT4TraderMainFragment.symbols.get(priceEvent.getOffersymb());
        int orderType = orderItem.getCMD();
        double openPrice = orderItem.getOPEN_PRICE();
        double cmdPrice = Double.parseDouble(orderType == 0 ? priceEvent.getBid() : priceEvent.getAsk());
        // Points use 10^digits, so 5 digits gives 100000. The points are stored on the order
        // unrounded.
        int poitSize = (int) Math.pow(10, symbol.getDigits());
        if (orderType == 0) {//买入
            orderItem.setPoint(poitSize * (cmdPrice - openPrice));
        } else {//卖出
            orderItem.setPoint(poitSize * (openPrice - cmdPrice));
        }
        // Despite its name, `point` holds the order volume.
        double point = orderItem.getBizVOLUME();
        double calculateSymbol;
        if (orderType == 0) {
            calculateSymbol = ArithUtils.sub(cmdPrice, openPrice);
        } else {
            calculateSymbol = ArithUtils.sub(openPrice, cmdPrice);
        }
        double usdex = 0;
        // Profit mode 0 or 1 uses contract size as the value of a whole price unit. Mode 2 uses
        // tick price ÷ tick size. Any other mode leaves 0, so the profit comes out 0.
        switch (symbol.getProfitcal()) {
            case 0:
            case 1:
                usdex = symbol.getContractsize();
                break;
            case 2:
                usdex = symbol.getTickprice() / symbol.getTicksize();
                break;
        }

        // Volume × price difference × unit value × rate. For example 1 × 0.0010 × 100000 × 1.0 =
        // 100.00 after rounding to two decimals; an infinite product returns 1.
        double returnValue = point * calculateSymbol * usdex * getExchangeMT4(priceEvent.getOffersymb(), symbol.getCurrency(), orderType == 0 ? "B" : "S");
        if (Double.isInfinite(returnValue)) {
            return 1;
        } else {
            return DoubleUtil.round2Decimal(returnValue);
        }
    }

    /**
     * 获取交易所需保证金
     */
    private static double getMmrMT4(MT4Symbol symbol, int orderType, double orderCount) {
        double contractSize = symbol.getContractsize();
        double mmr = 0;
        double money = Double.parseDouble(orderType == 0 ? symbol.getAsk() : symbol.getBid());
        double money2 = (Double.parseDouble(symbol.getAsk()) + Double.parseDouble(symbol.getBid())) / 2;
        switch (symbol.getMargincal()) {
            case 0:
                mmr = contractSize * orderCount / symbol.getLeverage() * symbol.getPercentage() / 100;
                break;
            case 1:
                mmr = money * (contractSize * orderCount) * symbol.getPercentage() / 100;
                break;
            case 2:
                mmr = symbol.getInitmargin() * orderCount * symbol.getPercentage() / 100;
                break;
            case 3:
                mmr = money * (contractSize * orderCount) / symbol.getTicksize() * money2 * symbol.getPercentage() / 100;
                break;
            case 4:
                mmr = money * (contractSize * orderCount) / symbol.getLeverage() * symbol.getPercentage() / 100;
                break;
        }
        // The margin is converted to USD with the side reversed: order type 0 reads the "S" rate
        // and other types read the "B" rate.
        return mmr * getExchangeMT4Margin(symbol.getSymbol(), symbol.getMargin_currency(), orderType == 0 ? "S" : "B");
    }

    /**
     * Returns false and shows the insufficient-margin toast when the required margin exceeds the
     * available margin. Equal amounts pass.
     */
    public static boolean mmrCheck(Context context, MT4Symbol symbol, int orderType, double orderCount) {
        boolean result = true;
        double mmr = getMmrMT4(symbol, orderType, orderCount);
        double availableMargin = OrderFragment.availableMargin;
        // 可用保证金为-1时不校验
        if (availableMargin != -1 && mmr > availableMargin) {
            new FollowMeToast(context, R.string.bzjbz);
            result = false;
        }
        return result;
    }


    /**
     * 检验保证金 当前资金是否足够
     */
    public static boolean mmrCheck(Context context, Symbol symbol, double orderCount) {
        // `getMmr` is taken as the margin for a 0.01 lot, so `needMmr` = mmr × 100 × lots. For
        // example mmr 10 and 0.05 lots gives 50.
        double mmrPer100 = symbol.getMmr();//某品种最小手的保证金
        String cursPear = symbol.getOffersymb();
        double currentAccount = OrderFragment.availableMargin;
        boolean result;
        double needMmr = mmrPer100 * (100 * orderCount);
        // Pairs missing from this comma-terminated list need double margin, so the example above
        // becomes 100.
        if ("USD/CNH,EUR/JPY,AUD/JPY,AUD/USD,USD/JPY,EUR/CHF,GBP/JPY,USD/CHF,".indexOf(cursPear + ",") < 0) {
            needMmr = needMmr * 2;
        }
        // Compared directly with `OrderFragment.availableMargin`, with no special value that skips
        // the check.
        if (needMmr > currentAccount) {
            new FollowMeToast(context, R.string.bzjbz);
            result = false;
        } else {
            result = true;
        }
        return result;
    }


    /**
     * Validates a lot count for a `Symbol`. It sets the error text before `showError` so the
     * message matches the failed limit.
     */
    public static boolean shoushuCheck(Symbol symbol, EditTextWithControl editTextWithControl) {
        Context context = editTextWithControl.getContext();
        boolean result;
        if (TextUtils.equals(editTextWithControl.getValueStr(), "0.")) {//点下单  编辑框当前值为0
            result = false;
            editTextWithControl.showError();
        } else {
            String pear = symbol.getOffersymb();
            double valueInput = editTextWithControl.getValue();
            double minSize = symbol.getMinQuantity();
            double maxSize = symbol.getMaxQuantity();
            double baseUnitSize = symbol.getBaseUnitSize();
            double minLimit;
            double maxLimit;
            // XAG/USD turns its quantity bounds into lots by dividing by 5000. Other symbols
            // divide by base unit size and then by 100, so max 5,000,000 with base 1000 allows 50
            // lots and min 1000 allows 0.01.
            if (pear.equals("XAG/USD")) {
                maxLimit = 1.0 * maxSize / 5000;
                minLimit = minSize * 1.0 / 5000;
            } else {
                maxLimit = 1.0 * maxSize / baseUnitSize / 100;
                minLimit = minSize * 1.0 / baseUnitSize / 100;
            }
            // Both comparisons are strict, so a value equal to either limit is accepted.
            if (valueInput < minLimit) {
                editTextWithControl.setError(context.getString(R.string.error_min_shoushu));
                editTextWithControl.showError();
                result = false;
            } else if (valueInput > maxLimit) {
                editTextWithControl.setError(context.getString(R.string.error_max_shoushu));
                editTextWithControl.showError();
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    /**
     * MT4 lot check; its `result` stays false unless the input falls inside both limits. Unlike
     * the `Symbol` overload, it has no "0." pre-check.
     */
    public static boolean shoushuCheck(MT4Symbol symbol, EditTextWithControl editTextWithControl) {
        Context context = editTextWithControl.getContext();
        boolean result = false;
        double minSize = symbol.getLot_min();
        // Both broker lot limits are divided by 100, so `lot_min` 1 and `lot_max` 10000 allow 0.01
        // to 100 lots.
        double maxSize = symbol.getLot_max() / 100;
        double valueInput = editTextWithControl.getValue();
        if (valueInput < minSize / 100) {
            editTextWithControl.setError(context.getString(R.string.error_min_shoushu));
            editTextWithControl.showError();
        } else if (valueInput > maxSize) {
            editTextWithControl.setError(context.getString(R.string.error_max_shoushu));
            editTextWithControl.showError();
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 买入：止损 < bid-止损距离，止盈 > ask+止损距离
     * 卖出：止损 > ask+止损距离，止盈 < bid-止损距离
     */
    public static void setOrderStopLoseWin(MT4Symbol symbol, TextView tvStopLose, TextView tvTakeProfit, EditTextWithControl etWithControlAsk, EditTextWithControl etWithControlBid,
                                           boolean buy) {
        etWithControlAsk.setDigitsAfterZero(symbol.getDigits());
        etWithControlBid.setDigitsAfterZero(symbol.getDigits());
        // The step comes from the digit count rather than from a point-size field, so this path
        // never leaves the step unset.
        etWithControlAsk.setStep((float) DoubleUtil.getPointsizeByDigits(symbol.getDigits()));
        etWithControlBid.setStep((float) DoubleUtil.getPointsizeByDigits(symbol.getDigits()));
        try {
            // The stops level is converted from points to price units: a level of 30 at 5 digits
            // gives 0.00030.
            double distance = symbol.getStops_level() * Math.pow(10, -1 * symbol.getDigits());
            // A buy hints stop-loss below bid − distance and take-profit above ask + distance. The
            // editor named Ask is filled from the stop-loss hint and the editor named Bid from the
            // take-profit hint.
            if (buy) {
                tvStopLose.setText(String.format("<%s",
                        StringUtils.getStringByDigits(Double.valueOf(symbol.getBid()) - distance, symbol.getDigits())));
                tvTakeProfit.setText(">" + StringUtils.getStringByDigits(Double.valueOf(symbol.getAsk()) + distance, symbol.getDigits()));
                etWithControlAsk.setEmptyValue(DoubleUtil.subLast(tvStopLose.getText().toString().trim().substring(1)));
                etWithControlBid.setEmptyValue(DoubleUtil.addLast(tvTakeProfit.getText().toString().trim().substring(1)));
            } else {
                tvStopLose.setText(String.format(">%s",
                        StringUtils.getStringByDigits(Double.valueOf(symbol.getAsk()) + distance, symbol.getDigits())));
                tvTakeProfit.setText("<" + StringUtils.getStringByDigits(Double.valueOf(symbol.getBid()) - distance, symbol.getDigits()));
                etWithControlAsk.setEmptyValue(DoubleUtil.addLast(tvStopLose.getText().toString().trim().substring(1)));
                etWithControlBid.setEmptyValue(DoubleUtil.subLast(tvTakeProfit.getText().toString().trim().substring(1)));
            }
        } catch (Exception ex) {
            LogUtils.e(ex.toString());
        }
    }

    /**
     * Sets the step on the pending-price editor, then passes that editor's current value as the
     * price for the overload below.
     */
    public static void setGuadanStopLoseWin(MT4Symbol symbol, EditTextWithControl etWithControlBid, TextView tvStopLose, TextView tvTakeProfit, EditTextWithControl etWithControlAsk, EditTextWithControl etWithControlBid2, boolean buy) {
        etWithControlBid.setStep((float) DoubleUtil.getPointsizeByDigits(symbol.getDigits()));
        setGuadanStopLoseWin(symbol, etWithControlBid.getValue(), tvStopLose, tvTakeProfit, etWithControlAsk, etWithControlBid2, buy);
    }

    /**
     * 买入：止损 < 价格-止损距离，止盈 > 价格+止损距离
     * 卖出：止损 > 价格+止损距离，止盈 < 价格-止损距离
     */
    public static void setGuadanStopLoseWin(MT4Symbol symbol, double bid, TextView tvStopLose, TextView tvTakeProfit, EditTextWithControl etWithControlAsk, EditTextWithControl etWithControlBid,
                                            boolean buy) {
        etWithControlAsk.setDigitsAfterZero(symbol.getDigits());
        etWithControlBid.setDigitsAfterZero(symbol.getDigits());
        etWithControlAsk.setStep((float) DoubleUtil.getPointsizeByDigits(symbol.getDigits()));
        etWithControlBid.setStep((float) DoubleUtil.getPointsizeByDigits(symbol.getDigits()));
        try {
            double distance = symbol.getStops_level() * Math.pow(10, -1 * symbol.getDigits());
            if (buy) {
                tvStopLose.setText(String.format("<%s",
                        StringUtils.getStringByDigits(ArithUtils.sub(bid, distance), symbol.getDigits())));
                tvTakeProfit.setText(">" + StringUtils.getStringByDigits(ArithUtils.add(bid, distance), symbol.getDigits()));
                etWithControlAsk.setEmptyValue(DoubleUtil.subLast(tvStopLose.getText().toString().trim().substring(1)));
                etWithControlBid.setEmptyValue(DoubleUtil.addLast(tvTakeProfit.getText().toString().trim().substring(1)));
            } else {
                tvStopLose.setText(String.format(">%s",
                        StringUtils.getStringByDigits(ArithUtils.add(bid, distance), symbol.getDigits())));
                tvTakeProfit.setText("<" + StringUtils.getStringByDigits(ArithUtils.sub(bid, distance), symbol.getDigits()));
                etWithControlAsk.setEmptyValue(DoubleUtil.addLast(tvStopLose.getText().toString().trim().substring(1)));
                etWithControlBid.setEmptyValue(DoubleUtil.subLast(tvTakeProfit.getText().toString().trim().substring(1)));
            }
        } catch (Exception ex) {
            LogUtils.e(ex.toString());
        }
    }

    /**
     * Gives the factor that turns an amount in a symbol's quote currency into USD. A blank target
     * currency keeps the factor at 1.
     */
    public static double getExchange(String from, String to, String tradeType) {

        double returnValue = 1;

        if (!StringUtils.isBlank(to)) {
            // A USD target, a symbol quoted against USD (found after index 0) or EUR/CHF needs no
            // conversion. Otherwise the last three characters plus "/USD" name the rate to look
            // up.
            if ("USD".equals(to) || from.indexOf("/USD") > 0 || "EUR/CHF".equals(from)) {
                returnValue = 1;
            } else {
                String realSymb = from.substring(from.length() - 3) + "/USD";
                returnValue = getValue(realSymb, tradeType);
            }

            // Named symbols then override the default lookup one after another, so the last
            // matching `if` decides which rate is read.
            if ("USD/CNH".equals(from)) {
                returnValue = getValue("USD/CNH", tradeType);
            }
            if ("UK100".equals(from)) {
                returnValue = getValue("GBP/USD", tradeType);
            }
            if ("FRA40".equals(from) || "GER30".equals(from)) {
                returnValue = getValue("EUR/USD", tradeType);
            }

            if ("USD/CAD".equals(from) || "USD/JPY".equals(from)) {
                returnValue = getValue(from, tradeType);
            }

            if ("AUD/JPY".equals(from) || "GBP/JPY".equals(from) || "EUR/JPY".equals(from)) {
                returnValue = getValue("USD/JPY", tradeType);
            }

            if ("EUR/CAD".equals(from) || "GBP/CAD".equals(from)) {
                returnValue = getValue("USD/CAD", tradeType);
            }


            // The rate read is then inverted or scaled for each case. For EUR/JPY with USD/JPY at
            // 150, the result is 100 ÷ 150 ≈ 0.667. XAU/USD starts at 1 and becomes 0.1.
            switch (from) {
                case "USD/CAD":
                case "USD/CNH":
                case "EUR/CAD":
                case "GBP/CAD":
                    returnValue = 1 / returnValue;
                    break;

                case "USD/JPY":
                case "AUD/JPY":
                case "GBP/JPY":
                case "EUR/JPY":
                    returnValue = 100 / returnValue;
                    break;

                case "XAU/USD":
                    returnValue = returnValue / 10;
                    break;
            }
        }

        // An infinite result, such as division by a zero price, becomes 1.
        if (Double.isInfinite(returnValue)) {
            return 1;
        }
        return returnValue;
    }


    /**
     * Gives the rate from the margin currency to USD, which is 1 for USD or a blank currency. The
     * `symb` argument does not take part in the result.
     */
    public static double getExchangeMT4Margin(String symb, String margincur, String tradeType) {
        double returnValue = 1;
        if (!StringUtils.isBlank(margincur)) {//保证金货币币种
            if ("USD".equals(margincur)) {
                returnValue = 1;
            } else {//通过保证金
                // USD-based symbols are tried first and their price is inverted, so USDJPY at 150
                // gives 1/150. Otherwise the currency-first symbol is used directly, so EURUSD at
                // 1.08 gives 1.08.
                String realSymb = getLikeSymb("USD" + margincur);
                MT4Symbol usdSymb = MT4TraderMainFragment.symbols.get(realSymb);
                if (usdSymb != null) {
                    returnValue = 1 / getValue(realSymb, tradeType);
                } else {
                    realSymb = margincur + "USD";
                    realSymb = getLikeSymb(realSymb);
                    double value = getValue(realSymb, tradeType);
                    returnValue = value;
                }
            }
        }
        return returnValue;
    }

    /**
     * 获取汇率
     */
    public static double getExchangeMT4(String from, String margincur, String tradeType) {
        double returnValue = 1;
        Map<String, MT4Symbol> symbols = MT4TraderMainFragment.symbols;
        MT4Symbol symbol = symbols.get(from);
        if (symbol != null) {
            if (symbol.getInsType() == 1) {//货币
                // Names starting with USD invert their own price. Names with USD later, such as
                // EURUSD (index 3), need no conversion.
                if (from.substring(0, 3).equals("USD")) {
                    returnValue = 1 / getValue(from, tradeType);
                } else if (from.indexOf("USD") > 0) {
                    returnValue = 1;
                } else {
                    // Cross pairs take the quote currency from characters 3 to 6, so the name must
                    // be at least six characters. EURJPY looks for USDJPY to invert and falls back
                    // to JPYUSD.
                    String realSymb = "USD" + from.substring(3, 6);
                    realSymb = getLikeSymb(realSymb);
                    MT4Symbol usdSymb = symbols.get(realSymb);
                    if (usdSymb != null) {
                        returnValue = 1 / getValue(realSymb, tradeType);
                    } else {
                        realSymb = from.substring(3, 6) + "USD";
                        realSymb = getLikeSymb(realSymb);
                        returnValue = getValue(realSymb, tradeType);
                    }

                }
            } else {
                if (!TextUtils.isEmpty(margincur)) {
                    if (margincur.equals("USD")) {
                        returnValue = 1;
                    } else {//通过保证金
                        String realSymb = getLikeSymb("USD" + margincur);
                        Map<String, MT4Symbol> map = symbols;
                        MT4Symbol usdSymb = map.get(realSymb);
                        if (usdSymb != null) {
                            returnValue = 1 / getValue(realSymb, tradeType);
                        } else {
                            realSymb = margincur + "USD";
                            realSymb = getLikeSymb(realSymb);
                            returnValue = getValue(realSymb, tradeType);
                        }

                    }
                }
            }
        }

        // Division by a zero price gives infinity, which is replaced by 1.
        if (Double.isInfinite(returnValue)) {
            return 1;
        }
        return returnValue;
    }


    /**
     * Returns the exact key if one exists. Otherwise it returns the first symbol, in the map's
     * value iteration order, whose name contains the text. If none matches, the text comes back
     * unchanged and later lookups find nothing.
     */
    public static String getLikeSymb(String from) {
        Map<String, MT4Symbol> map = MT4TraderMainFragment.symbols;
        MT4Symbol temp = map.get(from);
        if (temp == null) {
            Iterator iterator = map.values().iterator();
            while (iterator.hasNext()) {
                MT4Symbol tempSymbol = (MT4Symbol) iterator.next();
                if (tempSymbol.getSymbol().indexOf(from) != -1) {
                    return tempSymbol.getSymbol();
                }
            }
        }
        return from;
    }

    /**
     * 真实品种取值
     */
    public static double getValue(String symb, String tradeType) {
        double tempValue;
        LogUtils.i("getExchangeMT4  getValue symb = " + symb + " tradeType = " + tradeType);
        // `TraderMainFragment.priceMap` takes precedence; the MT4 events are used only when it has
        // no entry for the symbol.
        PriceEventResponse temp = TraderMainFragment.priceMap.get(symb);
        PriceEventResponse temp2 = MT4TraderMainFragment.priceEvents.get(symb);
        // A missing quote or an unknown trade type yields 1, so conversions quietly act as no-ops.
        // "B" reads the bid and "S" reads the ask.
        if (temp == null && temp2 == null) {
            return 1;
        } else {
            if (temp == null) {
                temp = temp2;
            }
            if ("B".equals(tradeType)) {
                tempValue = DoubleUtil.parseDouble(temp.getBid());
            } else if ("S".equals(tradeType)) {
                tempValue = DoubleUtil.parseDouble(temp.getAsk());
            } else {
                tempValue = 1;
            }
        }
        return tempValue;
    }


    /**
     * 挂单止损止盈价格提示
     * 买入：止损 < 价格-点差-条件止损距离，止盈 > 价格+条件止盈距离
     * 卖出：止损 > 价格+点差+条件止损距离，止盈 < 价格-条件止盈距离
     */
    public static void setGuadanStopLoseWin(Symbol symbol, double tradePrice, TextView tvAsk, TextView tvBID, EditTextWithControl etWithControlAsk, EditTextWithControl etWithControlBid, boolean buy) {
        // Spread is ask − bid. The `Symbol` digits must be non-null, and price-parse failures are
        // not caught here.
        double spread = ArithUtils.sub(Double.valueOf(symbol.getAsk()), Double.valueOf(symbol.getBid()));
        etWithControlAsk.setDigitsAfterZero(symbol.getDigits().intValue());
        etWithControlBid.setDigitsAfterZero(symbol.getDigits().intValue());
        if (symbol.getPointsize() != null) {
            etWithControlAsk.setStep(symbol.getPointsize().floatValue());
            etWithControlBid.setStep(symbol.getPointsize().floatValue());
        }
        if (buy) {//买入
            // Buy stop-loss bound = price − spread − `condDistEntryStop`. With price 1.1000,
            // spread 0.0002 and distance 0.0010 this gives "<1.0988". The take-profit bound adds
            // `condDistEntryLimit`, giving ">1.1010" for a limit of 0.0010.
            tvAsk.setText(String.format("<%s", StringUtils.getStringByDigits(ArithUtils.sub(ArithUtils.sub(tradePrice, spread), symbol.getCondDistEntryStop()), symbol.getDigits())));
            tvBID.setText(">" + StringUtils.getStringByDigits(ArithUtils.add(tradePrice, symbol.getCondDistEntryLimit()), symbol.getDigits()));
            etWithControlAsk.setEmptyValue(DoubleUtil.subLast(tvAsk.getText().toString().trim().substring(1)));
            etWithControlBid.setEmptyValue(DoubleUtil.addLast(tvBID.getText().toString().trim().substring(1)));
        } else {//卖出
            // Sell moves the stop-loss bound up by the spread plus the stop distance, and the
            // take-profit bound down by the limit distance. The `addLast`/`subLast` roles swap to
            // match.
            tvAsk.setText(String.format(">%s", StringUtils.getStringByDigits(ArithUtils.add(ArithUtils.add(tradePrice, spread), symbol.getCondDistEntryStop()), symbol.getDigits())));
            tvBID.setText("<" + StringUtils.getStringByDigits(ArithUtils.sub(tradePrice, symbol.getCondDistEntryLimit()), symbol.getDigits()));
            etWithControlAsk.setEmptyValue(DoubleUtil.addLast(tvAsk.getText().toString().trim().substring(1)));
            etWithControlBid.setEmptyValue(DoubleUtil.subLast(tvBID.getText().toString().trim().substring(1)));
        }
    }

}
