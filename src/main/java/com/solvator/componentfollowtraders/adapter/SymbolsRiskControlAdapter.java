/*
 * Lists risk-control symbols. Each row shows the symbol, shows its description outside English
 * mode, and shows a risk text built by RiskSymbol.getString from the report given at construction.
 */
package com.solvator.componentfollowtraders.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.net.model.newmodel.response.VALLFollowReportModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskSymbol;
import com.solvator.basiclib.utils.MultiLanguageUtil;
import com.solvator.componentfollowtraders.R;
import com.solvator.quickadapter.AdapterWrap;

import java.util.List;

/**
 * 品种风险测试板块
 *
 */
public class SymbolsRiskControlAdapter extends AdapterWrap<RiskSymbol, BaseViewHolder> {

    private Context context;
    private VALLFollowReportModel report;


    public SymbolsRiskControlAdapter(Context context, @Nullable List<RiskSymbol> data, VALLFollowReportModel report) {
        super(R.layout.item_symbol_riskcontrol_layout, data);
        this.context=context;
        this.report=report;
    }


    @Override
    protected void convert(BaseViewHolder helper, RiskSymbol item) {
        helper.setText(R.id.tv_offersymb,item.getSymbol());
        // Only non-English mode turns the description on. In English the view keeps the visibility
        // that the layout or an earlier bind left it.
        if(!MultiLanguageUtil.Companion.getInstance().isEnglish()) {
            helper.setVisible(R.id.tv_offersymb_chinese, true);
            helper.setText(R.id.tv_offersymb_chinese,item.getDescription());
        }
        helper.setText(R.id.tv_content,item.getString(context,report));
    }
}
