package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.oldmodel.FollowTraderOrderItem;

/** An order of the follower order list (api/v1-app/trade/orders), under the names of the old order item it becomes. */
public class FollowTraderOrderItemV2 {
    private boolean buy;
    private String POINT;
    private String bizPoint;
    private String SYMBOL;
    private String OPEN_PRICE;
    private double VOLUME;
    private int CMD;
    private double point;
    private int TICKET;
    private double SL;
    private double TP;
    private String StandardSymbol;
    private double StandardLots;
    private double PROFIT;
    private String OPEN_TIME;
    private String CLOSE_TIME;
    private String CLOSE_PRICE;
    private int FollowedLogin;
    private double FollowedStandardLots;
    private double ProfitRatio;
    private int BrokerID;
    private String CustomerNickName;
    private int DIGITS;
    private int FollowBrokerID;
    private String AccountCurrentIndexPad;
    private String Status;

    /** The same order as the old item the order lists and the detail page show. */
    public FollowTraderOrderItem convertToFollowTraderOrderItem() {
        FollowTraderOrderItem item = new FollowTraderOrderItem();
        item.setBuy(buy);
        item.setPOINT(POINT);
        item.setBizPoint(bizPoint);
        item.setSYMBOL(SYMBOL);
        item.setOPEN_PRICE(OPEN_PRICE);
        item.setVOLUME(VOLUME);
        item.setCMD(CMD);
        item.setPoint(point);
        item.setTICKET(TICKET);
        item.setSL(SL);
        item.setTP(TP);
        item.setStandardSymbol(StandardSymbol);
        item.setStandardLots(StandardLots);
        item.setPROFIT(PROFIT);
        item.setOPEN_TIME(OPEN_TIME);
        item.setCLOSE_TIME(CLOSE_TIME);
        item.setCLOSE_PRICE(CLOSE_PRICE);
        item.setFollowedLogin(FollowedLogin);
        item.setFollowedStandardLots(FollowedStandardLots);
        item.setProfitRatio(ProfitRatio);
        item.setBrokerID(BrokerID);
        item.setCustomerNickName(CustomerNickName);
        item.setDIGITS(DIGITS);
        item.setFollowBrokerID(FollowBrokerID);
        item.setAccountCurrentIndexPad(AccountCurrentIndexPad);
        item.setStatus(Status);
        return item;
    }
}
