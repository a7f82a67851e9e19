/*
 * Shows a paged list of the traders that a user follows, now or in the past, and keeps that list,
 * the set of followed trader ids and a follow count in step with changes made elsewhere.
 * XListWithLoadingEx drives loading: requestDataListener builds each page request and sends it
 * through MineService, and addAdapterListener binds the returned rows. dataHandler takes the
 * followed ids and total count from the response and passes the count on through resultHandler.
 * onActivityResult edits the ids, rows and count in place when a started screen reports a follow
 * change. A local broadcast of an unfollow reloads the list.
 */
package com.solvator.followme.ui.fragment.mine.followmanage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.MineService;
import com.solvator.followme.httpprotocol.request.trader.MineFollowListDataType;
import com.solvator.followme.model.trader.FollowModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.activities.mine.investor.InvestorFollowDetailActivity;
import com.solvator.followme.ui.adapter.FollowManageAdapter;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.XListWithLoadingEx;

import java.util.Iterator;
import java.util.List;

@SuppressLint("ValidFragment")
public class FollowManageFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	/**
	 * Also the Volley request tag, so cancelAll(TAG) in onDestroy drops only this fragment's
	 * pending requests.
	 */
	public static final String TAG = FollowManageFragment.class.getSimpleName();

	UserModel user;
	/**
	 * 1：正在跟随 0：历史跟随
	 */
	int followType;

	/**
	 * Stays null until the first page is bound; setUserVisibleHint treats a null adapter as
	 * nothing loaded yet.
	 */
	BaseAdapter adapter;

	RequestQueue requestQueue;
	/**
	 * Set when the following list's contents change in onActivityResult; setUserVisibleHint clears
	 * it after one reload.
	 */
	private boolean needRefresh = false;
	/**
	 * Keeps the first load to one call, even if the fragment becomes visible many times.
	 */
	private boolean requested = false;

	/**
	 * The same list object is given to the adapter, so in-place edits show after
	 * notifyDataSetChanged.
	 */
	List<FollowModel> followModels;
	XListWithLoadingEx listView;

	/**
	 * Filled only from the first response and then kept locally, so local follow and unfollow
	 * edits outlive later page loads.
	 */
	List<Integer> followedTraderIds;
	int followCount;

	/**
	 * user may be null, in which case requests use the logged-in user.
	 */
	public FollowManageFragment(int followType, UserModel user) {
		super();
		this.user = user;
		this.followType = followType;
	}

	private XListWithLoadingEx.AddAdapterListener addAdapterListener = new XListWithLoadingEx.AddAdapterListener() {
		@Override
		public void addAdapter(ListView lv, List datas) {
			// The new page list replaces the current rows, and a new adapter is built around it
			// and the shared id list.
			followModels = datas;
			adapter = new FollowManageAdapter(getActivity(), followModels, followType,
					followedTraderIds);
			listView.setAdapter(adapter);
		}
	};

	//请求跟随列表数据
	private XListWithLoadingEx.RequestDataListener requestDataListener = new XListWithLoadingEx.RequestDataListener() {
		@Override
		public void requestData(int currentPage) {
			MineFollowListDataType followListDataType = new MineFollowListDataType();
			// The request type depends only on followType: 130 for the following list, 91 for any
			// other value.
			if (followType == 1) {
				followListDataType.setRequestType(130);
			} else {
				followListDataType.setRequestType(91);
			}

			// Pages are counted from one on the wire, so currentPage 0 is sent as 1, with 15 as
			// the first argument.
			MineFollowListDataType.MineFollowListData followListDataTypeData = new MineFollowListDataType.MineFollowListData(15, currentPage + 1,
					followType);
			//优先使用传入的用户，否则使用当前登录用户
			if (user != null) {
				followListDataTypeData.setUserID(user.getId());
				// If reading the account index throws, the request still goes out with just the
				// user id.
				try {
					followListDataTypeData.setUserAccountIndex(user.getAccountInfo().getAccountIndex());
				} catch (Exception e) {
				}
			} else {
				// With no user given and nobody logged in, the request carries neither user id nor
				// account index.
				UserModel loginUser = FollowMeApplication.currentUser;
				if (loginUser != null) {
					followListDataTypeData.setUserID(loginUser.getId());
					followListDataTypeData.setUserAccountIndex(loginUser.getAccountInfo().getAccountIndex());
				}
			}

			followListDataType.setRequestData(followListDataTypeData);
			followListDataTypeData.setIsFollowing(followType);
			followListDataTypeData.setTradeAccountIndex(0);

			// The list's own handler gets the page data, and dataHandler gets the ids and count.
			new MineService().followInvestor(getActivity(), requestQueue, listView.getHandler(),
					followListDataType, TAG, dataHandler);
		}
	};

	Handler dataHandler = new BaseHandler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					Bundle bundle = msg.getData();
					// A null check stops later pages from overwriting the locally maintained id
					// list.
					if (followedTraderIds == null) {
						followedTraderIds = bundle
								.getIntegerArrayList("CONTENT_PARAMETER");
					}
					// A missing count is read as 0 and is still forwarded.
					followCount = bundle.getInt("CONTENT_PARAMETER_2", 0);

					sendCountMessage(followCount);
					break;

				default:
					break;
			}
		}
	};

	/**
	 * Sends the count as message 0 under "CONTENT_PARAMETER", and does nothing while no result
	 * handler is set.
	 */
	private void sendCountMessage(int count) {
		if (resultHandler != null) {
			Message msg = new Message();
			Bundle msgBundle = new Bundle();
			msgBundle.putInt("CONTENT_PARAMETER", count);
			msg.setData(msgBundle);
			msg.what = 0;
			resultHandler.sendMessage(msg);

		}
	}

	private Handler resultHandler;

	/**
	 * Must be set before the first response arrives, or that count is never delivered.
	 */
	public final void setResultHandler(Handler resultHandler) {
		this.resultHandler = resultHandler;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtils.i("Fragment Trader onActivity Result");
		try {
			if (resultCode == Activity.RESULT_OK) {
				// Results that arrive before the id list exists are ignored.
				if (followedTraderIds != null) {
					int traderID = data.getIntExtra("CONTENT_PARAMETER", -1);
					boolean isChanged = data.getBooleanExtra("CONTENT_PARAMETER_2", false);
					boolean isFollowPopup = data.getBooleanExtra("CONTENT_PARAMETER_3", false);
					boolean isFollowed = data.getBooleanExtra("CONTENT_PARAMETER_4", false);
					double defaultInvestment = data.getDoubleExtra("CONTENT_PARAMETER_5", .0);
					int strategyType = data.getIntExtra("CONTENT_PARAMETER_6", 1);
					int direction = data.getIntExtra("CONTENT_PARAMETER_7", 1);
					LogUtils.i("PopupWindow = " + isFollowPopup);

					//关闭popupwindow
					if (isFollowPopup) {
						LogUtils.i(" didmiss PopupWindow");
						Intent popUpIntent = new Intent();
						popUpIntent.setAction("com.followMe.followMe.blog.DISMISS_TRADER_POPUP_WINDOW");
						LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(popUpIntent);
					}

					if (isChanged) {
						boolean newlyFollowed = false;
						if (isFollowed) {
							// Adds the id only if absent, so a repeated follow result neither
							// duplicates it nor counts it twice.
							if (!followedTraderIds.contains(traderID)) {
								followedTraderIds.add(traderID);
								newlyFollowed = true;
								if (followType == 1) {
									needRefresh = true;
								}
							}

							//如果在/已正在跟中/更改信息，页面中变更为正在跟随
							for (FollowModel followModel : followModels) {
								// Compares the string forms, so a model id and traderID that are
								// equal numbers match whatever their numeric types.
								if (String.valueOf(followModel.getTraderUserId()).equals(String.valueOf(traderID))) {
									followModel.setDirection(direction);
									followModel.setFollowSetting(String.valueOf(defaultInvestment));
									followModel.setStrategyType(strategyType);
								}
							}

						} else {
							// The Integer cast selects remove(Object); for traderID 5 a plain int
							// would remove the element at index 5 instead.
							followedTraderIds.remove((Integer) traderID);

							if (followType == 1) {
								needRefresh = true;
							}
						}

						if (null != adapter) {
							// Only the following list drops an unfollowed trader's row; the
							// history list keeps it.
							if (followType == 1 && !isFollowed) {
								Iterator<FollowModel> ite = followModels.iterator();

								while (ite.hasNext()) {
									FollowModel model = ite.next();
									if (model.getTraderUserId() == traderID) {
										// Breaks right after removing through the list, so the
										// iterator is never advanced past the change.
										followModels.remove(model);
										break;
									}

								}

							}

						}
						if (!isFollowed) {
							// Floors the count at zero, so an unfollow at count 0 stays 0 and at
							// count 3 gives 2.
							followCount = followCount - 1 < 0 ? 0 : followCount - 1;
							sendCountMessage(followCount);
							adapter.notifyDataSetChanged();
						} else {
							if (newlyFollowed) {
								// Raises the count only for a trader that was not already in the
								// set; the check against zero only trips on int overflow.
								followCount = followCount + 1 < 0 ? 0 : followCount + 1;
								sendCountMessage(followCount);
							}
							adapter.notifyDataSetChanged();
						}

					}

				}
			}

		} catch (Exception e) {
			// Any failure here, such as a null result intent, is printed and the result is
			// dropped.
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.xlist, null);
		listView = (XListWithLoadingEx) contentView.findViewById(R.id.listview);
		listView.setAddAdapterListener(addAdapterListener);
		listView.setRequestDataListener(requestDataListener);
		listView.setDivider(0.0F);
		listView.setNoDataPromptText(R.string.no_follow_trader);
		requestQueue = VolleySingleton.getInstance().getRequestQueue();
		// The following tab starts its own first load because listView now exists; the history tab
		// waits to become visible.
		if (followType == 1) {
			setUserVisibleHint(true);
		}

		//侦听列表点入事件
		listView.setOnItemClickListener(this);

		//注册Boradcast，改变Trader跟随状态
		IntentFilter intentFilter = new IntentFilter("com.followMe.followMe.trader.follow.status.change");
		// Registered on each view creation and unregistered in onDestroyView, so registrations
		// stay paired.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(followStatusReceiver, intentFilter);

		return contentView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (requestQueue != null)
			requestQueue.cancelAll(TAG);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (followStatusReceiver != null) {
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(followStatusReceiver);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent detailIntent = new Intent();
		// Positions are shifted down by one to index followModels, so position 1 opens the first
		// model.
		FollowModel model = followModels.get(position - 1);
		detailIntent.putExtra("CONTENT_PARAMETER", model);
		detailIntent.setClass(getActivity(), InvestorFollowDetailActivity.class);

		//判断投资家是否已在我的跟随，将该参数传递给投资家详情
		detailIntent.putExtra("CONTENT_PARAMETER_2", this.followedTraderIds.contains(model.getTraderUserId()));
		detailIntent.putExtra("CONTENT_PARAMETER_3", model.getAccountCurrentIndex());
		startActivity(detailIntent);

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Starts the first load only when visible, laid out, not loading, not yet bound and not
		// yet requested.
		if (isVisibleToUser && null != listView && !listView.isLoading() && null == adapter && !requested) {
			listView.loadRequestData();
			requested = true;
		}

		//切换到该页面时，如跟随状态有变化则刷新列表
		if (isVisibleToUser && requested && needRefresh) {
			// Clears the rows and reloads from the first page, then clears the flag so it runs
			// once per change.
			listView.refreshWithClearData();
			needRefresh = false;
		}

	}

	//更改跟随的数据
	private BroadcastReceiver followStatusReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				intent.getIntExtra("CONTENT_PARAMETER", -1);
				boolean isChanged =
						intent.getBooleanExtra("CONTENT_PARAMETER_2", false);
				intent.getBooleanExtra("CONTENT_PARAMETER_3", false);
				boolean isFollowed =
						intent.getBooleanExtra("CONTENT_PARAMETER_4", false);

				// Only an unfollow reloads the list, and it does so whether or not the fragment is
				// visible.
				if (isChanged && !isFollowed) {
					//投资家详情页更改就需要刷新页面
					LogUtils.i("Cancel follow,refresh");
					listView.refreshWithClearData();
				}

			} catch (Exception e) {
			}

		}
	};
}
