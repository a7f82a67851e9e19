/*
 * Fetches recommended traders, shows one checkable row per trader, and follows every checked
 * trader in one batch. requestRecommendedTraders fills checkBoxes and itemViews side by side, so
 * index i in both lists is the same row. onCheckedChanged uses that pairing to recolour the
 * changed row and marks the finish button selected while any box is checked. A tap on the selected
 * finish button sends one follow request per checked box and counts them in checkedCount. The
 * handler counts successful replies in receivedCount and opens the main screen when the two counts
 * match; with nothing checked, finish opens the main screen at once.
 */
package com.solvator.followme.ui.activities.recommend;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.MineService;
import com.solvator.followme.business.ResponseHandler;
import com.solvator.followme.business.UserService;
import com.solvator.followme.httpprotocol.request.trader.FollowTraderDataType;
import com.solvator.followme.httpprotocol.request.trader.FollowTraderDataType.FollowTraderData;
import com.solvator.followme.httpprotocol.response.user.GetRecommendedTraderResponse.Traders;
import com.solvator.followme.ui.activities.MainFragmentActivity;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.utils.SystemBarHelper;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.AvatarImage;
import com.solvator.followme.widget.FollowMeToast;
import com.solvator.followme.widget.LoadingView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity showing the recommended traders
 *
 */
public class RecommendResultActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{

    /**
     * Its selected state acts as the gate for onClick: follow requests are sent only while it is
     * selected, and the click clears it at once, so repeated taps before the replies arrive do
     * nothing.
     */
    Button finishButton;

    LinearLayout container;

    LoadingView loadingView;

    /**
     * Set to this in onCreate; the handler and the response callbacks use it for toasts and
     * intents.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        disableStatusBarTint();

        setContentView(R.layout.activity_recommend_result);

        SystemBarHelper.tintStatusBar(this, ContextCompat.getColor(this, R.color.main_color_orange), 0.0F);

        // The shared Volley queue is passed to both getRecommendedTrader and followTrader, with
        // className as the request tag.
        requestQueue = VolleySingleton.getInstance().getRequestQueue();

        finishButton = (Button) findViewById(R.id.btn_finish);
        // headerView must be assigned here, before the title and description lookups below use it.
        headerView = findViewById(R.id.include_header);
        container = (LinearLayout) findViewById(R.id.ll_container);
        loadingView = (LoadingView) findViewById(R.id.loading_view);

        TextView tv_title = (TextView) headerView.findViewById(R.id.tv_title);
        TextView tv_desc = (TextView) headerView.findViewById(R.id.tv_desc);

        tv_title.setText(R.string.trader_recommend);
        tv_desc.setText(R.string.recommend_trader_title_desc);

        headerView.findViewById(R.id.iv_back).setOnClickListener(this);
        finishButton.setOnClickListener(this);

        // Reload puts the loading view back into its loading state and repeats the request;
        // onSuccess empties the container before it adds rows.
        loadingView.setOnReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.reload();
                requestRecommendedTraders();
            }
        });

        requestRecommendedTraders();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_finish:
                // Clearing the selection before any request goes out makes this branch run once
                // per batch.
                if (finishButton.isSelected()) {
                    finishButton.setSelected(false);
                    new FollowMeToast(this, R.string.following);
                    // Both counters start at zero for each batch. For example, if three boxes are
                    // checked, checkedCount ends at 3 and the handler opens the main page on the
                    // third success reply.
                    checkedCount = 0;
                    receivedCount = 0;
                    for (int i = 0; i < checkBoxes.size(); i++) {
                        CheckBox checkBox = checkBoxes.get(i);
                        // The trader comes from the tag set when the row was built in
                        // requestRecommendedTraders.
                        Traders selectedTrader = (Traders) checkBox.getTag();
                        if (checkBox.isChecked()) {
                            checkedCount++;
                            if (!FollowMeApplication.isLoggedIn()) {
                                // Should login first
                                FollowMeApplication.getInstance().closeActivities();
                            } else {
                                // The request uses the trader's user id and trade account index
                                // from the tag, plus the logged-in user's account index.
                                FollowTraderDataType followTraderDataType = new FollowTraderDataType();
                                followTraderDataType.setRequestType(40);
                                FollowTraderData followTraderData = new FollowTraderData();
                                followTraderData.setDirection(1);
                                followTraderData.setStrategyType(1);
                                followTraderData.setFollowSetting(0.1);
                                followTraderData.setTraderUserID(selectedTrader.getUserId());
                                followTraderData.setFollowAccountIndex(FollowMeApplication.currentUser.getAccountInfo().getAccountIndex());
                                followTraderData.setTraderAccountIndex(selectedTrader.getTradeAccountIndex());
                                followTraderDataType.setRequestData(followTraderData);
                                MineService mineService = new MineService();
                                // The reply comes back as a message to handler, where msg.what
                                // picks the case.
                                mineService.followTrader(this, requestQueue, handler, followTraderDataType, className);
                            }
                        }
                    }

                    // With no box checked no request is sent, so the handler would never move on;
                    // the main page is opened here instead, guarded so it does not start while the
                    // activity is already finishing.
                    if (checkedCount == 0) {
                        if(!isFinishing()) {
                            Intent intent = new Intent(context, MainFragmentActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
                break;
            // The back arrow leaves without following anyone.
            case R.id.iv_back:
            {
                if(!isFinishing()) {
                    finish();
                }
            }
                break;
            default:
                break;
        }
    }

    /**
     * The included header layout, looked up in onCreate and used for the title, description and
     * back arrow.
     */
    private View headerView;

