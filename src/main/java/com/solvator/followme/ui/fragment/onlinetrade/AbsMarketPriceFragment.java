/*
 * A base fragment for placing a market order on one instrument, which arrives in the arguments as
 * either a Symbol or an MT4Symbol. onCreate reads that instrument, registers for EventBus events
 * and takes the shared socket. onCreateView wires the views, fills the chart from the activity's
 * price history and selects sell by default. Price events change the held instrument in place and
 * refresh the prices, stop limits and chart. A click asks the subclass to build an order, runs its
 * checks and emits the order as JSON on the socket, either at once or after a confirmation dialog;
 * result events close the in-progress popup.
 */
package com.solvator.followme.ui.fragment.onlinetrade;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvator.followme.BaseFragment;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.data.shareprefernce.SettingSharePrefernce;
import com.solvator.followme.httpprotocol.request.onlinetransaction.MT4GuadanOrderRequest;
import com.solvator.followme.httpprotocol.request.onlinetransaction.OpenOrderRequest;
import com.solvator.followme.httpprotocol.response.onlinetransaction.MT4ResultEventResponse;
import com.solvator.followme.httpprotocol.response.onlinetransaction.PriceEventResponse;
import com.solvator.followme.httpprotocol.response.onlinetransaction.ResultEventResponse;
import com.solvator.followme.httpprotocol.socketio.AppSocket;
import com.solvator.followme.httpprotocol.socketio.SocketWrapper;
import com.solvator.followme.model.mine.onlinetx.MT4Symbol;
import com.solvator.followme.model.mine.onlinetx.Symbol;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.utils.OnlineTradeUtil;
import com.solvator.followme.utils.StringUtils;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.solvator.basiclib.widget.editText.EditTextWithControl;
import com.solvator.followme.widget.FollowMeToast;
import com.solvator.followme.widget.MPChartView.realPriceChart.PriceRealTimeChart;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.followme.widget.SwitchView;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment listens to clicks on the confirm button and on the two price labels, and to changes
 * in the direction group. Subclasses supply order building and the three validation checks.
 */
