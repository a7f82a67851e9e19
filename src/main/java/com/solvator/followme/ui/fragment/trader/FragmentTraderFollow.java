/*
 * Shows a paged, on-demand list of follow records, either for a trader or for a user. The
 * constructor chosen fixes the mode. A trader with follow type 1 fetches current followers through
 * TraderService. A trader with any other type fetches history through MineService, and a user
 * alone fetches that user's follow list. XListWithLoadingEx calls requestDataListener for each
 * page. The service posts rows to the list's own handler, which passes them to addAdapterListener,
 * and posts the total to handler, which updates the header title and forwards the count to an
 * optional callback. Tapping a row opens a detail activity chosen from the same mode fields.
 */
package com.solvator.followme.ui.fragment.trader;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.MineService;
import com.solvator.followme.business.trader.TraderService;
import com.solvator.followme.httpprotocol.request.trader.MineFollowListDataType;
import com.solvator.followme.httpprotocol.request.trader.TraderFollowDataType;
import com.solvator.followme.model.trader.FollowModel;
import com.solvator.followme.model.trader.TraderModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.activities.mine.trader.TraderFollowerFollowDetailActivity;
import com.solvator.followme.ui.activities.trader.InvestorFollowTraderDetailActivity;
import com.solvator.followme.ui.activities.trader.TraderFollowerDetailActivity;
import com.solvator.followme.ui.adapter.trader.TraderFollowAdapter;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.XListWithLoadingEx;

import java.util.List;

/**
 * Models are taken directly through constructors, so the lint check on non-default fragment
 * constructors is suppressed.
 */
@SuppressLint("ValidFragment")
public class FragmentTraderFollow extends BaseFragment implements AdapterView.OnItemClickListener {

    public static final String TAG = FragmentTraderFollow.class.getSimpleName();
    private LayoutInflater inflater;
    XListWithLoadingEx listView;
    /**
     * Stays null until the first page arrives and is reset in onDestroyView. setUserVisibleHint
     * treats null as not yet loaded.
     */
    BaseAdapter adapter;
    private View headerView;
    /**
     * Rows last handed to addAdapter. onItemClick indexes into them after subtracting header
     * views.
     */
    List<FollowModel> followList;
    TraderModel trader;
    UserModel user;

    /**
     * Optional receiver of the count, which is sent with what 0 under the key CONTENT_PARAMETER.
     */
    Handler callbackHandler;
    /** 1表示跟随中，否则为历史跟随 */
    int followType = 1;
    private TextView area4View, area5View, area6View;
    private LinearLayout traderTitle;
    private boolean showTitle = true;
    RequestQueue requestQueue;
    /**
     * Built once per instance from the class name and the identity hash, and passed with every
     * service call.
     */
    private final String requestTag = TAG + "@" + System.identityHashCode(this);

    /**
     * Trader page with current followers. autoLoad is off, so nothing loads until the host calls
     * setUserVisibleHint(true).
     */
    public FragmentTraderFollow(TraderModel trader) {
        this.trader = trader;
        autoLoad = false;
    }

    /** @param trader
     * @param followType
     *              1表示跟随中，否则为历史跟随 */
    public FragmentTraderFollow(TraderModel trader, int followType) {
        // Trader page opened from the index. The summary row is hidden, taps open the index detail
        // activity, and no LIVE account type is sent.
        this.trader = trader;
        this.followType = followType;
        showTitle = false;
        isTraderFromIndex = true;
    }

    /**
     * User mode keeps followType 1 and autoLoad true, so onCreateView starts the first load.
     */
    public FragmentTraderFollow(UserModel user) {
        this.user = user;
    }

    /**
     * Field initializers run before any constructor body, so the constructors' assignments to
     * these two fields stand, even though the declarations come later.
     */
    boolean isTraderFromIndex = false;
    private boolean autoLoad = true;

    /**
     * getString needs an attached fragment, so counts that arrive after detach are dropped. The
     * header title is updated in every mode, but the header is attached only in user mode.
     */
    private void updateTitle(int count) {
        if (isAdded()) {
            String title = String.format(getString(R.string.follow_header_title), count);
            ((TextView) headerView.findViewById(R.id.title)).setText(title);
        }
    }

    Handler handler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // A reply without this key reports a count of 0.
            int count = msg.getData().getInt("CONTENT_PARAMETER_2", 0);

