/*
 * Groups optional list filters that three request types in this package hold by reference. Every
 * one of its eighteen fields is a String, including times, dates, ids and flags, and each stays
 * null until its setter runs. No parsing, validation or cross-field check happens here, so any
 * text is kept as given.
 */
package com.solvator.followme.httpprotocol.request.order;

public class ListFilterParameter {
	private String BrokerId;
	private String CMD;
	private String CloseTime;
	/**
	 * CloseTimeFrom and CloseTimeTo sit beside a separate CloseTime field; nothing here ties them
	 * together or checks that From comes before To, so how they combine is left to whoever reads
	 * them.
	 */
	private String CloseTimeFrom;
	private String CloseTimeTo;
	private String CustomerId;
	private String CustomerNickName;
	private String Date;
	private String Direction;
	private String EndDate;
	private String FollowAccount;
	/**
	 * IsFollowing is a String here, whereas MineFollowTraderOrderData and
	 * GetTraderFollowOrderListData store an int IsFollowing, so a value set on one type is not
	 * directly reusable on the other.
	 */
	private String IsFollowing;
	private String NickName;
	private String OpenTime;
	/**
	 * OrderType is also a String, while GetCustomerOrderV2Data and GetTraderOrderV2Data keep their
	 * own int OrderType alongside their reference to this object.
	 */
	private String OrderType;
	private String StrategyType;
	private String SymbolType;
	private String TraderUserId;
	
	public String getBrokerId() {
		return BrokerId;
	}
	public String getCMD() {
		return CMD;
	}
	public String getCloseTime() {
		return CloseTime;
	}
	public String getCloseTimeFrom() {
		return CloseTimeFrom;
	}
	public String getCloseTimeTo() {
		return CloseTimeTo;
	}
	public String getCustomerId() {
		return CustomerId;
	}
	public String getCustomerNickName() {
		return CustomerNickName;
	}
	public String getDate() {
		return Date;
	}
	public String getDirection() {
		return Direction;
	}
	public String getEndDate() {
		return EndDate;
	}
	public String getFollowAccount() {
		return FollowAccount;
	}
	public String getIsFollowing() {
		return IsFollowing;
	}
	public String getNickName() {
		return NickName;
	}
	public String getOpenTime() {
		return OpenTime;
	}
	public String getOrderType() {
		return OrderType;
	}
	public String getStrategyType() {
		return StrategyType;
	}
	public String getSymbolType() {
		return SymbolType;
	}
	public String getTraderUserId() {
		return TraderUserId;
	}
	public void setBrokerId(String brokerId) {
		BrokerId = brokerId;
	}
	public void setCMD(String cMD) {
		CMD = cMD;
	}
	public void setCloseTime(String closeTime) {
		CloseTime = closeTime;
	}
	public void setCloseTimeFrom(String closeTimeFrom) {
		CloseTimeFrom = closeTimeFrom;
	}
	public void setCloseTimeTo(String closeTimeTo) {
		CloseTimeTo = closeTimeTo;
	}
	public void setCustomerId(String customerId) {
		CustomerId = customerId;
	}
	public void setCustomerNickName(String customerNickName) {
		CustomerNickName = customerNickName;
	}
	public void setDate(String date) {
		Date = date;
	}
	public void setDirection(String direction) {
		Direction = direction;
	}
	public void setEndDate(String endDate) {
		EndDate = endDate;
	}
	public void setFollowAccount(String followAccount) {
		FollowAccount = followAccount;
	}
	public void setIsFollowing(String isFollowing) {
		IsFollowing = isFollowing;
	}
	public void setNickName(String nickName) {
		NickName = nickName;
	}
	public void setOpenTime(String openTime) {
		OpenTime = openTime;
	}
	public void setOrderType(String orderType) {
		OrderType = orderType;
	}
	public void setStrategyType(String strategyType) {
		StrategyType = strategyType;
	}
	public void setSymbolType(String symbolType) {
		SymbolType = symbolType;
	}
	public void setTraderUserId(String traderUserId) {
		TraderUserId = traderUserId;
	}

	
}
