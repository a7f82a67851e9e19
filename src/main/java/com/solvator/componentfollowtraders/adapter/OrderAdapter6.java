/*
 * Binds followed-trader order records into the rows of a load-more list using the
 * item_trader_order_6 layout. convert fills each text and icon from the record and shapes the
 * price and point text by the displayMode given to the constructor. It hides the close-time pair
 * when there is no close time. It then calls bindChineseName, which looks up a localized symbol
 * name through OnlineOrderDataManager and can rewrite the symbol text.
 */
package com.solvator.componentfollowtraders.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.manager.OnlineOrderDataManager;
import com.solvator.basiclib.net.model.oldmodel.FollowTraderOrderItem;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.OnlineTradeUtil;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.basiclib.widget.imageview.TraderBuyInIcon;
import com.solvator.componentfollowtraders.R;
import com.solvator.quickadapter.AdapterWrap;

import java.util.List;

public class OrderAdapter6 extends AdapterWrap<FollowTraderOrderItem, BaseViewHolder> implements LoadMoreModule {

    /**
     * Fixed at construction. Mode 0 shows both open and close prices, and the value is also passed
     * to OnlineTradeUtil.getPointString; any other value shows only the open price.
     */
    private int displayMode;

    public OrderAdapter6(Context context, List<FollowTraderOrderItem> data, int displayMode) {
        super(R.layout.item_trader_order_6, data);
        this.displayMode = displayMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowTraderOrderItem item) {
        helper.setText(R.id.ticket_value, item.getFollowedLogin() + " " + getContext().getString(R.string.person));
        // Uses the standard symbol, and falls back to the raw SYMBOL when the standard symbol is
        // null or empty.
        helper.setText(R.id.trader_type, (TextUtils.isEmpty(item.getStandardSymbol()) ? item.getSYMBOL() :
                item.getStandardSymbol()));
        ((TraderBuyInIcon) helper.getView(R.id.trader_in_or_out)).setCMD(item.getCMD());
        helper.setText(R.id.number, item.getStandardLots() + " " + getContext().getString(R.string.standard_hand));
        // Followed lots go through DoubleUtil.formatDecimal with 2 decimal places, while the own
        // lots above are printed as they are.
        helper.setText(R.id.broker_hands_value, DoubleUtil.formatDecimal(item.getFollowedStandardLots(), 2) + " " +
                getContext().getString(R.string.standard_hand));
        TextView profitTv = helper.getView(R.id.profit);
        TextViewUtil.setColorWithDollar(getContext(), profitTv, item.getPROFIT());
        helper.setText(R.id.point, OnlineTradeUtil.getPointString(item, displayMode) + " " + getContext().getString(R.string.dot));
        helper.setText(R.id.kcsj_value, item.getOPEN_TIME());
        helper.setText(R.id.pcsj_value, item.getCLOSE_TIME());

        // Mode 0 gives text such as 1.2345 - 1.2400; other modes show the open price alone.
        if (displayMode == 0) {
            helper.setText(R.id.kcjg_pcjg, TextUtils.concat(item.getOPEN_PRICE(), " - ", TextUtils.concat(item
                    .getCLOSE_PRICE())));
        } else {
            helper.setText(R.id.kcjg_pcjg, item.getOPEN_PRICE());
        }

        // A null or empty CLOSE_TIME removes both the label and the value. Both states are set on
        // each bind because row views are reused.
        int visible = TextUtils.isEmpty(item.getCLOSE_TIME()) ? View.GONE : View.VISIBLE;
        View pcsjTv = helper.getView(R.id.pcsj);
        View pcsjValueTv = helper.getView(R.id.pcsj_value);
        pcsjTv.setVisibility(visible);
        pcsjValueTv.setVisibility(visible);

        bindChineseName(helper, item);
    }

    /**
     * Hides the name first, so a reused row never keeps a previous symbol's name. A null lookup
     * leaves it hidden, and an empty one keeps it INVISIBLE, which still reserves its space. Any
     * exception is only printed and leaves the row as far as it was bound.
     */
    protected void bindChineseName(BaseViewHolder helper, FollowTraderOrderItem item) {
        try {
            helper.getView(R.id.cn_name).setVisibility(View.INVISIBLE);
            String cnName = OnlineOrderDataManager.getInstance().getSymbolCnName(item.getBrokerID(), TextUtils.isEmpty(item
                    .getStandardSymbol()) ? item.getSYMBOL() : item.getStandardSymbol());
            if (cnName == null) {
                return;
            }
            if (!TextUtils.isEmpty(cnName)) {
                helper.setText(R.id.cn_name, cnName);
                helper.getView(R.id.cn_name).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.cn_name).setVisibility(View.INVISIBLE);
            }
            // Reached only when the lookup returned non-null. It rewrites the symbol text with the
            // standard symbol when one is present, which matches what convert already chose.
            String standardSymbol = item.getStandardSymbol();
            if (!TextUtils.isEmpty(standardSymbol)) {
                helper.setText(R.id.trader_type, standardSymbol);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
