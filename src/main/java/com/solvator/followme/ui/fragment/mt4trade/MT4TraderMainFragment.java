/*
 * Opens the trading socket after trade login and routes its events into app-wide state.
 * onTradeLogin initializes AppSocket with the login data, connects and posts a SocketConnectEvent.
 * It then listens for "q" quotes, which are decoded from bytes, posted on EventBus and cached in
 * priceEvents, and for "result" order replies, which are shown in the popup and reposted for
 * subscribers such as MT4TakeOrderFragment. The static symbols and priceEvents maps are shared
 * with other screens and emptied in onDestroy. createFragments picks the tabs by login state.
 */
package com.solvator.followme.ui.fragment.mt4trade;

import androidx.fragment.app.Fragment;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.event.SocketConnectEvent;
import com.solvator.followme.httpprotocol.response.onlinetransaction.MT4ResultEventResponse;
import com.solvator.followme.httpprotocol.response.onlinetransaction.PriceEventResponse;
import com.solvator.followme.httpprotocol.response.onlinetransaction.TradeLoginResponse;
import com.solvator.followme.httpprotocol.socketio.AppSocket;
import com.solvator.followme.httpprotocol.socketio.Listener;
import com.solvator.followme.model.mine.onlinetx.MT4Symbol;
import com.solvator.followme.ui.fragment.onlinetrade.AbsTraderMainFragment;
import com.solvator.followme.ui.fragment.onlinetrade.OrderFragment;
import com.solvator.followme.ui.fragment.onlinetrade.TraderGraphFragment;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.utils.Protobuf2Model;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 主界面
 */
public class MT4TraderMainFragment extends AbsTraderMainFragment {
    /**
     * Map<Symbol> 所有的 Symbol
     */
    public static Map<String, MT4Symbol> symbols = new LinkedHashMap<>();
    /**
     * Map<PriceEventResponse> 所有的 Symbol 的报价
     */
    public static Map<String, PriceEventResponse> priceEvents = new LinkedHashMap<>();

    /**
     * Shows a result with empty flag and volume strings, unlike MT4TakeOrderFragment, which fills
     * them from the open price and its order form.
     */
    private void showOrderResult(String json) {
        MT4ResultEventResponse mt4ResultEventResponse = gson.fromJson(json, MT4ResultEventResponse.class);
        LogUtils.d("MT4ResultEventResponse: " + mt4ResultEventResponse.toString());
        popupWindow.show("", "", mt4ResultEventResponse);
    }

    @Override
    protected final void onTradeLogin(TradeLoginResponse.DataEntity dataEntity) throws Exception {
        // A logged-out session passes 0 in place of the user id.
        if (FollowMeApplication.isLoggedIn()) {
            AppSocket.init(dataEntity.getTradeUrl(), dataEntity.getToken(), FollowMeApplication.currentUser.getId(), dataEntity.getMT4Account());
        } else {
            AppSocket.init(dataEntity.getTradeUrl(), dataEntity.getToken(), 0, dataEntity.getMT4Account());
        }

        AppSocket.getInstance().connect();
        // Posted as soon as connect() returns; the "connect" listener below only logs.
        EventBus.getDefault().post(new SocketConnectEvent());

        AppSocket.getInstance().on("q", new Listener(getActivity(), new Listener.CallBack() {
            @Override
            public void call(Object... args) {
                try {
                    // The quote payload must be a byte array; a wrong type or a decoding error is
                    // printed and the quote is dropped.
                    byte[] bt = (byte[]) args[0];
                    PriceEventResponse priceEvent = Protobuf2Model.convertPriceEventResponse(bt);
                    EventBus.getDefault().post(priceEvent);

                    // Keeps only the latest quote per symbol name, overwriting the older one; the
                    // LinkedHashMap keeps the order in which names first arrived.
                    priceEvents.put(priceEvent.getOffersymb(), priceEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));

        AppSocket.getInstance().on("connect", new Listener(getActivity(), new Listener.CallBack() {

            @Override
            public void call(Object... args) {
                LogUtils.i("socket io connected");
            }

        }));

        AppSocket.getInstance().on("result", new Listener(getActivity(), new Listener.CallBack() {
            @Override
            public void call(Object... args) {
                LogUtils.i("订单事件返回结果 " + args[0].toString());
                showOrderResult(args[0].toString());
                // The payload is parsed a second time for the EventBus post, which
                // MT4TakeOrderFragment's onEvent receives on the main thread.
                MT4ResultEventResponse mt4ResultEventResponse = gson.fromJson(args[0].toString(), MT4ResultEventResponse.class);
                LogUtils.d("MT4ResultEventResponse: " + mt4ResultEventResponse.toString());
                EventBus.getDefault().post(mt4ResultEventResponse);
            }
        }));
    }

    @Override
    protected final Fragment[] createFragments() {
        MT4OnlineOrderFragment mt4OnlineOrderFragment = MT4OnlineOrderFragment.newInstance();
        TraderGraphFragment traderGraphFragment = TraderGraphFragment.newInstance(true);
        OrderFragment orderFragment = OrderFragment.newInstance();

        // Logged-in users get a third tab with an OrderFragment; the first two tabs are the same
        // either way.
        return FollowMeApplication.isLoggedIn() ?
                new Fragment[]{mt4OnlineOrderFragment, traderGraphFragment, orderFragment} :
                new Fragment[]{mt4OnlineOrderFragment, traderGraphFragment};
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The maps are static, so clearing them also empties what other screens, such as
        // MT4OnlineOrderFragment, have put there.
        if (symbols != null) {
            symbols.clear();
        }
        if (priceEvents != null) {
            priceEvents.clear();
        }
    }
}
