/*
 * Carries a paged order query tied to a trader user id and account index, with open and close time
 * strings and a following flag, inside a RequestDataType envelope. The inner object is null until
 * setRequestData runs.
 */
package com.solvator.followme.httpprotocol.request.order;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class MineFollowTraderOrderDataType extends RequestDataType {
	private MineFollowTraderOrderData RequestData;
	
    public static class MineFollowTraderOrderData
    {
    	private int TraderUserID;
    	private int TradeAccountIndex;
    	private int OrderType;
    	private int PageSize;
    	private int PageIndex;
    	/**
    	 * CloseTime and OpenTime are public and can be written directly as well as through
    	 * setters; the remaining fields are private.
    	 */
    	public String CloseTime;
    	public String OpenTime;
    	/**
    	 * IsFollowing starts at -100 rather than 0, so an object that never calls setIsFollowing
    	 * still returns -100 from getIsFollowing; code that treats 0 as unset would not see it as
    	 * unset.
    	 */
    	private int IsFollowing = -100;

		public String getCloseTime() {
			return CloseTime;
		}

		public int getIsFollowing() {
			return IsFollowing;
		}

		public String getOpenTime() {
			return OpenTime;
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

		public int getTradeAccountIndex() {
			return TradeAccountIndex;
		}

		public int getTraderUserID() {
			return TraderUserID;
		}

		public void setCloseTime(String closeTime) {
			CloseTime = closeTime;
		}

		public void setIsFollowing(int isFollowing) {
			IsFollowing = isFollowing;
		}

		public void setOpenTime(String openTime) {
			OpenTime = openTime;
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

		public void setTradeAccountIndex(int tradeAccountIndex) {
			TradeAccountIndex = tradeAccountIndex;
		}

		public void setTraderUserID(int traderUserID) {
			TraderUserID = traderUserID;
		}
    	
    	
    }

	public void setRequestData(MineFollowTraderOrderData requestData) {
		RequestData = requestData;
	}

	public MineFollowTraderOrderData getRequestData() {
		return RequestData;
	}
}
