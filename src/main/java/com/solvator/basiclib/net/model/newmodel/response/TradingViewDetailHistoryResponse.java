/*
 * Holds a price-history response for one symbol and converts it into SymnbolKLineModel entries.
 * convertMt4SymnbolKLineModels checks the success flag and fetches the symbol's decimal digits
 * from OnlineOrderDataManager. It then turns each ItemsBean in Items into a model carrying those
 * digits and the response timezone. The new list and the caller's existing data then go to
 * HistoryResponseHelper, and the new list is returned. The column lists c, h, l, o, t and v and
 * the s, st and digits fields only have accessors and are not read by the conversion.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel;
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol;
import com.solvator.basiclib.data.viewmodel.symbol.Symbol;
import com.solvator.basiclib.manager.OnlineOrderDataManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.utils.HistoryResponseHelper;

import java.util.ArrayList;
import java.util.List;

public class TradingViewDetailHistoryResponse {

    private String Symbol; //产品名称
    private List<ItemsBean> Items;
    private int Timezone;//时区
    /**
     * The conversion below does not use this value; it looks the digits up by symbol instead.
     */
    private int digits;//小数位数
    private List<String> c;
    private List<String> h;
    private List<String> l;
    private List<String> o;
    private String s;
    private String st;
    private List<String> t;
    private List<String> v;

    public String getSymbol() {
        return Symbol;
    }

    public void setSymbol(String symbol) {
        Symbol = symbol;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> items) {
        Items = items;
    }

    public List<String> getC() {
        return c;
    }

    public void setC(List<String> c) {
        this.c = c;
    }

    public List<String> getH() {
        return h;
    }

    public void setH(List<String> h) {
        this.h = h;
    }

    public List<String> getL() {
        return l;
    }

    public void setL(List<String> l) {
        this.l = l;
    }

    public List<String> getO() {
        return o;
    }

    public void setO(List<String> o) {
        this.o = o;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public List<String> getT() {
        return t;
    }

    public void setT(List<String> t) {
        this.t = t;
    }

    public List<String> getV() {
        return v;
    }

    public void setV(List<String> v) {
        this.v = v;
    }

    public int getDigits() {
        return digits;
    }

    public void setDigits(int digits) {
        this.digits = digits;
    }

    public int getTimezone() {
        return Timezone;
    }

    public void setTimezone(int timezone) {
        Timezone = timezone;
    }

    /**
     * One bar with every value as text. The open, high, low and close must parse as doubles during
     * conversion, while Time and Volume are passed on as strings.
     */
    public static class ItemsBean {

        private String Time;
        private String Open;
        private String High;
        private String Low;
        private String Close;
        private String Volume;
        private String Bid;
        private String Ask;

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
        }

        public String getOpen() {
            return Open;
        }

        public void setOpen(String open) {
            Open = open;
        }

        public String getHigh() {
            return High;
        }

        public void setHigh(String high) {
            High = high;
        }

        public String getLow() {
            return Low;
        }

        public void setLow(String low) {
            Low = low;
        }

        public String getClose() {
            return Close;
        }

        public void setClose(String close) {
            Close = close;
        }

        public String getVolume() {
            return Volume;
        }

        public void setVolume(String volume) {
            Volume = volume;
        }

        public String getBid() {
            return Bid;
        }

        public void setBid(String bid) {
            Bid = bid;
        }

        public String getAsk() {
            return Ask;
        }

        public void setAsk(String ask) {
            Ask = ask;
        }
    }


    @NonNull
    public static List<SymnbolKLineModel> convertMt4SymnbolKLineModels(Response<TradingViewDetailHistoryResponse> response, List<SymnbolKLineModel> allData) {
        ArrayList<SymnbolKLineModel> list = new ArrayList<>();
        // A failed response becomes a RuntimeException carrying the server message, so callers get
        // either a built list or an exception.
        if (!response.isSuccess()) {
            throw new RuntimeException(response.getMessage());
        }
        TradingViewDetailHistoryResponse model = response.getData();
        // The digits are looked up once per response, because every bar belongs to the same
        // symbol.
        int symbolDigits = getSymbolDigits(model.getSymbol());
        List<ItemsBean> itemsBeans = model.Items;
        for (int i =0; i< itemsBeans.size(); i++) {
            addMt4SymbolDataModel(itemsBeans.get(i), list, symbolDigits, model.getTimezone());
        }
        // The helper receives the freshly built list together with allData after every bar is
        // added. The list returned afterwards is the same object the helper was given.
        HistoryResponseHelper.INSTANCE.toDealKLineData(list,allData);
        return list;
    }

    private static int getSymbolDigits(String symbol) {
        OnlineOrderDataManager onlineOrder = OnlineOrderDataManager.getInstance();
        // Two decimal places is the value kept when the symbol is empty or is found in no map.
        int mDigits = 2;
        if (!TextUtils.isEmpty(symbol)) {
            MT4Symbol symbolModel;
            // For this broker type only the main symbol map is searched. Otherwise the MT4 map is
            // tried first, and the secondary MT4 map only when the first has no entry. A symbol in
            // neither map keeps the default of 2.
            if (UserManager.isFourthBroker()) {
                Symbol origSymbol = onlineOrder.getSymbolMap().get(symbol);
                if (origSymbol != null) {
                    mDigits = origSymbol.getDigits();
                }

            } else {
                symbolModel = onlineOrder.getMt4SymbolMap().get(symbol);
                if (symbolModel != null) {
                    mDigits = symbolModel.getDigits();
                } else {
                    symbolModel = onlineOrder.getSecondaryMt4SymbolMap().get(symbol);
                    if (symbolModel != null) {
                        mDigits = symbolModel.getDigits();
                    }
                }

            }

        }
        return mDigits;
    }

    private static void addMt4SymbolDataModel(ItemsBean symbol, List<SymnbolKLineModel> kLineModels, int mDigits, int timeZone) {

        // The constructor takes open, close, high and low in that order, which differs from the
        // item's field order. Double.parseDouble throws NumberFormatException for a non-numeric
        // price and NullPointerException for a missing one, which stops the whole conversion.
        kLineModels.add(new SymnbolKLineModel(symbol.getTime(),
                Double.parseDouble(symbol.getOpen()),
                Double.parseDouble(symbol.getClose()),
                Double.parseDouble(symbol.getHigh()),
                Double.parseDouble(symbol.getLow()), symbol.getVolume(), mDigits,timeZone));
    }
}
