/*
 * Request body for a news detail lookup. The outer RequestDataType subclass wraps one
 * NewsDetailRequestData, which carries only the article id.
 */
package com.solvator.followme.httpprotocol.request.news;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

/**
 * 获取 新闻详情接口 请求实体类
 * 
 *
 */
public class NewsDetailRequestDataType extends RequestDataType
{

	public static class NewsDetailRequestData
	{
		
		
		/**
		 * 当前咨讯的id
		 * */
		private int	ArticleID;

		public int getArticleID()
		{
			return ArticleID;
		}

		/**
		 * The id is an int, so it reads 0 if this setter is never called.
		 */
		public void setArticleID(int articleID)
		{
			ArticleID=articleID;
		}

	}

	private NewsDetailRequestData	RequestData;

	public NewsDetailRequestData getRequestData() {
		return RequestData;
	}

	public void setRequestData(NewsDetailRequestData requestData) {
		RequestData = requestData;
	}
	
	
	
}
