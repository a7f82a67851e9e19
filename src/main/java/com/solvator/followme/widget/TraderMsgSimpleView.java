/*
 * A compact trader card that shows one trader's avatar, nickname, activity level, broker icon,
 * follow profit and return, all filled from a TraderModel in setValues, which also builds
 * line-chart data from the model's x-axis values. The follow button uses a login-checking
 * listener, and the tag that setValues puts on it decides the next step: 0 opens a follow-type
 * popup, 1 starts FollowManageActivity directly. That result goes to the Activity passed to
 * setActivity. While the view is attached to a window, a local broadcast receiver dismisses the
 * popup on request, and onTouch broadcasts horizontal scroll positions under the other action.
 * setValues must run before a follow click, because the launch reads mTradModel.
 */
package com.solvator.followme.widget;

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
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.followme.widget.popupwindows.ChooseFollowTypePop;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;

public class TraderMsgSimpleView extends LinearLayout implements View.OnTouchListener{
    //头像
    private AvatarImage mImageIcon;
    //昵称
    private TextView mTextNickName;
    //活跃程度
    private VitalityView mVitalityView;
    //交易商图标
    private BrokerTypeImage mBrokerTypeImage;
    //跟进按钮
    private TextView mTextFollow;
    //跟单总盈亏
    private TextView mFollowProfit;
    //收益率
    private TextView mTextShouyilv;
    private IndexPadView mIndexPadView;


    private ImageView mImageUserType;


    /**
     * Stays null until setActivity is called; while it is null, toFollowActivity builds its Intent
     * but starts nothing.
     */
    private Activity receiveResultActivity;

    /**
     * Assigned only in setValues; toFollowActivity reads its ID, account index and broker id, so a
     * follow launch before setValues would throw.
     */
    private TraderModel mTradModel;
    /**
     * Replaced with a fresh LineChartData on each setAxis call, so it always reflects the model
     * from the latest setValues.
     */
    private LineChartData data;
    /**
     * Kept so that every onAttachedToWindow can register the receiver again with the same two
     * actions.
     */
    private IntentFilter mFilter;
    Context mCtx;

    public TraderMsgSimpleView(Context context) {
        this(context, null);
    }

    public TraderMsgSimpleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TraderMsgSimpleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mCtx = context;
        // Passing this as the root attaches the layout's children to this LinearLayout, so
        // findViewById on either view or this finds the same widgets.
        View view = LayoutInflater.from(context).inflate(R.layout.view_trader_msg_simple, this);
        mImageIcon = (AvatarImage) view.findViewById(R.id.view_trader_msg_icon_head);
        mTextNickName = (TextView) findViewById(R.id.view_trader_msg_nickname);
        mVitalityView = (VitalityView) findViewById(R.id.view_trader_msg_vitality);
        mBrokerTypeImage = (BrokerTypeImage) view.findViewById(R.id.broker_type_image);
        mTextFollow = (TextView) view.findViewById(R.id.view_trader_msg_follow);
        mFollowProfit = (TextView) view.findViewById(R.id.follow_profit);
        mTextShouyilv = (TextView) view.findViewById(R.id.shouyilv);
        mIndexPadView = (IndexPadView) view.findViewById(R.id.index_pad_view);
        // The click outcome depends on the tag that setValues puts on mTextFollow; before
        // setValues, the tag is null and a logged-in click does nothing.
        mTextFollow.setOnClickListener(onCheckLoginClickListener);

        //用户类型
        mImageUserType = (ImageView) view.findViewById(R.id.user_type_image);
        mImageUserType.setImageResource(UserModel.getUserTypeImageRes(-1, 1));

        //注册广播，用于滑动同步及弹窗的取消
        IntentFilter filter = new IntentFilter("com.followMe.followMe.broadcast.scrollview");
        filter.addAction("com.followMe.followMe.blog.DISMISS_TRADER_POPUP_WINDOW");


