/*
 * Binds followed-trader orders into expandable rows of a load-more list. A tap on the show
 * container slides a hidden detail container open or closed, and opening one row collapses the row
 * that was open before. Expand state lives in the adapter, keyed by the item object, rather than
 * in the reused views. convert therefore re-applies that state on every bind through
 * setupExpandable, bindExpandItem and applyExpandState. ExpandCollapseAnimation runs the slides,
 * and its end callbacks keep expandedView, expandedKey and the animating flag in step.
 */
package com.solvator.componentfollowtraders.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.animation.ExpandCollapseAnimation;
import com.solvator.basiclib.net.model.oldmodel.FollowTraderOrderItem;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.OnlineTradeUtil;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.basiclib.widget.imageview.BrokerTypeImage;
import com.solvator.basiclib.widget.imageview.TraderBuyInIcon;
import com.solvator.followme.widget.IndexPadView;
import com.solvator.componentfollowtraders.R;
import com.solvator.quickadapter.AdapterWrap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TraderOrderDetailAdapter extends AdapterWrap<FollowTraderOrderItem, BaseViewHolder> implements LoadMoreModule {

    /**
     * Hidden container of the row that is currently open. It is null when no row is open or when
     * its view has been reused for another item.
     */
    private View expandedView = null;

    /**
     * Item of the open row. It is compared by reference, so an equal but separate item object does
     * not count as open.
     */
    private Object expandedKey = null;
    private int animationDuration = 330;
    /**
     * Open flag for each item; a missing entry counts as closed.
     */
    private Map<Object, Boolean> expandedStates = new HashMap<>();
    private int displayMode;

    /**
     * Hidden container height for each item, measured the first time the item is bound. It is
     * reused afterwards to push the collapsed view out with a negative bottom margin.
     */
    private final Map<Object, Integer> heights = new HashMap<>(10);

    public TraderOrderDetailAdapter(Context context, List data, int displayMode) {
        super(R.layout.item_trader_order_7, data);
        this.displayMode = displayMode;
    }

    /**
     * True from the start to the end of an animation started by animateExpand; read through
     * isAnimating.
     */
    private boolean animating = false;

    /**
     * 展开/折叠效果
     *
     * @param view 目标View
     * @param type 展开/收起的标志位，0为展开，1为收缩
     */
    private void animateExpand(final View view, final int type) {
        Animation animation = new ExpandCollapseAnimation(view, type);
        animation.setDuration(getAnimationDuration());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
                // Clearing the animation makes getAnimation return null again, so the click
                // handler no longer sees a running animation.
                view.clearAnimation();
                if (type == 1) {
                    // if the expanded view has been collapsed, clear
                    if (expandedView == view) {
                        expandedView = null;
                        expandedKey = null;
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    private void bindExpandItem(final View controlView, final View hiddenView, final Object key) {
        // Handles reused views. If this container was the open one but now shows another item, the
        // reference is dropped so that opening a different row won't animate it shut. If this item
        // is the open one, its new container becomes expandedView.
        if (hiddenView == expandedView && key != expandedKey) {
            expandedView = null;
        }
        // if is expanded ,set expanded view
        if (key == expandedKey) {
            expandedView = hiddenView;
        }

        // Cached once per item, so later binds reuse the first measurement even if the row's width
        // has changed.
        Integer height = heights.get(key);
        if (height == null) {
            height = hiddenView.getMeasuredHeight();
            heights.put(key, height);
        }

        applyExpandState(hiddenView, key);

        controlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Animation am = hiddenView.getAnimation();
                // A tap during a running animation is deferred: the listener is swapped for one
                // that repeats the click when the animation ends. This replaces the listener set
                // in animateExpand, so that listener's end handling does not run for this
                // animation.
                if (am != null && am.hasStarted() && !am.hasEnded()) {
                    am.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            view.performClick();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    return;
                }

                hiddenView.clearAnimation();
                // 0 expands, 1 collapses
                final int type = hiddenView.getVisibility() == View.VISIBLE
                        ? 1
                        : 0;

                if (type == 0) {
                    expandedStates.put(key, true);
                    // Keeps one row open at a time. Opening this item collapses the previous one,
                    // animating it only while its view is still bound to it, and marks it closed
                    // in either case.
                    if (expandedKey != null && expandedKey != key) {
                        if (expandedView != null) {
                            animateExpand(expandedView, 1);
                        }
                        expandedStates.put(expandedKey, false);
                    }
                    expandedView = hiddenView;
                    expandedKey = key;
                } else {
                    // Closing clears expandedKey only when this is the open item; expandedView is
                    // cleared later, in the animation end callback.
                    expandedStates.put(key, false);
                    if (expandedKey == key)
                        expandedKey = null;
                }

                animateExpand(hiddenView, type);
            }
        });
    }

    /**
     * Expects LinearLayout.LayoutParams on the view and a cached height for the key, which
     * bindExpandItem stores first. Closed rows are GONE with a bottomMargin of minus that height,
     * so a 120px container gets -120. Open rows are VISIBLE with margin 0.
     */
    private void applyExpandState(View view, Object key) {
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (expandedStates.get(key) != null && expandedStates.get(key)) {
            view.setVisibility(View.VISIBLE);
            param.bottomMargin = 0;
        } else {
            view.setVisibility(View.GONE);
            param.bottomMargin = 0 - heights.get(key);
        }
        view.setLayoutParams(param);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowTraderOrderItem item) {

        // Any exception stops the rest of this bind and is only printed, so later fields keep what
        // the reused row had.
        try {
            setupExpandable(helper, item);

            ((TraderBuyInIcon) helper.getView(R.id.trader_in_or_out)).setCMD(item.getCMD());
            helper.setText(R.id.number, item.getStandardLots()+"" + getContext()
                    .getString(R.string.standard_hand));

            helper.setText(R.id.broker_hands_value, DoubleUtil.doubleTrans(item.getVOLUME()) + getContext()
                    .getString(R.string.hand));
            TextView profitTv = (TextView) helper.getView(R.id.profit);
            TextViewUtil.setColorWithDollar(getContext(), profitTv, item.getPROFIT());
            helper.setText(R.id.point, OnlineTradeUtil.getPointString(item, displayMode) + getContext().getString(R.string.dot));
            helper.setText(R.id.nickname, item.getCustomerNickName());
            item.getDIGITS();
            // A stop loss or take profit of zero or below shows as blank.
            helper.setText(R.id.stop_lose_value, item.getSL() <= 0 ? "" : "" + item.getSL());
            helper.setText(R.id.stop_win_value, item.getTP() <= 0 ? "" : "" + item.getTP());
            helper.setText(R.id.kcsj_value, item.getOPEN_TIME());
            helper.setText(R.id.pcsj_value, item.getCLOSE_TIME());
            // Mode 0 shows open and close prices under the kcjg_pcjg label; any other mode shows
            // only the open price under kcjg.
            if (displayMode == 0) {
                helper.setText(R.id.kcjg_pcjg_value, item.getOPEN_PRICE() + " - " + item.getCLOSE_PRICE());
            } else {
                helper.setText(R.id.kcjg_pcjg_value, "" + item.getOPEN_PRICE());
            }
            helper.setText(R.id.kcjg_pcjg, displayMode == 0 ? R.string.kcjg_pcjg : R.string.kcjg);

            int visible = TextUtils.isEmpty(item.getCLOSE_TIME()) ? View.GONE : View.VISIBLE;
            View pcsjTv = helper.getView(R.id.pcsj);
            View pcsjValueTv = helper.getView(R.id.pcsj_value);
            pcsjTv.setVisibility(visible);
            pcsjValueTv.setVisibility(visible);

            BrokerTypeImage brokerTypeImage = (BrokerTypeImage) helper.getView(R.id.broker);
            brokerTypeImage.setType(item.getFollowBrokerID());
            IndexPadView indexPadView = (IndexPadView) helper.getView(R.id.index_pad_view);
            indexPadView.setText(item.getAccountCurrentIndexPad());

            // "--" hides close time and close type even when CLOSE_TIME is set. A null status
            // is treated the same way.
            if (item.getStatus() == null || item.getStatus().equals("--")) {
                pcsjTv.setVisibility(View.GONE);
                pcsjValueTv.setVisibility(View.GONE);
                helper.getView(R.id.close_type_value).setVisibility(View.GONE);
                helper.getView(R.id.close_type).setVisibility(View.GONE);
            } else {
                helper.setText(R.id.close_type_value, "" + item.getStatus());
                helper.getView(R.id.close_type_value).setVisibility(View.VISIBLE);
                helper.getView(R.id.close_type).setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Measures the hidden container with the parent's current width and height before calling
     * bindExpandItem, which caches that height for the item the first time it sees it.
     */
    public void setupExpandable(BaseViewHolder holder, Object item) {
        View controlView = holder.getView(R.id.show_container);
        View hiddenView = holder.getView(R.id.hidden_container);
        View parent = holder.getView(R.id.parent);
        hiddenView.measure(parent.getWidth(), parent.getHeight());
        bindExpandItem(controlView, hiddenView, item);
    }

    public int getAnimationDuration() {
        return animationDuration;
    }

    public boolean isAnimating() {
        return animating;
    }
}
