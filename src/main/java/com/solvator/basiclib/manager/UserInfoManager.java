/*
 * Caches the current account's funds figures from the trade API and republishes them as an
 * OrderDataChange event on EventBus. Each refresh cancels any request still running and starts a
 * new one. A successful response is copied into the fields and posted, then compared with the
 * locally selected account; if they differ, the app switches to the returned account. release
 * clears the figures and drops the singleton, so the next getInstance builds a fresh manager.
 */
package com.solvator.basiclib.manager;

import android.annotation.SuppressLint;

import com.solvator.basiclib.event.OrderDataChange;
import com.solvator.basiclib.event.UserStatusChangeEvent;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;
import com.solvator.basiclib.net.model.newmodel.response.AccountSummaryResponse;
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap;
import com.solvator.basiclib.utils.RxUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class UserInfoManager {
	/**
	 * Volatile so the double-checked creation in getInstance publishes a fully built object.
	 */
	private static volatile UserInfoManager instance;

	private double marginFree;//账户可用
	private double margin;//账户保证金
	private double equity;//账户净值
	private double balance;//账户余额
	private double grossProfit;//持仓盈亏
	private double totalProfit;//总盈亏
	public double floatProfit;//浮动盈亏
	private double credit;
	private double volume;

	/**
	 * A reused event object: each successful response resets it, refills it and posts this same
	 * instance, so subscribers share one object that later responses overwrite.
	 */
	private OrderDataChange orderDataChange;
	private Disposable disposable;

	private UserInfoManager() {
		orderDataChange = new OrderDataChange();
	}


	/**
	 * Setting instance to null under the class lock makes the next getInstance create a new
	 * manager; holders of this object can still use it.
	 */
	private void reset() {
		marginFree = 0;
		margin = 0;
		equity = 0;
		balance = 0;
		grossProfit = 0;
		totalProfit = 0;
		floatProfit = 0;
		credit = 0;
		volume = 0;
		orderDataChange.reset();
		synchronized (UserInfoManager.class) {
			instance = null;
		}
	}

	public static UserInfoManager getInstance() {
		UserInfoManager result = instance;
		if (result == null) {
			synchronized (UserInfoManager.class) {
				result = instance;
				if (result == null) {
					result = new UserInfoManager();
					instance = result;
				}
			}
		}
		return result;
	}

	@SuppressLint("CheckResult")
	private void requestAccountInfo() {
		// Cancelled first so that only the latest request feeds the fields.
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
		// Kept so that refresh and release can cancel it. No observeOn is applied, so the map
		// steps run on whichever thread the source emits on.
		disposable = HttpManager.getInstance().getTradeApi()
				.getAccountInfo(UserManager.getUserId(),UserManager.getAccountIndex2())
				.map(this::processResponse)
				.map(UserInfoManager::checkIdentity)
				.subscribeOn(RxUtils.getSchedulerIO())
				.subscribe(UserInfoManager::onRequestSuccess, UserInfoManager::onRequestError);
	}

	private AccountSummaryResponse processResponse(Response<AccountSummaryResponse> response) throws Exception {

		// On code 0 the fields are overwritten; otherwise they keep their last values and only a
		// log line is written.
		if(response.getCode() == 0) {
			AccountSummaryResponse.AssetBean assetBean = response.getData().getAsset();
			this.grossProfit = assetBean.getGrossProfit();  //持仓盈亏
			this.balance = assetBean.getBalance(); //账户余额
			this.credit = assetBean.getCredit();
			this.margin = assetBean.getMargin();  //账户保证金
			this.marginFree = assetBean.getMarginFree(); //账户可用
			this.equity = assetBean.getEquity(); //净值
			this.floatProfit = assetBean.getProfit(); //浮动盈亏
			// Derived rather than read: a grossProfit of 120.5 and a floatProfit of -20.5 give
			// 100.0.
			this.totalProfit = this.grossProfit + this.floatProfit;
			this.volume = assetBean.getVolume();

			// Reset before refilling, so values from an earlier response are not carried into this
			// event.
			orderDataChange.reset();
			orderDataChange.setData(OrderDataChange.WitchData.canUseMargin, marginFree);
			orderDataChange.setData(OrderDataChange.WitchData.usedMargin, margin);
			orderDataChange.setData(OrderDataChange.WitchData.balance, balance);
			orderDataChange.setData(OrderDataChange.WitchData.totalProfit, this.totalProfit);
			orderDataChange.setData(OrderDataChange.WitchData.netValue, equity);
			orderDataChange.setData(OrderDataChange.WitchData.openProfit, this.grossProfit);
			orderDataChange.setData(OrderDataChange.WitchData.floatProfit, this.floatProfit);
			orderDataChange.setVolume(volume);
			//设置时区
			orderDataChange.setTimeZone(response.getData().getTimezone());
			EventBus.getDefault().post(orderDataChange);
		} else {
			FMLoggerWrap.logSocket(UserManager.getAccount(),"getAccountInfo失败code==" + response.getCode() + "==" + response.getMessage());

		}
		// The data is returned whatever the code, and checkIdentity runs on it next.
		return response.getData();

	}

	private static AccountSummaryResponse checkIdentity(AccountSummaryResponse response) throws Exception {
		// Nothing changes when the response has no identity or no account.
		if (response.getIdentity() != null && response.getIdentity().getAccount() != null) {
			String account = response.getIdentity().getAccount();
			if(!account.equals(UserManager.getAccount())) {
				// Checked again inside the class lock, so a thread that waited on the lock skips
				// the switch if another thread already made it.
				synchronized (UserInfoManager.class) {
					if(!account.equals(UserManager.getAccount())) {
						// 返回的账户与本地当前账户不一致时，切换到该账户并通知外部
						for(int i = 0;i<AccountManager.accounts.size();i++) {
							AccountListModel accountModel = AccountManager.accounts.get(i);
							if(account.equals(accountModel.getAccount())) {
								UserManager.updateAccountList(accountModel);
								EventBus.getDefault().post(new UserStatusChangeEvent(true));
								break;
							}
						}
					}
				}
			}
		}
		return response;
	}
	/**
	 * All the work happens in the map steps, so nothing is left to do on success.
	 */
	private static void onRequestSuccess(AccountSummaryResponse response) throws Exception {
	}

	private static void onRequestError(Throwable throwable) throws Exception {
		throwable.printStackTrace();
		FMLoggerWrap.logSocket(UserManager.getAccount(),"getAccountInfo失败msg==" + throwable.getMessage());

	}

	public double getBalance() {
		return balance;
	}

	public double getCredit() {
		return credit;
	}

	public double getVolume() {
		return volume;
	}

	public double getMargin() {
		return margin;
	}

	public double getMarginFree() {
		return marginFree;
	}

	public double getEquity() {
		return equity;
	}

	public double getGrossProfit() {
		return grossProfit;
	}

	public OrderDataChange getOrderDataChange() {
		return orderDataChange;
	}

	public double getTotalProfit() {
		return totalProfit;
	}

	/**
	 * After this, getInstance returns a new manager, and the pending request is cancelled so it
	 * stops writing into this one.
	 */
	public void release() {
		reset();
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
	}

	public void refresh() {
		requestAccountInfo();
	}

	/**
	 * The next successful response fills and posts this new object, and getOrderDataChange returns
	 * it from then on.
	 */
	public void resetOrderData() {
		orderDataChange = new OrderDataChange();
	}
}
