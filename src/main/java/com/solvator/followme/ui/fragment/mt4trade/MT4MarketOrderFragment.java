/*
 * Supplies the checks and the request builder that AbsMarketOrderFragment calls for one MT4Symbol.
 * The three checks pass the symbol and the form's stop, volume and margin inputs to
 * OnlineTradeUtil. buildOrderRequest copies price, symbol, session token, user id, volume, stops
 * and side into an MT4GuadanOrderRequest with code 213. The symbol is cast from the inherited
 * field in onCreate, so these methods depend on onCreate having run.
 */
package com.solvator.followme.ui.fragment.mt4trade;

import android.os.Bundle;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.httpprotocol.request.onlinetransaction.MT4GuadanOrderRequest;
import com.solvator.followme.httpprotocol.socketio.AppSocket;
import com.solvator.followme.model.mine.onlinetx.MT4Symbol;
import com.solvator.followme.ui.fragment.onlinetrade.AbsMarketOrderFragment;
import com.solvator.followme.utils.OnlineTradeUtil;

public class MT4MarketOrderFragment extends AbsMarketOrderFragment {

    /**
     * Typed copy of the inherited symbol; it stays null until onCreate.
     */
    private MT4Symbol symbol3;

    /**
     * Stores the symbol under "CONTENT_PARAMETER" in the arguments, which the framework keeps when
     * it recreates the fragment.
     */
    public static MT4MarketOrderFragment newInstance(MT4Symbol symbol3) {
        MT4MarketOrderFragment fragment = new MT4MarketOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CONTENT_PARAMETER", symbol3);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected final boolean validateStopLimits() {
        // The last argument tells the check whether the buy side is chosen.
        return OnlineTradeUtil.checkStopLimit(stopLoseInput, stopWinInput, maxStopLoseView, maxStopWinView, buyInButton.isChecked());
    }

    @Override
    protected final boolean validateVolume() {
        return OnlineTradeUtil.shoushuCheck(symbol3, volumeInput);
    }

    @Override
    protected final boolean validateMargin() {
        // The margin check gets the raw volume, not the value scaled by 100 that goes into the
        // request.
        return OnlineTradeUtil.mmrCheck(getActivity(), symbol3, orderType, volumeInput.getValue());
    }

    @Override
    protected final Object buildOrderRequest() {
        MT4GuadanOrderRequest guadanOrderRequest = new MT4GuadanOrderRequest();
        // This form sends code 213 and includes a price, where MT4MarketPriceFragment sends 210
        // without one.
        guadanOrderRequest.setCode(213);

        guadanOrderRequest.setPrice(priceInput.getValue());
        guadanOrderRequest.setSymbol(symbol3.getSymbol());
        guadanOrderRequest.setToken(AppSocket.getToken());
        // The tqid is the current time in milliseconds as a decimal string.
        guadanOrderRequest.setTqid(System.currentTimeMillis() + "");
        guadanOrderRequest.setUserID(FollowMeApplication.currentUser.getId());
        // The volume is sent as an int hundred times the input, e.g. 1.5 becomes 150; the product
        // is rounded to the nearest whole unit.
        guadanOrderRequest.setVolume((int) Math.round(volumeInput.getValue() * 100));
        // An input of 0 means no stop: null is sent instead of 0, and the take-profit field on the
        // next line follows the same rule.
        guadanOrderRequest.setSl(stopLoseInput.getValue() == 0 ? null : stopLoseInput.getValue());
        guadanOrderRequest.setTp(stopWinInput.getValue() == 0 ? null : stopWinInput.getValue());

        // Cmd is 1 only when soldOutButton is checked; any other state, including neither button
        // checked, sends 0.
        if (soldOutButton.isChecked()) {
            guadanOrderRequest.setCmd(1);
        } else {
            guadanOrderRequest.setCmd(0);
        }

        return guadanOrderRequest;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        symbol3 = (MT4Symbol) symbol;
    }
}