            updateTitle(count);
            if (callbackHandler != null) {
                Message message1 = new Message();
                Bundle data1 = new Bundle();
                data1.putInt("CONTENT_PARAMETER", count);
                message1.setData(data1);
                message1.what = 0;
                callbackHandler.sendMessage(message1);
            }

        }
    };

    public final void setCallbackHandler(Handler handler) {
        callbackHandler = handler;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        View view = layoutInflater.inflate(R.layout.fragment_trade_follow, null);
        requestQueue = VolleySingleton.getInstance().getRequestQueue();
        listView = (XListWithLoadingEx) view.findViewById(R.id.listview);
        traderTitle = (LinearLayout) view.findViewById(R.id.trader_title);
        listView.setAddAdapterListener(addAdapterListener);
        listView.setRequestDataListener(requestDataListener);
        inflater = LayoutInflater.from(getActivity());
        // Inflated against the inner list for its layout parameters, but added to the list only in
        // user mode.
        headerView = inflater.inflate(R.layout.header_follow_user, listView.getXListView(), false);
        if (trader != null) {
            area4View = (TextView) view.findViewById(R.id.area4);
            area5View = (TextView) view.findViewById(R.id.area5);
            area6View = (TextView) view.findViewById(R.id.area6);
            if (trader != null) {
                TextViewUtil.setColorWithDollar(getActivity(), area4View, trader.getFollowedBalance(), false);
                area5View.setText(String.valueOf(trader.getFOLLOWEDLOGIN()));
                TextViewUtil.setColorTextViewWithNum(getActivity(), area6View, trader.getFollowTradesCount(), false);
            }

            int show = showTitle ? View.VISIBLE : View.GONE;
            traderTitle.setVisibility(show);
        }

        // User mode adds the header, shows a title of 0 until the count arrives, and hides the
        // trader summary row.
        if (user != null) {
            listView.addHeaderView(headerView);
            listView.setAdapter(null);
            updateTitle(0);
            traderTitle.setVisibility(View.GONE);
        }

        listView.setLoadingViewCenter();
        // Loads through the same path as becoming visible. History mode and the first trader
        // constructor wait for the host instead.
        if (followType == 1 && autoLoad) {
            setUserVisibleHint(true);
        }
        listView.setOnItemClickListener(this);
        listView.setNoDataPromptText(followType == 1 ? R.string.no_is_follow : R.string.no_history_follow);

        return view;
    }

    private XListWithLoadingEx.AddAdapterListener addAdapterListener = new XListWithLoadingEx.AddAdapterListener() {

        @Override
        public void addAdapter(ListView xListView, List data) {
            followList = (List<FollowModel>) data;

            // 只有交易员的跟随列表显示跟随类型
            int showUserType = 0;
            // showUserType is 1 only when trader is set and user is not.
            if (trader != null) showUserType = 1;
            if (user != null) showUserType = 0;
            adapter = new TraderFollowAdapter(getActivity(), data, showUserType, isTraderFromIndex);
            listView.setAdapter(adapter);
        }
    };

    private XListWithLoadingEx.RequestDataListener requestDataListener = new XListWithLoadingEx.RequestDataListener() {

        @Override
        public void requestData(int currentPage) {
            if (trader != null) {
                if (1 == followType) {
                    TraderFollowDataType requestType = new TraderFollowDataType();
                    TraderFollowDataType.TraderFollowData requestData = new TraderFollowDataType.TraderFollowData();
                    // Type 38 with 15 rows per page. The page index is the list's current page
                    // plus one, so a current page of 0 asks for page 1.
                    requestType.setRequestType(38);
                    requestType.setRequestData(requestData);
                    requestData.setPageIndex(listView.getCurrentPage() + 1);
                    requestData.setPageSize(15);
                    requestData.setTraderID(trader.getID());
                    requestData.setOrderType(0);
                    requestData.setIsFollowing(followType);
                    requestData.setTradeAccountIndex(trader.getAccountCurrentIndex());

                    // 如果此人是当前登录用户
                    if (FollowMeApplication.isLoggedIn()) {
                        UserModel user = FollowMeApplication.currentUser;
                        // When the trader is the signed-in user, the account index comes from that
                        // user's account info instead of the trader model.
                        if (user.getId() == trader.getID()) {
                            requestData.setTradeAccountIndex(user.getAccountInfo().getAccountIndex());
                        }
                    }

                    // Only pages not opened from the index limit the query to LIVE accounts.
                    if (!isTraderFromIndex) {
                        requestData.setAccountType("LIVE");
                    }
                    // List rows go to the list's own handler and the total count goes to handler.
                    // requestTag allows the request to be cancelled.
                    new TraderService().getTraderFollowers(getActivity(), requestQueue,
                            listView.getHandler(), requestType, requestTag, handler);

                } else {
                    // Trader history: type 91, 15 rows per page, page currentPage + 1, with
                    // followType passed through.
                    MineFollowListDataType responseT = new MineFollowListDataType();
                    responseT.setRequestType(91);
                    MineFollowListDataType.MineFollowListData data2 = new MineFollowListDataType.MineFollowListData(15, currentPage + 1,
                            followType);
                    if (user != null) {
                        data2.setTraderUserID(user.getId());
                        // If reading the account index fails, the exception is caught and the
                        // request is still sent without the index being set here.
                        try {
                            data2.setUserAccountIndex(user.getAccountInfo().getAccountIndex());
                        } catch (Exception e) {
                        }
                    } else {
                        // With no user, the logged-in user's ids are used. If nobody is logged in,
                        // neither id is set.
                        UserModel loggedInUser = FollowMeApplication.currentUser;
                        if (loggedInUser != null) {
                            data2.setTraderUserID(loggedInUser.getId());
                            data2.setUserAccountIndex(loggedInUser.getAccountInfo().getAccountIndex());
                        }
                    }
                    responseT.setRequestData(data2);
                    data2.setIsFollowing(followType);
                    new MineService().followInvestor(getActivity(), requestQueue, listView.getHandler(), responseT, requestTag, handler);
                }
            } else if (user != null) {
                MineFollowListDataType responseT = new MineFollowListDataType();
                responseT.setRequestType(130);
                MineFollowListDataType.MineFollowListData data2 = new MineFollowListDataType.MineFollowListData(15, currentPage + 1,
                        1);
                if (user != null) {
                    data2.setUserID(user.getId());
                } else {
                    data2.setUserID(0);
                }
                data2.setTraderUserID(0);
                responseT.setRequestData(data2);
                data2.setTradeAccountIndex(0);
                try {
                    data2.setUserAccountIndex(user.getAccountInfo().getAccountIndex());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new MineService().followInvestor(getActivity(), requestQueue, listView.getHandler(), responseT, requestTag, handler);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // requestTag is unique to this instance, so only this instance's pending requests are
        // cancelled.
        if (requestQueue != null) {
            requestQueue.cancelAll(requestTag);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (requestQueue != null) {
            requestQueue.cancelAll(requestTag);
        }
        // Clearing the adapter makes the next setUserVisibleHint(true) load again after the view
        // is recreated.
        adapter = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        try {
            int headerViewsCount = listView.getHeaderViewCount();
            // Positions count header views. With the single user-mode header, tapping position 1
            // reads followList index 0. Tapping the header itself gives index -1, and that
            // exception is logged by the catch below.
            FollowModel model = followList.get(position - headerViewsCount);
            Intent intent = new Intent();

            // Index pages use the index detail activity. Otherwise a set user selects the investor
            // activity, and a set trader then overrides it, so the trader activity wins when both
            // are set.
            Class cc = isTraderFromIndex ? TraderFollowerFollowDetailActivity.class : TraderFollowerDetailActivity.class;

            LogUtils.i("isTraderFromIndex = " + isTraderFromIndex + "  userType = " + model.getUserType());

            if (!isTraderFromIndex && user != null) {
                cc = InvestorFollowTraderDetailActivity.class;
            }

            if (!isTraderFromIndex && trader != null) {
                cc = TraderFollowerDetailActivity.class;
            }

            intent.setClass(getActivity(), cc);
            intent.putExtra("CONTENT_PARAMETER", model);
            // 追随第N个
            intent.putExtra("CONTENT_PARAMETER_2", position);
            startActivity(intent);

        } catch (Exception ex) {
            LogUtils.i(ex.toString());
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e("setUserVisibleHint = " + isVisibleToUser);
        // Loads only when the fragment is visible, no adapter exists, the list view has been
        // created and no load is running, so visibility changes do not refetch a page that is
        // already shown.
        if (isVisibleToUser && adapter == null && listView != null && !listView.isLoading()) {
            listView.loadRequestData();
        }
    }
}
