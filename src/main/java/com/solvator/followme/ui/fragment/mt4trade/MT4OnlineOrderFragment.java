/*
 * Lists the MT4 symbols, keeps their quotes current and opens a detail screen for a chosen one.
 * reloadData registers an "sl" listener with once and then, on a Timer thread, emits "sl" requests
 * until a reply has been handled or three attempts have passed. The listener parses the reply into
 * MT4Symbol objects, applies the saved selections, refreshes the adapter and rebuilds the symbol
 * popup. onPriceUpdate changes ask and bid in place on the same list. Positions passed to
 * onItemSelected and openOrderDetail count selected symbols only, so both map or filter them
 * first.
 */
package com.solvator.followme.ui.fragment.mt4trade;

import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.data.shareprefernce.SymbolSelectSharePre;
import com.solvator.followme.httpprotocol.mt4.SymbolItem;
import com.solvator.followme.httpprotocol.response.onlinetransaction.PriceEventResponse;
import com.solvator.followme.httpprotocol.socketio.AppSocket;
import com.solvator.followme.httpprotocol.socketio.Listener;
import com.solvator.followme.model.mine.onlinetx.MT4Symbol;
import com.solvator.followme.ui.activities.mine.onlinetrade.NoTradeDetailActivity;
import com.solvator.followme.ui.activities.mine.onlinetrade.OnlineOrderDetailActivity;
import com.solvator.followme.ui.adapter.onlinetrade.MT4OnlineOrderAdapter;
import com.solvator.followme.ui.adapter.onlinetrade.OnPriceClickListener;
import com.solvator.followme.ui.fragment.onlinetrade.AbsOnlineOrderFragment;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.utils.Protobuf2Model;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.widget.popupwindows.MT4SelectSymbolPopupWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class MT4OnlineOrderFragment extends AbsOnlineOrderFragment {

    /**
     * Holds every symbol from the last reply, selected or not; it is refilled in place, and this
     * same object is given to the adapter and the popup.
     */
    ArrayList<MT4Symbol> symbols = new ArrayList<>();

    Gson gson = new Gson();
    private Timer timer = new Timer();

    public static MT4OnlineOrderFragment newInstance() {
        return new MT4OnlineOrderFragment();
    }

    @Override
    protected final BaseAdapter createAdapter() {
        // Price taps open the detail screen with flag 0, while item selection may use flag 1.
        MT4OnlineOrderAdapter adapter = new MT4OnlineOrderAdapter(getActivity(), symbols);
        adapter.setOnPriceClickListener(new OnPriceClickListener() {
            @Override
            public final void onPriceClick(int position) {
                openOrderDetail(position, 0);
            }
        });

        return adapter;
    }

    @Override
    protected final void onItemSelected(int position) {
        // Nothing happens while the list is empty. Broker accounts go to the order detail with
        // flag 1; others open NoTradeDetailActivity on the full list.
        if (symbols != null && symbols.size() > 0) {
            if (FollowMeApplication.isBrokerAccount()) {
                openOrderDetail(position, 1);
            } else {
                // The position counts selected symbols only; it is mapped onto the full list.
                int fullIndex = position;
                // Example: with [A selected, B not, C selected] and position 1, A counts as 0, B
                // is skipped and C counts as 1, so fullIndex is 2. If fewer than position + 1
                // symbols are selected, fullIndex stays equal to position.
                for (int i = 0, seen = 0; i < symbols.size(); i++) {
                    if (symbols.get(i).isSelected() && seen++ == position) {
                        fullIndex = i;
                        break;
                    }
                }
                NoTradeDetailActivity.launch(getActivity(), symbols, fullIndex);
            }
        }
    }

    /**
     * Builds the selected-only list so that position indexes it; position must be below the number
     * of selected symbols, or get throws IndexOutOfBoundsException. The stored priceHistory entry
     * for the symbol's name goes along to the detail screen.
     */
    final void openOrderDetail(int position, int flag) {
        ArrayList<MT4Symbol> selected = new ArrayList<>();
        for (MT4Symbol symbol : symbols) {
            if (symbol.isSelected()) {
                selected.add(symbol);
            }
        }
        MT4Symbol s = selected.get(position);

        OnlineOrderDetailActivity.launch(getActivity(), s, flag, priceHistory.get(s.getSymbol()));
    }

    @Override
    protected final void onPriceUpdate(PriceEventResponse priceEventResponse) {
        // Every symbol with the quote's name is updated; a quote for an unknown name changes
        // nothing.
        for (MT4Symbol symbol : symbols) {
            if (TextUtils.equals(symbol.getSymbol(), priceEventResponse.getOffersymb())) {
                // Each change is taken from the stored price before it is overwritten, e.g. a
                // stored ask of 1.1050 and a new ask of 1.1052 give an askChange of about 0.0002.
                // The new price is then stored rounded to the symbol's digits.
                symbol.setAskChange(Double.valueOf(priceEventResponse.getAsk()) - Double.valueOf(symbol.getAsk()));
                symbol.setAsk(StringUtils.getStringByDigits(priceEventResponse.getAsk(), symbol.getDigits()));
                symbol.setBidChange(Double.valueOf(priceEventResponse.getBid()) - Double.valueOf(symbol.getBid()));
                symbol.setBid(StringUtils.getStringByDigits(priceEventResponse.getBid(), symbol.getDigits()));
            }
        }
    }

    @Override
    protected final void reloadData() {
        // Without a socket instance nothing is requested, and the loading view is left as it is.
        if (AppSocket.getInstance() != null) {
            // A one-element array lets the listener and the timer task share a flag that a
            // captured local variable could not change.
            final boolean[] loaded = {false};

            AppSocket.getInstance().once("sl", new Listener(getActivity(), new Listener.CallBack() {
                @Override
                public void call(Object... args) {
                    try {
                        LogUtils.d("MT4_SYMBOL_LIST:" + args[0].toString());
                        Map<String, SymbolItem> symbolItemMap;
                        Type mapType = new TypeToken<Map<String, SymbolItem>>() {
                        }.getType();
                        symbolItemMap = gson.fromJson(args[0].toString(), mapType);
                        Set<Map.Entry<String, SymbolItem>> entrySet = symbolItemMap.entrySet();
                        Iterator<Map.Entry<String, SymbolItem>> iterator = entrySet.iterator();
                        // Cleared only after parsing succeeds, so a malformed reply keeps the
                        // previous list.
                        symbols.clear();
                        while (iterator.hasNext()) {
                            Map.Entry<String, SymbolItem> symbolItemEntry = iterator.next();
                            //转换
                            MT4Symbol symbol = Protobuf2Model.convertMT4Symbol(symbolItemEntry.getValue());
                            symbols.add(symbol);
                            // Also fills MT4TraderMainFragment's shared map by name, overwriting
                            // any earlier entry of that name; names missing from this reply stay
                            // in that map.
                            MT4TraderMainFragment.symbols.put(symbol.getSymbol(), symbol);
                            iterator.remove();
                        }

                        HashMap<String, Boolean> selected = SymbolSelectSharePre.getSymbolSelections(getActivity());
                        for (MT4Symbol s : symbols) {
                            Boolean value = selected.get(s.getSymbol());
                            // A symbol with no saved choice counts as selected.
                            s.setSelected(value == null ? true : value);
                        }

                        adapter.notifyDataSetChanged();
                        loadingView.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);

                        popupWindow = new MT4SelectSymbolPopupWindow(getActivity(), symbols);

                        // Set last, after the views are updated, so the timer stops emitting only
                        // once a reply has been fully handled.
                        loaded[0] = true;
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                        // loaded stays false here, so the timer emits again on any ticks it has
                        // left.
                        loadingView.loadFail(1);
                    }
                }
            }));

            //三次重试
            timer.schedule(new TimerTask() {
                private int runCount = 0;

                @Override
                public void run() {
                    // Ticks run on the timer thread at 0.1 s, 3.1 s and 6.1 s, then once more
                    // at 9.1 s, when the task cancels itself; only the first three may emit.
                    runCount++;
                    // On the fourth tick the task cancels itself and reports failure if no reply
                    // was handled. View.post runs loadFail on the UI thread, because this code
                    // runs on the timer thread.
                    if (runCount > 3) {
                        cancel();
                        if (!loaded[0] && loadingView != null) {
                            loadingView.post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingView.loadFail(1);
                                }
                            });
                        }
                    } else {
                        if (!loaded[0]) {
                            if (AppSocket.getInstance() != null) {
                                String jsonParam = null;

                                // Logged-out users send a null payload; logged-in users send their
                                // token and user id as JSON.
                                if (FollowMeApplication.isLoggedIn()) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("token", AppSocket.getToken());
                                    map.put("userID", String.valueOf(FollowMeApplication.currentUser.getId()));
                                    map.put("symbol", "");
                                    jsonParam = gson.toJson(map);
                                }

                                AppSocket.getInstance().emit("sl", jsonParam);
                            } else {
                                // A missing socket reports failure, but the task keeps ticking and
                                // may still emit later.
                                loadingView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingView.loadFail(1);
                                    }
                                });
                            }
                        }
                    }
                }
            }, 100, 3000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the retry task and the timer thread when the fragment goes away.
        if (timer != null) {
            timer.cancel();
        }
    }
}