        // Registered in onAttachedToWindow and unregistered in onDetachedFromWindow. Both actions reach mReceiver,
        // but it acts only on the popup-dismiss action.
        mFilter = filter;
    }

    private String getString(int id) {
        return mCtx.getString(id);
    }

    /**
     * Each x-axis value is truncated to an int by intValue, for example 3.9 becomes 3 and -2.7
     * becomes -2, and its list position becomes the x coordinate. An empty list gives a line with
     * no points.
     */
    private void setAxis(TraderModel traderModel) {
        List<Line> lines = new ArrayList<>();
        List<Double> xAxisValue = traderModel.getXAxisValue();
        List<Integer> integers = new ArrayList<>();
        for (Double value : xAxisValue) {
            integers.add(value.intValue());
        }
        List<PointValue> values = new ArrayList<>();
        int size = integers.size();
        for (int i = 0; i < size; i++) {
            values.add(new PointValue(i, integers.get(i)));
        }

        //生成Line对象
        Line line = new Line(values);
        line.setShape(ValueShape.CIRCLE);
        line.setCubic(false);
        line.setFilled(false);
        line.setHasLines(true);
        line.setColor(getResources().getColor(R.color.trader_chart_line_color));
        line.setStrokeWidth(2);
        line.setHasPoints(true);

        lines.add(line);
        data = new LineChartData(lines);
    }


    /**
     * Uses -1 as the follow type; only the popup path passes a real type (1 or 2).
     */
    final void toFollowActivity(boolean needSelectBroker) {
        toFollowActivity(needSelectBroker, -1);
    }

    /**
     * Request code 101 lets the receiving Activity's onActivityResult tell this launch apart; the
     * extras carry the trader ID, follow type, the broker-selection flag, account index and broker
     * id.
     */
    final void toFollowActivity(boolean needSelectBroker, int followType) {
        Intent intent = new Intent();
        intent.putExtra("CONTENT_PARAMETER", mTradModel.getID());
        intent.putExtra("CONTENT_PARAMETER_2", followType);
        intent.putExtra("CONTENT_PARAMETER_3", needSelectBroker);
        intent.putExtra("CONTENT_PARAMETER_4", mTradModel.getAccountCurrentIndex());
        intent.putExtra("CONTENT_PARAMETER_5", mTradModel.getBrokerId());
        intent.setClass(mCtx, FollowManageActivity.class);
        if (receiveResultActivity != null) {
            receiveResultActivity.startActivityForResult(intent, 101);
        }
    }

    /**
     * Holds the most recently shown popup so the broadcast receiver can dismiss it; each tag-0
     * click creates a new one and overwrites this reference.
     */
    ChooseFollowTypePop window;


    private OnCheckLoginClickListener onCheckLoginClickListener = new OnCheckLoginClickListener() {
        @Override
        public void afterCheckLoginDo(View v) {
            // A user who is not logged in gets a toast and nothing else happens.
            if (!FollowMeApplication.isLoggedIn()) {
                new FollowMeToast(mCtx, mCtx.getString((R.string.please_load)));
                return;
            }
            if (v.getTag() != null) {
                // Tag 0 (trader not yet followed) opens the type chooser; any other tag, which
                // setValues sets to 1 for followed traders, goes straight to the follow screen
                // with broker selection and follow type -1.
                if ((int) v.getTag() == 0) {
                    window = new ChooseFollowTypePop(mCtx, itemsOnClick);
                    // The popup is anchored to the view with id parent in this card's hierarchy,
                    // at the bottom centre with no offset.
                    window.showAtLocation((View) findViewById(R.id.parent),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    toFollowActivity(true);
                }
            }
        }
    };


    // 为弹出窗口实现监听类
    View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            // Part 1 maps to follow type 1 and part 2 to type 2, both without broker selection;
            // clicks on any other view in the popup are ignored.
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

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The scroll-sync action reaches this receiver too but is ignored; only the dismiss
            // action with a currently showing popup has an effect.
            if (TextUtils.equals(intent.getAction(), "com.followMe.followMe.blog.DISMISS_TRADER_POPUP_WINDOW")
                    && window != null && window.isShowing()) {
                window.dismiss();
            }
        }
    };


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration happens on every attach and is undone on every detach, so a recycled card
        // never holds two registrations at once.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, mFilter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Matches the registration in onAttachedToWindow.
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
    }

    // 滑动时广播当前的横向滚动位置
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_MOVE == event.getAction()) {
            Intent intent = new Intent("com.followMe.followMe.broadcast.scrollview");
            intent.putExtra("CONTENT_PARAMETER", v.getScrollX());
            // The view's own tag must be a String or null for this cast to succeed; it tells
            // listeners which card sent the scroll position.
            intent.putExtra("CONTENT_PARAMETER_2", (String) getTag());
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }
        // Returning false leaves the event unconsumed, so the touched view still scrolls normally
        // while this broadcasts.
        return false;
    }



    public void setActivity(Activity activity) {
        this.receiveResultActivity = activity;
    }

    public void setValues(TraderModel traderModel, List<Integer> followTraderInfos, boolean showTag) {
        mTradModel = traderModel;

        //跟单盈亏
        TextViewUtil.setColorWithDollar(mCtx, mFollowProfit, mTradModel.getFollowProfit());
        // 总收益率
        double roi = traderModel.getROI();
        TextViewUtil.setColorWithPercent(mCtx, mTextShouyilv, roi, false);

        mTextNickName.setText(traderModel.getNickName());
        mBrokerTypeImage.setType(traderModel.getBrokerId());
        // Broker id 5 gets a wider 20×13 dp icon, and every other id gets a 13×13 dp square,
        // converted to pixels for the current density.
        if (traderModel.getBrokerId() == 5) {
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
        mIndexPadView.setText(traderModel.getAccountCurrentIndexPad());

        // When followTraderInfos is null, the button keeps whatever text, background and tag it
        // already had, including values from a previous trader if the card is reused.
        if (followTraderInfos != null && followTraderInfos.size() >= 0) {
            // A trader whose ID is in the list is shown as followed: the button reads edit and is
            // tagged 1. Otherwise it reads follow and is tagged 0.
            if (followTraderInfos.contains(mTradModel.getID())) {
                mTextFollow.setText(R.string.edit_string);
                mTextFollow.setBackgroundResource(R.mipmap.btn_edit);
                mTextFollow.setTextColor(getResources().getColorStateList(R.color.color_manage_follow_button_simple));
                mTextFollow.setTag(1);
            } else {
                mTextFollow.setText(R.string.follow);
                mTextFollow.setBackgroundResource(R.mipmap.btn_follow);
                mTextFollow.setTextColor(getResources().getColor(R.color.white));
                mTextFollow.setTag(0);
            }
        }
        mVitalityView.setLevel(traderModel.getVitality());
        // Chart data is rebuilt here, so it always matches the model passed to this call.
        setAxis(traderModel);

        mImageIcon.setAvatar(traderModel.getID(), traderModel.getNickName(), -1, -1);
        mImageIcon.setAccountIndex(mTradModel.getAccountCurrentIndex(), traderModel.getAccountCurrentIndexPad());
    }
}
