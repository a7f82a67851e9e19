/*
 * Screen that shows one trader order passed in by intent, with a paged list of the follower orders
 * opened against its ticket below it. start() packs the order and an order type into extras, and
 * onCreate reads them back. onCreate then fills the detail views through showOrderDetail and wires
 * loadOrders so the list fetches pages from TradeBusiness and pushes the results into the list's
 * own callback. The order type is state shared by the price display, the point string and the
 * adapter. No presenter or event bus is used; network calls go straight through tradeBusiness.
 */
package com.solvator.componentfollowtraders.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.manager.OnlineOrderDataManager;
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl;
import com.solvator.basiclib.net.api.inter.TradeBusiness;
import com.solvator.basiclib.net.model.oldmodel.FollowTraderOrderItem;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.OnlineTradeUtil;
import com.solvator.basiclib.utils.SpannableUtil;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.basiclib.widget.imageview.TraderBuyInIcon;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.adapter.TraderOrderDetailAdapter;

import java.util.ArrayList;

/**
 * 跟单详情
 */
public class FollowOrderDetailActivity extends BaseActivity {
    /**
     * Points at this activity. It is set first in onCreate and used for string and span lookups.
     */
    private Context context;
    /**
     * Order type from the intent, defaulting to 0. TraderUserOrderFragment passes 1 for open
     * orders and 0 for closed ones.
     */
    private int orderType;
    /**
     * These are looked up inside showOrderDetail and then reused by updateSymbolName, so they are
     * null until showOrderDetail runs.
     */
    private TextView symbolView, cnNameView;
    private TextView  tipsView;
    private TraderOrderDetailAdapter adapter;
    /**
     * Created in onCreate before any list request can run.
     */
    private TradeBusiness tradeBusiness;

    /**
     * Fills the detail views from one order item, looking each view up with findViewById.
     */
    private void showOrderDetail(FollowTraderOrderItem item) {
        TextView stopLostView = (TextView) findViewById(R.id.stop_lose_value);
        // A zero or negative stop-loss or take-profit is shown as blank, so an order without SL or
        // TP displays nothing rather than 0.0.
        stopLostView.setText(item.getSL() <= 0 ? "" : item.getSL() + "");
        TextView stopWinView = (TextView) findViewById(R.id.stop_win_value);
        stopWinView.setText(item.getTP() <= 0 ? "" : item.getTP() + "");
        symbolView = (TextView) findViewById(R.id.trader_type);
        symbolView.setText(item.getSYMBOL());
        cnNameView = (TextView) findViewById(R.id.cn_name);
        updateSymbolName(item);
        TraderBuyInIcon traderBuyInIcon = (TraderBuyInIcon) findViewById(R.id.trader_in_or_out);
        traderBuyInIcon.setCMD(item.getCMD());

        TextView number = (TextView) findViewById(R.id.number);
        // Standard lots and broker volume are shown side by side, each followed by its own unit
        // string.
        number.setText(DoubleUtil.format2Decimal(item.getStandardLots()) + getString(R.string.standard_hand));

        TextView broker_hands_value = (TextView) findViewById(R.id.broker_hands_value);
        broker_hands_value.setText(item.getVOLUME() + getString(R.string.hand));

        TextView profitView = (TextView) findViewById(R.id.profit);
        TextViewUtil.setColorWithDollar(this, profitView, item.getPROFIT());
        //设置点差
        TextView spreadView = (TextView) findViewById(R.id.point);
        // The point value comes from OnlineTradeUtil, which also receives orderType.
        String spread = OnlineTradeUtil.getPointString(item, orderType) + getString(R.string.dot);
        spreadView.setText(spread);
        //开仓时间
        TextView kcsjValview = (TextView) findViewById(R.id.kcsj_value);
        kcsjValview.setText(item.getOPEN_TIME());
        //平仓时间
        TextView pcsjValView = (TextView) findViewById(R.id.pcsj_value);
        pcsjValView.setText(item.getCLOSE_TIME());
        //开仓价格
        TextView kcjgPcjgView = (TextView) findViewById(R.id.kcjg_pcjg);
        // Type 0 shows the open and close prices joined by a dash, with the close price styled by
        // SpannableUtil. Any other type shows only the open price.
        if (orderType == 0) {
            kcjgPcjgView.setText(TextUtils.concat("" + item.getOPEN_PRICE(), " - ",
                    SpannableUtil.getOnlinePriceString(context, item.getCLOSE_PRICE() + "", 0.0)));
        } else {
            kcjgPcjgView.setText(item.getOPEN_PRICE() + "");
        }

        //已平仓显示出来
        int visibleInt = TextUtils.isEmpty(item.getCLOSE_TIME()) ? View.INVISIBLE : View.VISIBLE;
        findViewById(R.id.pcsj).setVisibility(visibleInt);
        pcsjValView.setVisibility(visibleInt);
        TextView follow_number_value_txt   = (TextView) findViewById(R.id.follow_number_value);
        TextView follow_lots_value_txt   = (TextView) findViewById(R.id.follow_lots_value);
        TextView profitRatio_value_txt = (TextView) findViewById(R.id.profitRatio_value);
        follow_number_value_txt.setText(item.getFollowedLogin() + getString(R.string.person));
        follow_lots_value_txt.setText(DoubleUtil.formatDecimal(item.getFollowedStandardLots(),2) + context.getString(R.string.standard_hand));
        // The ratio is multiplied by 100 before formatting, so 0.1234 is passed as 12.34 and shown
        // with a percent sign.
        profitRatio_value_txt.setText(DoubleUtil.formatDecimal(item.getProfitRatio()*100,2) + "%");
    }


