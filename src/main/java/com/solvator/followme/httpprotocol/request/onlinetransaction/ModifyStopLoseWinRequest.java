/*
 * Holds the parameters for editing a stop-loss or limit on an order: point offset, which of the
 * two to change, parent and own order ids, trade id, token, type and user id, through plain
 * get/set pairs.
 */
package com.solvator.followme.httpprotocol.request.onlinetransaction;

public class ModifyStopLoseWinRequest
{
	/**
	 * 修改点位 点位数+5点，输入-5。 大于0表示多头止损下移/空头止损上移 小于0表示空头止损下移/多头止损上移 0为不修改止损点位
	 */
	private double drate;

	/**
	 * 0 修改止损 1 修改限价
	 */
	private int limorstop;

	/**
	 * 父级订单的ID
	 */
	private String mainorderid;

	private String ordid;

	private String Token;

	private String traid;

	/**
	 * 2 编辑
	 */
	private int type;

	private String UserID;

	public double getDrate()
	{
		return drate;
	}

	public int getLimorstop()
	{
		return limorstop;
	}

	public String getMainorderid()
	{
		return mainorderid;
	}

	public String getOrdid()
	{
		return ordid;
	}

	public String getToken()
	{
		return Token;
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

	/**
	 * The value is stored as given. Per the field's rule, 0 leaves the stop unchanged, and a
	 * primitive double that is never set also reads 0.
	 */
	public void setDrate(double drate)
	{
		this.drate=drate;
	}

	public void setLimorstop(int limorstop)
	{
		this.limorstop=limorstop;
	}

	public void setMainorderid(String mainorderid)
	{
		this.mainorderid=mainorderid;
	}

	public void setOrdid(String ordid)
	{
		this.ordid=ordid;
	}

	public void setToken(String token)
	{
		Token=token;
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
