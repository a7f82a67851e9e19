/*
 * Fills the order-form hooks of AbsMarketOrderFragment for one Symbol, passed under
 * "CONTENT_PARAMETER". It rejects stop levels on the wrong side of the displayed limits, lot
 * counts outside the symbol's bounds and failed margin checks, then builds a
 * GuadanOrderEventRequest of type 3. The symbol is re-read as a Symbol after the base onCreate has
 * set it.
 */
package com.solvator.followme.ui.fragment.onlinetrade;

import android.os.Bundle;
import android.text.TextUtils;

import java.math.BigDecimal;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.request.onlinetransaction.GuadanOrderEventRequest;
import com.solvator.followme.httpprotocol.socketio.AppSocket;
import com.solvator.followme.model.mine.onlinetx.Symbol;
import com.solvator.followme.utils.OnlineTradeUtil;

public class MarketOrderFragment extends AbsMarketOrderFragment {

  private Symbol symbol5;

  public static MarketOrderFragment newInstance(Symbol symbol) {
    MarketOrderFragment fragment = new MarketOrderFragment();
    Bundle args = new Bundle();
    args.putParcelable("CONTENT_PARAMETER", symbol);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Relies on super.onCreate having filled the base symbol field from the arguments; a null
    // there leaves symbol5 null.
    symbol5 = (Symbol) symbol;
  }

  private GuadanOrderEventRequest buildOrderRequest2() {
    GuadanOrderEventRequest request = new GuadanOrderEventRequest();
    // The current time in milliseconds serves as the request's oqid.
    request.setOqid(String.valueOf(System.currentTimeMillis()));
    request.setUserID(FollowMeApplication.currentUser.getId());
    request.setOfd(symbol5.getOfferid());
    request.setToken(AppSocket.getToken());
    request.setType(3);
    // Lots become integer hundredths and the rest is cut off: 0.015 lots gives 1, and 0.29 gives
    // 29.
    request.setIamt(new BigDecimal(String.valueOf(volumeInput.getValue())).movePointRight(2).intValue());
    request.setDrate(priceInput.getValue());
    request.setDxianjia(stopWinInput.getValue());
    request.setDzhisun(stopLoseInput.getValue());

    if (soldOutButton.isChecked()) {
      request.setBs("S");
    } else {
      request.setBs("B");
    }
    return request;
  }

  @Override
  protected final boolean validateStopLimits() {
    // Raw text "0." is rejected before any number is parsed.
    if (TextUtils.equals(stopLoseInput.getValueStr(), "0.")) {
      stopLoseInput.showError();
      return false;
    }

    if (TextUtils.equals(stopWinInput.getValueStr(), "0.")) {
      stopWinInput.showError();
      return false;
    }

    // The first character and all commas are dropped, so a label like ">1,234.50" parses as
    // 1234.5; other text makes Double.valueOf throw NumberFormatException.
    double min =
        Double.valueOf(maxStopLoseView.getText().toString().trim().substring(1).replace(",", ""));
    double max =
        Double.valueOf(maxStopWinView.getText().toString().trim().substring(1).replace(",", ""));
    double sloss = stopLoseInput.getValue();
    double sstop = stopWinInput.getValue();

    // Buying: a nonzero stop loss must be below min and a nonzero take profit above max; selling
    // reverses both. Zero means unset, and any value of 1,000,000 or more fails either way.
    if (buyInButton.isChecked()) {
      if (sloss >= min && sloss != 0 || sloss >= 1000000) {
        stopLoseInput.showError();
        return false;
      }

      if (sstop <= max && sstop != 0 || sstop >= 1000000) {
        stopWinInput.showError();
        return false;
      }

    } else {
      if (sloss <= min && sloss != 0 || sloss >= 1000000) {
        stopLoseInput.showError();
        return false;
      }

      if (sstop >= max && sstop != 0 || sstop >= 1000000) {
        stopWinInput.showError();
        return false;
      }
    }
    return true;
  }

  @Override protected final boolean validateVolume() {

    String sy = symbol5.getOffersymb();
    if (TextUtils.equals(volumeInput.getValueStr(), "0.")) {
      volumeInput.showError();
      return false;
    } else {
      // Uses the truncated lots from the request, so 0.015 entered becomes 1 hundredth, checked as
      // 0.01 lots.
      double doubleIamt = buildOrderRequest2().getIamt() * 1.0 / 100;
      double min = (symbol5.getMinQuantity() * 1.0);
      double max = (symbol5.getMaxQuantity() * 1.0);
      int base = symbol5.getBaseUnitSize();
      // Units become lots via the base size: max 10,000,000 with base 1,000 gives 100 lots, and
      // min 1,000 gives 0.01 lots.
      double maxLots = max / base / 100;
      double minLots = min / base / 100;

      // silver is counted in lots of 5000 regardless of the base unit size
      if (sy.equals("XAG/USD")) {
        maxLots = max / 5000;
        minLots = min / 5000;
      }

      if (doubleIamt < minLots) {

        volumeInput.setError(getString(R.string.error_min_shoushu));
        volumeInput.showError();
        return false;
      } else if (doubleIamt > maxLots) {
        volumeInput.setError(getString(R.string.error_max_shoushu));
        volumeInput.showError();
        return false;
      }
    }

    return true;
  }

  @Override protected final boolean validateMargin() {
    // The margin check receives the entered volume, not the truncated value that goes into the
    // request.
    return OnlineTradeUtil.mmrCheck(getActivity(), symbol5, volumeInput.getValue());
  }

  @Override protected final Object buildOrderRequest() {
    return buildOrderRequest2();
  }
}
