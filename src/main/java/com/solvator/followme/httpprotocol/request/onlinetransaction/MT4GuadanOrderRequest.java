/*
 * Holds a pending-order request for MT4: operation code, token, user id, symbol, volume, pending
 * mode, request id, entry, stop-loss and take-profit prices, and a ticket. The code field starts
 * at 213, the same value that MT4TradeMessage.GetMessageJson routes to CreatLimitedOrder, and
 * setCode can replace it. All other fields are boxed or String, so they stay null until their
 * setters run.
 */
package com.solvator.followme.httpprotocol.request.onlinetransaction;

public class MT4GuadanOrderRequest
{

    /**
     * 操作码
     */
    private int code = 213;

    private String token;

    private Integer userID;

    /**
     * 货币类型
     */
    private String symbol;

    /**
     * 交易量，手
     */
    private Integer volume;

    /**
     *  挂单模式
     */
    private Integer cmd;

    /**
     * 50000003 -> 客户建仓/BMP/WEB平仓
     */
    private String tqid;

    /**
     * 入场价
     */
    private Double price;

    /**
     * 止损价
     */
    private Double sl;

    /**
     * 止盈价
     */
    private Double tp;

    /**
     * mt4 ticket
     */
    private Integer ticket;

    public Integer getCmd()
    {
        return cmd;
    }

    /**
     * Returns the int code. It is 213 unless setCode changed it, and being primitive it is never
     * null.
     */
    public int getCode()
    {
        return code;
    }

    public Double getPrice()
    {
        return price;
    }

    public Double getSl()
    {
        return sl;
    }

    public String getSymbol()
    {
        return symbol;
    }

    public Integer getTicket()
    {
        return ticket;
    }

    public String getToken()
    {
        return token;
    }

    public Double getTp()
    {
        return tp;
    }

    public String getTqid()
    {
        return tqid;
    }

    public Integer getUserID()
    {
        return userID;
    }

    public Integer getVolume()
    {
        return volume;
    }

    public void setCmd(Integer cmd)
    {
        this.cmd = cmd;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public void setPrice(Double price)
    {
        this.price = price;
    }

    public void setSl(Double sl)
    {
        this.sl = sl;
    }

    public void setSymbol(String symbol)
    {
        this.symbol = symbol;
    }

    public void setTicket(Integer ticket)
    {
        this.ticket = ticket;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public void setTp(Double tp)
    {
        this.tp = tp;
    }

    public void setTqid(String tqid)
    {
        this.tqid = tqid;
    }

    public void setUserID(Integer userID)
    {
        this.userID = userID;
    }

    public void setVolume(Integer volume)
    {
        this.volume = volume;
    }

    /**
     * Builds a debug string from code, token, userID, symbol, volume, cmd and tqid only. It leaves
     * out price, sl, tp and ticket, so read those through their getters.
     */
    @Override
    public String toString()
    {
        return "MT4OpenOrderRequest{" + "code=" + code + ", token='" + token + '\'' + ", userID=" + userID + ", symbol='" + symbol + '\'' + ", volume='" + volume + '\''
            + ", cmd=" + cmd + ", tqid='" + tqid + '\'' + '}';
    }

}
