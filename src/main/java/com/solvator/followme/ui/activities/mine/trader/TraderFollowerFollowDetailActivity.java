/*
 * Shows one follower's follow details from a FollowModel passed in the intent: avatar, nickname,
 * broker, strategy text, profit, and a table of amount, volume and weeks. Once the views are
 * filled, onCreate calls requestUserInfo. That method asks UserService for the follower's user
 * info by nickname and gets the reply through this activity's handler. The handler gives a
 * successful result to the bottom menu. On message 1 or 2 it sends the request again while the
 * shared retryCount is below maxRetry.
 */
package com.solvator.followme.ui.activities.mine.trader;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.R;
import com.solvator.followme.business.UserService;
import com.solvator.followme.httpprotocol.request.user.GetUserInfoByNickNameDataType;
import com.solvator.followme.model.trader.FollowModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.AvatarImage;
import com.solvator.followme.widget.BrokerTypeImage;
import com.solvator.followme.widget.FundManageTableView;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.menu.userBottomMenu.UserBottomMenu;

public class TraderFollowerFollowDetailActivity extends BaseActivity{
    public static final String TAG = TraderFollowerFollowDetailActivity.class.getSimpleName();

    HeaderView headerView;
    //用户头像
    AvatarImage avatarImage;
    //用户昵称
    TextView nickText;
    //经纪商图片
    BrokerTypeImage brokerImage;
    //粉丝数
    TextView fansText;
    //跟单策略
    TextView attentionText;
    //跟单收益
    TextView profitText;
    //跟单表格
    FundManageTableView tableView;
    //用户底部菜单
    UserBottomMenu bottomMenu;
    private RequestQueue requestQueue;
    private FollowModel followModel;
    UserModel userModel;
    /**
     * Counts the retries already sent. With maxRetry at 3, failures one to three each trigger one
     * more request and a fourth failure is ignored, so at most four requests go out in total.
     */
    int retryCount = 0;
    int maxRetry = 3;
    private Handler handler = new BaseHandler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Bundle bundle = msg.getData();
                    // A successful reply carries the UserModel under CONTENT_PARAMETER. If it is
                    // null, the bottom menu is left unset.
                    userModel = bundle.getParcelable("CONTENT_PARAMETER");

                    if(userModel != null) {
                        bottomMenu.setUserModel(userModel, true);
                    }
                    break;
                case 1:
                case 2:
                    // 请求失败时重试, 最多 maxRetry 次
                    if (retryCount < maxRetry) {
                        requestUserInfo();
                        retryCount++;
                    }
                    break;
            }
        }
    };

    /**
     * Builds a lookup by nickname from followModel, so followModel must already be set when this
     * runs. The answer arrives later on the handler, and the request is tagged with TAG.
     */
    final void requestUserInfo() {
        GetUserInfoByNickNameDataType getUserInfoByNickNameDataType = new GetUserInfoByNickNameDataType();
        GetUserInfoByNickNameDataType.GetUserInfoByNickNameData requestData = new GetUserInfoByNickNameDataType.GetUserInfoByNickNameData();
        getUserInfoByNickNameDataType.setRequestType(61);
        getUserInfoByNickNameDataType.setRequestData(requestData);

        requestData.setNickName(followModel.getCustomerNickName());
        UserService userService = new UserService();
        userService.getUserInfoByNickName(this, requestQueue, handler, getUserInfoByNickNameDataType, TAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trader_follower_follow_detail);
        requestQueue = VolleySingleton.getInstance().getRequestQueue();

        headerView = (HeaderView) findViewById(R.id.head_view);
        avatarImage = (AvatarImage)findViewById(R.id.activity_trader_detail_icon);
        nickText = (TextView)findViewById(R.id.activity_trader_detail_nick);
        brokerImage = (BrokerTypeImage) findViewById(R.id.activity_trader_detail_brokers);
        fansText = (TextView)findViewById(R.id.activity_trader_detail_funs);
        attentionText = (TextView)findViewById(R.id.activity_trader_detail_attention);
        profitText = (TextView) findViewById(R.id.shouyilv);
        tableView = (FundManageTableView)findViewById(R.id.container_part2);
        bottomMenu = (UserBottomMenu) findViewById(R.id.user_bottom_menu);

        // Every later line in onCreate reads this model, so the launching intent must supply it.
        followModel = getIntent().getParcelableExtra("CONTENT_PARAMETER");
        String stategy, amount;

        headerView.bindActivity(this);

        avatarImage.setAvatar(followModel.getCustomerUserId(), followModel.getCustomerNickName(), followModel.getUserType(), -1);
        nickText.setText(followModel.getCustomerNickName());
        brokerImage.setType(followModel.getFollowBrokerID(), 20);

        int strategyType = followModel.getStrategyType();
        // Strategy type 1 picks the stategy_1 label and the hand unit. Any other value picks
        // stategy_2 and the multiple unit.
        stategy = strategyType == 1 ? getString(R.string.stategy_1) : getString(R.string.stategy_2);
        amount = strategyType == 1 ? getString(R.string.hand) : getString(R.string.multiple);

        // The final text is the label, a space, the follow setting, then the unit with no space
        // before it; for type 1 that reads as the stategy_1 label, a space, the setting, then the
        // hand label.
        stategy += ' ';

        stategy += followModel.getFollowSetting();
        stategy += amount;

        attentionText.setText(stategy);

        int direction = followModel.getDirection();

        int fansVisibility = View.VISIBLE;

        // Direction 1 hides the fans text with INVISIBLE, which keeps its space in the layout.
        // Every other direction leaves it visible.
        if (direction == 1) {
            fansVisibility = View.INVISIBLE;
        }

        fansText.setVisibility(fansVisibility);

        double profit = followModel.getProfit();

        TextViewUtil.setColorWithDollar(this, profitText, profit);

        String money, hand, week;

        // The amount gets a dollar prefix, volume and weeks get unit suffixes, and the three
        // strings fill the table in that order.
        money = "$" + followModel.getBizFollowAmount();
        hand = followModel.getBizFollowVolume() + getString(R.string.hand);
        week = followModel.getBizWeeks() + getString(R.string.week);

        tableView.setValue(money, hand, week);
        tableView.setIsTitleBold(false);

        // Called last, after followModel has been read, because the request needs its nickname.
        requestUserInfo();
    }
}
