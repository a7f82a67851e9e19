/*
 * A sort chip that shows a pair of low and high labels around an arrow, and switches between a
 * selected and an unselected look when a local broadcast arrives. The constructor inflates the
 * layout, reads the order and title attributes, sets the label order and registers the receiver.
 * Every instance listens for the same action, so one broadcast with an id selects the matching
 * instance and deselects all the others in the group. The receiver is removed on detach and
 * registered again on attach.
 */
package com.solvator.basiclib.widget.radio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;

public class TraderSelectRadio extends RelativeLayout {
    public static final int ASC = 0;
    public static final int DESC = 1;
    public static final String CLICK_OTHER_TRADER_SELECT_RADIO = "com.followMe.followMe.trader.select.radio.broadcast";
    private TextView textViewLeft;
    private TextView textViewRight;
    private ImageView arrowImage;
    private Context mContext;
    private int orderBy;     //0代表最低 - 最高   1代表最高最低
    private String title;


    /**
     * A missing extra reads as 0. A view with no id returns View.NO_ID (-1), so it never matches
     * and is always shown unselected.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int receiverId = intent.getIntExtra("CONTENT_PARAMETER", 0);
            //如果接收到的id 等于 本控件的id 则设为选中样式
            boolean isFocus = receiverId == getId();
            setFocus(isFocus);
        }
    };

    /**
     * Registration happens in the constructor and again each time the view is attached to a window.
     */
    private void registerBroadCast() {
        IntentFilter intentFilter = new IntentFilter(CLICK_OTHER_TRADER_SELECT_RADIO);
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mBroadcastReceiver, intentFilter);
    }


    public TraderSelectRadio(Context context) {
        this(context, null);
    }

    public TraderSelectRadio(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TraderSelectRadio(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_trader_search_radio, this);
        textViewLeft = findViewById(R.id.area1);
        textViewRight = findViewById(R.id.area3);
        arrowImage = findViewById(R.id.area2);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.trader_select_radio);
        // With no attribute the value is 0. setOrder below treats 0 as low to high and any other
        // value as high to low.
        orderBy = typedArray.getColor(R.styleable.trader_select_radio_orderBy, 0);
        title = typedArray.getString(R.styleable.trader_select_radio_title);
        // When the title attribute refers to a string resource, the non-empty text that
        // ResUtils.getString2 returns for it replaces the string read above.
        int resourceId = typedArray.getResourceId(R.styleable.trader_select_radio_title, 0);
        if (resourceId != 0 && !TextUtils.isEmpty(ResUtils.getString2(resourceId))) {
            title = ResUtils.getString2(resourceId);
        }
        setOrder(orderBy == 0);
        typedArray.recycle();
        // The receiver is registered here so the chip reacts to broadcasts before it is attached.
        registerBroadCast();
    }

    public int getOrderBy() {
        return orderBy;
    }

    public String getTitle() {
        return title;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has already registered this receiver. LocalBroadcastManager keeps one
        // entry per registerReceiver call, so unregistering first stops the receiver from firing
        // twice.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mBroadcastReceiver);
        registerBroadCast();
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            // Any exception from unregistering is swallowed, so detaching never throws from here.
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {

        }
        super.onDetachedFromWindow();
    }

    //设置是否被选中
    public void setFocus(boolean b) {
        // Selected means white text, the second arrow icon and the focus background. Unselected
        // means black text, the first arrow and the plain background.
        int textColorRes = b ? R.color.white : R.color.black;
        int imageRes = b ? R.mipmap.followme_v2_index_sift_icon_arrow2 : R.mipmap.followme_v2_index_sift_icon_arrow;
        int textColor = ResUtils.getColor(textColorRes);
        textViewLeft.setTextColor(textColor);
        textViewRight.setTextColor(textColor);
        arrowImage.setImageResource(imageRes);
        setBackgroundResource(b ? R.drawable.shape_trader_select_raido_button_focus : R.drawable.shape_trader_select_raido_button);

    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
    }


    //0 代表最低 -》最高   1代表最高 -》  最低
    public void setOrder(boolean b) {
        // true gives "low" on the left and "high" on the right. false swaps the two labels.
        int leftString = b ? R.string.low : R.string.high;
        int rightString = b ? R.string.high : R.string.low;
        textViewLeft.setText(leftString);
        textViewRight.setText(rightString);
    }
}
