/*
 * Plain holder for the parameters of a close-order request: side, close mode, optional close
 * price, instrument, order and trade ids, token and user id. Values are stored through get/set
 * pairs without validation.
 */
package com.solvator.followme.httpprotocol.request.onlinetransaction;

public class CloseOrderEventRequest
{
	/**
	 * 1 买入,平空仓操作
	 * 2 卖出,平多仓操作
	 */
	private String BS;
	
	/**
	 * 1 关闭指定的订单
	 */
	private int iac;
	/**
	 * 平仓操作可以传入获取报价接口的报价，不传则按市价，传了就按输入的点位
	 */
	private double iclsamt;
	
	private String insmt;
	
	private String ofd;
	
	private String Token;
	
	private String tqid;
	
	private String traid;
	
	/**
	 * type and iac are ints and read 0 until set, while the String fields read null.
	 */
	private int type;
	
	private String UserID;
	
	public String getBS()
	{
		return BS;
	}
	
	public int getIac()
	{
		return iac;
	}
	
	/**
	 * Returns 0.0 when the setter was never called, because the field is a primitive double and
	 * cannot be null.
	 */
	public double getIclsamt()
	{
		return iclsamt;
	}
	
	public String getInsmt()
	{
		return insmt;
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
	
	public String getTraid()
	{
		return traid;
	}
	
	public int getType()
	{
		return type;
	}
	
	public String getUserID()
	{
		return UserID;
	}
	
	public void setBS(String bS)
	{
		BS=bS;
	}
	
	public void setIac(int iac)
	{
		this.iac=iac;
	}
	
	public void setIclsamt(double iclsamt)
	{
		this.iclsamt=iclsamt;
	}
	
	public void setInsmt(String insmt)
	{
		this.insmt=insmt;
	}
	
	public void setOfd(String ofd)
	{
		this.ofd=ofd;
	}
	
	public void setToken(String token)
	{
		Token=token;
	}
	
	public void setTqid(String tqid)
	{
		this.tqid=tqid;
	}
	
	public void setTraid(String traid)
	{
		this.traid=traid;
	}
	
	public void setType(int type)
	{
		this.type=type;
	}
	
	public void setUserID(String userID)
	{
		UserID=userID;
	}
	
}
