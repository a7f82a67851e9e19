/*
 * Wraps paging plus a Profit int in a RequestDataType envelope whose inner object stays null until
 * setRequestData runs.
 */
package com.solvator.followme.httpprotocol.request.trader;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class GetTradeDynamicsDataType extends RequestDataType {
	private GetTradeDynamicsData RequestData;

	public GetTradeDynamicsData getRequestData() {
		return RequestData;
	}

	public void setRequestData(GetTradeDynamicsData requestData) {
		RequestData = requestData;
	}

	public static class GetTradeDynamicsData {
		private int PageIndex;
		private int PageSize;
		/**
		 * Profit is a plain int with no meaning defined here; unset it is 0, the same as an
		 * explicit 0, so it cannot be marked absent.
		 */
		private int Profit;

		public int getPageIndex() {
			return PageIndex;
		}

		public int getPageSize() {
			return PageSize;
		}

		public int getProfit() {
			return Profit;
		}

		public void setPageIndex(int pageIndex) {
			PageIndex = pageIndex;
		}

		public void setPageSize(int pageSize) {
			PageSize = pageSize;
		}

		public void setProfit(int profit) {
			Profit = profit;
		}

	}

}