    /**
     * 加载该订单的跟单订单
     *
     * @param listView
     * @param ticket
     */
    private void loadOrders(final XRecyclerViewWithLoadingEx listView, final int ticket) {
        // The adapter starts with null data; pages are filled in later through the list's response
        // callback.
        adapter = new TraderOrderDetailAdapter(context, null, orderType);
        listView.setAdapter(adapter);
        listView.setRequestDataListener(new XRecyclerViewWithLoadingEx.RequestDataListener() {
            @Override
            public void requestData(int pageIndex) {
                // The list's page index is incremented by one for the request, so index 0 asks for
                // page 1. The page size is 15, and only follower orders of this ticket with status
                // OPEN are requested.
                tradeBusiness.getFollowOrdersOfOrder(FollowOrderDetailActivity.this, pageIndex + 1, 15, ticket, "OPEN", new ResponseCallback<ArrayList<FollowTraderOrderItem>>() {
                    @Override
                    public void onSuccess(ArrayList<FollowTraderOrderItem> datas) {
                        // Both results and failures are handed back to the list through its
                        // response callback.
                        listView.getResponseCallback().onSuccess(datas, -1);
                    }

                    @Override
                    public void onFail(Throwable t) {
                        listView.getResponseCallback().onFail(t);
                    }
                });
            }
        });
        // Starts the first request as soon as the listener is registered.
        listView.loadRequestData();
    }

    private void initTipsView() {
        tipsView = (TextView) findViewById(R.id.tips);
    }


    /**
     * 更新品种名称和中文名
     *
     * @param open 开仓订单
     */
    private void updateSymbolName(FollowTraderOrderItem open) {
        try {
            // The name view is hidden first and only shown when a non-empty name is found for this
            // broker and symbol.
            cnNameView.setVisibility(View.GONE);
            String cnName = OnlineOrderDataManager.getInstance().getSymbolCnName(open.getBrokerID(), open.getSYMBOL());
            if (!TextUtils.isEmpty(cnName)) {
                cnNameView.setText(cnName);
                cnNameView.setVisibility(View.VISIBLE);
            } else {
                cnNameView.setVisibility(View.GONE);
            }
            String standardSymbol = open.getStandardSymbol();
            // A non-empty standard symbol replaces the raw SYMBOL already written into symbolView.
            // This relies on symbolView having been looked up before this method runs.
            if (!TextUtils.isEmpty(standardSymbol)) {
                symbolView.setText(standardSymbol);
            }
        } catch (Exception e) {
            // Any failure in the lookup is printed and swallowed, and the views stay as they were
            // at that point.
            e.printStackTrace();
        }
    }


    /**
     * 用于启动这个界面
     *
     * @param context
     * @param followTraderOrderItem
     * @param orderType
     */
    public static void start(Activity context, FollowTraderOrderItem followTraderOrderItem, int orderType) {
        Intent intent = new Intent();
        intent.setClass(context, FollowOrderDetailActivity.class);
        // These extra keys must match the ones read in onCreate, where the item is read back with
        // getParcelableExtra.
        intent.putExtra("CONTENT_PARAMETER", followTraderOrderItem);
        intent.putExtra("CONTENT_PARAMETER_2", orderType);
        context.startActivity(intent);

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_follow_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        // A new TradeBusinessImpl is created for each screen, and the later list requests use it.
        tradeBusiness = new TradeBusinessImpl();
        Intent intent = getIntent();
        FollowTraderOrderItem item = intent.getParcelableExtra("CONTENT_PARAMETER");
        //订单类型：当前订单还是历史订单
        this.orderType = intent.getIntExtra("CONTENT_PARAMETER_2", 0);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        View backView = findViewById(R.id.iv_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final XRecyclerViewWithLoadingEx listView = (XRecyclerViewWithLoadingEx) this.findViewById(R.id.listview);
        // With no order item, the screen keeps its back button but shows no details, starts no
        // list request and skips initTipsView.
        if (item != null) {
            tvTitle.setText(getString(R.string.ticket_number)+ item.getTICKET());
            showOrderDetail(item);
            //加载一个列表，其中呈现的是一系列的订单
            loadOrders(listView, item.getTICKET());
        } else {
            return;
        }
        //初始化提示视图
        initTipsView();
    }


    public String formatValue(double value, int flagmaxLengh) {
        // Exactly zero gives an empty string; any other value is formatted by StringUtils with the
        // given digit count.
        if (0 == value) {
            return "";
        }
        return StringUtils.getStringByDigits(value, flagmaxLengh);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; this screen calls TradeBusiness directly.
        return null;
    }
}
