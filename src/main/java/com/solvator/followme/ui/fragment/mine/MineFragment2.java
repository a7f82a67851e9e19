/*
 * Builds and refreshes a personal dashboard screen. It inflates the layout, wires click listeners
 * that open other activities, and fills values from cached JSON and from network replies sent
 * through a shared Volley queue. loadData chooses requests by the logged-in user's type: type 1
 * gets trader data and commission, and other types get user statistics. It then asks for the
 * account list and fund info for any logged-in user. Each reply lands on its own Handler or
 * ResponseHandler, which writes into the views and into fields such as profitDaily and
 * tradesSummary that the click listeners later forward as Intent extras. EventBus and a local
 * broadcast receiver are tied to the fragment lifecycle, and OrderDataChange events update the
 * money figures in place.
 */
package com.solvator.followme.ui.fragment.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.MineService;
import com.solvator.followme.business.ResponseHandler;
import com.solvator.followme.business.UserService;
import com.solvator.followme.business.trader.TraderService;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.followme.data.shareprefernce.LoginMsgSharePre;
import com.solvator.followme.data.shareprefernce.SettingSharePrefernce;
import com.solvator.followme.event.ChangeAccounts;
import com.solvator.basiclib.event.OrderDataChange;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.request.trader.GetTraderCommissionDataType;
import com.solvator.followme.httpprotocol.request.trader.GetTraderCommissionDataType.GetTraderCommissionData;
import com.solvator.followme.httpprotocol.request.trader.TraderGetByIdDataType;
import com.solvator.followme.httpprotocol.request.trader.TraderGetByIdDataType.TraderGetByIdData;
import com.solvator.followme.httpprotocol.request.user.AccountRequestDataType;
import com.solvator.followme.httpprotocol.request.user.AccountRequestDataType.AccountRequestData;
import com.solvator.followme.httpprotocol.request.user.GetUserInfoByNickNameDataType;
import com.solvator.followme.httpprotocol.request.user.GetUserInfoByNickNameDataType.GetUserInfoByNickNameData;
import com.solvator.followme.httpprotocol.request.user.GetUserStatisticsByUserIDDataType;
import com.solvator.followme.httpprotocol.request.user.GetUserStatisticsByUserIDDataType.GetUserStatisticsByUserIDData;
import com.solvator.followme.httpprotocol.response.trader.GetTraderByIdResponse;
import com.solvator.followme.httpprotocol.response.trader.GetTraderByIdResponse.GetTraderByIdResponseData;
import com.solvator.followme.httpprotocol.response.user.FundInfoResponse.FundInfoResponseData;
import com.solvator.followme.httpprotocol.response.user.GetUserStatisticsResponse;
import com.solvator.followme.model.NavigationModel;
import com.solvator.followme.model.message.RemindNewsModel;
import com.solvator.followme.model.mine.MT4Accounts;
import com.solvator.followme.model.mine.MT4Accounts.Accounts;
import com.solvator.followme.model.mine.TradesSummaryModel;
import com.solvator.followme.model.mine.UserSettings;
import com.solvator.followme.model.report.ProfitDaily;
import com.solvator.followme.model.trader.FundModel;
import com.solvator.followme.model.trader.TraderModel;
import com.solvator.followme.model.trader.serviceFee.ServiceFeeSummaryModel;
import com.solvator.followme.model.user.ChangeAccountModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.model.user.UserModel.AccountInfo;
import com.solvator.followme.model.user.UserStaticsModel;
import com.solvator.followme.ui.activities.investor.upgradeInvestor.ChooseUserTypeActivity;
import com.solvator.followme.ui.activities.message.MassageListActivity;
import com.solvator.followme.ui.activities.mine.DataStatisticsActivity;
import com.solvator.followme.ui.activities.mine.MineFundManagementActivity;
import com.solvator.followme.ui.activities.mine.investor.MineFollowActivity;
import com.solvator.followme.ui.activities.mine.onlinetrade.OrderActivity;
import com.solvator.followme.ui.activities.mine.trader.MineTraderFollowActivity;
import com.solvator.followme.ui.activities.mine.trader.MineTraderReportActivity;
import com.solvator.followme.ui.activities.recommend.RecommendTraderActivity;
import com.solvator.componentuser.mvp.ui.activity.SettingNewActivity;
import com.solvator.followme.ui.activities.user.ChooseBrokerAccountActivity;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.AvatarImage;
import com.solvator.basiclib.widget.badgeview.BadgeView;
import com.solvator.followme.widget.BrokerAccountView;
import com.solvator.followme.widget.CustomSimilarGridView;
import com.solvator.followme.widget.FollowMeToast;
import com.solvator.followme.widget.MPChartView.FivePointMPLineChart;
import com.solvator.followme.widget.MineLockerView;
import com.solvator.followme.widget.VectorTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Also acts as the click listener for the settings row and the join row; every other clickable
 * view gets one of the dedicated listener fields below.
 */
