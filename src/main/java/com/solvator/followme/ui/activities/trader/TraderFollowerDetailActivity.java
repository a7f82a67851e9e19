/*
 * Shows one follower of a trader, passed in through the intent. It fills the summary views from
 * that record, loads a paged list of orders, and looks up the follower's profile by nickname.
 * onCreate reads the FollowModel extra and its list position, binds the views and registers the
 * list listeners. It then fills the texts and starts the first page load and the profile lookup.
 * The list widget drives paging through requestDataListener and addAdapterListener. The profile
 * reply reaches handler, which retries failures and passes any profile it gets to the bottom menu
 * and header.
 */
package com.solvator.followme.ui.activities.trader;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.R;
import com.solvator.followme.business.FollowMeService;
import com.solvator.followme.business.UserService;
import com.solvator.followme.httpprotocol.request.order.FilterOrderType;
import com.solvator.followme.httpprotocol.request.order.GetTraderOrderV2DataType;
import com.solvator.followme.httpprotocol.request.order.ListFilterParameter;
import com.solvator.followme.httpprotocol.request.user.GetUserInfoByNickNameDataType;
import com.solvator.followme.httpprotocol.response.CommonListResponse;
import com.solvator.followme.model.trader.FollowModel;
import com.solvator.followme.model.trader.TraderOrderItem;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.adapter.order.OrderAdapter5;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.AvatarImage;
import com.solvator.followme.widget.BrokerTypeImage;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.XListWithLoadingEx;
import com.solvator.followme.widget.menu.userBottomMenu.UserBottomMenu;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class TraderFollowerDetailActivity extends BaseActivity {

    /**
     * Shared Volley queue from VolleySingleton, assigned in onCreate before either request goes
     * out.
     */
    RequestQueue requestQueue;
    HeaderView headerView;//标题栏
    XListWithLoadingEx listView;

    FollowModel followModel; // 当前显示的跟随model
    private AvatarImage avatarImage;
    private TextView profitRateText;
    private TextView attentionText;
    private TextView fundsText;
    private TextView nickText;
    UserBottomMenu bottomMenu;
    private BrokerTypeImage brokerTypeImage;
    private TextView amountText;
    private TextView volumeText;
    private TextView weeksText;
    /**
     * Zero-based position of this follower in the list that opened the screen; shown as a rank in
     * onCreate.
     */
    private int index; //通过列表点进来的时候，每个model在列表中的索引

    /**
     * Set only when a lookup reply carries a profile; null before that.
     */
    UserModel userModel;

    /**
     * With maxRetryCount 3, a lookup that keeps failing runs four times in all: the first call
     * plus retries at counts 0, 1 and 2.
     */
    int retryCount = 0;
    int maxRetryCount = 3;


    /**
     * Receives the reply to requestUserInfo. what 0 carries a UserModel; 1 and 2 start another
     * lookup.
     */
    private Handler handler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Bundle data = msg.getData();
                    userModel = data.getParcelable("CONTENT_PARAMETER");
                    // No comparison with the signed-in user here; every non-null profile is passed
                    // to the bottom menu and header.
                    if (userModel != null ) {
                        bottomMenu.setUserModel(userModel, true);
                        headerView.setMainImage(userModel.getGenderImageRes());

                    }

                    break;
                case 1:
                case 2:
                    // 请求失败时重试
                    if (retryCount < maxRetryCount) {
                        requestUserInfo();
                        retryCount++;
                    }
                    break;
            }
        }
    };

    /**
     * Each call from the list widget builds a new OrderAdapter5 over the given rows, with 0 as its
     * third argument.
     */
    private XListWithLoadingEx.AddAdapterListener addAdapterListener = new XListWithLoadingEx.AddAdapterListener() {
        @Override
        public void addAdapter(ListView listView, List datas) {
            OrderAdapter5 adapter = new OrderAdapter5(TraderFollowerDetailActivity.this, datas, 0);
            TraderFollowerDetailActivity.this.listView.setAdapter(adapter);
        }
    };

    /**
     * Left at unkown, so its ordinal is the filter string on every page request.
     */
    FilterOrderType filterOrderType = FilterOrderType.unkown;
    XListWithLoadingEx.RequestDataListener requestDataListener = new XListWithLoadingEx.RequestDataListener() {
        @Override
        public void requestData(int currentPage) {
            // The follower's customer id is sent as the request's traderUserId, while the filter
            // parameter carries the model's trader user id.
            int thisCustomerUserId = followModel.getCustomerUserId();
            GetTraderOrderV2DataType requestModel = new GetTraderOrderV2DataType();

            GetTraderOrderV2DataType.GetTraderOrderV2Data requestData = new GetTraderOrderV2DataType.GetTraderOrderV2Data();
            requestModel.setRequestType(132);
            requestModel.setRequestData(requestData);

            requestData.setOrderType(2);
            // The widget's page is shifted by one: currentPage 2 requests pageIndex 3, 15 rows
            // each.
            requestData.setPageIndex(currentPage + 1);
            requestData.setPageSize(15);
            requestData.setFilterType(String.valueOf(filterOrderType.ordinal()));
            ListFilterParameter parameter = new ListFilterParameter();
            parameter.setTraderUserId(String.valueOf(followModel.getTraderUserId()));
            requestData.setParameter(parameter);
            requestData.setParameter(parameter);
            requestData.setTraderUserId(thisCustomerUserId);
            // The TypeToken subclass keeps the generic type so Gson can build CommonListResponse
            // of TraderOrderItem.
            Type type = new TypeToken<CommonListResponse<TraderOrderItem>>() {}.getType();
            FollowMeService fService = new FollowMeService();
            // The reply goes to the list widget's handler, which adds the rows; the activity's
            // handler only sees profile lookups.
            fService.requestWithType(TraderFollowerDetailActivity.this, requestQueue, listView.getHandler(), requestModel, TAG, type);
        }
    };


    public static final String TAG = TraderFollowerDetailActivity.class.getSimpleName();

    /**
     * Sends a type 61 lookup for the follower's nickname; used by onCreate and by each retry in
     * handler.
     */
    final void requestUserInfo() {
        GetUserInfoByNickNameDataType getUserInfoByNickNameDataType = new GetUserInfoByNickNameDataType();
        GetUserInfoByNickNameDataType.GetUserInfoByNickNameData data = new GetUserInfoByNickNameDataType.GetUserInfoByNickNameData();
        getUserInfoByNickNameDataType.setRequestType(61);
        getUserInfoByNickNameDataType.setRequestData(data);
        data.setNickName(followModel.getCustomerNickName());
        UserService service = new UserService();
        service.getUserInfoByNickName(this, requestQueue, handler, getUserInfoByNickNameDataType, TAG);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trader_follower_detail);
        // Can be null when the extra is missing; the summary block below checks for that.
        followModel = getIntent().getParcelableExtra("CONTENT_PARAMETER");
        // Defaults to 0, which the rank text below shows as NO.1.
        index = getIntent().getIntExtra("CONTENT_PARAMETER_2", 0);
        requestQueue = VolleySingleton.getInstance().getRequestQueue();

        headerView = (HeaderView) findViewById(R.id.head_view);
        listView = (XListWithLoadingEx) findViewById(R.id.listview);
        amountText = (TextView) findViewById(R.id.area4);
        volumeText = (TextView) findViewById(R.id.area5);
        weeksText = (TextView) findViewById(R.id.area6);

        avatarImage = (AvatarImage) findViewById(R.id.activity_trader_detail_icon);
        profitRateText = (TextView) findViewById(R.id.shouyilv);
        attentionText = (TextView) findViewById(R.id.activity_trader_detail_attention);
        fundsText = (TextView) findViewById(R.id.activity_trader_detail_funs);
        bottomMenu = (UserBottomMenu) findViewById(R.id.user_bottom_menu);
        nickText = (TextView) findViewById(R.id.activity_trader_detail_nick);
        brokerTypeImage = (BrokerTypeImage) findViewById(R.id.activity_trader_detail_brokers);

        headerView.bindActivity(this);
        listView.setAddAdapterListener(addAdapterListener);
        listView.setRequestDataListener(requestDataListener);
        listView.setNoDataPromptText(R.string.no_follow_order);

        if (followModel != null) {
            TextViewUtil.setColorWithDollar(this, amountText, followModel.getFollowAmount(),false);//跟随资金
            //跟随手数
            volumeText.setText(followModel.getBizFollowVolume());
            //跟随周数
            weeksText.setText(followModel.getBizWeeks() + getString(R.string.week));
            avatarImage.setAvatar(followModel.getCustomerUserId(),followModel.getCustomerNickName(),followModel.getUserType(),0);
            headerView.setMainTitle(followModel.getCustomerNickName());
            //赋值收益率
            TextViewUtil.setColorWithDollar(this, profitRateText, followModel.getProfit(),false);
            //赋值跟随方式
            int visibility;
            int stringResId;
            // Direction 1 labels the follow as positive; any other value labels it reverse.
            if (followModel.getDirection() == 1) {
                stringResId = R.string.positive;
            }else{
                stringResId = R.string.reverse;
            }

            fundsText.setText(stringResId);
            //赋值策略
            int strategyId = followModel.getStrategyType();
            String strategyString = "";
            String tailString = "";
            // Strategy 1 pairs the stategy_1 text with the hand suffix; every other value gets
            // stategy_2 and the multiple suffix.
            if (strategyId == 1) {
                //按手跟单
                strategyString = getString(R.string.stategy_1);
                tailString = getString(R.string.hand);
            } else {
                //按倍数跟单
                strategyString = getString(R.string.stategy_2);
                tailString = getString(R.string.multiple);
            }
            String targetString = followModel.getFollowSetting();
            attentionText.setText(strategyString + " "+ targetString + tailString);

            // Direction 0 leaves the label visible with the reverse text; any other value hides
            // it.
            int type = followModel.getDirection();

            if (type == 0) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.INVISIBLE;
            }
            fundsText.setVisibility(visibility);

            // Shows a one-based rank: index 4 gives NO.5.
            nickText.setText("NO."+(index + 1));
            // Uses the follow's broker id, where the investor detail screen uses getBrokerId.
            brokerTypeImage.setType(followModel.getFollowBrokerID());
        }
        // Both listeners are registered above, so the first page load can build its request and
        // its adapter.
        listView.loadRequestData();
        requestUserInfo();
    }
}
