/*
 * Holds the parameters of a pending-order request: side, order price, two further price or stop
 * values, lot count, order mode flag, order id, token, type and user id, through plain get/set
 * pairs. Every numeric field is a boxed type, so any of them can stay null when unset. Nothing
 * here validates or links the values.
 */
package com.solvator.followme.httpprotocol.request.onlinetransaction;

public class GuadanOrderEventRequest
{
	
	/**
	 * 1 买入
	 * */
	private String bs;
	
	/**
	 * 挂单价格
	 * */
	private Double drate;
	/**
	 * 挂单后爆仓价格
	 * */
	private Double dxianjia;
	/**
	 * 挂单止损点位数,止损点位数，如果是点位，那么输入数小，亏的多；止损点位数，如果是价格，那么输入数大，亏损多。和dzhisun二选一
	 * */
	private Double dzhisun;
	/**
	 * 标准手数
	 * */
	private Integer iamt;
	/**
	 * true 金额下单，false 手数下单
	 * */
	 private String ofd;

	 /**
	 * ordid
	 * */
	 private String oqid;
	 
	private String Token;
	
	/**
	 * 4 是APP的挂单
	 * */
	private Integer type;
	
	/**
	 * UserID is an Integer here, while several sibling request classes hold it as a String.
	 */
	private Integer UserID;
	
	
	public String getBs()
	{
		return bs;
	}
	public Double getDrate()
	{
		return drate;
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
	public String getOqid()
	{
		return oqid;
	}
	public String getToken()
	{
		return Token;
	}
	public Integer getType()
	{
		return type;
	}
	public Integer getUserID()
	{
		return UserID;
	}
	public void setBs(String bs)
	{
		this.bs=bs;
	}
	public void setDrate(Double drate)
	{
		this.drate=drate;
	}
	public void setDxianjia(Double dxianjia)
	{
		this.dxianjia=dxianjia;
	}
	public void setDzhisun(Double dzhisun)
	{
		this.dzhisun=dzhisun;
	}
	public void setIamt(Integer iamt)
	{
		this.iamt=iamt;
	}
	/**
	 * ofd is a String, not a boolean, so the true/false mode travels as text, for example "true".
	 */
	public void setOfd(String ofd)
	{
		this.ofd=ofd;
	}
	public void setOqid(String oqid)
	{
		this.oqid=oqid;
	}
	public void setToken(String token)
	{
		Token=token;
	}
	public void setType(Integer type)
	{
		this.type=type;
	}
	public void setUserID(Integer userID)
	{
		UserID=userID;
	}
	
	
}
