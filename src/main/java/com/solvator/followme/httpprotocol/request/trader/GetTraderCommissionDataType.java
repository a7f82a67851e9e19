/*
 * Wraps paging and a trader id string in a RequestDataType envelope, with the inner object null
 * until setRequestData runs.
 */
package com.solvator.followme.httpprotocol.request.trader;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class GetTraderCommissionDataType extends RequestDataType {
	private GetTraderCommissionData RequestData;

	public GetTraderCommissionData getRequestData() {
		return RequestData;
	}

	public void setRequestData(GetTraderCommissionData requestData) {
		RequestData = requestData;
	}

	public static class GetTraderCommissionData {
		public int PageIndex;
		public int PageSize;
		/**
		 * TraderID is a String here, though GetExistFollowData stores its TraderID as an int, so
		 * values passed between them need converting.
		 */
		private String TraderID;

		public int getPageIndex() {
			return PageIndex;
		}

		public int getPageSize() {
			return PageSize;
		}

		public String getTraderID() {
			return TraderID;
		}

		public void setPageIndex(int pageIndex) {
			PageIndex = pageIndex;
		}

		public void setPageSize(int pageSize) {
			PageSize = pageSize;
		}

		public void setTraderID(String traderID) {
			TraderID = traderID;
		}

	}

}
