/*
 * Wraps an amount and a trader id string; the outer object holds one ApplyServiceFeeData, which is
 * null until setRequestData runs.
 */
package com.solvator.followme.httpprotocol.request.trader;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

/**
 * 支付服务费
 * */
public class ApplyServiceFeeDataType extends RequestDataType{
	private ApplyServiceFeeData RequestData;

	public ApplyServiceFeeData getRequestData() {
		return RequestData;
	}

	public void setRequestData(ApplyServiceFeeData requestData) {
		RequestData = requestData;
	}
	
	public static class ApplyServiceFeeData{
		/**
		 * Money is a double, so an amount such as 0.1 is stored as its nearest binary value rather
		 * than as an exact decimal.
		 */
		private double Money;
		private String TraderID;
		public double getMoney() {
			return Money;
		}
		public String getTraderID() {
			return TraderID;
		}
		public void setMoney(double money) {
			Money = money;
		}
		public void setTraderID(String traderID) {
			TraderID = traderID;
		}
	}
	
}
