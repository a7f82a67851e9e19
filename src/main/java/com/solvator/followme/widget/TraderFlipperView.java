/*
 * Shows one trade event as a row of time, nickname, side, symbol, volume and profit, filled by
 * setData from a trade model that is also kept for getData.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.model.trader.TradeDynamicModel;
import com.solvator.basiclib.utils.DateUtils;

public class TraderFlipperView extends LinearLayout {

    private Context context;

    private TextView time;
    private TextView name;
    private TextView sellOrBuy;
    private TextView symbol;
    private TextView hand;
    private TextView money;

    private TradeDynamicModel data;

    public TraderFlipperView(Context context) {
        this(context, null);
    }

    public TraderFlipperView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TraderFlipperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
    }


    /**
     * findViewById runs on this layout because inflation attaches the row's views as its children.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_trader_flipper, this);
        time = (TextView) findViewById(R.id.time);
        name = (TextView) findViewById(R.id.name);
        sellOrBuy = (TextView) findViewById(R.id.buy);
        symbol = (TextView) findViewById(R.id.symbol_content);
        hand = (TextView) findViewById(R.id.hand);
        money = (TextView) findViewById(R.id.money);
    }

    public TradeDynamicModel getData() {
        return data;
    }

    /**
     * Data must be non-null since every getter is called on it; the model is stored before the
     * texts are set, so getData returns it even if a later line throws.
     */
    public void setData(TradeDynamicModel data) {
        this.data = data;
        time.setText(DateUtils.formatDataHHMM(data.getTime()));
        name.setText(data.getNickName());
        // Only command 0 counts as buy here; every other value shows sell.
        sellOrBuy.setText(data.getCMD() == 0 ? R.string.buy : R.string.sell);
        symbol.setText(data.getSYMBOL());
        // Volume and profit are joined to localized unit and prefix strings by plain
        // concatenation, so the unit text follows the number directly with no separator added.
        hand.setText(data.getBizVOLUME() + context.getString(R.string.hand));
        money.setText(context.getString(R.string.zhuan) + data.getBizProfit());
    }
}
