/*
 * Provides a text button that opens the follow-setup screen for one trader and shows whether that
 * trader is already followed. Its label carries the state: free_subscribe or follow mean not
 * followed, and any other text counts as followed when the button is clicked. Callers set the
 * trader id, account index, broker id and nickname before a click. setFollowType updates the
 * label. While the button is attached, a local-broadcast receiver also relabels it when a status
 * change arrives for the same trader id and account index.
 */
package com.solvator.basiclib.widget.button;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solvator.basiclib.R;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.oldmodel.TraderModelV2;

/**
 * 跟单中显示按钮状态
 */
@Deprecated
public class FollowEditButton extends AppCompatTextView {
    /**
     * Broadcast action the receiver listens for while the button is attached.
     */
    public static final String BROAD_CAST_FOLLOW_STATUS = "com.followMe.followMe.trader.follow.status.change";
    private Context context;
    private long traderID;
    /**
     * Stays -1 until set; a value of 1 selects the edit label when the label is redrawn.
     */
    private int followType = -1;
    //记录是否可以改变背景
    private boolean isCanChangeBackgound = true;
    private String nickname;
    private int brokerId;
    private int accountIndex;

    /**
     * Relabels only when both the trader id and the account index in the broadcast match. A
     * missing id or index reads as -1 and a missing follow flag as false. traderID is cast to int
     * before the comparison.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int traderId = intent.getIntExtra("CONTENT_PARAMETER", -1);
            boolean followed = intent.getBooleanExtra("CONTENT_PARAMETER_4", false);
            int index = intent.getIntExtra("CONTENT_PARAMETER_8", -1);
            if ((int) traderID == traderId && accountIndex == index) {
                setFollowType(followed);
            }
        }
    };

    private OnClickListener btnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!UserManager.isLoggedIn()) {
                ActivityRouterHelper.openLastLoginDefault();
                return;
            }

            // A tag on the view, if present, overrides the stored type; the tag must be an Integer
            // or the cast throws.
            if (view.getTag() != null) {
                followType = (Integer) view.getTag();
            }

            // If the type is still unset, it is inferred from the label: free_subscribe gives 0
            // and any other label gives 1.
            if (-1 == followType) {
                if (FollowEditButton.this.getText().toString().equals(context.getString(R.string.free_subscribe))) {
                    followType = 0;
                } else {
                    followType = 1;
                }
            }
            //是否已跟单
            boolean haveFollow = !FollowEditButton.this.getText().toString().equals(context.getString(R.string.free_subscribe))
                    && !FollowEditButton.this.getText().toString().equals(context.getString(R.string.follow));

            // haveFollow is false only for the free_subscribe and follow labels, so
            // edit_follow_new or follow_modify opens the screen in editable mode.
            toFollowActivity(haveFollow, traderID);
        }
    };

    public boolean isCanChangeBackgound() {
        return isCanChangeBackgound;
    }

    public FollowEditButton(Context context) {
        super(context);
        initData(context);
    }

    public FollowEditButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context);
    }

    public FollowEditButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    private void initData(Context mcontext) {
        context = mcontext;
        // The receiver is registered in onAttachedToWindow and released in onDetachedFromWindow.
        setOnClickListener(btnClickListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on every attach and released on detach, so the receiver only runs while the
        // button is in a window.
        IntentFilter intentFilter = new IntentFilter(BROAD_CAST_FOLLOW_STATUS);
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * 进入跟单页
     *
     * @param haveFollow
     */
    private void toFollowActivity(boolean haveFollow, long traderUserId) {
        // Packs the trader id (cast to int), account index, broker id and nickname into a
        // TraderModelV2 under the key model, plus the isEditable flag, and passes them to
        // openSetFollow.
        Bundle bundle = new Bundle();
        TraderModelV2 traderModelV2 = new TraderModelV2();
        traderModelV2.setUserId((int) traderUserId);
        traderModelV2.setAccountCurrentIndex(accountIndex);
        traderModelV2.setBrokerId(brokerId);
        traderModelV2.setNickName(nickname);

        bundle.putSerializable("model", traderModelV2);
        bundle.putBoolean("isEditable", haveFollow);

        ActivityRouterHelper.openSetFollow(context, bundle);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Any exception from unregistering is ignored.
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {

        }
    }

    public void setCanChangeBackgound(boolean canChangeBackgound) {
        isCanChangeBackgound = canChangeBackgound;
    }

    public void setTraderID(long traderID) {
        this.traderID = traderID;
    }

    /**
     * Convenience overload that always redraws the label.
     */
    public void setFollowType(int type, int brokerId, String nickname) {
        setFollowType(type, true, brokerId, nickname);
    }

    /**
     * Stores the broker id and nickname for the next click. The label is redrawn only when isReset
     * is true: type 1 gives edit_follow_new and any other type gives free_subscribe.
     */
    public void setFollowType(int type, boolean isReset, int brokerId, String nickname) {
        followType = type;
        this.brokerId = brokerId;
        this.nickname = nickname;

        if (isReset) {
            setFollowType(type == 1);
        }
    }

    /**
     * When background changes are allowed, the drawable and text colour follow the state as well;
     * otherwise only the text changes.
     */
    private void setFollowType(boolean traderModified) {
        if (isCanChangeBackgound) {
            if (traderModified) {
                setText(R.string.edit_follow_new);
                setBackgroundResource(R.drawable.selector_manage_follow_button);
                setTextColor(this.getResources().getColorStateList(R.color.color_manage_follow_button));
            } else {
                this.setText(R.string.free_subscribe);
                this.setBackgroundResource(R.drawable.selector_follow_button);
                this.setTextColor(this.getResources().getColor(R.color.white));
            }
        } else {
            if (traderModified) {
                setText(R.string.edit_follow_new);
            } else {
                this.setText(R.string.free_subscribe);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    public void bindActivity(Activity activity) {

    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }
}
