/*
 * Turns an Mt4TradeModel into a JSON request string with Gson. GetMessageJson is the public entry
 * point: it reads model.code and picks one of eight package-private helpers. Each helper writes
 * the given login and brokerId into the model and then serializes the whole model. The call
 * therefore changes the caller's model, and its login and brokerid fields keep the new values
 * afterwards.
 */
package com.solvator.followme.httpprotocol.request.onlinetransaction;

import com.solvator.followme.model.mt4Trade.Mt4TradeModel;
import com.google.gson.Gson;

/**
 * 获取 建仓、下单、在线交易等Socket请求json字符串
 * 
 *
 */
public class MT4TradeMessage
{
	
	/**
	 * 批量平仓
	 * */
	@SuppressWarnings("UnusedDeclaration")
    static String BatchCloseOrder(Mt4TradeModel model, int brokerId, String login)
	{
		// Writes to the caller's object, not a copy. A null model would throw NullPointerException
		// here, which GetMessageJson guards against before dispatching.
		model.login = login;
		model.brokerid = brokerId;
		
		// A new Gson with default settings is made on each call. By default, null fields are left
		// out of the resulting JSON.
		Gson gson=new Gson();
		return gson.toJson(model);
	}
	
	/**
	 * 单笔平仓
	 * */
	@SuppressWarnings("UnusedDeclaration")
    static String CloseOrder(Mt4TradeModel model, int brokerId, String login)
	{
		model.login = login;
		model.brokerid = brokerId;
		
		Gson gson=new Gson();
		return gson.toJson(model);
	}
	
	/**
	 * 创建限价单
	 * */
	@SuppressWarnings("UnusedDeclaration")
    static String CreatLimitedOrder(Mt4TradeModel model, int brokerId, String login)
	{
		model.login = login;
		model.brokerid = brokerId;
		
		Gson gson=new Gson();
		return gson.toJson(model);
	}
	
	/**
	 * 删除限价单
	 * */
	@SuppressWarnings("UnusedDeclaration")
    static String DeleteLimtedOrder(Mt4TradeModel model, int brokerId, String login)
	{
		model.login = login;
		model.brokerid = brokerId;
		
		Gson gson=new Gson();
		return gson.toJson(model);
	}
	
	/**
	 * 编辑限价订单
	 * */
	@SuppressWarnings("UnusedDeclaration")
    static String EditLimtedOrder(Mt4TradeModel model, int brokerId, String login)
	{
		model.login = login;
		model.brokerid = brokerId;
		
		Gson gson=new Gson();
		return gson.toJson(model);
	}
	
	/**
	 * 编辑持仓订单止盈止损
	 * */
	static String EditPositionSLTP(Mt4TradeModel model, int brokerId, String login)
	{
		model.login = login;
		model.brokerid = brokerId;
		
		Gson gson=new Gson();
		return gson.toJson(model);
	}
	
	/**
	 * 获取请求的报文
	 * */
	public static String GetMessageJson(Mt4TradeModel model, int brokerId, String login)
	{
		String jsonString;
		
		// A null model returns null, while a non-null model with an unknown code returns an empty
		// string, so callers must check for both.
		if (model == null)
			return null;

		switch (model.code)
		{
			case 210:
				jsonString = OpenOrder(model, brokerId, login);
				break;

			case 211:
				jsonString = CloseOrder( model, brokerId, login);
				break;

			case 212:
				jsonString= EditPositionSLTP( model, brokerId, login);
				break;

			case 213:
				jsonString= CreatLimitedOrder( model, brokerId, login);
				break;
			
			case 214:
				jsonString= DeleteLimtedOrder( model, brokerId, login);
				break;
			
			case 215:
				jsonString= EditLimtedOrder( model, brokerId, login);
				break;
			
			case 219:
				jsonString=BatchCloseOrder( model, brokerId, login);
				break;

			case 222:
				jsonString= GetUserAccountInfo( model, brokerId, login);
				break;
			
			// Codes that are not listed, such as 216 or 220, end up here. By contrast, code 212
			// goes to EditPositionSLTP and 219 goes to BatchCloseOrder.
			default:
				jsonString="";
				break;
		}
		
		return jsonString;
	}
	
	/**
	 * 获取用户账户数据
	 * */
	@SuppressWarnings("UnusedDeclaration")
    static String GetUserAccountInfo(Mt4TradeModel model, int brokerId, String login)
	{
		model.login = login;
		model.brokerid = brokerId;
		
		Gson gson=new Gson();
		return gson.toJson(model);
	}
	
	/**
	 * 下单
	 * */
	@SuppressWarnings("UnusedDeclaration")
    static String OpenOrder(Mt4TradeModel model, int brokerId, String login)
	{
		model.login = login;
		model.brokerid = brokerId;
		
		Gson gson=new Gson();
        return gson.toJson(model);
	}
	
	
}
