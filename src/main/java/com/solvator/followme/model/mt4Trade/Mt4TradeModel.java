package com.solvator.followme.model.mt4Trade;

public class Mt4TradeModel {

    public String login;//MT4登陆ID
    public String token; //授权码
    public Integer userID;
    public Integer brokerid;//BrokerID: MT4所属服务器
    /**
     * The only primitive field, so it reads 0 when never set, while the boxed fields read null.
     */
    public int code; // code: 交易结果代码
    public String symbol;//Symbol: 交易品种
    public Integer volume;//Volume: 手数
    public Double sl;//SL: 止损设置
    public Double tp ;//TP: 止盈设置
    public Integer cmd ;//CMD: 交易指令
    public Integer utype;//UType: 交易客户端
    public String tqid;//TQID: 请求ID
}
