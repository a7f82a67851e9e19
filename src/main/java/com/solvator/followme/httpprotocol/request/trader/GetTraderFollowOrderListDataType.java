/*
 * Wraps a paged order query keyed by a trader user id, with an order type and a following flag, in
 * a RequestDataType envelope.
 */
package com.solvator.followme.httpprotocol.request.trader;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class GetTraderFollowOrderListDataType extends RequestDataType {
	/**
	 * RequestData is public here, so callers may assign it directly instead of through
	 * setRequestData; both paths set the same field.
	 */
	public GetTraderFollowOrderListData RequestData;

	public GetTraderFollowOrderListData getRequestData() {
		return RequestData;
	}

	public void setRequestData(GetTraderFollowOrderListData requestData) {
		RequestData = requestData;
	}

	/**
	 * Every field is a private int defaulting to 0, including IsFollowing, which unlike
	 * MineFollowTraderOrderData has no nonzero default.
	 */
	public static class GetTraderFollowOrderListData {
		/**交易员id*/
		private int TraderUserID;
		/** 是否是跟随订单 */
		private int IsFollowing;
		private int OrderType;
		private int PageIndex;
		private int PageSize;

		public int getIsFollowing() {
			return IsFollowing;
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

		public int getTraderUserID() {
			return TraderUserID;
		}

		public void setIsFollowing(int isFollowing) {
			IsFollowing = isFollowing;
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

		public void setTraderUserID(int traderUserID) {
			TraderUserID = traderUserID;
		}

	}
}
