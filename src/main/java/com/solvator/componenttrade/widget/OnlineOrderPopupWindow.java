package com.solvator.componenttrade.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvator.basiclib.event.NotifyOpenNotificationEvent;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.model.oldmodel.MT4ResultEventResponse;
import com.solvator.basiclib.utils.ActivityTools;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.imageview.TraderBuyInIcon;
import com.solvator.componenttrade.R;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 在线交易操作成功失败弹窗
 */
public class OnlineOrderPopupWindow extends PopupWindow {
    /**
     * View references found once in the constructor from the inflated layout. titleView also
     * serves as the view whose message queue carries the delayed dismiss runnable, so a null
     * titleView disables auto-dismiss.
     */
    private final TextView        titleView;
    private final TextView        tradeTypeView;
    private final TextView        priceView;
    private final TraderBuyInIcon buyInIcon;
    private final TextView        handView;
    /**
     * Panel holding the order details. It is hidden for every result except an rcmd 210 success
     * that found a pending order item.
     */
    private final View            containerView;

    private Context context = null;
    /**
     * Weak reference to the owning activity. Sounds, showing and dismissing all read it. get()
     * turns null once the activity is collected, and dismiss and showAtLocation check for that
     * before touching the window.
     */
    private WeakReference<Activity> activityRef;
    /**
     * The one delayed-dismiss runnable most recently posted. It is kept so the next scheduling can
     * remove it from titleView's queue before posting a replacement, so at most one queued
     * runnable is tracked through this field.
     */
    private Runnable dismissRunnable;

