/*
 * Shows one trader as a row with an avatar, nickname, broker icon, activity level, a small line
 * chart, twelve statistic cells in a horizontal scroll view, and a follow button. setValues binds
 * a TraderModel, and it must run before the chart or the follow button is clicked, because both
 * read that model. Rows keep their horizontal scroll in step through a local broadcast that
 * carries the x position and the sender's tag. Each row moves to that position unless the tag is
 * its own. The follow button either opens a popup to pick a follow type or goes straight to
 * FollowManageActivity, started for a result through the activity given to setActivity.
 */
package com.solvator.followme.widget;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.widget.itemview.TradeMsgItemView;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.model.trader.TraderModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.activities.trader.FollowManageActivity;
import com.solvator.basiclib.callback.OnCheckLoginClickListener;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.followme.widget.popupwindows.ChooseFollowTypePop;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * Every row needs a distinct String tag. The scroll broadcasts cast getTag() to String, and the
 * receiver compares tags to skip the row that sent the scroll.
 */
public class TraderMsgView extends LinearLayout implements View.OnTouchListener {

    private AvatarImage mImageIcon;
    private TextView mTextNickName;
    private TextView mTextFollow;
    CustomHScrollView mScrollView;
    /**
     * Tag of the row that sent the last scroll broadcast. It is overwritten on each broadcast
     * received and only used for the own-row check.
     */
    String TAG;
    /**
     * True while the scroll broadcast moves this row, so that scroll is not sent again.
     */
    private boolean mSyncing;
    private VitalityView mVitalityView;
    private BrokerTypeImage mBrokerTypeImage;
    private LineChartView mLineChartView;
    private IndexPadView mIndexPadView;

    /**
     * The twelve statistic cells, filled in this order by setValues, from follow profit in mArea01
     * to worst trade in mArea12.
     */
    private TradeMsgItemView mArea01;
    private TradeMsgItemView mArea02;
    private TradeMsgItemView mArea03;
    private TradeMsgItemView mArea04;
    private TradeMsgItemView mArea05;
    private TradeMsgItemView mArea06;
    private TradeMsgItemView mArea07;
    private TradeMsgItemView mArea08;
    private TradeMsgItemView mArea09;
    private TradeMsgItemView mArea10;
    private TradeMsgItemView mArea11;
    private TradeMsgItemView mArea12;

    private ImageView userTypeImage;

    Context mCtx;
    /**
     * Chart data built by the most recent setAxis call that had a non-null value list.
     */
    private LineChartData data;

    /**
     * Set by setValues. The chart click and every follow intent read it, so clicks before
     * setValues have no model to read.
     */
    TraderModel mTradModel;
    /**
     * Host that receives the FollowManageActivity result under request code 101. While it is null,
     * toFollowActivity builds the intent but starts nothing.
     */
    private Activity receiveResultActivity = null;

    public TraderMsgView(Context context) {
        this(context, null);
    }

    public TraderMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TraderMsgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mCtx = context;
        // Inflating with this view as root attaches the layout's children here, so findViewById on
        // this view and on mainView find the same children.
        View mainView = LayoutInflater.from(context).inflate(R.layout.view_trader_msg2, this);
        mImageIcon = (AvatarImage) mainView.findViewById(R.id.view_trader_msg_icon_head);
        mScrollView = (CustomHScrollView) mainView.findViewById(R.id.view_trader_msg_scrollview);
        mArea01 = (TradeMsgItemView) mainView.findViewById(R.id.area1);
        mArea02 = (TradeMsgItemView) mainView.findViewById(R.id.area2);
        mArea03 = (TradeMsgItemView) mainView.findViewById(R.id.area3);
        mArea04 = (TradeMsgItemView) mainView.findViewById(R.id.area4);
        mArea05 = (TradeMsgItemView) mainView.findViewById(R.id.area5);
        mArea06 = (TradeMsgItemView) mainView.findViewById(R.id.area6);
        mArea07 = (TradeMsgItemView) mainView.findViewById(R.id.area7);
        mArea08 = (TradeMsgItemView) mainView.findViewById(R.id.area8);
        mArea09 = (TradeMsgItemView) mainView.findViewById(R.id.area9);
        mArea10 = (TradeMsgItemView) mainView.findViewById(R.id.area10);
        mArea11 = (TradeMsgItemView) mainView.findViewById(R.id.area11);
        mArea12 = (TradeMsgItemView) mainView.findViewById(R.id.area12);

