/*
 * Supplies the order builder and the stop, volume and margin checks that AbsMarketPriceFragment
 * calls for one MT4Symbol. The checks pass the form's inputs and the symbol to OnlineTradeUtil,
 * and createOrder turns the inputs and a side letter into an MT4GuadanOrderRequest with code 210
 * and no price. onCreate casts the inherited symbol to MT4Symbol, so the checks depend on it
 * having run.
 */
package com.solvator.followme.ui.fragment.mt4trade;

import android.os.Bundle;
import android.text.TextUtils;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.httpprotocol.request.onlinetransaction.MT4GuadanOrderRequest;
import com.solvator.followme.httpprotocol.socketio.AppSocket;
import com.solvator.followme.model.mine.onlinetx.MT4Symbol;
import com.solvator.followme.ui.fragment.onlinetrade.AbsMarketPriceFragment;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.utils.OnlineTradeUtil;

public class MT4MarketPriceFragment extends AbsMarketPriceFragment {

    private MT4Symbol symbol4;

    public static MT4MarketPriceFragment newInstance(MT4Symbol symbol4) {
        MT4MarketPriceFragment fragment = new MT4MarketPriceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CONTENT_PARAMETER", symbol4);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A cmd of "B" maps to 0, and every other value, null included, maps to 1. Any exception is
     * logged and the request is returned partly filled, so callers always get a non-null object.
     */
    @Override
    protected final Object createOrder(String cmd) {
        MT4GuadanOrderRequest guadanOrderRequest = new MT4GuadanOrderRequest();
        try {
            guadanOrderRequest.setCode(210);

            // The symbol name comes from the inherited symbolName field, not from symbol4.
            guadanOrderRequest.setSymbol(symbolName);
            guadanOrderRequest.setToken(AppSocket.getToken());
            guadanOrderRequest.setTqid(System.currentTimeMillis() + "");
            guadanOrderRequest.setUserID(FollowMeApplication.currentUser.getId());
            // Volume is scaled by 100 and rounded, e.g. 0.01 becomes 1.
            guadanOrderRequest.setVolume((int) Math.round(volumeInput.getValue() * 100));
            // Zero stop-loss or take-profit inputs are sent as null.
            guadanOrderRequest.setSl(stopLoseInput.getValue() == 0 ? null : stopLoseInput.getValue());
            guadanOrderRequest.setTp(stopWinInput.getValue() == 0 ? null : stopWinInput.getValue());

            if (TextUtils.equals("B", cmd)) {
                guadanOrderRequest.setCmd(0);
            } else {
                guadanOrderRequest.setCmd(1);
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

        return guadanOrderRequest;
    }

    @Override
    protected final boolean checkStopLevels() {
        // buyRadio decides which side the stop limits are checked for.
        return OnlineTradeUtil.checkStopLimit(stopLoseInput, stopWinInput, maxStopLoseView, maxStopWinView, buyRadio.isChecked());
    }

    @Override
    protected final boolean checkVolume() {
        return OnlineTradeUtil.shoushuCheck(symbol4, volumeInput);
    }

    @Override
    protected final boolean checkMargin() {
        // orderDirection is passed as is, with the unscaled volume.
        return OnlineTradeUtil.mmrCheck(getActivity(), symbol4, orderDirection, volumeInput.getValue());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the inherited symbol is not an MT4Symbol.
        symbol4 = (MT4Symbol) symbol;
    }
}
