/*
 * Wraps three int keys, a follower account index, a trade user account index and a trader id, in a
 * RequestDataType envelope; RequestData is null until setRequestData runs.
 */
package com.solvator.followme.httpprotocol.request.trader;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class GetExistFollowDataType extends RequestDataType {
	private GetExistFollowData RequestData;

	public GetExistFollowData getRequestData() {
		return RequestData;
	}

	public void setRequestData(GetExistFollowData requestData) {
		RequestData = requestData;
	}

	/**
	 * All three fields default to 0 when unset, so an unset index cannot be told apart from index
	 * 0 by this object alone.
	 */
	public static class GetExistFollowData {
		private int FollowerAccountIndex;
		private int TradeUserAccountIndex;
		private int TraderID;

		public int getFollowerAccountIndex() {
			return FollowerAccountIndex;
		}

		public int getTradeUserAccountIndex() {
			return TradeUserAccountIndex;
		}

		public int getTraderID() {
			return TraderID;
		}

		public void setFollowerAccountIndex(int followerAccountIndex) {
			FollowerAccountIndex = followerAccountIndex;
		}

		public void setTradeUserAccountIndex(int tradeUserAccountIndex) {
			TradeUserAccountIndex = tradeUserAccountIndex;
		}

		public void setTraderID(int traderID) {
			TraderID = traderID;
		}

	}
}
