/*
 * Holds follow settings: follower and trader account indices, the trader user id, a strategy, a
 * direction and a numeric follow setting, inside a RequestDataType envelope whose RequestData is
 * null until set.
 */
package com.solvator.followme.httpprotocol.request.trader;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

/**
 * 关注后添加交易员需要传递的参数
 * 
 * */
public class FollowTraderDataType extends RequestDataType {
	private FollowTraderData RequestData;

	public FollowTraderData getRequestData() {
		return RequestData;
	}

	public void setRequestData(FollowTraderData requestData) {
		RequestData = requestData;
	}

	/**
	 * Setters store values as given with no range checks, so a negative account index is kept
	 * unchanged.
	 */
	public static class FollowTraderData {
		/** 多空方向 */
		private int Direction;
		/** 跟单账户索引 */
		private int FollowAccountIndex;
		/**
		 * FollowSetting is the only double; the other five fields are ints that default to 0, and
		 * no constants here define which numbers Direction or StrategyType accept.
		 */
		private double FollowSetting;
		/** 跟单策略 */
		private int StrategyType;
		/** 交易员账户索引 */
		private int TraderAccountIndex;
		/** 交易员ID */
		private int TraderUserID;

		public int getDirection() {
			return Direction;
		}

		public int getFollowAccountIndex() {
			return FollowAccountIndex;
		}

		public double getFollowSetting() {
			return FollowSetting;
		}

		public int getStrategyType() {
			return StrategyType;
		}

		public int getTraderAccountIndex() {
			return TraderAccountIndex;
		}

		public int getTraderUserID() {
			return TraderUserID;
		}

		public void setDirection(int direction) {
			Direction = direction;
		}

		public void setFollowAccountIndex(int followAccountIndex) {
			FollowAccountIndex = followAccountIndex;
		}

		public void setFollowSetting(double followSetting) {
			FollowSetting = followSetting;
		}

		public void setStrategyType(int strategyType) {
			StrategyType = strategyType;
		}

		public void setTraderAccountIndex(int traderAccountIndex) {
			TraderAccountIndex = traderAccountIndex;
		}

		public void setTraderUserID(int traderUserID) {
			TraderUserID = traderUserID;
		}

	}
}
