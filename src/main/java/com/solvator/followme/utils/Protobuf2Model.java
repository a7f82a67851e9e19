/*
 * Maps protobuf quote messages to the app's trading models. convertMT4Symbol copies each
 * SymbolItem field into an MT4Symbol, formats ask and bid to the symbol's digit count, and derives
 * insType from the type string through convertInsType. convertPriceEventResponse parses raw bytes
 * into an MT4Quota. If anything fails, it returns a response with zero prices and a placeholder
 * symbol instead of throwing.
 */
package com.solvator.followme.utils;

import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;

import android.text.TextUtils;

import com.solvator.followme.httpprotocol.mt4.MT4QuotaOuterClass;
import com.solvator.followme.httpprotocol.mt4.SymbolItem;
import com.solvator.followme.httpprotocol.response.onlinetransaction.PriceEventResponse;
import com.solvator.followme.model.mine.onlinetx.MT4Symbol;

public class Protobuf2Model {

    /**
     * 转换商品类型
     */
    private static int convertInsType(String type) {
        // A null or empty type counts as FOREX and gives 1. Matching ignores case, so "oil" gives
        // 3, and any unlisted type such as "GOLD" gives -1.
        if (TextUtils.isEmpty(type)) type = "FOREX";
        switch (type.toUpperCase()) {
            case "FOREX":
                return 1;
            case "SILVER":
                return 5;
            case "OIL":
                return 3;
            case "INDICES":
                return 2;
            default:
                return -1;
        }
    }

    public static MT4Symbol convertMT4Symbol(SymbolItem results) {
        MT4Symbol symbol = new MT4Symbol();
        // The digits value d is cast to int and used as the decimal count for both ask and bid,
        // and is also stored as digits.
        symbol.setAsk(StringUtils.getStringByDigits(results.getA(), (int) results.getD()));
        symbol.setBid(StringUtils.getStringByDigits(results.getB(), (int) results.getD()));
        symbol.setDigits((int) results.getD());
        symbol.setSymbol(results.getS());
        // The lot and stops-level values are truncated to int by the cast, so any fractional part
        // is dropped.
        symbol.setLot_max((int) results.getM());
        symbol.setLot_min((int) results.getN());
        symbol.setLot_step((int) results.getT());
        symbol.setStops_level((int) results.getL());
        symbol.setCurrency(results.getC());
        symbol.setInitmargin(results.getIn());
        symbol.setHedged(results.getH());
        symbol.setTicksize(results.getTi());
        symbol.setTickprice(results.getTipr());
        symbol.setContractsize(results.getCo());
        symbol.setMargincal(results.getMa());
        symbol.setProfitcal(results.getP());
        symbol.setType(results.getTy());
        symbol.setMargin_currency(results.getMac());
        symbol.setLeverage(results.getLe());
        // insType comes from the same type string stored just above, through the case-insensitive
        // mapping.
        symbol.setInsType(convertInsType(results.getTy()));
        symbol.setPercentage(results.getPe());
        return symbol;
    }

    public static PriceEventResponse convertPriceEventResponse(byte[] dataBytes) {
        PriceEventResponse mt4Symbols = new PriceEventResponse();
        try {
            MT4QuotaOuterClass.MT4Quota mt4Quota = MT4QuotaOuterClass.MT4Quota.parseFrom(dataBytes);
            // Ask and bid are stored as String.valueOf of the raw values, without the digit
            // formatting that convertMT4Symbol applies.
            mt4Symbols.setAsk(String.valueOf(mt4Quota.getA()));
            mt4Symbols.setBid(String.valueOf(mt4Quota.getB()));
            mt4Symbols.setLutime(mt4Quota.getT());
            mt4Symbols.setOffersymb(mt4Quota.getS());
        } catch (Exception e) {
            LogUtils.e(e.toString());
            mt4Symbols.setAsk("0");
            mt4Symbols.setBid("0");
            mt4Symbols.setLutime(0.0);
            mt4Symbols.setOffersymb("unknow");
        }

        return mt4Symbols;
    }

}
