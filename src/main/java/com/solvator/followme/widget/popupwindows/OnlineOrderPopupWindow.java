/*
 * Shows a full-screen dimmed popup that reports the result of a trading request. The constructor
 * inflates one layout and caches its title, symbol, price, lot, direction-icon and details views.
 * Two show overloads turn a response into a title string. One reads a code plus an rcmd value, the
 * other reads a response type. Each then decides whether the details block is visible and centres
 * the window on the activity's decor view. Every path that reaches showAtLocation first calls
 * delayClose, which posts one Runnable on the title view to dismiss after 2 seconds and, when
 * asked, open MainFragmentActivity.
 */
package com.solvator.followme.widget.popupwindows;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.onlinetransaction.MT4ResultEventResponse;
import com.solvator.followme.httpprotocol.response.onlinetransaction.ResultEventResponse;
import com.solvator.followme.ui.activities.MainFragmentActivity;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.widget.TraderBuyInIcon;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

public class OnlineOrderPopupWindow extends PopupWindow {

    /**
     * Held weakly, so the popup does not keep the activity reachable; every use calls get() at
     * that moment rather than caching the activity.
     */
    WeakReference<Activity> mActivity;

    private final View mPopupView;
    /**
     * 标题
     */
    private final TextView mTvTitle;
    /**
     * 品种
     */
    private final TextView mTvType;
    /**
     * 开仓价格
     */
    private final TextView mTvValue;
    /**
     * 买入标识
     */
    private final TraderBuyInIcon mBuyIcon;
    /**
     * 手
     */
    private final TextView mTvHand;
    /**
     * Details block holding lots, open price and direction. The MT4 overload always hides it; the
     * other overload shows it only when showType is set.
     */
    private final View mContainer;
    /**
     * Changed only by the two-argument constructor and read only by the ResultEventResponse
     * overload. There it decides whether type 26 navigates after closing, and whether types 25 and
     * 26 reach showAtLocation at all.
     */
    private boolean mIsNeedGoTo = true;//是否需要跳转
    /**
     * The single pending auto-close task, kept so the next delayClose can remove it before posting
     * a new one.
     */
    private Runnable mDelayClose;

