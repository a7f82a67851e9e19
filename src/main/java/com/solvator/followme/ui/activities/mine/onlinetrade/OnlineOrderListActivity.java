/*
 * Lists the names of the symbols passed in the intent and, when one is tapped, leaves that name in
 * TraderGraphFragment.pendingSymbol and closes.
 */
package com.solvator.followme.ui.activities.mine.onlinetrade;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.followme.model.mine.onlinetx.MT4Symbol;
import com.solvator.followme.model.mine.onlinetx.Symbol;
import com.solvator.followme.ui.fragment.onlinetrade.TraderGraphFragment;
import com.solvator.followme.widget.HeaderView;

import java.util.ArrayList;

public class OnlineOrderListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ArrayList<Symbol> symbols = new ArrayList<>();
    private ArrayList<MT4Symbol> mt4Symbols = new ArrayList<>();
    /**
     * Rows follow this list: all Symbol names first, then all MT4Symbol names. With 3 Symbols and
     * 2 MT4Symbols, rows 0–2 are Symbols and rows 3–4 are MT4Symbols.
     */
    private ArrayList<String> names = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_order_list);
        // Reassigns the field, so it is null when the extra is absent; the checks below handle
        // that.
        symbols = getIntent().getParcelableArrayListExtra("CONTENT_PARAMETER");
        mt4Symbols = getIntent().getParcelableArrayListExtra("CONTENT_PARAMETER_2");
        ListView listView = (ListView) findViewById(R.id.lv_list);

        if (symbols != null && symbols.size() > 0) {
            for (Symbol symbol : symbols) {
                names.add(symbol.getOffersymb());
            }
        }

        if (mt4Symbols != null && mt4Symbols.size() > 0) {
            for (MT4Symbol symbol : mt4Symbols) {
                names.add(symbol.getSymbol());
            }
        }
        // Each name is bound to the tv_name view inside the item layout.
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.item_online_tx_order_list, R.id.tv_name, names));
        listView.setOnItemClickListener(this);

        HeaderView headerView = (HeaderView) findViewById(R.id.head_view);
        headerView.bindActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The choice goes back through a static field, not a result intent; the tapped row index
        // maps directly to names.
        TraderGraphFragment.pendingSymbol = names.get(i);
        finish();
    }
}
