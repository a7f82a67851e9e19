/*
 * Request body for fetching the top N headline news items. The outer RequestDataType subclass
 * holds one GetTopFirewireNewsRequestData, whose single int field topOfNumber gives the count.
 */
package com.solvator.followme.httpprotocol.request.news;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

/**
 * 获取头条新闻 请求实体类
 * 
 * */
public class GetTopFirewireNewsRequestDataType extends RequestDataType
{

	public static class GetTopFirewireNewsRequestData
	{
		/**
		 * 获取前N条记录
		 * */
		private int	topOfNumber;

		public int getTopOfNumber()
		{
			return topOfNumber;
		}

		public void setTopOfNumber(int topOfNumber)
		{
			this.topOfNumber=topOfNumber;
		}
		
	}

	/**
	 * This field is null until setRequestData is called.
	 */
	private GetTopFirewireNewsRequestData	RequestData;

	public GetTopFirewireNewsRequestData getRequestData() {
		return RequestData;
	}

	public void setRequestData(GetTopFirewireNewsRequestData requestData) {
		RequestData = requestData;
	}

	
	
}