public class MineFragment2 extends BaseFragment implements View.OnClickListener {

	/**
	 * 用户头像
	 */
	private AvatarImage avatar;

	/**
	 * 用户昵称
	 */
	private TextView nickName;

	/**
	 * Set from the fund info money summary and overwritten by OrderDataChange events.
	 */
	VectorTextView netValue;

	VectorTextView balance;

	/**
	 * Written from cached trader data, traderHandler, fundInfoHandler and onEvent; whichever of
	 * these runs last decides the shown value.
	 */
	VectorTextView totalProfit;

	private CustomSimilarGridView navigationGrid;

	private ScrollView scrollView;

	ImageView userTypeImage;

	/**
	 * Set to the current user in onCreateView and replaced by the parcel from nickNameHandler;
	 * loadData reads its id for the trader request.
	 */
	UserModel user;

	private ImageView userSexImage;

	/**
	 * 信息通告布局
	 */
	private LinearLayout messagePrompt;

	/**
	 * 信息通告指示
	 */
	private ImageView messagePromptImage;

	/**
	 * 折线图标
	 */
	FivePointMPLineChart lineChart;

	/**
	 * Filled by accountHandler; its account count decides whether tapping it opens the account
	 * chooser.
	 */
	BrokerAccountView brokerAccountView;

	/**
	 * 钱包块
	 */
	MineLockerView orderContainer;

	/**
	 * 受益块
	 */
	MineLockerView followContainer;

	/**
	 * VIP向导块
	 */
	private MineLockerView vipContainer;

	/**
	 * 未通过的交易账号显示
	 */
	LinearLayout auditLayout1, auditLayout2;

	/**
	 * 未通过交易账号数量显示
	 */
	TextView mt4Count1, mt4Count2;

	/**
	 * 功能模块
	 */
	ArrayList<NavigationModel> navigationModels = new ArrayList<NavigationModel>();

	/**
	 * Each pull reruns loadData; the spinner is stopped by nickNameHandler, by both
	 * fundInfoHandler callbacks and by loadData's logged-out branch.
	 */
	SwipeRefreshLayout swipeRefresh;

	RequestQueue requestQueue;

	/**
	 * Last trades summary from the fund info reply, forwarded to navigation targets as the
	 * CONTENT_PARAMETER_5 extra; null until fund info succeeds.
	 */
	TradesSummaryModel tradesSummary;

	/**
	 * Daily profit series from traderHandler or statisticsHandler, forwarded as
	 * CONTENT_PARAMETER_4 to the report screens; null until one of those replies arrives.
	 */
	List<ProfitDaily> profitDaily;

	/**
	 * Parses the JSON strings cached in CacheSharePreference back into response objects.
	 */
	private Gson gson = new Gson();

	private LinearLayout settingLayout;

	private TextView upgradeTrader;

	/**
	 * Handles the commission reply, and only what 0 is acted on. The parcel's total goes into slot
	 * 2 of followContainer. A null parcel is only logged, and any exception is printed so the
	 * screen keeps running.
	 */
	private Handler traderCommissionHandler=new BaseHandler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					try {
						Bundle bundle = (Bundle) msg.getData();
						ServiceFeeSummaryModel summaryModel = bundle.getParcelable("CONTENT_PARAMETER");
						if (summaryModel==null){
							LogUtils.i("summaryModel ----- is null");
						}
						if (summaryModel!=null){
							followContainer.fillValueIndex(2,summaryModel.getTotal());
						}
					}catch (Exception e){
						e.printStackTrace();
					}

