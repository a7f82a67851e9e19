/*
 * Fills the check and build hooks of AbsMarketPriceFragment for one Symbol passed under
 * "CONTENT_PARAMETER". The stop-level, lot-count and margin checks go to OnlineTradeUtil, and
 * createOrder builds an OpenOrderRequest of type 1 for the side it is given. The symbol is re-read
 * as a Symbol after the base onCreate has set it.
 */
package com.solvator.followme.ui.fragment.onlinetrade;

import android.os.Bundle;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.httpprotocol.request.onlinetransaction.OpenOrderRequest;
import com.solvator.followme.httpprotocol.socketio.AppSocket;
import com.solvator.followme.model.mine.onlinetx.Symbol;
import com.solvator.followme.utils.OnlineTradeUtil;

public class MarketPriceFragment extends AbsMarketPriceFragment {

  private Symbol symbol6;

  public static MarketPriceFragment newInstance(Symbol symbol) {
    MarketPriceFragment fragment = new MarketPriceFragment();
    Bundle args = new Bundle();
    args.putParcelable("CONTENT_PARAMETER", symbol);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Relies on super.onCreate having set the base symbol field before this cast.
    symbol6 = (Symbol) symbol;
  }

  @Override
  protected final Object createOrder(String BS) {
    OpenOrderRequest request = new OpenOrderRequest();
    request.setTqid(String.valueOf(System.currentTimeMillis()));
    request.setUserID(FollowMeApplication.currentUser.getId());
    request.setOfd(symbol6.getOfferid());
    request.setToken(AppSocket.getToken());
    request.setType(1);
    // Rounded to integer hundredths of a lot.
    request.setIamt((int) Math.round(volumeInput.getValue() * 100.0));
    // Stop levels are sent only while the switch is open; otherwise the request keeps whatever
    // defaults it has.
    if (switchView.isOpened()) {
      request.setDzhisun(stopLoseInput.getValue());
      request.setDxianjia(stopWinInput.getValue());
    }
    // The side comes from the caller, not from the radio buttons read in checkStopLevels.
    request.setBS(BS);
    return request;
  }

  @Override
  protected final boolean checkStopLevels() {
    return OnlineTradeUtil.checkStopLimit(stopLoseInput, stopWinInput, maxStopLoseView,
        maxStopWinView, buyRadio.isChecked());
  }

  @Override
  protected final boolean checkVolume() {
    return OnlineTradeUtil.shoushuCheck(symbol6, volumeInput);
  }

  @Override
  protected final boolean checkMargin() {
    return OnlineTradeUtil.mmrCheck(getActivity(), symbol6, volumeInput.getValue());
  }
}
