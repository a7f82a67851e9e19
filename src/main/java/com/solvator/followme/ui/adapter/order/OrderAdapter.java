/*
 * Abstract list adapter for trading-order rows. It gives each row a tap-to-expand hidden detail
 * panel, updates the current price and profit of matching orders when a quote arrives, and builds
 * a quick-close setup dialog. Subclasses call super.convert first to wire the expand behavior and
 * then fill their own fields. They may call refreshPrice, which rebuilds a quote from the static
 * symbol caches of TraderMainFragment or MT4TraderMainFragment and routes it through onPriceEvent.
 * The expand state (expandedSet, expandedPosition, expandedView, measuredHeights) is keyed by
 * adapter position and lets one row be open at a time.
 */
package com.solvator.followme.ui.adapter.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.solvator.followme.R;
import com.solvator.followme.data.shareprefernce.SettingSharePrefernce;
import com.solvator.followme.httpprotocol.response.onlinetransaction.PriceEventResponse;
import com.solvator.followme.model.mine.onlinetx.MT4Symbol;
import com.solvator.followme.model.mine.onlinetx.Symbol;
import com.solvator.followme.model.trader.TraderOrderItem;
import com.solvator.followme.ui.adapter.CommonAdapter;
import com.solvator.followme.ui.adapter.ViewHolder;
import com.solvator.followme.ui.fragment.mt4trade.MT4TraderMainFragment;
import com.solvator.followme.ui.fragment.onlinetrade.TraderMainFragment;
import com.solvator.followme.utils.OnlineTradeUtil;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.solvator.followme.widget.FollowMeToast;
import com.solvator.basiclib.animation.ExpandCollapseAnimation;

import java.util.BitSet;
import java.util.List;

public abstract class OrderAdapter extends CommonAdapter {
    /**
     * Redraws every row when the "quick_position" setting changes, so close buttons see the new
     * quick-close choice; changes to any other key are ignored.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefListener = new
            SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    if (TextUtils.equals(key, "quick_position")) {
                        OrderAdapter.this.notifyDataSetChanged();
                    }
                }
            };
    /**
     * Price mode set through setMode. onPriceEvent ignores all quotes while it is 0 and recomputes
     * profit only when it is 1; any other value still updates current and close prices.
     */
    private int mode;

    public OrderAdapter(Context context, List datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        // The listener is registered once per adapter instance, so a change to the setting from
        // anywhere in the app redraws this list.
        SettingSharePrefernce.getSettingPreferences(context).registerOnSharedPreferenceChangeListener(prefListener);
    }

    /**
     * Zero means "no price" and shows as an empty string; for example 0.0 gives "" while 1.2345
     * gives "1.2345".
     */
    public static String formatPrice(double price) {
        return 0. == price ? "" : String.valueOf(price);
    }

    /**
     * Same zero-means-unset rule, but non-zero prices are formatted to the given digit count; rows
     * use it for stop loss and take profit.
     */
    public static String formatPriceDigits(double price, int digits) {
        return 0. == price ? "" : StringUtils.getStringByDigits(price, digits);
    }

