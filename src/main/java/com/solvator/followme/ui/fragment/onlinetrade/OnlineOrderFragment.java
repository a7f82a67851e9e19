/*
 * Lists trading symbols. Loads them, applies the user's saved on/off selections, keeps their ask
 * and bid prices current from price events, and opens a detail screen when an item or price is
 * tapped. reloadData fills the shared symbols list that the adapter, the selection popup and both
 * detail launches read. Taps are resolved against the selected-only view of that list: broker
 * accounts reach the order detail, while other accounts reach a read-only detail over the full
 * list.
 */
package com.solvator.followme.ui.fragment.onlinetrade;

import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.business.OnlineTxService;
import com.solvator.followme.business.ResponseHandler;
import com.solvator.followme.data.shareprefernce.SymbolSelectSharePre;
import com.solvator.followme.httpprotocol.response.onlinetransaction.PriceEventResponse;
import com.solvator.followme.model.mine.onlinetx.Symbol;
import com.solvator.followme.ui.activities.mine.onlinetrade.NoTradeDetailActivity;
import com.solvator.followme.ui.activities.mine.onlinetrade.OnlineOrderDetailActivity;
import com.solvator.followme.ui.adapter.onlinetrade.OnPriceClickListener;
import com.solvator.followme.ui.adapter.onlinetrade.OnlineOrderAdapter;
import com.solvator.followme.widget.popupwindows.SelectSymbolPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;

public class OnlineOrderFragment extends AbsOnlineOrderFragment {

    public static OnlineOrderFragment newInstance() {
        OnlineOrderFragment matchFragment = new OnlineOrderFragment();
        return matchFragment;
    }

    @Override
    protected final void reloadData() {
        new OnlineTxService().getSymbolList(getActivity(), requestQueue, new ResponseHandler() {
            @Override
            public void onSuccess(Object data) {
                // The map values are appended to symbols, and the whole map is also merged into
                // TraderMainFragment's static symbolMap, which is visible outside this fragment.
                HashMap<String, Symbol> map = (HashMap) data;
                symbols.addAll((map).values());
                TraderMainFragment.symbolMap.putAll(map);

                // A symbol with no saved entry counts as selected, so with empty preferences every
                // symbol is selected.
                HashMap<String, Boolean> symbolSelections = SymbolSelectSharePre.getSymbolSelections(getActivity());
                for (Symbol symbol : symbols) {
                    Boolean isSelected = symbolSelections.get(symbol.getOffersymb());
                    symbol.setIsSelected(isSelected == null ? true : isSelected);
                }
                adapter.notifyDataSetChanged();
                loadingView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                // The popup is built only here, after symbols has been filled.
                popupWindow = new SelectSymbolPopupWindow(getActivity(), symbols);
            }

            @Override
            public void onError(String error) {
                loadingView.loadFail(1);
            }

        }, TAG);
    }

    @Override
    protected final BaseAdapter createAdapter() {
        OnlineOrderAdapter adapter = new OnlineOrderAdapter(getActivity(), symbols);
        adapter.setOnPriceClickListener(new OnPriceClickListener() {
            @Override
            public void onPriceClick(int groupIndex) {
                // groupIndex goes straight to openDetail with 0 as the second argument, so it is
                // treated as a position among selected symbols.
                openDetail(groupIndex, 0);
            }
        });
        return adapter;
    }

    ArrayList<Symbol> symbols = new ArrayList<>();

    @Override
    protected final void onItemSelected(int position) {
        // Taps that arrive before any data has loaded are ignored.
        if (symbols == null || symbols.size() <= 0) {
            return;
        }
        if (FollowMeApplication.isBrokerAccount()) {
            openDetail(position, 1);
        } else {
            // Non-broker accounts get the full list, with position mapped from the selected-only
            // list onto it.
            int fullIndex = position;
            // If the flags are [selected, not selected, selected] and position is 1: at i=0, seen
            // goes 0→1 with no match. At i=1, the && short-circuits, so seen stays 1. At i=2, seen
            // is 1, which matches, so fullIndex=2. With no match, position is kept.
            for (int i = 0, seen = 0; i < symbols.size(); i++) {
                if (symbols.get(i).isSelected() && seen++ == position) {
                    fullIndex = i;
                    break;
                }
            }
            NoTradeDetailActivity.launch(getActivity(), symbols, fullIndex);
        }
    }

    @Override
    protected final void onPriceUpdate(PriceEventResponse response) {
        for (Symbol symbol : symbols) {
            if (TextUtils.equals(symbol.getOffersymb(), response.getOffersymb())) {
                // The change is the new value minus the stored one, taken before setAsk overwrites
                // it. Each symbol whose offer symbol matches is updated. Double.valueOf throws on
                // non-numeric strings.
                double ask = Double.valueOf(response.getAsk()) - Double.valueOf(symbol.getAsk());
                symbol.setAskChange(ask);
                symbol.setAsk(response.getAsk());

                ask = Double.valueOf(response.getBid()) - Double.valueOf(symbol.getBid());
                symbol.setBidChange(ask);
                symbol.setBid(response.getBid());
            }
        }
    }

    // position indexes the list of selected symbols only
    final void openDetail(int position, int index) {
        // The selected-only list is rebuilt on each call so that position indexes the same view as
        // the adapter. A position out of range throws IndexOutOfBoundsException.
        ArrayList<Symbol> selectedSymbols = new ArrayList<>();
        for (Symbol symbol : symbols) {
            if (symbol.isSelected()) {
                selectedSymbols.add(symbol);
            }
        }
        Symbol symbol = selectedSymbols.get(position);
        OnlineOrderDetailActivity.launch(getActivity(), symbol, index, priceHistory.get(symbol.getOffersymb()));
    }


}
