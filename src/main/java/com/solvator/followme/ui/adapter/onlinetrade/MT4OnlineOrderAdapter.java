/*
 * Shows a list row for each MT4Symbol in the given list whose selected flag is set. Each row shows
 * the symbol name, bid, ask and spread. The constructor and every notifyDataSetChanged call
 * rebuild the filtered list from allSymbols, so selected flags changed on those objects elsewhere
 * only show after a notify. Rows reuse recycled views through a ViewHolder kept in the view tag. A
 * tap on a row's price area is passed to the listener set with setOnPriceClickListener, as an
 * index into the filtered list, but only for a broker account.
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
import com.solvator.followme.model.mine.onlinetx.MT4Symbol;
import com.solvator.followme.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MT4OnlineOrderAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;

    /**
     * The caller's full list, held by reference, so edits the caller makes to it are picked up on
     * the next rebuild.
     */
    private List<MT4Symbol> allSymbols;

    public MT4OnlineOrderAdapter(Context context, List<MT4Symbol> allSymbols) {
        this.context = context;
        this.allSymbols = allSymbols;
        loadSelectedSymbols();
    }

    /**
     * Refills selectedSymbols in the order of allSymbols, keeping only selected items; clearing
     * first stops repeated calls from adding duplicates. It can run from the constructor because
     * field initializers, including the selectedSymbols list, run before the constructor body.
     */
    private void loadSelectedSymbols() {
        selectedSymbols.clear();
        for (MT4Symbol mt4Symbol : allSymbols) {
            if (mt4Symbol.isSelected()) {
                selectedSymbols.add(mt4Symbol);
            }
        }

    }


    private OnPriceClickListener priceClickListener;

    /**
     * Filtered view that getCount, getItem and getView index into; an empty result gives an empty
     * list.
     */
    private List<MT4Symbol> selectedSymbols = new ArrayList<>();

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
        // The id is the row position in the filtered list, so the same symbol gets a new id when
        // the selection before it changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        MT4Symbol MT4Symbol = selectedSymbols.get(position);
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_online_tx_main, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A NullPointerException while binding is only printed, so one row with missing data does
        // not stop the list. Price fields after the failing call are left blank.
        try {
            // The position tag and click listener are set before any data call, so the row stays
            // clickable even if binding throws.
            holder.container.setTag(position);
            holder.container.setOnClickListener(this);
            holder.bidText.setText("");
            holder.askText.setText("");
            holder.spreadText.setText("");
            holder.symbolText.setText(MT4Symbol.getSymbol());
            StringUtils.setOnlineTxTextStyle(holder.bidText, MT4Symbol.getBid(), MT4Symbol.getBidChange());
            StringUtils.setOnlineTxTextStyle(holder.askText, MT4Symbol.getAsk(), MT4Symbol.getAskChange());
            StringUtils.setDiancha(holder.spreadText, MT4Symbol);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return view;
    }


    @Override
    public void notifyDataSetChanged() {
        // The filter is rebuilt before the base class tells the list to redraw, so the redraw sees
        // the current selection.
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
     * Caches the five view lookups once per inflated row, so a recycled row skips findViewById.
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
