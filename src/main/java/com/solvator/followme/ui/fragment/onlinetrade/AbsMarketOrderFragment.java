/*
 * Abstract base for a fragment that places an order at a price the user sets, for one instrument.
 * The instrument arrives as a Parcelable under "CONTENT_PARAMETER" and may be a Symbol or an
 * MT4Symbol. The view wires price, direction, stop and volume inputs and seeds them from the
 * instrument's bid and ask. OnlineTradeUtil.setGuadanStopLoseWin recomputes the stop bounds
 * whenever the price, the direction or the live quote changes. Quotes come in as EventBus
 * PriceEventResponse events (registered in onCreate, unregistered in onDestroy) and update the
 * instrument in place. On confirm, subclasses supply the volume, stop-limit and margin checks and
 * the request object, which is sent as JSON on the socket's "order" event.
 */
package com.solvator.followme.ui.fragment.onlinetrade;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvator.followme.BaseFragment;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.onlinetransaction.MT4ResultEventResponse;
import com.solvator.followme.httpprotocol.response.onlinetransaction.PriceEventResponse;
import com.solvator.followme.httpprotocol.response.onlinetransaction.ResultEventResponse;
import com.solvator.followme.httpprotocol.socketio.AppSocket;
import com.solvator.followme.httpprotocol.socketio.SocketWrapper;
import com.solvator.followme.model.mine.onlinetx.MT4Symbol;
import com.solvator.followme.model.mine.onlinetx.Symbol;
import com.solvator.followme.utils.OnlineTradeUtil;
import com.solvator.followme.utils.StringUtils;
import com.solvator.basiclib.widget.editText.EditTextWithControl;
import com.solvator.followme.widget.FollowMeToast;
import com.solvator.followme.widget.MPChartView.realPriceChart.PriceRealTimeChart;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class AbsMarketOrderFragment extends BaseFragment implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {

	/**
	 * May be null: onCreateView then shows a toast, and confirm sends nothing.
	 */
	protected SocketWrapper socket;
	protected Gson gson;
	protected EditTextWithControl priceInput;
	protected RadioGroup orientationGroup;
	protected EditTextWithControl stopWinInput;
	protected EditTextWithControl stopLoseInput;
	protected EditTextWithControl volumeInput;
	protected PriceRealTimeChart priceChart;
	protected RadioButton soldOutButton;
	protected RadioButton buyInButton;
	protected PromptPopupWindow promptPopup;
	/**
	 * onCheckedChanged keeps this in step with the checked radio child: index 0 gives 1, index 1
	 * gives 0. It starts at 1, matching the first child being checked in onCreateView.
	 */
	protected int orderType = 1;					// 1 sell 0 buy
	/**
	 * Each branch below handles only Symbol or MT4Symbol, so any other type leaves the labels and
	 * chart unseeded; price events change this object in place.
	 */
	protected Parcelable symbol;
	protected TextView maxStopWinView;
	protected TextView maxStopLoseView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the unregister in onDestroy, not with the view's lifetime.
		EventBus.getDefault().register(this);
		Bundle args = getArguments();
		if (args != null) {
			symbol = args.getParcelable("CONTENT_PARAMETER");
		}
		socket = AppSocket.getInstance();
		gson = new Gson();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_market_order, container, false);
		Button confirmBtn = (Button) root.findViewById(R.id.btn_confirm);
		priceInput = (EditTextWithControl) root.findViewById(R.id.etwc_price);
		orientationGroup = (RadioGroup) root.findViewById(R.id.rg_orientation);
		stopWinInput = (EditTextWithControl) root.findViewById(R.id.etwc_stop_win);
		stopLoseInput = (EditTextWithControl) root.findViewById(R.id.etwc_stop_lose);
		volumeInput = (EditTextWithControl) root.findViewById(R.id.etwc_shoushu);
		priceChart = (PriceRealTimeChart) root.findViewById(R.id.real_price_chart);
		maxStopWinView = (TextView) root.findViewById(R.id.tv_max_stop_win);
		maxStopLoseView = (TextView) root.findViewById(R.id.tv_max_stop_lose);
		soldOutButton = (RadioButton) orientationGroup.getChildAt(0);
		buyInButton = (RadioButton) orientationGroup.getChildAt(1);

		promptPopup = new PromptPopupWindow(getActivity());
		promptPopup.setPromptText(R.string.online_transaction_in_guadan, true);

		confirmBtn.setOnClickListener(this);
		orientationGroup.setOnCheckedChangeListener(this);

		// The group listener is already attached, so when this changes the checked state it runs
		// onCheckedChanged, which puts the bid into priceInput.
		soldOutButton.setChecked(true);
		priceInput.setOnBtnClickListener(clickListener);

		soldOutButton = (RadioButton) orientationGroup.getChildAt(0);
		buyInButton = (RadioButton) orientationGroup.getChildAt(1);
		if (symbol instanceof Symbol) {
			Symbol mt4Symbol = (Symbol) symbol;
			// Each label shows the action, then the current price on a second line.
			buyInButton.setText(getString(R.string.buy_in)+"\n"+mt4Symbol.getAsk());
			soldOutButton.setText(getString(R.string.sold_out)+"\n"+mt4Symbol.getBid());
			priceChart.addEntry(mt4Symbol);
			// The sell button was just checked, so buy is passed as false here.
			OnlineTradeUtil.setGuadanStopLoseWin(mt4Symbol,priceInput,maxStopLoseView,maxStopWinView,stopLoseInput,stopWinInput,buyInButton.isChecked());
		} else if (symbol instanceof MT4Symbol) {
			MT4Symbol mt4Symbolol = (MT4Symbol) symbol;
			buyInButton.setText(getString(R.string.buy_in)+"\n"+mt4Symbolol.getAsk());
			soldOutButton.setText(getString(R.string.sold_out)+"\n"+mt4Symbolol.getBid());
			priceChart.addEntry(mt4Symbolol);
			OnlineTradeUtil.setGuadanStopLoseWin(mt4Symbolol,priceInput,maxStopLoseView,maxStopWinView,stopLoseInput,stopWinInput,buyInButton.isChecked());
		}
		// This check only marks a non-positive price as an error; onClick checks the price again
		// before anything is sent.
		priceInput.setOnVerifyListener(new EditTextWithControl.OnVerifyListener(){
			@Override
			public void onVerify() {
				if (priceInput.getValue() <= 0) {
					priceInput.showError();
				}
			}
		});
		volumeInput.setOnVerifyListener(new EditTextWithControl.OnVerifyListener(){
			@Override
			public void onVerify() {
				validateVolume();
			}
		});
		stopLoseInput.setOnVerifyListener(new EditTextWithControl.OnVerifyListener(){
			@Override
			public void onVerify() {
				validateStopLimits();
			}
		});
		stopWinInput.setOnVerifyListener(new EditTextWithControl.OnVerifyListener(){
			@Override
			public void onVerify() {
				validateStopLimits();
			}
		});
		if (socket == null) {
			new FollowMeToast(getActivity(), R.string.network_not_connect);
		}
		return root;
	}

	/**
	 * Before stepping the stop inputs, recomputes their bounds from priceInput's value as read in
	 * the callback.
	 */
	private EditTextWithControl.OnClickListener clickListener = new EditTextWithControl.OnClickListener() {

		@Override
		public void onPlusClick() {
			if (symbol instanceof Symbol) {
				Symbol mt4Symbol = (Symbol) symbol;
				OnlineTradeUtil.setGuadanStopLoseWin(mt4Symbol,priceInput.getValue(),maxStopLoseView,maxStopWinView,stopLoseInput,stopWinInput,buyInButton.isChecked());
			} else if(symbol instanceof MT4Symbol){
				MT4Symbol mt4Symbolol = (MT4Symbol) symbol;
				OnlineTradeUtil.setGuadanStopLoseWin(mt4Symbolol,priceInput.getValue(),maxStopLoseView,maxStopWinView,stopLoseInput,stopWinInput,buyInButton.isChecked());
			}
			stopLoseInput.plus();
			stopWinInput.plus();
		}

		@Override
		public void onMiusClick() {
			if (symbol instanceof Symbol) {
				Symbol mt4Symbol = (Symbol) symbol;
				OnlineTradeUtil.setGuadanStopLoseWin(mt4Symbol,priceInput.getValue(),maxStopLoseView,maxStopWinView,stopLoseInput,stopWinInput,buyInButton.isChecked());
			} else if(symbol instanceof MT4Symbol){
				MT4Symbol mt4Symbolol = (MT4Symbol) symbol;
				OnlineTradeUtil.setGuadanStopLoseWin(mt4Symbolol,priceInput.getValue(),maxStopLoseView,maxStopWinView,stopLoseInput,stopWinInput,buyInButton.isChecked());
			}
			stopLoseInput.mius();
			stopWinInput.mius();
		}

	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Both branches do the same work for their type. The loop finds the index of the checked
		// child; picking the second child sets the price to the ask and orderType to 0.
		if (symbol instanceof Symbol) {
			Symbol mt4Symbol = (Symbol) symbol;
			StringUtils.setRadioButtonStyle(getActivity(),mt4Symbol,soldOutButton,buyInButton);
			for (int i = 0; i < group.getChildCount(); i++) {
				if (group.getChildAt(i).getId() == checkedId) {
					switch (i) {
					case 0:
						priceInput.setValue(mt4Symbol.getBid());
						orderType = 1;
						break;
					case 1:
						priceInput.setValue(mt4Symbol.getAsk());
						orderType = 0;
						break;
					}
				}
			}
			// Runs after the price is set, so the bounds follow the new direction and price.
			OnlineTradeUtil.setGuadanStopLoseWin(mt4Symbol, priceInput.getValue(), maxStopLoseView, maxStopWinView, stopLoseInput, stopWinInput, buyInButton.isChecked());
			return;
		}
		else if(symbol instanceof MT4Symbol){
			MT4Symbol mt4Symbol = (MT4Symbol) symbol;
			StringUtils.setRadioButtonStyle(getActivity(),mt4Symbol,soldOutButton,buyInButton);
			for (int i = 0; i < group.getChildCount(); i++) {
				if (group.getChildAt(i).getId() == checkedId) {
					switch (i) {
					case 0:
						priceInput.setValue(mt4Symbol.getBid());
						orderType = 1;
						break;
					case 1:
						priceInput.setValue(mt4Symbol.getAsk());
						orderType = 0;
						break;
					}
				}
			}
			OnlineTradeUtil.setGuadanStopLoseWin(mt4Symbol, priceInput.getValue(), maxStopLoseView, maxStopWinView, stopLoseInput, stopWinInput, buyInButton.isChecked());
			return;
		}

	}

	@Override
	public void onClick(View v) {
		// Users who are not logged in get no feedback; the click is ignored.
		if(!FollowMeApplication.isLoggedIn()){
			return;
		}
		switch (v.getId()) {
		case R.id.btn_confirm:
			if (socket != null) {
				// The request is built and serialized before validation, so buildOrderRequest runs
				// even when the order is then rejected.
				Object request = buildOrderRequest();
				String body = gson.toJson(request);

				boolean canBuyInOut = true;
				// The literal text "0." is rejected on its own; otherwise the price must lie in
				// (0, 100000], so 100000 passes and 100000.01 fails.
				if(TextUtils.equals(priceInput.getValueStr(),"0.")){
					priceInput.showError();
					canBuyInOut = false;
				}
				else if(priceInput.getValue() <= 0 || priceInput.getValue() > 100000){
					priceInput.showError();
					canBuyInOut = false;
				}
				else{
					// validateVolume always runs. Because of &&, the stop-limit and margin checks
					// run only if the checks before them passed, so a failed volume check skips
					// both.
					canBuyInOut = validateVolume();
					canBuyInOut = canBuyInOut&&validateStopLimits();
					canBuyInOut = canBuyInOut&&validateMargin();
				}
				if(canBuyInOut){
					// The waiting prompt is shown with closeLater(5) before the order is emitted;
					// a result event can dismiss it earlier.
					promptPopup.showAtLocation(v);
					promptPopup.closeLater(5);
					socket.emit("order", body);
				}
			}
			break;
		}
	}

	public final String getVolumeText(){
		// The value followed by the lot unit character "手".
		return this.volumeInput.getValue()+"手";
	}

	/**
	 * Subclass hook: returns true to let the order go ahead.
	 */
	protected abstract boolean validateStopLimits();

	protected abstract boolean validateVolume();

	protected abstract boolean validateMargin();

	/**
	 * Subclass hook: whatever it returns is serialized with Gson as the "order" payload.
	 */
	protected abstract Object buildOrderRequest();

	@Subscribe
	public void onEvent(ResultEventResponse event){
		// Any result event closes the prompt; it is not matched to a particular order.
		if (promptPopup != null && promptPopup.isShowing()) {
			promptPopup.dismiss();
		}
	}

	@Subscribe
	public void onEvent(MT4ResultEventResponse event){
		if (promptPopup != null && promptPopup.isShowing()) {
			promptPopup.dismiss();
		}
	}

	/**
	 * A Symbol matches on getOffersymb and an MT4Symbol on getSymbol. Each change is worked out
	 * before its setter replaces the old price: ask "1.1000" followed by event ask "1.1005" gives
	 * an askChange of about 0.0005. The new price is then stored through getStringByDigits using
	 * the symbol's digits, after which the chart, the stop bounds and the button styles are
	 * refreshed.
	 */
	@Subscribe
	public void onEvent(PriceEventResponse event){
		if (symbol instanceof Symbol) {
			Symbol mt4Symbol = (Symbol) symbol;
			if (TextUtils.equals(event.getOffersymb(),mt4Symbol.getOffersymb())) {
				mt4Symbol.setAskChange(Double.valueOf(event.getAsk())-Double.valueOf(mt4Symbol.getAsk()));
				mt4Symbol.setAsk(StringUtils.getStringByDigits(event.getAsk(),mt4Symbol.getDigits()));
				mt4Symbol.setBidChange(Double.valueOf(event.getBid())-Double.valueOf(mt4Symbol.getBid()));
				mt4Symbol.setBid(StringUtils.getStringByDigits(event.getBid(),mt4Symbol.getDigits()));
				priceChart.addEntry(mt4Symbol);
				OnlineTradeUtil.setGuadanStopLoseWin(mt4Symbol,priceInput.getValue(),maxStopLoseView,maxStopWinView,stopLoseInput,stopWinInput,buyInButton.isChecked());
				StringUtils.setRadioButtonStyle(getActivity(),mt4Symbol,soldOutButton,buyInButton);
			}
		}
		else if(symbol instanceof MT4Symbol){
			MT4Symbol mt4Symbol = (MT4Symbol) symbol;
			if (TextUtils.equals(event.getOffersymb(),mt4Symbol.getSymbol())) {
				mt4Symbol.setAskChange(Double.valueOf(event.getAsk())-Double.valueOf(mt4Symbol.getAsk()));
				mt4Symbol.setAsk(StringUtils.getStringByDigits(event.getAsk(),mt4Symbol.getDigits()));
				mt4Symbol.setBidChange(Double.valueOf(event.getBid())-Double.valueOf(mt4Symbol.getBid()));
				mt4Symbol.setBid(StringUtils.getStringByDigits(event.getBid(),mt4Symbol.getDigits()));
				priceChart.addEntry(mt4Symbol);
				OnlineTradeUtil.setGuadanStopLoseWin(mt4Symbol,priceInput.getValue(),maxStopLoseView,maxStopWinView,stopLoseInput,stopWinInput,buyInButton.isChecked());
				StringUtils.setRadioButtonStyle(getActivity(),mt4Symbol,soldOutButton,buyInButton);
			}
		}
	}
}
