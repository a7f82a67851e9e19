/*
 * Holds the parameters for cancelling a pending order: the pending order id, a request type code,
 * the token and the user id, each as a plain get/set pair.
 */
package com.solvator.followme.httpprotocol.request.onlinetransaction;

public class DeleteGuaDanEventRequest
{
	
	/**
	 * 挂单待定单的id
	 * */
	private String ordid;
	
	private String Token;
	
	/**
	 * 3 表示取消WEB端挂单
	 * */
	private int type;
	
	private String UserID;
	
	public String getOrdid()
	{
		return ordid;
	}
	
	public String getToken()
	{
		return Token;
	}
	
	public int getType()
	{
		return type;
	}
	
	public String getUserID()
	{
		return UserID;
	}
	
	public void setOrdid(String ordid)
	{
		this.ordid=ordid;
	}
	
	public void setToken(String token)
	{
		Token=token;
	}
	
	/**
	 * There is no range check, so any int is stored.
	 */
	public void setType(int type)
	{
		this.type=type;
	}
	
	public void setUserID(String userID)
	{
		UserID=userID;
	}
	
}
