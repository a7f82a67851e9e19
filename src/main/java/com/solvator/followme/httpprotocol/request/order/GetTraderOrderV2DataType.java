/*
 * Carries a filtered, paged order query keyed by a trader user id and account index:
 * GetTraderOrderV2Data sits inside the outer request and may reference a ListFilterParameter. All
 * seven inner fields are private, so values reach them only through the setters.
 */
package com.solvator.followme.httpprotocol.request.order;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

/**
 * 交易员全部历史订单列表v2版接口
 */
public class GetTraderOrderV2DataType extends RequestDataType {
	private GetTraderOrderV2Data RequestData;
	
	public GetTraderOrderV2Data getRequestData() {
		return RequestData;
	}

	public void setRequestData(GetTraderOrderV2Data requestData) {
		RequestData = requestData;
	}
	


	public static class GetTraderOrderV2Data
	{
		private String FilterType;
		private int OrderType;
		private int PageIndex;
		private int PageSize;
		private ListFilterParameter Parameter;
		private int TradeAccountIndex;
		/**
		 * TraderUserId is an int here while ListFilterParameter holds its TraderUserId as a
		 * String, so filling both takes a conversion, e.g. 42 and "42".
		 */
		private int TraderUserId;

		public String getFilterType() {
			return FilterType;
		}

		public int getOrderType() {
			return OrderType;
		}

		public int getPageIndex() {
			return PageIndex;
		}

		public int getPageSize() {
			return PageSize;
		}

		public ListFilterParameter getParameter() {
			return Parameter;
		}

		public int getTradeAccountIndex() {
			return TradeAccountIndex;
		}

		public int getTraderUserId() {
			return TraderUserId;
		}

		public void setFilterType(String filterType) {
			FilterType = filterType;
		}

		public void setOrderType(int orderType) {
			OrderType = orderType;
		}

		public void setPageIndex(int pageIndex) {
			PageIndex = pageIndex;
		}

		public void setPageSize(int pageSize) {
			PageSize = pageSize;
		}

		public void setParameter(ListFilterParameter parameter) {
			Parameter = parameter;
		}

		public void setTradeAccountIndex(int tradeAccountIndex) {
			TradeAccountIndex = tradeAccountIndex;
		}

		public void setTraderUserId(int traderUserId) {
			TraderUserId = traderUserId;
		}
		
	}

}