    /**
     * Inflates the result layout with no parent, so the root's XML layout params are not applied;
     * instead the popup is sized MATCH_PARENT in both directions and covers the whole window it is
     * shown over.
     */
    public OnlineOrderPopupWindow(Activity context) {
        super();
        this.context = context;
        activityRef = new WeakReference<>(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_trader_operate_dialog_result, null);
        titleView = view.findViewById(R.id.tv_title);
        tradeTypeView = view.findViewById(R.id.trade_typ);
        priceView = view.findViewById(R.id.kcjg_value);
        buyInIcon = view.findViewById(R.id.buy_icon);
        handView = view.findViewById(R.id.hand);
        containerView = view.findViewById(R.id.rl_container);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setOutsideTouchable(true);
        // Semi-transparent black background (alpha 0x80) that dims the screen behind the result
        // content.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        // Tapping pop_layout closes the popup early through the overridden dismiss, so the
        // activity and isShowing checks still apply. The queued timer is not removed here: when it
        // fires it still calls dismissAction, then finds the popup no longer showing.
        view.findViewById(R.id.pop_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Schedules the auto-dismiss without posting the notification event. The need flag is passed
     * on unchanged to the dismiss callback.
     */
    private void scheduleDismiss(final boolean need) {
        scheduleDismissAndNotify(need, false);
    }

    private void scheduleDismissAndNotify(final boolean need, final boolean showGuideDialog) {
        if (titleView == null) {
            return;
        }

        // Removing the earlier runnable first means a new result shown within 2 s restarts the
        // countdown instead of letting the old timer close the new content early.
        titleView.removeCallbacks(dismissRunnable);
        dismissRunnable = new Runnable() {
            @Override
            public void run() {
                // The callback runs before the activity check, so it fires even when the activity
                // is already gone. It reads dismissAction at fire time, so it uses the listener
                // set at that moment, not the one present at scheduling.
                if (dismissAction != null) {
                    dismissAction.toDoDismissAction(need);
                }
                // Closing and the event both require the activity to still be referenced. The
                // event is posted whether or not the popup was still showing, for example after
                // the user tapped it closed early.
                if (activityRef.get() != null) {
                    if (isShowing()) {
                        dismiss();
                    }
                    if (showGuideDialog) {
                        // Posts on the default EventBus with the order-success text and the key
                        // "last_noti_time_auto_order"; only the rcmd 210 success path sets
                        // showGuideDialog.
                        EventBus.getDefault().post(new NotifyOpenNotificationEvent(ResUtils.getString2(R.string.handle_order_success),
                                "last_noti_time_auto_order"));
                    }
                }
            }
        };
        // Fires 2000 ms later on the main thread, because View.postDelayed runs the runnable on
        // the UI thread.
        titleView.postDelayed(dismissRunnable, 2000);
    }

    /**
     * Static, so it is shared by every popup instance and outlives any single one. It holds only
     * the last value set: a second setPendingOrderItem before a result arrives overwrites the
     * first. It is read and cleared only by showTradeResult's rcmd 210 branch.
     */
    private static SimpleOrderItem pendingItem;

    /**
     * Stores the order to describe when the next rcmd 210 success is shown. A digit of 0 later
     * means the open price is formatted with 5 digits.
     */
    public static void setPendingOrderItem(String symbol, String subtitle, double hands, boolean buy, int digit) {
        pendingItem = new SimpleOrderItem(symbol, subtitle, hands, buy, digit);
    }

    private static SimpleOrderItem getPendingOrderItem() {
        return pendingItem;
    }

    private static void clearPendingOrderItem() {
        pendingItem = null;
    }

    /**
     * Plain holder for the pending order's symbol, lot count, side and price digits. It carries
     * subtitle too, though the popup shows only symbol, hands, buy and digits.
     */
    private static class SimpleOrderItem {
        public SimpleOrderItem(String symbol, String subtitle, double hands, boolean buy, int digit) {
            this.symbol = symbol;
            this.hands = hands;
            this.buy = buy;
            this.subtitle = subtitle;
            this.digits = digit;
        }

        String symbol;
        double hands;
        String subtitle;
        boolean buy;
        int digits;
    }

    /**
     * The callback's argument is the need flag. It is true only for the rcmd 210 and rcmd 213
     * success paths; every other path, including showFailure, passes false.
     */
    public interface ToDoNewDismissAction {
        /**
         * 自动关闭弹窗前回调
         */
        void toDoDismissAction(boolean isDealSuccess);
    }

    /**
     * Optional listener; null means the timer just closes the popup.
     */
    private ToDoNewDismissAction dismissAction;

    /**
     * Pure lookup from a code to localized text through ResUtils.getString2, usable without a
     * popup instance. Several codes share text: 200006 and 200008 return 200005's string, 200012
     * returns 200011's, and 100003 returns 100002's. -1 maps to net_enable_retry. Any code not
     * listed, such as 100005 or 100027, falls through to the unknown-error text.
     */
    public static String getTradeErrorMessage(int code) {
        String retText;
        //商品错误码
        if (code == 200000) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_200000);
        } else if (code == 200001) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_200001);
        } else if (code == 200002) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_200002);
        } else if (code == 200003) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_200003);
        } else if (code == 200004) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_200004);
        } else if (code == 200005) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_200005);
        } else if (code == 200006) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_200005);
        } else if (code == 200007) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_200007);
        } else if (code == 200008) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_200005);
        } else if (code == 200009) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_200009);
        } else if (code == 200010) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_200010);
        } else if (code == 200011) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_200011);
        } else if (code == 200012) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_200011);
        } else if (code == 100000) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_100000);
        } else if (code == 100001) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_100001);
        } else if (code == 100002) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_100002);
        } else if (code == 100003) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_100002);
        } else if (code == 100004) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_100004);
        } else if (code == 100010) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_100010);
        } else if (code == 100011) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_100011);
        } else if (code == 100012) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_100012);
        } else if (code == 100013) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_100013);
        } else if (code == 100020) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_100020);
        } else if (code == 100021) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_100021);
        } else if (code == 100022) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_100022);
        } else if (code == 100023) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_100023);
        } else if (code == 100024) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_100024);
        } else if (code == 100025) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_100025);
        } else if (code == 100026) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_100026);
        } else if (code == 100028) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_100028);
        } else if (code == 100029) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_100029);
        } else if (code == 100030) {
            retText = ResUtils.getString2(R.string.trade_symbol_error_100030);
        } else if (code == -1) {
            retText = ResUtils.getString2(R.string.net_enable_retry);
        } else {
            retText = ResUtils.getString2(R.string.trade_symbol_unknow_error);
        }
        return retText;
    }

    /**
     * Returns the unknown-error text for null or empty input (TextUtils.isEmpty covers both),
     * otherwise the value itself.
     */
    public static String valueOrUnknownError(String value) {
        return TextUtils.isEmpty(value) ? ResUtils.getString2(R.string.trade_symbol_unknow_error) : value;
    }

    /**
     * Appends the expiry in parentheses and styles that part. Example: prefix "ABC", expireTime
     * "5m" builds "ABC(5m)" with length 7, so styleIndex = 7 - 2 - 2 = 3, the index of "(". "(5m)"
     * is then set at 12 dip in color_333333. A null or empty expireTime returns the prefix
     * unstyled.
     */
    private CharSequence buildStyledText(String prefix, String expireTime) {
        if (!TextUtils.isEmpty(expireTime)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(prefix);
            builder.append("(");
            builder.append(expireTime);
            builder.append(")");
            // The 2 accounts for the "(" and ")" around expireTime, so the span starts at the
            // opening parenthesis rather than at the expiry text.
            int styleIndex = builder.length() - expireTime.length() - 2;
            builder.setSpan(new AbsoluteSizeSpan(12, true), styleIndex, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.color_333333)), styleIndex, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder;
        } else {
            return prefix;
        }
    }

    @Override
    public void dismiss() {
        // No-op while the activity is gone or finishing, so calls from the delayed runnable or the
        // click listener do not touch a dying window.
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            return;
        }

        // Skipping super.dismiss when not showing makes repeated calls (tap, then timer) harmless.
        if (!isShowing()) {
            return;
        }

        super.dismiss();
    }

    public ToDoNewDismissAction getDismissAction() {
        return dismissAction;
    }

    /**
     * Shows a caller-supplied message with the failure sound and the detail panel hidden. The
     * detail views keep any earlier text, but they are not visible. The popup auto-closes after 2
     * s with need false.
     */
    public void showFailure(String errorMsg) {
        if (titleView == null) {
            return;
        }

        titleView.setText(errorMsg);
        scheduleDismiss(false);
        ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        if (containerView != null) {
            containerView.setVisibility(View.GONE);
        }
        showAtLocation(activityRef.get().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void setDismissAction(ToDoNewDismissAction dismissAction) {
        this.dismissAction = dismissAction;
    }

    @SuppressLint("SetTextI18n")
    public void showTradeResult(String tradeType, String volumn, MT4ResultEventResponse result) {
        if (result.getRcmd() == 222) {
            return;
        }

        // Clears the lot and price text so details from an earlier result do not carry over;
        // tradeType is shown unless the 210 branch replaces it with the symbol.
        this.handView.setText("");
        this.priceView.setText("");
        this.tradeTypeView.setText(tradeType);
        boolean showBuyinIcon = false;
        // Code 300 is checked first. Code 0 then branches on rcmd, and every other code picks a
        // message from its own value. Every branch except rcmd 216 schedules a dismiss and plays a
        // sound.
        if (result.getCode() == 300) {
            titleView.setText(R.string.trade_server_internal_error);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (result.getCode() == 0) {
            // The only branch that can show order details. If no pending item was stored, only the
            // title appears and the panel stays hidden.
            if (result.getRcmd() == 210) {
                titleView.setText(R.string.online_transaction_order_success);
                SimpleOrderItem item = getPendingOrderItem();
                if (item != null) {
                    // buildStyledText with an empty expiry returns the symbol as is, so no span is
                    // added here.
                    tradeTypeView.setText(buildStyledText(item.symbol, ""));
                    buyInIcon.setIsBuy(item.buy);
                    // The lot count is a double concatenated directly, so 1.0 renders as "1.0"
                    // followed by the localized hand text.
                    handView.setText(item.hands + activityRef.get().getString(R.string.hand));
                    handView.setVisibility(View.VISIBLE);
                    // The open price is formatted with the pending item's digit count, or 5 when
                    // that count is 0. For example, digits 3 passes 3 to
                    // StringUtils.getStringByDigits.
                    priceView.setText(activityRef.get().getString(R.string.kaicang) + "：" + StringUtils.getStringByDigits(result.getOpen_price(), item.digits == 0 ? 5 : item.digits));
                    buyInIcon.setVisibility(View.VISIBLE);
                    showBuyinIcon = true;
                    // Clearing after use means a later rcmd 210 without a fresh
                    // setPendingOrderItem shows no details instead of stale ones.
                    clearPendingOrderItem();
                }
                // The only call that asks for the notification event; it also passes need true to
                // the callback.
                scheduleDismissAndNotify(true, true);
                ActivityTools.playSound(activityRef.get(), R.raw.do_success);
            } else if (result.getRcmd() == 220) {
                titleView.setText(R.string.trade_follow_open_order_success);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_success);
            } else if (result.getRcmd() == 211 || result.getRcmd() == 219 || result.getRcmd() == 223) {
                titleView.setText(R.string.online_transaction_close_success);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_success);
            } else if (result.getRcmd() == 221) {
                titleView.setText(R.string.trade_follow_close_order_success);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_success);
            } else if (result.getRcmd() == 212) {
                titleView.setText(R.string.online_transaction_setting_success);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_success);
            } else if (result.getRcmd() == 213) {
                titleView.setText(R.string.online_transaction_guadan_success);
                // Besides rcmd 210, this is the only success path that passes need true to the
                // dismiss callback.
                scheduleDismiss(true);
                ActivityTools.playSound(activityRef.get(), R.raw.do_success);
            } else if (result.getRcmd() == 214) {
                titleView.setText(R.string.online_transaction_delete_guadan_success);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_success);
            } else if (result.getRcmd() == 215) {
                titleView.setText(R.string.online_transaction_modify_success);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_success);
            } else if (result.getRcmd() == 216) {
                // rcmd 216 returns after the views were already cleared, without showing,
                // scheduling or playing a sound.
                return;
            } else if (result.getRcmd() == 217) {
                titleView.setText(R.string.online_transaction_guadan_success_deal);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_success);
            } else if (result.getRcmd() == 218) {
                titleView.setText(R.string.online_transaction_force_close_prompt);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_success);
            } else {
                // Any other rcmd under code 0 gets the generic success text and sound.
                titleView.setText(R.string.trade_success);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_success);
            }
        } else {
            // Code 1 is handled like a success, with the success sound. Codes 2 to 19 each have
            // their own failure text, and every other code gets the generic failure text.
            if (result.getCode() == 1) {
                titleView.setText(R.string.trade_success);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_success);
            } else if (result.getCode() == 2) {
                titleView.setText(R.string.trade_disconnect);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
            } else if (result.getCode() == 3) {
                titleView.setText(R.string.trade_user_not_exit);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
            } else if (result.getCode() == 4) {
                titleView.setText(R.string.trade_insufficient_balance);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
            } else if (result.getCode() == 5) {
                titleView.setText(R.string.trade_insufficient_authority);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
            } else if (result.getCode() == 6) {
                titleView.setText(R.string.trade_prohibited_trade);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
            } else if (result.getCode() == 7) {
                titleView.setText(R.string.trade_get_price_fail);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
            } else if (result.getCode() == 8) {
                titleView.setText(R.string.trade_price_wrong);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
            } else if (result.getCode() == 9) {
                titleView.setText(R.string.trade_number_error);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
            } else if (result.getCode() == 10) {
                titleView.setText(R.string.trade_market_closed);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
            } else if (result.getCode() == 11) {
                titleView.setText(R.string.trade_banned_transaction);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
            } else if (result.getCode() == 12) {
                titleView.setText(R.string.trade_mac_fail);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
            } else if (result.getCode() == 13) {
                titleView.setText(R.string.trade_order_not_exist);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
            } else if (result.getCode() == 14) {
                titleView.setText(R.string.online_transaction_order_has_deleted);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
            } else if (result.getCode() == 15) {
                titleView.setText(R.string.online_transaction_guadan_fail_price_illegal);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
            } else if (result.getCode() == 16) {
                titleView.setText(R.string.trade_param_error);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
            } else if (result.getCode() == 17) {
                titleView.setText(R.string.trade_order_other_fail);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
            } else if (result.getCode() == 18) {
                titleView.setText(R.string.trade_can_not_trade);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
            } else if (result.getCode() == 19) {
                titleView.setText(R.string.trade_reached_limit);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
            } else {
                titleView.setText(R.string.opera_fail);
                scheduleDismiss(false);
                ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
            }
        }

        // The panel is visible only when the rcmd 210 branch filled in the order details; every
        // other path hides it.
        if (containerView != null) {
            containerView.setVisibility(showBuyinIcon ? View.VISIBLE : View.GONE);
        }
        // Shown centered over the activity's decor view; the overridden showAtLocation drops the
        // call if the activity is finishing.
        showAtLocation(activityRef.get().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @SuppressLint("SetTextI18n")
    public void showErrorCodeResult(int errorCode) {
        if (errorCode == 200000) {
            titleView.setText(R.string.trade_symbol_error_200000);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 200001) {
            titleView.setText(R.string.trade_symbol_error_200001);
        } else if (errorCode == 200002) {
            titleView.setText(R.string.trade_symbol_error_200002);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 200003) {
            titleView.setText(R.string.trade_symbol_error_200003);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 200004) {
            titleView.setText(R.string.trade_symbol_error_200004);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 200005) {
            titleView.setText(R.string.trade_symbol_error_200005);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 200006) {
            titleView.setText(R.string.trade_symbol_error_200005);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 200007) {
            titleView.setText(R.string.trade_symbol_error_200007);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 200008) {
            titleView.setText(R.string.trade_symbol_error_200005);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 200009) {
            titleView.setText(R.string.trade_symbol_error_200009);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 200010) {
            titleView.setText(R.string.trade_symbol_error_200010);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 200011) {
            titleView.setText(R.string.trade_symbol_error_200011);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 200012) {
            titleView.setText(R.string.trade_symbol_error_200011);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 100000) {
            titleView.setText(R.string.trade_symbol_error_100000);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 100001) {
            titleView.setText(R.string.trade_symbol_error_100001);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 100002) {
            titleView.setText(R.string.trade_symbol_error_100002);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 100003) {
            titleView.setText(R.string.trade_symbol_error_100003);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 100004) {
            titleView.setText(R.string.trade_symbol_error_100004);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 100010) {
            titleView.setText(R.string.trade_symbol_error_100005);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 100011) {
            titleView.setText(R.string.trade_symbol_error_100011);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 100012) {
            titleView.setText(R.string.trade_symbol_error_100012);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 100013) {
            titleView.setText(R.string.trade_symbol_error_100013);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 100020) {
            titleView.setText(R.string.trade_symbol_error_100020);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 100021) {
            titleView.setText(R.string.trade_symbol_error_100021);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 100022) {
            titleView.setText(R.string.trade_symbol_error_100022);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 100023) {
            titleView.setText(R.string.trade_symbol_error_100023);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 100024) {
            titleView.setText(R.string.trade_symbol_error_100024);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 100025) {
            titleView.setText(R.string.trade_symbol_error_100025);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 100026) {
            titleView.setText(R.string.trade_symbol_error_100026);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 100028) {
            titleView.setText(R.string.trade_symbol_error_100028);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 100029) {
            titleView.setText(R.string.trade_symbol_error_100028);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else if (errorCode == 100030) {
            titleView.setText(R.string.trade_symbol_error_100030);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        } else {
            titleView.setText(R.string.trade_symbol_unknow_error);
            scheduleDismiss(false);
            ActivityTools.playSound(activityRef.get(), R.raw.do_failed);
        }

        // Error-code results never show order details, so the panel is always hidden before
        // showing.
        containerView.setVisibility(View.GONE);
        showAtLocation(activityRef.get().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            return;
        }

        super.showAtLocation(parent, gravity, x, y);
    }
}
