/*
 * Builds a full-screen popup from pop_order_search where the user picks one of eight sort radios,
 * types a nickname and chooses a radio-group option, then the caller's own listener handles the
 * search. Each sort radio routes to onClick, which sends a local broadcast carrying the clicked
 * view's id and rewrites the order title from the radio's title plus a direction word. The
 * constructor fires SYLDesc once so the title starts filled in, and the reset button restores that
 * same state. A touch listener on the root view dismisses the popup when a release lands above or
 * left of the pop_layout panel.
 */
package com.solvator.followme.widget.popupwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.widget.LoginInput;
import com.solvator.followme.widget.TimerPickerWidget;
import com.solvator.followme.widget.radio.TraderSelectRadio;

/**
 * 跟单搜索
 */

public class TraderOrderSearchPopupWindow extends PopupWindow implements View.OnClickListener  {

    private Context mContext;
    /**
     * Root of the inflated layout; it becomes the content view and also receives the touches used
     * to decide on dismissal.
     */
    View mView;

    private TraderSelectRadio SYLAsc ;
    TraderSelectRadio SYLDesc ;
    private TraderSelectRadio ZSYAsc ;
    private TraderSelectRadio ZSYDesc ;
    private TraderSelectRadio HCLAsc ;
    private TraderSelectRadio HCLDesc ;
    private TraderSelectRadio LJJZAsc ;
    private TraderSelectRadio LJJZDesc ;
    LoginInput mInputNickName;
    RadioGroup mRadioGroup;
    private Button mBtnReset;
    private Button mBtnSearch;

    // popView
    private TextView mMainTitle;

    private ScrollView scrollView;
    private TimerPickerWidget timerPickerWidgetPcsj;
    private TimerPickerWidget timerPickerWidgetkcsj;

    public TraderOrderSearchPopupWindow(Context context, View.OnClickListener onSearchSubmitListener) {

        super(context);

        this.mContext = context;

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with a null parent, so the layout root's own layout parameters are not applied;
        // the popup's width and height are set in setTouchOutClose instead.
        mView = inflater.inflate(R.layout.pop_order_search, null);

        // 初始化各个排序按钮
        SYLAsc = (TraderSelectRadio) mView.findViewById(R.id.shouyilv_asc);
        SYLDesc = (TraderSelectRadio) mView.findViewById(R.id.shouyilv_desc);
        ZSYAsc = (TraderSelectRadio) mView.findViewById(R.id.profit_asc);
        ZSYDesc = (TraderSelectRadio) mView.findViewById(R.id.profit_desc);
        HCLAsc = (TraderSelectRadio) mView.findViewById(R.id.huichelv_asc);
        HCLDesc = (TraderSelectRadio) mView.findViewById(R.id.huichelv_desc);
        LJJZAsc = (TraderSelectRadio) mView.findViewById(R.id.jingzhi_asc);
        LJJZDesc = (TraderSelectRadio) mView.findViewById(R.id.jingzhi_desc);

        mTextOrderTitle = (TextView) mView.findViewById(R.id.order_title);
        mInputNickName = (LoginInput) mView.findViewById(R.id.login_user_pssword);
        mRadioGroup = (RadioGroup) mView.findViewById(R.id.radio_group);
        mRadioGroup.setOnCheckedChangeListener(mRadioCheckListener);

        mBtnReset = (Button) mView.findViewById(R.id.reset);
        mBtnSearch = (Button) mView.findViewById(R.id.search);
        mMainTitle = (TextView) mView.findViewById(R.id.search_order_type);

        scrollView = (ScrollView) mView.findViewById(R.id.pop_layout);

        timerPickerWidgetPcsj = (TimerPickerWidget) mView.findViewById(R.id.pcsj);
        timerPickerWidgetkcsj = (TimerPickerWidget) mView.findViewById(R.id.kcsj2);

        timerPickerWidgetPcsj.setScrollView(scrollView);
        timerPickerWidgetkcsj.setScrollView(scrollView);

        mBtnReset.setOnClickListener(mResetClickListener);
        // The search button is not handled in this class; reading the chosen values is left to the
        // listener passed in by the caller.
        mBtnSearch.setOnClickListener(onSearchSubmitListener);

        SYLAsc.setOnClickListener(this);
        SYLDesc.setOnClickListener(this);

        ZSYAsc.setOnClickListener(this);
        ZSYDesc.setOnClickListener(this);
        HCLAsc.setOnClickListener(this);
        HCLDesc.setOnClickListener(this);
        LJJZAsc.setOnClickListener(this);
        LJJZDesc.setOnClickListener(this);

        // Runs onClick once for SYLDesc, so the broadcast is sent and mTextOrderTitle holds a
        // title before the popup is shown.
        SYLDesc.callOnClick();

        this.setContentView(mView);
        setTouchOutClose();
    }

    private void setTouchOutClose()
    {
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        mView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v,MotionEvent event)
            {

                // Both bounds are pop_layout's position inside its parent, compared with the
                // event's coordinates in mView. Example: with the panel's top at 300, a release at
                // y = 120 dismisses, while a release at y = 500 with x past the left edge keeps
                // the popup open. Touches right of or below the panel are not tested.
                int height=mView.findViewById(R.id.pop_layout).getTop();
                int leftwidth=mView.findViewById(R.id.pop_layout).getLeft();

                int y=(int) event.getY();
                int x = (int) event.getX();

                if (event.getAction()== MotionEvent.ACTION_UP)
                {

                    if (y<height)
                    {
                        dismiss();
                    }

                    if (x<leftwidth)
                    {
                        dismiss();
                    }
                }

                // Returning true for every action, including ACTION_DOWN, keeps the gesture coming
                // to this listener so the ACTION_UP check can run.
                return true;

            }
        });
    }

    private RadioGroup.OnCheckedChangeListener mRadioCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
        }
    };

    /**
     * 恢复所有数据到deafult
     */
    private final View.OnClickListener mResetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The first child of radio_group must be a RadioButton, or the cast throws
            // ClassCastException; re-clicking SYLDesc then restores the starting title and
            // broadcast.
            mInputNickName.setText("");
            ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
            SYLDesc.callOnClick();
        }
    };

    private TextView mTextOrderTitle;

    @Override
    public void onClick(View v) {
        // Receivers registered for this action get the tapped radio's view id under
        // CONTENT_PARAMETER.
        Intent intent = new Intent("com.followMe.followMe.trader.select.radio.broadcast");
        intent.putExtra("CONTENT_PARAMETER", v.getId());

        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

        TraderSelectRadio rdo = (TraderSelectRadio) v;
        // An order value of 0 picks low_to_up and any other value picks up_to_low; the direction
        // text is appended directly after the radio's title.
        int orderRes = rdo.getOrderBy() == 0 ? R.string.low_to_up : R.string.up_to_low;
        // 刷新标题
        String orderStr = mContext.getString(orderRes);

        String finalTitle = rdo.getTitle() + orderStr;
        mTextOrderTitle.setText(finalTitle);
    }

    public void setOrderPostionType(int type) {

        // 1-持仓 2-历史
        int titleRes = type == 1 ? R.string.position_filter : R.string.position_history_filter;
        // Any type other than 1, such as 2 or 0, shows the history filter header.
        mMainTitle.setText(titleRes);
    }
}
