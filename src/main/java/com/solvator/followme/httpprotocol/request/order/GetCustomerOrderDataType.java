/*
 * Carries a paged customer order query: an outer RequestDataType subclass holds one
 * GetCustomerOrderData, which stays null until setRequestData is called.
 */
package com.solvator.followme.httpprotocol.request.order;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class GetCustomerOrderDataType extends RequestDataType {
	private GetCustomerOrderData RequestData;
	
	/**
	 * Fields are public and also have accessors, so direct writes and setters change the same
	 * value; unset ints stay 0 and Symbol stays null.
	 */
	public static class GetCustomerOrderData
	{
		public int OrderType;
		public int PageIndex;
		public int PageSize;
		public String Symbol;
		
		public int getOrderType() {
			return OrderType;
		}
		public int getPageIndex() {
			return PageIndex;
		}
		public int getPageSize() {
			return PageSize;
		}
		public String getSymbol() {
			return Symbol;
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
		public void setSymbol(String symbol) {
			Symbol = symbol;
		}
	}

	public void setRequestData(GetCustomerOrderData requestData) {
		RequestData = requestData;
	}

	public GetCustomerOrderData getRequestData() {
		return RequestData;
	}
	
}
