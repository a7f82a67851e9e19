/*
 * Request body for fetching a financial calendar list. The outer class, a RequestDataType
 * subclass, holds one GetFinancialCalendarListRequestData in its RequestData field. The nested
 * class carries the filters: a date range, category, country and importance lists, the app country
 * code and a keyword, each as a plain get/set pair. Callers build and fill the nested object, then
 * attach it with setRequestData.
 */
package com.solvator.basiclib.net.model.oldmodel;

import java.util.List;

/**
 * 获取财经日历列表 请求实体类
 * */

public class GetFinancialCalendarListRequestDataType extends RequestDataType
{

	/**
	 * The class is static, so it can be created without an outer instance. Every field is null
	 * until its setter runs.
	 */
	public static class GetFinancialCalendarListRequestData
	{
		/**
		 * 开始日期
		 * */
		private String	beginDate;
		/**
		 * 新闻分类的集合，比如： 11,12,13
		 * */
		private List<String>	categories;
		/**
		 * 新闻国家的集合汇集，比如：CN，US，JP
		 * */
		private List<String>	countries;
		/**
		 * APP的Country码: 比如：CN
		 * */
		private String	countryCode;
		/**
		 * 结束日期
		 * */
		private String	endDate;
		/**
		 * 新闻重要度集合
		 * */
		private List<String>	importances;
		/**
		 * 搜索关键词
		 * */
		private String	keyWord;
		public String getBeginDate()
		{
			return beginDate;
		}
		public List<String> getCategories()
		{
			return categories;
		}
		public List<String> getCountries()
		{
			return countries;
		}
		public String getCountryCode()
		{
			return countryCode;
		}
		public String getEndDate()
		{
			return endDate;
		}
		public List<String> getImportances()
		{
			return importances;
		}
		public String getKeyWord()
		{
			return keyWord;
		}
		public void setBeginDate(String beginDate)
		{
			this.beginDate=beginDate;
		}
		/**
		 * Keeps the caller's list reference rather than a copy, so later changes to that list show
		 * up here.
		 */
		public void setCategories(List<String> categories)
		{
			this.categories=categories;
		}
		public void setCountries(List<String>countries)
		{
			this.countries=countries;
		}
		public void setCountryCode(String countryCode)
		{
			this.countryCode=countryCode;
		}
		public void setEndDate(String endDate)
		{
			this.endDate=endDate;
		}
		public void setImportances(List<String>importances)
		{
			this.importances=importances;
		}
		public void setKeyWord(String keyWord)
		{
			this.keyWord=keyWord;
		}
	}
	
	private GetFinancialCalendarListRequestData	RequestData;

	public GetFinancialCalendarListRequestData getRequestData() {
		return RequestData;
	}

	public void setRequestData(GetFinancialCalendarListRequestData requestData) {
		RequestData = requestData;
	}

}
