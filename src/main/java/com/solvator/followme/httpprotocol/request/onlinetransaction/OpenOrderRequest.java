/*
 * Holds the parameters of an open-order request: side, two price values, lot count, order mode
 * flag, token, request id, type and user id. Every numeric field is boxed, so unset values stay
 * null rather than 0. Nothing here validates them.
 */
package com.solvator.followme.httpprotocol.request.onlinetransaction;

public class OpenOrderRequest
{
    /**
     * 1 买入
     * 2 卖出
     */
    private String BS;

    /**
     * 挂单价格
     */
    private Double dxianjia;
    /**
     * 挂单后爆仓价格
     */
    private Double dzhisun;
    /**
     * 标准手数
     */
    private Integer iamt;
    /**
     * true 金额下单，false 手数下单
     */
    private String ofd;

    private String Token;

    private String tqid;

    private Integer type;

    private Integer UserID;

    public String getBS()
    {
        return BS;
    }

    public Double getDxianjia()
    {
        return dxianjia;
    }

    public Double getDzhisun()
    {
        return dzhisun;
    }

    public Integer getIamt()
    {
        return iamt;
    }

    public String getOfd()
    {
        return ofd;
    }

    public String getToken()
    {
        return Token;
    }

    public String getTqid()
    {
        return tqid;
    }

    public Integer getType()
    {
        return type;
    }

    public Integer getUserID()
    {
        return UserID;
    }

    /**
     * Writes the upper-case BS field. Unlike AddStopLoseWinRequest, this class has no separate
     * lower-case bs field.
     */
    public void setBS(String bS)
    {
        BS = bS;
    }

    public void setDxianjia(Double dxianjia)
    {
        this.dxianjia = dxianjia;
    }

    public void setDzhisun(Double dzhisun)
    {
        this.dzhisun = dzhisun;
    }

    public void setIamt(Integer iamt)
    {
        this.iamt = iamt;
    }

    /**
     * ofd takes the mode as text, such as "true" for amount-based orders or "false" for lot-based
     * orders, as the field comment describes.
     */
    public void setOfd(String ofd)
    {
        this.ofd = ofd;
    }

    public void setToken(String token)
    {
        Token = token;
    }

    public void setTqid(String tqid)
    {
        this.tqid = tqid;
    }

    public void setType(Integer type)
    {
        this.type = type;
    }

    public void setUserID(Integer userID)
    {
        UserID = userID;
    }

}