    /**
     * Builds the dialog that asks the user to turn on quick closing but does not show it. The
     * passed view is the button that opened it, and its click is replayed afterwards so the
     * original action continues under the new setting.
     */
    protected final CustomPromptDialog createQuickOrderDialog(final View view) {
        View viewContent = LayoutInflater.from(context).inflate(R.layout.dialog_quick_take_order, null);
        final CheckBox checkBox = (CheckBox) viewContent.findViewById(R.id.cb_accept);
        CustomPromptDialog.Builder builder = new CustomPromptDialog.Builder(context);
        builder.setContentView(viewContent)
                .setTitle(R.string.quick_position_setting)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm proceeds only when the agreement box is ticked; otherwise a
                        // toast asks for agreement and the dialog stays open. The click is
                        // replayed inside the save's success callback, so the replayed handler
                        // reads the stored setting.
                        if (checkBox.isChecked()) {
                            SettingSharePrefernce.setFastCloseTrade(context, checkBox.isChecked(), new SettingSharePrefernce.SuccessCallBack() {
                                @Override
                                public void onSuccess() {
                                    view.performClick();
                                }
                            });
                            dialog.dismiss();
                        } else {
                            new FollowMeToast(context, R.string.please_agree_and_select_protocal);
                        }
                    }
                })
                .setNegativeButton(R.string.setting_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "Later" leaves the setting unchanged and replays the click, so the
                        // caller's handler runs again with the old setting.
                        view.performClick();
                        dialog.dismiss();
                    }
                });
        return builder.create();
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Applies one quote to every loaded order whose symbol equals the quote's offer symbol. It
     * returns early when mode is 0, when both symbol caches are empty, or when items or response
     * is null. Orders with broker ID 4 use the online-trade helpers and all others use the MT4
     * helpers.
     */
    public final void onPriceEvent(PriceEventResponse response) {
        // 行情未定  或者symbols 为空 不更新价格
        if (mode == 0
                || (TraderMainFragment.symbolMap.size() == 0 && MT4TraderMainFragment.symbols.size() == 0)
                || items == null || response == null) return;

        // One flag for the whole loop, so several matches cause a single redraw and no match
        // causes none.
        boolean isChanged = false;
        for (Object aData : items) {
            TraderOrderItem item = (TraderOrderItem) aData;
            // Symbols must match exactly; orders for other symbols keep their previous prices.
            if (item.getSYMBOL().equals(response.getOffersymb())) {
                // 赋值当前价格和盈亏
                if (item.getBrokerID() == 4) {
                    if (mode == 1) {
                        item.setPROFIT(OnlineTradeUtil.getProfitAfterChange(response, item));
                    }
                    item.set_currentPrice(OnlineTradeUtil.getCurrentPrice(context, item, mode));
                } else {
                    // MT4
                    if (mode == 1) {
                        item.setPROFIT(OnlineTradeUtil.getMT4ProfitAfterChange(response, item));
                    }
                    item.set_currentPrice(OnlineTradeUtil.getMT4CurrentPrice(context, item, mode));
                }
                // For both broker kinds the close price shown for history rows is overwritten with
                // the bid.
                item.setBizClosePrice(response.getBid());
                isChanged = true;
            }
        }
        if (isChanged) {
            notifyDataSetChanged();
        }
    }

    /**
     * Replays the cached last quote for this order's symbol through onPriceEvent, so a freshly
     * bound row shows a price before the next live quote. Broker 4 reads symbolMap and also copies
     * pconcur, while other brokers read the MT4 symbols map. With no cache entry nothing happens.
     * onPriceEvent updates every order with that symbol and redraws the list if any matched.
     */
    protected final void refreshPrice(TraderOrderItem item) {
        if (item.getBrokerID() == 4) {
            if (TraderMainFragment.symbolMap.containsKey(item.getSYMBOL())) {
                Symbol symbol = TraderMainFragment.symbolMap.get(item.getSYMBOL());
                PriceEventResponse priceEventResponse = new PriceEventResponse();
                priceEventResponse.setAsk(symbol.getAsk());
                priceEventResponse.setBid(symbol.getBid());
                priceEventResponse.setOffersymb(symbol.getOffersymb());
                priceEventResponse.setPconcur(symbol.getPconcur());
                onPriceEvent(priceEventResponse);
            }
        } else if (MT4TraderMainFragment.symbols.containsKey(item.getSYMBOL())) {
            MT4Symbol mt4Symbol = MT4TraderMainFragment.symbols.get(item.getSYMBOL());
            PriceEventResponse priceEventResponse = new PriceEventResponse();
            priceEventResponse.setAsk(mt4Symbol.getAsk());
            priceEventResponse.setBid(mt4Symbol.getBid());
            priceEventResponse.setOffersymb(mt4Symbol.getSymbol());
            onPriceEvent(priceEventResponse);
        }
    }

    /*=========================== 折叠效果 ===========================*/
    boolean animating = false;
    /**
     * The hidden panel currently treated as open, or null. It is tracked next to its position
     * because list rows are recycled, and it is cleared when its view is rebound to another
     * position.
     */
    View expandedView = null;
    /**
     * Adapter position of the single open row, or -1 when none is open.
     */
    int expandedPosition = -1;
    int animDuration = 330;
    /**
     * One bit per adapter position; a set bit means the row binds with its panel shown. Bits
     * follow positions, not items.
     */
    BitSet expandedSet = new BitSet();

    /**
     * Binds the expand/collapse behavior for one row. It measures the hidden panel, caches its
     * natural height per position, restores the shown or collapsed state from expandedSet, and
     * installs the click handler that toggles it.
     */
    @Override
    public void convert(ViewHolder viewHolder, Object item, final int position) {
        final View showContainer = viewHolder.findView(R.id.show_container);
        final View hiddenContainer = viewHolder.findView(R.id.hidden_container);

        View baseContainer = viewHolder.findView(R.id.parent);
        // Before the first layout the width is 0, so measuring falls back to UNSPECIFIED width,
        // and the cached height may differ from the laid-out one.
        int parentWidth = baseContainer.getWidth();
        hiddenContainer.measure(parentWidth > 0
                        ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // A recycled view that used to be the open panel but now shows another position stops
        // being the open panel, so a later collapse does not animate the wrong row.
        if (hiddenContainer == expandedView && position != expandedPosition) {
            expandedView = null;
        }

        if (position == expandedPosition) {
            expandedView = hiddenContainer;
        }

        // The height is measured and stored only the first time a position binds (-1 marks
        // absent); later bindings reuse it even if the content changed.
        if (measuredHeights.get(position, -1) == -1) {
            measuredHeights.put(position, hiddenContainer.getMeasuredHeight());
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) hiddenContainer.getLayoutParams();
        if (expandedSet.get(position)) {
            hiddenContainer.setVisibility(View.VISIBLE);
            layoutParams.bottomMargin = 0;
        } else {
            hiddenContainer.setVisibility(View.GONE);
            // A collapsed panel is hidden and pulled up by a negative bottom margin equal to its
            // height. For example, a 120 px panel gets bottomMargin -120, the state the expand
            // animation starts from.
            layoutParams.bottomMargin = 0 - measuredHeights.get(position);
        }

        showContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Animation animation = hiddenContainer.getAnimation();
                // While this panel is still animating, the tap is deferred: the listener replays
                // the click when the animation ends, replacing any listener set earlier.
                if (animation != null && animation.hasStarted() & !animation.hasEnded()) {
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            v.performClick();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    return;
                }
                // Drops the finished animation so getAnimation() does not report it on the next
                // tap.
                hiddenContainer.setAnimation(null);
                // Visibility decides the direction: a panel that is not VISIBLE expands and a
                // visible one collapses.
                final boolean expand = hiddenContainer.getVisibility() != View.VISIBLE;
                if (expand) {
                    expandedSet.set(position, true);
                } else {
                    expandedSet.set(position, false);
                }

                if (expand) {
                    // Accordion rule: opening a row collapses the previously open row and clears
                    // its bit. If that row's view was recycled (expandedView is null), only the
                    // bit is cleared and the row binds collapsed later.
                    if (expandedPosition != -1 && expandedPosition != position) {
                        if (expandedView != null) {
                            // 0 展开, 1 收起
                            ExpandCollapseAnimation collapseAnimation = new ExpandCollapseAnimation(expandedView, 1);
                            collapseAnimation.setDuration(animDuration);
                            collapseAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    animating = true;
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    animating = false;
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            expandedView.startAnimation(collapseAnimation);
                        }

                        expandedSet.set(expandedPosition, false);
                    }
                    // This row becomes the single open row, for both the position check and later
                    // collapses.
                    expandedView = hiddenContainer;
                    expandedPosition = position;
                } else {
                    // Collapsing the open row leaves no open row; collapsing any other row only
                    // clears its bit.
                    if (expandedPosition == position) {
                        expandedPosition = -1;
                    }
                }

                // 主体下拉收起效果
                ExpandCollapseAnimation expandCollapseAnimation = new
                        ExpandCollapseAnimation(hiddenContainer, expand ? 0 : 1);
                expandCollapseAnimation.setDuration(animDuration);
                expandCollapseAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        animating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        animating = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                hiddenContainer.startAnimation(expandCollapseAnimation);
            }
        });
    }

    /**
     * True while an expand or collapse animation started here is running. The flag is set on start
     * and cleared on end, so when two animations overlap, the first to end clears it.
     */
    public final boolean isAnimating() {
        return animating;
    }

    /**
     * Natural heights of the hidden panels by adapter position, filled lazily by convert and read
     * when a row binds collapsed.
     */
    private final SparseIntArray measuredHeights = new SparseIntArray(10);
}
