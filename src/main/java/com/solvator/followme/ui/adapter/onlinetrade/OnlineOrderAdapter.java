/*
 * Shows a list row for each Symbol in the given list whose selected flag is set, with its offer
 * symbol, bid, ask and spread. The constructor and every notifyDataSetChanged call rebuild the
 * filtered list from allSymbols, so flags changed on those objects elsewhere only show after a
 * notify. Rows reuse recycled views through a ViewHolder kept in the view tag. A tap on a row's
 * price area is passed to the listener from setOnPriceClickListener, only for a broker account, as
 * an index into the filtered list.
 */
package com.solvator.followme.ui.adapter.onlinetrade;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.model.mine.onlinetx.Symbol;
import com.solvator.followme.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OnlineOrderAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;

    private List<Symbol> allSymbols;

    public OnlineOrderAdapter(Context context, List<Symbol> allSymbols) {
        this.context = context;
        this.allSymbols = allSymbols;
        loadSelectedSymbols();
    }

    /**
     * Refills selectedSymbols in allSymbols order with only the selected items; clearing first
     * keeps repeated calls from adding duplicates. It works from the constructor because the
     * selectedSymbols initializer runs before the constructor body.
     */
    private void loadSelectedSymbols() {
        selectedSymbols.clear();
        for (Symbol symbol : allSymbols) {
            if (symbol.isSelected()) {
                selectedSymbols.add(symbol);
            }
        }

    }


    private OnPriceClickListener priceClickListener;

    /**
     * Filtered list that getCount, getItem and getView index into.
     */
    private List<Symbol> selectedSymbols = new ArrayList<>();

    public final void setOnPriceClickListener(OnPriceClickListener priceClickListener) {
        this.priceClickListener = priceClickListener;
    }

    @Override
    public int getCount() {
        return selectedSymbols.size();
    }

    @Override
    public Object getItem(int position) {
        return selectedSymbols.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the filtered list, not a property of the symbol.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Symbol symbol = selectedSymbols.get(position);
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_online_tx_main, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A NullPointerException from any binding call is only printed, so one row with missing
        // data does not stop the list; calls after the failing one are skipped for that row.
        try {
            holder.symbolText.setText(symbol.getOffersymb());
            StringUtils.setOnlineTxTextStyle(holder.bidText, symbol.getBid(), symbol.getBidChange());
            StringUtils.setOnlineTxTextStyle(holder.askText, symbol.getAsk(), symbol.getAskChange());
            StringUtils.setDiancha(holder.spreadText, symbol);
            // The container keeps the position as its tag for onClick to read.
            holder.container.setTag(position);
            holder.container.setOnClickListener(this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return view;
    }


    @Override
    public void notifyDataSetChanged() {
        // The filter is rebuilt before the base class asks the list to redraw.
        loadSelectedSymbols();
        super.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        if (FollowMeApplication.isBrokerAccount()) {
            if (priceClickListener != null) {
                // Unboxes the Integer set in getView; it indexes selectedSymbols, not allSymbols.
                int position = (int) v.getTag();
                priceClickListener.onPriceClick(position);
            }
        }
    }

    /**
     * Holds the five looked-up views of one inflated row so a recycled row needs no findViewById.
     */
    private static class ViewHolder {
        TextView bidText;
        TextView askText;
        TextView spreadText;
        TextView symbolText;
        FrameLayout container;

        ViewHolder(View view) {
            bidText = (TextView) view.findViewById(R.id.tv_left);
            askText = (TextView) view.findViewById(R.id.tv_right);
            spreadText = (TextView) view.findViewById(R.id.tv_center);
            symbolText = (TextView) view.findViewById(R.id.tv_offersymb);
            container = (FrameLayout) view.findViewById(R.id.fl_container);

        }

    }
}