					break;
			}
		}
	};

	/**
	 * Sends every refresh request for the logged-in user without waiting; the replies arrive later
	 * on the handlers. It is called from onCreateView and from the swipe refresh listener.
	 */
	final void loadData() {

		if (FollowMeApplication.isLoggedIn()) {

			UserModel loggedInUser = FollowMeApplication.currentUser;
			if (loggedInUser != null) {

				// Type 1 takes the trader path with its commission request; any other type value
				// takes the statistics path.
				boolean isTypeOneUser = loggedInUser.getUserType() == 1;

				if (isTypeOneUser) {
					// 交易员
					String localTrader = CacheSharePreference.getTraderStatistics(getActivity());
					// Cached trader data is shown first, so the profit and chart have values
					// before the network reply; the cache is used only when its stored response
					// code is 0.
					if (!TextUtils.isEmpty(localTrader)) {
						GetTraderByIdResponse response = gson.fromJson(localTrader,
								new TypeToken<GetTraderByIdResponse>() {
								}.getType());
						if (response.getResponseCode() == 0) {
							GetTraderByIdResponseData responseData = response.getData();
							TraderModel trader = responseData.getTraderReturn();
							List<ProfitDaily> profits = responseData.getProfitDaily();
							showTotalProfit(trader);
							lineChart.setData(profits);
						}
					}

					// Fresh trader request; its reply goes to traderHandler, which overwrites the
					// values just taken from the cache.
					TraderGetByIdDataType traderGetByIdDataType = new TraderGetByIdDataType();
					// 进行转化操作
					TraderGetByIdData letterData = new TraderGetByIdData();
					traderGetByIdDataType.setRequestData(letterData);
					traderGetByIdDataType.setRequestType(41);
					// The id comes from the user field rather than the application's current user;
					// that field is set in onCreateView and replaced by nickNameHandler.
					letterData.setTraderUserID(user.getId());
					new TraderService().getTraderById(getActivity(), requestQueue, traderHandler, traderGetByIdDataType, TAG);

					GetTraderCommissionDataType dataType = new GetTraderCommissionDataType();
					GetTraderCommissionData data = new GetTraderCommissionData();
					// Page index 1 with page size 1 asks for a single one-record page; the handler
					// uses only the summary total.
					data.setPageIndex(1);
					data.setPageSize(1);
					dataType.setRequestType(63);
					dataType.setRequestData(data);

					UserModel userModel = FollowMeApplication.currentUser;
					if (userModel!=null){
						if (userModel.getAccountInfo()!=null){
							// The trader id is the current user's MT4 account; if the user or its
							// account info is null, the id stays unset.
							data.setTraderID(userModel.getAccountInfo().getMT4Account());
						}
					}
					// The reply is handled by traderCommissionHandler, passed as the last
					// argument, while the third argument is null.
					new TraderService().getTraderCommission(getActivity(),requestQueue,null,dataType,TAG,traderCommissionHandler);
				} else {

					// 投资者

					String localUser = CacheSharePreference.getUserStatistics(getActivity());
					if (!TextUtils.isEmpty(localUser)) {
						GetUserStatisticsResponse response = gson.fromJson(localUser,
								new TypeToken<GetUserStatisticsResponse>() {
								}.getType());
						response.getData();
					}

					GetUserStatisticsByUserIDDataType getUserStatisticsByUserIDDataType = new GetUserStatisticsByUserIDDataType();
					// 进行转化操作
					GetUserStatisticsByUserIDData getUserStatisticsByUserIDData = new GetUserStatisticsByUserIDData();
					UserModel userModel = FollowMeApplication.currentUser;
					// Without a current user the request goes out with no user id set.
					if (userModel != null) {
						getUserStatisticsByUserIDData.setUserID(userModel.getId());
					}

					getUserStatisticsByUserIDDataType.setRequestData(getUserStatisticsByUserIDData);
					getUserStatisticsByUserIDDataType.setRequestType(62);
					// The reply goes to statisticsHandler, which fills the chart and profitDaily.
					new MineService().getUserStatistics(getActivity(), requestQueue, statisticsHandler, getUserStatisticsByUserIDDataType, TAG);
				}
			}

			// 加载账户信息
			AccountRequestDataType accountDataType = new AccountRequestDataType();
			// Runs for both user types. The user id falls back to the text "0" when there is no
			// current user; for example, a null user sends UserID "0" with account index 0 and all
			// set to "1".
			accountDataType.setRequestType(120);
			AccountRequestData data = new AccountRequestData();
			data.setAll("1");
			UserModel userModel = FollowMeApplication.currentUser;
			data.setUserID(String.valueOf(userModel != null ? userModel.getId() : 0));
			data.setAccountIndex(0);
			accountDataType.setRequestData(data);
			// The reply reaches accountHandler, which counts passed and waiting accounts.
			new UserService().getSymbolKLineList(getActivity(), requestQueue, accountDataType, (BaseHandler) accountHandler, TAG);

			// 拉取用户账户信息
			RequestDataType fundInfoDataType = new RequestDataType();
			// The fund info reply goes to fundInfoHandler, whose onSuccess and onError both stop
			// the refresh spinner.
			fundInfoDataType.setRequestType(125);
			new MineService().getFundToResponseHandler(getActivity(), requestQueue, fundInfoHandler,
					fundInfoDataType, TAG);

		} else {
			// Nothing is requested when logged out, so the spinner is cleared here; no handler
			// would clear it otherwise.
			swipeRefresh.setRefreshing(false);
		}
	}

	/**
	 * 填充交易员利润
	 * 
	 * @param trader
	 */
	private void showTotalProfit(TraderModel trader) {
		// A null trader leaves the previous value; the number is turned into text by concatenating
		// it with an empty string.
		if (trader != null) {
			totalProfit.setValue(trader.getTotalProfit() + "");
		}
	}

	/**
	 * 加载功能选项
	 */
	final void refreshNavigation() {
		// Existing cells are removed before setData gets the current list, which fundInfoHandler
		// may have grown by one entry at index 0.
		navigationGrid.removeAllViews();
		navigationGrid.setData(navigationModels);
	}

	/**
	 * 刷新用户信息
	 */
	final void refreshUserInfo() {
		// Reads the application's current user, not the user field, and changes nothing when it is
		// null. The avatar is drawn with a trailing 0 and its user-type badge is hidden.
		UserModel currentUser = FollowMeApplication.currentUser;
		if (currentUser != null) {
			// 设置用户头像
			nickName.setText(currentUser.getNickName());
			this.avatar.setAvatar(
					currentUser.getId(),
					currentUser.getNickName(),
					currentUser.getUserType(),
					0);
			this.avatar.setUserTypeVisibility(View.GONE);
		}

	}

	/**
	 * Handles the user info reply requested by upgradeReceiver. It stops the spinner for every
	 * message. For what 0 it copies the user type, and the account info if present, into the
	 * current user, redraws the header and saves the user to the login preferences.
	 */
	Handler nickNameHandler = new BaseHandler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			swipeRefresh.setRefreshing(false);

			switch (msg.what) {

			// 获取信息成功的情况
				case 0:
					Bundle bundle = (Bundle) msg.getData();

					// Overwrites the user field, which loadData later reads for the trader request
					// id.
					user = (UserModel) bundle.getParcelable("CONTENT_PARAMETER");
					UserModel currentUser = FollowMeApplication.currentUser;

					// 如果信息不为空更新用户信息
					if (user != null && currentUser != null) {

						currentUser.setUserType(user.getUserType());
						// The type text is derived only after the new type is set, so it matches
						// that type.
						currentUser.setUserTypeValue(getString(currentUser.getUserTypeTextRes()));
						// 设置用户交易账号信息
						AccountInfo accountInfo = user.getAccountInfo();
						// A null account info in the reply keeps the current user's existing one.
						if (accountInfo != null) {
							currentUser.setAccountInfo(accountInfo);
						}

						// 设置用户头像
						refreshUserInfo();
						// 更新用户SharePerfence信息中数据
						LoginMsgSharePre.updateUserInLoginMsg(getActivity(), FollowMeApplication.currentUser);
					}

					break;
			}

		}
	};

	/**
	 * 加载交易员信息
	 */
	private Handler traderHandler = new BaseHandler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
				case 0:
					try {

						Bundle bundle = (Bundle) msg.getData();
						// The trader comes from CONTENT_PARAMETER and the daily series from
						// CONTENT_PARAMETER_3; the series replaces profitDaily, which the report
						// links forward.
						TraderModel trader = bundle.getParcelable("CONTENT_PARAMETER");
						if (trader != null) {
							totalProfit.setValue(trader.getTotalProfit() + "");
						}

						profitDaily = bundle.getParcelableArrayList("CONTENT_PARAMETER_3");

						// 填充图表数据
						lineChart.setData(profitDaily);

						// Slots 0 and 1 of followContainer take the follower count and the follow
						// profit. With a null trader these calls throw and the catch prints the
						// trace, but the chart set above has already been updated.
						followContainer.fillValueIndex(0, trader
								.getFOLLOWEDLOGIN()); // 跟单人数
						followContainer.fillValueIndex(1, trader
								.getFollowProfit()); // 用户受益

					} catch (Exception e) {

						e.printStackTrace();

					}
					break;
			}

		}
	};

	/**
	 * Fills the chart from the user statistics reply. A missing parcel throws before profitDaily
	 * or the chart change, and the catch only logs it.
	 */
	private Handler statisticsHandler = new BaseHandler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:

					Bundle bundle = msg.getData();
					try {
						UserStaticsModel statics = (UserStaticsModel) bundle
								.getParcelable("CONTENT_PARAMETER");
						profitDaily = statics.getUserCharts();
						lineChart.setData(profitDaily);
					} catch (Exception e) {
						LogUtils.e(e.toString());
					}
					break;
			}
		}
	};

	/**
	 * Counts the entries of the account list reply: audit status 3 counts as passed, and any other
	 * status counts as waiting. An empty or null list leaves every view as it was.
	 */
	private Handler accountHandler = new BaseHandler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:

					Bundle bundle = msg.getData();
					List<ChangeAccountModel> changeAccountModels = bundle
							.getParcelableArrayList("CONTENT_PARAMETER");
					if (changeAccountModels != null) {
						int waitAuditCount = 0;
						int auditPassCount = 0;

						for (ChangeAccountModel model : changeAccountModels) {
							if (model.getAuditStatus() == 3) {
								++auditPassCount;
							} else {
								++waitAuditCount;
							}
							LogUtils.i("waitAuditCount = " + waitAuditCount + "  auditPassCount = " + auditPassCount);

							// The view updates run on each pass of the loop, so after the last
							// account they show the final totals. For example, statuses [3, 1, 3]
							// end with 2 passed and 1 waiting, which writes "1" to both counters
							// and shows auditLayout1.
							brokerAccountView.setBrokerTypeImage(changeAccountModels, auditPassCount, false);

							if (waitAuditCount > 0) {

								mt4Count1.setText(String.valueOf(waitAuditCount));
								mt4Count2.setText(String.valueOf(waitAuditCount));

								// More than one passed account shows the first audit layout, and
								// otherwise the second; both counters hold the same waiting count.
								if (auditPassCount > 1) {
									auditLayout1.setVisibility(View.VISIBLE);
									auditLayout2.setVisibility(View.GONE);
								} else {
									auditLayout2.setVisibility(View.VISIBLE);
									auditLayout1.setVisibility(View.GONE);
								}
							} else {
								auditLayout1.setVisibility(View.GONE);
								auditLayout2.setVisibility(View.GONE);
							}
						}
					}

					break;
			}
		}
	};

	/**
	 * Last successful fund info reply; it is public and null until onSuccess runs.
	 */
	public FundInfoResponseData fundInfo = null;

	/**
	 * 获取资金账户信息回调
	 */
	private ResponseHandler fundInfoHandler = new ResponseHandler() {
		// Casts the result to FundInfoResponseData. It then updates, in order, the active account
		// data, the navigation grid, the money figures, the trades summary and the fast trade
		// settings, and finally stops the spinner.
		@Override
		public final void onSuccess(final Object result) {

			final FundInfoResponseData information = (FundInfoResponseData) result;
			LogUtils.i("Load fund info success");
			fundInfo = information;

			// 设置用户账户信息
			final MT4Accounts accounts = information.getMT4Accounts();
			if (accounts == null) {
				LogUtils.i("mt4 accounts is null");
			} else {

				// 得到激活账户信息
				final Accounts activeAccounts = accounts.getActiveAccounts();
				// 填充用户类型图片

				if (activeAccounts != null) {
					// The image is chosen from the active account's user type, with -1 as the
					// first argument.
					userTypeImage.setImageResource(UserModel.getUserTypeImageRes(-1, activeAccounts.getUserType()));
				}

				if (activeAccounts != null) {
					UserModel currentUser = FollowMeApplication.currentUser;
					if (currentUser != null) {
						String oldAccount = "";
						// 判断账户信息是否发生改变
						try {
							// If the account info is null the old account stays empty text, so a
							// non-empty active account then counts as changed.
							oldAccount = currentUser.getAccountInfo().getMT4Account();
						} catch (Exception e) {
						}

						// 更换当前登入用户激活账户信息
						AccountInfo info = currentUser.getAccountInfo();
						if (info != null) {
							info.setMT4Account(activeAccounts.getMT4Account());
							info.setBrokerId(activeAccounts.getBrokerId());
						}
						// The active account's type is stored and saved to the login preferences
						// before the change check, whichever branch follows.
						currentUser.setUserType(activeAccounts.getUserType());
						LoginMsgSharePre.updateUserInLoginMsg(getActivity(), currentUser);

						// 更新界面信息
						if (oldAccount.equals(activeAccounts.getMT4Account()) == false) {
							EventBus.getDefault().post(new ChangeAccounts());
						} else {
							refreshUserInfo();
						}

					}

					// 判断是否显示服务费账户
					int userType = activeAccounts.getUserType();
					// Types 0, 2 and 3 get a follow management entry at the head of the grid, type
					// 1 shows followContainer instead, and other types change neither.
					if (userType == 0 || userType == 2 || userType == 3) {
						// Checking item 0 keeps repeated replies from inserting the entry twice.
						// get(0) relies on the three entries added in onCreateView; the new entry
						// has type 99, so itemClickListener opens it.
						if (navigationModels.get(0).nameRes != R.string.follow_manage) {
							navigationModels.add(
									0,
									new NavigationModel(R.mipmap.followme_my_icon_follow, R.string.follow_manage,
											99, null, MineFollowActivity.class));
						}
						refreshNavigation();
					} else if (userType == 1) {
						followContainer.setVisibility(View.VISIBLE);
					}
				}
			}
			// A null money summary throws at the first setValue below, so only the log records it
			// and all three figures keep their old values.
			FundModel userMoneySummary = information.getUserMoneySummary();

			// 刷新用户基本信息
			try {
				netValue.setValue(userMoneySummary.getNetValue() + "");
				balance.setValue(userMoneySummary.getBalance() + "");
				totalProfit.setValue(userMoneySummary.getTotalProfit() + "");
			} catch (Exception e) {
				LogUtils.e(e.toString());
				e.printStackTrace();
			}

			// Stored in the field even when null, in which case the navigation Intent later
			// carries a null extra.
			tradesSummary = information.getTradesSummary();
			TradesSummaryModel trades = tradesSummary;
			// 更新钱包信息
			if (trades != null) {
				orderContainer.fillValueIndex(0, trades.getPosition_Count()); // 现有订单
				orderContainer.fillValueIndex(1, trades.getVOLUME()); // 资金容量
				orderContainer.fillValueIndex(2, trades.getProfit()); // 浮动盈利
			}

			final UserSettings userSettings = information.getUserSettings();
			// Copies the server's fast open and fast close flags into local settings, passing
			// false and null for the remaining arguments.
			if (userSettings != null) {
				// 设置快平/快开
				SettingSharePrefernce
						.setFastOpenTradeWithPopup(getActivity(), userSettings.isFastOpenTrade(), false, null);
				SettingSharePrefernce.setFastCloseTradeWithPopup(getActivity(), userSettings.isFastCloseTrade(), false,
						null);
			}

			swipeRefresh.setRefreshing(false);

		}

		@Override
		public final void onError(String errorMsg) {
			// A failure only stops the spinner; every view keeps its earlier value.
			swipeRefresh.setRefreshing(false);
		}
	};

	private OnClickListener orderClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			startActivity(new Intent(getActivity(), OrderActivity.class));
		}
	};

	/**
	 * 监听器
	 */
	private OnClickListener auditClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			ChooseBrokerAccountActivity.start(getActivity());
		}

	};

	/**
	 * 监听器
	 */
	private OnClickListener messageClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(getActivity(), MassageListActivity.class);
			startActivity(intent);
		}
	};

	private OnClickListener brokerClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// The chooser opens only when there is more than one account; it is started for a
			// result with request code 17.
			if (brokerAccountView.getAccountSize() > 1) {
				Intent intent = new Intent(getActivity(), ChooseBrokerAccountActivity.class);
				startActivityForResult(intent, 17);
			}
		}
	};

	private OnClickListener reportClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(getActivity(), MineTraderReportActivity.class);
			// profitDaily is cast to ArrayList and is still null if no chart reply has arrived
			// yet.
			intent.putParcelableArrayListExtra("CONTENT_PARAMETER_4",
					(ArrayList<? extends Parcelable>)profitDaily);
			startActivity(intent);
		}
	};

	@Override
	public void onClick(View v) {
		// 设置按钮
		if (v == settingLayout) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), SettingNewActivity.class);
			startActivity(intent);
		}
		switch (v.getId()) {
			case R.id.rl_join:
				startActivity(new Intent(getActivity(), RecommendTraderActivity.class));
				break;
		}
	}

	/**
	 * 升级身份监听
	 */
	private OnClickListener upgradeClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), ChooseUserTypeActivity.class);
			startActivity(intent);
			// Records a Click_Upgrade analytics event after starting the upgrade screen.
			MobclickAgent.onEvent(getActivity(), "Click_Upgrade");
		}
	};

	/**
	 * 一级图标点击监听器
	 */
	private CustomSimilarGridView.OnItemClickListener itemClickListener = new CustomSimilarGridView.OnItemClickListener() {
		@Override
		public void onItemClick(int index) {
			NavigationModel navigationModel = navigationModels.get(index);
			// Only entries of type 99 navigate, and every entry this class builds uses 99. Each
			// one gets the current user, tradesSummary and profitDaily as extras.
			if (navigationModel.type != -1 && navigationModel.type == 99) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), navigationModel.activity);
				intent.putExtra("CONTENT_PARAMETER", FollowMeApplication.currentUser);
				intent.putExtra("CONTENT_PARAMETER_5", tradesSummary);
				intent.putParcelableArrayListExtra("CONTENT_PARAMETER_4",
						(ArrayList<? extends Parcelable>)profitDaily);

				// 判断图表是否含有数据
				if (navigationModel.activity == MineTraderReportActivity.class && profitDaily == null) {
					new FollowMeToast(getActivity(), getString(R.string.report_has_no_data));
				} else {
					startActivity(intent);
				}
			}
		}
	};

	/**
	 * 显示新的粉丝和新的评论提示
	 * 
	 * @param remindNewsModel
	 */
	public final void updateMessageBadge(RemindNewsModel remindNewsModel) {
		// The badge shows unless the model reports a zero result without fans; remindNewsModel is
		// dereferenced here, so it must not be null.
		final boolean badgeVisible = !remindNewsModel.isResultZeroWithoutFans();

		BadgeView bv = null;

		// 如果出现异常
		try {
			// The badge is kept in the image's tag so later calls reuse it. A tag of another type
			// fails the cast, and a new badge is then created and replaces it.
			bv = (BadgeView) messagePromptImage.getTag();
		} catch (Exception e) {
			bv = null;
		}

		if (bv == null) {
			// 新建提醒标签
			try {
				bv = new BadgeView(getActivity(), messagePromptImage);
				bv.setBadgeMargin(0, 0);
				bv.setBadgePosition(2);
				bv.setRadius(5);
				messagePromptImage.setTag(bv);
			} catch (Exception e) {
				bv = null;
			}
		}
		// If creating the badge threw, nothing is shown or hidden.
		if (bv != null) {
			// 隐藏和显示标签
			if (badgeVisible) {
				bv.show();
			} else {
				bv.hide();
			}
		}
	};

	/**
	 * On the local upgrade broadcast it requests the current user's info by nickname, and
	 * nickNameHandler applies the reply. The current user's nickname is read directly, so a
	 * current user is expected.
	 */
	private BroadcastReceiver upgradeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			UserModel currentUser = FollowMeApplication.currentUser;

			GetUserInfoByNickNameDataType infoByNickNameDataType = new GetUserInfoByNickNameDataType();
			GetUserInfoByNickNameData getUserInfoByNickNameData = new GetUserInfoByNickNameData();
			infoByNickNameDataType.setRequestType(61);
			infoByNickNameDataType.setRequestData(getUserInfoByNickNameData);
			getUserInfoByNickNameData.setNickName(currentUser.getNickName());
			new UserService().getUserInfoByNickName(getActivity(), requestQueue, nickNameHandler,
					infoByNickNameDataType, TAG);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Registered here and unregistered in onDestroy; this pairing lets onEvent receive
		// OrderDataChange while the fragment exists.
		EventBus.getDefault().register(this);
	}

	/**
	 * 相当于setContextView
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// 加载布局文件
		final View view = inflater.inflate(R.layout.fragment_mine2, container, false);

		// Snapshot of the current user that loadData uses for the trader request id.
		user = FollowMeApplication.currentUser;

		// 初始化网络请求工作者
		requestQueue = VolleySingleton.getInstance().getRequestQueue();

		if (FollowMeApplication.currentUser != null) {
			// Drops the avatar cache for the current user id before refreshUserInfo draws the
			// avatar.
			AvatarImage.clearImageCache(FollowMeApplication.currentUser.getId());
		}

		// 填充导航数据
		navigationModels.clear();

		// Three fixed entries, all of type 99 so they navigate; fundInfoHandler may insert a
		// fourth at index 0. The clear above keeps a recreated view from doubling them.
		navigationModels.add(new NavigationModel(R.mipmap.icon_date, R.string.data_statistics,
				99, null, DataStatisticsActivity.class));
		navigationModels.add(new NavigationModel(R.mipmap.followme_my_icon_trader_report, R.string.trader_report,
				99, null, MineTraderReportActivity.class));
		navigationModels.add(new NavigationModel(R.mipmap.followme_v2_tradermy_icon_money, R.string.financing_manage,
				99, null, MineFundManagementActivity.class));

		// 初始化数据控件
		avatar = (AvatarImage) view.findViewById(R.id.avatar_mage);
		avatar.setCanClick(false);
		nickName = (TextView) view.findViewById(R.id.nickname);
		navigationGrid = (CustomSimilarGridView) view.findViewById(R.id.gridview);
		navigationGrid.setOnItemClickListener(itemClickListener);
		scrollView = (ScrollView) view.findViewById(R.id.pull_to_refresh);
		swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
		swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadData();
			}
		});
		swipeRefresh.setColorSchemeResources(R.color.main_color_orange);

		lineChart = (FivePointMPLineChart) view.findViewById(R.id.mp_line_chart);
		lineChart.setMoreReportClickListener(reportClickListener);

		messagePrompt = (LinearLayout) view.findViewById(R.id.message_prompt);
		messagePromptImage = (ImageView) view.findViewById(R.id.message_prompt_image);

		netValue = (VectorTextView) view.findViewById(R.id.jingzhi);
		balance = (VectorTextView) view.findViewById(R.id.balance);
		totalProfit = (VectorTextView) view.findViewById(R.id.all_profit);

		messagePrompt.setOnClickListener(messageClickListener);

		brokerAccountView = (BrokerAccountView) view.findViewById(R.id.broker_account_view);
		userTypeImage = (ImageView) view.findViewById(R.id.user_type_image);
		userSexImage = (ImageView) view.findViewById(R.id.user_sex);

		orderContainer = (MineLockerView) view.findViewById(R.id.container_order);
		followContainer = (MineLockerView) view.findViewById(R.id.follow_container);

		vipContainer = (MineLockerView) view.findViewById(R.id.vip_container);

		brokerAccountView.setOnClickListener(brokerClickListener);

		auditLayout1 = (LinearLayout) view.findViewById(R.id.audit_1);
		auditLayout2 = (LinearLayout) view.findViewById(R.id.audit_2);

		mt4Count1 = (TextView) view.findViewById(R.id.mt4_count1);
		mt4Count2 = (TextView) view.findViewById(R.id.mt4_count2);

		settingLayout = (LinearLayout) view.findViewById(R.id.setting);

		upgradeTrader = (TextView) view.findViewById(R.id.upgrade_trader);

		auditLayout1.setOnClickListener(auditClickListener);
		auditLayout2.setOnClickListener(auditClickListener);

		// Logged-out users get the scroll content hidden, and loadData then only stops the
		// spinner.
		if (FollowMeApplication.isLoggedIn()) {
			scrollView.setVisibility(View.VISIBLE);
			userTypeImage.setImageResource(FollowMeApplication.currentUser.getUserTypeImageRes());
			userSexImage.setImageResource(FollowMeApplication.currentUser.getGenderImageRes());
		} else {
			scrollView.setVisibility(View.GONE);
		}

		// 刷新导航信息
		refreshNavigation();

		view.findViewById(R.id.rl_join).setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		// 转身注册监听
		upgradeTrader.setOnClickListener(upgradeClickListener);

		// The follow block links to the trader follow screen when the application class reports a
		// type-one user, and to the follow screen otherwise.
		if (FollowMeApplication.isTypeOneUser()) {
			followContainer.bindDirectPage(MineTraderFollowActivity.class);
		} else {
			followContainer.bindDirectPage(MineFollowActivity.class);
		}

		orderContainer.setOnClickListener(orderClickListener);

		// 设置用户头像
		refreshUserInfo();

		// 加载更新数据
		loadData();

		// Listens for a local upgrade broadcast; the receiver is unregistered in onDestroy.
		IntentFilter upgradeIntent = new IntentFilter("com.followMe.followMe.UPGRADE.INVESTOR.SUCCESS");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(upgradeReceiver, upgradeIntent);

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Cancels pending Volley requests tagged with this fragment's TAG, so cancelled requests
		// deliver no reply to the handlers.
		if (requestQueue != null) {
			requestQueue.cancelAll(TAG);
		}

		EventBus.getDefault().unregister(this);

		if (upgradeReceiver != null) {
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(upgradeReceiver);
		}
	}

	/**
	 * 注册接收数据变化广播
	 * 
	 * @param orderDataChange
	 */
	@Subscribe
	public void onEvent(OrderDataChange orderDataChange) {
		// Each figure is written only when its set flag is true and its view exists. EventBus
		// registration in onCreate comes before onCreateView, so events can arrive while the views
		// are still null.
		if (orderDataChange != null) {
			boolean refershBalance = orderDataChange.isBalanceSet();
			boolean refershNetValue = orderDataChange.isNetValueSet();
			boolean refershTotalProfit = orderDataChange.isTotalProfitSet();
			boolean refershFloatProfit = orderDataChange.isFloatProfitSet();

			if (refershBalance) {
				if (balance != null) {
					balance.setValue(orderDataChange.getBalance() + "");
				}
			}
			if (refershNetValue) {
				if (netValue != null) {
					netValue.setValue(orderDataChange.getNetValue() + "");
				}
			}
			if (refershTotalProfit) {
				if (totalProfit != null) {
					totalProfit.setValue(orderDataChange.getTotalProfit() + "");
				}
			}
			// Float profit goes into slot 2 of orderContainer, the same slot fundInfoHandler fills
			// from the trades summary.
			if (refershFloatProfit) {
				if (orderContainer != null) {
					orderContainer.fillValueIndex(2,
							orderDataChange.getFloatProfit());
				}
			}

		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Redraws the avatar once after the application flags itself initialized, then clears the
		// flag so later resumes skip this. With no current user the flag stays set.
		if (FollowMeApplication.initialized) {
			UserModel currentUser = FollowMeApplication.currentUser;
			if (currentUser != null) {
				this.avatar.setAvatar(
						currentUser.getId(),
						currentUser.getNickName(),
						currentUser.getUserType(),
						0);
				this.avatar.setUserTypeVisibility(View.GONE);
				FollowMeApplication.initialized = false;
			}
		}
	}

}
