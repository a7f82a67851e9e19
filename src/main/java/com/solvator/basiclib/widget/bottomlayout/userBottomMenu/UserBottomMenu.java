/*
 * Builds a bottom bar with a private-letter button and a follow ("attention") toggle, and for
 * trader users it also adds a FollowEditButton. setUserModel must come first: it stores the
 * UserModel, inflates the layout through isTraderLayout and wires the click handlers. A follow
 * click flips isAttention at once and calls MicroBlogBusinessImpl.attentionUser. A failed request
 * reverts the flip, and a successful one posts an AttentionUser EventBus event and a local
 * broadcast. The view is registered with EventBus from construction until it is detached, so
 * AttentionUser events for the same user id, including its own, redraw the icon and text.
 */
package com.solvator.basiclib.widget.bottomlayout.userBottomMenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solvator.basiclib.R;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.data.viewmodel.UserModel;
import com.solvator.basiclib.event.AttentionUser;
import com.solvator.basiclib.event.NotifyOpenNotificationEvent;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl;
import com.solvator.basiclib.net.model.oldmodel.FollowModel;
import com.solvator.basiclib.widget.button.FollowEditButton;
import com.solvator.basiclib.widget.popupwindow.CommitPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserBottomMenu extends LinearLayout implements View.OnClickListener {
    public static final String TAG = UserBottomMenu.class.getSimpleName();
    private Context mContext;

    private ViewGroup privateLetter;
    private ViewGroup attention;
    private ImageView attentionImage;
    private TextView attentionTextView;

    /**
     * Confirmation popup shown before an unfollow; a new one is built each time a layout is
     * inflated.
     */
    private CommitPopupWindow mAttentionWindow;

    /**
     * Follow state the bar shows: true draws the tick icon with the cancel text, false the follow
     * icon and text.
     */
    private boolean isAttention;
    private UserModel userModel;
    private int accountIndex;
    /**
     * Set by setUserModel; the follow button in onClick only reacts while this is true.
     */
    private boolean isGetByNickName = false;
    private FollowEditButton followEditButton;
    /**
     * Creation time of this instance, sent with every follow broadcast as CONTENT_PARAMETER_8.
     */
    private final long currentViewJudgeTAG = System.currentTimeMillis();

    /**
     * Handles clicks in the popup: any button closes it, and only btn_submit goes on to unfollow
     * through attentionUser.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (mAttentionWindow != null && mAttentionWindow.isShowing()) {
                mAttentionWindow.dismiss();
            }

            if (v.getId() == R.id.btn_submit) {
                attentionUser();
            }
        }
    };

    public void dismissFollowChooser() {
    }

    /**
     * Optimistic toggle: the flag and the UI change before the request and onFail flips both back.
     * For example, a followed user (true) becomes false and shows the follow icon, and if the
     * request fails it returns to true and the tick icon. userModel must be non-null, which
     * onClick checks before calling this.
     */
    private void attentionUser() {
        isAttention = !isAttention;
        setAttentionStatus(isAttention);

        new MicroBlogBusinessImpl().attentionUser(mContext,
                userModel.getId(),
                new ResponseCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        //提示开启通知
                        if (isAttention) {
                            // Only a follow, not an unfollow, posts this notification event.
                            EventBus.getDefault().post(
                                    new NotifyOpenNotificationEvent(
                                            ResUtils.getString2(R.string.notify_attention_success),
                                            "last_noti_time_attention"));
                        }

                        int userId = userModel.getId();
                        // Other views, and this one through onEvent, receive the new state keyed
                        // by the user id as a string.
                        EventBus.getDefault().post(new AttentionUser(userId + "", isAttention));
                        String action = "com.followMe.followMe.blog.attention";
                        // The same change also goes out as a local broadcast carrying the user id,
                        // the new state and this instance's creation time.
                        Intent svPlIntent = new Intent();
                        svPlIntent.putExtra("CONTENT_PARAMETER", userId);
                        svPlIntent.putExtra("CONTENT_PARAMETER_2", isAttention);
                        svPlIntent.setAction(action);
                        svPlIntent.putExtra("CONTENT_PARAMETER_8", currentViewJudgeTAG);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(svPlIntent);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Undoes the optimistic flip made before the request.
                        isAttention = !isAttention;
                        setAttentionStatus(isAttention);
                    }
                });
    }

    public UserBottomMenu(Context context) {
        this(context, null);
    }

    public UserBottomMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserBottomMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Registered here rather than on attach; it is released in onDetachedFromWindow.
        EventBus.getDefault().register(this);
    }

    /**
     * Replaces the bar's views with the layout, so a later call does not append a second bar. Only
     * the trader layout has a follow button; otherwise followEditButton stays null and the
     * follow-button setters do nothing.
     */
    private void isTraderLayout(boolean isTrader) {
        if (mContext == null)
            return;

        removeAllViews();
        if (isTrader) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_menu_trader_bottom_menu, this);
            privateLetter = view.findViewById(R.id.private_letter);
            attention = view.findViewById(R.id.attention);
            attentionImage = view.findViewById(R.id.attention_image);
            attentionTextView = view.findViewById(R.id.attention_text);
            followEditButton = view.findViewById(R.id.follow_edit_button);
            // The new button gets the index stored by setAccountIndex, so the order of
            // setAccountIndex and setUserModel does not matter.
            followEditButton.setAccountIndex(accountIndex);
            // The button keeps its own background and colour here; only its text follows the
            // state.
            followEditButton.setCanChangeBackgound(false);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_menu_user_bottom_menu, this);
            privateLetter = view.findViewById(R.id.private_letter);
            attention = view.findViewById(R.id.attention);
            attentionImage = view.findViewById(R.id.attention_image);
            attentionTextView = view.findViewById(R.id.attention_text);
        }

        privateLetter.setOnClickListener(this);
        attention.setOnClickListener(this);

        // A new popup for each inflation, bound to the shared itemsOnClick handler.
        mAttentionWindow = new CommitPopupWindow(mContext, itemsOnClick);
    }

    /**
     * Sets the label directly with isReset false, using follow_modify or follow. When clicked,
     * FollowEditButton reads follow as not yet followed and follow_modify as followed. userModel
     * is set whenever the button exists, because only setUserModel inflates it. Without account
     * info the broker id is -1.
     */
    public void setFollowEditStatus(boolean isEdit) {
        if (followEditButton != null) {
            int resId = isEdit ? R.string.follow_modify : R.string.follow;
            if (userModel.getAccountInfo() != null) {
                followEditButton.setFollowType(isEdit ? 1 : 0, false, userModel.getAccountInfo().getBrokerId(), userModel.getNickName());
            } else {
                followEditButton.setFollowType(isEdit ? 1 : 0, false, -1, userModel.getNickName());
            }
            followEditButton.setText(resId);
        }
    }

    /**
     * 根据 FollowModel 设置跟单按钮
     *
     * @param model
     */
    public void setFollowModel(FollowModel model, boolean isEdit) {
        if (followEditButton == null)
            return;

        // The account index and trader id come from the model here, overriding what
        // setAccountIndex and setUserModel gave the button.
        followEditButton.setAccountIndex(model.getAccountCurrentIndex());
        followEditButton.setTraderID(model.getTraderUserId());

        // edit_follow_new when editing, otherwise free_subscribe; the button treats free_subscribe
        // as not yet followed.
        int resId = isEdit ? R.string.edit_follow_new : R.string.free_subscribe;
        followEditButton.setFollowType(isEdit ? 1 : 0, false, model.getBrokerId(), model.getNickName());

        followEditButton.setText(resId);
    }

    /**
     * Kept for buttons inflated later and passed on to the current one.
     */
    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;

        if (followEditButton != null) {
            followEditButton.setAccountIndex(accountIndex);
        }
    }

    /**
     * 根据传入的用户类型设置底部菜单布局
     */
    public void setUserModel(UserModel user, int type, boolean isgetByNickName) {
        this.isGetByNickName = isgetByNickName;
        userModel = user;

        // type 1 means trader, but a MAM account falls back to the user layout: type 1 with a MAM
        // account type still calls isTraderLayout(false).
        boolean isTrader = type == 1;
        boolean isMam = user.getAccountInfo() != null && UserManager.isMamType(user.getAccountInfo().getAccountType());

        //MAM/PAMM 账户使用普通布局
        if (isMam) {
            isTraderLayout(false);
        } else {
            isTraderLayout(isTrader);
        }

        if (followEditButton != null) {
            followEditButton.setTraderID(user.getId());

            // bindActivity needs an Activity; any other Context skips the call.
            if (mContext instanceof Activity) {
                followEditButton.bindActivity((Activity) mContext);
            }
        }

        // Follow state is read from the model only for nickname lookups; otherwise the bar keeps
        // whatever state it already had.
        if (isgetByNickName) {
            setIsAttention(user.isAttention());
        }
    }

    /**
     * 直接传UserModel设置底部菜单布局
     */
    public void setUserModel(UserModel user, boolean isgetByNickName) {
        this.isGetByNickName = isgetByNickName;
        userModel = user;

        // Same as the overload above, except that the trader flag comes from the user's own type.
        boolean isTrader = user.getUserType() == 1;

        //MAM/PAMM 账户使用普通布局
        if (user.getAccountInfo() != null && UserManager.isMamType(user.getAccountInfo().getAccountType())) {
            isTraderLayout(false);
        } else {
            isTraderLayout(isTrader);
        }

        if (followEditButton != null) {
            followEditButton.setTraderID(user.getId());

            if (mContext instanceof Activity) {
                followEditButton.bindActivity((Activity) mContext);
            }
        }

        // Carries a known followed state over to the new model. For example, if isAttention is
        // true and the user reports false with isgetByNickName true, the user is marked followed
        // first, so setIsAttention below receives true.
        if (isAttention) {
            user.setIsAttention(isAttention);
        }


        if (isgetByNickName) {
            setIsAttention(user.isAttention());
        }
    }

    /**
     * 设置当前用户是否关注
     *
     * @param attentionStatus
     */
    public void setIsAttention(Boolean attentionStatus) {
        if (userModel != null) {
            // Keeps the model in step, so later reads of the model match the bar.
            userModel.setIsAttention(attentionStatus);
        }
        // Unboxes attentionStatus, so a null argument throws here.
        isAttention = attentionStatus;
        setAttentionStatus(attentionStatus);
    }

    /**
     * Maps true to status 0 (tick and cancel text) and false to status 1 (follow icon and text);
     * this overload never produces 2.
     */
    private void setAttentionStatus(boolean isAttention) {
        setAttentionStatus(isAttention ? 0 : 1);
    }

    /**
     * Returns a new snapshot of the user id as a string and the current follow state, or null
     * before setUserModel.
     */
    public AttentionUser getAttention() {
        if (userModel == null)
            return null;


        AttentionUser user = new AttentionUser(userModel.getId() + "", isAttention);
        return user;
    }

    private void setAttentionStatus(int status) {
        // The defaults are the follow icon and text, used by status 1 and any unknown value;
        // status 0 shows the tick and status 2 the mutual icon.
        int image = R.mipmap.followme_v2_trader_icon_attention;
        int text = R.string.activity_trader_detail_attention;

        switch (status) {
            case 0://取消
                image = R.mipmap.followme_v2_trader_icon_tick;
                text = R.string.cancel_attention;
                break;
            case 1://关注
                break;
            case 2://互注
                image = R.mipmap.followme_v2_trader_icon_mutual;
                text = R.string.attention;
                break;
            default:
                break;
        }

        // These views are null until a layout is inflated, and then only the flag changes.
        if (attentionImage != null) {
            attentionImage.setImageResource(image);
        }

        if (attentionTextView != null) {
            attentionTextView.setText(text);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration made in the constructor.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onClick(View v) {
        //关注时没有登录跳转登录
        if (!UserManager.isLoggedIn()) {
            ActivityRouterHelper.openLastLoginDefault();
            return;
        }

        // There is nothing to act on before setUserModel.
        if (userModel == null)
            return;

        if (v == privateLetter) {
            // Requires an Activity context; it opens the compose screen prefilled with @nickname.
            ActivityRouterHelper.openSendBlogForResult((Activity) mContext,
                    "@" + userModel.getNickName(), -1, 0);
        } else if (v == attention && isGetByNickName) {//关注
            // If already followed, the popup asks for confirmation and its submit button
            // unfollows; if not followed, the user is followed at once.
            if (isAttention) {
                mAttentionWindow.showAtLocation(this, Gravity.BOTTOM, 0, 0);
            } else {
                attentionUser();
            }
        }
    }

    @Subscribe
    public void onEvent(AttentionUser attentionUser) {
        if (attentionUser == null)
            return;

        if (userModel == null || !(userModel.getId() + "").equals(attentionUser.getUserId()))
            return;
        isAttention = attentionUser.isAttention();
        setAttentionStatus(isAttention);
    }
}
