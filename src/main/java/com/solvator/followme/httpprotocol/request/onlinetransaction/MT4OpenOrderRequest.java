/*
 * Holds an MT4 open-order request: broker id, operation code, pending mode, login, stop-loss and
 * take-profit, symbol, token, request id, user id, user type and volume. The code field starts at
 * 210, the value that MT4TradeMessage.GetMessageJson routes to OpenOrder. The class has no getter
 * or setter for code, so it stays 210. All other fields are boxed or String and stay null until
 * set.
 */
package com.solvator.followme.httpprotocol.request.onlinetransaction;

public class MT4OpenOrderRequest
{

    /**
     * brokerid is boxed here, so it can be null, unlike the int brokerId argument that
     * MT4TradeMessage takes.
     */
    private Integer brokerid;

    /**
     * 操作码
     */
    private int code = 210;

    private Integer cmd;

    private String login;

    private Double sl;

    private String symbol;

    private String token;

    private Double tp;

    private String tqid;

    private Integer userID;

    private Integer utype;

    private Integer volume;

    public Integer getBrokerid()
    {
        return brokerid;
    }

    public Integer getCmd()
    {
        return cmd;
    }

    public String getLogin()
    {
        return login;
    }

    public Double getSl()
    {
        return sl;
    }

    public String getSymbol()
    {
        return symbol;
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

    public Integer getUtype()
    {
        return utype;
    }

    public Integer getVolume()
    {
        return volume;
    }

    public void setBrokerid(Integer brokerid)
    {
        this.brokerid = brokerid;
    }

    public void setCmd(Integer cmd)
    {
        this.cmd = cmd;
    }

    public void setLogin(String login)
    {
        this.login = login;
    }

    public void setSl(Double sl)
    {
        this.sl = sl;
    }

    public void setSymbol(String symbol)
    {
        this.symbol = symbol;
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

    public void setUtype(Integer utype)
    {
        this.utype = utype;
    }

    public void setVolume(Integer volume)
    {
        this.volume = volume;
    }

    @Override
    public String toString()
    {
        // Prints code, token, userID, symbol, volume, cmd and tqid. It leaves out brokerid, login,
        // sl, tp and utype.
        return "MT4OpenOrderRequest{" + "code=" + code + ", token='" + token + '\'' + ", userID=" + userID + ", symbol='" + symbol + '\'' + ", volume='" + volume + '\''
            + ", cmd=" + cmd + ", tqid='" + tqid + '\'' + '}';
    }

}
