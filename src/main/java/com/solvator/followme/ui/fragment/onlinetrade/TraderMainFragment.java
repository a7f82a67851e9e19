/*
 * Opens the trading socket after login and routes its messages. Price updates are posted to the
 * EventBus and cached by symbol. Order results are matched to a known instrument by offer id,
 * shown in a popup and posted as well. Two static maps hold the latest price per symbol and the
 * known instruments, shared with any code that reads them, and both are emptied when this fragment
 * is destroyed. The set of child pages depends on whether a user is logged in.
 */
package com.solvator.followme.ui.fragment.onlinetrade;

import androidx.fragment.app.Fragment;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.event.SocketConnectEvent;
import com.solvator.followme.httpprotocol.response.onlinetransaction.PriceEventResponse;
import com.solvator.followme.httpprotocol.response.onlinetransaction.ResultEventResponse;
import com.solvator.followme.httpprotocol.response.onlinetransaction.TradeLoginResponse;
import com.solvator.followme.httpprotocol.socketio.AppSocket;
import com.solvator.followme.httpprotocol.socketio.Listener;
import com.solvator.followme.model.mine.onlinetx.Symbol;
import com.solvator.basiclib.utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*
* 展示行情
* */
public class TraderMainFragment extends AbsTraderMainFragment {


    /**
     * Latest price per offer symbol; each price message replaces the entry for its symbol, while
     * iteration order follows first arrival.
     */
    public static Map<String, PriceEventResponse> priceMap = new LinkedHashMap<>();

    /**
     * Nothing in this class adds to it; here it is only searched by offer id and cleared.
     */
    public static Map<String, Symbol> symbolMap = new LinkedHashMap<>();

    @Override
    protected final void onTradeLogin(TradeLoginResponse.DataEntity data) throws Exception {

        //连接socket
        AppSocket.init(data.getTradeUrl(),
                data.getToken(),
                FollowMeApplication.currentUser.getId(),
                data.getMT4Account()
        );
        // Connects once init has this login's trade URL, token, user id and account, then
        // announces the connection on the EventBus.
        AppSocket.getInstance().connect();
        EventBus.getDefault().post(new SocketConnectEvent());

        //监听事件
        AppSocket.getInstance().on("price", new Listener(getActivity(),new Listener.CallBack() {
            @Override
            public void call(Object... args) {
                PriceEventResponse response = gson.fromJson(args[0].toString(),PriceEventResponse.class);
                // The posted object and the cached one are the same instance.
                EventBus.getDefault().post(response);
                priceMap.put(response.getOffersymb(),response);
            }
        }));

        AppSocket.getInstance().on("result", new Listener(getActivity(),new Listener.CallBack() {
            @Override
            public void call(Object... args) {
                LogUtils.i("订单事件返回结果 " + args[0].toString());
                ResultEventResponse order = gson.fromJson(args[0].toString(), ResultEventResponse.class);
                String ofd = order.getOfd();
                Symbol itemEntity = null;

                // Linear scan for the instrument whose offer id equals the result's ofd; with no
                // match the popup gets an empty name.
                for (String key : symbolMap.keySet()) {
                    Symbol candidate = symbolMap.get(key);
                    if (candidate.getOfferid().equals(ofd)) {
                        itemEntity = candidate;
                        break;
                    }
                }
                String name = itemEntity == null ? "" : itemEntity.getOffersymb();
                // The amount is turned into text by appending an empty string, so an iamt of 2 is
                // shown as "2".
                popupWindow.show(name, order.getIamt() + "", order);
                ResultEventResponse response = gson.fromJson(args[0].toString(),ResultEventResponse.class);
                EventBus.getDefault().post(response);
            }
        }));

        AppSocket.getInstance().on("connect", new Listener(getActivity(),new Listener.CallBack() {
            @Override
            public void call(Object... args) {
                LogUtils.i("socket io connected");
            }
        }));

    }

    @Override
    protected final Fragment[] createFragments(){
        OnlineOrderFragment orderFragment = OnlineOrderFragment.newInstance();
        TraderGraphFragment graphFragment = TraderGraphFragment.newInstance(false);
        OrderFragment hisOrderFragment = OrderFragment.newInstance();

        // Logged-in users get a third page for order history; guests see only the order and chart
        // pages.
        if (FollowMeApplication.isLoggedIn()) {
            return new Fragment[]{orderFragment,graphFragment,hisOrderFragment};
        }else {
            return new Fragment[]{orderFragment,graphFragment};
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (symbolMap != null) {
            symbolMap.clear();
        }
        if (priceMap != null) {
            priceMap.clear();
        }
    }
}
