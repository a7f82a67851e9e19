/*
 * Describes one trade record with symbols, prices, volume and profit figures, two series of
 * time/value points, and small nested holders for a nickname, a time zone and a standard symbol.
 * Every field is plain storage filled through setters, and no method computes or checks anything.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SocialAccHistoryTradeModel {
    /**
     * Three symbol strings exist (symbol, brokerSymbol and ex.standardSymbol); they are stored
     * separately and none is derived from another.
     */
    private String symbol;
    private String brokerSymbol;
    private String url;
    private int topicId;
    private UserBean user;
    /**
     * The CF and non-CF series have the same element shape but separate element types, so one list
     * cannot be assigned to the other without copying.
     */
    private List<MoneyCloseCFListBean> moneyCloseCFList;
    private List<MoneyCloseListBean> moneyCloseList;
    /**
     * A second time zone string also lives in baseinfo.timeZone, and the two are never
     * synchronized here.
     */
    private String brokerTimeZone;
    /**
     * Both longExtra and intExtra are Strings, so parse them before any arithmetic and expect null
     * when they are unset.
     */
    private String longExtra;
    private String intExtra;
    /**
     * The element type is Object, so each entry needs a cast or an instanceof check before use.
     */
    private List<Object> items;
    private BaseinfoBean baseinfo;
    /**
     * Money fields are doubles, so sums carry binary rounding and are best rounded only when
     * displayed.
     */
    private double profitCF;
    private double moneyClose;
    private double lots;
    /**
     * dealClose and dealCloseCF are strings rather than numbers, unlike profit and moneyClose.
     */
    private String dealClose;
    private String dealCloseCF;
    private double moneyCF;
    /**
     * This is the only boxed numeric field, so it can be null; passing getTradeID() where an int
     * is expected unboxes it and throws NullPointerException when it is null.
     */
    private Integer tradeID;
    /**
     * Defaults to 0 when unset, like cmd and the other primitives, so an absent value cannot be
     * told apart from a real 0.
     */
    private int digits;
    /**
     * The nested holders user, baseinfo and ex are null until set, so a chained read such as
     * getEx().getStandardSymbol() needs a null check first.
     */
    private ExBean ex;
    private int cmd;
    private double profit;
    private double volume;
    private double openPrice;
    private double closePrice;
    /**
     * bid and ask are stored as given, and nothing enforces any ordering between them.
     */
    private double bid;
    private double ask;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getBrokerSymbol() {
        return brokerSymbol;
    }

    public void setBrokerSymbol(String brokerSymbol) {
        this.brokerSymbol = brokerSymbol;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<MoneyCloseCFListBean> getMoneyCloseCFList() {
        return moneyCloseCFList;
    }

    public void setMoneyCloseCFList(List<MoneyCloseCFListBean> moneyCloseCFList) {
        this.moneyCloseCFList = moneyCloseCFList;
    }

    public List<MoneyCloseListBean> getMoneyCloseList() {
        return moneyCloseList;
    }

    public void setMoneyCloseList(List<MoneyCloseListBean> moneyCloseList) {
        this.moneyCloseList = moneyCloseList;
    }

    public String getBrokerTimeZone() {
        return brokerTimeZone;
    }

    public void setBrokerTimeZone(String brokerTimeZone) {
        this.brokerTimeZone = brokerTimeZone;
    }

    public String getLongExtra() {
        return longExtra;
    }

    public void setLongExtra(String longExtra) {
        this.longExtra = longExtra;
    }

    public String getIntExtra() {
        return intExtra;
    }

    public void setIntExtra(String intExtra) {
        this.intExtra = intExtra;
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    public BaseinfoBean getBaseinfo() {
        return baseinfo;
    }

    public void setBaseinfo(BaseinfoBean baseinfo) {
        this.baseinfo = baseinfo;
    }

    public double getProfitCF() {
        return profitCF;
    }

    public void setProfitCF(double profitCF) {
        this.profitCF = profitCF;
    }

    public double getMoneyClose() {
        return moneyClose;
    }

    public void setMoneyClose(double moneyClose) {
        this.moneyClose = moneyClose;
    }

    public double getLots() {
        return lots;
    }

    public void setLots(double lots) {
        this.lots = lots;
    }

    public String getDealClose() {
        return dealClose;
    }

    public void setDealClose(String dealClose) {
        this.dealClose = dealClose;
    }

    public String getDealCloseCF() {
        return dealCloseCF;
    }

    public void setDealCloseCF(String dealCloseCF) {
        this.dealCloseCF = dealCloseCF;
    }

    public double getMoneyCF() {
        return moneyCF;
    }

    public void setMoneyCF(double moneyCF) {
        this.moneyCF = moneyCF;
    }

    public Integer getTradeID() {
        return tradeID;
    }

    public void setTradeID(Integer tradeID) {
        this.tradeID = tradeID;
    }

    public int getDigits() {
        return digits;
    }

    public void setDigits(int digits) {
        this.digits = digits;
    }

    public ExBean getEx() {
        return ex;
    }

    public void setEx(ExBean ex) {
        this.ex = ex;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
    }

    public double getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(double closePrice) {
        this.closePrice = closePrice;
    }

    public double getBid() {
        return bid;
    }

    public void setBid(double bid) {
        this.bid = bid;
    }

    public double getAsk() {
        return ask;
    }

    public void setAsk(double ask) {
        this.ask = ask;
    }

    public static class UserBean {
        private String nickName;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }

    public static class BaseinfoBean {
        private String timeZone;

        public String getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }
    }

    public static class ExBean {
        private String standardSymbol;

        public String getStandardSymbol() {
            return standardSymbol;
        }

        public void setStandardSymbol(String standardSymbol) {
            this.standardSymbol = standardSymbol;
        }
    }

    /**
     * Has the same two fields as MoneyCloseListBean below but is a distinct class used for the CF
     * series.
     */
    public static class MoneyCloseCFListBean {
        private String time;
        /**
         * value is a String here, as in MoneyCloseListBean, so callers must parse it, e.g.
         * Double.parseDouble("12.5") gives 12.5.
         */
        private String value;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class MoneyCloseListBean {
        private String time;
        private String value;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
