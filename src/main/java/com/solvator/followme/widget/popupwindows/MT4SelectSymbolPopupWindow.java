/*
 * Shows a full-screen white popup where the user ticks which MT4 symbols to show, grouped into
 * forex, precious metal, crude oil and indices by each symbol's insType. Select all flips the
 * flags on the MT4Symbol objects themselves, and confirm writes every grouped symbol's flag to
 * SymbolSelectSharePre and then closes the popup. Any dismissal, whether back, confirm or
 * otherwise, runs clearSelect, which reloads every symbol's flag from SymbolSelectSharePre, so
 * changes that were not confirmed are discarded.
 */
package com.solvator.followme.widget.popupwindows;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.data.shareprefernce.SymbolSelectSharePre;
import com.solvator.followme.model.mine.onlinetx.MT4Symbol;
import com.solvator.followme.ui.adapter.onlinetrade.MT4SelectSymbolAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：MT4自选品种弹出窗口
 */

public class MT4SelectSymbolPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private ExpandableListView mListView;
    private List<List<MT4Symbol>> mSymbolChildList;
    private MT4SelectSymbolAdapter mAdapter;
    private List<Pair<Integer, String>> mSymbolGroupList;
    private final View mView;
    private List<MT4Symbol> mSymbolList;

    public MT4SelectSymbolPopupWindow(Context context, final List<MT4Symbol> symbolList) {

        // The no-argument PopupWindow constructor is used, so the context is kept only for
        // inflating, strings and preferences.
        super();

        mContext = context;
        mSymbolList = symbolList;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        mView = mInflater.inflate(R.layout.pop_select_symbol, null);
        mListView = (ExpandableListView) mView.findViewById(R.id.expand_list_view);
        mView.findViewById(R.id.iv_back).setOnClickListener(this);

        mSymbolChildList = new ArrayList<>();
        mSymbolGroupList = new ArrayList<>();
        // Each pair holds an insType code and its label, and list order sets group order; a symbol
        // with insType 5, for example, goes to group index 1.
        mSymbolGroupList.add(Pair.create(1,mContext.getString(R.string.forex)));
        mSymbolGroupList.add(Pair.create(5,mContext.getString(R.string.precious_metal)));
        mSymbolGroupList.add(Pair.create(3,mContext.getString(R.string.crude_oil)));
        mSymbolGroupList.add(Pair.create(2,mContext.getString(R.string.indices)));

        // With a null or empty symbolList no child lists are built, leaving mSymbolChildList empty
        // while the four groups remain.
        if (symbolList != null && symbolList.size() > 0) {
            for (int i = 0; i < mSymbolGroupList.size(); i++) {

                List<MT4Symbol> list = new ArrayList<>();
                for (int j = 0; j < symbolList.size(); j++) {
                    MT4Symbol symbol = symbolList.get(j);
                    // A symbol whose insType matches none of the four codes is put in no group, so
                    // it is never shown or saved by confirm.
                    if(symbol.getInsType() == mSymbolGroupList.get(i).first){
                        list.add(symbol);
                    }
                }
                mSymbolChildList.add(list);
            }
        }
        mAdapter = new MT4SelectSymbolAdapter(context, mSymbolGroupList, mSymbolChildList);
        mListView.setAdapter(mAdapter);

        TextView confirm = (TextView) mView.findViewById(R.id.tv_confirm);
        TextView selectAll = (TextView) mView.findViewById(R.id.tv_select_all);
        selectAll.setOnClickListener(this);
        confirm.setOnClickListener(this);
        this.setContentView(mView);

        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // Restoring on every dismiss discards unconfirmed ticks; confirm saves before it
        // dismisses, so in that case the restore runs after the save.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                clearSelect();
            }
        });

    }

    public void clearSelect() {
        //如果点击了返回、遮罩区域，恢复之前的配置
        if (mSymbolList == null) {
            return;
        }
        HashMap<String, Boolean> map = SymbolSelectSharePre.getSymbolSelections(mContext);
        for (MT4Symbol symbol : mSymbolList) {
            Boolean aBoolean = map.get(symbol.getSymbol());
            // A symbol with no stored entry counts as selected, so symbols that were never saved
            // start out ticked.
            symbol.setSelected(aBoolean==null?true:aBoolean);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
            case R.id.tv_confirm: {
                // Loops over the grouped lists but reads each child through the adapter; symbols
                // outside the groups are not written.
                for (int i = 0; i < mSymbolChildList.size(); i++) {
                    for (int k = 0; k < mSymbolChildList.get(i).size(); k++) {
                        MT4Symbol child = (MT4Symbol) mAdapter.getChild(i, k);
                        SymbolSelectSharePre.saveMt4SymbolSelect(mContext, child, child.isSelected());
                    }
                }
                dismiss();
            }
            break;
            case R.id.tv_select_all:
                for (int i = 0; i < mSymbolChildList.size(); i++) {
                    for (int k = 0; k < mSymbolChildList.get(i).size(); k++) {
                        MT4Symbol child = (MT4Symbol) mAdapter.getChild(i, k);
                        // Only the in-memory flag changes; nothing is stored until confirm, and
                        // dismissing any other way reverts it through clearSelect.
                        child.setSelected(true);
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }
}