    /**
     * Width and height are MATCH_PARENT, so the translucent background covers the whole screen and
     * the card sits inside it.
     */
    public OnlineOrderPopupWindow(Activity activity) {
        mActivity = new WeakReference<>(activity);
        mPopupView = LayoutInflater.from(activity).inflate(R.layout
                .view_trader_operate_dialog_result, null);
        mTvTitle = mPopupView.findViewById(R.id.tv_title);
        mTvType = mPopupView.findViewById(R.id.trade_typ);
        mTvValue = mPopupView.findViewById(R.id.kcjg_value);

        mBuyIcon = mPopupView.findViewById(R.id.buy_icon);

        mTvHand = mPopupView.findViewById(R.id.hand);

        mContainer = mPopupView.findViewById(R.id.rl_container);

        setContentView(mPopupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setOutsideTouchable(true);

        // ARGB colour with alpha 0xb0 (176 of 255) over black, the dim shown around the card.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));

        // A manual dismiss here does not cancel a posted close task. When that task runs, its
        // isShowing check skips the second dismiss, but a requested navigation still happens.
        mPopupView.findViewById(R.id.pop_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public OnlineOrderPopupWindow(Activity activity, boolean isNeedGoToMain) {
        this(activity);
        mIsNeedGoTo = isNeedGoToMain;
    }

    /**
     * Uses mTvTitle's message queue as the timer, so the task runs on the UI thread where dismiss
     * and startActivity are allowed.
     */
    private void delayClose(final boolean isOperateSuccess) {
        if (mTvTitle != null) {
            // Removing the old task first means two results within 2 seconds leave only the second
            // timer. For example, a success that asked for navigation followed by a failure ends
            // with no navigation.
            mTvTitle.removeCallbacks(mDelayClose);
            mDelayClose = new Runnable() {
                @Override
                public void run() {
                    // Exceptions from dismiss or startActivity are only logged, so a failed close
                    // never propagates out of the posted task.
                    try {
                        if (isShowing()) {
                            dismiss();
                        }
                        // Navigation uses a plain Intent with no flags and happens after the
                        // dismiss.
                        if (isOperateSuccess) {
                            mActivity.get().startActivity(new Intent(mActivity.get(),
                                    MainFragmentActivity.class));
                        }
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                }
            };
            mTvTitle.postDelayed(mDelayClose, 2000);
        }
    }


    /**
     * Handles the response only when balance, margin and margin_free are all zero; any non-zero
     * value makes the whole call a no-op. The title argument fills the symbol view; the heading
     * comes from code and rcmd.
     */
    public void show(String title, String hand, MT4ResultEventResponse response) {
        if (response.getBalance() == 0 && response.getMargin() == 0 && response.getMargin_free
                () == 0) {
            mTvType.setText(title);
            mBuyIcon.setVisibility(View.VISIBLE);
            int code = response.getCode();
            int rcmd = response.getRcmd();

            // Codes 300 and 2 give the failure title, except rcmd 222, which returns before
            // anything is shown.
            if (code == 300 || code == 2) {
                if (rcmd == 222) {
                    //服务器下行的行情指令,不弹出窗口
                    return;
                } else {
                    mTvTitle.setText(R.string.opera_fail);
                    delayClose(false);
                }
            } else if (code == 0) {
                if (rcmd == 210) {//开仓
                    mTvTitle.setText(R.string.online_transaction_order_success);
                    delayClose(true);
                } else if (rcmd == 220) {//跟随下单
                    mTvTitle.setText("跟随下单成功");
                    delayClose(false);
                } else if (rcmd == 211 || rcmd == 219) {
                    mTvTitle.setText(R.string.online_transaction_close_success);
                    delayClose(false);
                } else if (rcmd == 221) {//跟随平仓
                    mTvTitle.setText("跟随平仓成功");
                    delayClose(false);
                } else if (rcmd == 212) {
                    mTvTitle.setText(R.string.online_transaction_setting_success);
                    delayClose(false);
                } else if (rcmd == 213) {//挂单
                    mTvTitle.setText(R.string.online_transaction_guadan_success);
                    delayClose(true);
                } else if (rcmd == 214) {//删挂单,撤单
                    mTvTitle.setText(R.string.online_transaction_delete_guadan_success);
                    delayClose(false);
                } else if (rcmd == 215) {//改单
                    mTvTitle.setText(R.string.online_transaction_modify_success);
                    delayClose(false);
                } else if (rcmd == 216) {//行情不做处理
                    //不弹出窗口
                    return;
                } else if (rcmd == 217) {//回复单获取成功
                    mTvTitle.setText(R.string.online_transaction_guadan_success_deal);
                    delayClose(false);
                } else if (rcmd == 218) {//强平提醒
                    mTvTitle.setText(R.string.online_transaction_force_close_prompt);
                    delayClose(false);
                } else {
                    // mTvType and the icon were already updated above, but no timer is posted and
                    // the window is not shown.
                    return;
                }
            } else if (code == 10) {//品种休市
                mTvTitle.setText("该交易品种已休市");
                delayClose(false);
            } else if (code == 15) {//改单
                mTvTitle.setText(R.string.online_transaction_guadan_fail_price_illegal);
                delayClose(false);
            } else if (code == 14) {//订单已被删除请更新
                mTvTitle.setText(R.string.online_transaction_order_has_deleted);
                delayClose(false);
            } else {
                // Any other code gives the generic failure title unless rcmd is 222. For example,
                // code 5 with rcmd 210 shows opera_fail and does not navigate.
                if (rcmd == 222) {
                    return;
                }
                mTvTitle.setText(R.string.opera_fail);
                delayClose(false);
            }


            // This overload never shows the details block, so only the title and symbol are
            // visible.
            if (mContainer != null) {
                mContainer.setVisibility(View.GONE);
            }

            showAtLocation(mActivity.get().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }

    }


    /**
     * Here type picks the title. Only types 4 and 26 show the details block; type 4 passes true to
     * delayClose and type 26 passes mIsNeedGoTo. Every exception inside is printed and swallowed,
     * so a failure before showAtLocation means no window is shown.
     */
    public void show(String title, String hand, ResultEventResponse response) {
        try {
            mTvType.setText(title);

            // An empty bs hides the direction icon. Types 4 and 26 then treat a null bs as not "B"
            // and still show the window.
            if (TextUtils.isEmpty(response.getBs())) {
                mBuyIcon.setVisibility(View.GONE);
            } else {
                mBuyIcon.setVisibility(View.VISIBLE);
            }

            // Set only by types 4 and 26; read at the end to choose the details block's
            // visibility.
            boolean showType = false;
            if (response.getType() == 6) {
                mTvTitle.setText(R.string.online_transaction_close_fail);
                delayClose(false);
                // MobclickAgent events are logged only for types 6, 7, 3, 4, 25 and 26, each under
                // its own event name.
                MobclickAgent.onEvent(mActivity.get(), "closeorder_fail");

            } else if (response.getType() == 7) {
                mTvTitle.setText(R.string.online_transaction_close_success);
                delayClose(false);
                MobclickAgent.onEvent(mActivity.get(), "closeorder_success");

            } else if (response.getType() == 3) {
                mTvTitle.setText(R.string.online_transaction_order_fail);
                delayClose(false);
                MobclickAgent.onEvent(mActivity.get(), "openorder_fail");

            } else if (response.getType() == 38) {
                // 强平提醒
                mTvTitle.setText(R.string.online_transaction_force_close_prompt);
                delayClose(false);

            } else if (response.getType() == 9) {
                mTvTitle.setText(R.string.online_transaction_setting_fail);
                delayClose(false);

            } else if (response.getType() == 10) {
                mTvTitle.setText(R.string.online_transaction_setting_success);
                delayClose(false);

            } else if (response.getType() == 4) {
                mTvTitle.setText(R.string.online_transaction_order_success);
                MobclickAgent.onEvent(mActivity.get(), "openorder_success");

                //开仓成功
                showType = true;
                //手数
                mTvHand.setText(hand);
                //买卖类型 B买入 S 卖出
                if ("B".equals(response.getBs())) {
                    mBuyIcon.setCMD(0);
                } else {
                    mBuyIcon.setCMD(1);
                }
                // Builds the price line from the localised label, a full-width colon and getOpr.
                // For example, an opr of 1.2345 gives the label followed by "：1.2345".
                mTvValue.setText(mActivity.get().getString(R.string.kaicang) + "：" + response
                        .getOpr());
                delayClose(true);

            } else if (response.getType() == 25) {//挂单失败
                // fc values 23 and 24 choose the illegal-price message; any other fc gives the
                // general pending-order failure text.
                if (response.getFc() == 23 || response.getFc() == 24) {
                    mTvTitle.setText(R.string.online_transaction_guadan_fail_price_illegal);
                } else {
                    mTvTitle.setText(R.string.online_transaction_guadan_fail);
                }
                delayClose(false);
                // With mIsNeedGoTo false, the title is set and the timer posted, but the event is
                // skipped and the window never shown. The timer then finds isShowing false and
                // does nothing.
                if (!mIsNeedGoTo) {
                    return;
                }
                MobclickAgent.onEvent(mActivity.get(), "pendingorder_fail");

            } else if (response.getType() == 26) {//挂单成功
                mTvTitle.setText(R.string.online_transaction_guadan_success);
                MobclickAgent.onEvent(mActivity.get(), "opendingorder_success");

                showType = true;
                if ("B".equals(response.getBs())) {
                    mBuyIcon.setCMD(0);
                } else {
                    mBuyIcon.setCMD(1);
                }
                mTvHand.setText(hand);
                // Clears any open-price text left from an earlier type 4 result, since this window
                // object is reused.
                mTvValue.setText(null);
                // Navigation after close follows mIsNeedGoTo. When it is false, the return below
                // also skips showing the window, although the success event was already logged.
                delayClose(mIsNeedGoTo);
                if (!mIsNeedGoTo) {
                    return;
                }
            } else if (response.getType() == 27) {//删除挂单
                // fc 0 selects the delete-success title; any other value selects the
                // delete-failure title.
                if (response.getFc() == 0) {
                    mTvTitle.setText(R.string.online_transaction_delete_guadan_success);
                } else {
                    mTvTitle.setText(R.string.online_transaction_delete_guadan_fail);
                }
                delayClose(false);
            } else if (response.getType() == 29 || response.getType() == 40) {
                //不弹出窗口
                return;
            } else if (response.getType() == 30) {
                mTvTitle.setText(R.string.online_transaction_guadan_success_deal);
                delayClose(false);
            } else if (response.getType() == 15) {//改挂单
                mTvTitle.setText(R.string.online_transaction_modify_fail);
                delayClose(false);
            } else if (response.getType() == 32 || response.getType() == 35) {
                mTvTitle.setText(R.string.online_transaction_setting_fail);
                delayClose(false);
            } else if (response.getType() == 33) {
                mTvTitle.setText(R.string.online_transaction_setting_success);
                delayClose(false);
            } else {
                // Unlisted types leave the symbol text and icon visibility changed, but post no
                // timer and show nothing.
                return;
            }
            if (mContainer != null) {
                // Only types 4 and 26 leave the details block visible; every other shown type
                // hides it, even if an earlier call made it visible.
                mContainer.setVisibility(showType ? View.VISIBLE : View.GONE);
            }
            showAtLocation(mActivity.get().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