        userTypeImage = (ImageView) mainView.findViewById(R.id.user_type_image);

        mTextNickName = (TextView) findViewById(R.id.view_trader_msg_nickname);
        mVitalityView = (VitalityView) findViewById(R.id.view_trader_msg_vitality);
        mLineChartView = (LineChartView) findViewById(R.id.view_trader_msg_line_chart);
        mBrokerTypeImage = (BrokerTypeImage) mainView.findViewById(R.id.broker_type_image);
        mTextFollow = (TextView) mainView.findViewById(R.id.view_trader_msg_follow);
        mIndexPadView = (IndexPadView) mainView.findViewById(R.id.index_pad_view);
        // Touch moves are broadcast from onTouch, and scroll changes from the listener below, so
        // other rows follow both drags and flings.
        mScrollView.setOnTouchListener(this);
        // A drag's position once the scroll view has applied it, and each step of a fling, are
        // sent too; a scroll made by the broadcast (mSyncing) is not sent back.
        mScrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(CustomHScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (!mSyncing) {
                    Intent intent = new Intent("com.followMe.followMe.broadcast.scrollview");
                    intent.putExtra("CONTENT_PARAMETER", x);
                    intent.putExtra("CONTENT_PARAMETER_2", (String) getTag());
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                }
            }
        });
        mTextFollow.setOnClickListener(onCheckLoginClickListener);
        mLineChartView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the trader's detail page by nickname and current account index. It reads
                // mTradModel, which is set only by setValues.
                ActivityRouterHelper.openTraderDetailByNickAndIndex(mCtx, mTradModel.getNickName(), -1, mTradModel.getAccountCurrentIndex());
            }
        });

        // The user-type image is set once here and is not changed by setValues.
        userTypeImage.setImageResource(UserModel.getUserTypeImageRes(-1, 1));
        // One receiver handles both actions: syncing the scroll position and closing this row's
        // follow-type popup. It is registered in onAttachedToWindow and unregistered in
        // onDetachedFromWindow.
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // One filter takes both actions, so a single registration serves scroll syncing and popup
        // dismissal.
        IntentFilter intentFilter = new IntentFilter("com.followMe.followMe.broadcast.scrollview");
        intentFilter.addAction("com.followMe.followMe.blog.DISMISS_TRADER_POPUP_WINDOW");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);
    }

    private String getString(int id) {
        return mCtx.getString(id);
    }

    /**
     * Converts each value to int, which truncates toward zero, and plots it with its list index as
     * x. For example, [1.9, 3.2, -0.5] gives the points (0,1), (1,3), (2,0). When the list is
     * null, the chart keeps whatever data it showed before.
     */
    private void setAxis(TraderModel traderModel) {
        List<Line> lines = new ArrayList<>();
        ArrayList<Double> axisValueSmall = (ArrayList<Double>) traderModel.getXAxisValueSmall();
        List<Integer> sharesDirection = new ArrayList<Integer>();
        if (axisValueSmall != null) {
            for (Double aDouble : axisValueSmall) {
                sharesDirection.add(aDouble.intValue());
            }

            List<PointValue> values = new ArrayList<PointValue>();

            int size = sharesDirection.size();
            for (int i = 0; i < size; i++) {

                values.add(new PointValue(i, sharesDirection.get(i)));
            }

            Line line = new Line(values);
            line.setShape(ValueShape.CIRCLE);
            line.setCubic(false);
            line.setFilled(false);
            line.setHasLines(true);
            line.setColor(getResources().getColor(R.color.main_color_orange_disable));
            line.setStrokeWidth(1);
            line.setHasPoints(true);

            lines.add(line);

            data = new LineChartData(lines);

            // 填充显示数据
            mLineChartView.setLineChartData(data);
        }
    }

    /**
     * popup window 跟随或取消跟随方法
     *
     * @param isInitiativeClick 主動點擊 (true 為主動, false為被动)
     */
    final void toFollowActivity(boolean isInitiativeClick) {
        toFollowActivity(isInitiativeClick, -1);
    }

    /**
     * popup window 跟随或取消跟随方法
     *
     * @param isInitiativeClick 主動點擊 (true 為主動, false為被动)
     */
    final void toFollowActivity(boolean isInitiativeClick, int clickType) {
        // Extras: the trader ID, clickType (-1 from a direct click, 1 or 2 from the popup),
        // whether the click was initiative, the current account index, and the broker id.
        // mTradModel must already be set.
        Intent intent = new Intent();
        intent.putExtra("CONTENT_PARAMETER", mTradModel.getID());
        intent.putExtra("CONTENT_PARAMETER_2", clickType);
        intent.putExtra("CONTENT_PARAMETER_3", isInitiativeClick);
        intent.putExtra("CONTENT_PARAMETER_4", mTradModel.getAccountCurrentIndex());
        intent.putExtra("CONTENT_PARAMETER_5", mTradModel.getBrokerId());

        intent.setClass(mCtx, FollowManageActivity.class);
        if (receiveResultActivity != null) {
            receiveResultActivity.startActivityForResult(intent, 101);
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "com.followMe.followMe.broadcast.scrollview")) {
                int x = intent.getIntExtra("CONTENT_PARAMETER", 0);
                TAG = intent.getStringExtra("CONTENT_PARAMETER_2");
                // A row skips the scroll it sent itself. The other rows scroll to x with mSyncing
                // raised, so their own listeners stay silent.
                if (!TAG.equals(getTag())) {
                    mSyncing = true;
                    mScrollView.scrollTo(x, 0);
                    mSyncing = false;
                }
            } else if (TextUtils.equals(intent.getAction(), "com.followMe.followMe.blog.DISMISS_TRADER_POPUP_WINDOW")) {
                // window is null until the first popup is opened from this row. It then holds the
                // most recent popup, so only that one can be dismissed here.
                if (window != null && window.isShowing()) {
                    window.dismiss();
                }
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mReceiver != null)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_DOWN:
                break;
            // The listener on the scroll view runs before the view handles this event, so
            // getScrollX here is the position before this move is applied. The scroll listener
            // then sends the updated position.
            case MotionEvent.ACTION_MOVE:
                Intent intent = new Intent("com.followMe.followMe.broadcast.scrollview");
                intent.putExtra("CONTENT_PARAMETER", v.getScrollX());
                intent.putExtra("CONTENT_PARAMETER_2", (String) getTag());
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                break;
            default:
                break;
        }
        // Returning false leaves the event to the scroll view, so dragging still scrolls this row.
        return false;
    }

    ChooseFollowTypePop window;

    private OnCheckLoginClickListener onCheckLoginClickListener = new OnCheckLoginClickListener() {
        @Override
        public final void afterCheckLoginDo(final View v) {
            // When the user is not logged in, only a toast appears. No popup or activity is
            // opened.
            if (!FollowMeApplication.isLoggedIn()) {
                new FollowMeToast(mCtx, mCtx.getString(R.string.please_load));
            } else if (v.getTag() != null) {
                // setValues sets tag 0 when the trader is not followed, which opens the type
                // popup, and tag 1 when it is, which goes straight to FollowManageActivity with
                // clickType -1. With no tag, because setValues never got a list, the click does
                // nothing.
                if ((int) v.getTag() == 0) {
                    window = new ChooseFollowTypePop(mCtx, itemsOnClick);
                    // The popup is shown at the bottom center, anchored on the view with id parent
                    // inside this row.
                    window.showAtLocation((View) findViewById(R.id.parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    toFollowActivity(true);
                }
            }
        }
    };
    //为弹出窗口实现监听类
    View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // Each popup choice starts FollowManageActivity as a non-initiative click: part 1 sends
        // clickType 1 and part 2 sends 2. Other ids do nothing.
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.container_part1:
                    toFollowActivity(false, 1);
                    break;
                case R.id.container_part2:
                    toFollowActivity(false, 2);
                    break;
                default:
                    break;
            }

        }

    };

    /**
     * Must be called before the follow button is used, or toFollowActivity starts nothing.
     */
    public void setActivity(Activity activity) {
        this.receiveResultActivity = activity;
    }

    /**
     * Overwrites every cell, the chart and the avatar from tradModel. When followTraderIdList is
     * null, the follow button keeps the text, style and tag from the previous bind.
     * needFilterInvestor is not read here.
     */
    public void setValues(TraderModel tradModel, List<Integer> followTraderIdList, boolean needFilterInvestor) {
        mTradModel = tradModel;
        //跟单盈利
        TextViewUtil.setColorWithDollar(mCtx, mArea01, mTradModel.getFollowProfit());

        //被跟单人数
        mArea02.setValue(mTradModel.getFOLLOWEDLOGIN());

        //回撤
        mArea03.setValue(mTradModel.getBizMaximumdrawdown());

        //最大手数
        mArea04.setValue(mTradModel.getBizMaxOpenTrades() + getString(R.string.hand));

        //平均操作时间
        mArea05.setValue(mTradModel.getBizAveragetradetimeByHour() + getString(R.string.hour));

        //最佳交易
        mArea06.setValue(StringUtils.doubleFormat2Decimal(tradModel.getBestTrade()) + getString(R.string.dot));

        //ROI
        double roi = mTradModel.getROI();
        TextViewUtil.setColorWithPercent(mCtx, mArea07, roi, false);

        //加权ROI
        mArea08.setValue(StringUtils.doubleFormat2Decimal(mTradModel.getWeightROI()));

        //交易总次数
        mArea09.setValue(mTradModel.getTrades());

        //跟单周数
        mArea10.setValue(mTradModel.getWeeks() + getString(R.string.week));

        //获利
        mArea11.setValue(StringUtils.doubleToPercent(mTradModel.getWinningtrades() / 100.0));

        //最差交易
        mArea12.setValue(StringUtils.doubleFormat2Decimal(tradModel.getWorstTrade()) + getString(R.string.dot));

        mIndexPadView.setText(mTradModel.getAccountCurrentIndexPad());

        if (followTraderIdList != null && followTraderIdList.size() >= 0) {
            // A followed trader gets the edit style and tag 1. Any other trader gets the follow
            // style and tag 0, and the click listener branches on that tag.
            if (followTraderIdList.contains(mTradModel.getID())) {
                mTextFollow.setText(R.string.edit_follow);
                mTextFollow.setBackgroundResource(R.drawable.selector_manage_follow_button);
                mTextFollow.setTextColor(getResources().getColorStateList(R.color.color_manage_follow_button));
                mTextFollow.setTag(1);
            } else {
                mTextFollow.setText(R.string.follow);
                mTextFollow.setBackgroundResource(R.drawable.selector_follow_button);
                mTextFollow.setTextColor(getResources().getColor(R.color.white));
                mTextFollow.setTag(0);
            }
        }

        mTextNickName.setText(mTradModel.getNickName());
        mBrokerTypeImage.setType(mTradModel.getBrokerId());
        // Broker id 5 gets a 20×13 dp icon, and every other broker gets 13×13 dp. Both sizes are
        // set each time because rows can be rebound.
        if (mTradModel.getBrokerId() == 5) {
            ViewGroup.LayoutParams layoutParams = mBrokerTypeImage.getLayoutParams();
            layoutParams.width = DisplayUtils.dip2px(mCtx, 20);
            layoutParams.height = DisplayUtils.dip2px(mCtx, 13);
            mBrokerTypeImage.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = mBrokerTypeImage.getLayoutParams();
            layoutParams.width = DisplayUtils.dip2px(mCtx, 13);
            layoutParams.height = DisplayUtils.dip2px(mCtx, 13);
            mBrokerTypeImage.setLayoutParams(layoutParams);
        }
        mVitalityView.setLevel(mTradModel.getVitality());
        setAxis(tradModel);
        mImageIcon.setAvatar(mTradModel.getID(), mTradModel.getNickName(), -1, -1);
        mImageIcon.setAccountIndex(mTradModel.getAccountCurrentIndex(), mTradModel.getAccountCurrentIndexPad());
    }

}
