/*
 * Shows a full-screen list that chooses which trading symbols are selected, grouped into four
 * categories by insType. The Symbol objects carry their own isSelected flags. Confirm saves every
 * grouped symbol's flag through SymbolSelectSharePre. Select-all marks every grouped symbol
 * selected and saves it at once. Every dismissal, whether by back, confirm or another route, runs
 * clearSelect. That reloads stored choices into the Symbol objects, so unsaved toggles are
 * discarded.
 */
package com.solvator.followme.widget.popupwindows;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.data.shareprefernce.SymbolSelectSharePre;
import com.solvator.followme.model.mine.onlinetx.Symbol;
import com.solvator.followme.ui.adapter.onlinetrade.SelectSymbolAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectSymbolPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private List<Symbol> mSymbolList;
    private final View mView;
    private final ExpandableListView mListView;
    /**
     * Parallel to mSymbolGroupList: child list i holds the symbols for group i.
     */
    private final List<List<Symbol>> mSymbolChildList;
    /**
     * Pairs of insType and label, in display order: 1 forex, 5 precious metal, 3 crude oil, 2
     * indices.
     */
    private final List<Pair<Integer, String>> mSymbolGroupList;
    private final SelectSymbolAdapter mAdapter;

    public SelectSymbolPopupWindow(Context context, List<Symbol> symbolList) {

        mContext = context;
        mSymbolList = symbolList;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mView = inflater.inflate(R.layout.pop_select_symbol, null);
        mListView = mView.findViewById(R.id.expand_list_view);

        mView.findViewById(R.id.iv_back).setOnClickListener(this);

        //把symbol按照insType分类
        mSymbolChildList = new ArrayList<>();
        mSymbolGroupList = new ArrayList<>();
        mSymbolGroupList.add(Pair.create(1, mContext.getString(R.string.forex)));
        mSymbolGroupList.add(Pair.create(5, mContext.getString(R.string.precious_metal)));
        mSymbolGroupList.add(Pair.create(3, mContext.getString(R.string.crude_oil)));
        mSymbolGroupList.add(Pair.create(2, mContext.getString(R.string.indices)));
        // For a null or empty list, mSymbolChildList stays empty, so the adapter gets no child
        // lists and the confirm and select-all loops do nothing. Symbols whose insType is not 1,
        // 5, 3 or 2 appear in no group and are never saved here.
        if (symbolList != null && symbolList.size() > 0) {
            for (int i = 0; i < mSymbolGroupList.size(); i++) {
                List<Symbol> symbols = new ArrayList<>();
                for (int j = 0; j < symbolList.size(); j++) {
                    Symbol symbol = symbolList.get(j);
                    // Compares the int values of both Integers; == on the boxed values would
                    // compare object references.
                    if (symbol.getInsType().intValue() == mSymbolGroupList.get(i).first.intValue()) {
                        symbols.add(symbol);
                    }
                }
                mSymbolChildList.add(symbols);
            }
        }
        mAdapter = new SelectSymbolAdapter(mContext, mSymbolGroupList,
                mSymbolChildList);

        mListView.setAdapter(mAdapter);

        TextView tvConfirm = mView.findViewById(R.id.tv_confirm);
        TextView tv_select_all = (TextView) mView.findViewById(R.id.tv_select_all);
        tv_select_all.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        setContentView(mView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);

        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));

        // Runs on every dismissal, so the shared Symbol objects always return to the stored state
        // when the window closes.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                clearSelect();
            }
        });
    }

    /**
     * A symbol with no stored entry is treated as selected. For example, a new offersymb missing
     * from the stored map gets isSelected true.
     */
    public void clearSelect() {
        if (mSymbolList == null) {
            return;
        }
        HashMap<String, Boolean> hashMap = SymbolSelectSharePre.getSymbolSelections(mContext);
        for (Symbol symbol : mSymbolList) {
            // Stored choices are keyed by offersymb.
            Boolean value = hashMap.get(symbol.getOffersymb());
            symbol.setIsSelected(value == null ? true : value);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
            case R.id.tv_confirm:

                //按下确认键后,将选择的品种存储起来
                for (int i = 0; i < mSymbolChildList.size(); i++) {
                    for (int j = 0; j < mSymbolChildList.get(i).size(); j++) {
                        // Loop bounds come from mSymbolChildList but each item is read through
                        // mAdapter.getChild, so both must describe the same lists.
                        Symbol childSymbol = (Symbol) mAdapter.getChild(i, j);
                        SymbolSelectSharePre.saveSymbolSelect(mContext, childSymbol, childSymbol
                                .isSelected());
                    }
                }
                // The dismissal triggers clearSelect, which reads back the values just saved.
                dismiss();
                break;
            case R.id.tv_select_all:
                for (int i = 0; i < mSymbolChildList.size(); i++) {
                    for (int j = 0; j < mSymbolChildList.get(i).size(); j++) {
                        Symbol childSymbol = (Symbol) mAdapter.getChild(i, j);
                        childSymbol.setIsSelected(true);
                        SymbolSelectSharePre.saveSymbolSelect(mContext, childSymbol, true);
                    }
                }
                // Needed so the list redraws with the flags just set to true.
                mAdapter.notifyDataSetChanged();
                break;
        }
    }
}
