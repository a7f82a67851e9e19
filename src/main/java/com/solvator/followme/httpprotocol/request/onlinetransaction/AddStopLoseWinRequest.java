/*
 * Plain holder for the parameters of an add-stop-loss-or-limit request: side, rate, amount,
 * limit-or-stop flag, trade id, token and user id. Each has a plain getter and setter, with no
 * checks.
 */
package com.solvator.followme.httpprotocol.request.onlinetransaction;

public class AddStopLoseWinRequest
{
	/**
	 * 1 买入 2 卖出
	 */
	private String BS;
	
	/**
	 * This field is separate from BS, and the two differ only in case. setBs and setBS write
	 * different values, and each has its own getter.
	 */
	private String bs;

	/**
	 * 点差
	 */
	private double drate;

	/**
	 * This is a primitive int, so it reads 0 until set, while the String fields read null.
	 */
	private int iamt;

	/**
	 * 0 限价 1 止损
	 */
	private int limorstop;

	private String ofd;

	// 加密校验码
	private String Token;

	private String traid;

	/**
	 * 1 手机APP
	 */
	private int type;

	/**
	 * 用户ID，MD5(UserName)
	 */
	private String UserID;

	public String getBS()
	{
		return BS;
	}

	public String getBs()
	{
		return bs;
	}

	public double getDrate()
	{
		return drate;
	}

	public int getIamt()
	{
		return iamt;
	}

	public int getLimorstop()
	{
		return limorstop;
	}

	public String getOfd()
	{
		return ofd;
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

	public void setBS(String bS)
	{
		BS=bS;
	}

	public void setBs(String bs)
	{
		this.bs=bs;
	}

	public void setDrate(double drate)
	{
		this.drate=drate;
	}

	public void setIamt(int iamt)
	{
		this.iamt=iamt;
	}

	public void setLimorstop(int limorstop)
	{
		this.limorstop=limorstop;
	}

	public void setOfd(String ofd)
	{
		this.ofd=ofd;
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
