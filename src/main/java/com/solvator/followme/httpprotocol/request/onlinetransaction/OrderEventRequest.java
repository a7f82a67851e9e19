/*
 * Holds the parameters of a plain order request: side, lot count, order mode flag, token, request
 * id, type and user id, as get/set pairs. The class carries @Deprecated, so using it draws
 * deprecation warnings. Its numeric fields are boxed and stay null until set.
 */
package com.solvator.followme.httpprotocol.request.onlinetransaction;

@Deprecated
public class OrderEventRequest
{
	/**
	 * 1 买入 2 卖出
	 */
	private String BS;

	/**
	 * 标准手数
	 */
	private Integer iamt;
	/**
	 * true 金额下单，false 手数下单
	 */
	private String ofd;

	/**
	 * 加密串，Md5
	 */
	private String Token;

	/**
	 * 50000010 -> APP普通下单
	 */
	private String tqid;

	/**
	 * 1 表示活期挂单
	 */
	private Integer type;

	/**
	 * 用户ID，MD5(UserName)
	 */
	private Integer UserID;

	public String getBS()
	{
		return BS;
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

	public void setBS(String bS)
	{
		BS=bS;
	}

	public void setIamt(Integer iamt)
	{
		this.iamt=iamt;
	}

	public void setOfd(String ofd)
	{
		this.ofd=ofd;
	}

	public void setToken(String token)
	{
		Token=token;
	}

	/**
	 * tqid is a String, so a code such as 50000010 is passed as text.
	 */
	public void setTqid(String tqid)
	{
		this.tqid = tqid;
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
