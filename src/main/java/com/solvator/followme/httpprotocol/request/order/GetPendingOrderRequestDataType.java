/*
 * Carries a paged query: the outer request holds one GetPendingOrderRequestData, which names an
 * account index, a sort key string, a page position and an optional ListFilterParameter.
 */
package com.solvator.followme.httpprotocol.request.order;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class GetPendingOrderRequestDataType extends RequestDataType {
	private GetPendingOrderRequestData RequestData;

	public static class GetPendingOrderRequestData
	{
		public int AccountIndex;
		public ListFilterParameter FilterParameter;
		/**
		 * OrderBy is free text, not a FilterOrderType constant, so any string can be set and
		 * nothing here maps it to that enum.
		 */
		public String OrderBy;
		public int PageIndex;
		public int PageSize;
		
		public int getAccountIndex() {
			return AccountIndex;
		}
		public ListFilterParameter getFilterParameter() {
			return FilterParameter;
		}
		public String getOrderBy() {
			return OrderBy;
		}
		public int getPageIndex() {
			return PageIndex;
		}
		public int getPageSize() {
			return PageSize;
		}
		public void setAccountIndex(int accountIndex) {
			AccountIndex = accountIndex;
		}
		public void setFilterParameter(ListFilterParameter filterParameter) {
			FilterParameter = filterParameter;
		}
		public void setOrderBy(String orderBy) {
			OrderBy = orderBy;
		}
		public void setPageIndex(int pageIndex) {
			PageIndex = pageIndex;
		}
		public void setPageSize(int pageSize) {
			PageSize = pageSize;
		}
	}

	public void setRequestData(GetPendingOrderRequestData requestData) {
		RequestData = requestData;
	}

	public GetPendingOrderRequestData getRequestData() {
		return RequestData;
	}
}
