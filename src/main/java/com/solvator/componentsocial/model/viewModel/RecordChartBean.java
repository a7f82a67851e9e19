/*
 * Carries one account's trade-record figures for a chart screen. It holds display strings for
 * broker, symbol, closed money, deals and lots, plus int ids, a role and a trader flag. The chart
 * series are stored as MPAndroidChart Entry lists, alongside string lists and the raw
 * SocialAccHistoryTradeModel rows. The class has no logic: each value comes in through a setter
 * and goes out through a getter, with no validation, defaults or copying, so any field never set
 * stays null, 0 or false.
 */
package com.solvator.componentsocial.model.viewModel;

import com.solvator.basiclib.net.model.newmodel.response.SocialAccHistoryTradeModel;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * List fields are held by reference, and the getters return the stored list itself, so a caller
 * that adds to a returned list changes what every later caller sees.
 */
public class RecordChartBean {
    /**
     * Money, deal and lot figures are typed as String, not as numbers, so any arithmetic on them
     * needs parsing by the caller.
     */
    private String Broker;
    private String BrokerSymbol;
    private String Symbol;
    private String MoneyClose;
    private String MoneyCF;
    private String DealClose;
    private String DealCloseCF;
    private String Lots;
    /**
     * These three ids default to 0 until set, and 0 cannot be told apart from an id that was never
     * assigned.
     */
    private int BrokerId;
    private int AccountIndex;
    private int UserId;
    private String nickName;
    private String brokerName;
    private String startTime;
    private String endTime;
    private String role;
    /**
     * Exposed as isTrader() and setTrader(boolean), following the bean naming pattern for
     * booleans.
     */
    private boolean isTrader;
    /**
     * Chart points for the closed-money series; the bean never builds them and only takes a whole
     * list through setMoneyCloseList.
     */
    private ArrayList<Entry> MoneyCloseList;
    private ArrayList<Entry> MoneyCloseCFList;//跟随者
    /**
     * The raw response rows are stored next to the Entry lists, but neither is derived from the
     * other, so setting one side leaves the other unchanged.
     */
    private List<SocialAccHistoryTradeModel.MoneyCloseCFListBean> followerOriginList;
    private List<SocialAccHistoryTradeModel.MoneyCloseListBean> traderOriginList;

    /**
     * Sizes of these string lists are never checked against the Entry lists, so a caller that
     * indexes one list by another's position must keep their lengths matched.
     */
    private ArrayList<String> MoneyCloseCXValueFList;
    private ArrayList<String> MoneyCloseXValueList;

    public int getAccountIndex() {
        return AccountIndex;
    }

    public String getBroker() {
        return Broker;
    }

    public int getBrokerId() {
        return BrokerId;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public String getBrokerSymbol() {
        return BrokerSymbol;
    }

    public String getDealClose() {
        return DealClose;
    }

    public String getDealCloseCF() {
        return DealCloseCF;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<SocialAccHistoryTradeModel.MoneyCloseCFListBean> getFollowerOriginList() {
        return followerOriginList;
    }

    public String getLots() {
        return Lots;
    }

    public String getMoneyCF() {
        return MoneyCF;
    }

    public String getMoneyClose() {
        return MoneyClose;
    }

    public ArrayList<Entry> getMoneyCloseCFList() {
        return MoneyCloseCFList;
    }

    public ArrayList<String> getMoneyCloseCXValueFList() {
        return MoneyCloseCXValueFList;
    }

    public ArrayList<Entry> getMoneyCloseList() {
        return MoneyCloseList;
    }
      public ArrayList<String> getMoneyCloseXValueList() {
        return MoneyCloseXValueList;
    }
    public String getNickName() {
        return nickName;
    }

    public String getRole() {
        return role;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSymbol() {
        return Symbol;
    }

    public List<SocialAccHistoryTradeModel.MoneyCloseListBean> getTraderOriginList() {
        return traderOriginList;
    }
    public int getUserId() {
        return UserId;
    }

    public boolean isTrader() {
        return isTrader;
    }

    public void setAccountIndex(int accountIndex) {
        AccountIndex = accountIndex;
    }

    public void setBroker(String broker) {
        Broker = broker;
    }

    public void setBrokerId(int brokerId) {
        BrokerId = brokerId;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public void setBrokerSymbol(String brokerSymbol) {
        BrokerSymbol = brokerSymbol;
    }

    public void setDealClose(String dealClose) {
        DealClose = dealClose;
    }

    public void setDealCloseCF(String dealCloseCF) {
        DealCloseCF = dealCloseCF;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFollowerOriginList(List<SocialAccHistoryTradeModel.MoneyCloseCFListBean> followerOriginList) {
        this.followerOriginList = followerOriginList;
    }

    public void setLots(String lots) {
        Lots = lots;
    }

    public void setMoneyCF(String moneyCF) {
        MoneyCF = moneyCF;
    }

    public void setMoneyClose(String moneyClose) {
        MoneyClose = moneyClose;
    }

    public void setMoneyCloseCFList(ArrayList<Entry> moneyCloseCFList) {
        MoneyCloseCFList = moneyCloseCFList;
    }

    public void setMoneyCloseCXValueFList(ArrayList<String> moneyCloseCXValueFList) {
        MoneyCloseCXValueFList = moneyCloseCXValueFList;
    }

    public void setMoneyCloseList(ArrayList<Entry> moneyCloseList) {
        MoneyCloseList = moneyCloseList;
    }

    public void setMoneyCloseXValueList(ArrayList<String> moneyCloseXValueList) {
        MoneyCloseXValueList = moneyCloseXValueList;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSymbol(String symbol) {
        Symbol = symbol;
    }

    public void setTrader(boolean trader) {
        isTrader = trader;
    }

    public void setTraderOriginList(List<SocialAccHistoryTradeModel.MoneyCloseListBean> traderOriginList) {
        this.traderOriginList = traderOriginList;
    }
   public void setUserId(int userId) {
        UserId = userId;
    }
}