    /**
     * Requests the recommended traders and builds one checkable
     * row per trader.
     */
    final void requestRecommendedTraders() {
            UserService userService = new UserService();
            userService.getRecommendedTrader(requestQueue, context, new ResponseHandler() {
                @Override
                public void onSuccess(Object o) {
                    // UserService hands the result over as an untyped Object, which is cast to a
                    // list of traders here.
                    List<Traders> result = (List<Traders>) o;

                    container.removeAllViews();
                    for (Traders tradersBean : result) {

                        // The row is inflated with attachToRoot false and then added explicitly,
                        // so the container's layout params still apply.
                        View view = LayoutInflater.from(RecommendResultActivity.this)
                                                  .inflate(R.layout.include_recommend_trader, container, false);
                        container.addView(view);

                        TextView nameTextView = (TextView) view.findViewById(R.id.tv_username);
                        TextView revenueView = (TextView) view.findViewById(R.id.tv_total_revenue);
                        AvatarImage avatarImage = (AvatarImage) view.findViewById(R.id.avatar_image);
                        avatarImage.setCanClick(false);

                        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_check);
                        checkBox.setTag(tradersBean);
                        // The listener is attached before setChecked(true), so the initial check
                        // already runs onCheckedChanged. The check is made once this row is in
                        // checkBoxes and itemViews.
                        checkBox.setOnCheckedChangeListener(RecommendResultActivity.this);
                        checkBoxes.add(checkBox);

                        nameTextView.setText(tradersBean.getNickName());
                        revenueView.setText(tradersBean.getBizTotalProfit());
                        avatarImage.setAvatar(tradersBean.getUserId(), tradersBean.getNickName(), 1, -1);

                        itemViews.add(view);
                        // Every trader starts checked, so once rows exist the finish button is
                        // selected through onCheckedChanged.
                        checkBox.setChecked(true);
                        // A tap anywhere on the row toggles its box, which runs onCheckedChanged
                        // just as a direct tap would.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkBox.toggle();
                            }
                        });
                    }
                    // The loading view is hidden only after all rows are built.
                    loadingView.setVisibility(View.GONE);
                    MobclickAgent.onEvent(context, "recommend3traders");
                }

                @Override
                public void onError(String msg) {
                    // Reports the failure to the loading view, whose reload listener from onCreate
                    // repeats the request.
                    loadingView.loadFail(1);
                    finishButton.setSelected(true);
                }
            }, className);

    }

    /**
     * Each change recounts every box rather than keeping a running total. For example, with three
     * rows checked, unchecking one leaves a count of 2 and finish stays selected; unchecking all
     * three gives 0, and finish is deselected so a tap on it does nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The box's own label switches between the followed and follow strings.
        buttonView.setText(isChecked ? R.string.has_follow : R.string.follow);
        int checkCount = 0;

        //background for checked
        Drawable checkedDrawable = ContextCompat.getDrawable(this, R.drawable.shape_recommend_trader_check);
        //background unchecked
        Drawable uncheckedDrawable = ContextCompat.getDrawable(this, R.drawable.shape_recommend_trader_uncheck);

        for (int i = 0; i < checkBoxes.size(); i++) {
            CheckBox checkBox = checkBoxes.get(i);

            // The changed box is found by identity, and its index picks the matching row view to
            // restyle.
            if (buttonView == checkBox) {
                itemViews.get(i).setBackground(isChecked ? checkedDrawable : uncheckedDrawable);
            }

            if (checkBox.isChecked()) {
                checkCount++;
            }
        }

        finishButton.setSelected(checkCount != 0);
    }

    /**
     * Parallel lists: checkBoxes.get(i) belongs to itemViews.get(i). They grow only in
     * requestRecommendedTraders.
     */
    List<CheckBox> checkBoxes = new ArrayList<>();
    List<View> itemViews = new ArrayList<>();

    /**
     * This counts successful follow replies for the current batch. It is reset on every finish
     * tap and once the batch completes.
     */
    private int receivedCount = 0;

    /**
     * The number of boxes that were checked at the last finish tap; the handler compares
     * receivedCount to it.
     */
    int checkedCount = 0;

    private RequestQueue requestQueue;

    /**
     * Handles replies to followTrader. Cases 1 and 2 show the server's message, or request_fail
     * when that is blank; case 0 counts one success.
     */
    private Handler handler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String content;
            Bundle data;
            switch (msg.what) {
                case 1:
                case 2:
                    data = msg.getData();
                    content = data.getString("CONTENT_PARAMETER");
                    if (StringUtils.isBlank(content)) {
                        content = getString(R.string.request_fail);
                    }
                    new FollowMeToast(context, content);
                    break;
                case 0: {
                    data = msg.getData();
                    // A missing message defaults to an empty string, so the success toast never
                    // gets null.
                    content = data.getString("CONTENT_PARAMETER", "");
                    receivedCount++;
                    // open the main page once every follow request has succeeded
                    if (receivedCount == checkedCount) {
                        receivedCount = 0;
                        // Only the content of the reply that completes the batch is shown.
                        new FollowMeToast(context, content);

                        Intent intent = new Intent(context, MainFragmentActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            }
        }
    };
}
