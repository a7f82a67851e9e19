/*
 * Carries a filtered, paged order query: the outer request holds one GetCustomerOrderV2Data, which
 * in turn may hold a ListFilterParameter with further criteria. Both links are plain references
 * stored by the setters, so later changes to the objects passed in are seen through this request.
 */
package com.solvator.followme.httpprotocol.request.order;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class GetCustomerOrderV2DataType extends RequestDataType {
	private GetCustomerOrderV2Data RequestData;
	
	public static class GetCustomerOrderV2Data
	{
		public String FilterType;
		public int OrderType;
		public int PageIndex;
		public ListFilterParameter Parameter;
		public int PageSize;
		/**
		 * UserAccountIndex and UserID are private, unlike the other five fields, so they change
		 * only through their setters; unset they are 0 and null.
		 */
		private int UserAccountIndex;
		private String UserID;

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

		public int getUserAccountIndex() {
			return UserAccountIndex;
		}

		public String getUserID() {
			return UserID;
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

		public void setUserAccountIndex(int userAccountIndex) {
			UserAccountIndex = userAccountIndex;
		}

		public void setUserID(String userID) {
			UserID = userID;
		}

	}

	public void setRequestData(GetCustomerOrderV2Data requestData) {
		RequestData = requestData;
	}

	public GetCustomerOrderV2Data getRequestData() {
		return RequestData;
	}
	

}