public abstract class AbsMarketPriceFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    // 1 = sell, 0 = buy
    protected int orderDirection = 1;
    /**
     * Its text follows the selected direction, and it is hidden while the stop settings switch is
     * off.
     */
    Button confirmButton;
    /**
     * Shown while an order is in flight, closed after 5 by closeLater, or sooner by either result
     * event.
     */
    PromptPopupWindow promptWindow;
    /**
     * Taken from AppSocket in onCreate. If it is null, onClick does nothing and onCreateView shows
     * a no-network toast.
     */
    SocketWrapper socket;
    protected String symbolName;
    private RadioGroup orientationGroup;
    /**
     * The sell radio is child 0 of the group and the buy radio is child 1, as set in onCreateView.
     */
    private RadioButton sellRadio;
    protected RadioButton buyRadio;
    /**
     * When it is opened, onClick also requires checkStopLevels to pass. Toggling it shows or hides
     * the settings area and the confirm button.
     */
    protected SwitchView switchView;
    protected EditTextWithControl stopWinInput, stopLoseInput, volumeInput;
    protected TextView maxStopWinView, maxStopLoseView;
    private PriceRealTimeChart realPriceChart;
    private Gson gson;
    private TextView leftPriceView, rightPriceView, centerPriceView;
    /**
     * The same object is changed in place by price events. Any type other than Symbol or MT4Symbol
     * leaves the price views unfilled and makes onCheckedChanged do nothing.
     */
    protected Parcelable symbol;

    /**
     * Receives "S" or "B". The result is serialized with Gson, and null means nothing is sent. The
     * confirmation text recognises OpenOrderRequest and MT4GuadanOrderRequest.
     */
    protected abstract Object createOrder(String BS);

    /**
     * Called from onClick only while the switch is opened, and from the verify listeners of both
     * stop inputs.
     */
    protected abstract boolean checkStopLevels();

    /**
     * The first gate in onClick, and also run when the volume input verifies.
     */
    protected abstract boolean checkVolume();

    /**
     * The last gate in onClick, reached only after the volume and stop checks pass.
     */
    protected abstract boolean checkMargin();

    public final String getVolumeText() {
        // Appends a fixed unit suffix to the control's value.
        return volumeInput.getValue() + "手";
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(symbol instanceof Symbol){
            // The stop limits depend on direction, so they are recomputed from the buy radio's new
            // state before the button is updated.
            OnlineTradeUtil.setOrderStopLoseWin((Symbol)symbol, maxStopLoseView, maxStopWinView, stopLoseInput, stopWinInput, this.buyRadio.isChecked());
            // Scans the group's children for the checked id. Any matching child that is not the
            // sell radio counts as buy. The loop returns once every child has been visited.
            int i = group.getChildCount();
            int j = 0;
            while (true) {
                if (j >= i)
                    return;
                if (group.getChildAt(j).getId() == checkedId) {
                    if (group.getChildAt(j) == this.sellRadio) {
                        this.confirmButton.setText(R.string.confirm_sell);
                        orderDirection = 1;
                    } else {
                        this.confirmButton.setText(R.string.confirm_buy);
                        orderDirection = 0;
                    }
                }
                j++;
            }
        }else if(symbol instanceof MT4Symbol){
            // This mirrors the Symbol branch, differing only in the cast.
            OnlineTradeUtil.setOrderStopLoseWin((MT4Symbol)symbol, maxStopLoseView, maxStopWinView, stopLoseInput, stopWinInput, this.buyRadio.isChecked());
            int i = group.getChildCount();
            int j = 0;
            while (true) {
                if (j >= i)
                    return;
                if (group.getChildAt(j).getId() == checkedId) {
                    if (group.getChildAt(j) == this.sellRadio) {
                        this.confirmButton.setText(R.string.confirm_sell);
                        orderDirection = 1;
                    } else {
                        this.confirmButton.setText(R.string.confirm_buy);
                        orderDirection = 0;
                    }
                }
                j++;
            }
        }
    }

    @Override
    public void onClick(final View anchorView) {
        // Nothing happens without a socket or when the account is not a broker account.
        if(null == socket || !FollowMeApplication.isBrokerAccount())return;
        // On a first order with quick ordering off, this offers the quick-order setting instead of
        // placing the order. Either dialog button re-clicks the anchor so the order continues.
        if (SettingSharePrefernce.isFirstTakeOrder(getActivity()) && !SettingSharePrefernce.isQuickTakeOrder(getActivity())) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_quick_take_order, null);
            final CheckBox checkBox = view.findViewById(R.id.cb_accept);
            CustomPromptDialog.Builder builder = new CustomPromptDialog.Builder(getActivity());
            builder.setContentView(view)
                    .setTitle(R.string.quick_take_order_setting)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The agreement box must be ticked before the setting can be saved;
                            // otherwise the dialog stays open with a toast.
                            if (!checkBox.isChecked()) {
                                new FollowMeToast(getActivity(), R.string.please_agree_and_select_protocal);
                                return;
                            }
                            dialog.dismiss();
                            SettingSharePrefernce.setFastOpenTrade(getActivity(), checkBox.isChecked(), new SettingSharePrefernce.SuccessCallBack() {
                                @Override
                                public void onSuccess() {
                                    // Re-enters onClick after saving, so with quick ordering on
                                    // the order is sent without a confirmation dialog.
                                    anchorView.performClick();
                                }
                            });
                        }
                    })

                    .setNegativeButton(R.string.setting_later, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Re-enters onClick with quick ordering still off, so the confirmation
                            // dialog path is taken.
                            anchorView.performClick();
                        }
                    });
            builder.create().show();
            // Runs right after show(), before any button can be pressed, so the re-click from
            // either button skips this branch.
            SettingSharePrefernce.markFirstTakeOrderDone(getActivity());
            return;
        }
        Object order = null;
        // The confirm button follows the radio state, which onCheckedChanged already mirrored into
        // orderDirection. An unknown view id leaves order null, so nothing is sent.
        switch (anchorView.getId()) {
            default:
                order = null;
                break;
            case R.id.btn_confirm:
                if(sellRadio.isChecked()) {
                    order = createOrder("S");
                    break;
                }else {
                    order = createOrder("B");
                    break;
                }
            case R.id.tv_left:
                // The left price label sells directly and sets orderDirection, whatever the radio
                // state. The radio itself is left as it is.
                order = createOrder("S");
                orderDirection = 1;
                break;
            case R.id.tv_right:
                order = createOrder("B");
                orderDirection = 0;
                break;
        }
        // Gson turns a null object into the text "null", not null, so the order != null test is
        // the real guard. The JSON is logged before any validation.
        String orderJson = gson.toJson(order);
        LogUtils.i(orderJson);
        if (order != null && orderJson != null)
            if (checkVolume() && (!this.switchView.isOpened() || checkStopLevels()) && checkMargin())
                if (SettingSharePrefernce.isQuickTakeOrder(getActivity())) {
                    // In quick mode the popup is shown and the order is emitted with no
                    // confirmation.
                    this.promptWindow.showAtLocation(anchorView);
                    this.promptWindow.closeLater(5);
                    this.socket.emit("order", orderJson);
                } else {
                    String message;

                    // The direction word comes from the order itself: "B" in getBS for
                    // OpenOrderRequest, or cmd 0 for MT4GuadanOrderRequest, means buy, and
                    // anything else means sell.
                    if(order instanceof OpenOrderRequest)
                        message = TextUtils.equals(((OpenOrderRequest)order).getBS(), "B") ? getString(R.string.buyin) : getString(R.string.sold_out);
                    else if(order instanceof MT4GuadanOrderRequest)
                        message = (((MT4GuadanOrderRequest)order).getCmd().intValue() == 0) ? getString(R.string.buyin) : getString(R.string.sold_out);
                    else message = null;

                    // Joins the direction word, the volume text, the unit word and the instrument
                    // name, then puts the result into the placeholder question.
                    message = getString(R.string.placeholder_are_you_sure, TextUtils.concat(message, this.volumeInput.getValueStr(), getString(R.string.hand), this.symbolName));
                    CustomPromptDialog.Builder builder = new CustomPromptDialog.Builder(getActivity());
                    builder.setTitle(R.string.confirm_take_order)
                            .setMessage(message)
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })

                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    promptWindow.showAtLocation(anchorView);
                                    promptWindow.closeLater(5);
                                    // The JSON was built and validated before the dialog opened.
                                    // It is emitted only on confirm, and cancel just closes the
                                    // dialog.
                                    socket.emit("order", orderJson);
                                }
                            });
                    builder.create().show();
                }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Paired with the unregister in onDestroy, so events arrive for the fragment's whole
        // lifetime.
        EventBus.getDefault().register(this);
        if (bundle != null) {
            // The key must match the one the caller used when putting the instrument in the
            // arguments.
            symbol = bundle.getParcelable("CONTENT_PARAMETER");
            if(symbol instanceof Symbol){
                // symbolName is used later in the confirmation message.
                symbolName = ((Symbol)symbol).getOffersymb();
            }else if(symbol instanceof MT4Symbol){
                symbolName = ((MT4Symbol)symbol).getSymbol();
            }
        }
        this.socket = AppSocket.getInstance();
        this.gson = new Gson();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market_price, container, false);
        this.orientationGroup = view.findViewById(R.id.rg_orientation);
        this.confirmButton = view.findViewById(R.id.btn_confirm);
        // These casts rely on the layout placing exactly two radio buttons in sell-then-buy order.
        this.sellRadio = (RadioButton)this.orientationGroup.getChildAt(0);
        this.buyRadio = (RadioButton)this.orientationGroup.getChildAt(1);
        this.realPriceChart = view.findViewById(R.id.real_price_chart);
        this.switchView = view.findViewById(R.id.sv_switch);
        final View contentView = view.findViewById(R.id.ll_set);
        final View emptyView = view.findViewById(R.id.fl_no_set);
        this.leftPriceView = view.findViewById(R.id.tv_left);
        this.rightPriceView = view.findViewById(R.id.tv_right);
        this.centerPriceView = view.findViewById(R.id.tv_center);
        this.stopWinInput = view.findViewById(R.id.etwc_stop_win);
        this.stopLoseInput = view.findViewById(R.id.etwc_stop_lose);
        this.volumeInput = view.findViewById(R.id.etwc_shoushu);
        this.maxStopWinView = view.findViewById(R.id.tv_max_stop_win);
        this.maxStopLoseView = view.findViewById(R.id.tv_max_stop_lose);

        // The history comes from the host activity's intent, not from the fragment arguments. A
        // missing list is skipped by the null test in the loop condition, and each entry is cast
        // to PriceEventResponse.
        ArrayList priceHistory = getActivity().getIntent().getParcelableArrayListExtra("CONTENT_PARAMETER_4");
        for (int i = 0; priceHistory != null && i < priceHistory.size(); i++) {
            this.realPriceChart.addEntry((PriceEventResponse)priceHistory.get(i));
        }
        this.switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOff(View view) {
                contentView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.GONE);
                // Keeps the opened flag in step with the visible state, because onClick reads
                // isOpened.
                switchView.setOpened(false);
            }

            @Override
            public void toggleToOn(View view) {
                contentView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
                switchView.setOpened(true);
            }
        });
        this.promptWindow = new PromptPopupWindow(getActivity());
        this.promptWindow.setPromptText(R.string.online_transaction_in_order, true);
        if(symbol instanceof Symbol){
            Symbol symbolData = (Symbol)symbol;
            // The radios show the label above the price, while the side views show the price above
            // the label. Bid goes on the sell (left) side and ask on the buy (right) side.
            String ask = getString(R.string.buy_in) + "\n" + symbolData.getAsk();
            String bid = getString(R.string.sold_out) + "\n" + symbolData.getBid();
            this.buyRadio.setText(ask);
            this.rightPriceView.setText(TextUtils.concat(symbolData.getAsk(), "\n", getString(R.string.buy_in)));
            this.sellRadio.setText(bid);
            this.leftPriceView.setText(TextUtils.concat(symbolData.getBid(), "\n", getString(R.string.sold_out)));
            StringUtils.setRadioButtonStyle(getActivity(), symbolData, this.leftPriceView, this.rightPriceView, this.centerPriceView, this.sellRadio, this.buyRadio);
            this.realPriceChart.addEntry(symbolData);
            // Computed with the radio's state before the default selection below; onCheckedChanged
            // recomputes it afterwards.
            OnlineTradeUtil.setOrderStopLoseWin(symbolData, this.maxStopLoseView, this.maxStopWinView, this.stopLoseInput, this.stopWinInput, this.buyRadio.isChecked());

        }else if(symbol instanceof MT4Symbol){
            MT4Symbol symbolData = (MT4Symbol)symbol;
            String ask = getString(R.string.buy_in) + "\n" + symbolData.getAsk();
            String bid = getString(R.string.sold_out) + "\n" + symbolData.getBid();
            this.buyRadio.setText(ask);
            this.rightPriceView.setText(TextUtils.concat(symbolData.getAsk(), "\n", getString(R.string.buy_in)));
            this.sellRadio.setText(bid);
            this.leftPriceView.setText(TextUtils.concat(symbolData.getBid(), "\n", getString(R.string.sold_out)));
            StringUtils.setRadioButtonStyle(getActivity(), symbolData, this.leftPriceView, this.rightPriceView, this.centerPriceView, this.sellRadio, this.buyRadio);
            this.realPriceChart.addEntry(symbolData);
            OnlineTradeUtil.setOrderStopLoseWin(symbolData, this.maxStopLoseView, this.maxStopWinView, this.stopLoseInput, this.stopWinInput, this.buyRadio.isChecked());

        }

        // The listener is registered before sell is checked at the end of this setup, so that
        // check fires onCheckedChanged, which sets the button text and orderDirection 1.
        this.orientationGroup.setOnCheckedChangeListener(this);
        this.confirmButton.setOnClickListener(this);
        this.leftPriceView.setOnClickListener(this);
        this.rightPriceView.setOnClickListener(this);
        this.sellRadio.setChecked(true);
        // These listeners run the checks for their input feedback only, and their results are
        // ignored.
        this.volumeInput.setOnVerifyListener(new EditTextWithControl.OnVerifyListener() {
            @Override
            public void onVerify() {
                checkVolume();
            }
        });
        this.stopLoseInput.setOnVerifyListener(new EditTextWithControl.OnVerifyListener() {
            @Override
            public void onVerify() {
                checkStopLevels();
            }
        });
        this.stopWinInput.setOnVerifyListener(new EditTextWithControl.OnVerifyListener() {
            @Override
            public void onVerify() {
                checkStopLevels();
            }
        });
        if (this.socket == null)
            new FollowMeToast(getActivity(), R.string.network_not_connect);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MT4ResultEventResponse event) {
        // Any MT4 result ends the in-progress popup without looking at the content.
        if (this.promptWindow != null && this.promptWindow.isShowing())
            this.promptWindow.dismiss();
    }

    @Subscribe
    public void onEvent(PriceEventResponse response) {
        if(symbol instanceof Symbol){
            Symbol symbolData = (Symbol)symbol;
            // Updates for other instruments are ignored.
            if (!TextUtils.equals(response.getOffersymb(), symbolData.getOffersymb()))
                return;
            // The change is computed before the field is overwritten. For example, old ask 1.1000
            // and new 1.1003 give 0.0003, and then the new ask is stored rounded to the
            // instrument's digits.
            symbolData.setAskChange(Double.valueOf(response.getAsk()).doubleValue() - Double.valueOf(symbolData.getAsk()).doubleValue());
            symbolData.setAsk(StringUtils.getStringByDigits(response.getAsk(), symbolData.getDigits().intValue()));
            symbolData.setBidChange(Double.valueOf(response.getBid()).doubleValue() - Double.valueOf(symbolData.getBid()).doubleValue());
            symbolData.setBid(StringUtils.getStringByDigits(response.getBid(), symbolData.getDigits().intValue()));
            // Stop limits, price styling and the chart are refreshed from the updated object.
            OnlineTradeUtil.setOrderStopLoseWin(symbolData, this.maxStopLoseView, this.maxStopWinView, this.stopLoseInput, this.stopWinInput, this.buyRadio.isChecked());
            StringUtils.setRadioButtonStyle(getActivity(), symbolData, this.leftPriceView, this.rightPriceView, this.centerPriceView, this.sellRadio, this.buyRadio);
            this.realPriceChart.addEntry(symbolData);
        }else if(symbol instanceof MT4Symbol){
            MT4Symbol mt4Symbol = (MT4Symbol)symbol;
            // MT4 instruments are matched by their symbol name against the event's offersymb.
            if (!TextUtils.equals(response.getOffersymb(), mt4Symbol.getSymbol()))
                return;
            // As in the Symbol branch, the change is computed from the old value before the setter
            // replaces it.
            mt4Symbol.setAskChange(Double.valueOf(response.getAsk()) - Double.valueOf(mt4Symbol.getAsk()));
            mt4Symbol.setAsk(StringUtils.getStringByDigits(response.getAsk(), mt4Symbol.getDigits()));
            mt4Symbol.setBidChange(Double.valueOf(response.getBid()) - Double.valueOf(mt4Symbol.getBid()));
            mt4Symbol.setBid(StringUtils.getStringByDigits(response.getBid(), mt4Symbol.getDigits()));
            OnlineTradeUtil.setOrderStopLoseWin(mt4Symbol, this.maxStopLoseView, this.maxStopWinView, this.stopLoseInput, this.stopWinInput, this.buyRadio.isChecked());
            StringUtils.setRadioButtonStyle(getActivity(), mt4Symbol, this.leftPriceView, this.rightPriceView, this.centerPriceView, this.sellRadio, this.buyRadio);
            this.realPriceChart.addEntry(mt4Symbol);
        }
    }

    @Subscribe
    public void onEvent(ResultEventResponse event){
        // Any order result closes the popup if it is still showing.
        if (this.promptWindow != null && this.promptWindow.isShowing())
            this.promptWindow.dismiss();
    }

}
