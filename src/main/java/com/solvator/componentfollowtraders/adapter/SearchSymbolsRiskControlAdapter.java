/*
 * Lists risk-control symbols for a search screen and colors the keyword inside each symbol code
 * and description. The keyword is set from outside through setKeyword and read on every bind, so
 * callers must refresh the list after changing it. The risk text for each row comes from
 * RiskSymbol.getString with the report passed at construction.
 */
package com.solvator.componentfollowtraders.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.model.newmodel.response.VALLFollowReportModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskSymbol;
import com.solvator.componentfollowtraders.R;
import com.solvator.quickadapter.AdapterWrap;

import java.util.List;

/**
 * 品种风险测试板块
 *
 */
public class SearchSymbolsRiskControlAdapter extends AdapterWrap<RiskSymbol, BaseViewHolder> {

    private Context context;
    private VALLFollowReportModel report;

    private String keyword;


    public SearchSymbolsRiskControlAdapter(Context context, @Nullable List<RiskSymbol> data,VALLFollowReportModel report) {
        super(R.layout.item_symbol_riskcontrol_layout, data);
        this.context=context;
        this.report=report;
    }


    /**
     * Returns the source wrapped in a SpannableStringBuilder, with no spans when the keyword is
     * null or empty. The first match is found ignoring case. The loop then jumps past each span,
     * searches again from that point and stops at the first miss. For example, keyword ab in abxab
     * gives spans 0-2 and then 3-5.
     */
    private CharSequence highlightKeyword(String source) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(source);
        if(!TextUtils.isEmpty(keyword) && source.toUpperCase().contains(source.toUpperCase())) {
            int startIndex = -1;
            for (int i = 0; i < source.length(); i++) {
                if (i == 0) {
                    startIndex = source.toUpperCase().indexOf(keyword.toUpperCase());
                    if (startIndex != -1) {
                        stringBuilder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.color_0083f2)), startIndex, keyword.length() + startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else if (i >= startIndex + keyword.length()) {
                    startIndex = source.indexOf(keyword,i);
                    if (startIndex != -1) {
                        stringBuilder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.color_0083f2)), startIndex, keyword.length() + startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        break;
                    }
                }
            }
        }
        return stringBuilder;
    }



    @Override
    protected void convert(BaseViewHolder helper, RiskSymbol item) {
        helper.setText(R.id.tv_offersymb, highlightKeyword(item.getSymbol()));
        helper.setText(R.id.tv_offersymb_chinese, highlightKeyword(item.getDescription()));
        helper.setText(R.id.tv_content,item.getString(context,report));
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Only stores the value; rows that are already bound keep their old highlighting until they
     * are bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
